package processing

/** Processing options by key. */
class ProcessingConfig(val options: Map<Any?, Any?>)
