/*
 * Drives the Explaination screen through the app. A question page opens it from the explanation
 * link on its second question. The tests check the header, question and picture shown, the footer
 * that depends on the network, returning by back or Home, and the full-screen picture. The pinch
 * test builds a PinchZoom directly and feeds it synthetic multi-touch events, then reads its zoom
 * and the translation of its image matrix.
 */
package com.ralvivio.apptitudeBook;

import static com.ralvivio.apptitudeBook.AppRun.click;
import static com.ralvivio.apptitudeBook.AppRun.part;
import static com.ralvivio.apptitudeBook.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExplainationTest {

	/** Drawable name prefixes by category number. */
	private static final String[] PICTURES = { "alligation", "area", "average", "bankdiscount", "calender",
			"clock", "compound", "height", "log", "oddmanout", "partner", "percentage", "permutation", "pipe", "age",
			"number", "train", "profitloss", "ratio", "simpleinterest", "squareroot", "timedistance", "timework",
			"truediscount", "volume" };
	private static final String[] POSITIONS = { "first", "second", "third" };

	private static Explaination openSecondExplanation(QuestionerPage page) {
		// Moves to question 2 (index 1) first; the explanation link appears only on the first
		// three questions, so it is showing there.
		click(page, R.id.img_next);
		click(page, R.id.tv_detail_exp);
		assertTrue(page.isFinishing());
		return (Explaination) AppRun.follow(page);
	}

	private static int pictureShown(Explaination explanation) {
		ImageView picture = (ImageView) explanation.findViewById(R.id.img_exp);
		// Compares by the resource id the bitmap was decoded from, which Robolectric's shadow
		// records, rather than by pixels.
		return shadowOf(((BitmapDrawable) picture.getDrawable()).getBitmap()).getCreatedFromResId();
	}

	@Test
	public void explanationShowsTheTopicTheQuestionAndItsPicture() {
		QuestionerPage page = AppRun.pick("Clock");
		Explaination explanation = openSecondExplanation(page);
		assertEquals("Clock", text(explanation, R.id.tv_header));
		assertEquals(part(AptitudeQuestionBank.clockQuestions[1], 0), text(explanation, R.id.tv_exp_ques));
		assertEquals(R.drawable.clock_second, pictureShown(explanation));
		assertEquals("Tap on the answerview to show full screen...", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, explanation.findViewById(R.id.footer1).getVisibility());
	}

	@Test
	public void footerIsHiddenWithoutANetwork() {
		QuestionerPage page = AppRun.pick("Clock");
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is cleared before the explanation opens, and that alone hides the
		// footer.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Explaination explanation = openSecondExplanation(page);
		assertEquals(View.GONE, explanation.findViewById(R.id.footer1).getVisibility());
	}

	@Test
	public void everyTopicAndPositionShowsItsOwnPicture() {
		QuestionerPage page = AppRun.pick("Area");
		for (int topic = 0; topic < PICTURES.length; topic++) {
			for (int position = 0; position < POSITIONS.length; position++) {
				// Starts Explaination directly, with the category number under list_pos, the
				// question position under but_pos and an empty title under tit; the page only
				// supplies a context and resources.
				Intent intent = new Intent(page, Explaination.class).putExtra("list_pos", topic)
						.putExtra("but_pos", position).putExtra("tit", "");
				Explaination explanation = (Explaination) AppRun.start(intent);
				int expected = page.getResources().getIdentifier(PICTURES[topic] + "_" + POSITIONS[position],
						"drawable", page.getPackageName());
				assertEquals(PICTURES[topic] + position, expected, pictureShown(explanation));
			}
		}
	}

	@Test
	public void backReturnsToTheSameTopicAndQuestion() {
		QuestionerPage page = AppRun.pick("Percentage");
		Explaination explanation = openSecondExplanation(page);
		AppRun.pressBack(explanation);
		// Back finishes the explanation and starts the question page again. The counter and the
		// next step show that it resumed at question 2, not at the first.
		assertTrue(explanation.isFinishing());
		QuestionerPage back = (QuestionerPage) AppRun.follow(explanation);
		String[] questions = AptitudeQuestionBank.percentageQuestions;
		assertEquals("Percentage", text(back, R.id.tv_header));
		assertEquals(part(questions[1], 0), text(back, R.id.textView1));
		assertEquals("2 / " + questions.length, text(back, R.id.tv_noquestion));
		click(back, R.id.img_next);
		assertEquals(part(questions[2], 0), text(back, R.id.textView1));
		assertEquals("3 / " + questions.length, text(back, R.id.tv_noquestion));
	}

	@Test
	public void homeOnTheExplanationReturnsToTheListAndTheNextTopicStartsAtItsFirstQuestion() {
		Explaination explanation = openSecondExplanation(AppRun.pick("Clock"));
		click(explanation, R.id.homeBut);
		assertTrue(explanation.isFinishing());
		// The list clears the resume state when a topic is picked, so a new topic starts at its
		// first question.
		QuestionerPage page = AppRun.pick((ShowCategoryList) AppRun.follow(explanation), "Average");
		assertEquals(part(AptitudeQuestionBank.averageQuestions[0], 0), text(page, R.id.textView1));
		assertEquals("1 / " + AptitudeQuestionBank.averageQuestions.length, text(page, R.id.tv_noquestion));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xxhdpi")
	public void tapOnThePictureShowsItFullScreenAndATapClosesIt() {
		Explaination explanation = openSecondExplanation(AppRun.pick("Clock"));
		click(explanation, R.id.img_exp);
		Parcel parcel = Parcel.obtain();
		shadowOf(explanation).peekNextStartedActivity().writeToParcel(parcel, 0);
		// The started intent must fit in the 1 MB binder buffer. The captured bitmap therefore
		// travels in the static Explaination.capturedBitmap, and the full-screen view shows that
		// same instance.
		assertTrue("over the 1 MB binder buffer", parcel.dataSize() < 1024 * 1024);
		Bitmap captured = Explaination.capturedBitmap;
		View picture = explanation.findViewById(R.id.img_exp);
		assertEquals(picture.getWidth(), captured.getWidth());
		assertEquals(picture.getHeight(), captured.getHeight());

		FullImageInDialog full = (FullImageInDialog) AppRun.follow(explanation);
		PinchZoom zoom = (PinchZoom) full.findViewById(R.id.snoop);
		assertSame(captured, ((BitmapDrawable) zoom.getDrawable()).getBitmap());
		assertEquals(4f, zoom.maxZoom, 0f);
		touch(zoom, MotionEvent.ACTION_DOWN, 50, 50);
		// A 1 px move still counts as a tap, and the tap closes the full-screen activity.
		touch(zoom, MotionEvent.ACTION_UP, 51, 51);
		assertTrue(full.isFinishing());
	}

	private static void touch(View view, int action, float... xy) {
		// xy holds one x,y pair per pointer; pointer ids are 0, 1 and so on, matching their index.
		int pointers = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
		for (int i = 0; i < pointers; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private static void pinch(PinchZoom zoom, float... spans) {
		touch(zoom, MotionEvent.ACTION_DOWN, 200, 200);
		// Index 1 shifted into the action marks the second finger going down, spans[0] apart
		// around x 200.
		touch(zoom, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200 - spans[0] / 2,
				200, 200 + spans[0] / 2, 200);
		for (float span : spans)
			touch(zoom, MotionEvent.ACTION_MOVE, 200 - span / 2, 200, 200 + span / 2, 200);
		touch(zoom, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200 - spans[spans.length - 1] / 2,
				200, 200 + spans[spans.length - 1] / 2, 200);
		touch(zoom, MotionEvent.ACTION_UP, 200, 200);
	}

	private static float[] translation(PinchZoom zoom) {
		float[] values = new float[9];
		zoom.getImageMatrix().getValues(values);
		return new float[] { values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y] };
	}

	@Test
	public void pinchZoomStaysBetweenItsBoundsAndDragStaysInsideTheEdges() {
		PinchZoom zoom = new PinchZoom(RuntimeEnvironment.getApplication());
		zoom.setMaxZoom(4f);
		int size = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
		zoom.measure(size, size);
		zoom.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		zoom.measure(size, size);
		zoom.layout(0, 0, 400, 400);
		// The 200 by 100 bitmap fits the 400 px width at scale 2, which gives 400 by 200 content
		// at zoom 1.
		assertEquals(400f, zoom.contentWidth, 0.01f);
		assertEquals(200f, zoom.contentHeight, 0.01f);

		pinch(zoom, 200, 300, 400, 800, 1600, 3200);
		// A 16-times pinch stops at maxZoom 4.
		assertEquals(4f, zoom.zoom, 0.001f);

		touch(zoom, MotionEvent.ACTION_DOWN, 100, 100);
		touch(zoom, MotionEvent.ACTION_MOVE, 3000, 3000);
		// A drag right and down by 2900 px is held at 0: the content's left and top edges cannot
		// move inside the view.
		assertEquals(0f, translation(zoom)[0], 0.01f);
		assertEquals(0f, translation(zoom)[1], 0.01f);
		touch(zoom, MotionEvent.ACTION_MOVE, -3000, -3000);
		touch(zoom, MotionEvent.ACTION_UP, -3000, -3000);
		// At zoom 4 the content is 1600 by 800. The furthest drag left and up leaves it at 400 -
		// 1600 = -1200 and 400 - 800 = -400, with its right and bottom edges flush with the view.
		assertEquals(400 - 1600f, translation(zoom)[0], 0.01f);
		assertEquals(400 - 800f, translation(zoom)[1], 0.01f);

		pinch(zoom, 3200, 1600, 800, 400, 200);
		// Shrinking 16 times stops at zoom 1. There the 200 px content height is less than the
		// view's 400, and the content is not left above the top.
		assertEquals(1f, zoom.zoom, 0.001f);
		assertFalse(translation(zoom)[1] < 0);
	}
}
