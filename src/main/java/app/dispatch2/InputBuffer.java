/*
 * Pairs an encoder with one of its input buffer indexes. close does not release the buffer itself:
 * it queues a kind 22 RecorderTask on the encoder's executor.
 */
package app.dispatch2;

import app.dispatch.RecorderTask;

/** One codec input buffer lent to a writer; once closed the encoder forgets it (RecorderTask kind 22). */
public final class InputBuffer {
    public final CodecEncoder encoder;
    public final int index;

    public InputBuffer(CodecEncoder encoder, int index) {
        this.encoder = encoder;
        this.index = index;
    }

    public void close() {
        encoder.executor.execute(new RecorderTask(encoder, 22, this));
    }
}
