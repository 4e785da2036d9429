/*
 * Robolectric test that PrivacyPolicy shows a progress dialog and hides the policy layout while it
 * loads text in the background. The text then fills three views and the layout is shown. The home
 * item finishes the activity.
 */
package com.prirelor.xrayscannerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

	@Test
	public void fillsPolicyFromAssetOffTheMainThreadAndUpCloses() {
		PausedExecutorService background = new PausedExecutorService();
		// AsyncTask work goes to a paused executor, so the loading state can be checked before the
		// background step runs.
		ShadowPausedAsyncTask.overrideExecutor(background);
		PrivacyPolicy policy = Robolectric.buildActivity(PrivacyPolicy.class).setup().get();
		assertEquals("Please wait...", shadowOf(policy.progressDialog).getMessage());
		assertTrue(policy.progressDialog.isShowing());
		assertEquals(View.INVISIBLE, policy.policyLayout.getVisibility());

		// runAll does the background read; idling the main looper then delivers the result to the
		// views.
		background.runAll();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(policy.contentView.getText().toString().startsWith("Xray Cam Prank is an entertainment app."));
		assertEquals("App: Xray Cam Prank\nVersion: 1.0\nPersonal data collected: none",
				policy.infoView.getText().toString());
		assertEquals("Questions about this policy can be sent to the developer.\nDeveloper: Prirelor",
				policy.contactView.getText().toString().trim());
		assertEquals(View.VISIBLE, policy.policyLayout.getVisibility());
		assertFalse(policy.progressDialog.isShowing());

		// Home is sent through onMenuItemSelected with the options-panel id, the path an up press
		// takes.
		policy.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home));
		assertTrue(policy.isFinishing());
	}
}
