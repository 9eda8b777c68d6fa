package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.fields.TableOutputFieldGroup;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.TableOutputFieldSet;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TableOutputFieldSetType;
import com.n4.framework.view.fields.input.N4CompoundInputFieldView;

/**
 * A view implementing a {@link TableOutputFieldSet} API.
 */
public abstract class N4TableOutputFieldSetView extends N4FieldSetView {

  /**
   * Default row limit for every new instance; it stays in effect until setMaxRows sets another
   * value.
   */
  public static final int MAX_ROWS = 8;

  protected N4TableOutputFieldSetContentView m_contentView;
  private int m_maxRows = MAX_ROWS;

  /**
   * Creates a new instance. Does not attach an API yet; this must be done later.
   */
  protected N4TableOutputFieldSetView(Context context) {
    super(context);

    // Created in the constructor, so getContentView() and getFieldGroupContainerView() return a
    // view even before setAPI is called.
    m_contentView = new N4TableOutputFieldSetContentView(context);
    addView(m_contentView);
  }

  @Override
  public void setAPI(FieldSet api) {
    // The type is checked before super.setAPI, so a wrong type is rejected before the base class
    // stores it. A null api throws NullPointerException here, from api.getClass().
    if (!(api instanceof TableOutputFieldSet)) {
      throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " +
          api.getClass().getSimpleName());
    }

    super.setAPI(api);

    TableOutputFieldSet fieldSet = (TableOutputFieldSet)api;

    // Add field groups.
    Context context = getContext();
    // -1 appends, so the groups keep the order in which the API lists them.
    for (TableOutputFieldGroup fieldGroup : fieldSet.getFieldGroups()) {
      addFieldGroup(context, fieldGroup, -1);
    }
  }

  /**
   * Adds the specified {@link TableOutputFieldGroup} to the {@link N4TableOutputFieldSetContentView}.
   *
   * @param fieldGroup The field group to insert
   * @param position The position to insert. Pass a negative value to append to the end
   */
  public void addFieldGroup(TableOutputFieldGroup fieldGroup, int position) {
    addFieldGroup(getContext(), fieldGroup, position);
  }

  /**
   * Adds the specified {@link TableOutputFieldGroup} to the {@link N4TableOutputFieldSetContentView}.
   *
   * @param context The Android context
   * @param fieldGroup The field group to insert
   * @param position The position to insert. Pass a negative value to append to the end
   */
  public void addFieldGroup(Context context, TableOutputFieldGroup fieldGroup, int position) {
    getFieldGroupContainerView().addItem(fieldGroup.impl_createView(context), position);
  }

  /**
   * Removes the specified {@link TableOutputFieldGroup} from the {@link N4TableOutputFieldSetContentView}.
   *
   * @param position The position to remove
   */
  public void removeFieldGroup(int position) {
    N4TableOutputFieldSetFieldGroupContainerView container = getFieldGroupContainerView();
    // The child is read before it is removed so it can still be detached afterwards. The cast
    // below assumes every child is an N4CompoundInputFieldView; any other child is already removed
    // when the ClassCastException is thrown.
    View childView = container.getChildAt(position);
    container.removeViewAt(position);

    N4CompoundInputFieldView fieldGroupView = (N4CompoundInputFieldView)childView;
    fieldGroupView.resetAPI();
  }

  /**
   * Sets the maximum number of rows.
   *
   * @param rows The number of rows to display
   */
  public void setMaxRows(int rows) {
    // Setting the current value again skips both the invalidation and the state update.
    if (m_maxRows != rows) {
      m_maxRows = rows;

      // Invalidate visible views.
      m_contentView.getContainerView().setVisibleViewsInvalid(true);

      requestUpdateStates();
    }
  }

  /**
   * Gets the maximum number of rows.
   */
  public int getMaxRows() {
    return m_maxRows;
  }

  /**
   * Gets the view containing the content.
   */
  public N4TableOutputFieldSetContentView getContentView() {
    return m_contentView;
  }

  /**
   * Gets the field group content container view.
   *
   * @return The field group container view
   */
  public N4TableOutputFieldSetFieldGroupContainerView getFieldGroupContainerView() {
    return m_contentView.getContainerView();
  }

  @Override
  public N4FieldSetContentView getFieldSetContentView() {
    return m_contentView;
  }

  @Override
  protected void onUpdateConfig(N4BoxType config) {
    N4TableOutputFieldSetType tableOutputFieldSetConfig = (N4TableOutputFieldSetType)config;
    // The content config is applied before the base class handles the same config.
    m_contentView.updateConfig(tableOutputFieldSetConfig.get_Content());

    super.onUpdateConfig(config);
  }
}
