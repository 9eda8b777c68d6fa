/*
 * Footer text whose content follows a text binding from the footer API and is hidden while the
 * value is null. onAttachToAPI subscribes to the binding and applies its current value.
 * onDetachFromAPI unsubscribes.
 */
package com.n4.framework.view.inlinefooter;

import android.content.Context;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FooterTextType;
import com.n4.framework.view.text.N4StructuredTextBoxView;

public class N4FooterTextView extends N4StructuredTextBoxView implements BindingChangeListener<StructuredText>{

    public N4FooterTextView(Context context) {
        super(context);
    }

    private TextInlineFooter m_api;

    public void setFooterAPI(TextInlineFooter params){
        // Unlike the other footers, there is no guard against setting the API again.
        m_api = params;
        notifyAPIAttachment();
    }

    @Override
    public void onChanged(BindingChangeEvent<StructuredText> event) {
        updateValue(event.getValue());
    }

    @Override
    protected void onAttachToAPI() {
        if(m_api != null){
            Binding<StructuredText> binding = m_api.text;
            binding.addListener(this);
            // The current value is applied right away, so the view does not wait for the first
            // change.
            updateValue(binding.getValue());
        }
    }

    @Override
    protected void onDetachFromAPI() {
        if(m_api != null){
            m_api.text.removeListener(this);
        }
    }

    private final void updateValue(StructuredText value) {
        // A null value still goes to setText before the view is hidden.
        setText(value);
        if(value != null){
            setViewVisibility(View.VISIBLE);
        }else{
            setViewVisibility(View.GONE);
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config0) {
        N4FooterTextType config = (N4FooterTextType) config0;

        // Without the setting, max lines goes back to unlimited, so a limit from an earlier config
        // does not stay in effect.
        if(config.has(13)){
            setMaxLines(config.get_maxLines());
        }else{
            setMaxLines(Integer.MAX_VALUE);
        }
        super.onUpdateConfig(config);
    }
}
