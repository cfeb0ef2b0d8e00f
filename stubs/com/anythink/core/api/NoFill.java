// Stands in for the TopOn (AnyThink) ad SDK, an ad service. This stand-in loads no ad: every load
// answers "no fill", later on the main thread, and nothing is ever shown.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

/**
 * The stand-in's one answer to a load: no ad returned (the SDK's code 4001), delivered later on
 * the main thread, as the SDK delivers its callbacks.
 */
public final class NoFill {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Callback {
        void onNoFill(AdError error);
    }

    private NoFill() {
    }

    public static void answer(String placementId, Callback callback) {
        MAIN.post(() -> callback.onNoFill(new AdError("4001", "Return Ad is empty. placementId: " + placementId)));
    }
}
