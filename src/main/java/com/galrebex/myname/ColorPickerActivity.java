/*
 * A screen where the user picks a color and is then sent back to the settings screen, with a
 * banner ad and an interstitial ad attempt. onCreate adds the banner to mainLayout and wires two
 * buttons. One button splits the picked color into red, green and blue and passes them to
 * commanpref with a random value of 1. The other passes 0 and no color. Both buttons open
 * MyWallpaperSettings and finish this activity.
 */
package com.galrebex.myname;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ColorPickerActivity extends Activity {

	private ColorPicker colorPicker;
	private Button button, random;
	private Context mContext = this;
	/**
	 * Created in onCreate before the first loadAds call, since loadAds dereferences it.
	 */
	InterstitialAd interstitialAds;
	
	
	
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_picker1);
		
		interstitialAds = new InterstitialAd(this);
	    interstitialAds.setAdUnitId(Global.interid);

	    /* ------------- Create the banner ad view ----------------*/

	    final AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(Global.bannerid);

	    /*----------- Set the ad size  ---------------*/

		mAdView.setAdSize(AdSize.BANNER);
		// mainLayout must exist in act_picker1; the banner is added at full width and wrap-content
		// height.
		RelativeLayout mainLayout = (RelativeLayout)findViewById(R.id.mainLayout);
		RelativeLayout.LayoutParams adParams =
						new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
		mainLayout.addView(mAdView, adParams);


	    final AdRequest adRequest2 = new AdRequest.Builder()
				.build();

		mAdView.loadAd(adRequest2);
		
		loadAds();
		
		colorPicker = (ColorPicker) findViewById(R.id.colorPicker);
	
		button = (Button) findViewById(R.id.button);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Color.red/green/blue take the 0–255 channels from the packed ARGB int, dropping
				// alpha; for example, 0xFF3366CC gives 51, 102 and 204.
				int selectedColor = colorPicker.getColor();
				commanpref.setrcolor(mContext, Color.red(selectedColor));
				commanpref.setgcolor(mContext, Color.green(selectedColor));
				commanpref.setbcolor(mContext, Color.blue(selectedColor));
				Intent startIntent = new Intent(ColorPickerActivity.this, MyWallpaperSettings.class);

				startActivity(startIntent);
				// This path stores 1 and the random button stores 0, so the stored value records
				// which button was used.
				commanpref.setrandom(mContext, 1);
				finish();
			}
		});
		random = (Button) findViewById(R.id.random);
		random.setOnClickListener(new OnClickListener() {

			
			public void onClick(View v) {
				commanpref.setrandom(mContext, 0);
				Intent startIntent = new Intent(ColorPickerActivity.this, MyWallpaperSettings.class);
				startActivity(startIntent);
				finish();
				
				loadAds();
				
			}
		});
		
		
	}

	
	/**
	 * Back opens MyWallpaperSettings rather than only returning to whatever screen was below this
	 * one.
	 */
	@Override
	public void onBackPressed() {
		Intent startIntent = new Intent(ColorPickerActivity.this, MyWallpaperSettings.class);
		
		startActivity(startIntent);
		finish();
		
		loadAds();
		
		super.onBackPressed();
	}
	
	@Override
	protected void onRestart() {
		
		super.onRestart();
		loadAds();
	}
	
	public void loadAds(){
		final AdRequest adRequest1 = new AdRequest.Builder()
		.build();
		    
		
		interstitialAds.loadAd(adRequest1);
		
		// show is called only when isLoaded reports true; otherwise no interstitial appears.
		if (interstitialAds.isLoaded()) {
			  interstitialAds.show();
		}
	}
	
}
