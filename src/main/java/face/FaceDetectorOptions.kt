package face

/** Modes are 1 (none, or fast) and 2 (all, or accurate). Equal options share a detection engine. */
data class FaceDetectorOptions(
    @JvmField val landmarkMode: Int,
    @JvmField val contourMode: Int,
    @JvmField val classificationMode: Int,
    @JvmField val performanceMode: Int,
    @JvmField val trackingEnabled: Boolean,
    @JvmField val minFaceSize: Float
)
