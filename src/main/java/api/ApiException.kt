package api

import com.google.android.gms.common.api.Status

/** A failed Play services call, with its [status]. */
class ApiException(@JvmField val status: Status) : Exception("${status.a}: ")
