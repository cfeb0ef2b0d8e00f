// Stands in for the TopOn (AnyThink) ad SDK, an ad service. This stand-in loads no ad: every load
// answers "no fill", later on the main thread, and nothing is ever shown.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATEventInterface;
import com.anythink.core.api.NoFill;

import java.util.Map;

/** A splash ad of one placement: loadAd, then show into a container once it is ready. */
public class ATSplashAd {
    private final String placementId;
    private ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Records the scene the app is about to show an ad in, for the SDK's statistics; none are kept. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    /** The answer (no fill) goes to the listener set when it arrives, so a removed one hears nothing. */
    public void loadAd() {
        NoFill.answer(placementId, error -> {
            if (listener != null) {
                listener.onNoAdError(error);
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    /** Shows the ready ad; none is ever ready, so nothing shows. */
    public void show(Activity activity, ViewGroup container) {
    }

    public void show(Activity activity, ViewGroup container, ATSplashSkipInfo skipInfo) {
    }

    /** Size hints for the ad networks' requests; no request is ever made here. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    /** No ad is ever downloaded or tried at a source, so these listeners would never hear anything. */
    public void setAdDownloadListener(ATEventInterface downloadListener) {
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener sourceStatusListener) {
    }
}
