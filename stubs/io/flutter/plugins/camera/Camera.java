// Stand-in for the camera plugin's camera (a device): its settings a, activity g, events h, properties i, recording file w and flag u; session p and recorder t are plain stand-ins.
package io.flutter.plugins.camera;

import android.app.Activity;
import android.hardware.camera2.CameraAccessException;

import dispatch.EventDispatcher;

import factory.FeatureFactory;

import features.FeatureSet;
import features.SensorOrientation;

import focus.AutoFocusSetting;

import fps.FpsRangeSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stream.EventStream;

public final class Camera {

    public final FeatureSet a = new FeatureSet();
    public final Activity g;
    public final EventDispatcher h;
    public final p_2 i;
    public final i_2 mediaSettings;
    public File w;
    public boolean u;
    public int d;
    public Session p;
    public Recorder t;
    /** The image format that initialize opened the camera with; null until then. */
    public Integer imageFormat;
    /** Where the image stream's frames go while Dart listens. */
    public Object imageStreamSink;

    /**
     * The texture and the feature factory are ignored here: the plugin's camera builds its
     * features through the factory, while this stub puts in a fixed set.
     */
    public Camera(Activity activity, io.flutter.embedding.engine.renderer.i_2 texture, FeatureFactory features, EventDispatcher events, p_2 properties, i_2 mediaSettings) {
        this.g = activity;
        this.h = events;
        this.i = properties;
        this.mediaSettings = mediaSettings;
        a.entries.put("SENSOR_ORIENTATION", new SensorOrientation());
        a.entries.put("AUTO_FOCUS", new AutoFocusSetting(properties, false));
        a.entries.put("FPS_RANGE", new FpsRangeSetting(properties));
        a.entries.put("EXPOSURE_LOCK", new xd.a_2("auto"));
        a.entries.put("EXPOSURE_POINT", new FeatureSet.Feature(properties));
        a.entries.put("FOCUS_POINT", new FeatureSet.Feature(properties));
    }

    /** Opens the camera device with the image format and starts the preview session. */
    public void f(Integer imageFormat) throws CameraAccessException {
        // Nothing is opened here: the plugin's camera opens the device through the platform camera
        // manager before any session exists.
        this.imageFormat = imageFormat;
        this.p = new Session();
    }

    /** Prepares the recorder to write the file. */
    public void g(String path) throws IOException {
        // This only creates an empty file; no recorder is configured or prepared for it.
        new FileOutputStream(path).close();
        this.t = new Recorder();
    }

    /** Applies the settings to the capture requests (the device stand-in keeps none). */
    public void n(p_2 properties) {
    }

    /** Starts a capture session for recording and/or streaming; the device must be open. */
    public void o(boolean record, boolean stream) throws CameraAccessException {
        if (imageFormat == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED, "Camera is not open");
        }
        this.p = new Session();
        if (record) {
            t.start();
        }
    }

    /** Stops the repeating request of the session. */
    public void b() {
    }

    /** Restarts the preview, streaming images when a stream is given. */
    public void p(EventStream imageStream) throws CameraAccessException, InterruptedException {
        if (imageFormat == null) {
            throw new CameraAccessException(CameraAccessException.CAMERA_DISCONNECTED, "Camera is not open");
        }
        this.p = new Session();
    }

    /** The capture session stand-in. */
    public static final class Session {
        public void abortCaptures() throws CameraAccessException {
        }
    }

    /** The media recorder stand-in. */
    public static final class Recorder {
        private boolean started;

        public void start() {
            started = true;
        }

        public void stop() {
            if (!started) {
                throw new IllegalStateException("Recorder was not started");
            }
            started = false;
        }

        public void reset() {
            started = false;
        }
    }
}
