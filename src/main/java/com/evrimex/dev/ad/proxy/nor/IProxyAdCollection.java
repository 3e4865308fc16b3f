/*
 * Collection of ad proxies with one getter per ad kind, reached through ProxyFactory.getProxy. A
 * caller picks the typed proxy it needs and drives it through that interface's own methods. The
 * four native getters and getTrackAd return interfaces that declare no methods, so nothing can be
 * called on those results as typed.
 */
package com.evrimex.dev.ad.proxy.nor;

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

public interface IProxyAdCollection {
	IFormProxy getFormProxy();

	IGameRewardAd getGameRewardAd();

	IGameVideoAd getGameVideoAd();

	ITrackAd getTrackAd();

	ITrackVideoAd getTrackVideoAd();

	INativeVideoAd getNativeInsertProxyAd();

	INativePictureAd getNativePictureAd();

	ITrackPictureAd getTrackPictureAd();

	IBannerAd getBannerProxyAd();

	INativeBannerAd getNativeBannerProxyAd();

	INativeAd getNativeProxyAd();

	ISplashAd getSplashProxyAd();
}
