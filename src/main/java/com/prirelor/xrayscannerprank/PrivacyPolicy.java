/*
 * Screen that reads the policy text from an asset on a background task and fills three text views
 * from it. LoadPolicyTask shows a non-cancelable dialog first and reads the asset in
 * doInBackground. Back on the main thread, it splits the text, sets the views, reveals the layout
 * and closes the dialog. The action bar's up button finishes the activity.
 */
package com.prirelor.xrayscannerprank;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.nio.charset.Charset;

public class PrivacyPolicy extends SherlockActivity {
	private ActionBar ab;
	Charset charset = Charset.forName("UTF-8");	
	Typeface titleTypeface;
	android.widget.TextView contactView;
	android.widget.TextView infoView;
	android.widget.TextView contentView;
	ProgressDialog progressDialog;
	LinearLayout policyLayout;
	/**
	 * Reads the asset line by line and appends a newline after each line; on an IOException it
	 * returns whatever text was gathered, which may be empty.
	 */
	public String readAsset(Context context, String file) {
		String text = "";
		try {
			InputStream stream = context.getAssets().open(file);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					stream, charset), 8192);
			String line;
			while ((line = reader.readLine()) != null) {
				text += line;
				text += "\n";
			}
			reader.close();
		} catch (MalformedURLException ex) {
			ex.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return text;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// Home is the up arrow enabled in onCreate.
		case android.R.id.home:
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_policy);
		ab = getSupportActionBar();
		ab.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#b05113")));
		titleTypeface = Typeface.createFromAsset(getAssets(), "Sansation_Regular.ttf");
	    SpannableString s = new SpannableString("Privacy Policy");
	    s.setSpan(new ActionbarCus("", titleTypeface), 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		policyLayout=(LinearLayout) findViewById(R.id.policy1);	
	    ab.setTitle(s);
		ab.setDisplayHomeAsUpEnabled(true);
		contentView = (android.widget.TextView) findViewById(R.id.content);
		infoView = (android.widget.TextView) findViewById(R.id.info1);
		contactView = (android.widget.TextView) findViewById(R.id.contact1);
		
		try{
			new LoadPolicyTask().execute();
		}
		catch (Exception e) {
			progressDialog.dismiss();
			e.printStackTrace();
		}
	}
	class LoadPolicyTask extends AsyncTask<Void, Void, String> {


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(PrivacyPolicy.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();

		}

		@Override
		protected String doInBackground(Void... params) {
			String content = null;
			try {
				content = readAsset(PrivacyPolicy.this,
						"privacypolicy.txt");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return content;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				// Expects at least five parts split on "&&": part 0 is the main text, part 2 holds
				// three pieces split on "seperate", and part 4 holds two such pieces; parts 1 and
				// 3 are not used. Fewer parts or pieces throw ArrayIndexOutOfBoundsException.
				String[] contentData = result.split("&&");
				String content = contentData[0];
				String policyData = contentData[2];
				String[] info = policyData.split("seperate");
				String contactData = contentData[4];
				String[] contact = contactData.split("seperate");
				contentView.setText(content);
				// The pieces are joined with the platform line separator, one per line.
				infoView.setText(info[0] + System.getProperty("line.separator")
						+ info[1] + System.getProperty("line.separator")
						+ info[2]);
				contactView.setText(contact[0]
						+ System.getProperty("line.separator") + contact[1]);
			
			}
			// The layout is made visible even when result is null, leaving the views with whatever
			// text the layout gave them.
			policyLayout.setVisibility(View.VISIBLE);
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
