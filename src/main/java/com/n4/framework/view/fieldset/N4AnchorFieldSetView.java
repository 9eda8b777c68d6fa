/*
 * Hosts a list of anchor fields inside one anchor content view. setAPI validates the field-set API
 * and turns each of its anchor fields into a view through the field's own factory. Later
 * insertions and removals by index go to that same content view, and config updates reach it
 * before the base field-set view handles its own part.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.fields.anchor.AnchorField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.uidl.generated.N4AnchorFieldSetType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.anchor.N4AnchorFieldView;

@SuppressWarnings("FieldCanBeLocal")
public class N4AnchorFieldSetView extends N4FieldSetView {

    /**
     * Created once in the constructor and never replaced, so both content-view getters always
     * return the same instance.
     */
    private N4AnchorFieldSetContentView m_contentView;

    public N4AnchorFieldSetView(Context context) {
        super(context);
        m_contentView = new N4AnchorFieldSetContentView(context);
        addView(m_contentView);
    }

    @Override
    public void setAPI(FieldSet api) {
        // Any API that is not an anchor field set is rejected before the base class stores it.
        if (!(api instanceof AnchorFieldSet)) {
            throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
        }
        super.setAPI(api);
        AnchorFieldSet fieldSet = (AnchorFieldSet)api;

        Context context = getContext();
        for (AnchorField anchorField : fieldSet.getFields()) {
            // Index -1 is used for every field, so the views are handed to the content view in the
            // order getFields yields them.
            addField(context, anchorField, -1);
        }
    }

    public void addField(AnchorField<?> api, int index) {
        addField(getContext(), api, index);
    }

    public void addField(Context context, AnchorField<?> api, int index) {
        N4AnchorFieldView view = api.impl_createView(context);
        N4AnchorFieldSetContentView contentView = getContentView();
        contentView.addItem(view, index);
    }

    public void removeField(int index) {
        N4AnchorFieldSetContentView contentView = getContentView();
        // An index outside the child range yields null from getChildAt, which fails the instanceof
        // check, so nothing is removed.
        View childView = contentView.getChildAt(index);
        if (childView instanceof N4AnchorFieldView) {
            // Only anchor field views are removed; the API link is reset after the view has left
            // the content view.
            contentView.removeViewAt(index);
            ((N4AnchorFieldView)childView).resetAPI();
        }
    }

    public N4AnchorFieldSetContentView getContentView() {
        return m_contentView;
    }

    @Override
    public N4FieldSetContentView getFieldSetContentView() {
        return m_contentView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxConfig) {
        N4AnchorFieldSetType typedConfig = (N4AnchorFieldSetType) boxConfig;
        // The content view gets only the Content sub-config, and it is applied before the base
        // class processes the full config.
        m_contentView.updateConfig(typedConfig.get_Content());
        super.onUpdateConfig(typedConfig);
    }

}
