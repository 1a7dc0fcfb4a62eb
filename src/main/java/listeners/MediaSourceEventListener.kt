/*
 * Single-method listener that is told of load data for a window and period.
 */
package listeners

import loading.MediaLoadData

fun interface MediaSourceEventListener {
    fun onLoadDataEvent(windowIndex: Int, mediaPeriodId: Any?, mediaLoadData: MediaLoadData)
}
