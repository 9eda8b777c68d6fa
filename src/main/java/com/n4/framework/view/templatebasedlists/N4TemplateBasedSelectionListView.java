/*
 * Selection-list variant of the template-based list that adds only a constructor over its base.
 */
package com.n4.framework.view.templatebasedlists;

import android.content.Context;

public class N4TemplateBasedSelectionListView<T> extends N4TemplateBasedListView<T> {

  public N4TemplateBasedSelectionListView(Context a_context) {
    super(a_context);
  }

}
