/*
 * Delivers one boolean to a target whose type depends on kind, so kind and target must match or
 * the cast fails. The kinds cover a recorder, an audio source, a camera-control coordinator, a
 * delegate, an event sink, a camera handle and a player. Kinds 0, 2 and the default act only when
 * the value differs from the stored one.
 */
package app.dispatch;

import androidx.camera.core.impl.i0_2;

import com.google.android.gms.internal.mlkit_vision_face_bundled.ac_2;
import com.google.android.gms.internal.mlkit_vision_face_bundled.n9_2;

import io.appmetrica.analytics.impl.Kb;

import app.device.CameraHandle;
import app.cameraimpl.CameraState;
import app.device.DeviceControl;

import app.video.Recorder;

import app.player.PlayerImpl;
import app.player.PlayerListener;

import app.storage.CallbackDispatcher;

import app.holder.CallbackHolder;
import app.audio.AudioCallback;
import app.control.ControlCoordinator;
import futures.FutureChain;
import app.concurrent.Completer;
import app.bridge.StateStreamHandler;
import channel.EventSink;

public final class CallbackTask implements Runnable {
    public final boolean flag;
    public final Object target;
    public final int kind;

    public CallbackTask(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                CallbackHolder holder = (CallbackHolder) this.target;
                boolean silenced = this.flag;
                Recorder recorder = (Recorder) holder.second;
                // A repeated value is only logged and does not trigger onAudioSilenceChanged
                // again.
                if (recorder.audioSilenced != silenced) {
                    recorder.audioSilenced = silenced;
                    recorder.onAudioSilenceChanged();
                    return;
                }
                n9_2.e("Recorder", "Audio source silenced transitions to the same state " + silenced);
                return;
            case 1:
                AudioCallback audioCallback = (AudioCallback) this.target;
                boolean sourceSilenced = this.flag;
                AudioSource audioSource = (AudioSource) audioCallback.source;
                // The value is stored unconditionally, but refreshSilence runs only while the
                // source is STARTED.
                audioSource.sourceSilenced = sourceSilenced;
                if (audioSource.state == AudioSourceState.STARTED) {
                    audioSource.refreshSilence();
                    return;
                }
                return;
            case 2:
                ControlCoordinator coordinator = (ControlCoordinator) this.target;
                boolean active = this.flag;
                if (coordinator.active != active) {
                    coordinator.active = active;
                    // Going inactive fails any pending completer with the inactive error and then
                    // clears it, so that completer is completed at most once.
                    if (!active) {
                        i0_2 inactiveError = new i0_2("The camera control has became inactive.", 0);
                        Completer completer = coordinator.completer;
                        if (completer != null) {
                            completer.setException(inactiveError);
                            coordinator.completer = null;
                        }
                        return;
                    } else if (coordinator.pendingUpdate) {
                        DeviceControl control = coordinator.cameraControl;
                        // getClass() throws NullPointerException here if the control is null,
                        // before any work is scheduled.
                        control.getClass();
                        FutureChain.from(ac_2.a(new CallbackDispatcher(control, 7))).addListener(new TaskRunner(coordinator, 9), coordinator.executor);
                        coordinator.pendingUpdate = false;
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 3:
                Kb.a((Kb) this.target, this.flag);
                return;
            case 4:
                StateStreamHandler streamHandler = (StateStreamHandler) this.target;
                boolean state = this.flag;
                EventSink sink = streamHandler.eventSink;
                // With no sink attached, the state is dropped.
                if (sink != null) {
                    sink.success(state);
                    return;
                }
                return;
            case 5:
                CameraHandle camera = (CameraHandle) this.target;
                // The assignment always stores the flag. An open attempt happens only when the
                // flag is true while the camera is in PENDING_OPEN.
                if ((camera.cameraAvailable = this.flag) && camera.state == CameraState.PENDING_OPEN) {
                    camera.tryOpenCamera(false);
                    return;
                }
                return;
            default:
                CallbackHolder playerHolder = (CallbackHolder) this.target;
                boolean enabled = this.flag;
                PlayerListener listener = (PlayerListener) playerHolder.second;
                PlayerImpl player = listener.player;
                // Event 23 is sent to listeners only when the enabled flag actually changes.
                if (player.enabledFlag != enabled) {
                    player.enabledFlag = enabled;
                    player.listeners.sendEvent(23, new io.sentry.h_2(5, enabled));
                    return;
                }
                return;
        }
    }
}
