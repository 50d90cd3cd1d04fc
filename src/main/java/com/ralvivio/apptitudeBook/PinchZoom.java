/*
 * An ImageView that fits its drawable into the view when measured, then lets the user drag and
 * pinch-zoom it, all through one Matrix used as the image matrix. Each touch event goes first to a
 * ScaleGestureDetector, whose listener keeps zoom between minZoom and maxZoom and post-scales the
 * matrix. The event then goes to a drag handler that post-translates the matrix. After each scale,
 * drag step and refit, fixTranslation clamps the translation against the fitted content size times
 * zoom. The touch listener and the scale listener share mode and zoom.
 */
package com.ralvivio.apptitudeBook;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PinchZoom extends ImageView {

	// 0 = none, 1 = drag, 2 = zoom
	int mode = 0;
	/**
	 * Size the image was last fitted to; onMeasure refits only when the measured size differs from
	 * it.
	 */
	int lastWidth;
	int lastHeight;

	PointF lastTouch = new PointF();
	PointF startTouch = new PointF();
	float minZoom = 1f;

	int viewWidth, viewHeight;
	float[] matrixValues;
	/**
	 * Size of the image at zoom 1 in view pixels, set by the fit in onMeasure; drag limits and
	 * clamping multiply it by zoom.
	 */
	protected float contentWidth;
	protected float contentHeight;
	ScaleGestureDetector scaleDetector;
	Context context;
	Matrix matrix;
	float maxZoom = 3;
	float zoom = 1;

	public PinchZoom(Context context) {
		super(context);
		initView(context);

	}

	public PinchZoom(Context context, AttributeSet attrs) {

		super(context, attrs);
		initView(context);

	}

	private void initView(Context context) {
		super.setClickable(true);
		this.context = context;
		scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener());
		matrix = new Matrix();
		matrixValues = new float[9];
		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);

		setOnTouchListener(new OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// The detector sees every event first, so a pinch can set mode to 2 through
				// onScaleBegin before the switch runs, and drags only happen while mode is 1.
				scaleDetector.onTouchEvent(event);

				PointF curr = new PointF(event.getX(), event.getY());

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					lastTouch.set(curr);
					startTouch.set(lastTouch);
					mode = 1;
					break;

				case MotionEvent.ACTION_MOVE:
					if (mode == 1) {
						// The step since the previous event is applied per axis; getDelta drops it
						// on any axis where the zoomed content fits the view, so content 400 wide
						// in a 400 view cannot move sideways.
						float deltaX = curr.x - lastTouch.x;
						float deltaY = curr.y - lastTouch.y;
						float scaleWidth = contentWidth * zoom;
						float scaleHeight = contentHeight * zoom;
						float fixTransX = getDelta(deltaX, viewWidth, scaleWidth);
						float fixTransY = getDelta(deltaY, viewHeight, scaleHeight);
						matrix.postTranslate(fixTransX, fixTransY);
						fixTranslation();
						lastTouch.set(curr.x, curr.y);
					}
					break;

				case MotionEvent.ACTION_UP:
					mode = 0;
					int xDiff = (int) Math.abs(curr.x - startTouch.x);
					int yDiff = (int) Math.abs(curr.y - startTouch.y);
					// A touch that barely moved counts as a click
					if (xDiff < 3 && yDiff < 3)
						performClick();
					break;

				case MotionEvent.ACTION_POINTER_UP:
					mode = 0;
					break;
				}

				// The matrix is reapplied and the view redrawn after every event, whichever case
				// ran.
				setImageMatrix(matrix);
				invalidate();
				return true;
			}

		});
	}

	/**
	 * Reads the current translation and post-translates by whatever getCorrection says each axis
	 * is out of range.
	 */
	void fixTranslation() {
		matrix.getValues(matrixValues);
		float transX = matrixValues[Matrix.MTRANS_X];
		float transY = matrixValues[Matrix.MTRANS_Y];

		float fixTransX = getCorrection(transX, viewWidth, contentWidth * zoom);
		float fixTransY = getCorrection(transY, viewHeight, contentHeight * zoom);

		if (fixTransX != 0 || fixTransY != 0)
			matrix.postTranslate(fixTransX, fixTransY);
	}

	/**
	 * Returns the shift that brings trans into [bottomBound, topBound]. Content smaller than the
	 * view may sit anywhere inside it: view 100 and content 60 give range 0..40, so trans 50
	 * returns -10. Larger content must cover the view: content 200 gives range -100..0, so trans
	 * -130 returns 30 and trans 10 returns -10.
	 */
	float getCorrection(float trans, float view, float content) {
		float correction = 0;
		float topBound = content <= view ? view - content : 0;
		float bottomBound = content <= view ? 0 : view - content;
		if (trans < bottomBound)
			correction = -trans + bottomBound;
		else if (trans > topBound)
			correction = -trans + topBound;
		return correction;
	}

	/**
	 * Returns the drag delta, or 0 when the scaled content fits the view.
	 */
	float getDelta(float delta, float viewSize, float contentSize) {
		if (contentSize <= viewSize)
			delta = 0;
		return delta;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);

		// Rescales image when the view size changes
		if (lastWidth != viewWidth || lastHeight != viewHeight) {
			// Zero sizes, and a missing image at zoom 1, return without recording the size, so a
			// later measure tries again.
			if (viewWidth == 0 || viewHeight == 0)
				return;

			// Only an unzoomed image is refitted; at other zooms the new size is recorded and the
			// position only clamped.
			if (zoom == 1) {
				Drawable drawable = getDrawable();
				if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)
					return;
				int bmWidth = drawable.getIntrinsicWidth();
				int bmHeight = drawable.getIntrinsicHeight();

				Log.d("bmSize", "bmWidth: " + bmWidth + " bmHeight : " + bmHeight);

				// The smaller ratio makes the whole image fit: view 400x800 and drawable 200x200
				// give scale 2, 200 spare pixels above and below, and content 400x400.
				float scaleX = (float) viewWidth / bmWidth;
				float scaleY = (float) viewHeight / bmHeight;
				float scale = Math.min(scaleX, scaleY);
				matrix.setScale(scale, scale);

				// Center the image
				float redundantYSpace = viewHeight - (scale * bmHeight);
				float redundantXSpace = viewWidth - (scale * bmWidth);
				redundantYSpace /= 2;
				redundantXSpace /= 2;

				matrix.postTranslate(redundantXSpace, redundantYSpace);

				contentWidth = viewWidth - (2 * redundantXSpace);
				contentHeight = viewHeight - (2 * redundantYSpace);
				setImageMatrix(matrix);
			}
			lastHeight = viewHeight;
			lastWidth = viewWidth;
			// Fine tune image pinch zoom position
			fixTranslation();
		}
	}

	public void setMaxZoom(float x) {
		maxZoom = x;
	}

	private class ZoomScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			float mScaleFactor = detector.getScaleFactor();
			float origScale = zoom;
			// Clamps the new zoom and recomputes the factor so the matrix matches it: zoom 2.5
			// with factor 1.5 would reach 3.75, so zoom becomes 3 and the factor 3 / 2.5 = 1.2.
			zoom *= mScaleFactor;
			if (zoom > maxZoom) {
				zoom = maxZoom;
				mScaleFactor = maxZoom / origScale;
			} else if (zoom < minZoom) {
				zoom = minZoom;
				mScaleFactor = minZoom / origScale;
			}

			// While the zoomed content fits the view on either axis it scales about the view
			// centre, otherwise about the fingers' focus point.
			if (contentWidth * zoom <= viewWidth || contentHeight * zoom <= viewHeight)
				matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
			else
				matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());

			fixTranslation();
			return true;
		}

		public boolean onScaleBegin(ScaleGestureDetector detector) {
			// Leaves drag mode so moves during a pinch don't also translate the image.
			mode = 2;
			return true;
		}

	}
}
