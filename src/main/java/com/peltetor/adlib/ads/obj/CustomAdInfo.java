package com.peltetor.adlib.ads.obj;

/**
 * What the ad library hands to its listeners about a shown or rewarded ad.
 */
public class CustomAdInfo {
}
