/** Working replacement for the maker's common library: the parsed cloud config. */
package com.cml.cmlib.cloudctl.dataobj;

import java.util.List;

public class NetWorkConfigObj {
    public int abPage;
    public int isShowLock;
    public int isShowAutoAd;
    public int isopen;
    public int e;
    public List<NetWorkConfigSubObj> apps;
}
