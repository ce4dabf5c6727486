/*
 * Drives OkhttpUtil's GET and POST helpers against the test server that TestNet brings up, using
 * one string callback for every request. The callback stores either the body or a "failed:"
 * message in reply. await waits through TestNet until reply is set, hands it over and clears it.
 * Each request is therefore followed by one await before the next request is sent. Replies are
 * parsed both with the project's JSONObject/ReflectUtil mapping and with Gson.
 */
package com.cyvebex.peamall.okhttp;

import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.jsonparse.JSONObject;
import com.cyvebex.peamall.jsonparse.ReflectUtil;
import com.cyvebex.peamall.model.ProductList;
import com.cyvebex.peamall.model.ResponseList;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** OkhttpUtil reaches the stand-in server at the app's own hosts (hosts file and trust store). */
@RunWith(RobolectricTestRunner.class)
public class OkhttpUtilTest {

    /**
     * Null means no reply has arrived yet; await resets it to null after reading.
     */
    private String reply;
    private final CallBackUtil.CallBackString callBack = new CallBackUtil.CallBackString() {
        @Override
        public void onFailure(Call call, Exception e) {
            // A failure also becomes a string, so await returns either way and the following
            // assertion reports the problem.
            reply = "failed: " + e;
        }

        @Override
        public void onResponse(String response) {
            reply = response;
        }
    };

    @Before
    public void setUp() {
        // Runs before each test so the app's hosts reach the test server.
        TestNet.start();
    }

    @Test
    public void getPagesTheProductsOfACategory() {
        Map<String, String> params = new HashMap<>();
        params.put("pid", "2");
        params.put("page", "2");
        OkhttpUtil.okHttpGet("https://www.shop.example/api/product/index", params, callBack);
        // Parsed through ReflectUtil.copy here and through Gson below, so both mapping paths read
        // the same ProductList shape.
        ProductList page = (ProductList) ReflectUtil.copy(ProductList.class, new JSONObject(await()));
        // Category 2 holds six products in data.json: the second page has the sixth only.
        assertEquals(200, page.getStatus());
        assertEquals(1, page.getData().size());
        assertEquals("12", page.getData().get(0).getId());

        // Only page changes in the same map. With six products and the second page holding just
        // the sixth, a page holds five, so page 3 is past the end and the server answers 400.
        params.put("page", "3");
        OkhttpUtil.okHttpGet("https://www.shop.example/api/product/index", params, callBack);
        assertEquals(400, new Gson().fromJson(await(), ProductList.class).getStatus());
    }

    @Test
    public void postLogsInWithTheSmsCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", "13800138000");
        params.put("regcode", "imei");
        OkhttpUtil.okHttpPost("https://www.loanapp.example/api/user/getcode", params, callBack);
        assertEquals(200, response().getStatus());

        // A wrong code on register is rejected with 40002 after getcode has issued the real one.
        params.put("code", "x");
        OkhttpUtil.okHttpPost("https://www.loanapp.example/api/user/register", params, callBack);
        assertEquals(40002, response().getStatus());

        // lastCode returns the code the server issued to this mobile on getcode, so this register
        // succeeds and carries login data.
        params.put("code", StubServer.lastCode("13800138000"));
        OkhttpUtil.okHttpPost("https://www.loanapp.example/api/user/register", params, callBack);
        ResponseList login = response();
        assertEquals(200, login.getStatus());
        assertNotNull(login.getData());
    }

    private ResponseList response() {
        return new Gson().fromJson(await(), ResponseList.class);
    }

    /**
     * Waits until a callback has set reply, then clears it so the next await waits for a fresh
     * reply rather than reading the old one.
     */
    private String await() {
        TestNet.await(() -> reply != null);
        String r = reply;
        reply = null;
        return r;
    }
}
