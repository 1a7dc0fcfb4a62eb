// Plain stand-in for the activity library's component activity: hands its platform back invoker to a back dispatcher.
package f;

import android.app.Activity;

public class p_2 extends Activity {
    public static void _access$addObserverForBackInvoker(p_2 activity, b0_2 dispatcher) {
        dispatcher.a = activity.getOnBackInvokedDispatcher();
    }
}
