// Stands in for Play services' location client: keeps the requested updates and completes the call's task.
package locationclient

import com.google.android.gms.location.LocationRequest
import gtasks.TaskSource
import location.LocationListenerHolder

class LocationClient {
    @JvmField
    val requests = HashMap<LocationListenerHolder?, LocationRequest?>()

    fun requestLocationUpdates(holder: LocationListenerHolder?, request: LocationRequest?, source: TaskSource?) {
        requests[holder] = request
        source?.setResult(null)
    }
}
