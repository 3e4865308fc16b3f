// Stand-in for Unity Ads (an ad service, not rebuilt here): init and loads succeed and answer on the main looper.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
