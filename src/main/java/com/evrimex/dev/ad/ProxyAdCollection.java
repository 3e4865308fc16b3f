/*
 * Supplies this collection's fixed set of ad proxies: a banner, SDK setup, game reward, game video
 * and track video, with null for every other ad kind. It is a lazily created singleton. The banner
 * belongs to the instance, while the other four live in a one-constant enum, so they are built
 * once, together, when a getter first touches it.
 */
package com.evrimex.dev.ad;

import com.evrimex.dev.ad.proxy.IBannerAd;
import com.evrimex.dev.ad.proxy.IGameRewardAd;
import com.evrimex.dev.ad.proxy.IGameVideoAd;
import com.evrimex.dev.ad.proxy.INativeAd;
import com.evrimex.dev.ad.proxy.INativeBannerAd;
import com.evrimex.dev.ad.proxy.INativePictureAd;
import com.evrimex.dev.ad.proxy.INativeVideoAd;
import com.evrimex.dev.ad.proxy.ISplashAd;
import com.evrimex.dev.ad.proxy.ITrackAd;
import com.evrimex.dev.ad.proxy.ITrackPictureAd;
import com.evrimex.dev.ad.proxy.ITrackVideoAd;
import com.evrimex.dev.ad.proxy.nor.IFormProxy;
import com.evrimex.dev.ad.proxy.nor.IProxyAdCollection;
import com.evrimex.dev.ad.sdk.ProxyAdSdk;
import com.evrimex.dev.ad.sdk.ProxyBanner;
import com.evrimex.dev.ad.sdk.ProxyGameReward;
import com.evrimex.dev.ad.sdk.ProxyGameVideo;
import com.evrimex.dev.ad.sdk.ProxyTrackVideo;

public class ProxyAdCollection implements IProxyAdCollection {
	private static ProxyAdCollection instance;

	public static ProxyAdCollection getInstance() {
		if (null == instance) {
			instance = new ProxyAdCollection();
		}
		return instance;
	}

	/**
	 * Created with the collection instance, so every call to getBannerProxyAd returns the same
	 * banner.
	 */
	private final IBannerAd mBannerAd = new ProxyBanner();

	private ProxyAdCollection() {
	}

	@Override
	public IFormProxy getFormProxy() {
		return ProxyAdHolder.PROXYADHOLDER.mFormProxy;
	}

	@Override
	public IGameRewardAd getGameRewardAd() {
		return ProxyAdHolder.PROXYADHOLDER.mRewardAd;
	}

	@Override
	public IGameVideoAd getGameVideoAd() {
		return ProxyAdHolder.PROXYADHOLDER.mVideoAd;
	}

	/**
	 * Each getter that returns null marks a kind this collection does not provide.
	 */
	@Override
	public ITrackAd getTrackAd() {
		return null;
	}

	@Override
	public ITrackVideoAd getTrackVideoAd() {
		return ProxyAdHolder.PROXYADHOLDER.mTrackVideo;
	}

	@Override
	public INativeVideoAd getNativeInsertProxyAd() {
		return null;
	}

	@Override
	public INativePictureAd getNativePictureAd() {
		return null;
	}

	/**
	 * Because this is null, AdController keeps no track picture proxy and fails every track
	 * picture show with code 233.
	 */
	@Override
	public ITrackPictureAd getTrackPictureAd() {
		return null;
	}

	@Override
	public IBannerAd getBannerProxyAd() {// 获取banner代理控制器
		return mBannerAd;
	}

	@Override
	public INativeBannerAd getNativeBannerProxyAd() {
		return null;
	}

	@Override
	public INativeAd getNativeProxyAd() {
		return null;
	}

	@Override
	public ISplashAd getSplashProxyAd() {
		return null;
	}

	/**
	 * The JVM initialises enum constants once and thread-safely on first access, so these four
	 * proxies are not built when the collection is constructed but on the first call to one of
	 * their getters.
	 */
	private enum ProxyAdHolder {
		PROXYADHOLDER(new ProxyAdSdk(),
				new ProxyGameReward(),
				new ProxyGameVideo(),
				new ProxyTrackVideo()
		);

		public final IFormProxy mFormProxy;
		public final IGameRewardAd mRewardAd;
		public final IGameVideoAd mVideoAd;
		public final ITrackVideoAd mTrackVideo;

		private ProxyAdHolder(
				final IFormProxy form,
				final IGameRewardAd reward,
				final IGameVideoAd video,
				final ITrackVideoAd trackVideo
		) {
			this.mFormProxy = form;
			this.mRewardAd = reward;
			this.mVideoAd = video;
			this.mTrackVideo = trackVideo;
		}
	}
}
