/*
 * Robolectric tests that run MyWallpaperService's engine against a 480 × 800 bitmap through
 * Start.engine. Settings are written through commanpref before the engine starts, and the main
 * looper is advanced by hand to step through posted frames. textColour and lit reduce a frame to
 * its most common non-black colour and the box around all non-black pixels.
 */
package com.galrebex.myname;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyWallpaperServiceTest {

	private Context context = RuntimeEnvironment.getApplication();
	private Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

	/**
	 * Runs the main-looper tasks due within millis of simulated time; idle(0) runs only what is
	 * due now, such as the first frame.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The colour of most lit pixels: the filled text. */
	private int textColour() {
		Map<Integer, Integer> counts = new HashMap<>();
		int best = Color.BLACK;
		for (int x = 0; x < frame.getWidth(); x++) {
			for (int y = 0; y < frame.getHeight(); y++) {
				int pixel = frame.getPixel(x, y);
				// merge returns the updated count, so best changes only when a colour strictly
				// outnumbers the current leader; an all-black frame returns Color.BLACK.
				if (pixel != Color.BLACK && counts.merge(pixel, 1, Integer::sum) > counts.getOrDefault(best, 0)) {
					best = pixel;
				}
			}
		}
		return best;
	}

	/** The box around the lit pixels. */
	private Rect lit() {
		Rect box = new Rect();
		for (int x = 0; x < frame.getWidth(); x++) {
			for (int y = 0; y < frame.getHeight(); y++) {
				if (frame.getPixel(x, y) != Color.BLACK) {
					// Starting from an empty Rect, union grows the box over each lit pixel; an
					// all-black frame leaves it empty.
					box.union(x, y, x + 1, y + 1);
				}
			}
		}
		return box;
	}

	@Test
	public void drawsStoredNameCentredInStoredColour() {
		commanpref.setName(context, "Ann");
		commanpref.setnamelenght(context, 3);
		commanpref.setrandom(context, 1);
		commanpref.setrcolor(context, 255);
		commanpref.setgcolor(context, 128);
		Start.engine(frame);
		idle(0);
		assertEquals(Color.rgb(255, 128, 0), textColour());
		Rect box = lit();
		// The box must be centred on x = 240 within 4 pixels, with its bottom between 390 and 420.
		assertEquals(240, box.centerX(), 4);
		assertTrue(box.top < 400 && box.bottom > 390 && box.bottom < 420);
	}

	@Test
	public void randomColoursChangeEachFrame() {
		Start.engine(frame);
		idle(0);
		int first = textColour();
		idle(500);
		assertNotEquals(first, textColour());
		assertNotEquals(Color.GREEN, first);
	}

	@Test
	public void glowAlternatesEachFrameAfterTheStoredDelay() {
		commanpref.setneonspeed(context, 300);
		Start.engine(frame);
		idle(0);
		assertEquals(1, commanpref.getneon(context));
		Rect glowing = lit();
		// With a 300 ms delay the flag stays 1 after 150 and 299 ms and turns 0 at exactly 300.
		idle(150);
		assertEquals(1, commanpref.getneon(context));
		idle(149);
		assertEquals(1, commanpref.getneon(context));
		idle(1);
		assertEquals(0, commanpref.getneon(context));
		// The plain text fits inside the glowing box and is strictly smaller.
		assertTrue(glowing.contains(lit()) && !lit().contains(glowing));
	}

	private float drawnTextSize(String name, int fontposition) {
		commanpref.setName(context, name);
		commanpref.setnamelenght(context, name.length());
		commanpref.setfontposition(context, fontposition);
		commanpref.setsize(context, 100);
		commanpref.setneon(context, 1);
		Start.engine(frame);
		idle(0);
		Paint paint = new Paint();
		paint.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + commanpref.getfont(context)));
		paint.setTextSize(100);
		Rect bounds = new Rect();
		paint.getTextBounds(name, 0, name.length(), bounds);
		// Scales a 100 px reference height to the size drawn: for example, a lit height 1.24 times
		// the reference gives 124.
		return 100f * lit().height() / bounds.height();
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void textSizeFollowsNameLengthAndFontPosition() {
		// Expected: 2 × 100 × 0.62 = 124 for two letters at position 1, and 100 × 0.45 = 45 for
		// eleven at position 0, each within 3.
		assertEquals(2 * 100 * 0.62, drawnTextSize("AB", 1), 3);
		assertEquals(100 * 0.45, drawnTextSize("ABCDEFGHIJK", 0), 3);
	}

	@Test
	public void hidingOrDestroyingTheSurfaceStopsRedraws() {
		WallpaperService.Engine engine = Start.engine(frame);
		idle(0);
		engine.onVisibilityChanged(false);
		idle(5000);
		// No frame runs while hidden, so the flag stays 1; showing again draws at once and flips
		// it.
		assertEquals(1, commanpref.getneon(context));
		engine.onVisibilityChanged(true);
		idle(0);
		assertEquals(0, commanpref.getneon(context));
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
		idle(5000);
		assertEquals(0, commanpref.getneon(context));
	}
}
