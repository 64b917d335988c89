/*
 * Robolectric tests for the Fonts list and SetWallpaperActivity. Clicking any of the ten rows must
 * store its position and font file, the row must be drawn in that font, and each click opens
 * SetWallpaperActivity, which itself asks the system for the live-wallpaper chooser.
 */
package com.galrebex.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontsTest {

	@Test
	public void eachRowStoresItsFontAndOpensSetWallpaper() {
		Fonts activity = Robolectric.buildActivity(Fonts.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.listView1);
		assertEquals(10, list.getAdapter().getCount());
		for (int i = 0; i < 10; i++) {
			// Passing no recycled view makes the adapter build the row as the list would show it.
			TextView row = (TextView) list.getAdapter().getView(i, null, list);
			list.performItemClick(row, i, i);
			assertEquals(i, commanpref.getfontposition(activity));
			// The shadow reports the asset path the typeface was loaded from, which must be the
			// stored file under fonts/.
			assertEquals("fonts/" + commanpref.getfont(activity),
					shadowOf(row.getTypeface()).getFontDescription().getFamilyName());
			// getNextStartedActivity removes the intent it returns, so every click must start its
			// own SetWallpaperActivity.
			assertEquals(SetWallpaperActivity.class.getName(),
					shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		}
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOpensSettings() {
		Fonts activity = Robolectric.buildActivity(Fonts.class).setup().get();
		activity.onBackPressed();
		assertEquals(MyWallpaperSettings.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void setWallpaperAsksForTheLiveWallpaperChooser() {
		SetWallpaperActivity activity = Robolectric.buildActivity(SetWallpaperActivity.class).setup().get();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
		assertEquals(new ComponentName(activity, MyWallpaperService.class),
				chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertTrue(activity.isFinishing());
	}
}
