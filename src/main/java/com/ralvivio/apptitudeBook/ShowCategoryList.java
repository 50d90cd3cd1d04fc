/*
 * Shows the topics string array as a full-screen list. On a tap it writes the chosen position and
 * label into QuestionerPage's static fields, starts that page and closes itself.
 */
package com.ralvivio.apptitudeBook;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The start: lists the topics in the order of QuestionerPage's category numbers and opens the
 * picked one at its first question.
 */
public class ShowCategoryList extends ListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window calls run before setListAdapter, which adds the list content; a feature
		// request made after content exists throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		String[] topics = getResources().getStringArray(R.array.topics);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, topics));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		// The list position is used directly as the category number, so the order of the topics
		// array must match that numbering.
		QuestionerPage.category = position;
		QuestionerPage.title = (String) l.getItemAtPosition(position);
		// Not returning from Explaination, so the topic starts at its first question.
		Explaination.pendingFlag = false;
		Intent intent = new Intent(this, QuestionerPage.class);
		startActivity(intent);
		finish();
	}
}
