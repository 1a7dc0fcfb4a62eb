package processing

/** A node of the stream graph that runs its frames through [surfaceProcessor]. */
class ProcessorNode(@JvmField val surfaceProcessor: Any)
