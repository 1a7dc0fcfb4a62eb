// Stands in for Sentry's lazy value: evaluated once, on first read.
package io.sentry.util

class LazyEvaluator<T>(private val evaluator: Evaluator<T>) {
    private val lazyValue by lazy { evaluator.evaluate() }

    fun getValue(): T = lazyValue

    fun interface Evaluator<T> {
        fun evaluate(): T
    }
}
