/*
 * Collapsed summary of a selection: a focusable flow layout that shows one value view, chosen
 * among eight kinds, in front of a navigation indicator that is always present. Callers pick the
 * kind with a show method, which drops the previous value view, inserts the new one at index 0 and
 * queues a config pass; onUpdateConfig then configures only the value view present, the indicator
 * and the expand icons. The expand mode chooses which config icon the indicator shows,
 * onUpdateStates turns the clear flag and size type into states, and focus events are handed to a
 * focus helper built around this view.
 */
package com.n4.framework.view.selections;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.ui_api.ui.selections.section.SelectionExpansionMode;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollapsedSelectionBlockType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4CallToActionView;
import com.n4.framework.view.widget.N4DoubleLineValueView;
import com.n4.framework.view.widget.N4ImageListValueView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;
import com.n4.framework.view.widget.N4ObjectEnumerationValueView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SoftWrappedValueView;

public class N4SelectionCollapsedSelectionBlockView extends N4FlowLayout implements N4FocusActionableTraitAPI {

    /**
     * Line-height kind of the block; onUpdateStates maps each value to its own state.
     */
    public static enum SizeType {
        SINGLE_LINE,
        DOUBLE_LINE,
        DYNAMIC
    }

    private SizeType m_sizeType = SizeType.SINGLE_LINE;
    /**
     * Drives the state choice in onUpdateStates: true adds the clear-value state, false the other
     * one, so exactly one of the two is always present.
     */
    private boolean m_valueStateClear;

    /**
     * Both icon identifiers are copied from the config in onUpdateConfig and stay null until the
     * first config pass.
     */
    private String m_expandInPlaceIcon;
    private String m_expandPopupIcon;
    /**
     * Null until setExpandMode is called; while null, updateExpandIcon leaves the indicator icon
     * untouched.
     */
    private SelectionExpansionMode m_mode;

    private FocusActionable m_stateFocusActionable = FocusActionable.NOT_ACTIVE;
    /**
     * Built in the field initializer, so it already exists when the constructor sets up focus
     * handling through it.
     */
    private N4FocusActionableTraitHelper m_focusHelper = new N4FocusActionableTraitHelper(this);

    /**
     * At most one of the following eight value views is non-null at a time; each show method calls
     * removeOldView before creating its own.
     */
    private N4CallToActionView m_callToActionView;
    private N4PlatformTemplateBoxView m_collectionTemplateValueView;
    private N4ObjectValueTemplateBoxView m_objectTemplateValueView;
    private N4SingleLineValueView m_singleLineValueView;
    private N4DoubleLineValueView m_doubleLineValueView;
    private N4SoftWrappedValueView m_softWrappedValueView;
    private N4ImageListValueView m_imageListValueView;
    private N4ObjectEnumerationValueView<?> m_objectEnumerationValueView;
    private N4NavigationIndicatorView m_navigationIndicatorView;

    public N4SelectionCollapsedSelectionBlockView(Context context) {
        super(context);
        // The indicator is created once and never removed, so value views inserted at index 0
        // always come before it.
        m_navigationIndicatorView = new N4NavigationIndicatorView(context);
        addView(m_navigationIndicatorView);
        m_focusHelper.handleFocusable(true, false);
    }

    public void setSizeType(SizeType sizeType) {
        if (m_sizeType != sizeType) {
            m_sizeType = sizeType;
            requestUpdateStates();
        }
    }

    public SizeType getSizeType() {
        return m_sizeType;
    }

    public void setValueStateClear(boolean clear) {
        if (m_valueStateClear != clear) {
            m_valueStateClear = clear;
            requestUpdateStates();
        }
    }

    public boolean getValueStateClear() {
        return m_valueStateClear;
    }

    // only one value view is shown at a time, so at most one is removed here
    private final void removeOldView() {
        // Stops at the first non-null view and resets its field to null, so later null checks in
        // the show methods and in onUpdateConfig no longer see it.
        if (m_callToActionView != null) {
            removeView(m_callToActionView);
            m_callToActionView = null;
        } else if (m_collectionTemplateValueView != null) {
            removeView(m_collectionTemplateValueView);
            m_collectionTemplateValueView = null;
        } else if (m_objectTemplateValueView != null) {
            removeView(m_objectTemplateValueView);
            m_objectTemplateValueView = null;
        } else if (m_singleLineValueView != null) {
            removeView(m_singleLineValueView);
            m_singleLineValueView = null;
        } else if (m_doubleLineValueView != null) {
            removeView(m_doubleLineValueView);
            m_doubleLineValueView = null;
        } else if (m_softWrappedValueView != null) {
            removeView(m_softWrappedValueView);
            m_softWrappedValueView = null;
        } else if (m_imageListValueView != null) {
            removeView(m_imageListValueView);
            m_imageListValueView = null;
        } else if (m_objectEnumerationValueView != null) {
            removeView(m_objectEnumerationValueView);
            m_objectEnumerationValueView = null;
        }
    }

