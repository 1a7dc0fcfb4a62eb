// Stand-in for the camera plugin's camera: a holds its features, h its Dart messenger.
package io.flutter.plugins.camera

import features.FeatureSet

class Camera(@JvmField val a: FeatureSet, @JvmField val h: ac.c_2)
