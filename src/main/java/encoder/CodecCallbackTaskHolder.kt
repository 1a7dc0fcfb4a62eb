package encoder

/** Posts the encoder's callbacks, unless its codec failed. */
class CodecCallbackTaskHolder(val codec: CodecEncoderHolder)
