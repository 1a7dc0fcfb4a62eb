package scheduling

/** The [uploads.Uploader] under the upload code's name: [eventStore] holds the events, [clientHealthMetricsStore] the metrics. */
class Uploader(@JvmField val eventStore: Any?, @JvmField val clientHealthMetricsStore: Any?) : uploads.Uploader(clientHealthMetricsStore)
