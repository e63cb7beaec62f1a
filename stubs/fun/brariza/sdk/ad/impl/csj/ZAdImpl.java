// Stand-in for the CSJ ad back end: the CSJ ad SDK is an ad service that no registry serves. It
// reaches no network; it keeps which ads are loaded and shown, and reports each call through
// AdUtils.makeToast with the slot id it uses.
package fun.brariza.sdk.ad.impl.csj;

import android.app.Activity;
import android.app.Application;

import fun.brariza.sdk.NativeAdManager;
import fun.brariza.sdk.ad.AdConstants;
import fun.brariza.sdk.ad.AdUtils;
import fun.brariza.sdk.ad.ZAdInterface;

public class ZAdImpl implements ZAdInterface {

    /** Slot ids of what is loaded or shown; null while there is none. */
    public String rewardedVideo, banner, interstitial;
    public int splashes = 0;

    public void appInit(Application application) {
        AdUtils.makeToast("CSJ appInit " + AdConstants.CSJ_APP_ID);
    }

    public void init(Activity activity) {
        AdUtils.makeToast("CSJ init");
        loadRewardedVideo();
    }

    public boolean rewardVideoReady() {
        return rewardedVideo != null;
    }

    public void loadRewardedVideo() {
        if (!AdConstants.CSJ_REWARDED_VIDEO_ID.isEmpty()) {
            rewardedVideo = AdConstants.CSJ_REWARDED_VIDEO_ID;
            AdUtils.makeToast("CSJ rewarded video loaded " + rewardedVideo);
        }
    }

    public void showRewardedVideo() {
        if (rewardVideoReady()) {
            AdUtils.makeToast("CSJ rewarded video " + rewardedVideo + " shown for " + NativeAdManager.uniqueAdId);
            rewardedVideo = null;
            loadRewardedVideo();
        }
    }

    public void jumpToSplash() {
        splashes++;
        AdUtils.makeToast("CSJ splash " + AdConstants.CSJ_SPLASH_ID);
    }

    public void showBanner() {
        AdUtils.runAfterOnMain(this::showBannerNoDelay, 1000);
    }

    public void showBannerNoDelay() {
        banner = AdConstants.CSJ_BANNER_600_90_ID;
        AdUtils.makeToast("CSJ banner " + banner);
    }

    public void closeBanner() {
        AdUtils.makeToast("CSJ banner closed " + banner);
        banner = null;
    }

    public void showInterstitial() {
        AdUtils.runAfterOnMain(this::showInterstitialNoDelay, 1000);
    }

    public void showInterstitialNoDelay() {
        interstitial = AdConstants.CSJ_INTERACTION_ID;
        AdUtils.makeToast("CSJ interstitial " + interstitial);
    }

    public void closeInterstitial() {
        AdUtils.makeToast("CSJ interstitial closed " + interstitial);
        interstitial = null;
    }
}
