/*
 * Item access that a test scope provides: indexed reads, a change listener, counts and groups,
 * plus asynchronous fetchData and jumpToItemID, whose promises carry String as their second type
 * parameter.
 */
package com.n4.framework.view.test;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.model.datasource.GroupInfo;

import java.util.List;

public interface N4TestScopeAPI<T> {
  public int size();
  public T get(int a_index);
  public void setAdapterChangeListener(ChangeListener a_listener);
  public int totalNumberOfItems();
  public List<GroupInfo> getGroups();
  public Promise<Void, String> fetchData(final int a_offset, int a_count);
  public Promise<Integer, String> jumpToItemID(final String a_id, final int a_count);
}
