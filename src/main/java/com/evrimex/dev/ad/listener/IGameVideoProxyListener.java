/*
 * Game video callbacks; a failure can still be followed by a close.
 */
package com.evrimex.dev.ad.listener;

public interface IGameVideoProxyListener {
	void onVideoStart();

	void onVideoFail(int code, String msg);

	void onVideoClose();
}
