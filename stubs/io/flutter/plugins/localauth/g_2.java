// Stands in for the local auth plugin's authentication result.
package io.flutter.plugins.localauth;

public enum g_2 {
    SUCCESS,
    FAILURE
}
