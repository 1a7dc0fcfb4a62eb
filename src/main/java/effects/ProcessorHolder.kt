package effects

/** Runs requests on the effect renderer [target]; [flag]: still accepting work. */
class ProcessorHolder(val target: EffectRenderer, var flag: Boolean = true)
