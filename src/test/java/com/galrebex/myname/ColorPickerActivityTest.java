/*
 * Robolectric tests for ColorPickerActivity that touch its picker, press its buttons and back key,
 * then check what commanpref holds and which screen opens next. Native graphics mode lets the
 * picker be drawn into a real bitmap so its pixels can be read.
 */
package com.galrebex.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorPickerActivityTest {

	/**
	 * JUnit builds a new instance for each test method, so every test gets a freshly set-up
	 * activity.
	 */
	private ColorPickerActivity activity = Robolectric.buildActivity(ColorPickerActivity.class).setup().get();

	private String opened() {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void buttonStoresTheColourUnderTheFingerAndRandomOne() {
		View picker = activity.findViewById(R.id.colorPicker);
		// The touch is placed a fifth of the way across and a quarter of the way down the picker.
		int x = picker.getWidth() / 5, y = picker.getHeight() / 4;
		picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		Bitmap shown = Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888);
		picker.draw(new Canvas(shown));
		int colour = shown.getPixel(x, y);
		// The pixel under the finger must no longer be the starting green, and the bottom row must
		// show that same colour.
		assertNotEquals(Color.GREEN, colour);
		assertEquals(colour, shown.getPixel(x, picker.getHeight() - 1));

		activity.findViewById(R.id.button).performClick();
		assertEquals(Color.rgb(commanpref.getrcolor(activity), commanpref.getgcolor(activity),
				commanpref.getbcolor(activity)), colour);
		// The button stores 1 in the random setting, while the random button below stores 0.
		assertEquals(1, commanpref.getrandom(activity));
		assertEquals(MyWallpaperSettings.class.getName(), opened());
	}

	@Test
	public void randomStoresZeroAndBackOpensSettings() {
		commanpref.setrandom(activity, 1);
		activity.findViewById(R.id.random).performClick();
		assertEquals(0, commanpref.getrandom(activity));
		assertEquals(MyWallpaperSettings.class.getName(), opened());
		// Back must lead to the same settings screen as the random button.
		activity.onBackPressed();
		assertEquals(MyWallpaperSettings.class.getName(), opened());
	}
}
