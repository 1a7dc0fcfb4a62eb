/*
 * Two argument checks that throw IllegalArgumentException. One formats its message with
 * String.format only when the check fails; the other hands its message and expression on to
 * detection.parcel.Checks.
 */
package app.parcel

import detection.parcel.Checks

object Assertions {
    /** Throws IllegalArgumentException with the formatted message when the expression is false. */
    @JvmStatic
    fun checkArgument(expression: Boolean, template: String, vararg args: Any?) {
        if (!expression) throw IllegalArgumentException(String.format(template, *args))
    }

    /** The argument check under its second name: Checks.checkArgument. */
    @JvmStatic
    fun checkArgument(message: String, expression: Boolean) = Checks.checkArgument(message, expression)
}
