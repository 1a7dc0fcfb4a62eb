/*
 * An immutable record of a request for a service: its ids and versions, the caller's package, a
 * binder, scopes, extras, an account and two feature lists, along with flags, a mode and a tag.
 * The constructor stores each argument as given and copies no array or bundle, so their contents
 * stay shared with the caller.
 */
package app.parcel;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.common.api.Scope;

import connection.FeatureInfo;

public final class GetServiceRequest {
    /**
     * Empty arrays that all callers share. Having length zero, they have no elements that anyone
     * could change.
     */
    public static final Scope[] DEFAULT_SCOPES = new Scope[0];
    public static final FeatureInfo[] DEFAULT_FEATURES = new FeatureInfo[0];
    public final int version;
    public final int serviceId;
    public final int clientVersion;
    public final String packageName;
    public final IBinder binder;
    public final Scope[] scopes;
    public final Bundle extras;
    public final Account account;
    public final FeatureInfo[] defaultFeatures;
    public final FeatureInfo[] apiFeatures;
    public final boolean enabled;
    public final int mode;
    public final boolean flag;
    public final String tag;

    public GetServiceRequest(int version, int serviceId, int clientVersion, String packageName, IBinder binder, Scope[] scopes, Bundle extras, Account account, FeatureInfo[] defaultFeatures, FeatureInfo[] apiFeatures, boolean enabled, int mode, boolean flag, String tag) {
        this.version = version;
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.packageName = packageName;
        this.binder = binder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.enabled = enabled;
        this.mode = mode;
        this.flag = flag;
        this.tag = tag;
    }
}
