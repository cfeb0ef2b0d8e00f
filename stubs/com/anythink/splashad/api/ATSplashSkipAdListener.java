// Stands in for the TopOn (AnyThink) ad SDK, an ad service. This stand-in loads no ad: every load
// answers "no fill", later on the main thread, and nothing is ever shown.
package com.anythink.splashad.api;

public interface ATSplashSkipAdListener {
    void isSupportCustomSkipView(boolean isSupport);

    void onAdTick(long duration, long remainder);
}
