/*
 * Runs the inherited tab tests of PlanTabsTest against MainThirdActivity under its own mobile
 * number, then checks the flow from its home card to ProductDetailThirdActivity. Robolectric does
 * not move from one screen to the next on its own, so openCard takes the intent the card tap
 * starts and builds the detail activity from it, and both detail tests begin there. The tests
 * cover the loan-term popup, its cancel button, the back button and the login gate in front of the
 * apply button.
 */
package com.cyvebex.peamall.plan.third;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvebex.peamall.CompanyInfoActivity;
import com.cyvebex.peamall.LoginActivity;
import com.cyvebex.peamall.R;
import com.cyvebex.peamall.plan.PlanTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Variant 4: MainThirdActivity's home card and its product detail, plus the shared tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainThirdActivityTest extends PlanTabsTest {

    /**
     * These two overrides feed the inherited tests: the main screen class they start and the
     * mobile number they use.
     */
    @Override
    protected Class<? extends FragmentActivity> mainClass() {
        return MainThirdActivity.class;
    }

    @Override
    protected String mobile() {
        return "13800000004";
    }

    /** The detail screen, as the home card opens it. */
    private ProductDetailThirdActivity openCard() {
        tap(R.id.list_item_rl_third);
        // The card tap only records the started intent, so the detail screen must be built and
        // resumed from it by hand before its views can be clicked.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailThirdActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(ProductDetailThirdActivity.class, started).setup().get();
    }

    @Test
    public void homeCardOpensTheDetailWhoseTermIsPicked() {
        ProductDetailThirdActivity detail = openCard();
        click(detail.findViewById(R.id.im_ll_third));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // While the term list is showing, the detail window is dimmed to half alpha, and both a
        // pick and a cancel must restore it to 1.
        assertEquals(0.5f, detail.getWindow().getAttributes().alpha, 0f);
        ListView terms = popup.getContentView().findViewById(R.id.loan_term_list);
        assertEquals(6, terms.getAdapter().getCount());
        assertEquals("36月", terms.getAdapter().getItem(5));

        // Position 3 of the six terms is "12月", which the detail screen then shows; idling the
        // main looper lets the posted work run before the text and popup checks.
        terms.performItemClick(null, 3, 3);
        ShadowLooper.idleMainLooper();
        assertEquals("12月", ((TextView) detail.findViewById(R.id.com_detail_time_third)).getText().toString());
        assertFalse(popup.isShowing());
        assertEquals(1f, detail.getWindow().getAttributes().alpha, 0f);

        // Cancel closes the list and restores the window too.
        click(detail.findViewById(R.id.im_ll_third));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.anim_cancel));
        assertFalse(popup.isShowing());
        assertEquals(1f, detail.getWindow().getAttributes().alpha, 0f);

        click(detail.findViewById(R.id.layout_back));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void applyAsksToLogInFirst() {
        ProductDetailThirdActivity detail = openCard();
        click(detail.findViewById(R.id.submit_application_third));
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // With the flag set to false, the user counts as logged in, so the same button skips the
        // login screen and starts CompanyInfoActivity with the landing URL and loan name as
        // extras.
        prefs().edit().putBoolean("isLogin", false).commit();
        click(detail.findViewById(R.id.submit_application_third));
        Intent apply = shadowOf(detail).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals("http://m.xyqb.com/landing-1?registerFrom=459&channelId=1", apply.getStringExtra("url"));
        assertEquals("信用钱包", apply.getStringExtra("loanName"));
    }
}
