/*
 * Outcome callbacks for one rewarded video: shown, failed with a code, or closed.
 */
package com.evrimex.dev.ad.listener;

public interface IGameRewardProxyListener {
	void onRewardShow();

	void onRewardFail(int code, String msg);

	// 看完视频关闭，发奖励
	void onReward_Close();

	// 跳过视频关闭，不发奖励
	void onSkip_Close();
}
