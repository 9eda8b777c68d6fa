/*
 * A drop handler that also supplies a page container view and a scroll container view for
 * dragging.
 */
package com.n4.framework.view.draganddrop;

import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.pageing.N4PageContainerView;

public interface N4DragDropHandlerEx extends N4DragDropHandler
{
    N4PageContainerView getDragPageContainerView();
    N4ScrollContainerView getDragScrollContainerView();
}
