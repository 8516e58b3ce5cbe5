/** Plain stand-in for the mediation ad SDK: user segment info, kept as given. */
package com.bytedance.msdk.api;

import java.util.Map;

public class UserInfoForSegment {
    public String userId;
    public String gender;
    public String channel;
    public String subChannel;
    public String userValueGroup;
    public int age;
    public Map<String, String> customInfos;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSubChannel(String subChannel) {
        this.subChannel = subChannel;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setUserValueGroup(String userValueGroup) {
        this.userValueGroup = userValueGroup;
    }

    public void setCustomInfos(Map<String, String> customInfos) {
        this.customInfos = customInfos;
    }
}
