package metrics

/** Client metrics for upload: the time window, dropped counts per log source, the app namespace. */
class MetricsSnapshot(@JvmField val window: Any?, @JvmField val sources: List<*>, @JvmField val appNamespace: String)
