// Stand-in for the camera plugin's capture state: colour matrix n (o the one already applied), location flag j.a, activity c, location client i, cancellation source k.b.
package w6

import android.app.Activity

class v_2(@JvmField val c: Activity?, @JvmField val i: pa.f_2) {
    @JvmField var n: List<*>? = null
    @JvmField var o: Any? = null
    @JvmField val j = Flag()
    @JvmField var k = za.c_2(null, null)

    class Flag {
        @JvmField var a = false
    }
}
