/*
 * A report container: device and app strings, terminalId, and infos, an EventInfo list that starts
 * empty so events can be added without a null check.
 */
package com.braberex.plugin.data;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告事件上报文件
 */

public class StatisticsInfo {

    public String ver;
    public String lang;
    public String tzone;
    public String appv;
    public String sdkv;
    public String reg;
    public String osv;
    public String utype;
    public String host;
    public String model;
    public String dpi;

    public String terminalId;
    public List<EventInfo> infos = new ArrayList<>();

}
