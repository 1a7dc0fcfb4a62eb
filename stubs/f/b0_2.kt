// Plain stand-in for the activity library's back dispatcher: keeps the platform back invoker it is handed.
package f

import android.window.OnBackInvokedDispatcher

class b0_2 {
    @JvmField var a: OnBackInvokedDispatcher? = null
}
