// Stands in for Sentry's lazy value: evaluated once, on first read.
package io.sentry.util

class LazyEvaluator<T>(private val evaluator: Evaluator<T>) {
    private val value by lazy { evaluator.evaluate() }

    fun getValue(): T = value

    fun interface Evaluator<T> {
        fun evaluate(): T
    }
}
