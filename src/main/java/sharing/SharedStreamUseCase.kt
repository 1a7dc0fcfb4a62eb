package sharing

import processing.ProcessorNode

/** A use case whose stream several outputs share; [processorNode] is set once its pipeline is built. */
class SharedStreamUseCase(@JvmField var processorNode: ProcessorNode?)
