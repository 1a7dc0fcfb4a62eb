// Stand-in for the camera plugin's resolved media settings of one camera.
package io.flutter.plugins.camera;

import resolution.ResolutionLevel;

public final class i_2 {

    public final ResolutionLevel preset;
    public final boolean enableAudio;
    public final Integer minFps;
    public final Integer maxFps;
    public final Integer bitrate;

    public i_2(ResolutionLevel preset, boolean enableAudio, Integer minFps, Integer maxFps, Integer bitrate) {
        this.preset = preset;
        this.enableAudio = enableAudio;
        this.minFps = minFps;
        this.maxFps = maxFps;
        this.bitrate = bitrate;
    }
}
