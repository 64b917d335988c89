// Stand-in for the Google Mobile Ads SDK (not rebuilt here): an empty banner view that never loads
// an ad, so it takes no room in the screen that adds it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	public void loadAd(AdRequest adRequest) {
	}
}
