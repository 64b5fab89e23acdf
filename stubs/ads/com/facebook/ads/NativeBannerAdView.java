// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): it fills every
// request with a plain placeholder ad.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class NativeBannerAdView {
    public enum Type {
        HEIGHT_100
    }

    public static View render(Context context, NativeBannerAd ad, Type type) {
        return render(context, ad, type, new NativeAdViewAttributes());
    }

    /** A plain view with the word "Ad" in the attributes' colours. */
    public static View render(Context context, NativeBannerAd ad, Type type, NativeAdViewAttributes attributes) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setPadding(16, 16, 16, 16);
        view.setBackgroundColor(attributes.backgroundColor);
        view.setTextColor(attributes.titleTextColor);
        return view;
    }
}
