/*
 * Launches the package's launcher activity under Robolectric and prints the text and hints of its
 * views, then runs the wallpaper engine once and saves its frame as target/wallpaper.png. The
 * engine helper, shared with MyWallpaperServiceTest, backs MyWallpaperService's engine with a
 * bitmap surface.
 */
package com.galrebex.myname;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.internal.view.BaseSurfaceHolder;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: does what the launcher and the wallpaper host would do. Run with
 * mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The class comes from the manifest's launcher entry, not a fixed name.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		System.out.println("Launcher activity: " + launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		print(activity.getWindow().getDecorView());

		Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		engine(frame);
		// Runs every task due now, drawing the first posted frame before the bitmap is saved.
		shadowOf(Looper.getMainLooper()).idle();
		try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Wallpaper of \"" + commanpref.getName(context) + "\" drawn to target/wallpaper.png");
	}

	/**
	 * Creates MyWallpaperService's engine and gives it a surface that draws into frame, as the
	 * wallpaper host would. Its first frame is posted; idling the main looper draws it.
	 */
	static WallpaperService.Engine engine(final Bitmap frame) {
		WallpaperService.Engine engine = Robolectric.setupService(MyWallpaperService.class).onCreateEngine();
		// mDrawingAllowed is a private engine field, so it is set through reflection.
		ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
		((BaseSurfaceHolder) engine.getSurfaceHolder()).mSurface = new Surface() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				// Each lock returns a new Canvas over the same bitmap, so every frame paints over
				// the last and posting needs no work.
				return new Canvas(frame);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
			}
		};
		// Reporting the bitmap's size makes the engine lay out for 480 × 800.
		engine.onSurfaceChanged(engine.getSurfaceHolder(), 0, frame.getWidth(), frame.getHeight());
		return engine;
	}

	/**
	 * Walks the view tree depth first, printing each TextView, including buttons and edit fields,
	 * with its text and any hint.
	 */
	private static void print(View view) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			System.out.println(view.getClass().getSimpleName() + ": " + text.getText()
					+ (text.getHint() != null ? " (hint: " + text.getHint() + ")" : ""));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
