package executor

import java.util.concurrent.Executor

/** The executor an audio stream's callback runs on. */
class AudioConfig(private val target: Executor) : Executor by target
