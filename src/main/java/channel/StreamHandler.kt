package channel

interface StreamHandler {
    fun onListen(arguments: Any?, events: EventSink?)

    fun onCancel()
}
