/*
 * Two mutable static flags, global to the process and read without any synchronization.
 */
package fun.brariza.sdk;

/**
 * Debug switches read by AdUtils.makeToast and set through ZJSDK; both are off by default.
 */
public class Config {

    public static boolean LOG_DEBUG = false;
    public static boolean TOAST_DEBUG = false;
}
