/*
 * Robolectric tests for the entername screen: each one types a name, presses save, and checks the
 * stored name and length, the toast and the next screen.
 */
package com.galrebex.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EnternameTest {

	/**
	 * Builds a fresh activity, fills the name field and clicks save, returning the activity so its
	 * shadow and stored preferences can be checked.
	 */
	private entername save(String text) {
		entername activity = Robolectric.buildActivity(entername.class).setup().get();
		((EditText) activity.findViewById(R.id.entername)).setText(text);
		activity.findViewById(R.id.save).performClick();
		return activity;
	}

	@Test
	public void savesTrimmedNameAndItsLengthThenOpensSettings() {
		entername activity = save("  Ann  ");
		assertEquals("Ann", commanpref.getName(activity));
		// The length is taken from the trimmed text: "  Ann  " gives 3, not 7.
		assertEquals(3, commanpref.getnamelenght(activity));
		assertEquals(MyWallpaperSettings.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void refusesNameOfOnlySpaces() {
		entername activity = save("   ");
		assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
		// A refused name leaves the stored name at "NAME".
		assertEquals("NAME", commanpref.getName(activity));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
