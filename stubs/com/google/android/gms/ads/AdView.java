package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import b.b.b.a.a.d;
import b.b.b.a.a.e;

/**
 * Stand-in for the ads SDK's banner: it serves no ads, only keeps the request.
 */
public class AdView extends View {

    public d request;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(e adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    // Loads a request
    public void a(d adRequest) {
        request = adRequest;
    }

    // Destroys the banner
    public void a() {
        request = null;
    }
}
