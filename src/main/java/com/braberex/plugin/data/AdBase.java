package com.braberex.plugin.data;

import java.io.Serializable;

/**
 * 基础属性 like Type Name
 */
public class AdBase implements Serializable {
    public String type; //广告类型
    public String name; // 广告名

    /**
     * The parameter order (name, type) is the reverse of the field order.
     */
    public AdBase(String name, String type) {
        this.type = type;
        this.name = name;
    }
}
