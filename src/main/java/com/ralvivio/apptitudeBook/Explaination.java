/*
 * Shows the worked-answer picture for the question that QuestionerPage is currently displaying.
 * onCreate reads a category index ("list_pos"), a question index ("but_pos") and a header title
 * ("tit") from the launching intent's extras. It copies the question text from QuestionerPage's
 * static questionView and picks one of three decoded pictures for that category. Tapping the
 * picture draws the view into the static capturedBitmap and then starts FullImageInDialog, so the
 * capture always happens before that activity reads the field. The back key returns to
 * QuestionerPage and the home icon opens ShowCategoryList; both finish this activity. An ad banner
 * is loaded only when NetworkUtil reports a connection, and the lifecycle methods pause, resume
 * and destroy it only when it exists.
 */
package com.ralvivio.apptitudeBook;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

public class Explaination extends Activity{

	//variables
	TextView questionView;
	/**
	 * Receives the one picture chosen in onCreate, and is later drawn into capturedBitmap, so the
	 * capture shows the view's scaled content rather than the original resource.
	 */
	ImageView explanationImage;
	Button backButton;
	ScrollView scrollView;
	/**
	 * Holds the CharSequence read from QuestionerPage's questionView, so the same text object is
	 * shown here.
	 */
	CharSequence questionText;
	// Static so that FullImageInDialog reads it here: a bitmap of the view's size is too large for
	// an intent extra.
	static Bitmap capturedBitmap;
	Typeface typeface;
	AdView adView;
	RelativeLayout footerLayout;
	
	/**
	 * Static and package-private, so these two indices and pendingFlag are shared by every
	 * instance and readable from other classes in the package; each onCreate overwrites them.
	 */
	static int listPosition;
	static int buttonPosition;
	/**
	 * Starts false, and onCreate sets it to true; nothing in this class sets it back to false.
	 */
	static boolean pendingFlag=false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why the full-screen,
		// no-title setup comes first in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags
		   (WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		    WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.explaination);


/*Advertisement*/
		//to check availability of internet connection
		footerLayout=(RelativeLayout)findViewById(R.id.footer1);
		// When there is no connection, adView is never assigned and stays null, which is why
		// onPause, onResume and onDestroy check it before use. GONE also removes the footer's
		// space from the layout.
		if(NetworkUtil.isNetworkAvailable(getApplicationContext()))
		{   footerLayout.setVisibility(View.VISIBLE);
		// Create ad request and try to load an ad
		AdRequest adRequest = new AdRequest.Builder().build();
		adView = (AdView)findViewById(R.id.adView);
		adView.loadAd(adRequest);
		}
		else{
			footerLayout.setVisibility(View.GONE);

		}
/*End advertisement*/
		//fetch list position
		int listPos=getIntent().getExtras().getInt("list_pos");
		//fetch question position in the list
		int butPos=getIntent().getExtras().getInt("but_pos");
		//fetch Category name
		String category=getIntent().getExtras().getString("tit");


		// The typeface is loaded from the app's assets on every onCreate and is applied only to
		// the question text below.
		typeface = Typeface.createFromAsset(getAssets(), "LATHA.TTF");
		
		//set category name in header
		TextView textView=(TextView) findViewById(R.id.tv_header);
		textView.setText(category);

		// Bundle.getInt returns 0 for a missing key, so an intent without "list_pos" or "but_pos"
		// selects the first picture of category 0 rather than failing.
		listPosition=listPos;
		buttonPosition=butPos;
		// QuestionerPage restores these two when it is opened again.
		pendingFlag=true;

		//find Ids of question view, explanation image and back button
		questionView=(TextView)findViewById(R.id.tv_exp_ques);
		explanationImage=(ImageView)findViewById(R.id.img_exp);
		backButton=(Button)findViewById(R.id.bt_back);

		scrollView=(ScrollView)findViewById(R.id.scrollView2);    
		// Resets the question scroll view to its top, so a long question is shown from its first
		// line.
		scrollView.smoothScrollTo(0, 0);

