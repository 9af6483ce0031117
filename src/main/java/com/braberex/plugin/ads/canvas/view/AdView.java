/*
 * A RelativeLayout that sizes itself as a banner, starts a banner load on a new thread when it is
 * built, and keeps refreshing the banner on a Timer while its window is visible. The constructor
 * sets the layout size and then calls loadAd, which runs a BannerLoadTask for this view.
 * onWindowVisibilityChanged starts the timer on VISIBLE and cancels it otherwise. Each
 * AdRefreshTask tick calls loadNextAd, which posts a BannerFillTask through Threads.main. The
 * static accessors read and write the ad and banner fields.
 */
package com.braberex.plugin.ads.canvas.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import b.k.AdSlot;
import b.k.BannerFillTask;
import b.k.BannerLoadTask;
import b.k.Config;
import b.k.ErrorLog;
import b.k.OnlineConfig;
import b.k.SelfAdView;
import b.k.Threads;
import b.k.ViewTransform;

import com.braberex.plugin.plugin.AdSize;
import com.braberex.plugin.plugin.AdType;

import java.util.Timer;
import java.util.TimerTask;

public class AdView extends RelativeLayout {

    private AdSlot ad;
    private SelfAdView banner;
    /**
     * Null means no refresh is running; startTimer and stopTimer both use that as their check.
     */
    private Timer timer;
    /**
     * In milliseconds; startTimer recomputes it every time it creates a Timer.
     */
    private int refreshInterval = 20000; // 刷新间隔

    public static SelfAdView setBanner(AdView view, SelfAdView banner) {
        view.banner = banner;
        return banner;
    }

    public static AdSlot getAd(AdView view) {
        return view.ad;
    }

    public static AdSlot setAd(AdView view, AdSlot ad) {
        view.ad = ad;
        return ad;
    }

    public static SelfAdView getBanner(AdView view) {
        return view.banner;
    }

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int width;
        int height;

        // When OnlineConfig.get().l is 0 the size is a fixed 320x50 scaled by density; at density
        // 2.0 that is 640x100 px.
        if (0 == OnlineConfig.get().l) {
            width = (int) (320 * AdSize.density);
            height = (int) (50 * AdSize.density);
        } else {
            // Config.screenDirection chooses between the screen width and height pixels as the width.
            width = 0 == Config.screenDirection ? AdSize.getWidthPixels()
                    : AdSize.getHeightPixels();
            height = AdSize.bannerHeight;
        }

        // addRule only takes effect when the parent is a RelativeLayout; other parents use only
        // the width and height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setLayoutParams(params);

        // Runs on every construction, including inflation from XML, so each new view starts its
        // own load thread.
        loadAd();
    }

    /**
     * Scales the view uniformly to fit inside the parent, then shifts it by half the size
     * difference. For a 640x100 view in a 1080x1920 parent, ratioView 6.4 is not below ratioParent
     * 0.5625, so scale = 1080/640 = 1.6875. The X offset is (640-1080)/2 = -220 and the Y offset
     * is (100-1920)/2 = -910, so the translations are +220 and +910. A zero height gives Infinity
     * or NaN from the float division rather than an exception.
     */
    public void scaleToFit(int parentWidth, int parentHeight) {
        ViewGroup.LayoutParams viewParams = getLayoutParams();
        int viewHeight = viewParams.height;
        int viewWidth = viewParams.width;

        float ratioView = viewWidth * 1.0f / (viewHeight * 1.0f);
        float ratioParent = parentWidth * 1.0f / (parentHeight * 1.0f);

        float scale;

        if (ratioView < ratioParent) {
            scale = (parentHeight * 1.0f) / (viewHeight * 1.0f);
        } else {
            scale = (parentWidth * 1.0f) / (viewWidth * 1.0f);
        }

        int translateYOffset = (viewHeight - parentHeight) / 2;
        int translateXOffset = (viewWidth - parentWidth) / 2;

        ViewTransform.setTranslationX(this, -translateXOffset);
        ViewTransform.setTranslationY(this, -translateYOffset);
        ViewTransform.setScaleX(this, scale);
        ViewTransform.setScaleY(this, scale);
        ViewTransform.setRotation(this, 0.0f);
    }

    public void loadAd() {
        new Thread(new BannerLoadTask(this)).start();
    }

    public SelfAdView getBanner() {
        return banner;
    }

    /**
     * An exception that escapes a TimerTask ends the Timer's thread and stops later refreshes, so
     * this method catches Throwable and AdRefreshTask.run also catches.
     */
    public void loadNextAd() {
        try {
            // Called from the Timer thread; the work goes through Threads.main.post instead of
            // running there.
            Threads.main.post(new BannerFillTask(this));
        } catch (Throwable t) {
            ErrorLog.log("loadNextAd e", t);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        try {
            if (visibility == View.VISIBLE) {
                // 定时刷新开始计时
                startTimer();
            } else {
                // 不显示时关闭广告定时刷新
                stopTimer();
            }
        } catch (Exception e) {
            ErrorLog.log(e);
        }
    }

    /**
     * A cancelled Timer cannot schedule tasks again, so the field is cleared and the next
     * startTimer builds a fresh one.
     */
    private void stopTimer() {
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The null check stops repeated VISIBLE events from stacking timers. With refreshSeconds 15,
     * 15000 ms is raised to 20000; with 30, it stays 30000. The first tick comes 5000 ms after
     * start. A fixed rate means delayed ticks are followed by quick catch-up runs.
     */
    private void startTimer() {
        if (null == timer) {
            timer = new Timer();
            refreshInterval = OnlineConfig.get().refreshSeconds(AdType.TYPE_BANNER) * 1000;
            if (refreshInterval <= 20000) {
                refreshInterval = 20000;
            }
            AdRefreshTask task = new AdRefreshTask(this);
            timer.scheduleAtFixedRate(task, 5000, refreshInterval);
        }
    }

    class AdRefreshTask extends TimerTask {
        private final AdView adView;

        public AdRefreshTask(AdView adView) {
            this.adView = adView;
        }

        @Override
        public void run() {
            try {
                adView.loadNextAd();
            } catch (Exception e) {
                ErrorLog.log(e);
            }
        }
    }

}
