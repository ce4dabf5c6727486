/*
 * Runs the shared tab tests on MainFirstActivity and adds its own checks: the credit-score form
 * and its result, the four guide entries and the folding hint panel, and the book tab's
 * income-minus-outlay total. The score screen's result is fed back to the main activity with
 * receiveResult, as the system would do after startActivityForResult.
 */
package com.cyvebex.peamall.plan.first;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.cyvebex.peamall.R;
import com.cyvebex.peamall.plan.PlanTabsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Variant 2: MainFirstActivity's home (credit score, guides) and book tabs, plus the shared tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainFirstActivityTest extends PlanTabsTest {

    @Override
    protected Class<? extends FragmentActivity> mainClass() {
        return MainFirstActivity.class;
    }

    @Override
    protected String mobile() {
        return "13800000002";
    }

    private String text(int id) {
        // Reads the text of the view found first in the fragment shown, else in the activity.
        return this.<TextView>find(id).getText().toString();
    }

    @Test
    public void creditScoreIsShownOnTheHomeButton() {
        tap(R.id.home_first_score_btn);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CreditScoreActivity.class.getName(), started.intent.getComponent().getClassName());

        CreditScoreActivity score = Robolectric.buildActivity(CreditScoreActivity.class, started.intent).setup().get();
        // Six fields; the loop fills all but the last, so the first submit finds the address
        // empty.
        int[] fields = {R.id.credit_name_et, R.id.credit_card_et, R.id.credit_phone_et, R.id.credit_salary_et,
                R.id.credit_company_et, R.id.credit_address_et};
        String[] values = {"张三", "110101199001011234", "13800000002", "8000", "某公司", "北京"};
        for (int i = 0; i < fields.length - 1; i++) {
            ((TextView) score.findViewById(fields[i])).setText(values[i]);
        }
        // The score screen's submit button uses the same id as the home button.
        click(score.findViewById(R.id.home_first_score_btn));
        assertEquals("请补全个人信息", ShadowToast.getTextOfLatestToast());
        assertFalse(score.isFinishing());

        ((TextView) score.findViewById(R.id.credit_address_et)).setText(values[5]);
        // Chooses the no-card option; per the comment below, the score then falls between 10 and
        // 59.
        click(score.findViewById(R.id.credit_card_no_tv));
        click(score.findViewById(R.id.home_first_score_btn));
        assertTrue(score.isFinishing());
        // Result code 2 is replayed to the main screen below, exactly as the score screen set it.
        assertEquals(2, shadowOf(score).getResultCode());
        Intent result = shadowOf(score).getResultIntent();
        String remark = result.getStringExtra("remark");
        // Without a card the score is 10 to 59.
        assertTrue(remark, remark.matches("信用分[1-5][0-9]分，建议申请两张信用卡"));

        // After the result arrives, the home button shows the remark and is disabled, so the score
        // is taken once.
        shadowOf(main).receiveResult(started.intent, 2, result);
        assertEquals(remark, text(R.id.home_first_score_btn));
        assertFalse(find(R.id.home_first_score_btn).isEnabled());
    }

    @Test
    public void guidesOpenTheirTextsAndTheHintsFold() {
        int[] entries = {R.id.home_first_sort_first, R.id.home_first_sort_second, R.id.home_first_sort_third,
                R.id.home_first_sort_fourth};
        int[] texts = {R.string.first_raiders_first, R.string.first_raiders_second, R.string.first_raiders_third,
                R.string.first_raiders_fourth};
        for (int i = 0; i < entries.length; i++) {
            tap(entries[i]);
            Intent started = shadowOf(main).getNextStartedActivity();
            // Entries pass their 1-based position as the string extra "id"; the guide screen shows
            // the matching text.
            assertEquals(String.valueOf(i + 1), started.getStringExtra("id"));
            RaidersFirstActivity raiders = Robolectric.buildActivity(RaidersFirstActivity.class, started).setup().get();
            assertEquals(main.getString(texts[i]),
                    ((TextView) raiders.findViewById(R.id.raiders_detail_info)).getText().toString());
        }

        View hints = find(R.id.home_first_sort_hint_ll);
        assertEquals(View.GONE, hints.getVisibility());
        // Each tap toggles the hint panel and swaps the button label between the expand and revert
        // strings.
        tap(R.id.home_first_view_btn);
        assertEquals(View.VISIBLE, hints.getVisibility());
        assertEquals(main.getString(R.string.home_first_revert), text(R.id.home_first_view_btn));
        tap(R.id.home_first_view_btn);
        assertEquals(View.GONE, hints.getVisibility());
        assertEquals(main.getString(R.string.home_first_expand), text(R.id.home_first_view_btn));
    }

    @Test
    public void bookTabShowsIncomeLessOutlay() {
        tap(R.id.bottom_loan);
        assertTrue(shown() instanceof BookFirstFragment);
        // Only the selected tab's label takes the selected color.
        int selected = main.getResources().getColor(R.color.bottom_bar_textcolor_selected);
        assertEquals(selected, this.<TextView>find(R.id.bottom_loan_tv).getCurrentTextColor());
        assertTrue(selected != this.<TextView>find(R.id.bottom_home_tv).getCurrentTextColor());
        this.<TextView>find(R.id.book_income_salary).setText("5000");
        this.<TextView>find(R.id.book_income_other).setText("1000");
        this.<TextView>find(R.id.book_outlay_traffic).setText("300");
        this.<TextView>find(R.id.book_outlay_home).setText("1200");
        // Medical, social and other outlay stay empty and count as 0.
        tap(R.id.book_total_tv);
        // 5000 + 1000 − 300 − 1200 = 4500.
        assertEquals("4500", text(R.id.book_total_tv));

        this.<TextView>find(R.id.book_outlay_other).setText("7000");
        tap(R.id.book_total_tv);
        // Adding 7000 of other outlay gives 4500 − 7000 = −2500, and the total keeps its sign.
        assertEquals("-2500", text(R.id.book_total_tv));

        // Back home: the home fragment is shown again, not made anew.
        tap(R.id.bottom_home);
        assertTrue(shown() instanceof HomeFirstFragment);
        // Only the home and book fragments exist in the manager.
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }
}
