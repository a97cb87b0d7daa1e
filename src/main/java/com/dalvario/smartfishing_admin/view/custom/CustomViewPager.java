/*
 * A ViewPager whose touch interception swallows IllegalArgumentException and
 * ArrayIndexOutOfBoundsException from the base class, so such a touch is dropped instead of
 * crashing.
 */
package com.dalvario.smartfishing_admin.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // workaround - ignore touch exceptions thrown by ViewPager
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
        } catch (ArrayIndexOutOfBoundsException e) {
        }

        // Returning false means the pager does not intercept this event, so it still reaches the
        // child views.
        return false;
    }
}
