/*
 * Holds records in an unsynchronized list that callers share directly.
 */
package monitor

import request.RequestRecord

/** Keeps a record per request whose listener is not done yet. */
class RequestMonitor {
    val listeners = ArrayList<RequestRecord>()
}
