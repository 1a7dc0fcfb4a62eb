package shared

/** Observes the live data [owner] through camera observers. */
class LiveHolder(val owner: Any)
