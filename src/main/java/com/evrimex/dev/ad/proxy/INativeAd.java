/*
 * Declares no methods; IProxyAdCollection.getNativeProxyAd returns this type.
 */
package com.evrimex.dev.ad.proxy;

public interface INativeAd {
}
