// Stand-in for an AppMetrica component that is activated with the application context.
package io.appmetrica.analytics.impl

import android.content.Context

class u0_2 {
    @JvmField var a: Context? = null

    companion object {
        @JvmStatic
        fun a(component: u0_2, context: Context) {
            component.a = context.applicationContext
        }
    }
}