		//set question
		questionText=QuestionerPage.questionView.getText();
		// QuestionerPage.questionView is read directly, so that static view must be assigned
		// before this activity starts, or this line throws a NullPointerException.
		questionView.setText(questionText);
		questionView.setTextColor(Color.parseColor("#25383c"));
		questionView.setTypeface(typeface);


		//hide elements
		ImageView img_category=(ImageView)findViewById(R.id.img_category);
		ImageView img_share=(ImageView)findViewById(R.id.imageView3);
		ImageView img_next=(ImageView)findViewById(R.id.img_next);
		ImageView img_previous_que=(ImageView)findViewById(R.id.img_previousQ);

		ImageView img_homeButton=(ImageView)findViewById(R.id.homeBut);

		TextView tv_noQuestion=(TextView)findViewById(R.id.tv_noquestion);

		// Hides the header and footer controls that this screen does not use, leaving the home
		// icon as the only header action.
		img_share.setVisibility(View.GONE);
		img_next.setVisibility(View.GONE);
		img_previous_que.setVisibility(View.GONE);
		tv_noQuestion.setVisibility(View.GONE);

		img_category.setVisibility(View.GONE);
		backButton.setVisibility(View.GONE);

		//set image scroll view layout programmatically
		ScrollView image_Layout=(ScrollView)findViewById(R.id.scrollView1);
		// Sizes the picture's scroll view in raw pixels, not dp. Width is the screen width minus
		// 30, and height is half the screen height minus 40. For example, a 1080 by 1920 screen
		// gives 1050 by 920.
		int imgWidth=this.getApplicationContext().getResources()
				.getDisplayMetrics().widthPixels-30;
		int imgHeight=(getApplicationContext().getResources()
				.getDisplayMetrics().heightPixels)/2-40;

		RelativeLayout.LayoutParams layoutParams=new RelativeLayout
				.LayoutParams(imgWidth,imgHeight);
		// A newly built RelativeLayout.LayoutParams carries no rules, so any alignment that the
		// XML gave scrollView1 is replaced along with its size.
		image_Layout.setLayoutParams(layoutParams);

		//toast message to tap on Imageview
		Toast.makeText(getBaseContext(), "Tap on the answerview to show full screen...",
				Toast.LENGTH_LONG).show();

