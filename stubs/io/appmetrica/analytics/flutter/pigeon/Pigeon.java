// Stand-in for an analytics plugin's pigeon host APIs: each a() answers a channel message in a one-element list.
package io.appmetrica.analytics.flutter.pigeon;

import app.support.Reply;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Pigeon {
    private Pigeon() {
    }

    /** Turns the config map (the message's first argument) into its JSON text. */
    public static final class AppMetricaConfigConverterPigeon {
        public static void a(AppMetricaConfigConverterPigeon api, Object message, Reply reply) {
            ArrayList<Object> answer = new ArrayList<>();
            answer.add(new JSONObject((Map<?, ?>) ((List<?>) message).get(0)).toString());
            reply.reply(answer);
        }
    }

    /** Answers the deep link the app was opened with, null if none. */
    public static final class InitialDeepLinkHolderPigeon {
        public String deepLink;

        public static void a(InitialDeepLinkHolderPigeon api, Object message, Reply reply) {
            ArrayList<Object> answer = new ArrayList<>();
            answer.add(api.deepLink);
            reply.reply(answer);
        }
    }
}
