/*
 * Robolectric tests that start MainActivity from an intent carrying a row position and a show
 * flag. The first test checks which drawable each of the twelve positions puts in the xray
 * ImageView, and that the window is full-screen with no title. It also checks that back clears the
 * image and finishes the activity. The second test sends accelerometer events to check the scroll
 * direction and drives scrollHandler by hand to check the scroll clamp. It then checks that the
 * sensor listener goes away on pause and that scrollThread ends after destroy.
 */
package com.prirelor.xrayscannerprank;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Returns an uncreated controller, so each caller picks how far to run the lifecycle; show is
	 * always false here.
	 */
	private static ActivityController<MainActivity> picture(int position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
				.putExtra("postion", position).putExtra("show", false);
		return Robolectric.buildActivity(MainActivity.class, intent);
	}

	@Test
	public void showsEachRowsPictureFullScreenAndBackClears() {
		int[] expected = {R.drawable.handright, R.drawable.handleft, R.drawable.armright, R.drawable.armleft,
				R.drawable.footright, R.drawable.footleft, R.drawable.legright, R.drawable.legleft,
				R.drawable.mylungs, R.drawable.myhead, R.drawable.myloins, R.drawable.myteeth};
		int[] shown = new int[expected.length];
		// Each position gets a fresh activity, so one position's back press can't affect the next
		// one's drawable.
		for (int position = 0; position < expected.length; position++) {
			MainActivity activity = picture(position).setup().get();
			ImageView xray = (ImageView) activity.findViewById(R.id.xray);
			shown[position] = shadowOf(xray.getDrawable()).getCreatedFromResId();
			if (position == 0) {
				assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
				assertTrue((activity.getWindow().getAttributes().flags
						& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
				// Window and back checks run once, at position 0, since they don't depend on the
				// picture shown.
				activity.onBackPressed();
				assertNull(xray.getDrawable());
				assertTrue(activity.isFinishing());
			}
		}
		assertArrayEquals(expected, shown);
	}

	@Test
	public void tiltScrollsWithinLimitAndListensOnlyWhileResumed() throws InterruptedException {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		ShadowSensorManager shadowSensors = shadowOf(sensors);
		// The shadow manager starts with no accelerometer, so one is registered before setup;
		// otherwise the activity would have nothing to listen to.
		shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ActivityController<MainActivity> controller = picture(0).setup();
		MainActivity activity = controller.get();
		assertTrue(shadowSensors.hasListener(activity));

		// Only the x value varies: 1.1 gives up, exactly 1 and -0.5 give stop, and -0.6 gives
		// down.
		float[] tilts = {1.1f, 1f, -0.5f, -0.6f};
		String[] directions = new String[tilts.length];
		for (int i = 0; i < tilts.length; i++) {
			shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
					.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
					.setValues(new float[] {tilts[i], 0, 0}).build());
			directions[i] = activity.scrollDirection;
		}
		assertArrayEquals(new String[] {"up", "stop", "stop", "down"}, directions);

		ImageView xray = activity.xrayImage;
		assertTrue(xray.getWidth() > 0);
		int limit = (int) activity.scrollLimit;
		// Example: a display width of 480 and an image width of 320 give |240 - 160| + 80 = 160.
		assertEquals(Math.abs(activity.displayWidth / 2 - xray.getWidth() / 2) + 80, limit);
		activity.scrollDirection = "up";
		// Calling handleMessage directly skips the thread's timing; ten calls past the limit show
		// the offset is clamped and doesn't overshoot.
		for (int i = 0; i < limit + 10; i++) {
			activity.scrollHandler.handleMessage(null);
		}
		assertEquals(limit, activity.scrollOffset);
		// A positive offset for up shows as a negative scrollY.
		assertEquals(-limit, xray.getScrollY());
		activity.scrollDirection = "down";
		// There are enough calls to cross from +limit to -limit, plus ten more to push against the
		// lower clamp.
		for (int i = 0; i < 2 * limit + 10; i++) {
			activity.scrollHandler.handleMessage(null);
		}
		assertEquals(-limit, activity.scrollOffset);
		assertEquals(limit, xray.getScrollY());

		controller.pause();
		assertFalse(shadowSensors.hasListener(activity));
		controller.stop().destroy();
		// The join waits at most a second, so a thread that never stops fails the test instead of
		// hanging it.
		activity.scrollThread.join(1000);
		assertFalse(activity.scrollThread.isAlive());
	}
}
