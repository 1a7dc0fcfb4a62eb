package encoder

/** States of an encoder's codec; the PENDING ones wait for a stop to finish. */
enum class CodecState { CONFIGURED, STARTED, PAUSED, PENDING_START, PENDING_START_PAUSED, PENDING_RELEASE, ERROR, RELEASED }
