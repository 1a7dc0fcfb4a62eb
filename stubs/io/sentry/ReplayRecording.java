// Stand-in for the crash reporter's session replay recording: one segment.
package io.sentry;

public class ReplayRecording {
    public final int segmentId;

    public ReplayRecording(int segmentId) {
        this.segmentId = segmentId;
    }
}
