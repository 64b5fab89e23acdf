// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): it fills every request and
// shows nothing.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
