package app.media.util

/** The media code's readable byte buffer. */
typealias ParsableBuffer = common.ParsableByteArray
