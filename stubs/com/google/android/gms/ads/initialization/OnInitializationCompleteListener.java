// Mobile Ads stand-in, not the real SDK: no network and no ad content.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
