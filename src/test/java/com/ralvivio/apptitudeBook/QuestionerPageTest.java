/*
 * Exercises the question page through the app as a user would. Each test picks a topic from the
 * list, taps the page's controls and compares the question, choices and counter shown with the
 * loaded bank arrays. It covers stepping with next and previous, the end dialog, the answer panel
 * that locks the other controls, and leaving by Home or back.
 */
package com.ralvivio.apptitudeBook;

import static com.ralvivio.apptitudeBook.AppRun.click;
import static com.ralvivio.apptitudeBook.AppRun.part;
import static com.ralvivio.apptitudeBook.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QuestionerPageTest {

	/**
	 * Every control that the answer panel disables while it shows and enables again when it is
	 * tapped away.
	 */
	private static final int[] CONTROLS = { R.id.img_next, R.id.img_previousQ, R.id.button1, R.id.homeBut,
			R.id.tv_detail_exp, R.id.imageView3 };

	private static void assertShows(QuestionerPage page, String[] questions, int index) {
		// The question text is the bank entry's part before the separator and the choices in
		// tv_answer are the part after it; the counter reads the one-based position over the
		// topic's question count.
		assertEquals(part(questions[index], 0), text(page, R.id.textView1));
		assertEquals(part(questions[index], 1), text(page, R.id.tv_answer));
		assertEquals((index + 1) + " / " + questions.length, text(page, R.id.tv_noquestion));
	}

	private static int visibility(QuestionerPage page, int id) {
		return page.findViewById(id).getVisibility();
	}

	@Test
	public void topicOpensAtItsFirstQuestionWithTheChoicesInRed() {
		QuestionerPage page = AppRun.pick("Clock");
		assertEquals("Clock", text(page, R.id.tv_header));
		// Checks the content itself, so a clock array that is empty or belongs to another topic
		// cannot pass.
		assertTrue(text(page, R.id.textView1).contains("3:40"));
		assertShows(page, AptitudeQuestionBank.clockQuestions, 0);
		assertEquals(Color.RED, ((TextView) page.findViewById(R.id.tv_answer)).getCurrentTextColor());
	}

	@Test
	public void nextAndPreviousWalkTheQuestionsAndTheExplanationLinkShowsOnTheFirstThree() {
		QuestionerPage page = AppRun.pick("Average");
		String[] questions = AptitudeQuestionBank.averageQuestions;
		for (int i = 1; i <= 3; i++) {
			click(page, R.id.img_next);
			assertShows(page, questions, i);
			// The explanation link shows for indices 0 to 2 only, so it disappears at the fourth
			// question (index 3) and comes back on stepping back to index 2.
			assertEquals(i < 3 ? View.VISIBLE : View.INVISIBLE, visibility(page, R.id.tv_detail_exp));
		}
		click(page, R.id.img_previousQ);
		assertShows(page, questions, 2);
		assertEquals(View.VISIBLE, visibility(page, R.id.tv_detail_exp));
		click(page, R.id.img_previousQ);
		click(page, R.id.img_previousQ);
		assertShows(page, questions, 0);
		click(page, R.id.img_next);
		assertShows(page, questions, 1);
	}

	@Test
	public void previousOnTheFirstQuestionDisablesItselfAndNextEnablesIt() {
		QuestionerPage page = AppRun.pick("Area");
		// Previous on the first question stays where it is and disables itself; any next enables
		// it again.
		click(page, R.id.img_previousQ);
		assertFalse(page.findViewById(R.id.img_previousQ).isEnabled());
		assertShows(page, AptitudeQuestionBank.areaQuestions, 0);

		click(page, R.id.img_next);
		click(page, R.id.img_previousQ);
		assertTrue(page.findViewById(R.id.img_previousQ).isEnabled());
		click(page, R.id.img_previousQ);
		assertFalse(page.findViewById(R.id.img_previousQ).isEnabled());
		click(page, R.id.img_next);
		assertTrue(page.findViewById(R.id.img_previousQ).isEnabled());
		assertShows(page, AptitudeQuestionBank.areaQuestions, 1);
	}

	@Test
	public void nextOnTheLastQuestionOpensTheEndDialog() {
		QuestionerPage page = AppRun.pick("Clock");
		int count = AptitudeQuestionBank.clockQuestions.length;
		for (int i = 1; i < count; i++)
			click(page, R.id.img_next);
		// Next on the last question does not move; it opens the end dialog and disables next.
		click(page, R.id.img_next);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("End of the Session", ((TextView) dialog.findViewById(R.id.dialog_title)).getText());
		assertFalse(page.findViewById(R.id.img_next).isEnabled());
		assertShows(page, AptitudeQuestionBank.clockQuestions, count - 1);

		// The negative button closes the dialog and leaves the page open on its last question.
		dialog.findViewById(R.id.negativeButton).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(page.isFinishing());

		// After previous and next, next works again, so a second next from the last question opens
		// a new dialog.
		click(page, R.id.img_previousQ);
		click(page, R.id.img_next);
		click(page, R.id.img_next);
		Dialog again = ShadowDialog.getLatestDialog();
		// Home in the dialog finishes the page and starts the topic list.
		again.findViewById(R.id.homeButton).performClick();
		assertTrue(page.isFinishing());
		assertTrue(AppRun.follow(page) instanceof ShowCategoryList);
	}

	@Test
	public void answerToggleShowsTheShownAnswerAndTheTapOnThePanelHidesIt() {
		QuestionerPage page = AppRun.pick("Percentage");
		click(page, R.id.img_next);
		click(page, R.id.button1);
		assertEquals(View.VISIBLE, visibility(page, R.id.popup_window));
		assertEquals("Your Answer", text(page, R.id.location_name));
		// The panel shows the answer for the current question, index 1 here, then index 0 after
		// stepping back.
		assertEquals(AptitudeQuestionBank.percentageAnswers[1], text(page, R.id.location_description));
		for (int id : CONTROLS)
			assertFalse(page.findViewById(id).isEnabled());

		click(page, R.id.popup_window);
		assertEquals(View.GONE, visibility(page, R.id.popup_window));
		for (int id : CONTROLS)
			assertTrue(page.findViewById(id).isEnabled());

		click(page, R.id.img_previousQ);
		click(page, R.id.button1);
		assertEquals(AptitudeQuestionBank.percentageAnswers[0], text(page, R.id.location_description));
	}

	@Test
	public void homeIconAndBackKeyReturnToTheTopicList() {
		QuestionerPage page = AppRun.pick("Clock");
		click(page, R.id.homeBut);
		assertTrue(page.isFinishing());
		ShowCategoryList list = (ShowCategoryList) AppRun.follow(page);

		QuestionerPage other = AppRun.pick(list, "Volume");
		click(other, R.id.img_next);
		// Back from question 2 leaves for the list; picking the same topic again restarts at its
		// first question, not where it was left.
		AppRun.pressBack(other);
		assertTrue(other.isFinishing());
		QuestionerPage again = AppRun.pick((ShowCategoryList) AppRun.follow(other), "Volume");
		assertShows(again, AptitudeQuestionBank.volumeQuestions, 0);
	}
}
