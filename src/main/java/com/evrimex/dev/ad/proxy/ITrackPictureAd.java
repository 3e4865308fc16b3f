/*
 * Track picture contract: init with an Activity, load, then show with a listener that only hears
 * failure.
 */
package com.evrimex.dev.ad.proxy;

import android.app.Activity;

import com.evrimex.dev.ad.listener.ITrackPictureProxyListener;

public interface ITrackPictureAd {
	void initTrackPicture(Activity act);

	void loadTrackPicture();

	void showTrackPicture(ITrackPictureProxyListener l);
}
