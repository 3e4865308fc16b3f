/*
 * Splash contract that also takes the host Activity's resume, pause, destroy and permission-result
 * events, so the host has to forward them.
 */
package com.evrimex.dev.ad.proxy;

import android.app.Activity;

public interface ISplashAd {
	void initSplash(Activity act);

	void loadSplash();

	void showSplash();

	void onResume();

	void onPause();

	void onDestroy();

	void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
