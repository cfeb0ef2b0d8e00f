// Stands in for the TopOn (AnyThink) ad SDK, an ad service. This stand-in loads no ad: every load
// answers "no fill", later on the main thread, and nothing is ever shown.
package com.anythink.splashad.api;

import android.view.View;

/**
 * The app's own skip button for a shown splash ad, with its listener. The button would be placed
 * over a shown ad; no ad shows here, so neither is ever used.
 */
public class ATSplashSkipInfo {
    public ATSplashSkipInfo(View skipView, ATSplashSkipAdListener listener) {
    }
}
