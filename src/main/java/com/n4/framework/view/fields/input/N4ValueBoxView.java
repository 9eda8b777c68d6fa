package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputFieldsType.N4StructureConfig.N4FieldConfig.N4ValueAndActionAreaConfig.N4ValueAreaConfig.N4ValueBoxConfig;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4RequestIntValueViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.widget.N4GraphicalComponent;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * This view displays the value area container with the value.
 *
 * ValueBoxView: This view displays the box with the value and, when requested, a clear button.
 */
public class N4ValueBoxView extends com.n4.framework.view.widget.N4ValueBoxView implements N4OnActionClickListener {

    /**
     * View presenting the value. It is set as the content of the ValueBoxView; the clear view is
     * added next to it.
     */
    private N4BoxView m_valueView;

    /**
     * Clear icon box view
     */
    private N4IconBoxView m_clearView;

    /**
     * Flag when the default confirmation operation is shown
     */
    private boolean m_defaultConfirmationShown;

    /**
     * True when the value area contains a graphical component
     */
    private boolean m_showGraphicalComponent;

    /**
     * True when the 'clear' icon is shown
     */
    private boolean m_showClear;

    /**
     * The value view becomes the base box content through super.setContentView. The overridden
     * setContentView below places later content inside the value view, so the clear view stays
     * next to it.
     */
    public N4ValueBoxView(Context context) {
        super(context);
        m_valueView = new N4BoxView(context);
        m_valueView.setOnActionClickInternalListener(this);
        super.setContentView(m_valueView);

        m_clearView = new N4IconBoxView(context);
        // The clear view starts hidden, matching m_showClear being false.
        m_clearView.setViewVisibility(View.GONE);
        addView(m_clearView);
    }

    @Override public void setContentView(View contentView) {
        // The content type sets the confirmation and graphical-component flags, which add states
        // in onUpdateStates.
        setDefaultConfirmationShown(contentView instanceof N4DefaultConfirmationView);
        setShowGraphicalComponent(contentView instanceof N4GraphicalComponent);
        m_valueView.setContentView(contentView, true);
    }

    @Override public View getContentView() {
        return m_valueView.getContentView();
    }

    void setDefaultConfirmationShown(boolean defaultConfirmationShown) {
        // States are re-requested only on an actual change, as in the other setters.
        if (m_defaultConfirmationShown != defaultConfirmationShown) {
            m_defaultConfirmationShown = defaultConfirmationShown;
            requestUpdateStates();
        }
    }

    void setShowGraphicalComponent(boolean showGraphicalComponent) {
        if (m_showGraphicalComponent != showGraphicalComponent) {
            m_showGraphicalComponent = showGraphicalComponent;
            requestUpdateStates();
        }
    }

    void setShowClear(boolean showClear) {
        if (m_showClear != showClear) {
            m_showClear = showClear;
            m_clearView.setViewVisibility(m_showClear ? View.VISIBLE : View.GONE);
            requestUpdateStates();
        }
    }

    N4IconBoxView getClearView() {
        return m_clearView;
    }

    /**
     * Clicking the value asks the enclosing input field for focus.
     */
    @Override public void onActionClick(View actionView) {
        // Clicking the value requests the focus for the input field.
        N4ViewHelper.requestViewContextInfo(this, new N4RequestIntValueViewContextInfo(
            N4RequestViewContextInfo.ContextInfoType.INPUTFIELD_REQUEST_FOCUS, 0));
    }

    @Override protected void onUpdateStates(N4BoxType config, N4States states) {
        // Each flag adds its own state before the base class processes the states.
        if (m_showGraphicalComponent) {
            states.addState(8796093022208L);
        }
        if (m_defaultConfirmationShown) {
            states.addState(4398046511104L);
        }
        if (m_showClear) {
            states.addState(2199023255552L);
        }
        super.onUpdateStates(config, states);
    }

    @Override protected void onUpdateConfig(N4BoxType config) {
        N4ValueBoxConfig valueBoxConfig = (N4ValueBoxConfig)config;
        m_valueView.updateConfig(valueBoxConfig.get_Value());
        m_clearView.updateConfig(valueBoxConfig.get_Clear());

        super.onUpdateConfig(config);
    }
}
