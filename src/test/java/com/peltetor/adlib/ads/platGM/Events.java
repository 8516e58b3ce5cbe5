/*
 * Records each load, failure, show, close, reward, play-end and timer-end callback as a string in
 * call order, a reward as reward:scene with its info kept in rewardInfo. It extends ArrayList so
 * tests compare it directly with List.of; take returns a copy and clears the list, so each check
 * sees only events since the previous take.
 */
package com.peltetor.adlib.ads.platGM;

import com.peltetor.adlib.ads.InterstitialListener;
import com.peltetor.adlib.ads.NativeDemoListener;
import com.peltetor.adlib.ads.RewardVideoCustomListener;
import com.peltetor.adlib.ads.obj.CustomAdInfo;

import java.util.ArrayList;
import java.util.List;

/** Records what the ad classes tell their listeners, in order. */
public class Events extends ArrayList<String> implements InterstitialListener, RewardVideoCustomListener, NativeDemoListener {
    public CustomAdInfo rewardInfo;

    @Override
    public void onLoaded() {
        add("loaded");
    }

    @Override
    public void onLoadFail() {
        add("loadFail");
    }

    @Override
    public void onShow(CustomAdInfo info) {
        add("show");
    }

    @Override
    public void onClose() {
        add("close");
    }

    @Override
    public void onReward(CustomAdInfo info, String scene) {
        rewardInfo = info;
        add("reward:" + scene);
    }

    @Override
    public void onPlayEnd() {
        add("playEnd");
    }

    @Override
    public void onTimeEnd() {
        add("timeEnd");
    }

    public List<String> take() {
        List<String> events = new ArrayList<>(this);
        clear();
        return events;
    }
}
