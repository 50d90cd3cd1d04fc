/*
 * Stand-in for the Google Mobile Ads SDK's AdView, which is not served here; an ad service is not
 * rebuilt. It is an empty view that the layout can inflate: loading, pausing, resuming and
 * destroying do nothing, and no ad is ever shown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Skips the SDK's check that ad size and unit ID are set first.
	 */
	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
