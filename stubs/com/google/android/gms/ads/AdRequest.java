/*
 * Stand-in for the Google Mobile Ads SDK's AdRequest, which is not served here: a request with no
 * settings, made by its Builder, for the AdView stand-in beside it.
 */
package com.google.android.gms.ads;

public final class AdRequest {

	private AdRequest() {
	}

	/**
	 * Has no setters, unlike the SDK's Builder, which adds keywords and extras.
	 */
	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
