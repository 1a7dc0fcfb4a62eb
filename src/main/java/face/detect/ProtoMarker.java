/*
 * Memberless annotation whose class object every registrar passes to Helpers.withProperty.
 */
package face.detect;

public @interface ProtoMarker {}
