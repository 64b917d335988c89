package com.galrebex.myname;

import android.app.Application;

/**
 * Holds the AdMob ad unit ids as shared static fields.
 */
public class Global extends Application{
	
	// Banner ad unit ids and interstitial ad unit id.
	public static String  bannerid	= "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Used by both activities for their interstitials.
	 */
	public static String interid = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	public static String bannerid1	= "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ";	
}
