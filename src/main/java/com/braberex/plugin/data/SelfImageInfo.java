/*
 * A serializable description of one ad image. SelfAdData filters on imgtype ("l" and "p") and
 * resolves imgurl against ServerUrl.base.
 */
package com.braberex.plugin.data;

import java.io.Serializable;

public class SelfImageInfo implements Serializable {
    public int width;
    public int height;
    public String imgtype;
    public String language;
    public String imgurl;

    @Override
    public String toString() {
        // Leaves out language and imgurl.
        return new StringBuilder().append("[type]=").append(imgtype).append(" [width]=").append(width)
                .append(" [height]=").append(height).toString();
    }
}
