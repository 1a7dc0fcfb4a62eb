/*
 * Every method has an empty default body, so implementers override only what they handle;
 * onCaptionList takes a list of any element type.
 */
package player

import text.Captions

/** Told of player changes; each method does nothing unless overridden. */
interface PlayerListener {
    fun onMetadata(metadata: Metadata) {}
    fun onAttributes(attributes: Attributes) {}
    fun onCaptions(captions: Captions) {}
    fun onParameters(parameters: Parameters) {}
    fun onCaptionList(captions: List<*>) {}
}
