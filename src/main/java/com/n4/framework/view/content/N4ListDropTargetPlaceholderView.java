/*
 * Makes this reorder drop placeholder take the measured size of an attached view when there is
 * one, and otherwise measures its children as the base placeholder does.
 */
package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.draganddrop.N4DropTargetPlaceholderView;

/** Drop target placeholder view for a reorder operation within a list collection.
 *
 */
public class N4ListDropTargetPlaceholderView extends N4DropTargetPlaceholderView {
  public N4ListDropTargetPlaceholderView(final Context context) {
    super(context);
  }

  @Override
  protected void onMeasureChildren(final int widthMeasureSpec, final int heightMeasureSpec) {
    final N4ContainerView measureView = getAttachedMeasureView();
    if (measureView != null) {
      // The attached view is measured with this placeholder's own specs, and its result becomes
      // this placeholder's size.
      measureView.measure(widthMeasureSpec, heightMeasureSpec);
      setMeasuredDimension(measureView.getMeasuredWidth(), measureView.getMeasuredHeight());
    } else {
      super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
