// Stand-in for the ad service: a full-screen ad that fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
private AdListener listener = new AdListener() {};
private boolean loaded = false;

public InterstitialAd(Context context) {}

public void setAdUnitId(String id) {}

public void setAdListener(AdListener l) { listener = l; }

public void loadAd(AdRequest request) { loaded = true; }

public boolean isLoaded() { return loaded; }

// Shows nothing; the ad is used up and closes at once
public void show()
{
  loaded = false;
  listener.onAdClosed();
}
}
