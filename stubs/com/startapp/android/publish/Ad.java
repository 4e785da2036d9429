// Stand-in for the StartApp ad SDK's Ad (an ad service, not rebuilt): the listener's argument only.
package com.startapp.android.publish;

public class Ad {
}
