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
            JSONObject j = new JSONObject(json);
            NetWorkConfigObj o = new NetWorkConfigObj();
            o.abPage = j.optInt("abPage");
            o.isShowLock = j.optInt("isShowLock");
            o.isShowAutoAd = j.optInt("isShowAutoAd");
            o.isopen = j.optInt("isopen");
            o.e = j.optInt("e");
            JSONArray a = j.optJSONArray("apps");
            if (a != null) {
                o.apps = new ArrayList<>();
                for (int i = 0; i < a.length(); i++) o.apps.add(new NetWorkConfigSubObj());
            }
            return o;
        } catch (Exception e) {
            return null;
        }
    }
}
