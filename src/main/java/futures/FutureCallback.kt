package futures

interface FutureCallback {
    fun onSuccess(value: Any?)

    fun onFailure(error: Throwable)
}
