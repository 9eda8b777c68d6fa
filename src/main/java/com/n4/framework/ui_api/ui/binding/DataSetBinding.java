/*
 * Set-valued binding contract that adds positioned insertion, removal and reordering of elements,
 * each reporting success as a boolean.
 */
package com.n4.framework.ui_api.ui.binding;

import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.Identifiable;
import com.n4.framework.model.common.NewPosition;

public interface DataSetBinding<V extends Identifiable> extends Binding<DataSet<V>>
{
	boolean addValue(V value, NewPosition newPosition);
	boolean removeValue(V value);
	boolean moveValue(V value, NewPosition toPos);
}