    /**
     * Every show method follows the same steps: return the current view if this kind already
     * shows, otherwise remove the old value view, create the new one, insert it and queue a config
     * pass.
     */
    public N4CallToActionView showCallToActionView() {
        if (m_callToActionView == null) {
            removeOldView();
            m_callToActionView = new N4CallToActionView(getContext());
            // Index 0 keeps the value view ahead of the navigation indicator added in the
            // constructor.
            addView(m_callToActionView, 0);
            // The config pass lets onUpdateConfig give the new view its own config section.
            requestUpdateConfig();
        }
        return m_callToActionView;
    }

    public N4CallToActionView getCallToActionView() {
        return m_callToActionView;
    }

    public <TemplateT> N4PlatformTemplateBoxView showCollectionTemplateValueView(N4PlatformTemplateValueProvider<TemplateT> valueProvider) {
        // The value provider is only used when the view is created; calling again with another
        // provider returns the existing view unchanged.
        if (m_collectionTemplateValueView == null) {
            removeOldView();
            m_collectionTemplateValueView = new N4PlatformTemplateBoxView(getContext(), valueProvider);
            addView(m_collectionTemplateValueView, 0);
            requestUpdateConfig();
        }
        return m_collectionTemplateValueView;
    }

    /**
     * Returns the collection template view, not the object template one.
     */
    public N4PlatformTemplateBoxView getTemplateValueView() {
        return m_collectionTemplateValueView;
    }

    public <TemplateT> N4ObjectValueTemplateBoxView showObjectTemplateValueView(N4PlatformTemplateValueProvider<TemplateT> valueProvider) {
        if (m_objectTemplateValueView == null) {
            removeOldView();
            m_objectTemplateValueView = new N4ObjectValueTemplateBoxView(getContext(), valueProvider);
            // The object template view is told its embedding context before it joins the layout.
            m_objectTemplateValueView.setEmbeddingContext(N4ObjectValueTemplateBoxView.EmbeddingContext.COLLAPSED_SELECTION_BLOCK);
            addView(m_objectTemplateValueView, 0);
            requestUpdateConfig();
        }
        return m_objectTemplateValueView;
    }

    public N4ObjectValueTemplateBoxView getObjectTemplateValueView() {
        return m_objectTemplateValueView;
    }

    public N4SingleLineValueView showSingleLineValueView() {
        if (m_singleLineValueView == null) {
            removeOldView();
            m_singleLineValueView = new N4SingleLineValueView(getContext());
            addView(m_singleLineValueView, 0);
            requestUpdateConfig();
        }
        return m_singleLineValueView;
    }

    public N4SingleLineValueView getSingleLineValueView() {
        return m_singleLineValueView;
    }

    public N4DoubleLineValueView showDoubleLineValueView() {
        if (m_doubleLineValueView == null) {
            removeOldView();
            m_doubleLineValueView = new N4DoubleLineValueView(getContext());
            addView(m_doubleLineValueView, 0);
            requestUpdateConfig();
        }
        return m_doubleLineValueView;
    }

    public N4DoubleLineValueView getDoubleLineValueView() {
        return m_doubleLineValueView;
    }

    public N4SoftWrappedValueView showSoftWrappedValueView() {
        if (m_softWrappedValueView == null) {
            removeOldView();
            m_softWrappedValueView = new N4SoftWrappedValueView(getContext());
            addView(m_softWrappedValueView, 0);
            requestUpdateConfig();
        }
        return m_softWrappedValueView;
    }

    public N4SoftWrappedValueView getSoftWrappedValueView() {
        return m_softWrappedValueView;
    }

    public N4ImageListValueView showImageListValueView() {
        if (m_imageListValueView == null) {
            removeOldView();
            m_imageListValueView = new N4ImageListValueView(getContext());
            addView(m_imageListValueView, 0);
            requestUpdateConfig();
        }
        return m_imageListValueView;
    }

    public N4ImageListValueView getImageListValueView() {
        return m_imageListValueView;
    }

    public N4ObjectEnumerationValueView<?> showObjectEnumerationValueView() {
        if (m_objectEnumerationValueView == null) {
            removeOldView();
            m_objectEnumerationValueView = new N4ObjectEnumerationValueView<>(getContext());
            addView(m_objectEnumerationValueView, 0);
            requestUpdateConfig();
        }
        return m_objectEnumerationValueView;
    }

    public N4ObjectEnumerationValueView<?> getObjectEnumerationValueView() {
        return m_objectEnumerationValueView;
    }

    public N4NavigationIndicatorView getNavigationIndicatorView() {
        return m_navigationIndicatorView;
    }

    public void setExpandMode(SelectionExpansionMode mode) {
        // Repeating the current mode does nothing; a new mode swaps the indicator icon right away.
        if (m_mode != mode) {
            m_mode = mode;
            updateExpandIcon();
        }
    }

