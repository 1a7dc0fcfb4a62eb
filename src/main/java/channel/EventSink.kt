package channel

interface EventSink {
    fun success(event: Any?)

    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
}
