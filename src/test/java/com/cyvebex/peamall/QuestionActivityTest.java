/*
 * Checks that the FAQ screen keeps at most one answer open. Tapping a question shows its answer
 * and hides any other open answer, and tapping the question whose answer is open closes it again.
 */
package com.cyvebex.peamall;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.cyvebex.peamall.MainScreen.click;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    @Test
    public void oneAnswerOpenAtATime() {
        QuestionActivity faq = Robolectric.buildActivity(QuestionActivity.class).setup().get();
        View answer1 = faq.findViewById(R.id.answer_tv1);
        View answer8 = faq.findViewById(R.id.answer_tv8);
        assertEquals(View.GONE, answer1.getVisibility());
        // MainScreen.click runs the main looper after each tap, so the next tap is not swallowed
        // by the click listeners.
        click(faq.findViewById(R.id.question_tv1));
        assertEquals(View.VISIBLE, answer1.getVisibility());
        click(faq.findViewById(R.id.question_tv8));
        assertEquals(View.VISIBLE, answer8.getVisibility());
        assertEquals(View.GONE, answer1.getVisibility());
        // Tapping the open question a second time closes it, which leaves no answer open.
        click(faq.findViewById(R.id.question_tv8));
        assertEquals(View.GONE, answer8.getVisibility());
        // Closed by the other question's tap, the first one opens again with one tap.
        click(faq.findViewById(R.id.question_tv1));
        assertEquals(View.VISIBLE, answer1.getVisibility());
    }
}
