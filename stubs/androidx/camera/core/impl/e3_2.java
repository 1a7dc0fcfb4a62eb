// Stand-in for the camera library's stream configuration of a use case.
package androidx.camera.core.impl;

public class e3_2 {
}
