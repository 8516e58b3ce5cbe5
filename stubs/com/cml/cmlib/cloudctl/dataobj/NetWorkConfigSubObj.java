/** Working replacement for the maker's common library: one entry of the cloud config's apps list. */
package com.cml.cmlib.cloudctl.dataobj;

public class NetWorkConfigSubObj {
}
