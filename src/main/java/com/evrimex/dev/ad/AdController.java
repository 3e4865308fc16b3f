/*
 * Holds one instance of each ad proxy taken from Dayz's proxy collection and routes load,
 * readiness and show calls to them. initAdFlow must run before the other methods can do anything.
 * It copies the proxies into fields, initialises each one with the Activity, then starts loading.
 * Each show method first reports a missing proxy, then an ad already playing (Dayz.isPlayingAd),
 * to the caller's listener with code 233, and otherwise hands the listener to the proxy. Load,
 * readiness and banner calls do nothing when their proxy is absent.
 */
package com.evrimex.dev.ad;

import android.app.Activity;

import com.evrimex.dev.ad.listener.IBannerProxyListener;
import com.evrimex.dev.ad.listener.IGameRewardProxyListener;
import com.evrimex.dev.ad.listener.IGameVideoProxyListener;
import com.evrimex.dev.ad.listener.ITrackPictureProxyListener;
import com.evrimex.dev.ad.listener.ITrackVideoProxyListener;
import com.evrimex.dev.ad.proxy.IBannerAd;
import com.evrimex.dev.ad.proxy.IGameRewardAd;
import com.evrimex.dev.ad.proxy.IGameVideoAd;
import com.evrimex.dev.ad.proxy.ITrackPictureAd;
import com.evrimex.dev.ad.proxy.ITrackVideoAd;
import com.evrimex.dev.ad.proxy.nor.IProxyAdCollection;
import com.evrimex.dev.util.Logger;

public final class AdController {
	private static AdController instance;

	/**
	 * Creates the single instance on the first call, without locking.
	 */
	public static AdController getInstance() {
		if (null == instance)
			instance = new AdController();
		return instance;
	}

	/**
	 * Each field stays null until createAds runs, and stays null after it when the collection has
	 * no proxy of that kind. ProxyAdCollection.getTrackPictureAd returns null, so mTrackPictureAd
	 * stays null when that collection is in use.
	 */
	private IBannerAd mBannerProxy;
	private ITrackVideoAd mTrackVideo;
	private ITrackPictureAd mTrackPictureAd;
	private IGameRewardAd mRewardProxy;
	private IGameVideoAd mVideoProxy;

	private AdController() {
	}

	/**
	 * The order is needed: proxies are fetched, then initialised with the Activity, then loaded.
	 * Dayz calls this from its SDK-init success callback.
	 */
	public void initAdFlow(final Activity activity) {
		createAds();
		initAds(activity);
		loadAds();
	}

	/**
	 * Relies on Dayz.appInit having already stored the collection; Dayz.activityInit reaches this
	 * only after checking that it is non-null.
	 */
	private void createAds() {
		final IProxyAdCollection proxys = Dayz.getInstance().getProxys();
		this.mBannerProxy = proxys.getBannerProxyAd();
		this.mTrackVideo = proxys.getTrackVideoAd();
		this.mTrackPictureAd = proxys.getTrackPictureAd();
		this.mRewardProxy = proxys.getGameRewardAd();
		this.mVideoProxy = proxys.getGameVideoAd();
	}

	/**
	 * The banner is initialised here but not loaded in loadAds; it is shown later through
	 * showBanner.
	 */
	private void initAds(Activity activity) {
		if (this.mBannerProxy != null)
			this.mBannerProxy.initBanner(activity);
		if (this.mRewardProxy != null)
			this.mRewardProxy.initReward(activity);
		if (this.mVideoProxy != null)
			this.mVideoProxy.initVideo(activity);
		if (this.mTrackVideo != null)
			this.mTrackVideo.initTrackVideo(activity);
		if (this.mTrackPictureAd != null)
			this.mTrackPictureAd.initTrackPicture(activity);
	}

	private void loadAds() {
		if (this.mRewardProxy != null) this.mRewardProxy.loadReward();
		if (this.mVideoProxy != null) this.mVideoProxy.loadVideo();
		if (this.mTrackVideo != null) this.mTrackVideo.loadTrackVideo();
		if (this.mTrackPictureAd != null) this.mTrackPictureAd.loadTrackPicture();
	}

	public void loadGameReward() {
		if (mRewardProxy != null) {
			mRewardProxy.loadReward();
		}
	}

	/**
	 * Returns false rather than failing when no reward proxy exists, so callers see a missing
	 * proxy the same way as an ad still loading.
	 */
	public boolean isReadyReward() {
		if (mRewardProxy != null) {
			return mRewardProxy.isReady();
		}
		return false;
	}

