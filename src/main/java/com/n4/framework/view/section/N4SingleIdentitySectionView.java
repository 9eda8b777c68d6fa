/*
 * Identity section that shows one identity through an anchor view and swaps in an editor when the
 * anchor is clicked. The anchor sends its clicks to this view, and its template reads the original
 * value back through getTemplateOriginalValue. After setAPI, binding changes re-render the anchor
 * unless editing is under way. Finishing the sub view leaves edit mode and returns focus to the
 * anchor.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.editors.IdentityEditor;
import com.n4.framework.ui_api.ui.editors.value.InlineValueEditor;
import com.n4.framework.ui_api.ui.sections.identity.SingleIdentitySection;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4CallToActionView;

public class N4SingleIdentitySectionView<IDENTITY> extends N4IdentitySectionView<IDENTITY> implements BindingChangeListener<IDENTITY>, N4PlatformTemplateValueProvider<IDENTITY>
{
    private N4IdentitySectionAnchorView<IDENTITY> m_identitySectionAnchorView;

    private SingleIdentitySection<IDENTITY> m_api;

    public N4SingleIdentitySectionView(Context p_context)
    {
        super(p_context);

        m_identitySectionAnchorView = new N4IdentitySectionAnchorView<>(p_context);
        m_identitySectionAnchorView.setOnActionClickInternalListener(this);
        N4PlatformTemplateBoxView templateView = m_identitySectionAnchorView.getTemplateView();
        templateView.setTemplateValueProvider(this);

        m_identitySectionContentView.setIdentitySectionAnchorView(m_identitySectionAnchorView);
    }

    public void setAPI(SingleIdentitySection<IDENTITY> p_api)
    {
        // Attaching is allowed once, and a second call throws.
        if (m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }
        m_api = p_api;

        m_identitySectionAnchorView.setAdditionalInfo(m_api.additionalInfo);

        N4CallToActionView callToActionView = m_identitySectionAnchorView.getCallToActionView();
        callToActionView.setCallToAction(m_api.callToAction);
        callToActionView.setCallToActionIcon(m_api.callToActionIcon);

        // The listener is registered before the first render, so every later binding change also
        // reaches updateAnchor through onChanged.
        m_api.binding.addListener(this);

        updateAnchor(m_api.binding.getValue());
    }

    public void setEditMode(boolean p_editMode)
    {
        if (m_editMode != p_editMode) {

            // Entering edit mode needs an API, a delegate and a binding. The delegate picks an
            // editor for the current identity: an IdentityEditor opens the editor view, an
            // InlineValueEditor opens the inline editor, and any other result or null shows
            // nothing.
            if (p_editMode) {

                if (m_api != null && m_api.delegate != null && m_api.binding != null) {
                    IDENTITY identity = m_api.binding.getValue();
                    Object oEditor = m_api.delegate.getEditorForIdentity(m_api, identity);
                    if (oEditor != null) {
                        if (oEditor instanceof IdentityEditor) {
                            IdentityEditor<Object, IDENTITY> identityEditor = (IdentityEditor<Object, IDENTITY>) oEditor;
                            showIdentityEditorView(identityEditor);
                        } else if (oEditor instanceof InlineValueEditor) {
                            InlineValueEditor valueEditor = (InlineValueEditor) oEditor;
                            showInlineEditor(valueEditor);
                        }
                    }
                }

            } else {
                m_editMode = false;
                hideEditorView();
            }
        }
    }

    public N4IdentitySectionAnchorView<IDENTITY> getIdentitySectionAnchorView()
    {
        return m_identitySectionAnchorView;
    }

    private void updateAnchor(IDENTITY p_value)
    {
        // While editing, binding changes are not rendered into the anchor.
        if (m_editMode) {
            return;
        }

        // The delegate decides whether the anchor is filled. Only a filled anchor gets a template
        // config for the value, after which setTempateInvalid is called on the template.
        boolean isFilled = m_api.delegate.isFilled(m_api, p_value);
        m_identitySectionAnchorView.setStateFilled(isFilled);

        if (isFilled) {

            N4PlatformTemplateBoxView templateView = m_identitySectionAnchorView.getTemplateView();
            templateView.setTemplateConfig(m_api.delegate.getTemplateConfigForIdentity(m_api, p_value));
            templateView.setTempateInvalid();
        }
    }

    @Override
    public void onChanged(BindingChangeEvent<IDENTITY> p_bindingChangeEvent)
    {   // binding -> view
        updateAnchor(p_bindingChangeEvent.getValue());
    }

    @Override
    public void onActionClick(View p_view)
    {
        // Only clicks coming from the anchor start editing.
        if (m_identitySectionAnchorView == p_view) {
            setEditMode(true);
        }
    }

    @Override
    public void onSubViewDone(Boolean p_hasChangedValue)
    {
        // Runs whatever p_hasChangedValue says, and focus goes back to the anchor after the editor
        // is hidden.
        setEditMode(false);

        m_identitySectionAnchorView.requestFocus();
    }

    @Override
    public IDENTITY getTemplateOriginalValue()
    {
        // Returns null until an API is attached.
        return m_api != null ? m_api.binding.getValue() : null;
    }
}
