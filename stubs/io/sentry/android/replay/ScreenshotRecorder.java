// Stand-in for the crash reporter's screenshot recorder: collects the view tree and the areas to mask.
package io.sentry.android.replay;

import android.view.View;
import android.view.ViewGroup;
import io.sentry.android.replay.viewhierarchy.ViewHierarchyNode;
import java.util.ArrayList;
import java.util.List;

public class ScreenshotRecorder {
    public final List<ViewHierarchyNode> masked = new ArrayList<>();

    /** Adds a node for root and each view below it. */
    @SuppressWarnings("unchecked")
    public static void a(ScreenshotRecorder recorder, View root, ArrayList nodes) {
        nodes.add(new ViewHierarchyNode(root));
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                a(recorder, group.getChildAt(i), nodes);
            }
        }
    }

    /** Masks the node while the root is shown. */
    public static void b(ScreenshotRecorder recorder, ViewHierarchyNode node, View root) {
        if (root.isShown()) {
            recorder.masked.add(node);
        }
    }
}
