package com.n4.framework.ui_api.ui.fields.input;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.Focusable;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.fields.input.N4InputFieldView;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Base of all input fields. A field may exist without a view. Setters that affect display update
 * the attached view, if there is one, and always keep the value on the field.
 */
public abstract class InputField implements Focusable {

    /**
     * Call-to-action type codes. In this class they only choose the translation key for the
     * default call-to-action text.
     */
    public static final int IMPL_CTA_TYPE_ADD = 0;
    public static final int IMPL_CTA_TYPE_SELECT = 1;

    /**
     * A label text to use for the field.
     */
    public String label;

    /**
     * An icon identifier for the label.
     */
    public String labelIcon;

    /**
     * A text to override the default call-to-action (CTA) text used for the field. If not
     * specified, a default text using the field's label will be used.
     */
    public String callToAction;

    /**
     * An icon identifier for an icon to display instead of/in addition to the text defined by
     * {@link #callToAction} or the default CTA text.
     */
    public String callToActionIcon;

    /**
     * A text to override the default prompt text used for the field. If not specified, a default
     * prompt using the field's label will be used.
     */
    public String prompt;

    /**
     * A text to override the default text for empty (<code>null</code>) values. If not specified,
     * a default text using the field's label will be used.
     */
    public String noValueText;

    /**
     * A logical identifier for this field.
     */
    public String identifier;

    /**
     * The access limitation.
     */
    public AccessLimitation accessLimitation = AccessLimitation.NO;

    /**
     * The number of cells over which to display this field.
     * Default 1.
     */
    public int colSpan = 1;

    /**
     * Additional information about the field, if available.
     */
    public StructuredText additionalInfo;

    /**
     * Additional contextual information about the field, if available.
     */
    public StructuredText contextualPrompt;

    /**
     * Weak, so the field does not keep its view alive; impl_getView may therefore return null even
     * while attached.
     */
    private WeakReference<N4InputFieldView> m_view;
    private boolean m_ownedByView;
    /**
     * Kept so validity set before a view is attached is applied when one attaches.
     */
    private boolean m_valid = true;

    /**
     * The view is updated first, then the field. Without an attached view only the field changes.
     */
    public void setAccessLimitation(AccessLimitation accessLimitation) {
        // Let the view forward the new value
        N4InputFieldView view = impl_getView();
        if (view != null) {
            view.setAccessLimitation(accessLimitation);
        }
        this.accessLimitation = accessLimitation;
    }

    protected int impl_getCallToActionType() {
        return IMPL_CTA_TYPE_ADD;
    }

    public final N4InputFieldView impl_createView(Context context) {
        return impl_createInputFieldView(context);
    }

    public void impl_attachView(N4InputFieldView view) {
        m_view = new WeakReference<N4InputFieldView>(view);
        m_ownedByView = true;
        // Replays stored validity so an earlier impl_setValid(false) shows on the new view.
        impl_setValid(m_valid);
    }

    public N4InputFieldView impl_detachView() {
        // Never attached, or already detached: nothing to return and ownership stays false.
        if (m_view == null) {
            return null;
        }
        // May be null if the view has already been collected; the field is detached either way.
        N4InputFieldView view = m_view.get();
        m_view = null;
        m_ownedByView = false;
        return view;
    }

    protected N4InputFieldView impl_getView() {
        return m_view != null ? m_view.get() : null;
    }

    public boolean impl_isOwnedByAnyView() {
        return m_ownedByView;
    }

    protected abstract N4InputFieldView impl_createInputFieldView(Context context);

    public String impl_getNoValueText() {
        // Returns noValueText when set. Otherwise it translates the default key with the label,
        // which may be null.
        String text = noValueText;
        if (text == null) {
            text = noValueText;
            if (text == null) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("label", label);
                text = I18N.translateWithParams("n4.ui.generic.fields.defaults.novalue", params);
            }
        }
        return text;
    }

    public static final String impl_getCallToActionText(String callToAction, String label, int typeIdentifier) {
        // An explicit callToAction wins even when empty. Example: null with label "Name" gives the
        // translated default with label "Name". Null with a null or empty label gives "".
        String text = callToAction;
        if (text == null) {
            if (!StringHelper.isEmpty(label)) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("label", label);
                if (typeIdentifier == IMPL_CTA_TYPE_SELECT) {
                    text = I18N.translateWithParams("n4.ui.generic.fields.basic.selection.callToAction.default", params);
                }
                else {
                    text = I18N.translateWithParams("n4.ui.generic.fields.defaults.callToAction", params);
                }
            }
            else {
                text = "";
            }
        }
        return text;
    }

    public String impl_getCallToActionText() {
        return impl_getCallToActionText(callToAction, label, impl_getCallToActionType());
    }

    public static final String impl_getPromptText(String prompt, String label) {
        // Same rule as the call-to-action text: an explicit prompt wins, a label builds the
        // default, otherwise "".
        String text = prompt;
        if (text == null) {
            if (!StringHelper.isEmpty(label)) {
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("label", label);
                text = I18N.translateWithParams("n4.ui.generic.fields.defaults.prompt", params);
            }
            else {
                text = "";
            }
        }
        return text;
    }

    public String impl_getPromptText() {
        return impl_getPromptText(prompt, label);
    }

    @Override
    public boolean impl_requestFocus() {
        N4InputFieldView view = impl_getView();
        if (view != null) {
            // Without an attached view focus cannot move, so false is returned.
            return view.requestFocus();
        }
        else {
            return false;
        }
    }

    public void impl_setValid(boolean valid) {
        N4InputFieldView view = impl_getView();
        if (view != null) {
            view.setStateInvalid(!valid);
        }
        m_valid = valid;
    }

    public void impl_setContextualPrompt(StructuredText contextualPrompt) {
        N4InputFieldView view = impl_getView();
        if (view != null) {
            view.setContextualPrompt(contextualPrompt);
        }
        this.contextualPrompt = contextualPrompt;
    }

    public void impl_setAdditionalInfo(StructuredText additionalInfo) {
        N4InputFieldView view = impl_getView();
        if (view != null) {
            view.setAdditionalInfo(additionalInfo);
        }
        this.additionalInfo = additionalInfo;
    }

}
