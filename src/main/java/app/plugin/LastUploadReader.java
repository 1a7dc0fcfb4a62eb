/*
 * Serves two roles around one timestamp fixed at construction. As a SQL function it reads the
 * stored last-upload time from the first row of global_log_event_state and returns it with the
 * timestamp in an UploadMetrics. As an action it takes a Session and acts only when that session
 * is its controller's current one and a host is attached: it marks the player ready and posts a
 * ScheduledTask carrying the timestamp to the notifier's handler.
 */
package app.plugin;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;

import playback.Controller;
import playback.ScheduledTask;
import playback.Player;
import playback.Session;

import notify.Notifier;

import holder.HostWrapper;

import metrics.UploadMetrics;

import common.Action;

import sql.SqlFunction;

public final class LastUploadReader implements Action, SqlFunction {

    @Override
    public void invoke(Object value) {
        Session session = (Session) value;
        Controller controller = session.controller;
        // A session that is no longer the controller's current one is ignored, so a late callback
        // from a replaced session cannot touch the player.
        if (session.equals(controller.current)) {
            HostWrapper host = controller.host;
            if (host != null) {
                Player player = (Player) host.player;
                player.isReady = true;
                Notifier notifier = player.notifier;
                Handler handler = (Handler) notifier.handler;
                if (handler != null) {
                    handler.post(new ScheduledTask(notifier, this.timestampMs));
                }
            }

        }

    }

    @Override
    public Object apply(Object database) {
        long now = this.timestampMs;
        Cursor cursor = ((SQLiteDatabase) database).rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
        try {
            cursor.moveToNext();
            long lastUpload = cursor.getLong(0);
            return new UploadMetrics(lastUpload, now);
        } finally {
            // Closing in finally releases the cursor even when reading the row throws.
            cursor.close();
        }
    }

    public LastUploadReader(long timestampMs) {
        this.timestampMs = timestampMs;
    }

    public final long timestampMs;




}
