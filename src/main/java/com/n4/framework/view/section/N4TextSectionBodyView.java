/*
 * Builds the body part of a text section: it holds a single content view and keeps a shared
 * context-element helper in step with the parent section's state. The context element is refreshed
 * on attach, on every config update and on every state change. Each refresh derives an activity
 * and a validity from the parent N4TextSectionView. Measuring is wrapped so the helper connects
 * its element before layout and limits its height afterwards. A header flag, once changed,
 * requests a state update that adds an extra state bit.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextSectionType.N4BodyConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.content.N4FieldContextElementView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.fields.N4FieldContextElementHelper;
import com.n4.framework.view.section.N4TextSectionView.PresetState;

public class N4TextSectionBodyView extends N4FlowLayout {

    private N4TextSectionContentView m_contentView;
    private boolean m_stateIsHeader;
    /**
     * Created with this view as its owner and shared by the attach, measure, removal and state
     * paths below.
     */
    private N4FieldContextElementHelper m_contextHelper = new N4FieldContextElementHelper(this);


    public N4TextSectionBodyView(Context context, N4FieldContextToolTipOpenHandler openHandler) {
        super(context);
        m_contentView = new N4TextSectionContentView(context);
        // The tooltip handler is wired into the content view's indicator before the content view
        // is added, so tooltips opened from that indicator reach the caller's handler.
        m_contentView.getContextIndicatorView().setToolTipOpenHandler(openHandler);
        addView(m_contentView);
    }


    public N4TextSectionContentView getContentView() {
        return m_contentView;
    }

    N4FieldContextElementHelper getContextHelper() {
        return m_contextHelper;
    }


    void stateChanged(N4FocusActionableTraitAPI.FocusActionable focusActionable, AccessLimitation lockState, PresetState oldState, boolean headline) {
        // The context element is refreshed from the current box config first, then the new state
        // is pushed down to the content view.
        handleContextElementView((N4BodyConfig) getBoxConfig());
        m_contentView.stateChanged(focusActionable, lockState, oldState, headline);
    }

    void setStateIsHeader(boolean set) {
        // An unchanged value returns early, so no state update is requested; a change ends up in
        // onUpdateStates, which reads this flag.
        if (m_stateIsHeader == set) {
            return;
        }
        m_stateIsHeader = set;
        requestUpdateStates();
    }

    public boolean getStateIsHeader() {
        return m_stateIsHeader;
    }

    private void handleContextElementView(N4BodyConfig config) {
        // Nothing happens while the config is null or the parent is not an N4TextSectionView, for
        // example before the view is attached. Validity is INVALID when the section reports
        // invalid and NONE otherwise.
        if (config != null && getParent() instanceof N4TextSectionView) {
            N4TextSectionView sectionElementView = (N4TextSectionView) getParent();
            N4FieldContextElementView.SourceActivity activity = null;
            N4FieldContextElementView.SourceValidity validity = (sectionElementView.getStateInvalid() ? N4FieldContextElementView.SourceValidity.INVALID : N4FieldContextElementView.SourceValidity.NONE);
            // A focus value not listed here leaves activity as null when it is passed to the
            // helper.
            switch (sectionElementView.getStateFocusActionable()) {
                case NOT_ACTIVE:
                    activity = N4FieldContextElementView.SourceActivity.NOT_ACTIVE;
                    break;
                case ACTIVE_FOCUSSED:
                    activity = N4FieldContextElementView.SourceActivity.ACTIVE_FOCUSED;
                    break;
                case ACTIVE_EDITING:
                    activity = N4FieldContextElementView.SourceActivity.ACTIVE_EDITING;
            }
            m_contextHelper.handleContextFieldElement(activity, validity, true, config.opt_Context(), m_contentView.getContextIndicatorView());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching runs the refresh again, because the parent check in handleContextElementView
        // can only pass once the view has a parent.
        handleContextElementView((N4BodyConfig) this.getBoxConfig());
    }

    @Override
    public void onRemoveFromParent(N4ViewGroup parent) {
        // The helper releases its link to the parent before the base class handles the removal.
        m_contextHelper.onRemoveFromParent(parent);
        super.onRemoveFromParent(parent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        m_contextHelper.connectContextElementView();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs after super.onMeasure, so the helper sees this view's size from the
        // measurement just done.
        m_contextHelper.setMaxContextElementViewHeight(this);
    }

    @Override
    protected void onUpdateStates(N4BoxType stateTypeData, N4States states) {
        if (m_stateIsHeader) {
            // header state flag
            states.addState(1099511627776L);
        }
        // The header bit is added before super runs, so the base class works with the full state
        // set.
        super.onUpdateStates(stateTypeData, states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType typeData) {
        // The cast assumes this view always gets a body config. The helper is refreshed first,
        // then the Content sub-config goes to the content view, and super runs last.
        N4BodyConfig config = (N4BodyConfig)typeData;
        handleContextElementView(config);
        m_contentView.updateConfig(config.get_Content());
        super.onUpdateConfig(typeData);
    }
}
