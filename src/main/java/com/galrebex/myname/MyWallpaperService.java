/*
 * Draws a name as a live wallpaper, centred on a black background, with a blurred glow stroke
 * behind the sharp text. The engine's handler posts a runnable that calls draw. draw reads every
 * setting from commanpref on each frame, so a changed setting shows on the next frame. It then
 * reposts itself after getneonspeed milliseconds for as long as visible is true. Visibility and
 * surface callbacks start or cancel the pending runnable and record the surface size used to
 * centre the text, while the neon value in commanpref is state that draw flips between frames.
 */
package com.galrebex.myname;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.util.Random;

/**
 * The system asks this service for an engine for each wallpaper instance it shows, and all drawing
 * is done by the inner engine class.
 */
public class MyWallpaperService extends WallpaperService {

	/**
	 * The service itself is the Context handed to every commanpref read and write, and to nothing
	 * else.
	 */
	Context mContext = this;

	@Override
	public Engine onCreateEngine() {
		// Each call returns a fresh engine with its own handler, surface size and visibility flag,
		// so two previews do not share a draw loop.
		return new MyWallpaperEngine();
	}
	
	/**
	 * Owns the frame loop: the handler posts drawRunner, drawRunner calls draw, and draw reposts
	 * drawRunner until visible is false.
	 */
	private class MyWallpaperEngine extends Engine {
		/**
		 * A Handler built with no arguments uses the looper of the thread that constructs the
		 * engine, so every draw runs on that thread.
		 */
		private final Handler handler = new Handler();
		private Paint paint = new Paint();
		private int height, width;
		/**
		 * Starts true so the first frame posted from the constructor reschedules itself even
		 * before any visibility callback arrives.
		 */
		private boolean visible = true;
		
		public MyWallpaperEngine() {
			paint.setAntiAlias(true);
			paint.setFilterBitmap(true);
			paint.setDither(true);
			paint.setColor(Color.WHITE);
			paint.setTextSize(50);
			paint.setStyle(Paint.Style.FILL);
			// Starts the loop at once. If no surface exists yet, lockCanvas yields null and
			// nothing is drawn, but draw still reposts while visible is true.
			handler.post(drawRunner);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			this.visible = visible;
			// Becoming visible posts a frame immediately. Hiding removes any pending frame, and
			// the false flag stops a frame already running from reposting.
			if (visible) {
				handler.post(drawRunner);
			} else {
				handler.removeCallbacks(drawRunner);
			}
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			super.onSurfaceDestroyed(holder);
			// Clearing the flag before removing callbacks means that a draw already in progress
			// skips its postDelayed, so no frame targets the destroyed surface.
			visible = false;
			handler.removeCallbacks(drawRunner);
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format,
				int width, int height) {
			// These sizes set the centre point used by draw. They stay 0 until the first surface
			// change.
			this.width = width;
			this.height = height;
			super.onSurfaceChanged(holder, format, width, height);
		}
		
