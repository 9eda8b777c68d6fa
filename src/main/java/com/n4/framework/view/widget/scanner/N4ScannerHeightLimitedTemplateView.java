/*
 * Shows the scanner info box value in a height-limited template and makes the box clickable when
 * the info box's action delegate allows it. Attaching to the API subscribes to the value binding
 * and renders at once. Each later binding change only requests an update, and onUpdate then
 * rebuilds the template config and the click state from the current value. Detaching unsubscribes,
 * and the view also acts as its own template's value provider and click listener.
 */
package com.n4.framework.view.widget.scanner;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.content.scanner.ScannerContentInfoBox;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.headercontainers.N4HeightLimitedTemplateView;
import com.n4.framework.view.template.N4CustomTemplateBoxView;
import com.n4.framework.view.template.N4CustomTemplateValueProvider;

public class N4ScannerHeightLimitedTemplateView<T extends N4Object> extends N4HeightLimitedTemplateView<T>
                                                                    implements BindingChangeListener<T>,
                                                                               N4CustomTemplateValueProvider<T>,
                                                                               N4OnActionClickListener
{
    public N4ScannerHeightLimitedTemplateView(final Context _context)
    {
        super(_context);
        getTemplateView().setTemplateValueProvider(this);
    }

    public void setAPI(final ScannerContentInfoBox<T> _api)
    {
        m_api = _api;
        notifyAPIAttachment();
    }

    @Override
    public void onChanged(final BindingChangeEvent<T> _evt)
    {
        // Defers the work to onUpdate rather than rebuilding on each change event.
        requestUpdate();
    }

    @Override
    public void onUpdate()
    {
        if(m_api != null)
        {
            updateValue(m_api.value.getValue());
        }
    }

    private final void updateValue(final T _value)
    {
        updateTemplate(_value);
        updateHeaderClickState(_value);
    }

    @Override
    protected void onAttachToAPI()
    {
        if(m_api != null)
        {
            m_api.value.addListener(this);
            // Renders right away, so the view shows the current value without waiting for the
            // first change event.
            onUpdate();
        }
        super.onAttachToAPI();
    }

    @Override
    protected void onDetachFromAPI()
    {
        if(m_api != null)
        {
            m_api.value.removeListener(this);
        }
        super.onDetachFromAPI();
    }

    private void updateTemplate(final T _value)
    {
        if(m_api != null)
        {
            final N4CustomTemplateBoxView _templateView = getTemplateView();

            if(m_api.templateConfigProvider != null)
            {
                // When a config provider is set, it maps the value to a config; otherwise the
                // value is wrapped in a default config.
                _templateView.setTemplateConfig(m_api.templateConfigProvider.apply(_value));
            }
            else
            {
                _templateView.setTemplateConfig(new TemplateConfig<>(_value));
            }

            // The template is marked invalid after every config swap, whichever branch built the
            // config.
            _templateView.setTempateInvalid();
        }
    }

    @Override
    public T getTemplateOriginalValue()
    {
        return (m_api==null) ? null : m_api.value.getValue();
    }

    //----------------------------------------------------------------------------------
    // InfoBoxActionClick
    //----------------------------------------------------------------------------------
    private void updateHeaderClickState(T _value)
    {
        // Reached only through onUpdate, which has already checked m_api for null. When the
        // delegate allows activation, the actionable flag is cleared to null and this view is
        // registered for clicks; otherwise the flag is set to FALSE.
        if(m_api.actionDelegate != null && m_api.actionDelegate.canActivateInfoBox(m_api, _value) )
        {
            setActionable(null);
            setOnActionClickInternalListener(this);
        }
        else
        {
            setActionable(Boolean.FALSE);
        }
    }

    @Override
    public void onActionClick(View v)
    {
        if(m_api != null && m_api.actionDelegate != null && m_api.value != null)
        {
            final T _value = m_api.value.getValue();
            // Permission is checked again with the value read at click time, since it may differ
            // from the value seen at the last update.
            if(m_api.actionDelegate.canActivateInfoBox(m_api, _value))
            {
                m_api.actionDelegate.handleInfoBoxActivation(m_api, _value);
            }
        }
    }

    private ScannerContentInfoBox<T> m_api;
}
