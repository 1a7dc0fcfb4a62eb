package app.support

/** Something whose current value can be fetched once, as a future. */
interface FetchSource
