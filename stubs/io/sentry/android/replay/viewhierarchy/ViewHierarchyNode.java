// Stand-in for the crash reporter's view hierarchy node: a view's bounds in its window.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;
import android.view.View;

public class ViewHierarchyNode {
    public final View view;
    public final Rect bounds = new Rect();

    public ViewHierarchyNode(View view) {
        this.view = view;
        view.getGlobalVisibleRect(bounds);
    }
}
