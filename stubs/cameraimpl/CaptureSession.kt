// Stands in for a camera capture session (device side).
package cameraimpl

class CaptureSession
