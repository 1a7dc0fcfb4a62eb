// Stand-in for the camera plugin's session callback: c is its camera.
package io.flutter.plugins.camera

class c_2(@JvmField val c: Any?)
