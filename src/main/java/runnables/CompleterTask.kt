/*
 * A Runnable with two paths chosen by kind. Kind 27 stores the completer in the AtomicReference
 * passed as value; any other kind initializes a SurfaceProcessor's renderer with value as its
 * dynamic range and then completes with null.
 */
package runnables

import camera.DynamicRange
import concurrent.Completer
import processing.SurfaceProcessor
import java.util.concurrent.atomic.AtomicReference

/**
 * Kind 27 hands [completer] out through the reference in [value] (screen flash start); the
 * processor form initializes the processor's renderer for a dynamic range and completes.
 */
class CompleterTask(private val target: Any?, private val value: Any?, private val completer: Completer, private val kind: Int) : Runnable {
    /**
     * This constructor fixes kind at 0, which selects the renderer initialization path.
     */
    constructor(processor: SurfaceProcessor, dynamicRange: DynamicRange?, completer: Completer) :
        this(processor, dynamicRange, completer, 0)

    override fun run() {
        if (kind == 27) {
            @Suppress("UNCHECKED_CAST")
            (value as AtomicReference<Any?>).set(completer)
            return
        }
        try {
            (target as SurfaceProcessor).glRenderer.init(value as DynamicRange?)
            completer.set(null)
        } catch (e: Exception) {
            completer.setException(e)
        }
    }
}
