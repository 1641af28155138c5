// Stand-in for the ad service: a banner view that fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
private AdListener listener = new AdListener() {};

public AdView(Context context) { super(context); }

public void setAdSize(AdSize size) {}

public void setAdUnitId(String id) {}

public void setAdListener(AdListener l) { listener = l; }

// Nothing is fetched: the ad counts as loaded at once
public void loadAd(AdRequest request) { listener.onAdLoaded(); }
}
