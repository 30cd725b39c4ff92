/*
 * Sends a login code to the token endpoint on a background thread, and logs either the raw
 * response body or the failure.
 */
package com.rentebex.rhythmballs.network;

import java.io.InputStream;
import java.net.URL;

import com.rentebex.rhythmballs.Constants;
import com.rentebex.rhythmballs.utils.LogUtil;

public class NetWorkUtil {

    // Android refuses network on the main thread.
    public static void getWxTokenCode(String code) {
        new Thread(() -> {
            // The code is concatenated as-is, so it must already be URL-safe.
            try (InputStream in = new URL(Constants.wx_token_url + code).openStream()) {
                LogUtil.d("getWxTokenCode " + new String(in.readAllBytes()));
            } catch (Exception e) {
                // Failures are only logged, and the caller never gets a result.
                LogUtil.d("getWxTokenCode failed " + e);
            }
        }).start();
    }
}
