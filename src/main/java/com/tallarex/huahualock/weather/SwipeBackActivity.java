/*
 * Base activity that wires a SwipeHelper into the activity lifecycle. The helper is created and
 * initialised in onCreate and given onPostCreate after the content is set. It supplies the
 * SwipeBackLayout that the swipe-gesture and scroll-to-finish methods act on.
 */
package com.tallarex.huahualock.weather;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * fragment中实现了滑动返回上一个Activity</br>
 * 用法1:让Activity继承此类即可</br>
 * 用法2:自定义Activity继承此类,然后让目标Activity继承此自定义类</br>
 */
public class SwipeBackActivity extends FragmentActivity implements SwipeBackCallback{
    private SwipeHelper swipeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        swipeHelper = new SwipeHelper(this);
        swipeHelper.init();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        swipeHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View view = super.findViewById(id);
        // Views not found in the content fall back to the helper. The null check keeps lookups
        // made before onCreate on the normal path.
        if ((view == null) && (swipeHelper != null)) {
            return swipeHelper.findViewById(id);
        } else {
            return view;
        }
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        // Valid only after onCreate, since swipeHelper is null before then.
        return swipeHelper.getSwipeBackLayout();
    }

    /**
     * 设置是否允许滑动
     *
     */
    @Override
    public void setSwipeGestureEnabled(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    /**
     * 滑动关闭当前Activity
     */
    @Override
    public void scrollToFinish() {
        getSwipeBackLayout().scrollToFinish();
    }
}
