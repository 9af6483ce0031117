// Stand-in for the Appnext SDK: only the members this SDK calls.
package com.appnext.appnextsdk.API;

/** A native ad. */
public class AppnextAd {
}