		//open category page on home button click
		img_homeButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Finishing here keeps this screen off the back stack once the category list is
				// shown.
				Intent intent=new Intent(Explaination.this,ShowCategoryList.class);
				startActivity(intent);
				finish();  
			}

		});

		//fetch Bitmaps from resources

		Bitmap number_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.number_first);
		// Decodes all 75 pictures, three for each of 25 categories, on every onCreate, although
		// only one is displayed. decodeResource returns null for a resource it cannot decode, and
		// setImageBitmap(null) leaves the view empty.
		Bitmap number_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.number_second);
		Bitmap number_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.number_third);
		/**********************************************************************************/
		Bitmap percentage_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.percentage_first);
		Bitmap percentage_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.percentage_second);
		Bitmap percentage_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.percentage_third);
		/**********************************************************************************/
		Bitmap average_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.average_first);
		Bitmap average_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.average_second);
		Bitmap average_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.average_third);
		/**********************************************************************************/
		Bitmap profitLoss_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.profitloss_first);
		Bitmap profitLoss_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.profitloss_second);
		Bitmap profitLoss_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.profitloss_third);
		/**********************************************************************************/
		Bitmap Train_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.train_first);
		Bitmap Train_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.train_second);
		Bitmap Train_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.train_third);
		/**********************************************************************************/
		Bitmap timeWork_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.timework_first);
		Bitmap timeWork_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.timework_second);
		Bitmap timeWork_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.timework_third);
		/**********************************************************************************/
		Bitmap timeDistance_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.timedistance_first);
		Bitmap timeDistance_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.timedistance_second);
		Bitmap timeDistance_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.timedistance_third);
		/**********************************************************************************/
		Bitmap height_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.height_first);
		Bitmap height_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.height_second);
		Bitmap height_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.height_third);
		/**********************************************************************************/
		Bitmap age_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.age_first);
		Bitmap age_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.age_second);
		Bitmap age_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.age_third);
		/**********************************************************************************/
		Bitmap permute_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.permutation_first);
		Bitmap permute_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.permutation_second);
		Bitmap permute_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.permutation_third);
		/**********************************************************************************/
		Bitmap alligation_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.alligation_first);
		Bitmap alligation_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.alligation_second);
		Bitmap alligation_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.alligation_third);
		/**********************************************************************************/
		Bitmap calendar_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.calender_first);
		Bitmap calendar_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.calender_second);
		Bitmap calendar_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.calender_third);
		/**********************************************************************************/
		Bitmap clock_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.clock_first);
		Bitmap clock_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.clock_second);
		Bitmap clock_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.clock_third);
		/**********************************************************************************/
		Bitmap si_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.simpleinterest_first);
		Bitmap si_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.simpleinterest_second);
		Bitmap si_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.simpleinterest_third);
		/**********************************************************************************/
		Bitmap compound_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.compound_first);
		Bitmap compound_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.compound_second);
		Bitmap compound_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.compound_third);
		/**********************************************************************************/
		Bitmap pipe_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.pipe_first);
		Bitmap pipe_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.pipe_second);
		Bitmap pipe_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.pipe_third);
		/**********************************************************************************/
		Bitmap partner_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.partner_first);
		Bitmap partner_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.partner_second);
		Bitmap partner_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.partner_third);
		/**********************************************************************************/
		Bitmap trueDiscount_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.truediscount_first);
		Bitmap trueDiscount_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.truediscount_second);
		Bitmap trueDiscount_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.truediscount_third);
		/**********************************************************************************/
		Bitmap bankDiscount_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.bankdiscount_first);
		Bitmap bankDiscount_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.bankdiscount_second);
		Bitmap bankDiscount_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.bankdiscount_third);
		/**********************************************************************************/
		Bitmap ratio_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.ratio_first);
		Bitmap ratio_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.ratio_second);
		Bitmap ratio_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.ratio_third);
		/**********************************************************************************/
		Bitmap area_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.area_first);
		Bitmap area_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.area_second);
		Bitmap area_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.area_third);
		/**********************************************************************************/
		Bitmap volume_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.volume_first);
		Bitmap volume_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.volume_second);
		Bitmap volume_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.volume_third);
		/**********************************************************************************/
		Bitmap squareRoot_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.squareroot_first);
		Bitmap squareRoot_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.squareroot_second);
		Bitmap squareRoot_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.squareroot_third);
		/**********************************************************************************/
		Bitmap log_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.log_first);
		Bitmap log_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.log_second);
		Bitmap log_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.log_third);
		/**********************************************************************************/
		Bitmap oddmanout_first=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.oddmanout_first);
		Bitmap oddmanout_second=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.oddmanout_second);
		Bitmap oddmanout_third=BitmapFactory.decodeResource(Explaination.this.getResources(),
				R.drawable.oddmanout_third);

		//list for each category to bind with their resource id bitmap        

		Bitmap[] numberImageArray={number_first,number_second,number_third};

		// Each array keeps a category's pictures in the order first, second, third, so an array
		// index equals the question position "but_pos". The mapping from "list_pos" to an array is
		// set by the if chain below, not by the order of these declarations.
		Bitmap[] percentageImageArray={percentage_first,percentage_second,percentage_third};

		Bitmap[] averageImageArray={average_first,average_second,average_third};

		Bitmap[] profitAndLossImageArray={profitLoss_first,profitLoss_second, profitLoss_third};

		Bitmap[] trainsImageArray={Train_first,Train_second,Train_third};

		Bitmap[] timeAndWorkImageArray={timeWork_first,timeWork_second,timeWork_third};

		Bitmap[] timeAndDistanceImageArray={timeDistance_first,timeDistance_second, timeDistance_third};

		Bitmap[] heightsImageArray={height_first,height_second,height_third};

		Bitmap[] ageProblemsImageArray={age_first,age_second,age_third};

		Bitmap[] permutationsImageArray={permute_first,permute_second,permute_third};

		Bitmap[] AlligationImageArray={alligation_first,alligation_second,alligation_third};

		Bitmap[] CalendarImageArray={calendar_first,calendar_second,calendar_third};

		Bitmap[] ClockImageArray={clock_first,clock_second,clock_third};

		Bitmap[] SimpleInterestImageArray={si_first,si_second,si_third};

		Bitmap[] CompoundInterestImageArray={compound_first,compound_second,compound_third};

		Bitmap[] PipesAndCisternImageArray={pipe_first,pipe_second,pipe_third};

		Bitmap[] PartnershipImageArray={partner_first,partner_second,partner_third};

		Bitmap[] TrueDiscountImageArray={trueDiscount_first,trueDiscount_second,trueDiscount_third};

		Bitmap[] BankDiscountImageArray={bankDiscount_first,bankDiscount_second,bankDiscount_third};

		Bitmap[] RatioandProportionImageArray={ratio_first,ratio_second,ratio_third};

		Bitmap[] AreaImageArray={area_first,area_second,area_third};

		Bitmap[] VolumeImageArray={volume_first,volume_second,volume_third};

		Bitmap[] SquareandSquareRootImageArray={squareRoot_first,squareRoot_second,squareRoot_third};

		Bitmap[] LOGImageArray={log_first,log_second,log_third};

		Bitmap[] OddManOutandSeriesImageArray={oddmanout_first,oddmanout_second,oddmanout_third};

		//case for alligation

		if(listPos==0){

			// Each category case works the same way. The loop compares butPos with indices 0 to 2
			// and sets only the matching picture. For example, list_pos 0 with but_pos 1 shows
			// alligation_second. A butPos outside 0 to 2 matches nothing, and so does a listPos
			// outside 0 to 24; the ImageView then keeps whatever the layout gave it.
			for(int i=0;i<AlligationImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(AlligationImageArray[i]);
					// FIT_XY stretches the bitmap to the view's exact bounds without keeping its
					// aspect ratio.
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}

		}
		//case for area

		if(listPos==1){

			for(int i=0;i<AreaImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(AreaImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}

		}
		//case for average
		if(listPos==2){

			for(int i=0;i<averageImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(averageImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}
		//case for bank discount
		if(listPos==3){

			for(int i=0;i<BankDiscountImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(BankDiscountImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}
		//case for calendar
		if(listPos==4){

			for(int i=0;i<CalendarImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(CalendarImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}
		//case for clock
		if(listPos==5){

			for(int i=0;i<ClockImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(ClockImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}       
		//case for compound
		if(listPos==6){

			for(int i=0;i<CompoundInterestImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(CompoundInterestImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}       
		//case for height
		if(listPos==7){

			for(int i=0;i<heightsImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(heightsImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}
		//case for  LOG
		if(listPos==8){

			for(int i=0;i<LOGImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(LOGImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}   
		//case for odd man out
		if(listPos==9){

			for(int i=0;i<OddManOutandSeriesImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(OddManOutandSeriesImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}   

		//case for partnership
		if(listPos==10){

			for(int i=0;i<PartnershipImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(PartnershipImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}       

		//case for percentage
		if(listPos==11){

			for(int i=0;i<percentageImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(percentageImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}       
		//case for permutations
		if(listPos==12){

			for(int i=0;i<permutationsImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(permutationsImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}

		//case for pipes & cistern
		if(listPos==13){

			for(int i=0;i<PipesAndCisternImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(PipesAndCisternImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}


		//case for age
		if(listPos==14){

			// Index 14 is age problems and 15 is numbers, so from here on the numbering does not
			// follow the alphabetical run of the earlier cases; any change must match how list_pos
			// is produced.
			for(int i=0;i<ageProblemsImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(ageProblemsImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}

		//case for numbers
		if(listPos==15){

			for(int i=0;i<numberImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(numberImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}
		//case for trains
		if(listPos==16){

			for(int i=0;i<trainsImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(trainsImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}
		//case for profit and loss
		if(listPos==17){

			// Index 17 is profit and loss, placed between trains (16) and ratio (18).
			for(int i=0;i<profitAndLossImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(profitAndLossImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}
		//case for ratio & proportion
		if(listPos==18){

			for(int i=0;i<RatioandProportionImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(RatioandProportionImageArray[i]);
					explanationImage.setScaleType(ScaleType.FIT_XY);
				}

			}   
		}
		//case for simple interest
		if(listPos==19){

			for(int i=0;i<SimpleInterestImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(SimpleInterestImageArray[i]);

					explanationImage.setScaleType(ScaleType.FIT_XY);
				}
			}   
		}
		//case for square & square root
		if(listPos==20){

			for(int i=0;i<SquareandSquareRootImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(SquareandSquareRootImageArray[i]);

					explanationImage.setScaleType(ScaleType.FIT_XY);
				}
			}   
		}
		//case for time & distance
		if(listPos==21){

			for(int i=0;i<timeAndDistanceImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(timeAndDistanceImageArray[i]);

					explanationImage.setScaleType(ScaleType.FIT_XY);
				}
			}   
		}
		//case for time and work
		if(listPos==22){

			for(int i=0;i<timeAndWorkImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(timeAndWorkImageArray[i]);

					explanationImage.setScaleType(ScaleType.FIT_XY);
				}
			}   
		}
		//case for true discount
		if(listPos==23){

			for(int i=0;i<TrueDiscountImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(TrueDiscountImageArray[i]);

					explanationImage.setScaleType(ScaleType.FIT_XY);
				}
			}   
		}
		//case for volume
		if(listPos==24){

			// Index 24 is the last case; no picture is set for any list_pos of 25 or more.
			for(int i=0;i<VolumeImageArray.length;i++)
			{

				if(butPos==i){
					explanationImage.setImageBitmap(VolumeImageArray[i]);

					explanationImage.setScaleType(ScaleType.FIT_XY);
				}
			}   
		}      




		//make bitmaps using layout 
		explanationImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {




				// Uses the view's laid-out size at tap time, which is non-zero because the view is
				// already on screen. RGB_565 takes 2 bytes per pixel and has no alpha, so a view
				// of 1050 by 920 pixels needs 1,932,000 bytes. Each tap replaces the previous
				// capturedBitmap.
				capturedBitmap=Bitmap.createBitmap(explanationImage.getWidth(),explanationImage.getHeight(),Bitmap.Config.RGB_565);
				Canvas c=new Canvas(capturedBitmap);
				// Drawing the view, rather than reusing the array bitmap, captures the picture as
				// FIT_XY scaled it on screen.
				explanationImage.draw(c);


				//intend to start imageviewdialog
				Intent intentImageViewDialog=new Intent(Explaination.this,FullImageInDialog.class);
				// Starts FullImageInDialog only after capturedBitmap is assigned, because that
				// activity reads the field in its own onCreate. This activity stays open
				// underneath.
				startActivity(intentImageViewDialog);

			}
		});



	}
	@Override
	public void onDestroy() {
		// adView is null when onCreate found no network connection.
		if(adView!=null){
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always starts a new QuestionerPage and finishes this one, instead of relying on the
		// back stack alone. The call to super still runs, but the activity is already finishing.
		if(keyCode==KeyEvent.KEYCODE_BACK)
		{
			Intent intentCategoryPage=new Intent(Explaination.this,QuestionerPage.class);
			startActivity(intentCategoryPage);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onPause() {
		// The ad is paused before super.onPause, while onResume resumes it only after
		// super.onResume.
		if(adView!=null){
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if(adView!=null){
			adView.resume();
		}
	}

}
