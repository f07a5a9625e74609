package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad size: it serves no ads.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize();
}
