/*
 * Mutable public fields that stay null or zero until assigned.
 */
package app.parcel;

import android.os.Bundle;

import connection.FeatureInfo;

public final class ExtrasBundle {
    public Bundle bundle;
    public FeatureInfo[] features;
    public int value;
    public ParamsHolder paramsHolder;
}
