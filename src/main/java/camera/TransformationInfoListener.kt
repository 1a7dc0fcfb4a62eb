/*
 * Called with each new TransformationInfo; as a fun interface, it accepts a lambda.
 */
package camera

fun interface TransformationInfoListener {
    fun onTransformationInfoUpdate(info: TransformationInfo)
}
