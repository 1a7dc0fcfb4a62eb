package scheduling

/** Uploads stored events; [eventStore] holds them, [clientHealthMetricsStore] counts the dropped ones. */
class Uploader(@JvmField val eventStore: Any?, @JvmField val clientHealthMetricsStore: Any?)