		/**
		 * Built once per engine so that removeCallbacks can match the same instance that was
		 * posted.
		 */
		private final Runnable drawRunner = new Runnable() {

			@Override
			public void run() {
				draw();
			}
		};
		/**
		 * Locks the canvas, clears it to black, and reads colour, size, font, blur and length
		 * settings. It builds a text paint and a blurred stroke copy, draws the name at the
		 * centre, posts the frame, and then schedules the next call.
		 */
		private void draw() {
			SurfaceHolder holder = getSurfaceHolder();
			Canvas canvas = null;
			try {
				// lockCanvas can return null, for example when the surface is gone. The whole
				// frame is then skipped, but the reschedule below still runs.
				canvas = holder.lockCanvas();
				if (canvas != null) {
					
					// All values are reread on every frame rather than cached, so a setting
					// changed elsewhere takes effect within one frame delay.
					String name = commanpref.getName(mContext);
					canvas.drawColor(Color.BLACK);
					int R = commanpref.getrcolor(mContext);
					int G = commanpref.getgcolor(mContext);
					int B = commanpref.getbcolor(mContext);
					int S = commanpref.getsize(mContext);
					String f = commanpref.getfont(mContext);
					int BLUR = commanpref.getblur(mContext);
					int ran = commanpref.getrandom(mContext);
					Random rnd = new Random();
					int namelenght = commanpref.getnamelenght(mContext);
					int fontposition = commanpref.getfontposition(mContext);
					// The font file name from preferences is resolved under the assets fonts
					// folder and loaded again on every frame.
					Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/" + f);
					Paint mPaint = new Paint();
					Paint mTextBlurPaint = new Paint();
					mPaint.setAntiAlias(true);
					
					// Only ran equal to 1 uses the stored R, G and B. Every other value picks a
					// new opaque random colour on each frame, so the colour changes at the frame
					// rate.
					if (ran == 0) {
						mPaint.setARGB(255, rnd.nextInt(256),
								rnd.nextInt(256), rnd.nextInt(256));
					}else if(ran == 1){
						mPaint.setColor(Color.rgb(R, G, B));
					} else {
						mPaint.setARGB(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));
					}
					// namelenght picks a row of factors and fontposition picks the factor within
					// it. For the same fontposition the factor shrinks as namelenght grows, for
					// example 0.85 at 1 down to 0.24 at 10 for position 0. The product is then
					// converted to pixels by display density.
					switch (namelenght) {
					case 1:
						switch (fontposition) {
						case 0:
							// Worked example: S = 50 on a density 1.5 screen gives 50 × 0.85 =
							// 42.5, then 42.5 × 1.5 = 63.75, which is truncated to a text size of
							// 63.
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.85)));
							break;

						case 1:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.9)));
							break;
							
						case 2:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.8)));
							break;
							
						case 3:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.85)));
							break;
							
						case 4:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.75)));
							break;
							
						case 5:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.85)));
							break;
							
						case 6:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.85)));
							break;
							
						case 7:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.72)));
							break;
							
						case 8:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.72)));
							break;
							
						case 9:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.85)));
							break;
							
						// In every row, a fontposition outside 0 to 9 uses S directly as the text
						// size, with no factor and no density scaling.
						default:
							mPaint.setTextSize(S);
							break;
						}
						break;
						
					case 2:
						switch (fontposition) {
						case 0:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.55)));
							break;

						case 1:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.62)));
							break;
							
						case 2:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.5)));
							break;
							
						case 3:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.58)));
							break;
							
						case 4:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.45)));
							break;
							
						case 5:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.57)));
							break;
							
						case 6:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.55)));
							break;
							
						case 7:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.43)));
							break;
							
						case 8:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.53)));
							break;
							
						case 9:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.57)));
							break;
							
						default:
							mPaint.setTextSize(S);
							break;
						}
						break;
						
					case 3:
						switch (fontposition) {
						case 0:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.45)));
							break;

						case 1:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.55)));
							break;
							
						case 2:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.42)));
							break;
							
						case 3:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.5)));
							break;
							
						case 4:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.37)));
							break;
							
						case 5:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.50)));
							break;
							
						case 6:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.46)));
							break;
							
						case 7:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.36)));
							break;
							
						case 8:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.46)));
							break;
							
						case 9:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.50)));
							break;
							
						default:
							mPaint.setTextSize(S);
							break;
						}
						break;
						
					case 4:
						switch (fontposition) {
						case 0:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.42)));
							break;

						case 1:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.50)));
							break;
							
						case 2:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.38)));
							break;
							
						case 3:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.45)));
							break;
							
						case 4:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.31)));
							break;
							
						case 5:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.45)));
							break;
							
						case 6:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.42)));
							break;
							
						case 7:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.30)));
							break;
							
						case 8:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.40)));
							break;
							
						case 9:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.44)));
							break;
							
						default:
							mPaint.setTextSize(S);
							break;
						}
						break;
						
					case 5:
						switch (fontposition) {
						case 0:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.38)));
							break;

						case 1:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.45)));
							break;
							
						case 2:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.34)));
							break;
							
						case 3:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.40)));
							break;
							
						case 4:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.27)));
							break;
							
						case 5:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.40)));
							break;
							
						case 6:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.36)));
							break;
							
						case 7:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.28)));
							break;
							
						case 8:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.35)));
							break;
							
						case 9:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.40)));
							break;
							
						default:
							mPaint.setTextSize(S);
							break;
						}
						break;
						
					case 6:
						switch (fontposition) {
						case 0:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.35)));
							break;

						case 1:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.42)));
							break;
							
						case 2:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.31)));
							break;
							
						case 3:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.37)));
							break;
							
						case 4:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.25)));
							break;
							
						case 5:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.37)));
							break;
							
						case 6:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.32)));
							break;
							
						case 7:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.26)));
							break;
							
						case 8:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.33)));
							break;
							
						case 9:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.38)));
							break;
							
						default:
							mPaint.setTextSize(S);
							break;
						}
						break;
						
					case 7:
						switch (fontposition) {
						case 0:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.31)));
							break;

						case 1:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.37)));
							break;
							
						case 2:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.28)));
							break;
							
						case 3:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.32)));
							break;
							
						case 4:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.23)));
							break;
							
						case 5:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.33)));
							break;
							
						case 6:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.29)));
							break;
							
						case 7:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.24)));
							break;
							
						case 8:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.31)));
							break;
							
						case 9:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.35)));
							break;
							
						default:
							mPaint.setTextSize(S);
							break;
						}
						break;
						
					case 8:
						switch (fontposition) {
						case 0:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.29)));
							break;

						case 1:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.32)));
							break;
							
						case 2:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.26)));
							break;
							
						case 3:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.31)));
							break;
							
						case 4:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.21)));
							break;
							
						case 5:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.29)));
							break;
							
						case 6:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.26)));
							break;
							
						case 7:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.21)));
							break;
							
						case 8:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.28)));
							break;
							
						case 9:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.31)));
							break;
							
						default:
							mPaint.setTextSize(S);
							break;
						}
						break;
						
					case 9:
						switch (fontposition) {
						case 0:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.26)));
							break;

						case 1:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.30)));
							break;
							
						case 2:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.24)));
							break;
							
						case 3:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.26)));
							break;
							
						case 4:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.19)));
							break;
							
						case 5:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.25)));
							break;
							
						case 6:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.24)));
							break;
							
						case 7:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.20)));
							break;
							
						case 8:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.24)));
							break;
							
						case 9:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.27)));
							break;
							
						default:
							mPaint.setTextSize(S);
							break;
						}
						break;
						
					case 10:
						switch (fontposition) {
						case 0:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.24)));
							break;

						case 1:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.30)));
							break;
							
						case 2:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.22)));
							break;
							
						case 3:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.24)));
							break;
							
						case 4:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.17)));
							break;
							
						case 5:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.24)));
							break;
							
						case 6:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.22)));
							break;
							
						case 7:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.17)));
							break;
							
						case 8:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.22)));
							break;
							
						case 9:
							mPaint.setTextSize(getScaledTextSize((float) (S * 0.25)));
							break;
							
						default:
							mPaint.setTextSize(S);
							break;
						}
						break;

					// A namelenght outside 1 to 10 uses these factors, but unlike the numbered
					// rows it does not pass the result through getScaledTextSize, so the size is
					// not multiplied by density.
					default:
						switch (fontposition) {
						case 0:
							mPaint.setTextSize((float) (S * 0.45));
							break;

						case 1:
							mPaint.setTextSize((float) (S * 0.58));
							break;
							
						case 2:
							mPaint.setTextSize((float) (S * 0.41));
							break;
							
						case 3:
							mPaint.setTextSize((float) (S * 0.48));
							break;
							
						case 4:
							mPaint.setTextSize((float) (S * 0.30));
							break;
							
						case 5:
							mPaint.setTextSize((float) (S * 0.45));
							break;
							
						case 6:
							mPaint.setTextSize((float) (S * 0.40));
							break;
							
						case 7:
							mPaint.setTextSize((float) (S * 0.3));
							break;
							
						case 8:
							mPaint.setTextSize((float) (S * 0.42));
							break;
							
						case 9:
							mPaint.setTextSize((float) (S * 0.5));
							break;
							
						default:
							mPaint.setTextSize(S);
							break;
						}
						break;
					}
					// The width of 2 matters only for the stroke copy made below, because this
					// paint keeps its default fill style.
					mPaint.setStrokeWidth(2);
					mPaint.setTextAlign(Paint.Align.CENTER);
					// Alignment and typeface are set before the copy so that glow and text share
					// the same font, size, colour and horizontal centring.
					mPaint.setTypeface(tf);
					
					// set copies every attribute of mPaint at this moment. Later changes to mPaint
					// would not reach the glow paint.
					mTextBlurPaint.set(mPaint);
					mTextBlurPaint.setTextAlign(Paint.Align.CENTER);
					// The stroke style draws only the outline of each glyph, so the blur spreads
					// from the letter edges into a halo.
					mTextBlurPaint.setStyle(Paint.Style.STROKE);
					mTextBlurPaint.setStrokeJoin(Paint.Join.ROUND);
					mTextBlurPaint.setStrokeCap(Paint.Cap.ROUND);
					// BLUR is the blur radius. NORMAL blurs both inside and outside the stroke
					// edge.
					mTextBlurPaint.setMaskFilter(new BlurMaskFilter(BLUR,
							BlurMaskFilter.Blur.NORMAL));
					
					// save and the matching restore keep the translation from leaking to anything
					// drawn on this canvas later.
					canvas.save();
					// Integer halves of the surface size, for example 1080 × 1920 gives an origin
					// at (540, 960). With CENTER alignment, x = 0 centres the text horizontally,
					// and y = 0 places its baseline, not its middle, on the centre line.
					canvas.translate(width / 2 ,  height / 2);
					
					// neon state 0/1 toggles each frame so the glow flickers; any other value keeps it on
				    if(commanpref.getneon(mContext) == 0){
				    	// Each of the four passes adds to the same blurred halo, so repeating the
				    	// call makes the glow denser than a single pass would.
				    	canvas.drawText(name, 0, 0, mTextBlurPaint);
					    canvas.drawText(name, 0, 0, mTextBlurPaint);
					    canvas.drawText(name, 0, 0, mTextBlurPaint);
					    canvas.drawText(name, 0, 0, mTextBlurPaint);
					    commanpref.setneon(mContext, 1);
				    }else if(commanpref.getneon(mContext) == 1){
				    	// In this state the frame shows only the sharp text drawn below, which
				    	// produces the dark half of the flicker.
				    	commanpref.setneon(mContext, 0);
				    }else{
				    	canvas.drawText(name, 0, 0, mTextBlurPaint);
					    canvas.drawText(name, 0, 0, mTextBlurPaint);
					    canvas.drawText(name, 0, 0, mTextBlurPaint);
					    canvas.drawText(name, 0, 0, mTextBlurPaint);
				    }

				    // Drawn last in every neon state so the solid text always lies on top of any
				    // glow.
				    canvas.drawText(name, 0, 0, mPaint);
					
					canvas.restore();
				}
				
			} finally {
				// The canvas is posted whenever it was locked, even if a settings read or draw
				// call throws, so the surface is not left locked.
				if (canvas != null)
					holder.unlockCanvasAndPost(canvas);
			}
			// Removing first leaves at most one pending frame. Without it, a frame posted by
			// onVisibilityChanged could run alongside this one and double the frame rate.
			handler.removeCallbacks(drawRunner);
			if (visible) {
				// getneonspeed is the delay in milliseconds between frames, and so it sets both
				// the flicker rate and how often a random colour changes.
				handler.postDelayed(drawRunner, commanpref.getneonspeed(mContext) );
			}
		}
		
		/**
		 * Turns a size in density-independent units into pixels by multiplying by the display
		 * density, then truncates toward zero, for example 20 × 2.0 = 40.
		 */
		private int getScaledTextSize(float input) {
		    float scale = getResources().getDisplayMetrics().density;
		    return (int) (input * scale);
		}
		
	}

}
