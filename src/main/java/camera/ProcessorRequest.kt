package camera

import android.view.Surface

/** A request to process frames into [surface]. */
class ProcessorRequest(val surface: Surface?)
