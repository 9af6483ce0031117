package com.braberex.plugin.ads.data;

import android.text.TextUtils;

import b.k.bv;
import b.k.he;
import b.k.AdSlot;
import b.k.AdSlotPicker;

import com.braberex.plugin.plugin.AdType;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.util.ArrayList;
import java.util.List;

/**
 * One native ad chosen from either network; exactly one of nativeAd, installAd or contentAd is
 * set, matching adtype.
 */
public class CustomAdData {

    /**
     * Tries count times but skips empty slots, so the list can be shorter than count; count <= 0
     * gives an empty list.
     */
    public static List<CustomAdData> getNativeData(String sources, int count) {
        List<CustomAdData> list = new ArrayList<CustomAdData>();

        for (int i = 0; i < count; i++) {
            // Fetched on every pass, though its name is used only when sources is empty or "all".
            AdSlot oad = AdSlotPicker.getInstance().pick(AdType.TYPE_NATIVE, null);
            String t = sources;
            if (TextUtils.isEmpty(sources) || "all".equals(sources)) {
                t = oad.name;
            }

            // Any name other than facebook, adnative or admob leaves adtype unset, and the entry
            // is dropped below.
            if (TextUtils.isEmpty(t)) {
                continue;
            }

            CustomAdData cad = new CustomAdData();
            // 1.t是facebook ,先加载facebook广告，如果facebook获取不到,再加载admob(bv)
            if ("facebook".equals(t)) {
                if (he.a().b()) {
                    cad.nativeAd = he.a().c();
                    cad.adtype = "facebook";
                } else if (bv.a().b()) {
                    if (bv.a().c()) {
                        cad.installAd = bv.a().d();
                        // 说明原生广告是app
                    } else {
                        cad.contentAd = bv.a().e();
                        // 说明是内容广告
                    }
                    cad.adtype = "admob";
                }
                // 2.t是adnative ,admob ,先加载admob(bv),如果admob(bv)获取不到,再加载facebook
            } else if ("adnative".equals(t) || "admob".equals(t)) {
                if (bv.a().b()) {
                    if (bv.a().c()) {
                        cad.installAd = bv.a().d();
                        // 说明原生广告是app
                    } else {
                        cad.contentAd = bv.a().e();
                        // 说明是内容广告
                    }
                    cad.adtype = "admob";
                } else if (he.a().b()) {
                    cad.nativeAd = he.a().c();
                    cad.adtype = "facebook";
                }
            }

            // adtype is set only when one network supplied an ad.
            if (!TextUtils.isEmpty(cad.adtype)) {
                list.add(cad);
            }
        }

        return list;
    }

    // facebook广告的字段
    public NativeAd nativeAd;
    public String adtype;

    // admob 字段
    public NativeAppInstallAd installAd;
    public NativeContentAd contentAd;

}
