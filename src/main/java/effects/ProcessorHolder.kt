package effects

/** Runs requests on the effect renderer [target]; [enabled]: still accepting work. */
class ProcessorHolder(val target: EffectRenderer, var enabled: Boolean = true)
