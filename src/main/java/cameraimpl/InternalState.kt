/*
 * The camera's internal states; CameraImpl starts in INITIALIZED.
 */
package cameraimpl

enum class InternalState { INITIALIZED, OPENED, CONFIGURED }
