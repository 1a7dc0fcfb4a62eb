package face

/** A face detector handed out by the detection plugin. */
interface FaceDetector
