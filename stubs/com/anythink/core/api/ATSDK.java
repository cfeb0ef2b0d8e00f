// Stands in for the TopOn (AnyThink) ad SDK, an ad service. This stand-in loads no ad: every load
// answers "no fill", later on the main thread, and nothing is ever shown.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private ATSDK() {
    }

    /** The stand-in registers the app nowhere: there is no ad server behind it. */
    public static void init(Context context, String appId, String appKey) {
        Log.i("anythink", "ad SDK stand-in for app " + appId + ": no ad will be filled");
    }
}
