// Stand-in for Unity Ads (an ad service, not rebuilt here): init and loads succeed and answer on the main looper.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
