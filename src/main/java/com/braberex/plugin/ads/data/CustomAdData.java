/*
 * Builds a list of up to count native ad entries. Each pass picks a native slot and takes one ad
 * from the Facebook or AdMob native cache. A non-empty sources other than "all" sets the network
 * for every pass; otherwise the slot's name decides. Each kept entry has one ad field set, and
 * adtype names the network it came from.
 */
package com.braberex.plugin.ads.data;

import android.text.TextUtils;

import b.k.AdSlot;
import b.k.AdSlotPicker;
import b.k.AdmobNative;
import b.k.FacebookNative;

import com.braberex.plugin.plugin.AdType;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayList;
import java.util.List;

public class CustomAdData {

    /**
     * The list can be shorter than count. Passes whose name is empty or unrecognised are dropped,
     * and so are passes where neither cache has an ad. With count 3, sources "admob" and only two
     * ads cached across both networks, two entries come back.
     */
    public static List<CustomAdData> getNativeData(String sources, int count) {
        List<CustomAdData> list = new ArrayList<CustomAdData>();

        for (int i = 0; i < count; i++) {
            AdSlot slot = AdSlotPicker.getInstance().pick(AdType.TYPE_NATIVE, null);
            String name = sources;
            if (TextUtils.isEmpty(sources) || "all".equals(sources)) {
                name = slot.name;
            }

            if (TextUtils.isEmpty(name)) {
                continue;
            }

            // A new object is made on every pass. It is added only if adtype was set below.
            CustomAdData cad = new CustomAdData();
            // 1.name是facebook ,先加载facebook广告，如果facebook获取不到,再加载admob
            if ("facebook".equals(name)) {
                if (FacebookNative.getInstance().hasAd()) {
                    cad.nativeAd = FacebookNative.getInstance().takeAd();
                    cad.adtype = "facebook";
                } else if (AdmobNative.getInstance().hasAd()) {
                    if (AdmobNative.getInstance().isInstallAd()) {
                        cad.installAd = AdmobNative.getInstance().takeInstallAd();
                        // 说明原生广告是app
                    } else {
                        cad.contentAd = AdmobNative.getInstance().takeContentAd();
                        // 说明是内容广告
                    }
                    cad.adtype = "admob";
                }
                // 2.name是adnative ,admob ,先加载admob,如果admob获取不到,再加载facebook
            } else if ("adnative".equals(name) || "admob".equals(name)) {
                if (AdmobNative.getInstance().hasAd()) {
                    if (AdmobNative.getInstance().isInstallAd()) {
                        cad.installAd = AdmobNative.getInstance().takeInstallAd();
                        // 说明原生广告是app
                    } else {
                        cad.contentAd = AdmobNative.getInstance().takeContentAd();
                        // 说明是内容广告
                    }
                    cad.adtype = "admob";
                } else if (FacebookNative.getInstance().hasAd()) {
                    cad.nativeAd = FacebookNative.getInstance().takeAd();
                    cad.adtype = "facebook";
                }
            }

            if (!TextUtils.isEmpty(cad.adtype)) {
                list.add(cad);
            }
        }

        return list;
    }

    // facebook广告的字段
    public NativeAd nativeAd;
    /**
     * "facebook" or "admob", or null when the pass got no ad.
     */
    public String adtype;

    // admob 字段
    public NativeAppInstallAd installAd;
    public NativeContentAd contentAd;

}
