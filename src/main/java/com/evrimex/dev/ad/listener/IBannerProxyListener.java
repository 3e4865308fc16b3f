/*
 * Listener an IBannerAd reports to when its banner shows or closes.
 */
package com.evrimex.dev.ad.listener;

public interface IBannerProxyListener {
	void onBannerShow();

	void onBannerClose();
}
