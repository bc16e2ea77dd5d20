/*
 * Stand-in for the AppBrain ad SDK, which no package registry serves. Ad services are not rebuilt here:
 * init does nothing and the interstitial is never shown. It holds only the members that the screens call.
 */
package com.appbrain;

import android.content.Context;

public class AppBrain {

    private static final Ads ADS = new Ads();

    public static void init(Context context) {
    }

    public static Ads getAds() {
        return ADS;
    }

    /** The ad calls the screens make; none of them shows anything. */
    public static class Ads {
        /** Returns false: no interstitial was shown. */
        public boolean showInterstitial(Context context) {
            return false;
        }
    }
}
