/*
 * Restates both AppnextAdListener callbacks: the loaded native ad list, or an error message.
 */
package com.braberex.plugin.ads.listener;

import com.appnext.appnextsdk.API.AppnextAPI;
import com.appnext.appnextsdk.API.AppnextAd;

import java.util.ArrayList;

public interface AppnextNativeListener extends AppnextAPI.AppnextAdListener {

    @Override
    void onAdsLoaded(ArrayList<AppnextAd> appnextAds);

    @Override
    void onError(String s);
}
