/*
 * A track picture reports only failure, with a code and message.
 */
package com.evrimex.dev.ad.listener;

public interface ITrackPictureProxyListener {
	void onTrackPictureShowFail(int code, String msg);
}
