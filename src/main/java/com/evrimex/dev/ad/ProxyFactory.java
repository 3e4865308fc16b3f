/*
 * Static entry point returning ProxyAdCollection.getInstance() typed as the IProxyAdCollection
 * interface.
 */
package com.evrimex.dev.ad;

import com.evrimex.dev.ad.proxy.nor.IProxyAdCollection;

public final class ProxyFactory {

	private ProxyFactory() {
	}

	public static IProxyAdCollection getProxy() {
		return ProxyAdCollection.getInstance();
	}
}
