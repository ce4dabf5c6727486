/*
 * Robolectric tests of the personal page that tab 2 shows once user 10001 is logged in. The
 * cooperation entry opens a dialog with the QQ number, dims the activity window to 0.5 and
 * restores it to 1 when closed. The question, settings and about-us entries start activities. The
 * test builds each started activity from its captured intent, following the chain down to the
 * about-us text loaded from the server.
 */
package com.cyvebex.peamall.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.cyvebex.peamall.AboutUsDetailActivity;
import com.cyvebex.peamall.MainActivity;
import com.cyvebex.peamall.QuestionActivity;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.TestNet;
import com.cyvebex.peamall.appfirst.SettingAppFirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.cyvebex.peamall.MainScreen.loggedIn;
import static com.cyvebex.peamall.MainScreen.open;
import static com.cyvebex.peamall.MainScreen.started;
import static com.cyvebex.peamall.MainScreen.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelfFragmentTest {

    /**
     * loggedIn must come before open; the assertion confirms that tab 2 then holds SelfFragment
     * rather than the login page.
     */
    private MainActivity personalTab() {
        loggedIn("10001");
        MainActivity main = open("0");
        assertTrue(tab(main, 2) instanceof SelfFragment);
        return main;
    }

    @Test
    public void cooperationShowsTheQqOverADimmedWindow() {
        MainActivity main = personalTab();
        main.findViewById(R.id.cooperation_update).performClick();
        // The dialog appears asynchronously, so the test waits until the latest dialog is showing
        // and holds the QQ view.
        TestNet.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_qq) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("QQ：800012345", ((TextView) dialog.findViewById(R.id.common_dialog_qq)).getText().toString());
        // A delta of 0 requires the exact alpha value.
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
        dialog.findViewById(R.id.common_dialog_close_btn).performClick();
        assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
    }

    @Test
    public void questionsSettingsAndAboutUs() {
        MainActivity main = personalTab();
        main.findViewById(R.id.question_update).performClick();
        started(main, QuestionActivity.class);

        main.findViewById(R.id.set_update).performClick();
        Intent settings = started(main, SettingAppFirstActivity.class);
        // Built from the captured intent, so the new activity receives the same extras that the
        // tap put in.
        SettingAppFirstActivity setting = Robolectric.buildActivity(SettingAppFirstActivity.class, settings).setup().get();
        setting.findViewById(R.id.about_us_tv_first).performClick();
        Intent about = started(setting, AboutUsDetailActivity.class);
        AboutUsDetailActivity aboutUs = Robolectric.buildActivity(AboutUsDetailActivity.class, about).setup().get();
        TextView name = aboutUs.findViewById(R.id.about_us_app_name);
        // The app name is loaded asynchronously, so the test waits for the text before checking
        // the message.
        TestNet.await(() -> "贷款超市".equals(name.getText().toString()));
        assertTrue(((TextView) aboutUs.findViewById(R.id.about_us_app_message)).getText().length() > 0);
    }
}
