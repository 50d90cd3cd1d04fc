/*
 * Activity that steps through one category's questions, showing each question with its answer, and
 * offers an answer popup, an explanation screen and a share/like menu. onCreate restores a
 * position from Explaination's static fields when pendingFlag is set and binds the views. It then
 * calls loadQuestions, which parses the raw JSON resource through AptitudeQuestionBank and picks
 * the question and answer arrays by the static category. Each questions entry holds question text
 * and answer text separated by the marker "orangelab". The next and previous handlers move three
 * indices together: while item k is shown, questionIndex is k + 1, answerIndex is k and
 * previousIndex is k - 1.
 */
package com.ralvivio.apptitudeBook;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvivio.ui.widget.popup.ActionPopup;
import com.ralvivio.ui.widget.popup.ActionPopupItem;

import java.io.InputStream;
import java.util.ArrayList;

public class QuestionerPage extends Activity {

	/**
	 * Static, so they outlive the activity; loadQuestions replaces them for the current category
	 * each time the activity is created.
	 */
	static public String[] questions;
	static public String[] answers;

	/**
	 * Read by loadQuestions to choose the arrays and passed on to the explanation screen; values 0
	 * to 24 select a topic.
	 */
	static public int category;
	static public String title;
	/**
	 * Kept so the anonymous listeners can start intents and build dialogs with this activity.
	 */
	Context activity;
	TextView answerText, answerDescription, headerText, popupToggle;
	static TextView questionView;
	ArrayList<String> labels = new ArrayList<String>();
	ArrayList<Drawable> icons = new ArrayList<Drawable>();


	ImageView shareButton, nextButton, previousButton;
	/**
	 * Start state with item 0 shown: questionIndex 1, previousIndex -1, answerIndex 0.
	 */
	int questionIndex = 1, previousIndex = -1, answerIndex = 0, counter = 0;
	TextView counterText;
	TextView explanationText;
	Button backButton;
	private Animation showAnimation, hideAnimation;
	ImageView homeButton;

