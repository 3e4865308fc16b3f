/*
 * Entry point the game calls for ad setup, analytics lifecycle hooks and ad requests. Most work is
 * posted to one main-looper Handler, so it runs in order on the UI thread. appInit loads web
 * config and the proxy collection. activityInit then finishes SDK setup and, on success, sets
 * bAdSdkInitOk, starts AdController's flow, opens the video cooldown window and schedules the
 * first forced video and the banner. Show requests are checked on the caller's thread against the
 * init flag, readiness and cooldown before the show is posted.
 */
package com.evrimex.dev.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;
import com.evrimex.dev.ad.listener.IGameRewardProxyListener;
import com.evrimex.dev.ad.listener.IGameVideoProxyListener;
import com.evrimex.dev.ad.listener.ITrackPictureProxyListener;
import com.evrimex.dev.ad.listener.ITrackVideoProxyListener;
import com.evrimex.dev.ad.listener.nor.IInitSdk;
import com.evrimex.dev.ad.proxy.nor.IProxyAdCollection;
import com.evrimex.dev.function.config.WebData;
import com.evrimex.dev.util.AppUtils;
import com.evrimex.dev.util.Logger;

import java.util.Date;

public final class Dayz {
	private static Dayz instance;

	public static Dayz getInstance() {
		if (null == instance)
			instance = new Dayz();
		return instance;
	}

	/**
	 * AdController reads this before each show; nothing in this class writes it.
	 */
	public static boolean isPlayingAd = false;

	// ad init ok or not
	public boolean bAdSdkInitOk = false;

	private IProxyAdCollection mProxys;

	public IProxyAdCollection getProxys() {
		return mProxys;
	}

	/**
	 * Both values are milliseconds: lastShowFullVideoTime is wall-clock time from Date.
	 * videoAdTime stays -1 when VTime is not positive, which shouldForbidVideoAd treats as always
	 * forbidden.
	 */
	private long lastShowFullVideoTime = 0L;
	private long videoAdTime = -1;

