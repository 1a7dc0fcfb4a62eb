/*
 * One shared, mutable failure mode for all checks, starting at QUIET.
 */
package app.window

/** How failed checks are handled across the window code. */
object CheckSettings {
    @JvmStatic
    var failureMode: FailureMode = FailureMode.QUIET
}
