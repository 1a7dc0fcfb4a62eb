package camera

import androidx.camera.core.impl.p1_2

/** An image reader that forwards to [delegate]. */
class ForwardingImageReader(@JvmField val delegate: p1_2) : p1_2 by delegate
