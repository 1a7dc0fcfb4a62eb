// Stand-in for the core library's permission check: 0 when granted.
package m1

import android.content.Context
import android.os.Process

object b_2 {
    fun a(context: Context, permission: String): Int =
        context.checkPermission(permission, Process.myPid(), Process.myUid())
}
