/*
 * Robolectric tests for MyWallpaperSettings: its buttons must open the name, font and colour
 * screens, and each slider dialog must show a value derived from the stored setting and store one
 * derived from the bar position on release.
 */
package com.galrebex.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWallpaperSettingsTest {

	private MyWallpaperSettings activity = Robolectric.buildActivity(MyWallpaperSettings.class).setup().get();

	private String click(Activity screen, int button) {
		screen.findViewById(button).performClick();
		return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
	}

	/** Opens a dialog by its button and returns its bar. */
	private SeekBar open(int button) {
		activity.findViewById(button).performClick();
		// Every dialog checked here uses the same bar id, brightbar.
		return (SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.brightbar);
	}

	private void release(SeekBar bar, int position) {
		bar.setProgress(position);
		// Stands in for lifting the finger; stored values are checked only after
		// onStopTrackingTouch has run.
		shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
	}

	@Test
	public void buttonsOpenTheirScreens() {
		assertEquals(entername.class.getName(), click(activity, R.id.name));
		assertFalse(activity.isFinishing());
		assertEquals(Fonts.class.getName(), click(activity, R.id.font));
		// The font button finishes this screen but the name button does not, so the colour button
		// is clicked on a second activity.
		assertTrue(activity.isFinishing());
		MyWallpaperSettings other = Robolectric.buildActivity(MyWallpaperSettings.class).setup().get();
		assertEquals(ColorPickerActivity.class.getName(), click(other, R.id.color));
		assertTrue(other.isFinishing());
	}

	@Test
	public void sizeDialogShowsStoredLessNinetyAndStoresPositionPlusNinety() {
		commanpref.setsize(activity, 120);
		SeekBar bar = open(R.id.size);
		// A stored 120 shows as 120 − 90 = 30; position 40 stores 40 + 90 = 130.
		assertEquals(30, bar.getProgress());
		release(bar, 40);
		assertEquals(130, commanpref.getsize(activity));
	}

	@Test
	public void blurDialogShowsStoredTimesTenAndStoresATenthNeverBelowOne() {
		SeekBar bar = open(R.id.neon);
		// Position 35 stores 35 / 10 = 3; position 5 would give 0 and is raised to 1.
		assertEquals(60, bar.getProgress());
		release(bar, 35);
		assertEquals(3, commanpref.getblur(activity));
		release(bar, 5);
		assertEquals(1, commanpref.getblur(activity));
	}

	@Test
	public void speedDialogStoresPositionAndBandDelay() {
		SeekBar bar = open(R.id.neonspeed);
		// Each pair is a bar position and the delay it must store, falling from 1000 at 10 to 100
		// at 100, though 11 gives 495 and 21 gives 546.
		int[][] positionAndSpeed = { { 10, 1000 }, { 11, 495 }, { 21, 546 }, { 31, 527 }, { 41, 492 },
				{ 51, 408 }, { 61, 305 }, { 71, 213 }, { 81, 162 }, { 100, 100 } };
		for (int[] pair : positionAndSpeed) {
			release(bar, pair[0]);
			assertEquals(pair[0], commanpref.getprogress(activity));
			assertEquals(pair[1], commanpref.getneonspeed(activity));
		}
	}

	@Test
	public void speedDialogShowsATenthOfProgressOnlyWhileProgressIsTheDefault() {
		assertEquals(50, open(R.id.neonspeed).getProgress());
		Dialog first = ShadowDialog.getLatestDialog();
		first.findViewById(R.id.close).performClick();
		assertFalse(first.isShowing());
		commanpref.setprogress(activity, 70);
		commanpref.setneonspeed(activity, 350);
		assertEquals(70, open(R.id.neonspeed).getProgress());
		assertEquals("70/100", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtPercentage)).getText().toString());
	}
}
