package app.parcel

object Assertions {
    /** Throws IllegalArgumentException with the formatted message when the expression is false. */
    @JvmStatic
    fun checkArgument(expression: Boolean, template: String, vararg args: Any?) {
        if (!expression) throw IllegalArgumentException(String.format(template, *args))
    }

    /** Throws IllegalArgumentException with the message when the expression is false. */
    @JvmStatic
    fun checkArgument(message: String, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(message)
    }
}
