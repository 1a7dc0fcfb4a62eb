// Plain stand-in for the biometric prompt (no biometric hardware here): keeps the prompt it was asked to show.
package androidx.fragment.app

class j0_2 {
    @JvmField var b: Any? = null

    fun a(promptInfo: Any?) {
        b = promptInfo
    }
}
