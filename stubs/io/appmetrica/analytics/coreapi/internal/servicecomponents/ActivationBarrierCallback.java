// Stand-in for an analytics library's callback told when an activation barrier's wait is over.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
