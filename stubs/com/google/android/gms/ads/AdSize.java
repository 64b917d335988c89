// Stand-in for the Google Mobile Ads SDK (not rebuilt here): the banner size the screens ask for.
package com.google.android.gms.ads;

public class AdSize {

	/**
	 * Unlike the SDK's 320 by 50 banner, this size carries no dimensions.
	 */
	public static final AdSize BANNER = new AdSize();
}
