/** Working replacement for the maker's common library: channel name from meta-data. */
package com.cml.cmlib.channel;

import android.content.Context;

import com.cml.cmlib.util.Utils;

public class ChannelMgr {
    public static String getSubPkgChannel(Context context) {
        return Utils.getAppMeta(context, "channel");
    }
}
