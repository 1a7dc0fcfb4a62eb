package app.dispatch2

/** The encoder's callback; the output format reaches it through DispatchRunnable taskId 0, which reads it as e1.n_2. */
interface EncoderCallback : e1.n_2
