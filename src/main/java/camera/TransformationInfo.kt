package camera

/** How frames are transformed; [hasCameraTransform] when the camera applies its own. */
class TransformationInfo(@JvmField val hasCameraTransform: Boolean)
