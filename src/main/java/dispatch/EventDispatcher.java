package dispatch;

import android.os.Handler;

import channel.TextureEventApi;

import events.GlobalEventApi;

/** Posts a camera's events on the handler to its global and per-camera event APIs (kind 21). */
public final class EventDispatcher {

    public final Handler handler;
    public final GlobalEventApi globalApi;
    public final TextureEventApi textureApi;
    public final int kind;
    public final boolean flag;

    public EventDispatcher(Handler handler, GlobalEventApi globalApi, TextureEventApi textureApi, int kind, boolean flag) {
        this.handler = handler;
        this.globalApi = globalApi;
        this.textureApi = textureApi;
        this.kind = kind;
        this.flag = flag;
    }
}
