/*
 * Lets the user type a name, stores it and its length through commanpref, then opens the settings
 * screen and closes itself. onCreate adds two banner ads in code to the mainLayout and mainLayout1
 * containers. It also prepares an interstitial, which loadAds tries to show on creation, after a
 * save, on restart and on back.
 */
package com.galrebex.myname;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class entername extends Activity {

	Context context;
	EditText nametext;
	Button save;
	InterstitialAd interstitialAds;
	

	public entername(){
		// The activity itself serves as the Context for commanpref; it is used only in the save
		// click, after the activity is attached.
		context = this;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		
		setContentView(R.layout.entername);
		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);
		
		AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(Global.bannerid);
		mAdView.setAdSize(AdSize.BANNER);
		RelativeLayout layout = (RelativeLayout) findViewById(R.id.mainLayout);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView,params);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		AdView mAdView1 = new AdView(this);
		mAdView1.setAdUnitId(Global.bannerid1);
		mAdView1.setAdSize(AdSize.BANNER);
		RelativeLayout layout1 = (RelativeLayout) findViewById(R.id.mainLayout1);
		LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout1.addView(mAdView1,params1);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mAdView1.loadAd(adRequest1);
		
		loadAds();

		nametext = (EditText) findViewById(R.id.entername);
		save = (Button) findViewById(R.id.save);
		save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Trimming first makes an all-space entry count as empty, and an entry such as "
				// Ann " is saved as Ann with a length of 3.
				String name = nametext.getText().toString().trim();
				if (name.isEmpty()) {
					Toast.makeText(getApplicationContext(),
							"Please Enter Name", Toast.LENGTH_SHORT).show();
				} else {
					commanpref.setName(context, name);
					commanpref.setnamelenght(context, name.length());
					// Starts a new settings screen and finishes this one, so back from the
					// settings screen does not return here.
					Intent setting = new Intent(entername.this,
							MyWallpaperSettings.class);
					startActivity(setting);
					finish();
					loadAds();
				}

			}
		});
	}
	
	 public void loadAds(){
			
			AdRequest adRequest1 = new AdRequest.Builder()
			.build();
	 
	
			// The load is asynchronous, so show only happens once a load from an earlier call has
			// completed.
			interstitialAds.loadAd(adRequest1);
			if (interstitialAds.isLoaded()) {
				interstitialAds.show();
			}
		}

	@Override
	protected void onRestart() {
		super.onRestart();
		loadAds();
	}
	
	@Override
	public void onBackPressed() {
		// The default onBackPressed finishes this screen, and any typed but unsaved name is
		// dropped.
		super.onBackPressed();
		loadAds();
	}
}
