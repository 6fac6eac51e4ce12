// Stand-in for the ad SDK, not the SDK itself: what a native ad shows.
package com.anythink.nativead.api;

public class ATNativeMaterial {

    private final String title;
    private final String descriptionText;

    public ATNativeMaterial(String title, String descriptionText) {
        this.title = title;
        this.descriptionText = descriptionText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return descriptionText;
    }
}
