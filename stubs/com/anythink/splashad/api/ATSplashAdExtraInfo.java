// Stand-in for the ad SDK, not the SDK itself: what the SDK adds to a dismiss; nothing is read.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
