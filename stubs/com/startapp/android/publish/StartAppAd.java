// Stand-in for the StartApp ad SDK's StartAppAd (an ad service, not rebuilt): it never has an ad,
// so isReady() is false and showAd only tells the listener that nothing was displayed.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	public boolean isReady() {
		return false;
	}

	public boolean showAd(AdDisplayListener listener) {
		listener.adNotDisplayed(null);
		return false;
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
