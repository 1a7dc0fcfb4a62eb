// Stand-in for an AppMetrica value handed to a component.
package io.appmetrica.analytics.impl

class T(@JvmField val a: String)
