/*
 * One interface that combines six Appnext callback interfaces, so a single object can receive
 * click, close, error, load, open and video-end events. It also adds a no-argument adLoaded.
 */
package com.braberex.plugin.ads.listener;

import com.appnext.core.callbacks.OnAdClicked;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;
import com.appnext.core.callbacks.OnAdOpened;
import com.appnext.core.callbacks.OnVideoEnded;

public interface AppnextListener extends OnAdClicked, OnAdClosed, OnAdError, OnAdLoaded, OnAdOpened, OnVideoEnded {


    @Override
    void adClicked();

    @Override
    void adError(String s);

    @Override
    void adLoaded(String s);

    @Override
    void onAdClosed();

    @Override
    void adOpened();

    @Override
    void videoEnded();

    /**
     * This is not an override; implementers must provide it alongside adLoaded(String).
     */
    void adLoaded();
}
