// Stand-in for the ads SDK's banner: a view that loads and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void loadAd(AdRequest request) {
		if (adUnitId == null || adSize == null) {
			throw new IllegalStateException("ad unit ID and size must be set before loadAd");
		}
	}

	public void destroy() {
	}
}
