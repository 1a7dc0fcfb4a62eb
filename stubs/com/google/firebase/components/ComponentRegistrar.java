// Stand-in for Firebase's component registrar: a library declares its components through it.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List getComponents();
}
