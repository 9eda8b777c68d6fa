/*
 * Applies a value anchor field set's content configuration by passing its single field config to
 * every child value anchor field view, then handing the whole config to the superclass.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ValueAnchorFieldSetType;
import com.n4.framework.uidl.generated.N4ValueAnchorFieldType;
import com.n4.framework.view.fields.valueanchor.N4ValueAnchorFieldView;

/**
 * View for a value anchor field set content.
 */
public class N4ValueAnchorFieldSetContentView extends N4FieldSetContentView {

  public N4ValueAnchorFieldSetContentView(Context context) {
    super(context);
  }

  @Override
  protected void onUpdateConfig(N4BoxType config) {
    // The cast throws a ClassCastException if the config is any other box type, so callers must
    // pass the content config.
    N4ValueAnchorFieldSetType.N4ContentConfig fieldSetConfig = (N4ValueAnchorFieldSetType.N4ContentConfig)config;
    N4ValueAnchorFieldType fieldConfig = fieldSetConfig.get_ValueAnchorField();

    for (int i = 0; i < getChildCount(); i++) {
      View childView = getChildAt(i);
      // Children of any other type are skipped and left unconfigured here.
      if (childView instanceof N4ValueAnchorFieldView) {
        ((N4ValueAnchorFieldView)childView).updateConfig(fieldConfig);
      }
    }

    super.onUpdateConfig(config);
  }
}
