/*
 * Success or failure, with a code, of the two-stage IFormProxy setup.
 */
package com.evrimex.dev.ad.listener.nor;

public interface IInitSdk {
	void onInitSuccess();

	void onInitFailed(int code, String msg);
}
