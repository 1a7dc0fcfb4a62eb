// Stand-in for the camera plugin's result of an operation that answers a value.
package io.flutter.plugins.camera

interface c0_2 {
    fun success(value: Any?)
}
