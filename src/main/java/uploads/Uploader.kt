package uploads

/** Uploads events; [metricsStore] keeps the client metrics. */
open class Uploader(@JvmField val metricsStore: Any?)
