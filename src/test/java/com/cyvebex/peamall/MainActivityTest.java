/*
 * Robolectric tests of the main screen's tab set, its page fragments after recreation and after
 * logging in again, and the two-press back exit.
 */
package com.cyvebex.peamall;

import android.os.Process;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.cyvebex.peamall.fragment.CreditFragment;
import com.cyvebex.peamall.fragment.HomeFragment;
import com.cyvebex.peamall.fragment.LoanFragment;
import com.cyvebex.peamall.fragment.LoginFragment;
import com.cyvebex.peamall.fragment.SelfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.cyvebex.peamall.MainScreen.loggedIn;
import static com.cyvebex.peamall.MainScreen.open;
import static com.cyvebex.peamall.MainScreen.phone;
import static com.cyvebex.peamall.MainScreen.shown;
import static com.cyvebex.peamall.MainScreen.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void creditTabOnlyWithStatusOneAndPersonalTabFollowsLogin() {
        // The argument to open is the status that decides the tab set; "1" gives four tabs,
        // including the credit tab.
        MainActivity main = open("1");
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(tab(main, 1) instanceof LoanFragment);
        assertTrue(tab(main, 2) instanceof CreditFragment);
        assertTrue(tab(main, 3) instanceof LoginFragment);
        loggedIn("10001");
        // Moving to tab 0 first makes the next tab-3 selection show the page for the new login
        // state.
        tab(main, 0);
        assertTrue(tab(main, 3) instanceof SelfFragment);

        // Any other status leaves three tabs, the third being the personal one.
        MainActivity three = open("0");
        assertTrue(tab(three, 2) instanceof SelfFragment);
        loggedIn(null);
        // An empty status also gives three tabs.
        MainActivity loggedOut = open("");
        assertTrue(tab(loggedOut, 2) instanceof LoginFragment);
    }

    @Test
    public void aRecreatedScreenShowsOnePage() {
        open("0");
        // Recreating the activity restores its fragments, which must not leave more than one page
        // shown.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.recreate();
        ShadowLooper.idleMainLooper();
        // Exactly one page in home_pager may be visible after recreation.
        assertEquals(1, pagesShown(controller.get()));
    }

    @Test
    public void loggingInAgainHidesTheLoginPage() {
        phone("860000000000064");
        loggedIn("10001");
        MainActivity main = open("0");
        assertTrue(tab(main, 2) instanceof SelfFragment);
        loggedIn(null);
        tab(main, 0);
        assertTrue(tab(main, 2) instanceof LoginFragment);
        ((TextView) main.findViewById(R.id.et_phone_fm)).setText("13800000064");
        main.findViewById(R.id.ver_btn_fm).performClick();
        // Waits until the stub server has issued a code for this number before typing it.
        TestNet.await(() -> StubServer.lastCode("13800000064") != null);
        ((TextView) main.findViewById(R.id.et_verification_code_fm)).setText(StubServer.lastCode("13800000064"));
        main.findViewById(R.id.login_btn_fm).performClick();
        TestNet.await(() -> shown(main) instanceof SelfFragment);
        // After login the personal page replaces the login page, with no second page left visible.
        assertEquals(1, pagesShown(main));
    }

    /**
     * Counts the fragments in the pager container that are not hidden.
     */
    private static int pagesShown(MainActivity main) {
        int shown = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.home_pager && !f.isHidden()) {
                shown++;
            }
        }
        return shown;
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = open("0");
        main.onBackPressed();
        // The first back press only warns and keeps the screen open.
        assertEquals("再点击一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // The second press finishes the activity and also kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
