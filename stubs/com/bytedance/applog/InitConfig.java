// Stand-in for the RangersAppLog reporting SDK's start settings, which no registry serves.
package com.bytedance.applog;

public class InitConfig {

    public final String appId;
    public final String channel;
    public String appName;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
