// Stand-in for a merged callback class: kind 12 logs an event that Dart failed to take.
package ca

import android.util.Log

class b_2(private val a: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        result.exceptionOrNull()?.let { Log.w("ca.b_2", "Event not delivered", it) }
    }
}
