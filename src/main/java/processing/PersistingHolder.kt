package processing

import effects.EffectRenderer

/** Runs requests on the renderer [target]; [enabled]: still accepting work. */
class PersistingHolder(val target: EffectRenderer, var enabled: Boolean = true)
