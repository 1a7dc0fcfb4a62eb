/*
 * Copies one key's value from a config into options, overwriting in place; a null argument throws
 * at the !! check.
 */
package config

import processing.ProcessingConfig

/** Options copied from other configs, one entry at a time. */
class ConfigHandler {
    val options = LinkedHashMap<Any?, Any?>()

    fun apply(config: ProcessingConfig?, entry: Map.Entry<*, *>?) {
        options[entry!!.key] = config!!.options[entry.key]
    }
}
