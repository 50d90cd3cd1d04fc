/*
 * Checks the two-item popup opened from the question page's imageView3. Item 0 shares the store
 * link through a chooser and item 1 opens the like page in a WebView. The like tests read the
 * WebView's state through Robolectric's shadow, so page loads and back history are simulated
 * rather than fetched.
 */
package com.ralvivio.apptitudeBook;

import static com.ralvivio.apptitudeBook.AppRun.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ShareAndLikeTest {

	private static ViewGroup openPopup(QuestionerPage page) {
		click(page, R.id.imageView3);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ViewGroup items = (ViewGroup) popup.getContentView();
		// Exactly two icons, share first and like second, in the order the page added them.
		assertEquals(2, items.getChildCount());
		return items;
	}

	@Test
	public void shareOpensTheChooserWithTheStoreLink() {
		QuestionerPage page = AppRun.pick("Clock");
		openPopup(page).getChildAt(0).performClick();
		// ActionPopup dismisses itself after any item tap.
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser wraps the actual ACTION_SEND intent as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.ralvivio.apptitudeBook",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void likeOpensTheLikePageWithJavaScriptAndHidesTheProgressWhenLoaded() {
		QuestionerPage page = AppRun.pick("Clock");
		openPopup(page).getChildAt(1).performClick();
		like likePage = (like) AppRun.follow(page);
		WebView webView = (WebView) likePage.findViewById(R.id.webView1);
		ShadowWebView shadow = shadowOf(webView);
		assertTrue(shadow.getLastLoadedUrl().startsWith("http://www.facebook.com/plugins/like.php?href="));
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		View progress = likePage.findViewById(R.id.progressBar1);
		assertEquals(View.VISIBLE, progress.getVisibility());
		// No page really loads, so the test calls the client's onPageFinished itself and then
		// checks that the progress bar is hidden.
		shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
		assertEquals(View.GONE, progress.getVisibility());
	}

	@Test
	public void backOnTheLikePageStepsThroughItsHistoryBeforeLeaving() {
		QuestionerPage page = AppRun.pick("Clock");
		openPopup(page).getChildAt(1).performClick();
		like likePage = (like) AppRun.follow(page);
		ShadowWebView shadow = shadowOf((WebView) likePage.findViewById(R.id.webView1));
		// With history, back calls goBack once and keeps the page open.
		shadow.setCanGoBack(true);
		AppRun.pressBack(likePage);
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(likePage.isFinishing());
		shadow.setCanGoBack(false);
		AppRun.pressBack(likePage);
		// Without history, back finishes the activity and goBack is not called again, so the count
		// stays 1.
		assertEquals(1, shadow.getGoBackInvocations());
		assertTrue(likePage.isFinishing());
	}
}
