package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.TableOutputField;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TableOutputFieldType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;

/**
 * Implementation of a Table Output Field.
 *
 * @param <T> Value type of the field.
 */
public class N4TableOutputFieldView<T> extends N4FlowLayout implements BindingChangeListener<T>,
        N4PlatformTemplateValueProvider<T> {

  private N4TableOutputFieldLabelView m_labelView;
  private N4PlatformTemplateBoxView m_valueView;

  /**
   * Null until setAPI is called; resetAPI sets it back to null so the view can take a new API.
   */
  private TableOutputField<T> m_api;

  /**
   * Constructor.
   *
   * @param context Android context.
   */
  public N4TableOutputFieldView(Context context) {
    super(context);

    m_labelView = new N4TableOutputFieldLabelView(context);
    addView(m_labelView);

    m_valueView = new N4PlatformTemplateBoxView(context, this);
    addView(m_valueView);
  }

  /**
   * Sets the {@link TableOutputField}. Throws an exception if this method is called twice.
   *
   * @param api Table output field.
   *
   * @throws IllegalArgumentException The method was already called before.
   */
  public void setAPI(TableOutputField<T> api) {
    // A second setAPI without a resetAPI in between throws, so one view never stays attached to
    // two fields.
    if (m_api != null) {
      throw new IllegalArgumentException("API still defined for this element; can't set twice");
    }

    m_api = api;
    // The view is attached first, then the label and icon are read from the same API.
    m_api.impl_attachView(this);

    // Setup label.
    if (m_api.label != null) {
      m_labelView.showLabelView(true).setText(m_api.label);
    } else {
      m_labelView.showLabelView(false);
    }
    if (m_api.labelIcon != null) {
      m_labelView.showIconView(true).setIconIdentifier(m_api.labelIcon);
    } else {
      m_labelView.showIconView(false);
    }

    // From now on, every change to the value reaches onChanged and lays out the value view again.
    m_api.value.addListener(this);

    // Initialize views.
    m_valueView.requestLayout();

    // Request an UIDL config update.
    requestUpdateConfig();
  }

  /**
   * Resets / detaches the current set API from this view.
   */
  public void resetAPI() {
    TableOutputField<T> api = m_api;

    // Detach from the API.
    if (api != null) {
      // Detaches only when an API is set, so calling resetAPI on a view that is not attached does
      // nothing.
      api.value.removeListener(this);
      m_api.impl_detachView();
    }
    m_api = null;
  }

  /**
   * Gets the label view.
   *
   * @return The {@link N4TableOutputFieldLabelView}
   */
  public N4TableOutputFieldLabelView getLabelView() {
    return m_labelView;
  }

  /**
   * Gets the value view.
   *
   * @return The {@link N4PlatformTemplateBoxView}
   */
  public N4PlatformTemplateBoxView getValueView() {
    return m_valueView;
  }

  @Override
  public int checkVisibility() {
    // Reports the view's own visibility, so a hidden row also hides its template content.
    return getVisibility();
  }

  @Override
  public void onChanged(BindingChangeEvent<T> event) {
    // A new layout makes the template box read the value again through getTemplateOriginalValue.
    m_valueView.requestLayout();
  }

  @Override
  protected void onUpdateConfig(N4BoxType config) {
    N4TableOutputFieldType tableOutputFieldConfig = (N4TableOutputFieldType)config;
    m_labelView.updateConfig(tableOutputFieldConfig.get_Label());
    m_valueView.updateConfig(tableOutputFieldConfig.get_Value());

    super.onUpdateConfig(config);
  }

  @Override
  public T getTemplateOriginalValue() {
    // Null when no API is attached, so the value view can lay out before setAPI and after
    // resetAPI.
    return m_api != null ? m_api.value.getValue() : null;
  }
}
