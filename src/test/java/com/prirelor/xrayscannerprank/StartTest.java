/*
 * Robolectric tests for Start, the launcher activity. They check the action bar title and colour,
 * that the start image opens MainList, and that the menu items open PrivacyPolicy or the
 * disclaimer dialog.
 */
package com.prirelor.xrayscannerprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * The intent is resolved from the package's launcher entry, so each test also confirms that
	 * Start is what the launcher opens.
	 */
	private Start launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.prirelor.xrayscannerprank");
		assertEquals(Start.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(Start.class, launch).setup().get();
	}

	@Test
	public void launcherShowsTitledBarAndStartImage() {
		Start start = launch();
		CharSequence title = start.getSupportActionBar().getTitle();
		assertEquals("Xray Cam Prank", title.toString());
		// Exactly one ActionbarCus span covers the title.
		assertEquals(1, ((Spanned) title).getSpans(0, title.length(), ActionbarCus.class).length);
		View bar = start.getWindow().getDecorView().findViewById(
				Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
		// The colour is read by reflection from the framework action bar container's mBackground
		// field.
		assertEquals(0xffb05113, ((ColorDrawable) ReflectionHelpers.getField(bar, "mBackground")).getColor());
		assertNotNull(((ImageView) start.findViewById(R.id.start)).getDrawable());
	}

	@Test
	public void startImageOpensCategoryList() {
		Start start = launch();
		start.findViewById(R.id.start).performClick();
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(MainList.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void menuOpensPrivacyPolicy() {
		Start start = launch();
		// Menu items are fired through the window's options panel, the same path a real selection
		// takes.
		start.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.privacypolicy, 0);
		Intent next = shadowOf(start).getNextStartedActivity();
		assertEquals(PrivacyPolicy.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void menuShowsDisclaimerThatOnlyOkCloses() {
		Start start = launch();
		start.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.disclaimer, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Disclaimer", shadowOf(dialog).getTitle());
		assertEquals(start.disclaimerText, shadowOf(dialog).getMessage());
		// The dialog is not cancelable, so back or an outside touch can't close it; the OK button
		// below must.
		assertFalse(shadowOf(dialog).isCancelable());
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Dismissal is posted to the main looper, so the looper is idled before checking that the
		// dialog is closed.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
