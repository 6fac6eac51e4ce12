/*
 * Every public method builds its line through report, and the overloads differ only in the tail
 * they append. AdDispatcherTest finds a report by searching this tag's log lines for a piece of
 * text. Changing the field order, names or spacing here would break those matches.
 */
package app.module.common.support;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

/**
 * The app's ad statistics report. No server is named for it, so each report is one log line with
 * the scene, the event code, the kind, the ad type, the placement id and, where the caller passes
 * one, the ad info's showId or the error's code and description.
 */
public class AdReporter {

    /**
     * Passes an empty tail, so the line ends right after the placement id.
     */
    public static void reportLoaded(Context context, String scene, String event, String kind, String adType, String placementId) {
        report(scene, event, kind, adType, placementId, "");
    }

    /**
     * A report without ad info is the same report as reportLoaded.
     */
    public static void reportEvent(Context context, String scene, String event, String kind, String adType, String placementId) {
        reportLoaded(context, scene, event, kind, adType, placementId);
    }

    public static void reportEvent(Context context, String scene, String event, String kind, ATAdInfo adInfo, String adType, String placementId) {
        // adInfo must not be null, because its showId is read directly. The leading space keeps
        // the tail apart from the placement id.
        report(scene, event, kind, adType, placementId, " showId=" + adInfo.getShowId());
    }

    public static void reportError(Context context, String scene, String event, String kind, AdError adError, String adType, String placementId) {
        // adError must not be null. A null code or description prints as "null", by Java string
        // concatenation.
        report(scene, event, kind, adType, placementId, " errorCode=" + adError.getCode()
                + " errorDesc=" + adError.getDesc());
    }

    private static void report(String scene, String event, String kind, String adType, String placementId, String detail) {
        // Worked example: scene 1, event A4, kind 3, Interstitial, placement P and an AdError of
        // 2001 with "No placement id" give "scene=1 event=A4 kind=3 adType=Interstitial
        // placementId=P errorCode=2001 errorDesc=No placement id".
        Log.i("AdReporter", "scene=" + scene + " event=" + event + " kind=" + kind + " adType=" + adType
                + " placementId=" + placementId + detail);
    }
}
