/*
 * Relays codec error and output-format events to the encoder's executor as RecorderTasks of kinds
 * 28 and 29 that carry this callback and the event, so the event is handled there and not by the
 * caller. Completing this object as a pending task also sets reset.
 */
package app.dispatch2;

import android.media.MediaCodec;
import android.media.MediaFormat;

import app.dispatch.RecorderTask;
import app.imaging.tasks.PendingTask;

/**
 * The codec's callback: its events are handled on the encoder's executor (RecorderTask kinds 28 and
 * 29). Completed as a pending task (TaskRunner kind 13) once the codec was reset.
 */
public class MediaCodecCallback extends PendingTask {
    public final CodecEncoder encoder;
    /** Set once the codec was reset: later events are stale. */
    public boolean reset;

    public MediaCodecCallback(CodecEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void complete() {
        super.complete();
        // This is set after the base class marks the task completed, so once complete returns both
        // completed and reset read true.
        reset = true;
    }

    public void onError(MediaCodec.CodecException e) {
        encoder.executor.execute(new RecorderTask(this, 28, e));
    }

    public void onOutputFormatChanged(MediaFormat format) {
        encoder.executor.execute(new RecorderTask(this, 29, format));
    }
}
