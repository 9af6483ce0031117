/*
 * A serializable task record that links a SelfAdData to its type, its start time and its install
 * flag.
 */
package com.braberex.plugin.data;

import java.io.Serializable;

public class TaskAdData implements Serializable {
    public String type; //类型 click为浏览 cpi为下载安装

    public long taskTime;// 点击广告第一个任务的时间，如果6小时没有执行第二个，那么任务被废弃
    public boolean hasInstall; //是否已经安装
    public SelfAdData adData;

    /**
     * 判断是否还有时间
     *
     * @return
     */
    public boolean hasTaskTime() {
        // taskTime must be in epoch seconds. The limit is 360*60 = 21600 s, so a taskTime set
        // 21600 s ago returns true and one set 21601 s ago returns false.
        return System.currentTimeMillis() / 1000 - taskTime <= 360 * 60; //不超过6小时
    }
}
