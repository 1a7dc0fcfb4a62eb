package dispatch;

import android.os.Handler;

import channel.TextureEventApi;

import events.GlobalEventApi;

/**
 * Posts a camera's events on the handler to its global and per-camera event APIs (kind 21); as a
 * media source's dispatcher, it reports media events for a window and its period.
 */
public final class EventDispatcher extends ac.c_2 {

    public final Handler handler;
    public final GlobalEventApi globalApi;
    public final TextureEventApi textureApi;
    public final int kind;
    public final boolean flag;
    public final int windowIndex;
    public final Object mediaPeriodId;

    public EventDispatcher(Handler handler, GlobalEventApi globalApi, TextureEventApi textureApi, int kind, boolean flag) {
        super(handler, globalApi, textureApi);
        this.handler = handler;
        this.globalApi = globalApi;
        this.textureApi = textureApi;
        this.kind = kind;
        this.flag = flag;
        this.windowIndex = 0;
        this.mediaPeriodId = null;
    }

    public EventDispatcher(int windowIndex, Object mediaPeriodId) {
        super(null, null, null);
        this.handler = null;
        this.globalApi = null;
        this.textureApi = null;
        this.kind = 0;
        this.flag = false;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }
}
