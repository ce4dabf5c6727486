package com.cyvebex.peamall;

import com.lzy.okgo.OkGo;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import okhttp3.Call;

import stubserver.StubServer;

/**
 * Network for tests: start() brings up the stand-in server (stubs/server) and cancels the OkGo requests
 * an earlier test left unreported, and await(cond) idles the main looper, where OkHttp's callbacks
 * are posted, until cond holds (fails after about 10 s).
 */
public final class TestNet {

    private TestNet() {
    }

    public static void start() {
        // Else their callbacks run in this test, on dialogs and screens of the one that sent them.
        synchronized (OkGo.getInstance().calls) {
            for (Call call : OkGo.getInstance().calls) {
                call.cancel();
            }
        }
        StubServer.start();
    }

    public static void await(BooleanSupplier cond) {
        // Counted in real sleeps: Robolectric's clock stands still while the looper is paused.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for the network");
    }
}
