package com.galrebex.myname;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a band of hues across its width over a strip showing the current pick; touching the band
 * picks the hue under the finger.
 */
public class ColorPicker extends View {

	private Paint paint = new Paint();
	private int color = Color.GREEN;

	public ColorPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public int getColor() {
		return color;
	}

	// The band takes the top three quarters of the view, the current pick the rest.
	private int bandHeight() {
		return getHeight() * 3 / 4;
	}

	private int colorAt(float x) {
		// The hue runs from 0 at the left edge to just under 360 at the right, at full saturation
		// and brightness. For example, a fifth of the way across gives hue 72.
		return Color.HSVToColor(new float[] { 360f * x / getWidth(), 1f, 1f });
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Each column is drawn as a one-pixel-wide rectangle in the hue for that column.
		for (int x = 0; x < getWidth(); x++) {
			paint.setColor(colorAt(x));
			canvas.drawRect(x, 0, x + 1, bandHeight(), paint);
		}
		paint.setColor(color);
		canvas.drawRect(0, bandHeight(), getWidth(), getHeight(), paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getY() < bandHeight()) {
			color = colorAt(event.getX());
			invalidate();
		}
		// Touches in the lower strip change nothing but are still consumed, so the view keeps
		// getting the rest of the gesture.
		return true;
	}
}
