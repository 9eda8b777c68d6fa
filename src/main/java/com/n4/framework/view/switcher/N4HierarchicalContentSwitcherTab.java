/*
 * Content switcher tab that carries its item and the path of parent items above its level; the
 * path getters return an empty list rather than null when no path was set.
 */
package com.n4.framework.view.switcher;

import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;

import java.util.Collections;
import java.util.List;

public final class N4HierarchicalContentSwitcherTab<T> extends ContentSwitcherTab {

  @SuppressWarnings("PublicField")
  public List<T> selectionPath;
  public T item;

  @Override
  public List<?> getSelectionPath() {
    return impl_getSelectionPath();
  }

  public List<T> impl_getSelectionPath() {
    final List<T> path = selectionPath;
    return path == null ? Collections.<T>emptyList() : path;
  }
}
