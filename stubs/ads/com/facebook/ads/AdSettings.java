// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): it fills every
// request with a plain placeholder ad.
package com.facebook.ads;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    /** Test mode is on once any test device is registered. */
    public static boolean isTestMode(Context context) {
        return !testDevices.isEmpty();
    }

    public static void addTestDevice(String deviceIdHash) {
        testDevices.add(deviceIdHash);
    }
}
