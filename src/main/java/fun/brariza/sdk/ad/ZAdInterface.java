/*
 * Contract for an ad backend that NativeAdManager delegates to, covering setup, rewarded video,
 * splash, banner and interstitial ads.
 */
package fun.brariza.sdk.ad;

import android.app.Activity;
import android.app.Application;

public interface ZAdInterface {

    void appInit(Application application);
    void init(Activity activity);
    
    boolean rewardVideoReady();
    void loadRewardedVideo();
    void showRewardedVideo();
    
    void jumpToSplash();

    void showBanner();
    void showBannerNoDelay();
    void closeBanner();
    
    void showInterstitial();
    void showInterstitialNoDelay();
    void closeInterstitial();
}
