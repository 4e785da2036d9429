/*
 * Robolectric tests for MainList, the category list. They check the action bar title, the loading
 * dialog's message, and the twelve row names drawn in the custom font. They also check that back
 * finishes the activity, that the loader closes on a timer when no ad is ready, and that a tap
 * starts MainActivity with the row's position.
 */
package com.prirelor.xrayscannerprank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainListTest {

	@Test
	public void listsTwelveCategoriesInOrderAndBackCloses() {
		MainList list = Robolectric.buildActivity(MainList.class).setup().get();
		assertEquals("Xray Cam Prank", list.getSupportActionBar().getTitle().toString());
		// The dialog is read through the loadingDialog field.
		assertEquals("Loading...", shadowOf(list.loadingDialog).getMessage());
		ListView listView = (ListView) list.findViewById(R.id.listview);
		String[] names = new String[listView.getAdapter().getCount()];
		for (int i = 0; i < names.length; i++) {
			// Each row view comes straight from the adapter, so the check does not depend on which
			// rows the ListView has laid out.
			TextView row = (TextView) listView.getAdapter().getView(i, null, listView).findViewById(R.id.name);
			assertEquals("Sansation_Regular.ttf", shadowOf(row.getTypeface()).getFontDescription().getFamilyName());
			names[i] = row.getText().toString();
		}
		assertArrayEquals(new String[] {"Right Hand", "Left Hand", "Right Arm", "Left Arm", "Right Foot",
				"Left foot", "Right Leg", "Left Leg", "Lungs", "Head", "Loins", "Teeth"}, names);
		list.onBackPressed();
		assertTrue(list.isFinishing());
	}

	@Test
	public void loaderClosesOnlyAfterTheRetriesWithNoAd() {
		MainList list = Robolectric.buildActivity(MainList.class).setup().get();
		// The ad stub never has an ad, so the dialog is still open at 3.9 seconds and closed by
		// 4.1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
		assertTrue(list.loadingDialog.isShowing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertFalse(list.loadingDialog.isShowing());
	}

	@Test
	public void tapOpensPictureOfRowWithShowOnEverySecondTap() {
		MainList list = Robolectric.buildActivity(MainList.class).setup().get();
		ListView listView = (ListView) list.findViewById(R.id.listview);
		boolean[] shows = new boolean[3];
		for (int tap = 0; tap < 3; tap++) {
			// Rows 4 to 6 are used so the position extra can't pass by matching the tap count.
			shadowOf(listView).performItemClick(tap + 4);
			Intent next = shadowOf(list).getNextStartedActivity();
			assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(tap + 4, next.getIntExtra("postion", -1));
			// The default is true, so a missing show extra cannot pass as false; over three taps
			// the flag goes false, true, false.
			shows[tap] = next.getBooleanExtra("show", true);
		}
		assertArrayEquals(new boolean[] {false, true, false}, shows);
	}
}
