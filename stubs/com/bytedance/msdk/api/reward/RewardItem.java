/** Plain stand-in for the mediation ad SDK: the reward a watched video earns. */
package com.bytedance.msdk.api.reward;

import java.util.Map;

public class RewardItem {
    private final boolean verify;
    private final int amount;
    private final String name;
    private final Map<String, Object> customData;

    public RewardItem(boolean verify, int amount, String name, Map<String, Object> customData) {
        this.verify = verify;
        this.amount = amount;
        this.name = name;
        this.customData = customData;
    }

    public boolean rewardVerify() {
        return verify;
    }

    public int getAmount() {
        return amount;
    }

    public String getRewardName() {
        return name;
    }

    public Map<String, Object> getCustomData() {
        return customData;
    }
}
