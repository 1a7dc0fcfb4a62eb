package app.common;

/** Names shared by the player's classes. */
public final class CommonInfo {
    public static final String TAG = "PlayerImpl";

    private CommonInfo() {
    }
}
