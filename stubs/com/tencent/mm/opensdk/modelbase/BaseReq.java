// Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk:wechat-sdk-android): see
// openapi/WXAPIFactory for what the stand-in does with a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();

    public abstract boolean checkArgs();
}
