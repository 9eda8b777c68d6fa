package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorField;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.ValueAnchorFieldSet;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ValueAnchorFieldSetType;
import com.n4.framework.view.fields.valueanchor.N4ValueAnchorFieldView;

/**
 * Default view for a {@link ValueAnchorFieldSet}.
 */
public class N4ValueAnchorFieldSetView extends N4FieldSetView {

  private N4ValueAnchorFieldSetContentView m_contentView;

  public N4ValueAnchorFieldSetView(Context context) {
    super(context);

    m_contentView = new N4ValueAnchorFieldSetContentView(context);
    addView(m_contentView);
  }

  @Override
  public void setAPI(FieldSet api) {
    // The type is checked before super.setAPI, so a wrong type is never stored. A null api throws
    // NullPointerException here, from api.getClass().
    if (!(api instanceof ValueAnchorFieldSet)) {
      throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " +
          api.getClass().getSimpleName());
    }

    super.setAPI(api);

    ValueAnchorFieldSet fieldSet = (ValueAnchorFieldSet)api;

    Context context = getContext();
    // -1 appends, so the fields keep the order in which the API lists them.
    for (ValueAnchorField<?> field : fieldSet.getFields()) {
      addField(context, field, -1);
    }
  }

  /**
   * Adds the specified {@link ValueAnchorField} to the {@link N4ValueAnchorFieldSetContentView}.
   *
   * @param field The value anchor field to insert
   * @param position The position to insert. Pass a negative value to append to the end
   */
  public void addField(ValueAnchorField<?> field, int position) {
    addField(getContext(), field, position);
  }

  /**
   * Adds the specified {@link ValueAnchorField} to the {@link N4ValueAnchorFieldSetContentView}.
   *
   * @param context The Android context
   * @param field The value anchor field to insert
   * @param position The position to insert. Pass a negative value to append to the end
   */
  public void addField(Context context, ValueAnchorField<?> field, int position) {
    getContentView().addItem(field.impl_createView(context), position);
  }

  /**
   * Removes the specified {@link ValueAnchorField} from the {@link N4ValueAnchorFieldSetContentView}.
   *
   * @param position The position to remove
   */
  public void removeField(int position) {
    N4ValueAnchorFieldSetContentView contentView = getContentView();
    // getChildAt returns null for a position out of range. The instanceof check below then fails
    // and nothing is removed, which also applies to children that are not value anchor views.
    View childView = contentView.getChildAt(position);

    if (childView instanceof  N4ValueAnchorFieldView) {
      contentView.removeViewAt(position);

      N4ValueAnchorFieldView fieldView = (N4ValueAnchorFieldView)childView;
      // The field is detached only after its view has left the content view.
      fieldView.resetAPI();
    }
  }

  /**
   * Get the view containing the field set content elements.
   *
   * @return The content view
   */
  public N4ValueAnchorFieldSetContentView getContentView() {
    return m_contentView;
  }

  @Override
  public N4FieldSetContentView getFieldSetContentView() {
    return m_contentView;
  }

  @Override
  protected void onUpdateConfig(N4BoxType config) {
    N4ValueAnchorFieldSetType fieldSetConfig = (N4ValueAnchorFieldSetType)config;
    m_contentView.updateConfig(fieldSetConfig.get_Content());

    // The same config goes to the base class after the content has been configured.
    super.onUpdateConfig(fieldSetConfig);
  }
}
