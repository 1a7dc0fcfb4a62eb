// Stands in for the local auth plugin's authentication helper; c is true while a result is owed.
package io.flutter.plugins.localauth;

import java.util.concurrent.atomic.AtomicBoolean;

public final class d_2 {
    public final AtomicBoolean c = new AtomicBoolean(true);
}
