// Mobile Ads stand-in, not the real SDK: no network and no ad content.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
