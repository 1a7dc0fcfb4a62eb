package gl

/** How the renderer samples its input texture. */
enum class InputFormat { DEFAULT, YUV }