    private final void updateExpandIcon() {
        // Modes other than IN_PLACE and TO_POPUP, including null, leave the indicator icon as it
        // was.
        if (m_mode == SelectionExpansionMode.IN_PLACE) {
            m_navigationIndicatorView.setIconIdentifier(m_expandInPlaceIcon);
        } else if (m_mode == SelectionExpansionMode.TO_POPUP) {
            m_navigationIndicatorView.setIconIdentifier(m_expandPopupIcon);
        }
    }

    /*
     * N4FocusActionableTraitAPI
     */

    @Override
    public void setStateFocusActionable(FocusActionable actionable) {
        if (m_stateFocusActionable != actionable) {
            m_stateFocusActionable = actionable;
            requestUpdateStates();
        }
    }

    @Override
    public FocusActionable getStateFocusActionable() {
        return m_stateFocusActionable;
    }

    @Override
    public boolean shouldShowInputMethod() {
        // The block only displays a value, so it never asks for the soft keyboard and reports
        // editing as not allowed.
        return false;
    }

    @Override
    public boolean isEditingAllowed() {
        return false;
    }

    @Override
    public View focusChildView() {
        // focusSearch looks for the next focusable view in the forward direction and may return
        // null when there is none; the result can lie outside this block.
        return focusSearch(FOCUS_FORWARD);
    }

    @Override
    public void updateFocus(boolean focus, boolean softFocus) {
        m_focusHelper.updateFocus(focus, softFocus);
    }

    /*
     * focus tracking
     */

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The flag is set only while the base onFocusChanged runs, so anything the helper is asked
        // during that call sees it; the helper handles the change itself only after the flag is
        // cleared.
        m_focusHelper.setInOnChangeFocus(true);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        m_focusHelper.setInOnChangeFocus(false);
        m_focusHelper.handleFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    protected void onFocusStateChanged(boolean gainFocus, View childThatGainedFocus) {
        // The base class runs first, then the helper sees the same event;
        // onFocusChangedInHierarchy keeps the same order.
        super.onFocusStateChanged(gainFocus, childThatGainedFocus);
        m_focusHelper.handleFocusStateChanged(gainFocus, childThatGainedFocus);
    }

    @Override
    protected void onFocusChangedInHierarchy(boolean focused, View childThatGainedFocus) {
        super.onFocusChangedInHierarchy(focused, childThatGainedFocus);
        m_focusHelper.handleFocusChangedInHierarchy(focused, childThatGainedFocus);
    }

    /*
     * ignored UI focus events
     */

    @Override
    public boolean setIgnoreFocusEvents(boolean ignoreFocusEvents) {
        return m_focusHelper.setIgnoreFocusEvents(ignoreFocusEvents);
    }

    /*
     * base stuff
     */

    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States newStates) {
        if (m_valueStateClear) {
            newStates.addState(1099511627776L);
        } else {
            newStates.addState(2199023255552L);
        }
        // Exactly one size state is added per pass; an unlisted value adds none, and a null size
        // type would throw NullPointerException in the switch.
        switch (m_sizeType) {
            case SINGLE_LINE:
                newStates.addState(4398046511104L);
                break;
            case DOUBLE_LINE:
                newStates.addState(8796093022208L);
                break;
            case DYNAMIC:
                newStates.addState(13194139533312L);
                break;
            default:
                break;
        }
        super.onUpdateStates(boxType, newStates);
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        // The cast assumes an N4CollapsedSelectionBlockType; only the value view currently present
        // is configured, checked in the same order as removeOldView.
        N4CollapsedSelectionBlockType config = (N4CollapsedSelectionBlockType) boxType;
        if (m_callToActionView != null) {
            m_callToActionView.updateConfig(config.get_CallToAction());
        } else if (m_collectionTemplateValueView != null) {
            m_collectionTemplateValueView.updateConfig(config.get_CollectionTemplateValue());
        } else if (m_objectTemplateValueView != null) {
            m_objectTemplateValueView.updateConfig(config.get_ObjectTemplateValue());
        } else if (m_singleLineValueView != null) {
            m_singleLineValueView.updateConfig(config.get_SingleLineValue());
        } else if (m_doubleLineValueView != null) {
            m_doubleLineValueView.updateConfig(config.get_DoubleLineValue());
        } else if (m_softWrappedValueView != null) {
            m_softWrappedValueView.updateConfig(config.get_SoftWrappedValue());
        } else if (m_imageListValueView != null) {
            m_imageListValueView.updateConfig(config.get_ImageListValue());
        } else if (m_objectEnumerationValueView != null) {
            m_objectEnumerationValueView.updateConfig(config.get_ObjectEnumerationValue());
        }
        // The indicator is always configured, since it exists from construction.
        m_navigationIndicatorView.updateConfig(config.get_NavigationIndicator());
        // The icons must be stored before updateExpandIcon runs, so the indicator shows this
        // config's icon for the current mode.
        m_expandInPlaceIcon = config.get_expandInPlaceIcon();
        m_expandPopupIcon = config.get_expandPopupIcon();
        updateExpandIcon();
        // The base class runs last, after every child has received its section.
        super.onUpdateConfig(boxType);
    }
}
