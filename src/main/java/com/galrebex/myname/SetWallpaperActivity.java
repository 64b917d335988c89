/*
 * Opens the system live-wallpaper chooser with MyWallpaperService preselected as soon as it is
 * created, then closes.
 */
package com.galrebex.myname;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands the system the live-wallpaper chooser for MyWallpaperService, then closes.
 */
public class SetWallpaperActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
		intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
				new ComponentName(this, MyWallpaperService.class));
		startActivity(intent);
		// Finishing right after starting the chooser keeps this empty screen from showing again
		// when the chooser is closed.
		finish();
	}
}
