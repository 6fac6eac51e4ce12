// Stand-in for the ad SDK, not the SDK itself.
package com.anythink.core.api;

import java.util.UUID;

/**
 * What the SDK tells of one show of an ad: each show gets a new showId.
 */
public class ATAdInfo {

    private final String showId = UUID.randomUUID().toString();

    public String getShowId() {
        return showId;
    }
}
