/*
 * One url string; Serializable, so Java object streams can write it.
 */
package b.k;

import java.io.Serializable;

/**
 * The store link of a self ad.
 */
public class jn implements Serializable {
	public String url;
}
