/*
 * Receives WeChat SDK callbacks in an activity. onCreate creates and registers the shared
 * Constants.wx_api only if it is null, then passes the launching intent to it so the SDK calls
 * back onReq or onResp on this object. onResp acts only on auth responses, and on success passes
 * the returned code to NetWorkUtil.getWxTokenCode.
 */
package com.rentebex.rhythmballs.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.rentebex.rhythmballs.Constants;
import com.rentebex.rhythmballs.network.NetWorkUtil;
import com.rentebex.rhythmballs.utils.LogUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The API object is kept in a shared static field, so later launches reuse the instance
        // that is already registered.
        if (Constants.wx_api == null) {
            Constants.wx_api = WXAPIFactory.createWXAPI(this.getApplicationContext(), "YOUR_WX_APP_ID", true);
            Constants.wx_api.registerApp("YOUR_WX_APP_ID");
        }

        // This dispatch is what triggers onReq or onResp with this activity as the handler;
        // without it no callback arrives.
        Constants.wx_api.handleIntent(this.getIntent(), this);
    }


    @Override
    public void onReq(BaseReq req) {
        LogUtil.d("WXEntryActivity onReq");
    }


    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.d("WXEntryActivity onResp " + baseResp.getType());
        // Only a SendAuth response can take the cast below.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                Log.e("onResp", "用户微信授权登录成功");
                // Only the ERR_OK branch forwards the authorization code for the token request.
                NetWorkUtil.getWxTokenCode(resp.code);
                this.finish();
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_AUTH_DENIED) {
                Log.e("onResp", "用户取消微信授权登录");
                this.finish();
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Log.e("onResp", "用户拒绝微信授权登录 " + resp.state);
                this.finish();
            } else {
                Log.e("onResp", "微信授权登录失败");
                this.finish();
            }
        } else {
            Log.e("onResp", "微信授权登录失败");
        }
        // Runs after every path, including non-auth responses where finish was not called.
        this.onBackPressed();

    }
}
