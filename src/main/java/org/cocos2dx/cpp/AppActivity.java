/*
 * Hosts the game and connects it to two ad networks through static methods and shared static
 * state. onCreate, only in the task root, saves the instance and application context, then
 * initializes Unity Ads, whose callback starts a rewarded load, and Mobile Ads, whose callback
 * runs SetupAdmob. SetupAdmob builds hidden top and bottom banners and loads an interstitial and a
 * rewarded ad. The ad callbacks write static flags recording what is loaded or shown, and the
 * Is... getters read them. Reward tasks set one reward-type flag before a video, and
 * CollectRewardVideo pays it out through native methods and reloads. Helpers that post to the UI
 * thread or check the network need onCreate to have run first.
 */
package org.cocos2dx.cpp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.gghelper.boot.AdHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sdkbox.plugin.SDKBoxActivity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class AppActivity extends SDKBoxActivity {
	private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

	static final String TAG = "LOG================";
	private static final String APP_ID = "YOUR_ADMOB_APP_ID";
	private static final String BD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static final String ID_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private static final String VD_UNIT_ID = "YOUR_REWARDED_AD_UNIT_ID";

	public static final int ANDROID_BUILD_GINGERBREAD = 9;
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	InterstitialAd interstitial;
	/**
	 * Set in onCreate only when this activity is the task root. The static helpers post their work
	 * through this instance's UI thread, so they must not be called before that assignment.
	 */
	static AppActivity _appActiviy;

	// 定义BannerView
	private static FrameLayout.LayoutParams BotadParams;
	private static FrameLayout.LayoutParams TopadParams;

	/**
	 * Interstitial, banner and video state lives in static flags rather than being queried from
	 * the SDK objects. The ad callbacks below write these flags and the Is... getters read them.
	 */
	private static boolean isLoadedInter = false;
	private static boolean IsBannerLoad = false;
	private static boolean IsBannerShow = false;
	static boolean IsVideoLoaded = false;
	/**
	 * Cleared by a reward task just before a video is shown. It is set back to true when the
	 * reward is collected, when the rewarded ad is shown or records an impression, or when a Unity
	 * load fails.
	 */
	static boolean IsComplete = false;
	/**
	 * Holds the loaded rewarded ad from its load callback until dismissal or a show failure nulls
	 * it; the reward tasks show it only while it is non-null.
	 */
	static RewardedAd mRewardedVideoAd;
	private static Context mContext;

	private static boolean isConnectNet;
	/**
	 * Becomes true only when an interstitial is dismissed and goes back to false when the next one
	 * loads, so IsCloseInter reports whether the last shown interstitial was closed.
	 */
	private static boolean isCloseInter = false;

	/**
	 * Each reward task sets one of these before showing a video. CollectRewardVideo pays out for
	 * the first set flag in its own order and then clears all of them.
	 */
	static boolean isCoinReward = false;
	static boolean isGemReward = false;
	static boolean isEnergyReward = false;
	static boolean isSpeedReward = false;
	static boolean isReplayReward = false;
	static boolean isRecoverReward = false;
	static boolean isDoubleReward = false;
	static boolean isFullCoins = false;
	static boolean isFullGems = false;

	/**
	 * These are declared native, so the payouts run in native code loaded into the process;
	 * CollectRewardVideo passes each one its amount.
	 */
	public static native void GemsReward(int g);

	public static native void MissionReward(int g);

	public static native void RewardVideo(int g);

	public static native void EnergyReward(int g);

	public static native void SpeedReward(int g);

	public static native void FullCoinsReward(int g);

	public static native void FullGemsReward(int g);

	public static native void ReplayReward(int g);

	public static native void RecoverReward(int g);

	public static native void DoubleReward(int g);

	public static boolean IsComplete() {
		return IsComplete;
	}

	public static boolean IsLoadedBanner() {
		return IsBannerLoad;
	}

	public static boolean IsCloseInter() {
		return isCloseInter;
	}

	public static void ShowUnity() {
		AdHelper.ShowUnity();
	}

	public static void ShowFullscreenAd() {
	}

	public static void ShowVideoSpeed() {
		AdHelper.ShowVideoSpeed();
	}

	public static void ShowVideoEnergy() {
		AdHelper.ShowVideoEnergy();
	}

	public static void ShowRewardVideo() {
		AdHelper.showReward();
	}

	public static void ShowFullCoins() {
		AdHelper.ShowFullCoins();
	}

	public static void ShowFullGems() {
		AdHelper.ShowFullGems();
	}

	public static void ShowReplayVideo() {
		AdHelper.ShowReplayVideo();
	}

	public static void ShowRecoverVideo() {
		AdHelper.ShowRecoverVideo();
	}

	public static void ShowDoubleVideo() {
		AdHelper.ShowDoubleVideo();
	}

	public static void ShowGemsVideo() {
		AdHelper.ShowGemsVideo();
	}

	/**
	 * Pays out for the first set flag, checked in the order gem, coin, energy, speed, replay,
	 * recover, double, full coins, full gems. For example, with only isCoinReward set it calls
	 * RewardVideo(150); with both isGemReward and isCoinReward set, only GemsReward(2) runs. With
	 * no flag set nothing is paid, but the state below is still reset.
	 */
	public static void CollectRewardVideo() {
		if (isGemReward) {
			GemsReward(2);
		} else if (isCoinReward) {
			RewardVideo(150);
		} else if (isEnergyReward) {
			EnergyReward(1);
		} else if (isSpeedReward) {
			SpeedReward(1800);
		} else if (isReplayReward) {
			ReplayReward(1);
		} else if (isRecoverReward) {
			RecoverReward(1);
		} else if (isDoubleReward) {
			DoubleReward(1);
		} else if (isFullCoins) {
			FullCoinsReward(500);
		} else if (isFullGems) {
			FullGemsReward(8);
		}

		// Every flag is cleared whichever branch ran, so a later reward cannot reuse a stale type.
		// IsVideoLoaded is dropped because the shown video is used up, and a fresh load starts at
		// once.
		isGemReward = false;
		isSpeedReward = false;
		isEnergyReward = false;
		isCoinReward = false;
		isRecoverReward = false;
		isReplayReward = false;
		isDoubleReward = false;
		IsComplete = true;
		IsVideoLoaded = false;
		isFullCoins = false;
		isFullGems = false;
		Log.d(TAG, "onRewarded===================");
		loadRewardedVideoAd();
	}

	public static void OpenStickGame() {
	}

	public static void OpenHotGame() {
	}

	public static void OpenStreetGame() {
	}

	public static void OpenFacebook() {
	}

	public static void OpenYoutube() {
	}

	/**
	 * Returns false while offline without touching the flag. Otherwise, when no interstitial is
	 * marked loaded, it posts a UI-thread check of the held interstitial and returns the flag as
	 * it stands at that moment; the posted check updates the flag for later calls.
	 */
	public static boolean IsLoadInter() {
		if (!isNetworkConnected()) {
			return false;
		}
		if (!isLoadedInter) {
			_appActiviy.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (_appActiviy.interstitial != null)
						isLoadedInter = true;
					else {
						isLoadedInter = false;
					}
				}
			});
		}
		return isLoadedInter;
	}

	/**
	 * Follows the same pattern as IsLoadInter but reads the bottom banner's enabled state; the top
	 * banner is not consulted.
	 */
	public static boolean IsShowBanner() {
		if (!isNetworkConnected()) {
			return false;
		}
		if (!IsBannerShow) {
			_appActiviy.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (bottom_banner_adView.isEnabled())
						IsBannerShow = true;
					else {
						IsBannerShow = false;
					}
				}
			});
		}
		return IsBannerShow;
	}

	/**
	 * Returns false while offline. Otherwise it posts, on the UI thread, a fresh load on both
	 * networks whenever no video is marked loaded, and marks a video loaded if a Google rewarded
	 * ad is already held. The value returned is the flag at the moment of the call.
	 */
	public static boolean IsVideoRequest() {
		if (!isNetworkConnected()) {
			return false;
		}
		_appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!IsVideoLoaded) {
					loadRewardedVideoAd();
					if (mRewardedVideoAd != null)
						IsVideoLoaded = true;
				}
			}
		});

		return IsVideoLoaded;
	}

	/**
	 * Requests the Unity rewarded placement only when no video is marked loaded and the Unity SDK
	 * has finished initializing; otherwise it does nothing. Success sets IsVideoLoaded. Failure
	 * clears it and sets IsComplete to true, the same state a finished video leaves.
	 */
	public static void LoadUnity() {
		if (!IsVideoLoaded) {
			if (UnityAds.isInitialized())
				UnityAds.load("Rewarded_Android", new IUnityAdsLoadListener() {
					@Override
					public void onUnityAdsFailedToLoad(String placementId,
							UnityAds.UnityAdsLoadError error, String message) {
						Log.e("UnityAdsExample",
								"Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
						IsVideoLoaded = false;
						IsComplete = true;

					}

					@Override
					public void onUnityAdsAdLoaded(String placementId) {
						IsVideoLoaded = true;
					}
				});
		}
	}

	/**
	 * Hiding means both disabling the view and making it invisible. Each condition is checked on
	 * its own, so a banner left in either state ends fully hidden, and IsBannerShow is cleared
	 * whenever anything changes. Nothing happens before SetupAdmob has created the view.
	 */
	public static void hideBotAd() {
		if (bottom_banner_adView != null) {
			_appActiviy.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (bottom_banner_adView.isEnabled()) {
						bottom_banner_adView.setEnabled(false);
						IsBannerShow = false;
					}
					if (bottom_banner_adView.getVisibility() != AdView.INVISIBLE) {
						bottom_banner_adView.setVisibility(View.INVISIBLE);
						IsBannerShow = false;
					}
				}
			});
		}
	}

	public static void hideTopAd() {
		if (top_banner_adView != null) {
			_appActiviy.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (top_banner_adView.isEnabled()) {
						top_banner_adView.setEnabled(false);
						IsBannerShow = false;
					}
					if (top_banner_adView.getVisibility() != AdView.INVISIBLE) {
						top_banner_adView.setVisibility(View.INVISIBLE);
						IsBannerShow = false;
					}
				}
			});
		}

	}

	/**
	 * Reads the active network through the application context saved in onCreate. No active
	 * network counts as offline, and a network that is still connecting counts as online.
	 */
	public static boolean isNetworkConnected() {
		ConnectivityManager mConnectivityManager =
				(ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null) {
			return mNetworkInfo.isConnectedOrConnecting();
		}
		return false;
	}

	// Dynamically generated BannerView
	private static AdView bottom_banner_adView;//底部广告
	/**
	 * Each banner's request is built once in SetupAdmob and reused by the load methods for every
	 * reload.
	 */
	private static AdRequest bottom_banner_adView_request;
	private static AdView top_banner_adView;//顶部广告
	private static AdRequest top_banner_adView_request;

	/**
	 * Reloads the top banner with its stored request. IsBannerLoad is set from the view's enabled
	 * state right away, and the banner listener clears it if this request later fails.
	 */
	public static void loadBannerTop() {
		if (top_banner_adView != null) {
			_appActiviy.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					top_banner_adView.loadAd(top_banner_adView_request);
					if (top_banner_adView.isEnabled())
						IsBannerLoad = true;
				}
			});
		}
	}

	/**
	 * Hides the bottom banner first so only one banner is on screen. Both steps go through
	 * runOnUiThread from the same thread, so the hide runs before the show.
	 */
	public static void showTopAd() {
		hideBotAd();
		if (top_banner_adView != null) {
			_appActiviy.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!top_banner_adView.isEnabled()) {
						top_banner_adView.setEnabled(true);
						IsBannerShow = true;
					}
					if (top_banner_adView.getVisibility() == AdView.INVISIBLE) {
						top_banner_adView.setVisibility(View.VISIBLE);
						IsBannerShow = true;
					}

				}
			});
		}
	}

	public static void loadBannerBot() {
		if (bottom_banner_adView != null) {
			_appActiviy.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					bottom_banner_adView.loadAd(bottom_banner_adView_request);
					if (bottom_banner_adView.isEnabled())
						IsBannerLoad = true;
				}
			});
		}
	}

	/**
	 * Works like showTopAd but for the bottom banner. When the banner is already enabled, or
	 * already visible, it calls loadBannerBot for a fresh ad instead, so showing a banner that is
	 * already shown reloads it, up to twice per call.
	 */
	public static void showBotAd() {
		hideTopAd();
		if (bottom_banner_adView != null) {
			_appActiviy.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (!bottom_banner_adView.isEnabled()) {
						bottom_banner_adView.setEnabled(true);
						IsBannerShow = true;
					} else
						loadBannerBot();
					if (bottom_banner_adView.getVisibility() == AdView.INVISIBLE) {
						bottom_banner_adView.setVisibility(View.VISIBLE);
						IsBannerShow = true;
					} else
						loadBannerBot();

				}
			});
		}
	}

	/**
	 * Runs from the Mobile Ads initialization callback in onCreate, so the banner views stay null
	 * until then and the null-guarded helpers do nothing before it. Both banners get the same unit
	 * and smart size and are attached over the game view at the bottom and top. Their listeners
	 * write the single shared IsBannerLoad flag, so it reflects whichever banner reported last.
	 */
	public void SetupAdmob() {

		//Set the layout of the adView
		BotadParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

		bottom_banner_adView = new AdView(_appActiviy);
		bottom_banner_adView.setAdSize(AdSize.SMART_BANNER);
		bottom_banner_adView.setAdUnitId(BD_UNIT_ID);
		bottom_banner_adView_request = new AdRequest.Builder().build();
		bottom_banner_adView.loadAd(bottom_banner_adView_request);
		bottom_banner_adView.setBackgroundColor(Color.BLACK);
		bottom_banner_adView.setBackgroundColor(Color.TRANSPARENT);
		addContentView(bottom_banner_adView, BotadParams);
		bottom_banner_adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				IsBannerLoad = true;
			}

			@Override
			public void onAdOpened() {
				IsBannerLoad = true;
			}

			@Override
			public void onAdClosed() {
				// Code to be executed when the user is about to return
				// to the app after tapping on an ad.
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				IsBannerLoad = false;
			}
		});

		//Set the layout of the adView
		TopadParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.CENTER_HORIZONTAL);

		top_banner_adView = new AdView(_appActiviy);
		top_banner_adView.setAdSize(AdSize.SMART_BANNER);
		top_banner_adView.setAdUnitId(BD_UNIT_ID);
		top_banner_adView_request = new AdRequest.Builder().build();
		top_banner_adView.loadAd(top_banner_adView_request);
		top_banner_adView.setBackgroundColor(Color.BLACK);
		top_banner_adView.setBackgroundColor(Color.TRANSPARENT);
		addContentView(top_banner_adView, TopadParams);
		top_banner_adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				IsBannerLoad = true;
			}

			@Override
			public void onAdOpened() {
				IsBannerLoad = true;
			}

			@Override
			public void onAdClosed() {
				// Code to be executed when the user is about to return
				// to the app after tapping on an ad.
			}

			@Override
			public void onAdFailedToLoad(LoadAdError loadAdError) {
				IsBannerLoad = false;
			}
		});

		// The interstitial and rewarded loads start after the banners are built. Both banners are
		// then hidden, so neither shows until showTopAd or showBotAd is called.
		LoadFullScreenAd();
		loadRewardedVideoAd();

		hideTopAd();
		hideBotAd();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.setEnableVirtualButton(false);
		super.onCreate(savedInstanceState);
		// Only the root activity of the task goes on with the setup
		if (!this.isTaskRoot()) {
			// Returning here leaves _appActiviy and mContext unassigned by this instance, and
			// neither ad SDK is initialized.
			return;
		}

		// layoutInDisplayCutoutMode exists only from API 28, so older devices skip this.
		// Short-edges mode lets the game draw into the cutout area along the short screen edges.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
			getWindow().setAttributes(lp);
		}

		_appActiviy = this;
		mContext = getApplicationContext();
		// Both SDKs initialize asynchronously. Unity Ads starts its first rewarded load once
		// ready, and Mobile Ads builds the banners and loads the other formats in SetupAdmob.
		UnityAds.initialize(mContext, "YOUR_UNITY_GAME_ID", false, new IUnityAdsInitializationListener() {
			@Override
			public void onInitializationComplete() {

				LoadUnity();
			}

			@Override
			public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
				Log.e("UnityAdsExample",
						"Unity Ads initialization failed with error: [" + unityAdsInitializationError + "] " + s);
			}
		});
		MobileAds.initialize(_appActiviy, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				SetupAdmob();
			}
		});

	}

	/**
	 * Opens the store listing for this package through a market URI. If the device has no app to
	 * handle it, the ActivityNotFoundException is caught and only logged.
	 */
	public static void launchMarket() {
		Uri uri = Uri.parse("market://details?id=" + _appActiviy.getPackageName());
		Log.d(TAG, "market://details?id=" + _appActiviy.getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			_appActiviy.startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			Log.d(TAG, "unable to find market app");
		}
	}

	/**
	 * Loads one interstitial on the UI thread. A loaded ad is stored and flagged; its content
	 * callback clears it on dismissal, also setting isCloseInter, or on a show failure. A failed
	 * load clears it too. None of these callbacks starts a new load.
	 */
	public static void LoadFullScreenAd() {
		_appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AdRequest adRequest = new AdRequest.Builder().build();
				InterstitialAd.load(AppActivity._appActiviy, ID_UNIT_ID, adRequest,
						new InterstitialAdLoadCallback() {
							@Override
							public void onAdLoaded(InterstitialAd interstitialAd) {
								_appActiviy.interstitial = interstitialAd;
								isLoadedInter = true;
								isCloseInter = false;
								Log.i(TAG, "onAdLoaded");
								interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
									@Override
									public void onAdDismissedFullScreenContent() {
										_appActiviy.interstitial = null;
										isLoadedInter = false;
										isCloseInter = true;
										Log.d("TAG", "The ad was dismissed.");
									}

									@Override
									public void onAdFailedToShowFullScreenContent(AdError adError) {
										_appActiviy.interstitial = null;
										isLoadedInter = false;
										Log.d("TAG", "The ad failed to show.");
									}

									@Override
									public void onAdShowedFullScreenContent() {
										Log.d("TAG", "The ad was shown.");
									}
								});
							}

							@Override
							public void onAdFailedToLoad(LoadAdError loadAdError) {
								// Handle the error
								Log.i(TAG, loadAdError.getMessage());
								_appActiviy.interstitial = null;
								isLoadedInter = false;
							}
						});
			}
		});
	}

	/**
	 * Starts a Unity load and a Google rewarded load together, so IsVideoLoaded can be set by
	 * either network.
	 */
	public static void loadRewardedVideoAd() {
		_appActiviy.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				LoadUnity();
				AdRequest adRequest = new AdRequest.Builder().build();
				RewardedAd.load(_appActiviy, VD_UNIT_ID,
						adRequest, new RewardedAdLoadCallback() {
							@Override
							public void onAdLoaded(RewardedAd rewardedAd) {
								mRewardedVideoAd = rewardedAd;
								IsVideoLoaded = true;
								Log.d(TAG, "Ad was loaded.");
								// Showing and impression both mark the video as used and set
								// IsComplete to true. Dismissal and show failure also drop the
								// held ad, so the reward tasks then fall back to the IsVideoLoaded
								// check. A click also clears IsVideoLoaded.
								mRewardedVideoAd.setFullScreenContentCallback(
										new FullScreenContentCallback() {
											@Override
											public void onAdClicked() {
												// Called when a click is recorded for an ad.
												Log.d(TAG, "Ad was clicked.");
												IsVideoLoaded = false;
											}

											@Override
											public void onAdDismissedFullScreenContent() {
												// Called when ad is dismissed.
												Log.d(TAG, "Ad dismissed fullscreen content.");
												mRewardedVideoAd = null;
												IsVideoLoaded = false;
											}

											@Override
											public void onAdImpression() {
												// Called when an impression is recorded for an ad.
												Log.d(TAG, "Ad recorded an impression.");
												IsVideoLoaded = false;
												IsComplete = true;
											}

											@Override
											public void onAdFailedToShowFullScreenContent(AdError adError) {
												// Called when ad fails to show.
												Log.e(TAG, "Ad failed to show fullscreen content.");
												mRewardedVideoAd = null;
												IsVideoLoaded = false;
											}

											@Override
											public void onAdShowedFullScreenContent() {
												// Called when ad is shown.
												Log.d(TAG, "Ad showed fullscreen content.");
												IsVideoLoaded = false;
												IsComplete = true;
											}
										});
							}

							@Override
							public void onAdFailedToLoad(LoadAdError loadAdError) {
								// Handle the error.
								Log.d(TAG, loadAdError.getMessage());
								mRewardedVideoAd = null;
								IsVideoLoaded = false;
							}
						});
			}
		});
	}

}
