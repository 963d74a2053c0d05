// Stand-in for the Facebook Audience Network SDK's AdSettings (pre-6 API): keeps the test device hashes.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> testDevices = new HashSet<>();

    public static void addTestDevice(String deviceHash) {
        // The hashes are only stored, whereas the Audience Network SDK serves test ads to the
        // listed devices.
        testDevices.add(deviceHash);
    }
}
