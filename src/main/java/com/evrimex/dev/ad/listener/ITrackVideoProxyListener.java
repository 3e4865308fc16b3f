/*
 * Callbacks for track videos and forced videos: shown, failed, closed.
 */
package com.evrimex.dev.ad.listener;

public interface ITrackVideoProxyListener {
	void onTrackVideoShow();

	void onTrackVideoShowFail(int code, String msg);

	void onTrackVideoClose();
}
