package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ads SDK's entry point: it serves no ads.
 */
public class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
