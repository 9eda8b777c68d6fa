/*
 * A view group whose hooks for measuring and laying out children do nothing, so this class neither
 * measures nor positions any children added to it.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.view.N4ViewGroup;

public class N4ChartBoxView extends N4ViewGroup {
    
    public N4ChartBoxView(Context ctx) {
        super(ctx);
    }

    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
    }

    @Override
    protected void onLayoutChildren(int width, int height) {
    }
}
