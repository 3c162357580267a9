// Stand-in for the WeChat open SDK (not served by any registry reachable here): only the members this app calls.
package com.tencent.mm.sdk.modelbase;

/** A request sent to the WeChat app. */
public abstract class BaseReq {
    public String transaction;
}
