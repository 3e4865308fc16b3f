/*
 * SDK setup in two steps, applicationInit with a Context and initSDK with an Activity, each
 * reporting through its IInitSdk.
 */
package com.evrimex.dev.ad.proxy.nor;

import android.app.Activity;
import android.content.Context;

import com.evrimex.dev.ad.listener.nor.IInitSdk;

public interface IFormProxy {
	void applicationInit(Context context, IInitSdk l);

	void initSDK(Activity act, IInitSdk l);
}
