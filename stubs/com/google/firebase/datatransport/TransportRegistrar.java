// Stand-in for Firebase's data transport registrar: makes the transport factory of a component container.
package com.google.firebase.datatransport;

import app.components.DependencyContainer;

public class TransportRegistrar {
    public static Object a(DependencyContainer container) {
        return new TransportFactory(container);
    }

    /** The factory that sends events through the transport of [container]'s app. */
    public static final class TransportFactory {
        public final DependencyContainer container;

        TransportFactory(DependencyContainer container) {
            this.container = container;
        }
    }
}