	/**
	 * Messages sent through delayMsg reach only this callback, which logs them and consumes them.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			Logger.myLog("Ignore msg " + msg.what);
			return true;
		}
	});

	private Dayz() {
	}

	/**
	 * Posting through the same queue as activityInit means that, when appInit is called first,
	 * mProxys is set before activityInit's runnable reads it.
	 */
	public void appInit(final Context context, final IInitSdk initListener) {
		// 这里的初始化流程放到handler里面处理
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// 1.初始化配置数据
				WebData.getInstance().init(context);

				// 2.初始化所有广告代理
				mProxys = ProxyFactory.getProxy();

				// 3.初始化sdk
				if (mProxys != null)
					mProxys.getFormProxy().applicationInit(context, initListener);
				else
					Logger.myError("Can't find proxy ad.");
			}
		});
	}

	// 第一次进去游戏界面
	public void activityInit(final Activity activity) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// If no collection exists yet, the method logs and gives up; nothing here retries,
				// so ads never start in that case.
				if (mProxys == null) {
					Logger.myError("LV activity cant find mProxys.");
					return;
				}
				// 准备SDK
				mProxys.getFormProxy().initSDK(activity, new IInitSdk() {
					@Override
					public void onInitSuccess() {
						// The flag is set before the flow starts, so show requests pass the init
						// check from this point on. initAdTime starts the first cooldown window
						// now.
						bAdSdkInitOk = true;
						AdController.getInstance().initAdFlow(activity);
						initAdTime();
						initialFirstForce();
					}

					@Override
					public void onInitFailed(int code, String msg) {
						bAdSdkInitOk = false;
					}

					private void initialFirstForce() {
						mHandler.postDelayed(new Runnable() {
							@Override
							public void run() {
								startFirstFVideo(activity);
								// 游戏界面展示 banner广告
								Dayz.this.showBanner();
							}
						}, 3000L);
					}
				});
			}
		});
	}

	public void startFirstFVideo(final Activity activity) {
		int firstShowSeconds = WebData.getInstance().VFFirst();
		// VFFirst is in seconds, and anything under 20 turns off the whole forced-video loop,
		// repeats included. Example: VFFirst 30 schedules the first forced video 30000 ms later.
		if (firstShowSeconds < 20) {
			Logger.myError("首次强弹视频时间段太短，强弹视频流程关闭。");
			return;
		}

		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// The foreground check skips only this one show; the repeat is still scheduled.
				if (AppUtils.isRunningForeground(activity)) {
					showForceAdVideo();
				}
				else {
					Logger.myError("应用不在前台，不展示强弹视频。");
				}
				// Under 20 stops after the first forced video, and 20 to 44 is raised to 45.
				// Example: VFTime 30 gives a 45000 ms repeat, while VFTime 60 gives 60000 ms.
				int repeatSeconds = WebData.getInstance().VFTime();
				if (repeatSeconds < 20) {
					Logger.myLog("repeatVideoTime too low, stop.");
					return;
				}
				// 最低在45秒以上
				if (repeatSeconds < 45) repeatSeconds = 45;
				long time = repeatSeconds * 1000L;
				repeatForceVideo(activity, time);
			}
		}, firstShowSeconds * 1000L);
	}

	public void repeatForceVideo(final Activity activity, final long nextShowTime) {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (AppUtils.isRunningForeground(activity)) {
					showForceAdVideo();
				}
				else {
					Logger.myError("应用不在前台，不展示强弹视频。");
				}
				// Re-posts this same Runnable, so the loop runs every nextShowTime ms; nothing in
				// this class removes it.
				mHandler.postDelayed(this, nextShowTime);
			}
		}, nextShowTime);
	}

	public void onResume(final Activity activity) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				MobclickAgent.onResume(activity);
			}
		});
	}

	public void onPause(final Activity activity) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				MobclickAgent.onPause(activity);
			}
		});
	}

	public void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public void loadAdReward() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				AdController.getInstance().loadGameReward();
			}
		});
	}

	/**
	 * Runs on the caller's thread rather than through the handler, so it can return a value
	 * directly.
	 */
	public boolean isReadyAdReward() {
		return AdController.getInstance().isReadyReward();
	}

	public void showAdReward(final IGameRewardProxyListener rewardListener) {
		if (!bAdSdkInitOk) {
			rewardListener.onRewardFail(233, "Ad SDK not init ok.");
			return;
		}
		// A load is posted and the caller fails at once; no show is queued for when loading
		// finishes, so the caller has to ask again.
		if (!isReadyAdReward()) {
			loadAdReward();
			rewardListener.onRewardFail(233, "Reward is not ready, ad load now.");
			return;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				AdController.getInstance().showGameReward(rewardListener);
			}
		});
	}

	public void loadAdVideo() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				AdController.getInstance().loadGameVideo();
			}
		});
	}

	public boolean isReadyAdVideo() {
		return AdController.getInstance().isReadyVideo();
	}

	public void showAdVideo(final IGameVideoProxyListener videoListener) {
		if (!bAdSdkInitOk) {
			videoListener.onVideoFail(233, "Ad SDK not init ok.");
			return;
		}
		if (!isReadyAdVideo()) {
			loadAdVideo();
			videoListener.onVideoFail(233, "Inter is not ready.");
			return;
		}
		// Applies the cooldown from initAdTime. The window counts from SDK init and starts again
		// when a game or track video ends, through updateVideoAdTime.
		if (shouldForbidVideoAd()) {
			videoListener.onVideoFail(233, "游戏视频 冷却中。");
			return;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				// AdSwitch is read when the runnable runs, not when showAdVideo was called; 1
				// picks the ButR variant and any other value picks the plain show.
				if (WebData.getInstance().AdSwitch() == 1) {
					AdController.getInstance().showGameVideoButReward(videoListener);
				}
				else {
					AdController.getInstance().showGameVideo(videoListener);
				}
			}
		});
	}


	public void loadTrackAdVideo() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				AdController.getInstance().loadTrackAdVideo();
			}
		});
	}

	public void showTrackAdVideo(final ITrackVideoProxyListener trackVideoListener) {
		if (!bAdSdkInitOk) {
			trackVideoListener.onTrackVideoShowFail(233, "Ad SDK not init ok.");
			return;
		}
		// Unlike showAdVideo, this has no readiness check; only the init flag and the shared
		// cooldown apply.
		if (shouldForbidVideoAd()) {
			trackVideoListener.onTrackVideoShowFail(233, "游戏视频 冷却中。");
			return;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (WebData.getInstance().AdSwitch() == 1) {
					AdController.getInstance().showTrackAdVideoButReward(trackVideoListener);
				}
				else {
					AdController.getInstance().showTrackAdVideo(trackVideoListener);
				}
			}
		});
	}

	/**
	 * Listener for forced videos. It only logs failures, so the timed loop gives the game no
	 * callbacks.
	 */
	final ITrackVideoProxyListener mTrackVideoProxyListener = new ITrackVideoProxyListener() {

		@Override
		public void onTrackVideoShow() {
		}

		@Override
		public void onTrackVideoShowFail(int code, String msg) {
			Logger.myFormatLog("onTrackVideoShowFail %d %s", code, msg);
		}

		@Override
		public void onTrackVideoClose() {
		}
	};

	/**
	 * Forced videos skip the cooldown, so the timed loop can show one while showAdVideo is still
	 * refused. VTurn2R true picks the ButR variant.
	 */
	private void showForceAdVideo() {
		if (!bAdSdkInitOk) {
			mTrackVideoProxyListener.onTrackVideoShowFail(233, "Ad SDK not init ok.");
			return;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				if (WebData.getInstance().VTurn2R()) {
					AdController.getInstance().showForceAdVideoButReward(mTrackVideoProxyListener);
				}
				else {
					AdController.getInstance().showForceAdVideo(mTrackVideoProxyListener);
				}
			}
		});
	}

	public void loadTrackAdPicture() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				AdController.getInstance().loadTrackAdPicture();
			}
		});
	}

	public void showTrackAdPicture(final ITrackPictureProxyListener trackPictureListener) {
		if (!bAdSdkInitOk) {
			trackPictureListener.onTrackPictureShowFail(233, "Ad SDK not init ok.");
			return;
		}
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				AdController.getInstance().showTrackAdPicture(trackPictureListener);
			}
		});
	}

	public void showBanner() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				AdController.getInstance().showBanner();
			}
		});
	}

	public void hideBanner() {
		mHandler.post(new Runnable() {
			@Override
			public void run() {
				AdController.getInstance().hideBanner();
			}
		});
	}

	void delayMsg(final int what, final long delayMillis) {
		mHandler.removeMessages(what);
		mHandler.sendEmptyMessageDelayed(what, delayMillis);
	}

	public void updateVideoAdTime() {
		lastShowFullVideoTime = new Date().getTime();
	}

	/**
	 * VTime is in seconds. Example: VTime 60 records the current time and sets a 60000 ms window,
	 * while 0 or less leaves videoAdTime at -1.
	 */
	private void initAdTime() {
		int showIntervalSeconds = WebData.getInstance().VTime();
		if (showIntervalSeconds > 0) {
			updateVideoAdTime();
			videoAdTime = 1000L * showIntervalSeconds;
		}
	}

	/**
	 * Example: with a 60000 ms window and the last mark at t, a request at t + 59999 ms is refused
	 * and one at t + 60000 ms is allowed.
	 */
	private boolean shouldForbidVideoAd() {
		if (videoAdTime < 1)
			return true;
		long currTime = new Date().getTime();
		if (currTime - lastShowFullVideoTime >= videoAdTime)
			return false;
		return true;
	}

	private boolean shouldForbidPictureAd() {
		return true;
	}
}
