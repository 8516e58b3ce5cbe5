/** Working replacement for the maker's common library: parses the cloud config JSON. */
package com.cml.cmlib.cloudctl;

import com.cml.cmlib.cloudctl.dataobj.NetWorkConfigObj;
import com.cml.cmlib.cloudctl.dataobj.NetWorkConfigSubObj;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParseUtils {
    public static NetWorkConfigObj parse(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            NetWorkConfigObj config = new NetWorkConfigObj();
            config.abPage = jsonObject.optInt("abPage");
            config.isShowLock = jsonObject.optInt("isShowLock");
            config.isShowAutoAd = jsonObject.optInt("isShowAutoAd");
            config.isopen = jsonObject.optInt("isopen");
            config.e = jsonObject.optInt("e");
            JSONArray apps = jsonObject.optJSONArray("apps");
            if (apps != null) {
                config.apps = new ArrayList<>();
                for (int index = 0; index < apps.length(); index++) {
                    config.apps.add(new NetWorkConfigSubObj());
                }
            }
            return config;
        } catch (Exception exception) {
            return null;
        }
    }
}
