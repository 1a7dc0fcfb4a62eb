package shared

/** Observes the live data [liveData] through camera observers. */
class LiveHolder(val liveData: Any)
