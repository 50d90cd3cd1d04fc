/*
 * Checks that loadQuestions fills the paired static Questions and Answers arrays, found by
 * reflection, from the shipped raw JSON bank. It also checks that a bad bank is only logged and
 * leaves every array as it was.
 */
package com.ralvivio.apptitudeBook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class AptitudeQuestionBankTest {

	private static String shippedBank() throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getResources()
				.openRawResource(R.raw.apptitudequestion)) {
			// Reads the whole raw resource and decodes it as UTF-8; try-with-resources closes the
			// stream.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static String[] array(String name) throws Exception {
		// get(null) works because the arrays are static fields; an unknown name throws
		// NoSuchFieldException.
		return (String[]) AptitudeQuestionBank.class.getDeclaredField(name).get(null);
	}

	@Test
	public void shippedBankFillsAllTwentyFiveTopics() throws Exception {
		AptitudeQuestionBank.loadQuestions(shippedBank());
		int topics = 0;
		for (Field field : AptitudeQuestionBank.class.getDeclaredFields()) {
			String name = field.getName();
			// Only static fields ending in Questions count as topics, and each one needs a field
			// with the same stem and the Answers suffix.
			if (!Modifier.isStatic(field.getModifiers()) || !name.endsWith("Questions"))
				continue;
			topics++;
			String[] questions = array(name);
			String[] answers = array(name.replace("Questions", "Answers"));
			assertTrue(name, questions.length >= 3);
			assertEquals(name, questions.length, answers.length);
			for (int i = 0; i < questions.length; i++) {
				// Exactly one separator per entry: the question text comes before it and the
				// choices after it, which is how AppRun.part reads them.
				assertEquals(name + i, 2, questions[i].split("orangelab").length);
				assertFalse(name + i, answers[i].isEmpty());
			}
		}
		assertEquals(25, topics);
	}

	@Test
	public void malformedBankIsOnlyLoggedAndKeepsTheArraysLoadedBefore() throws Exception {
		AptitudeQuestionBank.loadQuestions(shippedBank());
		String[] clock = AptitudeQuestionBank.clockQuestions;
		String[] volume = AptitudeQuestionBank.volumeAnswers;
		ShadowLog.clear();

		// Renaming one topic key leaves the bank incomplete. assertSame shows that even the topics
		// that still parse get no new arrays.
		AptitudeQuestionBank.loadQuestions(shippedBank().replace("\"volume\"", "\"volumes\""));
		assertSame(clock, AptitudeQuestionBank.clockQuestions);
		assertSame(volume, AptitudeQuestionBank.volumeAnswers);
		AptitudeQuestionBank.loadQuestions("{\"clock\": [");
		assertSame(clock, AptitudeQuestionBank.clockQuestions);

		// One error-level log per failed load, under the tag Error.
		assertEquals(2, ShadowLog.getLogsForTag("Error").size());
		assertEquals(Log.ERROR, ShadowLog.getLogsForTag("Error").get(0).type);
		assertNotNull(AptitudeQuestionBank.volumeQuestions);
	}
}
