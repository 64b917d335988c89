/*
 * A list of ten font previews, each row showing the same label in a different bundled font, which
 * records the chosen font for the wallpaper screen. The list index links the two halves. getView
 * loads the typeface for row N from "fonts/" plus a file name. The item click handler passes that
 * same index and the same file name to commanpref, then opens SetWallpaperActivity and finishes.
 * Both index-to-file mappings must stay in the same order when a font is added or moved. Ads
 * follow the color picker's pattern: a banner and an interstitial attempt on create, restart and
 * back.
 */
package com.galrebex.myname;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Fonts extends Activity {
	/**
	 * The array length sets the row count through getCount. Only positions 0 to 9 have a font and
	 * a click action, so an eleventh entry would show in the default typeface and do nothing when
	 * tapped.
	 */
	String[] stockArr = { "Your Name", "Your Name", "Your Name", "Your Name",
			"Your Name", "Your Name", "Your Name", "Your Name", "Your Name",
			"Your Name" };
	ListView l1;
	/**
	 * Field initializer referring to the activity itself; it is passed to commanpref in the click
	 * handler.
	 */
	Context mContext = this;
	InterstitialAd interstitialAds;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.font);

		interstitialAds = new InterstitialAd(this);
		interstitialAds.setAdUnitId(Global.interid);

		final AdView mAdView = new AdView(this);
		mAdView.setAdUnitId(Global.bannerid);
		/*----------- Set the ad size  ---------------*/
		mAdView.setAdSize(AdSize.BANNER);
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);

		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mainLayout.addView(mAdView, adParams);

		final AdRequest adRequest2 = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest2);

		loadAds();

		l1 = (ListView) findViewById(R.id.listView1);
		// The adapter receives stockArr, so the rows follow that array's order.
		l1.setAdapter(new dataListAdapter(Fonts.this, stockArr));
		l1.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, final View view,
					int position, long id) {
				// Separate ifs, but only one can match because position is a single value; a
				// position above 9 falls through with no effect. For example, tapping the third
				// row gives position 2, which stores 2 and "BLESD___.otf".
				if (position == 0) {
					commanpref.setfontposition(mContext, position);
					commanpref
							.setfont(mContext, "timeburner_regular.ttf");
					// Finishing after startActivity removes this list from the back stack once a
					// font is chosen.
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
				}
				if (position == 1) {
					commanpref.setfontposition(mContext, position);
					commanpref
							.setfont(mContext, "[Jen Luvs Ben] (4ever).ttf");
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
				}
				if (position == 2) {
					commanpref.setfontposition(mContext, position);
					commanpref.setfont(mContext, "BLESD___.otf");
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
				}
				if (position == 3) {
					commanpref.setfontposition(mContext, position);
					commanpref.setfont(mContext, "budmo jiggler.ttf");
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
				}
				if (position == 4) {
					commanpref.setfontposition(mContext, position);
					commanpref.setfont(mContext, "CARIB___.otf");
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
				}
				if (position == 5) {
					commanpref.setfontposition(mContext, position);
					commanpref.setfont(mContext, "Love & Trust (Hearted).ttf");
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
				}
				if (position == 6) {
					commanpref.setfontposition(mContext, position);
					commanpref.setfont(mContext, "Mickey Ears.ttf");
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
				}
				if (position == 7) {
					commanpref.setfontposition(mContext, position);
					commanpref.setfont(mContext, "Parisienne-Regular.ttf");
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
				}
				if (position == 8) {
					commanpref.setfontposition(mContext, position);
					commanpref.setfont(mContext, "RAPSCALL.TTF");
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();

				}
				if (position == 9) {
					commanpref.setfontposition(mContext, position);
					commanpref.setfont(mContext, "Smell The Roses.ttf");
					Intent i = new Intent(Fonts.this, SetWallpaperActivity.class);
					startActivity(i);
					finish();
				}
			}
		});
	}

	/**
	 * A non-static inner class, so getView uses the enclosing activity's getLayoutInflater and
	 * getAssets rather than its own context field.
	 */
	public class dataListAdapter extends BaseAdapter {
		Context context = null;
		String[] submain = null;

		/**
		 * With this constructor submain stays null, and getCount reads submain.length.
		 */
		public dataListAdapter() {
		}

		public dataListAdapter(Context ctx, String[] text) {
			context = ctx;
			submain = text;
		}

		public int getCount() {
			return submain.length;
		}

		/**
		 * Returns null for every position; the click handler works from the position alone.
		 */
		public Object getItem(int position) {
			return null;
		}

		/**
		 * The row id is simply its index.
		 */
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each call inflates a new row, ignores convertView, and loads the typeface from assets
		 * again.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = getLayoutInflater();
			View row = inflater.inflate(R.layout.list_items, parent, false);
			TextView title = (TextView) row.findViewById(R.id.textView1);
			title.setText(submain[position]);
			// This position-to-file table must match the click handler's table entry for entry,
			// with the "fonts/" prefix added here.
			if (position == 0) {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/timeburner_regular.ttf");
				title.setTypeface(tf);
			}
			if (position == 1) {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/[Jen Luvs Ben] (4ever).ttf");
				title.setTypeface(tf);
			}
			if (position == 2) {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/BLESD___.otf");
				title.setTypeface(tf);
			}
			if (position == 3) {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/budmo jiggler.ttf");
				title.setTypeface(tf);
			}
			if (position == 4) {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/CARIB___.otf");
				title.setTypeface(tf);
			}
			if (position == 5) {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/Love & Trust (Hearted).ttf");
				title.setTypeface(tf);
			}
			if (position == 6) {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/Mickey Ears.ttf");
				title.setTypeface(tf);
			}
			if (position == 7) {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/Parisienne-Regular.ttf");
				title.setTypeface(tf);
			}
			if (position == 8) {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/RAPSCALL.TTF");
				title.setTypeface(tf);
			}
			if (position == 9) {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/Smell The Roses.ttf");
				title.setTypeface(tf);
			}
			return row;
		}
	}

	/**
	 * super.onBackPressed runs first, and then MyWallpaperSettings is opened, so back leads to the
	 * settings screen.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent startIntent = new Intent(this, MyWallpaperSettings.class);
		startActivity(startIntent);
		loadAds();
	}

	
	/**
	 * Builds a fresh request each call and shows the interstitial only if isLoaded reports true at
	 * that moment.
	 */
	public void loadAds() {
		final AdRequest adRequest1 = new AdRequest.Builder().build();

		interstitialAds.loadAd(adRequest1);

		if (interstitialAds.isLoaded()) {
			interstitialAds.show();
		}
	}
	
	/**
	 * Runs when the activity returns from being stopped, so coming back to this screen triggers
	 * another interstitial attempt.
	 */
	@Override
	protected void onRestart() {

		super.onRestart();
		loadAds();
	}

}