	private void loadQuestions() {

		Typeface tf = Typeface.createFromAsset(getAssets(), "DroidSans-Bold.ttf");
		headerText.setText(title);
		headerText.setTypeface(tf);
		try (InputStream inputStream = getResources().openRawResource(R.raw.apptitudequestion)) {

			// Sizes the buffer from available() and reads until end of stream, then decodes with
			// the platform default charset; any exception is only logged, and the category switch
			// still runs.
			byte[] fileBytes = new byte[inputStream.available()];
			while (inputStream.read(fileBytes) != -1) {

			}
			String jsonString = new String(fileBytes);
			AptitudeQuestionBank.loadQuestions(jsonString);

		} catch (Exception e) {
			Log.e("Error", e.toString());
		}

		// Categories 0 to 24 each map to one pair of bank arrays; any other value falls back to
		// the category 0 pair.
		if (category == 0) {
			questions = AptitudeQuestionBank.alligationOrMixtureQuestions;
			answers = AptitudeQuestionBank.alligationOrMixtureAnswers;

		} else if (category == 1) {
			questions = AptitudeQuestionBank.areaQuestions;
			answers = AptitudeQuestionBank.areaAnswers;
		}

		else if (category == 2) {
			questions = AptitudeQuestionBank.averageQuestions;
			answers = AptitudeQuestionBank.averageAnswers;
		}

		else if (category == 3) {
			questions = AptitudeQuestionBank.bankerDiscountQuestions;
			answers = AptitudeQuestionBank.bankerDiscountAnswers;
		}

		else if (category == 4) {
			questions = AptitudeQuestionBank.calenderQuestions;
			answers = AptitudeQuestionBank.calenderAnswers;
		}

		else if (category == 5) {
			questions = AptitudeQuestionBank.clockQuestions;
			answers = AptitudeQuestionBank.clockAnswers;
		}

		else if (category == 6) {
			questions = AptitudeQuestionBank.compoundInterestQuestions;
			answers = AptitudeQuestionBank.compoundInterestAnswers;
		}

		else if (category == 7) {
			questions = AptitudeQuestionBank.heightAndDistanceQuestions;
			answers = AptitudeQuestionBank.heightAndDistanceAnswers;
		}

		else if (category == 8) {
			questions = AptitudeQuestionBank.logarithmQuestions;
			answers = AptitudeQuestionBank.logarithmAnswers;
		}

		else if (category == 9) {
			questions = AptitudeQuestionBank.oddManOutQuestions;
			answers = AptitudeQuestionBank.oddManOutAnswers;
		} else if (category == 10) {
			questions = AptitudeQuestionBank.partnershipQuestions;
			answers = AptitudeQuestionBank.partnershipAnswers;
		}

		else if (category == 11) {
			questions = AptitudeQuestionBank.percentageQuestions;
			answers = AptitudeQuestionBank.percentageAnswers;
		}

		else if (category == 12) {
			questions = AptitudeQuestionBank.permutationCombinationQuestions;
			answers = AptitudeQuestionBank.permutationCombinationAnswers;
		} else if (category == 13) {
			questions = AptitudeQuestionBank.pipeAndCisternQuestions;
			answers = AptitudeQuestionBank.pipeAndCisternAnswers;
		}

		else if (category == 14) {
			questions = AptitudeQuestionBank.problemOnAgesQuestions;
			answers = AptitudeQuestionBank.problemOnAgesAnswers;
		}

		else if (category == 15) {
			questions = AptitudeQuestionBank.problemOnNumbersQuestions;
			answers = AptitudeQuestionBank.problemOnNumbersAnswers;
		}

		else if (category == 16) {
			questions = AptitudeQuestionBank.problemOnTrainQuestions;
			answers = AptitudeQuestionBank.problemOnTrainAnswers;
		}

		else if (category == 17) {
			questions = AptitudeQuestionBank.profitLossQuestions;
			answers = AptitudeQuestionBank.profitLossAnswers;
		}

		else if (category == 18) {
			questions = AptitudeQuestionBank.ratioAndProportionQuestions;
			answers = AptitudeQuestionBank.ratioAndProportionAnswers;
		}

		else if (category == 19) {
			questions = AptitudeQuestionBank.simpleInterestQuestions;
			answers = AptitudeQuestionBank.simpleInterestAnswers;
		} else if (category == 20) {
			questions = AptitudeQuestionBank.squareRootQuestions;
			answers = AptitudeQuestionBank.squareRootAnswers;
		} else if (category == 21) {
			questions = AptitudeQuestionBank.timeAndDistanceQuestions;
			answers = AptitudeQuestionBank.timeAndDistanceAnswers;
		} else if (category == 22) {
			questions = AptitudeQuestionBank.timeAndWorkQuestions;
			answers = AptitudeQuestionBank.timeAndWorkAnswers;

		} else if (category == 23) {
			questions = AptitudeQuestionBank.trueDiscountQuestions;
			answers = AptitudeQuestionBank.trueDiscountAnswers;
		}

		else if (category == 24) {
			questions = AptitudeQuestionBank.volumeQuestions;
			answers = AptitudeQuestionBank.volumeAnswers;
		} 
		
		else {
			questions = AptitudeQuestionBank.alligationOrMixtureQuestions;
			answers = AptitudeQuestionBank.alligationOrMixtureAnswers;
		}

		// pendingFlag decides between starting at the first question and resuming at the item
		// handed back by the explanation screen.
		if (Explaination.pendingFlag == false) // Not returning from Explanation
		{

			// Code for Spliting the Question and Answer
			String normal_question = questions[0];
			// Each entry must contain the marker, since both halves are read; text after a second
			// marker is ignored.
			String[] temp = normal_question.split("orangelab");
			String q = temp[0], a = temp[1];

			// Setting the ques, answer for the First Time to be Displayed
			questionView.setText(q);
			answerText.setText(a);

			// Coloring the question and answer
			questionView.setTextColor(Color.parseColor("#25383c"));
			answerText.setTextColor(Color.RED);

			// The counter is 1-based: item 0 of 20 reads "1 / 20".
			String progress = questionIndex + " / " + questions.length;
			counterText.setText(progress);
			counterText.setTextColor(Color.BLACK);

		} else // Coming Here from Explanation i.e., return from Explanation
				// Activity to Question Activity
		{
			// onCreate set questionIndex to the item index k, so item k itself is shown and the
			// increment restores questionIndex = k + 1; resuming at item 2 shows questions[2],
			// sets questionIndex 3 and reads "3 / n".
			String question = questions[questionIndex];
			String[] temp2 = question.split("orangelab");
			String ques = temp2[0], ans = temp2[1];

			questionView.setText(ques);
			answerText.setText(ans);

			// Coloring the question and answer
			questionView.setTextColor(Color.parseColor("#25383c"));
			answerText.setTextColor(Color.RED);

			questionIndex++;

			String progress = questionIndex + " / " + questions.length;
			counterText.setText(progress);
			counterText.setTextColor(Color.BLACK);
		}

	}

	protected void openLikePage() {
		Intent i = new Intent(this, like.class);
		startActivity(i);
	}

