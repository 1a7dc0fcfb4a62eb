/*
 * Immutable holder of a result code and an Intent, tagged with a version number; all fields are
 * set once at construction.
 */
package signin;

import android.content.Intent;

public final class IntentResult {
    public final int version;
    public final int resultCode;
    public final Intent intent;

    public IntentResult(int version, int resultCode, Intent intent) {
        this.version = version;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
