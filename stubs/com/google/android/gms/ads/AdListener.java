// Stand-in for the ad service: no ad SDK is loaded.
package com.google.android.gms.ads;

public abstract class AdListener
{
public void onAdLoaded() {}

public void onAdClosed() {}
}
