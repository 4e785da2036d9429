/*
 * Launch list of body-part names; tapping one opens MainActivity with the row position and a flag
 * that is true on every second tap. On creation it shows a loading dialog and tries to show a
 * StartApp ad. If the ad is not ready, it checks twice more at 2-second intervals. The dialog is
 * dismissed when the ad is about to show, when the activity is in the background, or when the
 * checks run out. inBackground, kept by onPause and onResume, stops an ad from showing while the
 * activity is not in front.
 */
package com.prirelor.xrayscannerprank;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;

public class MainList extends SherlockActivity {
	/**
	 * The ProgressDialog for this activity.
	 */
	ProgressDialog loadingDialog;
	/**
	 * The ListView for this activity.
	 */
	private ListView listView;
	/**
	 * The CategoryAdapter for this activity.
	 */
	private CategoryAdapter adapter;

	/**
	 * The categories array for the CategoryAdapter.
	 */
	String[] categories = { "Right Hand","Left Hand","Right Arm","Left Arm",
	 "Right Foot","Left foot","Right Leg","Left Leg","Lungs","Head","Loins","Teeth"};
	/** Typeface for the elements of this activity. */
	Typeface titleTypeface;
	
 
	
	/** Count of clicks. */
	int clickCount = 0;
	
	/**
	 * Set in onPause and cleared in onResume; while it is true, a ready ad is skipped and only the
	 * dialog is closed.
	 */
	boolean inBackground=false;
	@Override public void onBackPressed() {finish();}	private StartAppAd startAppAd = new StartAppAd(this);	
	@Override	protected void onPause() {super.onPause();this.inBackground=true;startAppAd.onPause();}
	@Override	protected void onResume() {super.onResume();	this.inBackground=false;startAppAd.onResume();}
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launchlist);
		titleTypeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
		ActionBar ab = getSupportActionBar();
		ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b05113")));
	    SpannableString s = new SpannableString("Xray Cam Prank");
	    // Spans the whole title so the asset font replaces the action bar's title font.
	    s.setSpan(new ActionbarCus("", titleTypeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	    ab.setTitle(s);
		// Create the adapter with the categories and set it in the ListView
		listView = (ListView)findViewById(R.id.listview);
		adapter = new CategoryAdapter(this,categories);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView parent, View view, int position,
					long id) {
			
				Intent intent=new Intent(getApplicationContext(), MainActivity.class);
				// The counter lasts for the activity's life; taps 2, 4 and 6 send show as true,
				// and odd taps send false.
				clickCount++;
				boolean show=false;
				if(clickCount%2==0)
					show=true;
				// Key spelled as MainActivity reads it; the position indexes its image table,
				// which follows this list's order.
				intent.putExtra("postion", position);
				intent.putExtra("show", show);
				startActivity(intent);


				
			}
		});
	
		// The dialog stays up until showAd or a delayed check dismisses it.
		try {
			loadingDialog=new ProgressDialog(this);
			loadingDialog.setMessage("Loading...");
			loadingDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		showAd();
	}
	int retryCount=0;
	/**
	 * Shows the ad at once if it is ready, otherwise hands over to scheduleAdRetry; the dialog is
	 * closed before the ad shows, and again when the ad is hidden.
	 */
	void showAd() {
		try {
			
			if(startAppAd.isReady()){
				if(inBackground==false){
					try {
						if(loadingDialog != null)
							loadingDialog.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
					startAppAd.showAd(new AdDisplayListener() {
						
						@Override
						public void adNotDisplayed(Ad ad) {
							
						}
						
						@Override
						public void adHidden(Ad ad) {
							try {
								if(loadingDialog != null)
									loadingDialog.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}
							
						}
						
						@Override
						public void adDisplayed(Ad ad) {
							
						}
						
						@Override
						public void adClicked(Ad ad) {
							
						}
					});
				}else {
					try {
						if(loadingDialog != null)
							loadingDialog.dismiss();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}					
			}
			else scheduleAdRetry();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
	}
	void scheduleAdRetry() {
		// retryCount starts at 0 and is never reset. Counting the check in showAd, readiness is
		// checked three times: retryCount goes from 0 to 1 and then 1 to 2, with a check 2 seconds
		// after each step. The next unready result dismisses the dialog, about 4 seconds after
		// creation.
		if(retryCount==2){
			try {
				if(loadingDialog != null)
					loadingDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else{
			this.retryCount++;
			// The Handler is built on the main thread, so the delayed check runs there and can
			// touch the dialog and show the ad.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if(startAppAd.isReady()){
						if(inBackground==false){
							try {
								if(loadingDialog != null)
									loadingDialog.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}
							
							startAppAd.showAd(new AdDisplayListener() {
								
								@Override
								public void adNotDisplayed(Ad ad) {
									
								}
								
								@Override
								public void adHidden(Ad ad) {
									try {
										if(loadingDialog != null)
											loadingDialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								
								@Override
								public void adDisplayed(Ad ad) {
									
								}
								
								@Override
								public void adClicked(Ad ad) {
									
								}
							});
						}else {
							try {
								if(loadingDialog != null)
									loadingDialog.dismiss();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						
					}
					else scheduleAdRetry();
				}
			}, 2000);		
		}
	}
}