	/**
	 * True for the large and extra-large screen size buckets; it picks which popup animations are
	 * loaded.
	 */
	public boolean isTablet(Context context) {
		boolean xlarge = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE);
		boolean large = ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
		return (xlarge || large);
	}

	/**
	 * Sends a fixed plain-text message through the system chooser.
	 */
	protected void shareApp() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.ralvivio.apptitudeBook");
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share with"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this call precedes the
		// layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.details);
		
		activity = this;

		try {
			// On return from the explanation screen, category and position come from its static
			// fields; previousIndex is one below so the previous button works at once.
			if (Explaination.pendingFlag == true) {
				category = Explaination.listPosition;
				questionIndex = Explaination.buttonPosition;
				answerIndex = Explaination.buttonPosition;
				previousIndex = questionIndex - 1;
				findViewById(R.id.img_previousQ).setEnabled(true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Getting Object Reference for Layout ID
		questionView = (TextView) findViewById(R.id.textView1); // Question
		counterText = (TextView) findViewById(R.id.tv_noquestion); // NO of
																	// Question
		explanationText = (TextView) findViewById(R.id.tv_detail_exp); // Detail
																		// Exp
		answerText = (TextView) findViewById(R.id.tv_answer); // Selected Answer
		backButton = (Button) findViewById(R.id.bt_back);
		homeButton = (ImageView) findViewById(R.id.homeBut);
		headerText = (TextView) findViewById(R.id.tv_header);
		shareButton = (ImageView) findViewById(R.id.imageView3);
		
		backButton.setVisibility(View.GONE);

		
		ImageView categoryIcon = (ImageView) findViewById(R.id.img_category);
		categoryIcon.setVisibility(View.GONE);
		Typeface tf = Typeface.createFromAsset(getAssets(), "LATHA.TTF");
		questionView.setTypeface(tf);
		counterText.setTypeface(tf);
		explanationText.setTypeface(tf);
		answerText.setTypeface(tf);

		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView1);
        // Sizes the scroll area from the screen: 1080 x 1920 pixels gives 1050 wide and 920 high.
        int widthPixcel = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
        int heightPixcel = getApplicationContext().getResources().getDisplayMetrics().heightPixels/2-40;
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(widthPixcel-30, heightPixcel));

        answerText.setWidth(widthPixcel-30);
		// Question and Answer Setting
		loadQuestions();

		// Popup Menu for Share Button
		ActionPopupItem shareAction = new ActionPopupItem(1, getResources().getDrawable(R.drawable.sharelink));
		// Action ids 1 and 2 are what the item click handler switches on.
		ActionPopupItem likeAction = new ActionPopupItem(2, getResources().getDrawable(R.drawable.like));

		final ActionPopup actionSheet = new ActionPopup(this, 0);
		actionSheet.addItem(shareAction);
		actionSheet.addItem(likeAction);
		
		actionSheet.setOnItemClickListener(new ActionPopup.OnItemClickListener() {
			@Override
			public void onItemClick(ActionPopup quickAction, int pos, int actionId) {
				// pos is used only to log the item's title; the action is chosen by actionId.
				ActionPopupItem actionItem = actionSheet.getItem(pos);

				System.out.println("Selected : " + actionItem.getTitle());

				if (actionId == 1) {
					shareApp();
				} else if (actionId == 2) {
					openLikePage();
				}
			}
		});
		
		
		actionSheet.setOnDismissListener(new ActionPopup.OnDismissListener() {
			@Override
			public void onDismiss() {
				
			}
		});

		shareButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				actionSheet.show(v);
			}
		});
		
		
		//NextButton Action Perform
		nextButton = (ImageView) findViewById(R.id.img_next);
		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
						// Hides the explanation link from the fourth question on, because the
						// click with questionIndex 3 moves to item 3; the previous handler shows
						// it again for items 0 to 2.
						if(questionIndex >= 3 )
							explanationText.setVisibility(View.INVISIBLE);
					
						previousButton.setEnabled(true);
						
						//Check for End of Question
						if (questionIndex < questions.length) {
							//spliting the Question and Answers
							String question = questions[questionIndex];
							String[] temp = question.split("orangelab");
							String q = temp[0], a = temp[1];

							questionView.setText(q);
							answerText.setText(a);

							// Coloring the question and answer
							questionView.setTextColor(Color.parseColor("#25383c"));
							answerText.setTextColor(Color.RED);
										
							// Shows the item about to be displayed, 1-based, before the indices
							// move on.
							String progress = (questionIndex + 1) + " / " + questions.length;
							counterText.setText(progress);
							counterText.setTextColor(Color.BLACK);

							// Keeps the index invariant: from item 0, next shows item 1 and leaves
							// questionIndex 2, answerIndex 1, previousIndex 0.
							questionIndex++;
							answerIndex = questionIndex - 1;
							previousIndex = questionIndex - 2;
						} 
						else if (questionIndex == questions.length) 
						{

							// Past the last item, this dialog offers a return to the category list
							// or a cancel, and the next button is disabled either way.
							CustomDialog.Builder customBuilder = new CustomDialog.Builder(
									activity);

							customBuilder.setTitle("End of the Session");
							customBuilder
									.setMessage("Thanks...To Continue another Category Press Home Button..");
							customBuilder.setHomeButton("Home",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int which) {
											
											
											// Clearing the flag makes the next opening start from
											// the first question.
											Explaination.pendingFlag=false;
											Intent intent = new Intent(activity, ShowCategoryList.class);
											startActivity(intent);
											finish();
										}
									});

							customBuilder.setNegativeButton("Cancel",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int which) {

											dialog.dismiss();
										}
									});

							customBuilder.create().show();

							nextButton.setEnabled(false);

						}

			}
		});

		// Previous Button Action Perform
		previousButton = (ImageView) findViewById(R.id.img_previousQ);
		previousButton .setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				
				Log.i("s", "true");
				
				
				nextButton.setEnabled(true);

				if (previousIndex < 3)
					explanationText.setVisibility(View.VISIBLE);

				// At item 0 previousIndex is -1, so the click only disables the button.
				if (previousIndex < 0) {
					previousButton.setEnabled(false);
				} else {
					String question = questions[previousIndex];
					String[] temp = question.split("orangelab");
					String q = temp[0], a = temp[1];

					questionView.setText(q);
					answerText.setText(a);
					answerIndex = previousIndex;

					String progress = (previousIndex + 1) + " / " + questions.length;
					counterText.setText(progress);
					// Moving back from item k shows k - 1 and restores the invariant: from item 1
					// (previousIndex 0) it shows item 0 and leaves previousIndex -1, questionIndex
					// 1.
					previousIndex--;
					questionIndex = previousIndex + 2;
				}
			}
		});

		// Implementing Animation for the Popup Text
		final TransparentPanel panel = (TransparentPanel) findViewById(R.id.popup_window);
		// Starts hidden; showing it disables the surrounding controls, and clicking it hides it
		// and enables them again.
		panel.setVisibility(View.GONE);

		// Tablets get the grow and disappear animations, phones the popup show and hide pair.
		if (isTablet(activity)) {

			showAnimation = AnimationUtils.loadAnimation(this, R.anim.grow_from_bottom);
			hideAnimation = AnimationUtils.loadAnimation(this, R.anim.disappear);
		} else {

			showAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_show);
			hideAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
		}

		// Closing the Popped up Layout when it is clicked
		panel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Just hide again
				panel.startAnimation(hideAnimation);
				panel.setVisibility(View.GONE);

				// Enable the Surrounding Controls
				nextButton.setEnabled(true);
				previousButton .setEnabled(true);
				popupToggle.setEnabled(true);
				backButton.setEnabled(true);
				homeButton.setEnabled(true);
				explanationText.setEnabled(true);
				shareButton.setEnabled(true);
			}
		});

		//Answer Description Popped up layout on the Clicking of the Button
		popupToggle = (TextView) findViewById(R.id.button1);
		popupToggle.setTypeface(tf);
		popupToggle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				panel.setVisibility(View.VISIBLE);
				panel.startAnimation(showAnimation);

				// Disabling the surrounding control buttons
				nextButton.setEnabled(false);
				previousButton.setEnabled(false);
				popupToggle.setEnabled(false);
				backButton.setEnabled(false);
				homeButton.setEnabled(false);
				explanationText.setEnabled(false);
				shareButton.setEnabled(false);

				TextView answer_text = (TextView) findViewById(R.id.location_name);
				answerDescription = (TextView) findViewById(R.id.location_description);

				// Shows the answer for the current item; an index past the answers array leaves
				// the panel text as it was.
				if (answerIndex < answers.length) {
					answer_text.setText("Your Answer");
					answerDescription.setText(answers[answerIndex]);

					if (nextButton.isPressed() == true)
						answerIndex++;
				}
			}
		});


		//Explanation Clicking of the Text
		//i.e When we Click Explanation we get the the Descrption of solved question
		explanationText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends the shown item's index, questionIndex - 1, then finishes, so returning
				// recreates this activity through onCreate with the position restored.
				Intent intent = new Intent(QuestionerPage.this, Explaination.class);
				intent.putExtra("list_pos", category);
				intent.putExtra("but_pos", questionIndex - 1);
				intent.putExtra("tit", title);
				startActivity(intent);
				finish();
			}
		});


		//Going Back to Home
		homeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Replaces this screen with the category list.
				Intent intent = new Intent(activity, ShowCategoryList.class);
				startActivity(intent);
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is redirected to the category list and this activity finished; the event is still
		// passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(QuestionerPage.this, ShowCategoryList.class);
			startActivity(intent);
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

}
