/*
 * A serializable record of one self-served ad: text fields, package and link data, task state, and
 * a list of images. Each image picker resolves imgurl against ServerUrl.base and checks
 * ImageCache. Most pickers accept only images whose path passes that check and pass the other
 * paths to ImageCache.download. Each picker chooses among its candidates with a new Random.nextInt
 * and returns null when there are none. isLoad and isLoadImages only report whether any path
 * passes.
 */
package com.braberex.plugin.data;

import android.text.TextUtils;

import b.k.ImageCache;
import b.k.ServerUrl;
import b.k.jn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SelfAdData implements Serializable {

    /**
     * Fixed so that Java serialization accepts stored instances while the fields stay compatible.
     * Changing it makes previously serialized data fail to load.
     */
    private static final long serialVersionUID = -2411396001395229608L;

    public String res;
    public String uri;
    public String title;
    public String name;
    public String icon;
    public String iconurl;
    public String feature;
    public String sdesc;
    public String ldesc;
    /**
     * May be null; every image method treats null and empty the same way, as having no images.
     */
    public List<SelfImageInfo> img;
    public String pkgname;
    public String action;
    public int duration;
    public String page;
    public String pageid;
    public String weburl;
    public jn market;
    public String tasktype;
    public long taskStartTime;
    public String pub_account;
    public String condition;
    public String socialid;
    public boolean isClick; //用户是否已经点击

    // cpi任务广告的积分奖励, 即金币
    public int coins = 1;
    public Integer weight = 1; // 广告权重
    public String offer_title;
    public String offer_sdesc;
    public String offer_ldesc;

    public boolean isLoaded = false;

    /**
     * 得到非人像的图片
     *
     * @return
     */
    private List<SelfImageInfo> getNonPortraitImages() {
        List<SelfImageInfo> list = new ArrayList<SelfImageInfo>();
        if (img != null && img.size() != 0) {
            for (SelfImageInfo si : img) {
                if (!"p".equals(si.imgtype)) {
                    list.add(si);
                }
            }
        }
        return list;
    }

    /**
     * 随机返回一张非人像图片,没有则返回null
     *
     * @return
     */
    public SelfImageInfo getRandomOutPortraitImage() {
        List<SelfImageInfo> list = getNonPortraitImages();
        if (list.size() == 0) {
            return null;
        }
        return list.get(new Random().nextInt(list.size()));
    }

    /**
     * With two images of type s where only one passes the cache check, the method returns that one
     * on every call.
     */
    public SelfImageInfo getRandomImageByType(String s) {
        List<SelfImageInfo> list = new ArrayList<SelfImageInfo>();
        if (img != null && img.size() > 0) {
            for (SelfImageInfo si : img) {
                // s must not be null. Paths that fail ImageCache.has are passed to ImageCache.download
                // and left out of this pick.
                if (s.equals(si.imgtype)) {
                    String path = ServerUrl.resolve(ServerUrl.base, si.imgurl);
                    if (!ImageCache.getInstance().has(path)) {
                        ImageCache.getInstance().download(path);
                        continue;
                    }
                    list.add(si);
                }
            }
        }
        return list.size() > 0 ? list.get(new Random().nextInt(list.size())) : null;
    }

    /**
     * 随机返回一张已加载的广告图片, 没有则返回null
     *
     * @return
     */
    public SelfImageInfo getRandomImage() {
        List<SelfImageInfo> list = new ArrayList<>();
        if (img != null && img.size() > 0) {
            for (SelfImageInfo si : img) {
                String path = ServerUrl.resolve(ServerUrl.base, si.imgurl);
                // Same filter as getRandomImageByExit: only paths passing ImageCache.has are
                // eligible. The rest go to ImageCache.download.
                if (ImageCache.getInstance().has(path)) {
                    list.add(si);
                } else {
                    ImageCache.getInstance().download(path);
                }
            }
        }
        return list.size() > 0 ? list.get(new Random().nextInt(list.size())) : null;
    }

    /**
     * Returns true as soon as any image of any type passes the cache check.
     */
    public boolean isLoadImages() {
        if (img != null && img.size() > 0) {
            for (SelfImageInfo si : img) {
                String path = ServerUrl.resolve(ServerUrl.base, si.imgurl);
                // Returns at the first passing path and never calls ImageCache.download. isLoad uses
                // the same logic.
                if (ImageCache.getInstance().has(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 返会原生广告类型
     *
     * @return
     */
    public SelfImageInfo getRandomImageByNative() {
        List<SelfImageInfo> list = new ArrayList<SelfImageInfo>();
        if (img != null && img.size() > 0) {
            for (SelfImageInfo si : img) {
                if ("l".equals(si.imgtype)) {
                    String path = ServerUrl.resolve(ServerUrl.base, si.imgurl);
                    // Unlike getLandscapeImage, an "l" image is kept even when its check fails;
                    // ImageCache.download is still called for it.
                    if (!ImageCache.getInstance().has(path)) {
                        ImageCache.getInstance().download(path);
                    }
                    list.add(si);
                }
            }
        }
        return list.size() > 0 ? list.get(new Random().nextInt(list.size())) : null;
    }

    /**
     * 返回退出广告的图片
     *
     * @return
     */
    public SelfImageInfo getRandomImageByExit() {
        List<SelfImageInfo> list = new ArrayList<SelfImageInfo>();
        if (img != null && img.size() > 0) {
            for (SelfImageInfo si : img) {
                String path = ServerUrl.resolve(ServerUrl.base, si.imgurl);
                if (ImageCache.getInstance().has(path)) {
                    list.add(si);
                } else {
                    ImageCache.getInstance().download(path);
                }
            }
        }
        return list.size() > 0 ? list.get(new Random().nextInt(list.size())) : null;
    }

    public boolean isLoad() {
        if (img != null && img.size() > 0) {
            for (SelfImageInfo si : img) {
                String path = ServerUrl.resolve(ServerUrl.base, si.imgurl);
                if (ImageCache.getInstance().has(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 得到横凭方向的图片
     *
     * @return
     */
    public SelfImageInfo getLandscapeImage() {
        List<SelfImageInfo> list = new ArrayList<SelfImageInfo>();
        if (img != null && img.size() > 0) {
            for (SelfImageInfo si : img) {
                // Only "l" images whose path passes ImageCache.has can be returned.
                if ("l".equals(si.imgtype)) {
                    String path = ServerUrl.resolve(ServerUrl.base, si.imgurl);
                    if (ImageCache.getInstance().has(path)) {
                        list.add(si);
                    } else {
                        ImageCache.getInstance().download(path);
                    }
                }
            }
        }
        return list.size() > 0 ? list.get(new Random().nextInt(list.size())) : null;
    }

    /**
     * 获取icon的下载地址
     *
     * @return
     */
    public String getIconUrl() {
        if (!TextUtils.isEmpty(icon)) {
            // The scheme may appear anywhere in the string. Anything without it is resolved
            // through ServerUrl.resolve(ServerUrl.base, icon).
            if (icon.indexOf("http://") != -1 || icon.indexOf("https://") != -1) {
                return icon;
            } else {
                return ServerUrl.resolve(ServerUrl.base, icon);
            }
        }
        return icon;
    }

    @Override
    public String toString() {
        // Shows only name and pkgname.
        return "[name]=" + name + " [pkgname]=" + pkgname;
    }
}
