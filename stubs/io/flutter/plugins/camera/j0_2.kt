// Stand-in for the camera plugin's pigeon device orientation.
package io.flutter.plugins.camera

enum class j0_2 { PORTRAIT_UP, PORTRAIT_DOWN, LANDSCAPE_LEFT, LANDSCAPE_RIGHT }
