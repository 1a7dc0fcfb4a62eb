package encoder

/** The encoder's states, under the name the codec holder code uses. */
typealias CodecState = app.dispatch2.CodecEncoder.State
