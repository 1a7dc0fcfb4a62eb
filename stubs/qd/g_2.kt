// Stand-in for Flutter's method channel result: b() answers with an error.
package qd

interface g_2 {
    fun b(code: String, message: String?, details: Any?)
}
