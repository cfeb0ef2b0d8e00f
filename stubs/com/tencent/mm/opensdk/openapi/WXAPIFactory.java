// Stand-in for the WeChat open SDK's WXAPIFactory (com.tencent.mm.opensdk:wechat-sdk-android) and,
// behind it, for the WeChat app that the served SDK hands every request to (no WeChat app can exist
// here). It answers as the WeChat app would, by starting the calling app's entry activity:
// - SendAuth.Req: signs in as the WeChat account named by the system property "wechat.account"
//   (default "wx_demo_user") and sends SendAuth.Resp (errCode 0, a one-time code
//   "<account>.<nonce>", the request's state) to <package>.wxapi.WXEntryActivity. The backend
//   stand-in (backend.BackendServer, /sns/oauth2/access_token) exchanges that code.
// - PayReq: WeChat takes no payment here: PayResp errCode -2 (cancelled by the user) goes to
//   <package>.wxapi.WXPayEntryActivity. Only tests may change that answer, through the test hook
//   payAnswer (e.g. return 0 for a paid order).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.UUID;
import java.util.function.ToIntFunction;

public final class WXAPIFactory {
    /** TEST HOOK (tests only): the errCode WeChat answers a PayReq with; default cancelled (unpaid). */
    public static volatile ToIntFunction<PayReq> payAnswer = req -> BaseResp.ErrCode.ERR_USER_CANCEL;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context.getApplicationContext());
    }

    private static final class WXApi implements IWXAPI {
        private final Context context;
        private String appId;

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return appId != null && !appId.isEmpty();
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (appId == null || req == null || !req.checkArgs()) return false;
            BaseResp resp;
            String entry;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = System.getProperty("wechat.account", "wx_demo_user") + "."
                        + UUID.randomUUID().toString().replace("-", "");
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
                entry = ".wxapi.WXEntryActivity";
            } else if (req instanceof PayReq) {
                PayResp pay = new PayResp();
                pay.prepayId = ((PayReq) req).prepayId;
                pay.extData = ((PayReq) req).extData;
                pay.errCode = payAnswer.applyAsInt((PayReq) req);
                resp = pay;
                entry = ".wxapi.WXPayEntryActivity";
            } else {
                return false;
            }
            resp.transaction = req.transaction;
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            String pkg = context.getPackageName();
            context.startActivity(new Intent().setClassName(pkg, pkg + entry).putExtras(extras)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Bundle extras = intent == null ? null : intent.getExtras();
            if (extras == null || !extras.containsKey("_wxapi_command_type")) return false;
            BaseResp resp;
            switch (extras.getInt("_wxapi_command_type")) {
                case 1: resp = new SendAuth.Resp(); break;
                case 5: resp = new PayResp(); break;
                default: return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
