/*
 * Rewarded video contract: init with an Activity, load, check isReady, then show with a per-call
 * listener.
 */
package com.evrimex.dev.ad.proxy;

import android.app.Activity;

import com.evrimex.dev.ad.listener.IGameRewardProxyListener;

public interface IGameRewardAd {
	void initReward(Activity act);

	void loadReward();

	void showReward(IGameRewardProxyListener listener);

	boolean isReady();
}
