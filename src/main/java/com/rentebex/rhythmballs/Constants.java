/*
 * Shared static settings for the WeChat login flow.
 */
package com.rentebex.rhythmballs;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constants {

    public static IWXAPI wx_api;

    /**
     * Ends with code= so callers append the authorization code; tests overwrite it.
     */
    public static String wx_token_url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&grant_type=authorization_code&code=";
}
