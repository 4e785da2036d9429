/*
 * Entry screen that initializes the StartApp SDK, sets the styled action bar title, and opens
 * MainList when the start image is tapped. Its options menu opens the PrivacyPolicy screen or
 * shows a non-cancelable disclaimer dialog.
 */
package com.prirelor.xrayscannerprank;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.startapp.android.publish.StartAppSDK;

public class Start extends SherlockActivity {
	Typeface titleTypeface;
	/**
	 * True between onPause and onResume.
	 */
	boolean paused=false;


	/**
	 * The dialog can only be closed with its Ok button, whose null listener just dismisses it.
	 */
	void showDisclaimer(){		
		final AlertDialog.Builder alert=new AlertDialog.Builder(this);
		alert.setTitle("Disclaimer").setCancelable(false);
		alert.setMessage(disclaimerText).setPositiveButton("Ok",null).show();
	}



	String disclaimerText="Xray Cam Prank application will not " +
			"provide real xray functionality in your smartphone or " +
			"tablet.It will only simulate it, basically used for " +
			"entertainment purposes only.";

	@Override	
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.main, menu);
		// Both items are looked up by id in the inflated menu, so R.menu.main must define
		// privacypolicy and disclaimer for these lookups to find them.
		MenuItem privacyPolicyItem = menu.findItem(R.id.privacypolicy);
		privacyPolicyItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				Intent intent=new Intent(Start.this, PrivacyPolicy.class);
				Start.this.startActivity(intent);
				// Returning false leaves the click unconsumed, so normal menu handling still
				// follows.
				return false;
			}
		});
		MenuItem disclaimerItem = menu.findItem(R.id.disclaimer);
		disclaimerItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem menuItem) {
				showDisclaimer();
				return false;
			}
		});
		return super.onCreateOptionsMenu(menu);
	}

	private ImageView startButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	// The SDK is initialized here, before MainList creates its StartAppAd.
	StartAppSDK.init(Start.this, "YOUR_STARTAPP_APP_ID", false);

		setContentView(R.layout.startpage);
		
		titleTypeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
		ActionBar ab = getSupportActionBar();
		ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b05113")));
		
	    SpannableString s = new SpannableString("Xray Cam Prank");
	    // Same span as on the other screens, so every title uses the asset font.
	    s.setSpan(new ActionbarCus("", titleTypeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    ab.setTitle(s);
		
		
		startButton=(ImageView) findViewById(R.id.start);
		
		
		startButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {


				Intent intent=new Intent(Start.this, MainList.class);
				startActivity(intent);


			}
		});
	}
	@Override
	protected void onPause() {
		super.onPause();
		paused=true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		paused=false;
	}

}
