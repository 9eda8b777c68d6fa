/*
 * A header view that shows a bound value through its template and makes the header clickable when
 * an action delegate accepts that value. setAPI stores the header API and announces attachment. On
 * attach the view listens to the API's value binding and refreshes the template config and click
 * state; on detach it stops listening. Every binding change repeats that refresh, and a click asks
 * the delegate again with the binding's current value before handing that value over.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.headerandfooter.header.BasicHeader;
import com.n4.framework.view.template.N4CustomTemplateBoxView;
import com.n4.framework.view.template.N4CustomTemplateValueProvider;

/**
 * The actual Header
 * 
 * 
 * @param <T> The N4Object
 *
 */
public class N4BasicHeaderView<T extends N4Object> extends N4HeightLimitedTemplateView<T> implements BindingChangeListener<T>, N4CustomTemplateValueProvider<T> {

  private BasicHeader<T> m_api;

  public N4BasicHeaderView(Context context) {
    super(context);

    // Registers the view as its own template value provider, so the template reads the binding
    // value through getTemplateOriginalValue.
    getTemplateView().setTemplateValueProvider(this);
  }

  /**
   * The api must not be null, because its template size is read before attachment is announced.
   */
  public void setAPI(BasicHeader<T> api) {
    m_api = api;

    getTemplateView().setTemplateSize(m_api.templateSize);

    notifyAPIAttachment();
  }

  @Override
  public void onChanged(BindingChangeEvent<T> event) {
    updateValue(event.getValue());
  }

  private final void updateValue(T value) {
    updateTemplate(value);
    updateHeaderClickState(value);
  }

  @Override
  protected void onAttachToAPI() {
    if (m_api != null) {
      Binding<T> binding = m_api.value;

      binding.addListener(this);

      updateValue(binding.getValue());
    }
  }

  @Override
  protected void onDetachFromAPI() {
    if (m_api != null) {
      m_api.value.removeListener(this);
    }
  }

  private void updateTemplate(T value) {
    if (m_api == null) {
      return;
    }
    if (m_api.templateConfigProvider != null) {
      N4CustomTemplateBoxView view = getTemplateView();
      view.setTemplateConfig(m_api.templateConfigProvider.apply(value));
      view.setTempateInvalid();
    }
  }

  @Override
  public T getTemplateOriginalValue() {
    if (m_api == null) {
      return null;
    }
    return m_api.value.getValue();
  }

  /**
   * Expects m_api to be set. FALSE turns actioning off when there is no delegate or the delegate
   * refuses the value.
   */
  private void updateHeaderClickState(T value) {

    if (m_api.actionDelegate == null || m_api.actionDelegate.canActivateHeaderValue(m_api, value) == false) {
      setActionable(Boolean.FALSE);
    }
    else {
      // Make sure we are null
      setActionable(null);
    }
  }

  @Override
  public void dispatchActionClick() {
    super.dispatchActionClick();

    if (m_api == null) {
      return;
    }
    // The delegate is asked again at click time, since the binding value may have changed after
    // the click state was last computed.
    if (m_api.actionDelegate != null && m_api.value != null) {
      T value = m_api.value.getValue();
      if (m_api.actionDelegate.canActivateHeaderValue(m_api, value)) {
        m_api.actionDelegate.handleHeaderValueActivation(m_api, value);
      }
    }
  }
}
