/*
 * Holds the StartApp and AdMob identifiers used for ad setup, plus store links for rating and for
 * more apps.
 */
package com.velmelor;

public class Config {

    public final static String START_APP_DEV_ID="YOUR_STARTAPP_DEV_ID";
    public final static String START_APP_ADS_ID="YOUR_STARTAPP_APP_ID";

    public final static String ADMOB_BANNER_ID="YOUR_ADMOB_BANNER_UNIT_ID";
    public final static String ADMOB_INTERSTITIAL_ID="YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

    public final static String urlrate = "http://play.google.com/store/apps/details?id=com.eyeexercises.eyeexam";

    /**
     * This field is not final, so it can be reassigned at runtime.
     */
    public static String urlMore = "https://play.google.com/store/apps/developer?id=Example+Developer";
}
