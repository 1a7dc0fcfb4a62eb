// Stand-in for the notifications plugin's permission request callback.
package com.dexterous.flutterlocalnotifications;

public interface f_2 {
    void replySuccess(boolean granted);
}