	/**
	 * The listener must be non-null, because both failure paths call it directly. Example: the
	 * proxy exists but another ad is playing, so the caller gets onRewardFail(233, "Another ad is
	 * showing, stop.") and showReward is not called.
	 */
	public void showGameReward(final IGameRewardProxyListener listener) {
		if (null == mRewardProxy) {
			listener.onRewardFail(233, "Can't find mRewardProxy.");
			return;
		}
		// Shared static flag across all ad types, so only one fullscreen ad shows at a time. The
		// proxies set it when a show starts and clear it when the ad ends or fails.
		if (Dayz.isPlayingAd) {
			listener.onRewardFail(233, "Another ad is showing, stop.");
			return;
		}
		mRewardProxy.showReward(listener);
	}

	public void loadGameVideo() {
		if (mVideoProxy != null) {
			mVideoProxy.loadVideo();
		}
	}

	public boolean isReadyVideo() {
		if (mVideoProxy != null) {
			return mVideoProxy.isReady();
		}
		return false;
	}

	public void showGameVideo(final IGameVideoProxyListener listener) {
		if (null == mVideoProxy) {
			listener.onVideoFail(233, "mVideoProxy not find.");
			return;
		}
		if (Dayz.isPlayingAd) {
			listener.onVideoFail(233, "Another ad is showing, stop.");
			return;
		}
		mVideoProxy.showVideo(listener);
	}

	/**
	 * Same guards as showGameVideo but calls the proxy's showVideoButR. Dayz takes this path when
	 * WebData.AdSwitch() returns 1.
	 */
	public void showGameVideoButReward(final IGameVideoProxyListener listener) {
		if (null == mVideoProxy) {
			listener.onVideoFail(233, "mVideoProxy not find.");
			return;
		}
		if (Dayz.isPlayingAd) {
			listener.onVideoFail(233, "Another ad is showing, stop.");
			return;
		}
		mVideoProxy.showVideoButR(listener);
	}

	public void loadTrackAdVideo() {
		if (mTrackVideo != null) {
			mTrackVideo.loadTrackVideo();
		}
	}

	public void showTrackAdVideo(final ITrackVideoProxyListener listener) {
		if (null == mTrackVideo) {
			listener.onTrackVideoShowFail(233, "mTrackVideo not find.");
			return;
		}
		if (Dayz.isPlayingAd) {
			listener.onTrackVideoShowFail(233, "Another ad is showing, stop.");
			return;
		}
		mTrackVideo.showTrackVideo(listener);
	}

	public void showTrackAdVideoButReward(final ITrackVideoProxyListener listener) {
		if (null == mTrackVideo) {
			listener.onTrackVideoShowFail(233, "mTrackVideo not find.");
			return;
		}
		if (Dayz.isPlayingAd) {
			listener.onTrackVideoShowFail(233, "Another ad is showing, stop.");
			return;
		}
		mTrackVideo.showTrackVideoButR(listener);
	}

	/**
	 * Dayz's timed forced-video loop calls this. It keeps the same null and playing-ad guards but
	 * calls showForceVideo.
	 */
	public void showForceAdVideo(final ITrackVideoProxyListener listener) {
		if (null == mTrackVideo) {
			listener.onTrackVideoShowFail(233, "mTrackVideo not find.");
			return;
		}
		if (Dayz.isPlayingAd) {
			listener.onTrackVideoShowFail(233, "Another ad is showing, stop.");
			return;
		}
		mTrackVideo.showForceVideo(listener);
	}

	public void showForceAdVideoButReward(final ITrackVideoProxyListener listener) {
		if (null == mTrackVideo) {
			listener.onTrackVideoShowFail(233, "mTrackVideo not find.");
			return;
		}
		if (Dayz.isPlayingAd) {
			listener.onTrackVideoShowFail(233, "Another ad is showing, stop.");
			return;
		}
		mTrackVideo.showForceVideoButR(listener);
	}

	public void loadTrackAdPicture() {
		if (mTrackPictureAd != null) {
			mTrackPictureAd.loadTrackPicture();
		}
	}

	/**
	 * When the collection returns no track picture proxy, this always ends in
	 * onTrackPictureShowFail with code 233.
	 */
	public void showTrackAdPicture(final ITrackPictureProxyListener listener) {
		if (null == mTrackPictureAd) {
			listener.onTrackPictureShowFail(233, "mTrackPictureAd not find.");
			return;
		}
		if (Dayz.isPlayingAd) {
			listener.onTrackPictureShowFail(233, "Another ad is showing, stop.");
			return;
		}
		mTrackPictureAd.showTrackPicture(listener);
	}

	/**
	 * Dayz calls this three seconds after SDK init succeeds; with no banner proxy it neither logs
	 * nor shows.
	 */
	public void showBanner() {
		if (mBannerProxy != null) {
			Logger.myLog("展示banner广告");
			mBannerProxy.showBanner();
		}
	}

	public void setBannerListener(final IBannerProxyListener listener) {
		if (null != mBannerProxy) {
			mBannerProxy.setBannerListener(listener);
		}
	}

	public void hideBanner() {
		if (null != mBannerProxy) {
			mBannerProxy.hideBanner();
		}
	}
}
