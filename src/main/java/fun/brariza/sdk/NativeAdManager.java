/*
 * Static facade that the game calls for ads: each method logs its name and forwards to the current
 * ZAdInterface. instance starts as DummyAdImpl, so calls made before setInstance do nothing.
 * appInit and init store the Application or Activity and forward only to the instance installed at
 * that moment, so setInstance has to come first.
 */
package fun.brariza.sdk;

import android.app.Activity;
import android.app.Application;

import fun.brariza.sdk.ad.DummyAdImpl;
import fun.brariza.sdk.ad.ZAdInterface;

public class NativeAdManager {

    public static ZAdInterface instance = new DummyAdImpl();
    /**
     * Stays null until appInit; AdUtils.getResByName and ZJSDK.onCreate read it.
     */
    public static Application application = null;
    public static Activity activity = null;
    /**
     * Only stored and logged here.
     */
    public static String uniqueAdId = "";
    
    public static void appInit(Application application) {
        NativeAdManager.application = application;
        instance.appInit(application);
    }

    public static void init(Activity activity) {
        NativeAdManager.activity = activity;
        instance.init(activity);
    }
    
    /**
     * A null argument falls back to a new DummyAdImpl, so instance is never null.
     */
    public static void setInstance(ZAdInterface instance) {
        if (null == instance) {
            NativeAdManager.instance = new DummyAdImpl();
        } else {
            NativeAdManager.instance = instance;
        }
    }
    
    public static void setUniqueAdId(String uniqueAdId) {
        ZLog.log("Native setUniqueAdId: " + uniqueAdId);        
        NativeAdManager.uniqueAdId = uniqueAdId;
    }
    
    public static boolean rewardVideoReady() {
        ZLog.log("Native static rewardVideoReady()");
        return instance.rewardVideoReady();
    }
    public static void showRewardedVideo() {
        ZLog.log("Native static showRewardedVideo()");
        instance.showRewardedVideo();
    }
    
    public static void showBanner() {
        ZLog.log("Native static showBanner()");
        instance.showBanner();
    }
    public static void showBannerNoDelay() {
        ZLog.log("Native static showBannerNoDelay()");
        instance.showBannerNoDelay();
    }
    public static void closeBanner() {
        ZLog.log("Native static closeBanner()");
        instance.closeBanner();
    }

    public static void showInterstitial() {
        ZLog.log("Native static showInterstitial()");
        instance.showInterstitial();
    }
    public static void showInterstitialNoDelay() {
        ZLog.log("Native static showInterstitialNoDelay()");
        instance.showInterstitialNoDelay();
    }
    public static void closeInterstitial() {
        ZLog.log("Native static closeInterstitial()");
        instance.closeInterstitial();
    }    
}
