/*
 * Turns a transport target into a JobScheduler job keyed by its backend name; the job carries the
 * name and the attempt number as extras and requires any network.
 */
package scheduling

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import transport.TransportTarget

/** Schedules an upload job per backend with the job scheduler, to run [service] when online. */
class UploadScheduler(private val context: Context, private val service: ComponentName) {

    /** Without [force], a backend whose job is already pending keeps it. */
    fun schedule(target: TransportTarget, attempt: Int, force: Boolean) {
        val jobs = context.getSystemService(JobScheduler::class.java)!!
        // The id is the name's hashCode, so each backend keeps one job; two names with equal
        // hashes would share that job.
        val id = target.backendName.hashCode()
        // Scheduling an existing id replaces the old job; skipping here keeps the pending job and
        // its older attempt number.
        if (!force && jobs.getPendingJob(id) != null) return
        val extras = PersistableBundle()
        extras.putString("backendName", target.backendName)
        extras.putInt("attemptNumber", attempt)
        jobs.schedule(JobInfo.Builder(id, service).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(extras).build())
    }
}
