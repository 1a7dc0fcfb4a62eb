// Stands in for Sentry's gesture listener: puts its UI transaction on the scope and takes it off.
package io.sentry.android.core.internal.gestures

import io.sentry.IScope
import io.sentry.ITransaction

class SentryGestureListener(@JvmField var activeTransaction: ITransaction?) {
    companion object {
        /** Sets [transaction] on a scope that has none. */
        fun a(scope: IScope, transaction: ITransaction?, gesture: SentryGestureListener) {
            if (scope.transaction == null) scope.transaction = transaction
        }

        /** Clears the scope's transaction when it is the gesture's own. */
        fun d(scope: IScope?, transaction: ITransaction?, gesture: SentryGestureListener) {
            if (scope != null && transaction === gesture.activeTransaction) scope.transaction = null
        }
    }
}
