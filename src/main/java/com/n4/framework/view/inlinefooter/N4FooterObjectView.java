/*
 * Shows a main template footer and, when an additional binding exists, a sub footer placed before
 * it. Both get their content from the footer API. Bindings are listened to only while the view is
 * attached to a window: setFooterAPI attaches at once if the view is already attached, and
 * otherwise onAttachedToWindow does it. Each change asks the API's template config provider for a
 * config, invalidates the affected template box and sets its visibility. The whole view is hidden
 * only when both values are null.
 */
package com.n4.framework.view.inlinefooter;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.inlinefooter.ObjectInlineFooter;
import com.n4.framework.ui_api.ui.inlinefooter.ObjectInlineFooterTemplateUseCase;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FooterTemplateType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;

public class N4FooterObjectView<MAIN,ADDITIONAL> extends N4FlowLayout implements BindingChangeListener<MAIN>, N4PlatformTemplateValueProvider<MAIN> {

    private N4PlatformTemplateBoxView m_footerView;
    private N4PlatformTemplateBoxView m_subFooterView;


    private ObjectInlineFooter<MAIN,ADDITIONAL> m_api;

    public N4FooterObjectView(Context context) {
        super(context);

        // The main footer box always exists and reads its value through this view's
        // getTemplateOriginalValue.
        m_footerView = new N4PlatformTemplateBoxView(context,this);
        addView(m_footerView);
    }


    public void setFooterAPI(ObjectInlineFooter<MAIN,ADDITIONAL> api){
        if(m_api != null){
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        m_api = api;
        // The sub footer is created only when the API has an additional binding, and is removed
        // otherwise.
        showSubFooterView(m_api.additionalObject !=null);
        // When not yet attached, this is left to onAttachedToWindow, so listeners are never added
        // while detached.
        if(isAttachedToWindow()){
            attachBinding();
        }
    }

    public N4PlatformTemplateBoxView getFooterView() {
        return m_footerView;
    }

    public N4PlatformTemplateBoxView showSubFooterView(boolean enable){
        if(enable){
            if(m_subFooterView == null){
                m_subFooterView = new N4PlatformTemplateBoxView(getContext(),m_subFooterTemplateValueProvider);
                // Index 0 puts the sub footer ahead of the main footer.
                addView(m_subFooterView, 0);
                // A newly created sub footer has no config yet, so a config pass is requested to
                // give it its SubFooter part.
                requestUpdateConfig();
            }
        }else{
            if(m_subFooterView != null){
                removeView(m_subFooterView);
                m_subFooterView = null;
            }
        }
        return m_subFooterView;
    }

    @Override
    public void onChanged(BindingChangeEvent<MAIN> event) {
        // Only the main box is refreshed, but overall visibility is still computed from both
        // current values.
        updateFooterTemplate(true,false);
    }

    public void attachBinding(){
        // Before setFooterAPI there is nothing to listen to, so attaching is a no-op.
        if(m_api != null){
            Binding<MAIN> binding = m_api.object;
            binding.addListener(this);
            if(m_api.additionalObject !=null){
                m_api.additionalObject.addListener(m_subFooterListener);
            }
            // Both boxes are refreshed from the bindings' current values, since changes made while
            // detached were not heard.
            updateFooterTemplate(true,true);
        }
    }

    public void detachBinding(){
        if(m_api != null){
            Binding<MAIN> binding = m_api.object;
            if(binding != null){
                binding.removeListener(this);
            }
            Binding<ADDITIONAL> additional = m_api.additionalObject;
            if(additional != null){
                additional.removeListener(m_subFooterListener);
            }
        }
    }
    
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachBinding();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners are removed before the base detach runs.
        detachBinding();
        super.onDetachedFromWindow();
    }

    private void updateFooterTemplate(boolean main, boolean sub) {
        if(m_api != null){
            // Both values are read even when only one box refreshes, because the overall
            // visibility needs both.
            MAIN mainValue = m_api.object != null? m_api.object.getValue():null;
            ADDITIONAL additionalValue = m_api.additionalObject != null? m_api.additionalObject.getValue():null;
            updateFooterTemplate(mainValue,main,additionalValue,sub);
        }
    }


    /**
     * main and add choose which boxes are refreshed, while the container's visibility is always
     * recomputed.
     */
    private void updateFooterTemplate(MAIN value, boolean main, ADDITIONAL addValue, boolean add) {
        if(main){
            if (value != null) {
                // Without a config provider the box gets a null template config.
                m_footerView.setTemplateConfig(m_api.templateConfigProvider!=null?
                        m_api.templateConfigProvider.getTemplateConfig(value, ObjectInlineFooterTemplateUseCase.MAIN):null);
                m_footerView.setTempateInvalid();
                m_footerView.setViewVisibility(View.VISIBLE);
            }else{
                m_footerView.setViewVisibility(View.GONE);
            }
        }
        // With no sub footer box, the additional value only affects the container's visibility.
        if(add && m_subFooterView != null){
            if(addValue != null){
                m_subFooterView.setTemplateConfig(m_api.templateConfigProvider!=null?
                        m_api.templateConfigProvider.getTemplateConfig(addValue, ObjectInlineFooterTemplateUseCase.ADDITIONAL):null);
                m_subFooterView.setTempateInvalid();
                m_subFooterView.setViewVisibility(View.VISIBLE);
            }else{
                m_subFooterView.setViewVisibility(View.GONE);
            }
        }

        // Example: main null and additional non-null leaves the container visible with only the
        // sub footer shown.
        if(value == null && addValue == null){
            setViewVisibility(View.GONE);
        }else {
            setViewVisibility(View.VISIBLE);
        }
    }

    private BindingChangeListener<ADDITIONAL> m_subFooterListener = new BindingChangeListener<ADDITIONAL>() {
        @Override
        public void onChanged(BindingChangeEvent<ADDITIONAL> event) {
            // A null additional value hides the sub footer, and the overall visibility is
            // recomputed from both values.
            updateFooterTemplate(false,true);
        }
    };

    /**
     * Supplies the sub footer box with the current additional value, or null before the API is set
     * or when it has no additional binding.
     */
    private N4PlatformTemplateValueProvider<ADDITIONAL> m_subFooterTemplateValueProvider = new N4PlatformTemplateValueProvider<ADDITIONAL>() {
        @Override
        public ADDITIONAL getTemplateOriginalValue() {
            return m_api !=null && m_api.additionalObject !=null? m_api.additionalObject.getValue():null;
        }
    };

    @Override
    public MAIN getTemplateOriginalValue() {
        // Value for the main footer box, or null until the API is set.
        return m_api != null? m_api.object.getValue():null;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config0) {
        N4FooterTemplateType config = (N4FooterTemplateType) config0;

        m_footerView.updateConfig(config.get_Footer());
        if(m_subFooterView != null){
            // The sub footer part of the config is optional, unlike the footer part.
            m_subFooterView.updateConfig(config.opt_SubFooter());
        }
        super.onUpdateConfig(config);
    }

}
