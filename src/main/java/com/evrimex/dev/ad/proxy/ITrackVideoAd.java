/*
 * Track video contract with four show entries, a plain and a forced one, each with a ButR variant,
 * all reporting through ITrackVideoProxyListener; isReady lets a caller check before showing.
 */
package com.evrimex.dev.ad.proxy;

import android.app.Activity;

import com.evrimex.dev.ad.listener.ITrackVideoProxyListener;

public interface ITrackVideoAd {
	void initTrackVideo(Activity act);

	boolean isReady();

	void loadTrackVideo();

	void showTrackVideo(ITrackVideoProxyListener l);

	void showTrackVideoButR(ITrackVideoProxyListener l);

	void showForceVideo(ITrackVideoProxyListener l);

	void showForceVideoButR(ITrackVideoProxyListener l);
}
