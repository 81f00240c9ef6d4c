/*
 * Ad unit ID strings kept as constants and read by name wherever ads are requested. The private
 * constructor leaves INSTANCE as the only object of this class.
 */
package com.obralix.ads.models;

public final class AdsId {

    public static final AdsId INSTANCE = new AdsId();
    public static final String banner_bottom = "ca-app-pub-0000000000000000/0000000001";
    public static final String banner_exit_dialog = "ca-app-pub-0000000000000000/0000000002";
    public static final String banner_empty_screen = "ca-app-pub-0000000000000000/0000000002";
    public static final String interstitial_opa = "ca-app-pub-0000000000000000/0000000003";
    public static final String app_open_ads = "ca-app-pub-3940256099942544/9257395921";
    public static final String rewarded_ad = "ca-app-pub-0000000000000000/0000000004";

    private AdsId() {
    }
}
