/*
 * Full-screen viewer that shows the one x-ray image chosen by the list position passed in the
 * launching intent, and scrolls it vertically as the device tilts. The accelerometer callback only
 * sets a direction string. A background thread sends a message about every 2 ms, and the
 * main-thread handler moves the image one pixel per message while a signed offset stays within a
 * limit derived from the display and image widths. The listener is registered in onResume and
 * unregistered in onPause and onStop, and onDestroy interrupts the thread.
 */
package com.prirelor.xrayscannerprank;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
public class MainActivity extends Activity implements SensorEventListener {


	String[] labels = null;
	boolean ready = false;

	


	/**
	 * Indexed by the position extra, so the order must follow MainList's category names; positions
	 * 0 to 11 select the matching image.
	 */
	private int[] xrayImageIds = new int[] {
			R.drawable.handright,
			R.drawable.handleft,
			R.drawable.armright,
			R.drawable.armleft,
			R.drawable.footright,
			R.drawable.footleft,
			R.drawable.legright,
			R.drawable.legleft,
			R.drawable.mylungs,
			R.drawable.myhead,
			R.drawable.myloins,
			R.drawable.myteeth
	};

	int displayWidth;
	int displayHeight;

	ImageView xrayImage;
	boolean active=false;

	/**
	 * Signed count of pixels scrolled: up raises it and down lowers it, and it stays within plus
	 * or minus scrollLimit.
	 */
	int scrollOffset=0;
	static float savedX=0,savedY = 0;
	String scrollDirection="stop";
	boolean needsRefresh=false;
	float scrollLimit;
	SharedPreferences  preferences;
	Handler scrollHandler;
	Thread scrollThread;
	boolean loaded=false;
	@Override
	public void onBackPressed() {
		try {
			xrayImage.setImageDrawable(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.finish();
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature and flags are set before setContentView, because requestWindowFeature
		// must come before any content is added.
		try {
			getWindow().setFormat(PixelFormat.TRANSLUCENT);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		} catch (Exception e) {
		}
		
		setContentView(R.layout.activity_main);
		if( getIntent().hasExtra("show")){
			getIntent().getBooleanExtra("show", false);
		}
		Bundle extra=getIntent().getExtras();
		// Requires the extras to carry an int under this exact key, spelled as MainList sends it;
		// the value indexes xrayImageIds.
		int position=extra.getInt("postion");	
		
		  
		xrayImage=(ImageView) findViewById(R.id.xray);
		Drawable img = getResources().getDrawable(xrayImageIds[position] );
		xrayImage.setImageDrawable(img);
		preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
		// Older releases report the size through the older Display getters; from HONEYCOMB_MR2 on,
		// getSize fills a Point.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {  
			Display display = getWindowManager().getDefaultDisplay();
			displayWidth = display.getWidth();  
			displayHeight = display.getHeight();
		}
		else  
		{  
			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			displayWidth = size.x;
			displayHeight = size.y;
		}
		// The limit is |displayWidth/2 - imageWidth/2| + 80, using integer division. For example,
		// display 720 and image 400 give |360 - 200| + 80 = 240 pixels each way. It is computed
		// once the image is laid out, since its width is 0 before that.
		xrayImage.post(new Runnable() {
			@Override
			public void run() {
				scrollLimit=displayWidth/2-xrayImage.getWidth()/2;
				scrollLimit=Math.abs(scrollLimit);
				scrollLimit+=80;
			}
		});
		scrollHandler=new Handler(){
			public void handleMessage(Message msg) {
			
			// Each message moves the view one pixel, so at roughly 2 ms per tick that is up to
			// about 500 pixels a second until the limit; "stop" moves nothing.
			if(scrollDirection.equals("up")  &&  scrollOffset < scrollLimit){
					xrayImage.scrollBy(0, -1);
				scrollOffset++;
				}else if(scrollDirection.equals("down") && scrollOffset > -scrollLimit){
					xrayImage.scrollBy(0, 1);
					scrollOffset--;
				}
			};
		};
		// Sends a tick about every 2 ms until onDestroy interrupts it. Only the handler touches
		// the view.
		scrollThread=new Thread(new Runnable() {
			@Override
			public void run() {
				while(true){
				
					scrollHandler.sendEmptyMessage(0);
					try {
						Thread.sleep(2);
					} catch (InterruptedException e) {
						return;
					}
				
				}
				
			}
		});
		scrollThread.start();

	}
	
	boolean paused=false;
	@Override
	public void onPause() {
		((SensorManager) getSystemService(MainActivity.SENSOR_SERVICE)).unregisterListener(this);

		super.onPause();
		paused=true;
	}

	@Override
	public void onResume() {
		SensorManager mSensorManager;
		Sensor accelerometer;
		mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		List <Sensor> accelerometers = mSensorManager.getSensorList(Sensor.TYPE_ACCELEROMETER);
		if (accelerometers.size() > 0) {
			accelerometer=accelerometers.get(0);
			mSensorManager.registerListener(this, accelerometer,SensorManager.SENSOR_DELAY_NORMAL);
		}
		super.onResume();
		paused=false;

	}
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}	

	@Override
	public void onSensorChanged(SensorEvent event) {

			// Acceleration along the device x axis picks the direction: above 1 scrolls up, below
			// -0.5 scrolls down, and anything between stops; for example, 0.3 gives stop.
			if(event.values[0] > 1)
				scrollDirection="up";
			else if(event.values[0] < -0.5)
				scrollDirection="down";
			else
				scrollDirection="stop";
	}

	@Override
	protected void onStop() {	((SensorManager) getSystemService(MainActivity.SENSOR_SERVICE)).unregisterListener(this);
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// The interrupt ends the loop through the InterruptedException from sleep, so no new ticks
		// are posted after destruction.
		scrollThread.interrupt();
		super.onDestroy();
	}





}
