// Stands in for Play services' Status: a status code a and an optional resolution c.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int a;
    public final PendingIntent c;

    public Status(int a, PendingIntent c) {
        this.a = a;
        this.c = c;
    }
}
