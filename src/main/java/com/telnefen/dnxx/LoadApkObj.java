package com.telnefen.dnxx;

/**
 * One entry of the list built by Constants.init. id is the lookup key for getLoadApkUrlById, and
 * link is the value it returns.
 */
public class LoadApkObj {
    public String id;
    public String name;
    public String link;
}
