package util

fun interface Consumer {
    fun accept(o: Any)
}
