package futures

/** The same transform as [AsyncTransform], under the name the camera code uses. */
typealias AsyncFunction = AsyncTransform
