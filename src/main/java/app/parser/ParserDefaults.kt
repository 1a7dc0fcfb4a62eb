/*
 * The constructor is private, so DEFAULT is the only instance.
 */
package app.parser

/** The settings a parser starts from. */
class ParserDefaults private constructor() {
    companion object {
        @JvmField
        val DEFAULT = ParserDefaults()
    }
}
