/*
 * Footer that shows a templated value from a Footer API: the API's binding supplies the value, its
 * template config provider turns that value into a template config, and its action delegate
 * decides whether the footer can be tapped. setAPI stores the API and maps its size to a footer
 * size state. While attached to a window the view listens to the binding and re-renders on each
 * change, and it stops listening on detach. Each size adds one state flag in onUpdateStates, and
 * taps come back through onActionClick to the delegate.
 */
package com.n4.framework.view.footercontainers;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.headerandfooter.footer.Footer;
import com.n4.framework.ui_api.ui.headerandfooter.footer.FooterActionDelegate;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.headercontainers.N4HeightLimitedTemplateView;
import com.n4.framework.view.template.N4CustomTemplateBoxView;
import com.n4.framework.view.template.N4CustomTemplateValueProvider;

public class N4FooterView<T extends N4Object> extends N4HeightLimitedTemplateView<T> implements BindingChangeListener<T>, N4CustomTemplateValueProvider<T>, N4OnActionClickListener {
    public enum StateFooterSize {
        COLLAPSED,
        REGULAR,
        LARGE,
        DYNAMIC
    }

    public N4FooterView(Context context) {
        super(context);
        // Registers this view as the value provider so the template reads the bound value through
        // getTemplateOriginalValue.
        getTemplateView().setTemplateValueProvider(this);
    }

    /**
     * Detaching before m_api is replaced removes the listener from the old binding; otherwise the
     * old binding would keep notifying this view.
     */
    public void setAPI(Footer<T> api) {
        if (isAttachedToWindow()) {
            detachDataBridge();
        }
        m_api = api;
        StateFooterSize footerSizeInit = StateFooterSize.REGULAR;
        // FLEXIBLE maps to DYNAMIC, and any size not listed keeps the REGULAR default; COLLAPSED
        // can only be set through setFooterSize.
        switch (api.size) {
            case REGULAR:
                footerSizeInit = StateFooterSize.REGULAR;
                break;
            case LARGE:
                footerSizeInit = StateFooterSize.LARGE;
                break;
            case FLEXIBLE:
                footerSizeInit = StateFooterSize.DYNAMIC;
                break;
        }
        setFooterSize(footerSizeInit);
        getTemplateView().setTemplateSize(m_api.templateSize);

        if (isAttachedToWindow()) { //attach data bridge immediately if already attached
            attachDataBridge();
        }
    }
    public void setFooterSize(StateFooterSize newSize) {
        if (m_size != newSize) {
            m_size = newSize;
            requestUpdateStates();
        }
    }

    @Override
    public void onChanged(BindingChangeEvent<T> event) {
        updateTemplate(event.getValue());
    }
    /**
     * Adds the listener and renders the current value at once, so the footer shows data without
     * waiting for a first change event; does nothing while no API is set.
     */
    public void attachDataBridge() {
        if (m_api != null) {
            Binding<T> binding = m_api.value;
            binding.addListener(this);
            updateTemplate(binding.getValue());
        }
    }
    public void detachDataBridge() {
        if (m_api != null) {
            Binding<T> binding = m_api.value;
            binding.removeListener(this);
        }
    }


    /**
     * Rebuilds the template config from the value when a provider exists and marks the template
     * invalid so it is redrawn, then refreshes tap handling for the same value.
     */
    private void updateTemplate(T release) {
        if (m_api != null) {
            if (m_api.templateConfigProvider != null) {
                N4CustomTemplateBoxView box = getTemplateView();
                box.setTemplateConfig(m_api.templateConfigProvider.apply(release));
                box.setTempateInvalid();
            }
        }
        updateFooterClickState(release);
    }



    @Override
    public T getTemplateOriginalValue() {
        return m_api==null? null:m_api.value.getValue();
    }

    /**
     * Clicks are routed here only when the delegate accepts this value; otherwise actionability is
     * forced off.
     */
    private void updateFooterClickState (T release) {
        N4CustomTemplateBoxView box = getTemplateView();
        if (box!=null) {
            if (m_api.actionDelegate!=null && m_api.actionDelegate.canActivateFooterValue(m_api, release)) {
                box.setActionable(null);
                box.setOnActionClickInternalListener(this);
            } else {
                box.setActionable(Boolean.FALSE);
            }
        }
    }

    /* ANDROID OVERRIDES */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachDataBridge();
    }
    @Override
    protected void onDetachedFromWindow() {
        detachDataBridge();
        super.onDetachedFromWindow();
    }
    /* ANDROID OVERRIDES end */


    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        // Exactly one flag is added per size; since m_size starts as DYNAMIC, a view with no API
        // yet still gets the dynamic flag.
        switch (m_size) {
            case COLLAPSED:
                states.addState(1099511627776L);
                break;
            case REGULAR:
                states.addState(2199023255552L);
                break;
            case LARGE:
                states.addState(3298534883328L);
                break;
            case DYNAMIC:
                states.addState(4398046511104L);
                break;
        }
        super.onUpdateStates(config, states);
    }

    @Override
    public void onActionClick(View view) {
        //user tapped on this action...
        if (m_api != null && m_api.actionDelegate != null && m_api.value != null) {
            // Re-reads the current bound value and asks the delegate again, so a value that
            // changed after the last render is activated only if it is still allowed.
            T object = m_api.value.getValue();
            if (m_api.actionDelegate.canActivateFooterValue(m_api, object)) {
                m_api.actionDelegate.handleFooterValueActivation(m_api, object);
            }
        }
    }

    private Footer<T> m_api;
    private StateFooterSize m_size = StateFooterSize.DYNAMIC;
}
