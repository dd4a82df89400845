// Mobile Ads stand-in, not the real SDK: no network and no ad content. The stand-in's loads never fail.
package com.google.android.gms.ads;

public class LoadAdError {
}
