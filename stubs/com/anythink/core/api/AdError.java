// Stand-in for the TopOn ad SDK: why an ad failed.
package com.anythink.core.api;

public class AdError {

    private final String mDescription;

    public AdError(String description) {
        mDescription = description;
    }

    public String printStackTrace() {
        return mDescription;
    }
}
