/*
 * Ad backend whose methods do nothing; rewardVideoReady reports false. NativeAdManager uses it by
 * default and whenever setInstance receives null.
 */
package fun.brariza.sdk.ad;

import android.app.Activity;
import android.app.Application;

public class DummyAdImpl implements ZAdInterface {

    public void appInit(Application application) {}

    public void init(Activity activity) {}
    
    public boolean rewardVideoReady() {return false;}
    public void loadRewardedVideo() {}
    public void showRewardedVideo() {}
    
    public void jumpToSplash() {}

    public void showBanner() {}    
    public void showBannerNoDelay() {}
    public void closeBanner() {}
    
    public void showInterstitial() {}
    public void showInterstitialNoDelay() {}
    public void closeInterstitial() {}
}
