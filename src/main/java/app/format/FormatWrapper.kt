package app.format

/** Holds one format [value]. */
class FormatWrapper(@JvmField val value: Any)
