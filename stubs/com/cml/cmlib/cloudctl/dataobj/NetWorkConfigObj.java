/** Working replacement for the maker's common library: the parsed cloud config. */
package com.cml.cmlib.cloudctl.dataobj;

import java.util.List;

public class NetWorkConfigObj {
    public int abPage, isShowLock, isShowAutoAd, isopen, e;
    public List<NetWorkConfigSubObj> apps;
}
