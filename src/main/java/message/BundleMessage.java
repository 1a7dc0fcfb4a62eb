/*
 * Immutable wrapper that carries a single Android Bundle as a message.
 */
package message;

import android.os.Bundle;

public final class BundleMessage {
    public final Bundle bundle;

    public BundleMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
