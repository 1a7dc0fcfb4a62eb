package gtasks

fun interface SuccessListener {
    fun onSuccess(value: Any?)
}
