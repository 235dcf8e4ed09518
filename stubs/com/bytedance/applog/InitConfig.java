// Stand-in for the AppLog analytics SDK: the settings for AppLog.init, of which it keeps only
// the app ID and channel.
package com.bytedance.applog;

public class InitConfig {

    final String appId;
    final String channel;

    public InitConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void setUriConfig(int uriConfig) {
    }

    public void setEnablePlay(boolean enablePlay) {
    }
}
