package scanning

/** The form in which image stream frames are sent. */
enum class OutputFormat { JPEG, YUV_420_888, NV21, RGBA_8888 }
