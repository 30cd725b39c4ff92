/*
 * Checks that each WeChat login response finishes the entry activity, and that the request the
 * local server receives carries the code from the errCode 0 response.
 */
package com.rentebex.rhythmballs.wxapi;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.rentebex.rhythmballs.Constants;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void everyAnswerClosesAndOnlyAGrantSendsItsCode() throws Exception {
        // Port 0 makes the OS pick a free port.
        try (ServerSocket server = new ServerSocket(0)) {
            // Makes accept throw after ten seconds instead of hanging if no request arrives.
            server.setSoTimeout(10000);
            // Points the shared URL at this server, so the background fetch connects here.
            Constants.wx_token_url = "http://127.0.0.1:" + server.getLocalPort() + "/token?code=";
            // The success code 0 comes last, so its code is "code0".
            for (int errCode : new int[] {-4, -2, -1, 0}) {
                WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).create().get();
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = errCode;
                resp.code = "code" + errCode;
                activity.onResp(resp);
                assertTrue(activity.isFinishing());
            }
            // Blocks until the background thread connects.
            try (Socket client = server.accept()) {
                // Only the request line is read.
                assertEquals("GET /token?code=code0 HTTP/1.1", new Scanner(client.getInputStream()).nextLine());
            }
        }
    }
}
