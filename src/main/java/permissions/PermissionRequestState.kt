/*
 * Holds one mutable flag, which @JvmField exposes to Java as a plain field.
 */
package permissions

/** Whether a permission request is waiting for its answer. */
class PermissionRequestState {
    @JvmField
    var inProgress = false
}
