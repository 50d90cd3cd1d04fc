/*
 * Launches the app from its launcher entry and checks the full-screen topic list, its count and
 * its order. It then checks that picking a topic opens that topic.
 */
package com.ralvivio.apptitudeBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowCategoryListTest {

	@Test
	public void launcherListsTheTopicsAndOpensThePickedOne() {
		ShowCategoryList list = AppRun.launch();
		assertTrue((list.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ListAdapter topics = list.getListAdapter();
		assertEquals(25, topics.getCount());
		for (int i = 0; i < topics.getCount(); i++)
			System.out.println("Topic " + i + ": " + topics.getItem(i));
		// The first, sixth and last entries pin the order that the category numbers rely on.
		assertEquals("Alligation or Mixture", topics.getItem(0));
		assertEquals("Clock", topics.getItem(5));
		assertEquals("Volume", topics.getItem(24));

		QuestionerPage page = AppRun.pick(list, "Clock");
		// The list finishes itself when a topic is picked.
		assertTrue(list.isFinishing());
		assertEquals("Clock", AppRun.text(page, R.id.tv_header));
		// The picked topic opens at its first question.
		assertEquals(AppRun.part(AptitudeQuestionBank.clockQuestions[0], 0), AppRun.text(page, R.id.textView1));
		assertEquals("1 / " + AptitudeQuestionBank.clockQuestions.length, AppRun.text(page, R.id.tv_noquestion));
	}
}
