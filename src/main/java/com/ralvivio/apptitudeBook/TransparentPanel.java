/*
 * Paints its panel in dispatchDraw, so the shape follows the measured size on every redraw and
 * sits under the child views.
 */
package com.ralvivio.apptitudeBook;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * LinearLayout that paints a see-through rounded panel with a light border behind its children.
 */
public class TransparentPanel extends LinearLayout {

	private Paint innerPaint, borderPaint;

	public TransparentPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// A dark grey fill at alpha 225 of 255 lets what is behind show through slightly; the
		// border is opaque white and 2 px wide.
		innerPaint.setARGB(225, 75, 75, 75);
		borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		borderPaint.setARGB(255, 255, 255, 255);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		RectF panel = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
		canvas.drawRoundRect(panel, 5, 5, innerPaint);
		canvas.drawRoundRect(panel, 5, 5, borderPaint);
		// Called last so the children paint over the panel.
		super.dispatchDraw(canvas);
	}
}
