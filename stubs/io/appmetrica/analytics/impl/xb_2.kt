// Stand-in for an AppMetrica component that keeps the values it is handed.
package io.appmetrica.analytics.impl

class xb_2 {
    @JvmField val a = ArrayList<T>()

    companion object {
        @JvmStatic
        fun a(component: xb_2, value: T) {
            component.a.add(value)
        }
    }
}
