/*
 * Shows a rewarded video for the replay reward. With a Google rewarded ad held, it sets
 * isReplayReward, clears IsComplete and shows the ad, calling CollectRewardVideo on reward.
 * Otherwise, if IsVideoLoaded is set, it sets the same flags and calls ShowUnity; if neither
 * holds, nothing happens.
 */
package org.cocos2dx.cpp;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

class ReplayRewardTask implements Runnable{
	public void run() {
		if (AppActivity.mRewardedVideoAd != null) {
			AppActivity.isReplayReward = true;
			AppActivity.IsComplete = false;
			AppActivity.mRewardedVideoAd.show(AppActivity._appActiviy, new OnUserEarnedRewardListener() {
				@Override
				public void onUserEarnedReward(RewardItem rewardItem) {
					Log.d(AppActivity.TAG, "The user earned the reward.");
					AppActivity.CollectRewardVideo();
				}
			});
		} else if (AppActivity.IsVideoLoaded) {
			AppActivity.isReplayReward = true;
			AppActivity.IsComplete = false;
			AppActivity.ShowUnity();
		}
	}
}
