package com.cyvebex.peamall.shell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * ListView whose rows slide left under a horizontal swipe to show the row's last child (the delete
 * button). One row at most is open; while one is open a tap elsewhere only closes it, and
 * isAllowItemClick() is false so the screen ignores that tap as an item click.
 */
public class SideslipListView extends ListView {

    /**
     * Fixed per screen density; a horizontal move must go past this distance before it counts as a
     * swipe.
     */
    private final int mTouchSlop;
    private float mDownX, mDownY;
    /** Row under the current gesture. */
    private View mPointChild;
    /** Row whose delete button is shown, or null. */
    private View mOpenChild;
    private int mDeleteWidth;
    private boolean isSliding = false;
    private boolean isAllowItemClick = true;

    public SideslipListView(Context context) {
        this(context, null);
    }

    public SideslipListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public SideslipListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * False while a row is open or a swipe is under way, so a tap then is not an item click.
     */
    public boolean isAllowItemClick() {
        return isAllowItemClick;
    }

    /**
     * Slides the open row back.
     */
    public void turnNormal() {
        if (mOpenChild != null) {
            mOpenChild.scrollTo(0, 0);
            mOpenChild = null;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                isSliding = false;
                int position = pointToPosition((int) mDownX, (int) mDownY);
                // pointToPosition returns an adapter position and getChildAt takes a visible-child
                // index, so subtract the first visible position. The result is null when the touch
                // hits no row.
                mPointChild = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
                // Read before turnNormal() clears mOpenChild, so the tap that closes a row is also
                // refused as an item click.
                isAllowItemClick = mOpenChild == null;
                if (mOpenChild != null && mOpenChild != mPointChild) {
                    // A touch on another row only closes the open one.
                    turnNormal();
                }
                // 0 when there is no row or the row has no button, which blocks a swipe for this
                // whole gesture.
                mDeleteWidth = deleteWidth(mPointChild);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = mDownX - ev.getX();
                float dy = mDownY - ev.getY();
                // Decided once per gesture. The horizontal distance must exceed both the slop and
                // the vertical distance; otherwise the list scrolls as usual.
                if (!isSliding && mDeleteWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    isSliding = true;
                    isAllowItemClick = false;
                    // The list and the row stop handling this gesture: no scroll, no click.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (isSliding) {
                    // dx is positive when the finger moves left. An open row starts from the full
                    // width, so with a 120px button a 30px right swipe gives 90. The result is
                    // clamped to 0..width.
                    int start = mPointChild == mOpenChild ? mDeleteWidth : 0;
                    int x = (int) Math.max(0, Math.min(mDeleteWidth, start + dx));
                    mPointChild.scrollTo(x, 0);
                    // Consumed so that super, which already got the cancel, sees no more moves.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isSliding) {
                    isSliding = false;
                    // Past half the button's width the row stays open, otherwise it slides back.
                    if (mPointChild.getScrollX() >= mDeleteWidth / 2) {
                        mPointChild.scrollTo(mDeleteWidth, 0);
                        mOpenChild = mPointChild;
                    } else {
                        mPointChild.scrollTo(0, 0);
                        if (mOpenChild == mPointChild) {
                            mOpenChild = null;
                        }
                    }
                    return true;
                }
                // Here false means a row was open at the down event, because swipes returned
                // above.
                if (!isAllowItemClick) {
                    // A tap while a row was open closes it (after the delete button saw the tap).
                    boolean handled = super.dispatchTouchEvent(ev);
                    turnNormal();
                    return handled;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Width of the row's last child, the part a swipe uncovers; 0 for rows without one.
     */
    private int deleteWidth(View row) {
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) row;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }
}
