// Stand-in for Google Mobile Ads (AdRequest): plain, no ad network; a request only carries the
// test devices it was built with.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public final class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "emulator";

    /** The code given to onAdFailedToLoad when the ad unit id is missing. */
    static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final List<String> testDevices;

    private AdRequest(Builder builder) {
        this.testDevices = new ArrayList<String>(builder.testDevices);
    }

    public static final class Builder {
        private final List<String> testDevices = new ArrayList<String>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
