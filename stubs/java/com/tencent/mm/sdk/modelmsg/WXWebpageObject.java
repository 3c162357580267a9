// Stand-in for the WeChat open SDK (not served by any registry reachable here): only the members this app calls.
package com.tencent.mm.sdk.modelmsg;

/** A web page link to share. */
public class WXWebpageObject {
    public String webpageUrl;
}
