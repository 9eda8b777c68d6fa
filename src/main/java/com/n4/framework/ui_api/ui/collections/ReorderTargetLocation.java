/*
 * Reorder target, given as a position type relative to a reference item.
 */
package com.n4.framework.ui_api.ui.collections;

import com.n4.framework.model.common.PositionType;

public class ReorderTargetLocation<T> {

    public PositionType positionType;
    public T referenceItem;

}
