package com.peltetor.adlib.ads.platGM;

/**
 * The ids of one splash request, handed by SplashAdMgr to SplashActivity.
 */
public class SplashAdDataObj {
    public String mPlacementId_splash_all;
    public String pangle_app_id;
    public String pangle_splash_slot_id;
}
