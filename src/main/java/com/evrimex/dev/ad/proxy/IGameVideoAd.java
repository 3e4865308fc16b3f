/*
 * Game video contract with a second show entry, showVideoButR, that takes the same listener type.
 */
package com.evrimex.dev.ad.proxy;

import android.app.Activity;

import com.evrimex.dev.ad.listener.IGameVideoProxyListener;

public interface IGameVideoAd {
	void initVideo(Activity act);

	boolean isReady();

	void loadVideo();

	void showVideo(IGameVideoProxyListener listener);

	void showVideoButR(IGameVideoProxyListener listener);
}
