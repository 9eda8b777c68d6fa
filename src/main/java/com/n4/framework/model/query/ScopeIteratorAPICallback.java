/*
 * Receives a ScopeIteratorAPI run's events: onStart first, onGroup before each group's items,
 * onItem per non-null object, onDone at the end, and onError on a failure.
 */
package com.n4.framework.model.query;

import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.datasource.GroupInfo;

public interface ScopeIteratorAPICallback<T extends ReferenceableDataObject>
{
    public void onStart(ScopeIteratorAPI<T> handle);

    public void onGroup(ScopeIteratorAPI<T> handle, GroupInfo group);

    public void onItem(ScopeIteratorAPI<T> handle, T data);

    public void onDone(ScopeIteratorAPI<T> handle);

    public void onError(ScopeIteratorAPI<T> handle, Object cause);
}
