package location

import android.app.Activity

/** Location requests made for [activity]. */
class LocationHelper(@JvmField val activity: Activity)
