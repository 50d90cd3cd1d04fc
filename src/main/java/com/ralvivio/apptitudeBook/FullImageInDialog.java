/*
 * Shows the bitmap that Explaination last captured in a full-screen PinchZoom view, which zooms up
 * to four times, and closes when the view is tapped. It reads the static
 * Explaination.capturedBitmap, so it only works when started after that field is set.
 */
package com.ralvivio.apptitudeBook;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;

public class FullImageInDialog extends Activity{

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		getWindow().setFlags   
        (WindowManager.LayoutParams.FLAG_FULLSCREEN,    
         WindowManager.LayoutParams.FLAG_FULLSCREEN);  
		setContentView(R.layout.dimg);
		PinchZoom fullImage=(PinchZoom)findViewById(R.id.snoop);
		fullImage.setMaxZoom(4f);
		// The picture that Explaination captured last.
		fullImage.setImageBitmap(Explaination.capturedBitmap);
		
		fullImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
}
