/*
 * Banner contract: initBanner with an Activity, setBannerContainer gives the ViewGroup and
 * LayoutParams, and show and hide report through the set listener.
 */
package com.evrimex.dev.ad.proxy;

import android.app.Activity;
import android.view.ViewGroup;

import com.evrimex.dev.ad.listener.IBannerProxyListener;

public interface IBannerAd {
	void initBanner(Activity act);

	void setBannerContainer(ViewGroup vg, ViewGroup.LayoutParams lp);

	void showBanner();

	void hideBanner();

	void setBannerListener(IBannerProxyListener l);
}
