// Stand-in for Play services' argument checks.
package m8

object a0_2 {
    fun a(message: String, condition: Boolean) {
        require(condition) { message }
    }
}
