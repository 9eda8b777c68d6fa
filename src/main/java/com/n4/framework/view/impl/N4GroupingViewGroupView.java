/*
 * Contract for grouping views: a group value, item content and top placeholder views, and
 * switching a list state indicator view.
 */
package com.n4.framework.view.impl;

import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.widget.N4ListStateIndicatorView;
import com.n4.framework.view.widget.N4ScrollPlaceholderView;

public interface N4GroupingViewGroupView {

    Object getGroupValue();

    N4ViewGroup getItemContentView();

    N4ScrollPlaceholderView getTopPlaceholderView();

    N4ListStateIndicatorView showListStateIndicatorView(boolean enabled);

}
