/*
 * Content box of a simple identity section that holds exactly one input field, either a text or an
 * object input field. The field is tagged with the simple-identity embedding context before it
 * becomes the content view. Config updates hand the field configs to the field before the box's
 * own update runs.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SimpleIdentitySectionContentType;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4ObjectInputFieldView;
import com.n4.framework.view.fields.input.N4TextInputFieldView;

public class N4SimpleIdentitySectionContentView extends N4BoxView
{
    public N4SimpleIdentitySectionContentView(Context p_context)
    {
        super(p_context);
    }

    public void setInputField(N4InputFieldView p_inputField) {
        // Any other type, null included, throws instead of being set.
        if (p_inputField instanceof N4TextInputFieldView || p_inputField instanceof N4ObjectInputFieldView) {
            p_inputField.setEmbeddingContext(N4InputFieldView.EmbeddingContext.SIMPLE_IDENTITY_SECTION);
            super.setContentView(p_inputField);
        } else {
            throw new IllegalArgumentException("Only Text- or ObjectInputField allowed");
        }
    }

    public N4InputFieldView getInputField() {
        return (N4InputFieldView) super.getContentView();
    }

    @Override
    protected void onUpdateConfig(N4BoxType p_boxType)
    {
        N4SimpleIdentitySectionContentType identitySectionContentType = (N4SimpleIdentitySectionContentType) p_boxType;

        N4InputFieldView inputFieldView = getInputField();
        // With no field set, no field config is applied, but the box's own update still runs.
        if (inputFieldView != null) {
            inputFieldView.updateInputFieldsConfig(identitySectionContentType.get_Fields());
        }

        super.onUpdateConfig(p_boxType);
    }
}
