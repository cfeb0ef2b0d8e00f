// Stands in for the TopOn (AnyThink) ad SDK, an ad service. This stand-in loads no ad: every load
// answers "no fill", later on the main thread, and nothing is ever shown.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.NoFill;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Auto-loading interstitial ads: registered placements are loaded, and each load result goes to
 * the listener of the latest init. Here each registration is answered once with no fill.
 */
public class ATInterstitialAutoAd {
    private static final Set<String> sPlacementIds = new HashSet<>();
    private static ATInterstitialAutoLoadListener sListener;

    private ATInterstitialAutoAd() {
    }

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        sListener = listener;
        addPlacementId(placementIds);
    }

    public static void addPlacementId(String... placementIds) {
        for (String placementId : placementIds) {
            sPlacementIds.add(placementId);
            NoFill.answer(placementId, error -> {
                // A placement taken out before the answer arrives is no longer reported.
                if (sListener != null && sPlacementIds.contains(placementId)) {
                    sListener.onInterstitialAutoLoadFail(placementId, error);
                }
            });
        }
    }

    public static void removePlacementId(String... placementIds) {
        for (String placementId : placementIds) {
            sPlacementIds.remove(placementId);
        }
    }

    /** Size hints for the ad networks' requests; no request is ever made here. */
    public static void setLocalExtra(String placementId, Map<String, Object> localExtra) {
    }

    public static boolean isAdReady(String placementId) {
        return false;
    }

    public static ATAdStatusInfo checkAdStatus(String placementId) {
        return new ATAdStatusInfo(null);
    }

    /** Shows the ready ad of the placement; none is ever ready, so nothing shows. */
    public static void show(Activity activity, String placementId, ATInterstitialAutoEventListener listener) {
    }
}
