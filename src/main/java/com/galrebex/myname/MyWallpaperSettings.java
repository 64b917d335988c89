/*
 * Shows the wallpaper settings screen with a banner ad and an interstitial. Its buttons either
 * open other screens (name entry, color picker, fonts) or pop up one slider dialog, built from the
 * same popup layout, for neon speed, neon blur or text size. Each dialog rebinds the textView
 * field, and the size or neonblur field, so its listener works on whichever dialog was opened
 * last. A slider saves nothing while moving: on release it converts the position and stores it
 * through commanpref, and the next opening reads it back with the inverse conversion. loadAds runs
 * on creation, restart, back and some navigations to try an interstitial.
 */
package com.galrebex.myname;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MyWallpaperSettings extends Activity {

	/**
	 * Holds the activity itself as the Context passed to commanpref; it is assigned in the
	 * constructor but only used from onCreate onward, once the activity is attached.
	 */
	Context mContext;
	Button name,colrpic,neonspeed,neonbl,size1,Close,font;
	/**
	 * loadAds dereferences this field, so it must be created and given its unit id before the
	 * first loadAds call, as onCreate does.
	 */
	InterstitialAd interstitialAds;
	/**
	 * Shared by all three dialogs: each opening rebinds them to the new dialog's views, and the
	 * speed and size dialogs both keep their bar in size.
	 */
	SeekBar size,neonsp,neonblur;
	TextView textView;

	public MyWallpaperSettings() {
		mContext = this;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Has to come before setContentView, because a window feature cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		
		setContentView(R.layout.setting);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);
		
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(Global.bannerid);
		mAdView.setAdSize(AdSize.BANNER);
		// The banner is added in code to the mainLayout container at full width, so that container
		// must exist in the setting layout.
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView,params);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// The interstitial load started here is asynchronous, so this first call normally shows
		// nothing; a later loadAds can show the ad once it has loaded.
		loadAds();
		
		name = (Button) findViewById(R.id.name);
		colrpic = (Button) findViewById(R.id.color);
		size1 = (Button) findViewById(R.id.size);
		font = (Button) findViewById(R.id.font);

		neonbl = (Button) findViewById(R.id.neon);
		neonspeed = (Button) findViewById(R.id.neonspeed);

		name.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Opens name entry without finishing this screen, so onRestart runs if the user
				// comes back here.
				Intent namei = new Intent(MyWallpaperSettings.this,
						entername.class);
				startActivity(namei);
				loadAds();
			}
		});

		neonspeed.setOnClickListener(new OnClickListener() {

	

			@Override
			public void onClick(View v) {

				final Dialog d = new Dialog(MyWallpaperSettings.this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				// The transparent window background removes the default dialog frame, leaving only
				// what the popup layout draws.
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		        d.setContentView(R.layout.popup);
		        textView = (TextView) d.findViewById(R.id.txtPercentage);
		        size = (SeekBar) d.findViewById(R.id.brightbar);

		        // A stored progress of exactly 500 is the getprogress default, which no bar position
		        // saves, so the bar position is taken as a tenth of it (500/10 = 50); otherwise the
		        // stored progress is used as is.
		        if(commanpref.getprogress(mContext) == 500){
		        	textView.setText(""+(commanpref.getprogress(mContext)/10)+"/"+(size.getMax()*1));
		        	size.setProgress(commanpref.getprogress(mContext)/10);
		        }
		        else{
			        textView.setText(""+(commanpref.getprogress(mContext))+"/"+(size.getMax()*1));
			        size.setProgress(commanpref.getprogress(mContext));
			        
		        }
		        size.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
		        	// Starts at the shown position, so releasing the bar without moving it saves
		        	// what it shows.
		        	int progressChanged = size.getProgress();
					// Each band of ten slider steps maps to its own factor for the stored neon speed
					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// The label changes only on release, since onProgressChanged just records
						// the position.
						textView.setText(""+(progressChanged*1)+"/"+(size.getMax()*1));
						// Within a band the saved speed grows with the position, but it drops at
						// each band edge: for example, 5 saves 500, 10 saves 1000, 11 saves 495,
						// 15 saves 675 and 95 saves 95.
						if(progressChanged >= 1 && progressChanged <= 10){
							commanpref.setprogress(mContext,progressChanged);
							commanpref.setneonspeed(mContext,progressChanged*100);
						}
						else if(progressChanged >= 11 && progressChanged <= 20){
							commanpref.setprogress(mContext,progressChanged);
							commanpref.setneonspeed(mContext,progressChanged*45);
						}
						else if(progressChanged >= 21 && progressChanged <= 30){
							commanpref.setprogress(mContext,progressChanged);
							commanpref.setneonspeed(mContext,progressChanged*26);
						}
						else if(progressChanged >= 31 && progressChanged <= 40){
							commanpref.setprogress(mContext,progressChanged);
							commanpref.setneonspeed(mContext,progressChanged*17);
						}
						else if(progressChanged >= 41 && progressChanged <= 50){
							commanpref.setprogress(mContext,progressChanged);
							commanpref.setneonspeed(mContext,progressChanged*12);
						}
						else if(progressChanged >= 51 && progressChanged <= 60){
							commanpref.setprogress(mContext,progressChanged);
							commanpref.setneonspeed(mContext, progressChanged*8);
						}
						else if(progressChanged >= 61 && progressChanged <= 70){
							commanpref.setprogress(mContext,progressChanged);
							commanpref.setneonspeed(mContext, progressChanged*5);
						}
						else if(progressChanged >= 71 && progressChanged <= 80){
							commanpref.setprogress(mContext,progressChanged);
							commanpref.setneonspeed(mContext, progressChanged*3);
						}
						else if(progressChanged >= 81 && progressChanged <= 90){
							commanpref.setprogress(mContext,progressChanged);
							commanpref.setneonspeed(mContext, progressChanged*2);
						}
						else if(progressChanged >= 91 && progressChanged <= 100){
							commanpref.setprogress(mContext,progressChanged);
							commanpref.setneonspeed(mContext, progressChanged*1);
						}
						else{
							// Position 0, or any value outside 1 to 100, lands here: the speed is
							// stored (0 for position 0) but the stored progress stays as it was,
							// so the next opening shows the earlier position.
							commanpref.setneonspeed(mContext, progressChanged*2);
						}
					}
					
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}
					
					@Override
					public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
						// Only records the position; both the label and the preferences wait for
						// onStopTrackingTouch.
						progressChanged = progress;
					}
				});
		        
		        Close = (Button)d.findViewById(R.id.close);
		        Close.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						d.dismiss();
					}
				});

		        // Tapping outside or pressing back also dismisses the dialog; any slider value was
		        // already saved when the bar was released.
		        d.setCancelable(true);
		        d.show();
			}
		});


		neonbl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Dialog d = new Dialog(MyWallpaperSettings.this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		        d.setContentView(R.layout.popup);
		        textView = (TextView) d.findViewById(R.id.txtPercentage);
		        
		        neonblur = (SeekBar) d.findViewById(R.id.brightbar);
		        	// The bar runs in tenths of the stored blur value
		        	textView.setText(""+(commanpref.getblur(mContext))+"/"+(neonblur.getMax()/10));
			        // For example, the default blur of 6 puts the bar at 60.
			        neonblur.setProgress((commanpref.getblur(mContext)*10));
			        neonblur.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			    		// Starts at the shown position, so releasing an untouched bar saves the
			    		// stored blur again.
			    		int progressChanged = neonblur.getProgress();
						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
							// The label shows whole tenths, and positions below 10 are treated as
							// 10 only after this text is set, so it can read 0 while 1 is saved.
							textView.setText(""+(progressChanged/10)+"/"+(neonblur.getMax()/10));
							// A released position below 10 is raised to 10, so the saved blur is
							// never below 1: BlurMaskFilter refuses a radius of 0.
							if(progressChanged < 10){
								progressChanged = 10;
							}
								// Integer division drops the remainder, so position 37 saves 3 and
								// position 60 saves 6.
								commanpref.setblur(mContext, progressChanged/10);
						}				
						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}				
						@Override
						public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
							progressChanged = progress;
						}
					});
				      

		        Close = (Button)d.findViewById(R.id.close);
		        Close.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						d.dismiss();
					}
				});

		        d.setCancelable(true);
		        d.show();
		        
			}
		});

		colrpic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent color = new Intent(MyWallpaperSettings.this, ColorPickerActivity.class);
				startActivity(color);
				// Finishing means back from the color picker does not return to this screen, and
				// no interstitial is tried on this path.
				finish();
			}
		});

		size1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				final Dialog d = new Dialog(MyWallpaperSettings.this);
				d.requestWindowFeature(Window.FEATURE_NO_TITLE);
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		        d.setContentView(R.layout.popup);
		        textView = (TextView) d.findViewById(R.id.txtPercentage);
		        
		        size = (SeekBar) d.findViewById(R.id.brightbar);
		        	// Stored size is offset by 90 from the bar position
		        	textView.setText(""+(commanpref.getsize(mContext)-90)+"/"+(size.getMax()*1));
			        size.setProgress((commanpref.getsize(mContext)-90));
			        size.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			    		// Starts at the shown position, so releasing an untouched bar saves the
			    		// stored size again.
			    		int progressChanged = size.getProgress();
						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
							textView.setText(""+(progressChanged*1)+"/"+(size.getMax()*1));
							// Adds back the 90 removed when the bar was set, so position 0 saves
							// 90, the getsize default, and position 30 saves 120.
							commanpref.setsize(mContext, progressChanged+90);
								
						}				
						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}				
						@Override
						public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
							progressChanged = progress;
						}
					});
				      

		        Close = (Button)d.findViewById(R.id.close);
		        Close.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						d.dismiss();
					}
				});
		       
		        d.setCancelable(true);
		        d.show();
		        
			}
		});

		font.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent font = new Intent(MyWallpaperSettings.this,
						Fonts.class);
				startActivity(font);
				// Tries the interstitial and then finishes, so this screen is left just as on the
				// color picker path.
				loadAds();
				finish();

			}
		});
	}
	
	@Override
	public void onBackPressed() {
		// The default onBackPressed already finishes the activity; loadAds then tries to show an
		// interstitial that loaded earlier.
		super.onBackPressed();
		loadAds();
		finish();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Runs when this screen comes back to the foreground after being stopped, for example on
		// return from name entry, which gives another chance to show the interstitial.
		loadAds();
	}

	 /**
	  * Each call starts a new load and then shows the ad only if an earlier load has already
	  * finished; because loading is asynchronous, the ad this call requests can only be shown by a
	  * later call.
	  */
	 public void loadAds(){
			
			AdRequest adRequest1 = new AdRequest.Builder()
			.build();
	 
	
			interstitialAds.loadAd(adRequest1);
			if (interstitialAds.isLoaded()) {
				interstitialAds.show();
			}
		}

}
