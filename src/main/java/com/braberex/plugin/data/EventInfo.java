package com.braberex.plugin.data;

/**
 * 广告详细事件对象，只保存起来
 */
public class EventInfo {
    /**
     * A plain holder. Every field is a String, so dates, ids and categories are all kept as text.
     */
    public String event;    // 事件集
    public String t;     //日期
    public String obj;  // ad_mp_id/ad_lp_id/ad_lp_ut (2级id) 类型，外加普通广告
    public String res;   // ad_mp_id/ad_lp_id/ad_lp_ut  (0001000, 03, 0706600) 相关的依存ID，主推id

    public String adtype; // banner/icon/fullscreen/native/exit/self自身/mkt机构、
    public String src;    // c_x/o_x/g_x/ 自身id/ 和 cid/oid/gid 区分

    public String entry; // bka/app/list应用墙/无
    public String net;   // wifi/mobile/
    public String page; // ad_lp_type 小类 显示/执行页 show/exec/none 普通分类
}
