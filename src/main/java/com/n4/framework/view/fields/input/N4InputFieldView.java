/*
 * Implements the shared behaviour of an input field view: a flow layout holding a label area, a
 * value-and-action area and a clear overlay, bound to one InputField API object through setAPI and
 * resetAPI. Field state such as activity, access limitation, clear and default state, validity,
 * size, alignment and embedding context lives in fields, and most state setters end in
 * requestUpdateFieldStates. That call replays the last configuration given to
 * updateInputFieldsConfig, which turns the states into structure and component state sets, applies
 * them to configurations and pushes the results to child views and subclass hooks. Touch, key and
 * focus events move the activity state between NOT_ACTIVE, ACTIVE_FOCUSSED and ACTIVE_EDITING, and
 * updateFocus shows or hides the input method through view context info requests. Subclasses add
 * value-specific behaviour through the abstract methods and the empty hooks.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.Format;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.SupplementalValueConfig;
import com.n4.framework.ui_api.ui.fields.SupportsCustomAction;
import com.n4.framework.ui_api.ui.fields.SupportsSupplementalValue;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.RelatedValueConfig;
import com.n4.framework.ui_api.ui.fields.input.relatedvalue.SupportsRelatedValue;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldAlignment;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSetDisplayMode;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4ActionBasedValueModifierType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CallToActionType;
import com.n4.framework.uidl.generated.N4IconDerivedValueType;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType;
import com.n4.framework.uidl.generated.N4InputFieldType;
import com.n4.framework.uidl.generated.N4InputFieldsType;
import com.n4.framework.uidl.generated.N4TextDerivedValueType;
import com.n4.framework.uidl.generated.N4TextWithIconDerivedValueType;
import com.n4.framework.uidl.generated.N4inputFieldComponentConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4RequestIntValueViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.N4RequestViewObjectContextInfo;
import com.n4.framework.view.N4ViewGroup;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.N4ViewportListener;
import com.n4.framework.view.content.N4FieldContextElementView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.fields.N4ClearOverlayView;
import com.n4.framework.view.fields.N4ClearOverlayViewAPI;
import com.n4.framework.view.fields.N4FieldContextElementHelper;
import com.n4.framework.view.fields.N4FieldLabelView;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.input.N4ConfigurationInputMethodHandler;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.input.N4RequestShowInputMethodViewContextInfo;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.widget.N4CallToActionView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.function.Consumer;

/**
 * Base class for all input field views.
 */
abstract public class N4InputFieldView extends N4FlowLayout implements
        N4OnActionClickListener, N4InputMethodHandler, N4EditorChangeListener,
        N4FieldContextToolTipOpenHandler, N4FocusActionableTraitAPI, N4HasStatusLevelTraitAPI,
        N4ClearOverlayViewAPI, View.OnTouchListener, N4ViewportListener {

    ////////////////////////////
    ///
    /// Enums
    ///
    ///////////////////////////

    public enum EmbeddingContext {
        /**
         * Embedding contexts steer behaviour elsewhere in the class: TOOLBAR and
         * TOOLBAR_SMALLCONTENTSIZE change the component config of a focused view in a multi-value
         * area, add a state in onUpdateStates and make return clear focus instead of moving on.
         * COMPOUND_FIELD and both QUICKADD contexts get no field context element, and switching
         * into a QUICKADD context resets access and context texts in onEmbeddedContextChanged.
         */
        NONE,
        COMPOUND_FIELD,
        SEQUENCE_COMPOUND_EDITOR,
        TOOLBAR,
        TOOLBAR_SMALLCONTENTSIZE,
        SLIDEOUT_EDITOR,
        SIMPLE_IDENTITY_SECTION,
        QUICKADD_HEADER_INPUT_SECTION,
        QUICKADD_APPLING_INPUT_SECTION
    }
    


    ////////////////////////////
    ///
    /// INSTANCE MEMBERS
    ///
    ///////////////////////////

    private EmbeddingContext m_embeddingContext;

    /**
     * Stateful component configuration, equal to m_fieldComponentStatelessConfig with
     * m_componentStates applied; updateInputFieldsConfig writes all three together, and they stay
     * null until it first runs.
     */
    private N4InputFieldComponentConfigurationType m_fieldComponentConfig;
    /**
     * Base component configuration that the view options give for the size hint; it is kept so
     * getCurrentFieldComponentConfig can apply a different state set to it.
     */
    private N4InputFieldComponentConfigurationType m_fieldComponentStatelessConfig;
    /**
     * Structure and component state sets from the latest updateInputFieldsConfig run; the
     * structure states also select the field config in onUpdateInputFieldConfig.
     */
    private N4States m_structureStates;
    private N4States m_componentStates;
    /**
     * Last inputs configuration passed to updateInputFieldsConfig; requestUpdateFieldStates
     * replays it, so state setters have no visible effect while this is still null.
     */
    private N4InputFieldsType m_statelessInputFieldsConfig;
    /**
     * Holds the inverse of the flag given to setUpdateValueFromFocusChange; subclasses read it.
     */
    protected boolean m_dontUpdateValueFromFocusChange;
    /**
     * Set by the first IsDirty notification; while it is true, notifyChange drops further IsDirty
     * notifications.
     */
    protected boolean m_isDirty;
    /**
     * Only suppresses the trailing EditValue notification in onEditorChangeListener, not the one
     * setStateClear sends when the clear state flips.
     */
    protected boolean m_dontNotifyEditorChange;

    private N4LabelAreaView m_labelAreaView;
    private N4ValueAndActionAreaView m_valueAndActionAreaView;

    private N4ClearOverlayView m_clearOverlayView;
    private N4IconBoxView m_customActionItemView;

    /**
     * While true, updateInputFieldsConfig skips its own updateFocus call; it is raised around
     * focus helper callbacks, modifier cycling and editor changes, which deal with focus
     * themselves.
     */
    private boolean m_dontUpdateInputMethodAndFocus;
    /**
     * True only while updateInputFieldsConfig runs; onFocusChanged checks it so focus changes
     * caused by rebuilding children do not re-enter the focus helper.
     */
    private boolean m_inUpdateFieldsConfig;
    /**
     * True while a touch dispatch, an API editing request or an INPUTFIELD_REQUEST_FOCUS request
     * is processed; each of these saves the old value, sets it and restores it afterwards, so
     * nested calls keep the outer value.
     */
    private boolean m_inOnTouchEvent;
    /**
     * Whether the latest focus gain came from a touch; recomputed on each focus change, set
     * directly by onTouch and setActiveEditingByAPI, and read by isEditingAllowed.
     */
    private boolean m_tapped;
    /**
     * When true, isEditingAllowed requires a tap and switchToEditingMode upgrades a focussed field
     * to editing.
     */
    private boolean m_activeEditingOnTap;
    private boolean m_contentWidthComputation;
    private boolean m_useSmallDoubleLineSize;
    private boolean m_invalid;
    /**
     * Raw emptiness of the value; the effective clear state also depends on
     * m_propertyDefaultState, see getStateClear.
     */
    private boolean m_valueStateClear;
    private boolean m_deemphasised;

    private PropertyDefaultState m_propertyDefaultState;

    /**
     * Column span, kept at 1 or more by setColSpan.
     */
    private int m_columnSpan;
    private boolean m_disableClearOverlay;

    // packed modifier option indices, one nibble per focused value view
    private int m_modifierOptionIdx;
    /**
     * Bit layout of m_modifierOptionIdx: bits 0-3 hold VALUE, 4-7 SECOND_VALUE, 8-11 DERIVED_VALUE
     * and 12-15 SECOND_DERIVED_VALUE, so each focused value view keeps its own index from 0 to 15.
     */
    private static final int FOCUSED_IDX_VALUE_MASK = 0x000F;
    private static final int FOCUSED_IDX_SECOND_VALUE_MASK = 0x00F0;
    private static final int FOCUSED_IDX_DERIVED_VALUE_MASK = 0x0F00;
    private static final int FOCUSED_IDX_SECOND_DERIVED_VALUE_MASK = 0xF000;
    private static final int FOCUSED_IDX_SECOND_VALUE_SHIFT = 4;
    private static final int FOCUSED_IDX_DERIVED_VALUE_SHIFT = 8;
    private static final int FOCUSED_IDX_SECOND_DERIVED_VALUE_SHIFT = 12;

    private InputFieldAlignment m_fieldAlignment;
    private InputFieldSetDisplayMode m_displayMode;
    private AccessLimitation m_accessLimitation;
    private N4SizeState m_sizeState;
    /**
     * Focus activity state; changed only through setStateFocusActionable.
     */
    private FocusActionable m_activityState;

    /**
     * Icon the label view shows when the display mode is not TEXT_LABELS and the API has no label
     * icon; read from the base input field config.
     */
    private String m_fieldLabelFallbackIcon;

    // field context element (additional info, contextual prompt)
    private N4FieldContextElementHelper m_contextHelper;
    
    /**
     * View shown in the value area while the field is clear and not being edited; it stays null
     * for boolean fields.
     */
    private N4CallToActionView m_callToActionView;


    // supplemental value
    private BindingChangeListener<Object> m_supplementalValueChangeListener;
    /**
     * Whether the supplemental binding holds a non-null value; set in setAPI and kept current by
     * m_supplementalValueChangeListener.
     */
    private boolean m_hasSupplementalValue;

    /**
     * Receiver of field change notifications; if none is set before attaching, onAttachedToWindow
     * asks the ancestors for one.
     */
    private N4OnInputFieldChangedListener m_fieldChangedHandler;

    // the focus helper for our FocusActionable
    private N4FocusActionableTraitHelper m_focusHelper;

    /**
     * Creates a new input field view.
     *
     * @param context the Context.
     */
    public N4InputFieldView(Context context) {
        super(context);

        // Defaults are set before the child views are built because the label area and the value
        // area read alignment, access and activity values while being constructed.
        m_accessLimitation = AccessLimitation.NO;
        m_activityState = FocusActionable.NOT_ACTIVE;
        m_sizeState = N4SizeState.SINGLE_LINE;
        m_displayMode = InputFieldSetDisplayMode.TEXT_LABELS;
        m_fieldAlignment = InputFieldAlignment.DEFAULT;
        m_embeddingContext = EmbeddingContext.NONE;
        m_valueStateClear = true; // views start out empty
        m_columnSpan = 1;
        m_propertyDefaultState = PropertyDefaultState.NO_DEFAULT;

        m_checkFocusRectView = true;

        setPositionInFlowTrait(true);  // this view is in the flow
        
        m_contextHelper = new N4FieldContextElementHelper(this);
        m_focusHelper = new N4FocusActionableTraitHelper(this);

        // Children are added in the order label area, value-and-action area, clear overlay; the
        // overlay is added last and gets layer identifier 15.
        m_labelAreaView = new N4LabelAreaView(context);
        m_labelAreaView.setLabelRight(InputFieldAlignment.LABEL_RIGHT == m_fieldAlignment);
        addView(m_labelAreaView);

        m_valueAndActionAreaView = new N4ValueAndActionAreaView(getContext(), this);
        N4ValueAreaView valueView = m_valueAndActionAreaView.getValueAreaView();
        // This view receives editor changes, clicks on the clear icon and the modifier (both
        // routed to onActionClick) and touches on the value area through onTouch.
        valueView.setOnEditorChangeListener(this);
        valueView.getValueClearIcon().setOnActionClickInternalListener(this);
        valueView.setOnTouchHandler(this);
        valueView.getModifierView().setOnActionClickInternalListener(this);

        addView(m_valueAndActionAreaView);

        // The overlay starts hidden; showClearOverlayView makes it visible only when
        // isClearOverlayAllowed holds.
        m_clearOverlayView = new N4ClearOverlayView(context, this);
        m_clearOverlayView.setLayerIdentifier(15);
        m_clearOverlayView.setViewVisibility(GONE);
        addView(m_clearOverlayView);

        // The embedding context is still NONE here, so the toolbar flag is false;
        // updateInputFieldsConfig passes the current values again later.
        m_valueAndActionAreaView.getValueAreaView().setInputFieldStates(m_accessLimitation,
                m_activityState, m_fieldAlignment,
                EmbeddingContext.TOOLBAR == m_embeddingContext
                || EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE == m_embeddingContext);

        // With FOCUS_AFTER_DESCENDANTS the group itself takes focus only when no descendant wants
        // it.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        m_focusHelper.handleFocusable(true);
        
        // All four packed modifier indices start at 0.
        m_modifierOptionIdx = 0;

        
        // boolean fields have no call-to-action view
        if (!(this instanceof N4BooleanInputFieldView)) {
            // Later uses of this view in setAPI and onUpdateInputFieldConfig check it for null.
            m_callToActionView = new N4CallToActionView(context);
        }
    }

    /**
     * Binds this view to one InputField and copies label, call-to-action text and icon, context
     * texts, access limitation and column span from it. A second call without resetAPI in between
     * throws, so a rebinding must reset first. It also builds the custom action view and registers
     * a listener on the supplemental value binding.
     */
    public void setAPI(InputField api) {
        if (m_api != null) {
            throw new IllegalArgumentException("API still defined for this element; can't set twice");
        }

        m_api = api;
        api.impl_attachView(this);
        // Label text and icon are read from m_api, so this must come after the assignment.
        updateLabelAndIcon();
        
        if (m_callToActionView != null) {
            m_callToActionView.setCallToAction(m_api.impl_getCallToActionText());
        }

        if (m_api.callToActionIcon != null) {
        	if (m_callToActionView != null) {
        		m_callToActionView.setCallToActionIcon(m_api.callToActionIcon);
        	}
        }

        if (m_api.additionalInfo != null) {
            m_contextHelper.setAdditionalInfo(m_api.additionalInfo);
        }
        if (m_api.contextualPrompt != null) {
            m_contextHelper.setContextualPrompt(m_api.contextualPrompt);
        }

        // May change the activity state and replays the last inputs config, if one was given.
        setAccessLimitation(m_api.accessLimitation);
        setColSpan(m_api.colSpan);
        
        if (api instanceof SupportsCustomAction) {
        	ActionItem  ai = ((SupportsCustomAction)api).getCustomAction();
        	
        	if (ai != null) {
	            m_customActionItemView = new N4IconBoxView(getContext());
	            m_customActionItemView.setAPI(ai);
        	}
            // Runs even when no action item was given, so the action area is hidden while
            // m_customActionItemView is null.
            checkCustomAction();
        }

        m_hasSupplementalValue = false;
        if (api instanceof SupportsSupplementalValue) {
            SupplementalValueConfig config = ((SupportsSupplementalValue)api).getSupplementalValueConfig();
            if (config != null) {
            	
                // Keeps m_hasSupplementalValue equal to whether the new value is non-null before
                // the subclass hook sees the value.
                m_supplementalValueChangeListener = new BindingChangeListener<Object>() {
                    @Override
                    public void onChanged(BindingChangeEvent<Object> event) {
                        Object v = event.getValue();
                        m_hasSupplementalValue = v != null;

                        onSupplementalValueChanged(v);
                    }
                };
                config.binding.addListener(m_supplementalValueChangeListener);
                
                // Reads the current value once so the flag is right before any change event
                // arrives.
                m_hasSupplementalValue = config.binding.getValue() !=  null;
            }
        }
    }

    /**
     * Unbinds the API: impl_detachView returns the view the API had attached, and that view gets
     * detachFromAPI. The supplemental listener is then removed from the binding it was added to,
     * and both references are cleared. With no API bound nothing happens.
     */
    public void resetAPI() {
        if (m_api!= null) {
            N4InputFieldView inputFieldView = m_api.impl_detachView();
            if (inputFieldView != null) {
            	inputFieldView.detachFromAPI();
            }
            if (m_supplementalValueChangeListener != null && m_api instanceof SupportsSupplementalValue) {
                SupplementalValueConfig config = ((SupportsSupplementalValue)m_api).getSupplementalValueConfig();
                if (config != null) {
                    config.binding.removeListener(m_supplementalValueChangeListener);
                }
            }
            m_supplementalValueChangeListener = null;
            m_api = null;
        }
    }

    public InputField getAPI() {
        return m_api;
    }

    /**
     * Subclass contract: applyEditValueToBinding writes the edited value back on return,
     * getInputFieldConfigKey picks this field kind's entry in the inputs config, and
     * updateValueAndActionArea fills the value area whenever the call-to-action is not shown.
     */
    public abstract void applyEditValueToBinding();
    public abstract Object getCurrentValue();
    protected abstract void detachFromAPI();
    protected abstract int getInputFieldConfigKey();
    protected abstract void updateValueAndActionArea(FocusActionable activityState, PropertyDefaultState defaultValueState, N4ValueAreaView valueAreaView, N4GridLayout actionAreaView);

    /**
     * Takes the binding's value and default state as the field state and returns the value.
     * Example: an empty field with NO_DEFAULT gets value 5 with NO_DEFAULT; the clear state turns
     * from true to false, so a full state update is requested and valueSetter is not called. If
     * the value later changes from 5 to 7, the clear state stays false, so the config is refreshed
     * and valueSetter receives 7, provided a box config exists.
     */
    protected <T> T setInitialBindingStates(Binding<T> binding, Consumer<T> valueSetter) {
        T value = binding.getValue();

        boolean oldStateClear = getStateClear();

        m_propertyDefaultState = binding.getDefaultState();
        m_valueStateClear = value == null;

        // if the state-clear changes than this is basically a states change but
        // when the states don't change but the value does we have to instruct
        // the content views to set the value
        if (oldStateClear != getStateClear()) {
            requestUpdateStates();
        } else {
            requestUpdateConfig();
            if (getBoxConfig() != null)
                valueSetter.accept(value);
        }
        return value;
    }

    public N4States getCurrentStructureStates() {
        return m_structureStates;
    }

    /**
     * In toolbar contexts the focused view of a multi-value area gets a config with one extra
     * component state, the same constant the ACTIVE_FOCUSSED case adds in updateInputFieldsConfig;
     * any other widget gets the shared m_fieldComponentConfig. Both paths need
     * updateInputFieldsConfig to have run first.
     */
    protected N4InputFieldComponentConfigurationType getCurrentFieldComponentConfig(N4ViewHandler widget) {
        if (EmbeddingContext.TOOLBAR == m_embeddingContext || EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE == m_embeddingContext) {
            N4ValueAreaView valueAreaView = getValueAreaView();
            if (valueAreaView.isMultiValueView() && valueAreaView.isCurrentFocussedView(widget)) {
                // Works on a copy so the extra state does not leak into m_componentStates.
                N4States after_componentStates = new N4States(m_componentStates);
                after_componentStates.addState(703687441776640L);
                N4InputFieldComponentConfigurationType componentConfig = m_fieldComponentStatelessConfig.applyStates(after_componentStates);
                return componentConfig;
            }
        }
        return m_fieldComponentConfig;
    }

    public N4LabelAreaView getLabelAreaView() {
        return m_labelAreaView;
    }

    public N4ValueAndActionAreaView getValueAndActionAreaView() {
        return m_valueAndActionAreaView;
    }

    public N4ValueAreaView getValueAreaView() {
        return m_valueAndActionAreaView.getValueAreaView();
    }
    
    public N4CallToActionView  getCallToActionView(){ 
        return m_callToActionView;
    }

    /**
     * Keeps the activity state in line with access: losing full access while editing drops to
     * ACTIVE_FOCUSSED, and regaining full access while focussed upgrades to ACTIVE_EDITING only if
     * isEditingAllowed. Example: READ_ONLY while editing gives ACTIVE_FOCUSSED, then the config is
     * replayed. Setting the current value again does nothing.
     */
    public void setAccessLimitation(AccessLimitation state) {
        if (m_accessLimitation != state) {
            m_accessLimitation = state;

            if (FocusActionable.ACTIVE_EDITING == m_activityState && AccessLimitation.NO != state) {
                setStateFocusActionable(FocusActionable.ACTIVE_FOCUSSED);
            } else {
                if (FocusActionable.ACTIVE_FOCUSSED == m_activityState && AccessLimitation.NO == state) {
                    if (isEditingAllowed()) {
                        setStateFocusActionable(FocusActionable.ACTIVE_EDITING);
                    }
                }
            }

            requestUpdateFieldStates();
        }
    }

    public AccessLimitation getAccessLimitation() {
        return m_accessLimitation;
    }

    public void setDisplayMode(InputFieldSetDisplayMode state) {
        if (m_displayMode != state) {
            m_displayMode = state;

            requestUpdateFieldStates();
        }
    }

    public InputFieldSetDisplayMode getDispayMode() {
        return m_displayMode;
    }

    /**
     * Passes the current raw clear flag so only the default state changes; setStateClear decides
     * whether the visuals need an update.
     */
    public void setStatePropertyDefaultState(PropertyDefaultState defaultState) {
        if (m_propertyDefaultState != defaultState) {
            setStateClear(m_valueStateClear, defaultState);
        }
    }

    public PropertyDefaultState getStatePropertyDefaultState() {
        return m_propertyDefaultState;
    }


    ////////////////////////////
    ///
    /// CUSTOM ACTION HANDLING
    ///
    ///////////////////////////

    private void checkCustomAction() {
        
    	// Hides the action area when there is no custom action view, or when the field is clear
    	// and the API does not ask to show the action when empty. Otherwise it shows the area and,
    	// unless the custom view is already its first child, makes that view the only child of a
    	// one-column grid.
    	if (m_api instanceof SupportsCustomAction) {
    		
    		SupportsCustomAction customActionSupport = (SupportsCustomAction)m_api;
    		
            if (m_customActionItemView ==null || (getStateClear() && !customActionSupport.getShowCustomActionWhenEmpty())) {
                m_valueAndActionAreaView.showActionAreaView(false);
            } else {
                m_valueAndActionAreaView.showActionAreaView(true);
                N4GridLayout actionAreaView = m_valueAndActionAreaView.getActionAreaView();
                if (actionAreaView != null && actionAreaView.indexOfChild(m_customActionItemView) != 0 ) {
                    actionAreaView.removeAllViews();
                    actionAreaView.setColumnCount(1);
                    actionAreaView.addItem(m_customActionItemView);
                }
            }
    	}
    }

    /**
     * Stores the raw clear flag and, when non-null, the default state; what follows depends on
     * whether the effective clear state of getStateClear flipped. Example: raw clear true with
     * NO_DEFAULT counts as clear; calling with true and DEVELOPER_DEFAULT makes it not clear, so
     * onStateClearChanged(false), checkCustomAction, an EditValue notification and a replay
     * follow. When the effective state stays, only a switch to or from DEVELOPER_DEFAULT replays
     * the config.
     */
    public void setStateClear(boolean isClear, PropertyDefaultState propertyDefaultState) {
        boolean oldStateClear = getStateClear();
        boolean oldDeveloperDefault = PropertyDefaultState.DEVELOPER_DEFAULT == m_propertyDefaultState;

        m_valueStateClear = isClear;

        if (propertyDefaultState != null) {
            m_propertyDefaultState = propertyDefaultState;
        }

        if (oldStateClear != getStateClear()) {

            // The hook receives the new effective clear state, which is the negation of the old
            // one after a flip.
            onStateClearChanged(!oldStateClear);

            // Custom action visibility depends on the clear state, so it is rechecked on each
            // flip.
            checkCustomAction();

            notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);

            if ((!oldStateClear) == getStateClear()) {
                requestUpdateFieldStates();
            }
        } else {
            // clear state unchanged, but a change of the developer default still matters

            if (propertyDefaultState != null) {
                if ((PropertyDefaultState.DEVELOPER_DEFAULT == propertyDefaultState) != oldDeveloperDefault) {
                    requestUpdateFieldStates();
                }
            }
        }
    }

    /**
     * Hook for subclasses; the base does nothing.
     */
    protected void onStateClearChanged(boolean clearState) {

    }

    /**
     * DEVELOPER_SUGGESTION_DEFAULT always counts as clear, DEVELOPER_DEFAULT never does, and any
     * other default state follows the raw flag. Example: raw clear false with
     * DEVELOPER_SUGGESTION_DEFAULT gives true.
     */
    public boolean getStateClear() {
    	return (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == m_propertyDefaultState) ||
    			(m_valueStateClear && PropertyDefaultState.DEVELOPER_DEFAULT != m_propertyDefaultState);
    }

    public void setStateDeemphasised(boolean deemphasised) {
        // Like the state setters after it, this stores the value only on a change and then replays
        // the inputs config; repeating the same value does nothing.
        if (m_deemphasised != deemphasised) {
            m_deemphasised = deemphasised;

            requestUpdateFieldStates();
        }
    }

    public boolean getStateDeemphasised() {
        return m_deemphasised;
    }

    public void setStateContentWidthComputation(boolean contentWidthComputation) {
        if (m_contentWidthComputation != contentWidthComputation) {
            m_contentWidthComputation = contentWidthComputation;

            requestUpdateFieldStates();
        }
    }

    public boolean getStateContentWidthComputation() {
        return m_contentWidthComputation;
    }

    /**
     * The ValidityState notification goes out before the replay, and getStateInvalid already
     * returns the new value when the listener runs.
     */
    public void setStateInvalid(boolean invalid) {
        if (m_invalid != invalid) {
            m_invalid = invalid;

            notifyChange(N4OnInputFieldChangedListener.FieldChangeType.ValidityState);

            requestUpdateFieldStates();
        }
    }

    public boolean getStateInvalid() {
        return m_invalid;
    }

    /**
     * The return value tells the caller whether the size state changed and a replay happened.
     */
    public boolean setSizeState(N4SizeState sizeState) {
        if (m_sizeState != sizeState) {
            m_sizeState = sizeState;

            requestUpdateFieldStates();

            return true;
        }

        return false;
    }

    public N4SizeState getSizeState() {
        return m_sizeState;
    }

    public void setAdditionalInfo(StructuredText text) {
        m_contextHelper.setAdditionalInfo(text);
    }

    public StructuredText getAdditionalInfo() {
        return m_contextHelper.getAdditionalInfo();
    }

    /**
     * Null and zero-length prompts both count as empty, and the config is replayed only when
     * emptiness flips: null to "Hint" replays, "A" to "B" does not.
     */
    public void setContextualPrompt(StructuredText text) {
        boolean wasNotEmpty = m_contextHelper.getContextualPrompt() != null && m_contextHelper.getContextualPrompt().asString().length() != 0;
        boolean isNoEmpty = text != null && text.asString().length() != 0;

        boolean noLabelChange = wasNotEmpty != isNoEmpty;

        m_contextHelper.setContextualPrompt(text);

        if (noLabelChange) {
            requestUpdateFieldStates();
        }
    }

    public StructuredText getContextualPrompt() {
        return m_contextHelper.getContextualPrompt();
    }

    public void setContextContainerView(N4ViewGroup contextContainerView, boolean edgeInset) {
        m_contextHelper.setContextContainerView(contextContainerView, edgeInset);
    }

    public void setFieldContextAlwaysInline(boolean alwaysInline) {
        m_contextHelper.setAlwaysInline(alwaysInline);
    }

    /**
     * Gives the measured height of the context element only when it is shown inline, 0 otherwise;
     * meaningful after a measure pass.
     */
    public int getInlinedFieldContextElementHeight() {
        if (m_contextHelper.getContextElementView() != null && m_contextHelper.getContextElementView().isInlineElement()) {
            return m_contextHelper.getContextElementView().getMeasuredHeight();
        }

        return 0;
    }

    /**
     * Disabling hides the overlay at once; enabling does not show it, which is left to
     * showClearOverlayView.
     */
    public void setDisableClearOverlay(boolean disableClearOverlay) {
        if (m_disableClearOverlay != disableClearOverlay) {
            m_disableClearOverlay = disableClearOverlay;

            if (m_disableClearOverlay) {
                m_clearOverlayView.setViewVisibility(GONE);
            }
        }
    }

    public boolean isDisableClearOverlay() {
        return m_disableClearOverlay;
    }


    /**
     * Spans below 1 are clamped, so 0 or -3 become 1; a real change requests a full state update.
     */
    public void setColSpan(int span) {
        if (1 > span) {
            span = 1;
        }

        if (m_columnSpan != span) {
            m_columnSpan = span;

            requestUpdateStates();
        }
    }


    public int getColSpan() {
        return m_columnSpan;
    }


    // ---------------------------------------------------
    //  util
    // ---------------------------------------------------

    public String getFieldIcon(boolean useFallback) {
        // The API label icon wins; the fallback icon is used only when requested and no label icon
        // exists, and the result is null when neither is set.
        String name = null;
        if (m_api != null) {
            name = m_api.labelIcon;
        }

        if (name == null && useFallback) {
            name = m_fieldLabelFallbackIcon;
        }

        return name;
    }

    /**
     * Both toolbar contexts map to TOOLBAR, COMPOUND_FIELD to COMPOUND_INPUT_FIELD, and every
     * other context, NONE and QUICKADD included, to INPUT_FIELD.
     */
    protected N4ObjectValueTemplateBoxView.EmbeddingContext toObjectValueTemplateEmbeddingContext() {
        N4ObjectValueTemplateBoxView.EmbeddingContext context;

        switch (m_embeddingContext) {
            case COMPOUND_FIELD:
                context = N4ObjectValueTemplateBoxView.EmbeddingContext.COMPOUND_INPUT_FIELD;
                break;
            case TOOLBAR:
            case TOOLBAR_SMALLCONTENTSIZE:
                context = N4ObjectValueTemplateBoxView.EmbeddingContext.TOOLBAR;
                break;
            default:
                context = N4ObjectValueTemplateBoxView.EmbeddingContext.INPUT_FIELD;
                break;
        }

        return context;
    }

    // ---------------------------------------------------
    //  embedding context
    // ---------------------------------------------------

    protected void onEmbeddedContextChanged(EmbeddingContext oldContext, EmbeddingContext newContext) {
    	// Inside a quickadd header or appling section the field gets full access and no additional
    	// info or contextual prompt, whatever the API set.
    	if ( EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION == newContext ||
    			EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION == newContext) {
    		
    		setAccessLimitation(AccessLimitation.NO);
    		setAdditionalInfo(null);
    		setContextualPrompt(null);  
    	}
    }

    public void setEmbeddingContext(EmbeddingContext embeddingContext) {
        // The hook runs after the new context is stored, then a full state update follows.
        EmbeddingContext oldValue = m_embeddingContext;

        if (m_embeddingContext != embeddingContext) {
            m_embeddingContext = embeddingContext;

            onEmbeddedContextChanged(oldValue, embeddingContext);

            requestUpdateStates();
        }
    }

    public EmbeddingContext getEmbeddingContext() {
        return m_embeddingContext;
    }


    ////////////////////////
    ///
    /// IMPLEMENTATION SUPPORT
    ///
    ////////////////////////

    protected InputField m_api;



    ////////////////////////
    ///
    /// CHANGE HANDLING
    ///
    ////////////////////////

    public void setInputFieldChangedListener(N4OnInputFieldChangedListener listener) {
        // Replaces any earlier listener; onAttachedToWindow looks up a listener only while this is
        // null.
        m_fieldChangedHandler = listener;
    }

    public N4OnInputFieldChangedListener getInputFieldChangedListener() {
        return m_fieldChangedHandler;
    }


    /**
     * IsDirty is sent only on the transition to dirty; every other change type is forwarded each
     * time. Without a listener only the dirty flag changes.
     */
    protected void notifyChange(N4OnInputFieldChangedListener.FieldChangeType changeType) {
        if (changeType == N4OnInputFieldChangedListener.FieldChangeType.IsDirty) {
            if(m_isDirty) {
                return;
            }

            m_isDirty = true;
        }

        if (m_fieldChangedHandler != null) {
            m_fieldChangedHandler.onInputFieldChanged(this, changeType);
        }
    }

    ////////////////////
    ///
    /// MODIFIERS HANDLING
    ///
    //////////////////////////

    protected Object[] getModifierOptions(N4FocusedValueView focusedValueView) {
        // Default has no options; subclasses return options per focused value view, and
        // updateFocus shows the modifier only for more than one.
        return null;
    }


    /**
     * Icon for a modifier option; the base returns none.
     */
    protected String getModifierIconForModifierOptions(N4FocusedValueView focusedValueView, Object option, int optionIndex) {
        return null;
    }


    /**
     * Only the low four bits of idx are kept, so 17 is stored as 1. Example: packed 0x0102 and
     * SECOND_VALUE with 3 clears bits 4-7, leaving 0x0102, then ORs 0x30, giving 0x0132; the other
     * nibbles keep their values.
     */
    protected void setModifierOptionIndex(N4FocusedValueView focusedValueView, int idx) {

        idx &= FOCUSED_IDX_VALUE_MASK;

        switch (focusedValueView) {
            case DERIVED_VALUE :
                m_modifierOptionIdx = (m_modifierOptionIdx & ~FOCUSED_IDX_DERIVED_VALUE_MASK) | (idx << FOCUSED_IDX_DERIVED_VALUE_SHIFT);
                break;
            case SECOND_DERIVED_VALUE:
                m_modifierOptionIdx = (m_modifierOptionIdx & ~FOCUSED_IDX_SECOND_DERIVED_VALUE_MASK) | (idx << FOCUSED_IDX_SECOND_DERIVED_VALUE_SHIFT);
                break;
            case SECOND_VALUE:
                m_modifierOptionIdx = (m_modifierOptionIdx & ~FOCUSED_IDX_SECOND_VALUE_MASK) | (idx << FOCUSED_IDX_SECOND_VALUE_SHIFT);
                break;
            case VALUE:
                m_modifierOptionIdx = (m_modifierOptionIdx & ~FOCUSED_IDX_VALUE_MASK) | idx;
                break;
        }
    }


    /**
     * Extracts one nibble. Example: for 0x0132, SECOND_VALUE gives (0x0132 & 0x00F0) >> 4 = 3,
     * VALUE gives 2 and DERIVED_VALUE gives 1.
     */
    protected int getModifierOptionIndex(N4FocusedValueView focusedValueView) {
        int res = m_modifierOptionIdx;

        switch (focusedValueView) {
            case DERIVED_VALUE :
                res = (res & FOCUSED_IDX_DERIVED_VALUE_MASK) >> FOCUSED_IDX_DERIVED_VALUE_SHIFT;
                break;
            case SECOND_DERIVED_VALUE:
                res = (res & FOCUSED_IDX_SECOND_DERIVED_VALUE_MASK) >> FOCUSED_IDX_SECOND_DERIVED_VALUE_SHIFT;
                break;
            case SECOND_VALUE:
                res = (res & FOCUSED_IDX_SECOND_VALUE_MASK) >> FOCUSED_IDX_SECOND_VALUE_SHIFT;
                break;
            case VALUE:
                res = res & FOCUSED_IDX_VALUE_MASK;
                break;
        }

        return res;
    }


    /**
     * Null when there are no options; otherwise the option at the stored index, which must lie
     * inside the array the subclass returns.
     */
    protected Object getCurrentModifierOption(N4FocusedValueView focusedValueView) {
        Object res = null;

        Object[] options = getModifierOptions(focusedValueView);
        if (options != null) {
            res = options[getModifierOptionIndex(focusedValueView)];
        }

        return res;
    }



    ////////////////////////
    ///
    /// INPUT FIELD KIND SPECIFIC
    ///
    ////////////////////////

    public void setFieldAlignment(InputFieldAlignment alignment) {
        if (m_fieldAlignment != alignment) {
            m_fieldAlignment = alignment;

            // The label area gets the label-right flag at once, before the replay rebuilds states.
            m_labelAreaView.setLabelRight(InputFieldAlignment.LABEL_RIGHT == m_fieldAlignment);

            requestUpdateFieldStates();
        }
    }


    public void setUpdateValueFromFocusChange(boolean update) {
        // Stored inverted, so passing true clears the don't-update flag.
        m_dontUpdateValueFromFocusChange = !update;
    }

    protected void setActiveEditingOnTap(boolean activeEditingOnTap) {
        m_activeEditingOnTap = activeEditingOnTap;
    }

    protected boolean getActiveEditingOnTap() {
        return m_activeEditingOnTap;
    }

    protected boolean isTapped() {
        return m_tapped;
    }

    /**
     * Simulates a touch: with m_inOnTouchEvent raised, the focus change records a tap, so
     * isEditingAllowed passes even with active editing on tap; editing is then set directly and
     * the flag restored.
     */
    public void setActiveEditingByAPI() {
        boolean oldInOnTouchEvent = m_inOnTouchEvent;
        m_inOnTouchEvent = true;    // we simulate touch
        m_tapped = true;            // we simulate touch
        requestFocus();
        setStateFocusActionable(FocusActionable.ACTIVE_EDITING);
        m_inOnTouchEvent = oldInOnTouchEvent;
    }

    protected boolean hasSupplementalValue() {
        return m_hasSupplementalValue;
    }


    /**
     * Formats the binding's current value with the configured format, otherwise a format chosen
     * for the value, otherwise toString. The cast is sound because m_hasSupplementalValue becomes
     * true only for APIs that support supplemental values and have a config.
     */
    protected String getSupplementalValueText() {
        if (!m_hasSupplementalValue) {
            return null;
        }

        SupplementalValueConfig config = ((SupportsSupplementalValue)m_api).getSupplementalValueConfig();
        Format f = config.format;
        Object  value = config.binding.getValue();

        if (f == null) {
            f = Format.getFormatForValue(value);
        }

        return f != null ? f.format(value) : value.toString();
    }
    
    protected void handleSupportsRelatedValue() {
    	// check for a related value 
        if (m_api != null && m_api instanceof SupportsRelatedValue) {

        	// A field that is not clear loses its related value slot. A clear field shows the
        	// related value by label and icon: icon without label gives an icon view, label and
        	// icon give a text-with-icon view, and no icon gives a text view. Example: label
        	// "Main" with icon "home" gives the text-with-icon view.
        	N4ValueAreaView valueAreaView = getValueAreaView();
            if (!getStateClear() || m_api == null || !(m_api instanceof SupportsRelatedValue)) {
                valueAreaView.removeSlotView(N4ValueAreaSlotType.RELATED_VALUE);		
            } else {
            	
            	RelatedValueConfig  config = ((SupportsRelatedValue)m_api).getRelatedValueConfig();
                if (config != null) {
                	
                	Object  value = config.binding.getValue();
                	if (value == null) {
                        valueAreaView.removeSlotView(N4ValueAreaSlotType.RELATED_VALUE);
                	} else {
                		String l = config.delegate.getLabelForRelatedValue(m_api, value); 
                		String i = config.delegate.getIconForRelatedValue(m_api, value);
                		
                		// A click listener exists only when the delegate allows activation, and
                		// the actionable state set below follows it.
                		N4OnActionClickListener cl = null;
                		if (config.delegate.canActivateRelatedValue(m_api, value)) {
                			cl = new N4OnActionClickListener() {
								@Override
								public void onActionClick(View view) {
									config.delegate.handleRelatedValueActivation(m_api, value);
								}
							};
                		}
                		
                		if (i != null && !i.isEmpty()) { 
                			if (l  == null || l.isEmpty()) {
                            	// Each branch casts the view that setSlotView creates for the
                            	// requested type.
                            	N4IconDerivedValueView v = (N4IconDerivedValueView)valueAreaView.setSlotView(
                            			N4ValueAreaSlotType.RELATED_VALUE, 
                            			N4ValueAreaView.SubOrDerivedValueType.ICON, 
                            			cl);
                            	v.setIconIdentifier(i, true);
                            	v.setStateActionable( (cl != null) ? true  : false);
                			} else {
                            	N4TextWithIconDerivedValueView v = (N4TextWithIconDerivedValueView)valueAreaView.setSlotView(
                            			N4ValueAreaSlotType.RELATED_VALUE, 
                            			N4ValueAreaView.SubOrDerivedValueType.TEXT_WITH_ICON, 
                            			cl);
                            	v.getTextView().setText(l);
                            	v.getIconView().setIconIdentifier(i, true);
                            	v.setStateActionable( (cl != null) ? true  : false);
                			}
                		} else {
                        	N4TextDerivedValueView v = (N4TextDerivedValueView)valueAreaView.setSlotView(
                        			N4ValueAreaSlotType.RELATED_VALUE, 
                        			N4ValueAreaView.SubOrDerivedValueType.TEXT, 
                        			cl);
                        	v.setText(l);
                        	v.setStateActionable( (cl != null) ? true  : false);
                        }
                	}
                }
            }
        }
    }
        
        
		
    // ---------------------------------------------------
    //  handlers
    // ---------------------------------------------------


    ////////////////////////
    ///
    /// LIFECYCLE
    ///
    ////////////////////////

    @Override
    protected void onAttachedToWindow() {
        // The ancestor lookup runs only in the NONE context: answer 1 gives the quickadd header
        // section, 2 the appling section, and anything else or no answer leaves NONE.
        super.onAttachedToWindow();

        if (EmbeddingContext.NONE == m_embeddingContext) {

            N4RequestIntValueViewContextInfo requestViewContextInfo = new N4RequestIntValueViewContextInfo(N4RequestViewContextInfo.ContextInfoType.IS_QUICKADD_CHILD, 0);
            if (N4ViewHelper.requestViewContextInfo(this, requestViewContextInfo)) {
                if (1 == requestViewContextInfo.getValue()) {
                    setEmbeddingContext(EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION);
                } else if (2 == requestViewContextInfo.getValue()) {
                    setEmbeddingContext(EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION);
                }
            }
        }

        // A listener set directly takes precedence; the ancestors are asked only when none is set.
        if (m_fieldChangedHandler == null) {
            N4RequestViewObjectContextInfo requestViewContextInfo = new N4RequestViewObjectContextInfo(N4RequestViewContextInfo.ContextInfoType.INPUTFIELD_CHANGE_LISTENER, null);

            if (N4ViewHelper.requestViewContextInfo(this, requestViewContextInfo)) {
                if (requestViewContextInfo.getObject() != null) {
                    m_fieldChangedHandler = (N4OnInputFieldChangedListener)requestViewContextInfo.getObject();
                }
            }

        }
    }


    @Override
    public void onRemoveFromParent(N4ViewGroup parent) {
        // The context helper is told first, then the removal proceeds as usual.
        m_contextHelper.onRemoveFromParent(parent);

        super.onRemoveFromParent(parent);
    }


    /**
     * Replays the last inputs config; does nothing before the first updateInputFieldsConfig call.
     */
    protected final void requestUpdateFieldStates() {
        if (m_statelessInputFieldsConfig != null) {
            updateInputFieldsConfig(m_statelessInputFieldsConfig);
        }
    }


    /**
     * on Focus Changed
     */
    @Override
    protected void onFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
        // remembering the origin of the focus change to differentiate between
        // break & click semantics (only onClick changes edit state)
        // we check m_inOnTouchEvent to see if this was
        // indeed started by a touch event
        m_tapped = hasFocus && m_inOnTouchEvent;

        // Marks the helper as inside a focus change while the superclass runs, so
        // onFocusChangedInHierarchy skips sub-view detection for this change.
        m_focusHelper.setInOnChangeFocus(true);
        
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect);

        m_focusHelper.setInOnChangeFocus(false);

        // Skipped while the config is being rebuilt; otherwise the helper runs with focus updates
        // suppressed in any replay it triggers.
        if (!m_inUpdateFieldsConfig) {
            m_dontUpdateInputMethodAndFocus = true;

            m_focusHelper.handleFocusChanged(hasFocus, direction, previouslyFocusedRect);
            
            m_dontUpdateInputMethodAndFocus = false;
        }
    }

    @Override
    protected void onFocusStateChanged(boolean hasFocus, View viewWithFocus) {
        super.onFocusStateChanged(hasFocus, viewWithFocus);
        
        // The superclass handles the change first, then the focus helper.
        m_focusHelper.handleFocusStateChanged(hasFocus, viewWithFocus);
    }

    @Override
    protected void onFocusChangedInHierarchy(boolean hasFocus, View viewWithFocus) {
        // Same tap rule as in onFocusChanged.
        m_tapped = hasFocus && m_inOnTouchEvent;

        super.onFocusChangedInHierarchy(hasFocus, viewWithFocus);

        boolean focusInValueArea = false;
        
        // When focus moves to a descendant outside this view's own focus change, the focused value
        // sub-view is detected; if it changed while the field is active, the config is replayed so
        // a toolbar field's per-view config follows the focus.
        if (hasFocus && ! m_focusHelper.isInOnChangeFocus() && hasFocus() ) {
            N4ValueAreaView valueAreaView = getValueAreaView();
            N4FocusedValueView prevFocusedValueView = valueAreaView.getFocusedValueView();
            valueAreaView.detectedFocusedView(viewWithFocus);
            focusInValueArea = prevFocusedValueView != valueAreaView.getFocusedValueView() && FocusActionable.NOT_ACTIVE != getStateFocusActionable();
        }
        
        m_focusHelper.handleFocusChangedInHierarchy(hasFocus, viewWithFocus);
        
        if (focusInValueArea) {
            requestUpdateFieldStates();
        }        
    }


    @Override
    public boolean setIgnoreFocusEvents(boolean ignoreFocus) {
        // The focus helper keeps the flag; its result is returned.
        return m_focusHelper.setIgnoreFocusEvents(ignoreFocus);
    }


    @Override
    public View focusChildView() {
        // Focus requests for this field land on the value area's focusable child.
        return getValueAreaView().findFocusableChild();
    }


    private boolean switchToEditingMode() {
        // if this is focus actionable element (has valid content)
        // and direct textual editing is allowed, we switch
        // an active focussed element immediately to editing
        //
        boolean stateChanged = false;
        // Upgrades only a focussed field with active editing on tap and full access, and reports
        // true only then.
        if (m_activeEditingOnTap && FocusActionable.ACTIVE_FOCUSSED == m_activityState) {
            if (AccessLimitation.NO == m_accessLimitation) {
                setStateFocusActionable(FocusActionable.ACTIVE_EDITING);
                stateChanged = true;
            }
        }
        // Refreshes focus as user-initiated whenever editing with full access, even if nothing
        // changed.
        if (m_accessLimitation == AccessLimitation.NO  && shouldShowInputMethod()) {
            updateFocus(false, true);
        }
        return stateChanged;
    }


    /**
     * Called when a view has been clicked.
     * <p/>
     * The onClick method may not necessarly tied to click/touch-up events. For
     * example, keyboard events may trigger the click on the view (if it has
     * focus).
     */
    @Override
    public boolean performClick() {
        // Does not call the superclass, so registered click listeners are not run, and the click
        // is always reported as handled.
        switchToEditingMode();
        return true;
    }


    /**
     * updates the input fields view conforming to the provided input fields configuration
     *
     * @param inputFieldsConfig
     */
    public void updateInputFieldsConfig(N4InputFieldsType inputFieldsConfig) {

        // Stores the config for later replays, derives structure states from activity, access,
        // validity, default, clear and size state, and component states from activity, access,
        // validity, default, weight, alignment, status level and context hint. It applies them and
        // refreshes the context element, value area and subclass config. m_inUpdateFieldsConfig
        // stays true throughout and is reset in finally, even when an exception escapes.
        m_inUpdateFieldsConfig = true;

        try {
            m_statelessInputFieldsConfig = inputFieldsConfig;

            N4States structureStates = new N4States();
            N4States componentStates = new N4States();

            N4ValueAreaView valueAreaView = m_valueAndActionAreaView.getValueAreaView();

            boolean isActive = false;

            // activity states
            switch (m_activityState) {
                case NOT_ACTIVE:
                    // Each activity state adds its own structure state; only ACTIVE_FOCUSSED also
                    // adds a component state and sets isActive, which suppresses the inactive-only
                    // component states below.
                    structureStates.addState(16L);
                    break;

                case ACTIVE_FOCUSSED:
                    isActive = true;
                    structureStates.addState(32L);
                    componentStates.addState(703687441776640L);
                    break;

                case ACTIVE_EDITING:
                    structureStates.addState(48L);
                    break;

                default:
                    break;
            }

            boolean isReadOnly = m_accessLimitation == AccessLimitation.READ_ONLY;
            boolean isLocked = m_accessLimitation == AccessLimitation.LOCKED;

            // access level
            if (isReadOnly || isLocked) {
                // Read-only and locked are handled alike, and validity and default state are then
                // not looked at.
                structureStates.addState(70368744177664L);

                if (!isActive) {
                    componentStates.addState(562949953421312L);
                }
            } else {
                // invalid state
                if (m_invalid) {
                    // Invalidity takes precedence over the default state.
                    structureStates.addState(35184372088832L);

                    if (!isActive) {
                        componentStates.addState(281474976710656L);
                    }
                } else {
                    // component related property default state
                    if (PropertyDefaultState.PLATFORM_DEFAULT == m_propertyDefaultState
                            || PropertyDefaultState.DEVELOPER_DEFAULT == m_propertyDefaultState) {
                        if (!isActive) {
                            componentStates.addState(140737488355328L);
                        }
                    }
                }
            }

            // clear ?
            if (getStateClear()) {
                // A clear field is split by deemphasis; a field with content gets one state.
                if (m_deemphasised) {
                    structureStates.addState(17592186044416L);
                } else {
                    structureStates.addState(8796093022208L);
                }
            } else {
                structureStates.addState(26388279066624L);
            }


            // A suggestion default takes its size from the confirmation view, double line or
            // single line, ignoring m_sizeState; the base returns no such view, so that gives
            // single line.
            if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == getStatePropertyDefaultState()) {

               N4DefaultConfirmationView defaultConfirmationView = _getDefaultConfirmationView();
               if (defaultConfirmationView != null  && defaultConfirmationView.containsDoubleLineView()) {
                   structureStates.addState(2199023255552L);
               }
               else {
                   structureStates.addState(1099511627776L);
               }
            }
            else {
                // layout size
                switch (m_sizeState) {
                    case SINGLE_LINE:
                        structureStates.addState(1099511627776L);
                        break;
                    case DOUBLE_LINE:
                        structureStates.addState(2199023255552L);
                        break;
                    case BUTTON_FLOW:
                        structureStates.addState(4398046511104L);
                        break;
                    case DYNAMIC:
                        structureStates.addState(3298534883328L);
                        break;
                }
            }

            // Stored before onUpdateInputFieldConfig, which reads it through
            // getCurrentStructureStates.
            m_structureStates = structureStates;

            N4ViewOptions viewOptions = getViewOptions();

            N4inputFieldComponentConfig inputFieldComponentConfig = inputFieldsConfig.get_componentConfig();
            // The size hint picks the stateless component config below; the context hint maps to a
            // state further down.
            int sizeHint = inputFieldComponentConfig.get_size();
            int contextHint = inputFieldComponentConfig.get_context();

            // weight
            int weight = inputFieldComponentConfig.get_weight();
            // Weight 1 adds one state; weight 2 adds one only when the field is clear,
            // deemphasised and has a platform or developer default; any other weight adds none and
            // is reported on standard error.
            switch (weight) {

                case 1:
                    componentStates.addState(70368744177664L);
                    break;

                case 2:
                    if (getStateClear() && m_deemphasised) {
                        if (PropertyDefaultState.PLATFORM_DEFAULT == m_propertyDefaultState
                                || PropertyDefaultState.DEVELOPER_DEFAULT == m_propertyDefaultState) {
                            componentStates.addState(35184372088832L);
                        }
                    }
                    break;

                default:
                    System.err.println("WEIGHT input context not handled: " + weight);
                    break;
            }

            N4InputFieldComponentConfigurationType inputFieldComponentConfigUnstateful = viewOptions.getInputFieldComponents(sizeHint);

            N4ViewHelper.addStatusLevelStates(this, componentStates);

            // Content width computation takes precedence over VALUE_RIGHT alignment.
            if (m_contentWidthComputation) {
                componentStates.addState(1125899906842624L);
            } else if (InputFieldAlignment.VALUE_RIGHT == m_fieldAlignment) {
                componentStates.addState(2251799813685248L);
            }

            N4ViewHelper.addStatusLevelStates(this, componentStates);

            // context hint states
            switch (contextHint) {
                // Context hints 1 to 16 each add their own component state; 0 or any other value
                // adds none.
                case 1:
                    componentStates.addState(1099511627776L);
                    break;
                case 2:
                    componentStates.addState(2199023255552L);
                    break;
                case 3:
                    componentStates.addState(3298534883328L);
                    break;
                case 4:
                    componentStates.addState(4398046511104L);
                    break;
                case 5:
                    componentStates.addState(5497558138880L);
                    break;
                case 6:
                    componentStates.addState(6597069766656L);
                    break;
                case 7:
                    componentStates.addState(7696581394432L);
                    break;
                case 8:
                    componentStates.addState(8796093022208L);
                    break;
                case 9:
                    componentStates.addState(9895604649984L);
                    break;
                case 10:
                    componentStates.addState(10995116277760L);
                    break;
                case 11:
                    componentStates.addState(12094627905536L);
                    break;
                case 12:
                    componentStates.addState(13194139533312L);
                    break;
                case 13:
                    componentStates.addState(14293651161088L);
                    break;
                case 14:
                    componentStates.addState(15393162788864L);
                    break;
                case 15:
                    componentStates.addState(16492674416640L);
                    break;
                case 16:
                    componentStates.addState(17592186044416L);
                    break;
                default:
                    break;
            }

            m_componentStates = componentStates;
            
            m_fieldComponentStatelessConfig = inputFieldComponentConfigUnstateful;
            // getCurrentFieldComponentConfig returns this result except for a focused view in a
            // toolbar multi-value area.
            m_fieldComponentConfig = inputFieldComponentConfigUnstateful.applyStates(componentStates);

            // The context element is handled only outside compound and quickadd contexts and only
            // when the view has a parent.
            if ((EmbeddingContext.COMPOUND_FIELD != m_embeddingContext)
                    && (EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION != m_embeddingContext)
                    && (EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION != m_embeddingContext)
                    && (getParent() != null)) {

                N4FieldContextElementView.SourceActivity elementActivityState = null;
                switch (m_activityState) {
                    case NOT_ACTIVE:
                        elementActivityState = N4FieldContextElementView.SourceActivity.NOT_ACTIVE;
                        break;
                    case ACTIVE_FOCUSSED:
                        elementActivityState = N4FieldContextElementView.SourceActivity.ACTIVE_FOCUSED;
                        break;
                    case ACTIVE_EDITING:
                        elementActivityState = N4FieldContextElementView.SourceActivity.ACTIVE_EDITING;
                        break;
                }

                N4FieldContextElementView.SourceValidity elementValidityState = m_invalid ? N4FieldContextElementView.SourceValidity.INVALID : N4FieldContextElementView.SourceValidity.NONE;

                // The context element config comes from the structure config under the same
                // states; the multi-line flag is true for any size state other than SINGLE_LINE.
                N4InputFieldsType.N4StructureConfig structureConfig = inputFieldsConfig.get_Structure().applyStates(structureStates);

                m_contextHelper.handleContextFieldElement(
                    elementActivityState, elementValidityState,
                    N4SizeState.SINGLE_LINE != m_sizeState,
                    structureConfig.get_Context(),
                    valueAreaView.getContextIndicatorView());

                if (m_contextHelper.getContextElementView() != null) {
                    m_contextHelper.getContextElementView().setPositionInFlowTrait(true);
                }
            }

            valueAreaView.setInputFieldStates(m_accessLimitation,
                    m_activityState, m_fieldAlignment,
                    EmbeddingContext.TOOLBAR == m_embeddingContext || EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE == m_embeddingContext);

            // A clear field that is not being edited shows the call-to-action in place of the
            // value view, drops its second value view and calls updateOnClearState; otherwise the
            // subclass fills value and action area. Example: an empty focussed field shows the
            // call-to-action until it turns to editing.
            if (getStateClear() && (
                (FocusActionable.NOT_ACTIVE == m_activityState) ||
                (FocusActionable.ACTIVE_FOCUSSED == m_activityState))) {

                valueAreaView.setValueView(m_callToActionView,  null);

                // secondary value is not supported when we have a call-to-action
                if (valueAreaView.hasSecondValueView()) {
                    valueAreaView.setSecondValueView(null,  null);
                }

                updateOnClearState(m_activityState);
            } else {
            	
            	updateValueAndActionArea(m_activityState, m_propertyDefaultState, valueAreaView, m_valueAndActionAreaView.getActionAreaView());
            }

            // create/update host specific fields
            onUpdateInputFieldConfig((N4InputFieldType) inputFieldsConfig.get(getInputFieldConfigKey()));

            // Skipped when the caller deals with focus itself; otherwise focus is refreshed as not
            // user-initiated and without opening the input method.
            if (!m_dontUpdateInputMethodAndFocus) {
                updateFocus(false, false);
            }

            // The return view reacts only while editing; its listener is removed in any other
            // state.
            if (FocusActionable.ACTIVE_EDITING == m_activityState) {
                valueAreaView.getReturnView().setOnActionClickListener(this);
            } else {
                valueAreaView.getReturnView().setOnActionClickListener(null);
            }

        } catch (RuntimeException ex) {
            // The exception is logged with its message and rethrown unchanged.
            N4Log.e(N4InputFieldView.class.getSimpleName(), "Exception in UpdateInputFieldsConfig - " + ex.getMessage(), ex);
            throw ex;
        } finally {
            m_inUpdateFieldsConfig = false;
        }

    }

    /**
     * TEXT_LABELS sets the label text; any other mode hides the label view and lets getFieldIcon
     * fall back to the configured icon. Nothing happens without an API.
     */
    private final void updateLabelAndIcon() {
        if (m_api != null) {
            N4FieldLabelView fieldLabelView = m_labelAreaView.getLabelView();

            boolean useFallbackIcon = false;
            if (m_displayMode ==  InputFieldSetDisplayMode.TEXT_LABELS) {
                fieldLabelView.setLabel(m_api.label);
            } else {
                fieldLabelView.showLabelView(false);

                useFallbackIcon = true;
            }

            fieldLabelView.setIcon(getFieldIcon(useFallbackIcon));
        }
    }

    protected void onUpdateInputFieldConfig(N4InputFieldType baseInputFieldConfig) {
        // the base field

        if (baseInputFieldConfig.has(0)) {
            // The fallback icon is replaced only when the config carries one; otherwise the
            // previous one stays.
            m_fieldLabelFallbackIcon = baseInputFieldConfig.get_fieldLabelFallbackIcon();
        }

        // The label refresh follows the fallback icon read so a new fallback is used right away.
        updateLabelAndIcon();

        // Each occupied slot gets its config from the component config resolved for that widget,
        // so a focused toolbar view can differ; the modifier slot uses the modifier path, other
        // slots pick by view class, and any other view gets the text derived value config.
        for (N4ValueAreaSlotType slotType : N4ValueAreaSlotType.values()) {
            N4ViewHandler widget = getValueAreaView().getSlotView(slotType);
            if (widget != null) {

                N4InputFieldComponentConfigurationType inputFieldComponentConfig = getCurrentFieldComponentConfig(widget);

                N4BoxType config = null;

                if (N4ValueAreaSlotType.VALUE_MODIFIER == slotType) {
                    config = (N4ActionBasedValueModifierType) inputFieldComponentConfig.findChild(s_ValueModifiertKeyPath, null);
                } else if (widget instanceof N4IconDerivedValueView) {
                    config = (N4IconDerivedValueType) inputFieldComponentConfig.findChild(s_iconDerivedValueKeyPath, null);
                } else if (widget instanceof N4TextWithIconDerivedValueView) {
                    config = (N4TextWithIconDerivedValueType) inputFieldComponentConfig.findChild(s_textWithIconDerivedValueKeyPath, null);
                } else {
                    config = (N4TextDerivedValueType) inputFieldComponentConfig.findChild(s_textDerivedValueKeyPath, null);
                }

                widget.updateConfig(config);
            }
        }

        // The call-to-action view is configured the same way, from its own key path.
        if (m_callToActionView != null) {
            N4InputFieldComponentConfigurationType inputFieldComponentConfig = getCurrentFieldComponentConfig(m_callToActionView);

            N4BoxType config = null;

            config = (N4CallToActionType) inputFieldComponentConfig.findChild(s_callToActionValueKeyPath, null);
            m_callToActionView.updateConfig(config);
        }
    
        // match inputfield provider type config in layout
        updateConfig(baseInputFieldConfig.get_Field(getCurrentStructureStates()));
    }

    /**
     * Key paths passed to findChild on the component configuration.
     */
    private static final int[] s_textDerivedValueKeyPath = new int[]{2,0};
    private static final int[] s_iconDerivedValueKeyPath = new int[]{2,1};
    private static final int[] s_textWithIconDerivedValueKeyPath = new int[]{2,2};
    private static final int[] s_ValueModifiertKeyPath = new int[]{3,0};
    private static final int[] s_callToActionValueKeyPath = new int[]{4,1};
    
    /**
     * Hook called while the call-to-action is shown; the base does nothing.
     */
    protected void updateOnClearState(FocusActionable activityState) {

    }


    /**
     * Hook called after the activity state is stored and before the change notification.
     */
    protected void onStateFocusActionableChanged(FocusActionable oldState, FocusActionable newState) {

    }

    protected void onSupplementalValueChanged(Object newValue) {

    }

    /**
     * The base has no confirmation view, so a suggestion default lays out as single line.
     */
    protected N4DefaultConfirmationView _getDefaultConfirmationView() {
        return null;
    }

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        // ICON_LABELS adds one label state, and TEXT_LABELS adds one of two depending on
        // LABEL_RIGHT; toolbar contexts add a state while the editor view is inactive. The
        // superclass then adds its own states.
        switch (m_displayMode) {
            case ICON_LABELS:
                states.addState(3298534883328L);
                break;

            case TEXT_LABELS:
                if (InputFieldAlignment.LABEL_RIGHT == m_fieldAlignment) {
                    states.addState(2199023255552L);
                }
                else {
                    states.addState(1099511627776L);
                }
                break;
        }

        if (EmbeddingContext.TOOLBAR == m_embeddingContext || EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE == m_embeddingContext) {
            if (!getValueAreaView().isEditorViewActive()) {
                states.addState(4398046511104L);
            }
        }

        super.onUpdateStates(config, states);
    }


    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // Expects the field config that onUpdateInputFieldConfig selects, and hands its label
        // area, clear overlay and value-and-action area parts to the matching children.
        N4InputFieldsType.N4StructureConfig.N4FieldConfig inputFieldConfig = ((N4InputFieldsType.N4StructureConfig.N4FieldConfig)config);

        N4InputFieldsType.N4StructureConfig.N4FieldConfig.N4LabelAreaConfig labelConfig = inputFieldConfig.get_LabelArea();

        m_labelAreaView.updateConfig(labelConfig);

        m_clearOverlayView.updateConfig(inputFieldConfig.get_clearOverlay_ClearOverlay());
        m_valueAndActionAreaView.updateConfig(inputFieldConfig.get_ValueAndActionArea());

        super.onUpdateConfig(inputFieldConfig);
    }


    ////////////////////////
    ///
    /// ACTION SUPPORT (INPUT METHOD, INPUTFIELD, ...)
    ///
    ////////////////////////


    /**
     * Triggered by all explicit action buttons associated with this field.
     */
    @Override
    public void onActionClick(View view) {
        // Dispatches by source view. The modifier cycles the focused view's option index with
        // wrap-around, e.g. three options at index 2 gives 3, wrapped to 0; the replay runs with
        // focus updates suppressed and then focus is refreshed once as user-initiated.
        N4ValueAreaView valueAreaView = m_valueAndActionAreaView.getValueAreaView();

        if (view == valueAreaView.getModifierView()) {
            N4FocusedValueView focusedValueView = valueAreaView.getFocusedValueView();

            Object[] options = getModifierOptions(focusedValueView);
            if (options != null) {
                int idx = getModifierOptionIndex(focusedValueView) + 1;

                if (idx >= options.length) {
                    idx = 0;
                }

                setModifierOptionIndex(focusedValueView, idx);

                m_dontUpdateInputMethodAndFocus = true;
                requestUpdateFieldStates();
                m_dontUpdateInputMethodAndFocus = false;

                updateFocus(false, true);
            }
        } else if (view == valueAreaView.getReturnView()) {
            // The return view acts like the input method's return key.
            onInputMethodReturn();
        } else if (view == valueAreaView.getValueClearIcon()) {
            // The clear icon clears the value and keeps the default state.
            onInputMethodClear();
        } else if (view instanceof N4DefaultConfirmationView) {
            // Any default confirmation view accepts the suggested default through the subclass
            // hook.
            onAccecptDefaultConfirmation();
        }
    }

    /**
     * Hook for accepting a suggested default; the base does nothing.
     */
    protected void onAccecptDefaultConfirmation() {

    }


    ////////////////////////
    ///
    /// N4InputMethodHandler
    ///
    ////////////////////////

    /**
     * This is the callback for the return action of the input method.
     *
     * It applies the edited value to the binding and moves the focus on,
     * or clears it when embedded in a toolbar.
     */
    public void onInputMethodReturn() {
        // The value is applied and ReturnPressed sent before focus moves. Toolbar contexts then
        // clear focus, a sequence compound editor keeps it, and any other context resets the
        // focused sub-view to VALUE and moves focus to the next field.
        N4ValueAreaView valueAreaView = m_valueAndActionAreaView.getValueAreaView();
        applyEditValueToBinding();
        notifyChange(N4OnInputFieldChangedListener.FieldChangeType.ReturnPressed);

        if ((EmbeddingContext.TOOLBAR != m_embeddingContext) && (EmbeddingContext.TOOLBAR_SMALLCONTENTSIZE != m_embeddingContext)) {
            if (EmbeddingContext.SEQUENCE_COMPOUND_EDITOR != m_embeddingContext) {
                valueAreaView.setFocusedValueView(N4FocusedValueView.VALUE);
                N4FocusActionableTraitHelper.focusNextField(this);
            }
        }
        else {
            doClearFocusFromChildView(this);
        }
    }

    @Override
    public void onInputMethodClosed() {

    }

    public void onInputMethodClear() {
        // Passing null keeps the current default state.
        setStateClear(true, null);
    }


    /**
     * Requires an enabled overlay, a non-empty raw value, no suggestion default and full access.
     * Example: a read-only field with a value gives false.
     */
    public boolean isInputMethodClearAllowed() {
        return !m_disableClearOverlay && !m_valueStateClear && PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT != m_propertyDefaultState && AccessLimitation.NO == m_accessLimitation;
    }


    protected boolean isClearOverlayAllowed() {
        // The overlay additionally requires the field not to be editing.
        return isInputMethodClearAllowed() && FocusActionable.ACTIVE_EDITING != m_activityState;
    }

    /**
     * Platform and developer defaults get the reset text; any other state gets the subclass text
     * unless forced, falling back to the generic clear text. With the base getDefaultValueState
     * and getClearText this yields the generic clear text.
     */
    public String getInputMethodClearText(boolean forceStandardText) {
        String text = null;

        PropertyDefaultState defaultValueState = getDefaultValueState();

        if (defaultValueState != PropertyDefaultState.DEVELOPER_DEFAULT && defaultValueState != PropertyDefaultState.PLATFORM_DEFAULT) {
            if (!forceStandardText) {
                text = getClearText();
            }

            if (text == null) {
                text = I18N.translate("n4.ui.generic.input.clearText");
            }
        } else {
            text = I18N.translate("n4.ui.generic.input.resetText");
        }

        return text;
    }

    protected String getClearText() {
        return null;
    }


    protected PropertyDefaultState getDefaultValueState() {
        return PropertyDefaultState.NO_DEFAULT;
    }


    // ---------------------------------------------------
    //  N4EditorChangeListener
    // ---------------------------------------------------

    @Override
    public void onEditorChangeListener(View v, boolean isClear) {
        // An editor change is a user edit, so the default state becomes NO_DEFAULT; focus updates
        // are suppressed around it. When the clear state flips, setStateClear already sends
        // EditValue, so the listener receives it twice then.
        m_dontUpdateInputMethodAndFocus = true;

        setStateClear(isClear, PropertyDefaultState.NO_DEFAULT);

        m_dontUpdateInputMethodAndFocus = false;

        if (!m_dontNotifyEditorChange) {
            notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
        }
    }


    // ---------------------------------------------------
    //  measuring
    // ---------------------------------------------------


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The context element is connected before measuring and its height capped afterwards.
        if ((EmbeddingContext.COMPOUND_FIELD != m_embeddingContext)
                && (EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION != m_embeddingContext)
                && (EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION != m_embeddingContext)) {

            m_contextHelper.connectContextElementView();
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        m_contextHelper.setMaxContextElementViewHeight(this);
    }


    ///////////////////////////
    ///
    /// N4FieldContextToolTipOpenHandler
    ///
    //////////////////////////

    public StructuredText getToolTipText() {
        // An inactive field shows its additional info; an active one shows the contextual prompt.
        return (FocusActionable.NOT_ACTIVE == m_activityState) ? getAdditionalInfo() : getContextualPrompt();
    }


    public N4FieldContextElementView.IconType getToolTipIconType() {
        // Invalid fields show the conflict icon, all others the info icon.
        return (m_invalid) ? N4FieldContextElementView.IconType.CONFLICT : N4FieldContextElementView.IconType.INFO;
    }


    //////////////////////
    ///
    /// LYFEGYCLE OVERRIDES
    ///
    //////////////////////////

    @Override
    public void setVisibility(int visibility) {
        // Keeps the context element's visibility in step, only on a real change and only in
        // contexts that have one.
        if (visibility != getVisibility()) {
            if ((EmbeddingContext.COMPOUND_FIELD != m_embeddingContext)
                    && (EmbeddingContext.QUICKADD_APPLING_INPUT_SECTION != m_embeddingContext)
                    && (EmbeddingContext.QUICKADD_HEADER_INPUT_SECTION != m_embeddingContext)) {          // default context available
                if (m_contextHelper.getContextElementView()!= null) {
                    m_contextHelper.getContextElementView().setVisibility(visibility);
                }
            }
        }

        super.setVisibility(visibility);
    }


    //////////////////////
    ///
    /// FOCUS HANDLING
    ///
    //////////////////////////

    @Override
    public void setStateFocusActionable(FocusActionable activityState) {
        // Order: store, subclass hook, FocusActivityState notification, replay. Setting the
        // current state again does nothing.
        if (m_activityState != activityState) {

            FocusActionable prevState = m_activityState;

            m_activityState = activityState;

            onStateFocusActionableChanged(prevState, m_activityState);

            notifyChange(N4OnInputFieldChangedListener.FieldChangeType.FocusActivityState);
            requestUpdateFieldStates();
        }
    }

    @Override
    public FocusActionable getStateFocusActionable() {
        return m_activityState;
    }

    @Override
    
    public boolean isEditingAllowed() {
        // Example: with full access and active editing on tap, focus from the keyboard gives false
        // and focus from a touch gives true; without active editing on tap any field with full
        // access gives true.
        boolean allowed = AccessLimitation.NO == m_accessLimitation;

        // with active editing on tap, editing requires a tap
        if (allowed && !m_tapped) {
            allowed = !m_activeEditingOnTap;
        }

        return allowed;
    }

    @Override
    public boolean shouldShowInputMethod() {
        // The input method belongs to the editing state only.
        return FocusActionable.ACTIVE_EDITING == m_activityState;
    }

    @Override
    public void updateFocus(boolean openInputMethod, boolean byUser) {
    	
        // While editing, this sets up the modifier, marks the focused sub-view's input method and
        // asks for the input method view; otherwise it hides the modifier and asks to hide the
        // input method for an active field. The focus helper finally learns whether a request was
        // made.
        N4ValueAreaView valueAreaView = m_valueAndActionAreaView.getValueAreaView();

        // false once the input method view was shown or hidden through a context info request
        boolean inputMethodNotRequested = true;

        if (shouldShowInputMethod()) {

            N4InputMethodHandler inputMethodHandler = valueAreaView.getInputMethodHandler();

            N4FocusedValueView focusedValueView = valueAreaView.getFocusedValueView();

            // query for modifier change support
            Object[] modifierOptions = getModifierOptions(focusedValueView);
            // The modifier appears only with two or more options.
            boolean hasModifiers = modifierOptions != null && 1 < modifierOptions.length;
            valueAreaView.showModifierView(hasModifiers);
            if (hasModifiers) {
                int optionIdx = getModifierOptionIndex(focusedValueView);

                Object currentData = modifierOptions[optionIdx];


                String icon = getModifierIconForModifierOptions(focusedValueView, currentData, optionIdx);

                valueAreaView.getModifierView().setIconIdentifier(icon);
            }

            // update Shared keyboard if we support it
            boolean customInputMethod = false;
            // A configuration handler that is not an editable input method counts as custom, and
            // that flag goes to the focused sub-view.
            N4ConfigurationInputMethodHandler configurationInputMethodHandler = null;
            if (inputMethodHandler instanceof N4ConfigurationInputMethodHandler) {
                configurationInputMethodHandler = (N4ConfigurationInputMethodHandler)inputMethodHandler;
                customInputMethod = !configurationInputMethodHandler.isEditableInputMethod();
            }

            switch (valueAreaView.getFocusedValueView()) {
                case DERIVED_VALUE :
                    valueAreaView.setDerivedValueActiveN4InputMethod(customInputMethod);
                    break;
                case SECOND_DERIVED_VALUE:
                    valueAreaView.setSecondDerivedValueActiveN4InputMethod(customInputMethod);
                    break;
                case SECOND_VALUE:
                    valueAreaView.setSecondValueActiveN4InputMethod(customInputMethod);
                    break;
                case VALUE:
                    valueAreaView.setActiveN4InputMethod(customInputMethod);
                    break;
            }

            // Without a configuration handler a hide is requested but inputMethodNotRequested
            // stays true; with one, a show request carries openInputMethod.
            if (getViewOptions().isInputMethodHandlingEnabled()) {

                if (configurationInputMethodHandler == null) {
                    N4ViewHelper.requestViewContextInfo(this, new N4RequestIntValueViewContextInfo(N4RequestViewContextInfo.ContextInfoType.HIDE_INPUT_METHOD_VIEW, 0));
                }
                else {

                    N4RequestShowInputMethodViewContextInfo requestShowInputMethodViewContextInfo = new N4RequestShowInputMethodViewContextInfo(this, configurationInputMethodHandler, openInputMethod);
                    N4ViewHelper.requestViewContextInfo(this, requestShowInputMethodViewContextInfo);
                    inputMethodNotRequested = false;
                }
            }


        } else {

            valueAreaView.showModifierView(false);
            valueAreaView.setActiveN4InputMethod(false);

            // A focussed field asks to hide the input method when input method handling is
            // enabled.
            if ((FocusActionable.ACTIVE_EDITING == m_activityState) ||
                    (FocusActionable.ACTIVE_FOCUSSED == m_activityState)) {

                if (getViewOptions().isInputMethodHandlingEnabled()) {
                    N4ViewHelper.requestViewContextInfo(this, new N4RequestIntValueViewContextInfo(N4RequestViewContextInfo.ContextInfoType.HIDE_INPUT_METHOD_VIEW, 0));
                    inputMethodNotRequested = false;
                }
            }


        }

        // The helper receives both flags plus whether a request was made above.
        m_focusHelper.updateFocus(openInputMethod, byUser, inputMethodNotRequested);
    }


    // Handling the space key (switch to editing) and the enter key (return)


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The superclass sees the key first. Space on key down switches to editing and counts as
        // handled only if the state changed; an unhandled Enter without modifiers acts as return
        // and is consumed.
        boolean handled = super.dispatchKeyEvent(event);

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_SPACE) {
                if (switchToEditingMode()) {
                    handled = true;
                }
            }
        }

        // handles return behavior of hardware keyboards
        if (!handled) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.hasNoModifiers()) {
                        onInputMethodReturn();
                        return true;
                    }
                }
            }
        }

        return handled;
    }

    /////////////////////
    ///
    ///  VIEWPORT HANDLING
    ///
    ////////////////////

    @Override
    public void onViewportChanged(boolean inside) {
        // A focused field that leaves the viewport is brought back on screen.
        if (!inside) {
            if (hasFocus()) {
                makeVisibleOnScreen();
            }
        }
    }


    // ---------------------------------------------------
    //  handling - touch
    // ---------------------------------------------------

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        if (m_clearOverlayView != null) {

            // The overlay is told before the request goes up the hierarchy.
            m_clearOverlayView.handleRequestDisallowInterceptTouchEvent(disallowIntercept);
        }

        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        if (m_clearOverlayView != null) {
            // When allowed, the overlay gets the first chance to claim the gesture before normal
            // interception.
            if (isClearOverlayAllowed() && m_clearOverlayView.handleInterceptTouchEvent(ev)) {
                return true;
            }
        }

        return super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The whole dispatch counts as touch, so focus changes inside it record a tap; the
        // previous value is restored afterwards.
        boolean oldInOnTouchEvent = m_inOnTouchEvent;

        // we always handle this as a touch event
        m_inOnTouchEvent = true;

        boolean result = super.dispatchTouchEvent(ev);

        m_inOnTouchEvent = oldInOnTouchEvent;

        return result;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The overlay answer has three cases: null lets the superclass process the event and then
        // consumes it, true consumes it without the superclass, and false falls through to normal
        // handling.
        if (m_clearOverlayView != null && isClearOverlayAllowed()) {
            Boolean res = m_clearOverlayView.handleTouchEvent(ev);
            if (res == null) {
                super.onTouchEvent(ev);
                return true;
            } else if (res) {
                return true;
            }
        }

        return super.onTouchEvent(ev);
    }


    // ---------------------------------------------------
    //  N4ClearOverlayViewAPI
    // ---------------------------------------------------


    @Override
    public void measureClearOverlay(N4ClearOverlayView clearOverlay, int[] clearOverlaySize) {
        N4ViewOptions viewOptions = getViewOptions();
        // The overlay is measured to exactly this view's current width and height.
        measureChildOld(viewOptions, clearOverlay, getWidth(), getHeight(), 0, MeasureSpec.EXACTLY, 0, MeasureSpec.EXACTLY, clearOverlaySize);
    }


    ///////////
    //
    // LOGIC
    @Override
    public void clearField() {
        // Clears like the clear action, keeping the default state.
        setStateClear(true, null);
    }


    public void showClearOverlayView() {
        // Shows the overlay only when clearing it is allowed at this moment.
        if (isClearOverlayAllowed()) {
            m_clearOverlayView.setViewVisibility(VISIBLE);
        }
    }

    ///////////////////////////
    ///
    /// STATUS API
    ///
    /////////////////////////

    @Override
    public StatusLevel getStateStatusLevel() {
        // The status level is always NONE here; the setter below ignores its argument.
        return StatusLevel.NONE;
    }

    @Override
    public void setStateStatusLevel(StatusLevel statusLevel) {

    }

    ////////////////////////////
    ///
    /// TOUCH LISTENER
    ///
    ////////////////////////

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        // Any touch on the value area counts as a tap; a focussed field turns to editing if
        // allowed. Returns false so the value area still handles the touch.
        m_tapped = true;

        switch (getStateFocusActionable()) {
            case ACTIVE_FOCUSSED: {
                if (isEditingAllowed()) {
                    setStateFocusActionable(FocusActionable.ACTIVE_EDITING);
                }
            }
                break;

            case ACTIVE_EDITING: {
                System.out.println("onTouch in ACTIVE_EDITING");

                if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == getStatePropertyDefaultState()) {

                }
            }
            break;
        }

        return false;
    }

    // ---------------------------------------------------
    //  layout overrides
    //
    //  These methods are used to control position and sizing
    //  characteristics of this basic layout container
    // ---------------------------------------------------


    @Override
    public int getInterChildSpacing(N4BoxType config, N4ViewOptions viewOptions, boolean preSpacing) {
        // In a compound parent with mixed size states, a field that is not single line uses the
        // parent's baseline adjustment as spacing.
        if ((EmbeddingContext.COMPOUND_FIELD == m_embeddingContext)
                && (N4SizeState.SINGLE_LINE != m_sizeState)
                && (getParent() instanceof N4CompoundInputFieldView)) {
            N4CompoundInputFieldView compoundEditor = (N4CompoundInputFieldView) getParent();

            if (compoundEditor.hasMixedSizeStateFields()) {
                return compoundEditor.getBaselineAdjustmentValue();
            }
        }

        return super.getInterChildSpacing(config, viewOptions, preSpacing);
    }

    @Override
    public int getChildWidth(N4ViewHandler childHandler, N4ViewOptions viewOptions, N4BoxType itemConfig) {
        // The label width is a percentage of the available width, clamped. Example: 400 available
        // at 30 percent gives 120; with a minimum of 150 it becomes 150, with a maximum of 100 it
        // becomes 100. A percentage of -1 leaves the default layout.
        if ((N4InputFieldView.this.m_labelAreaView == childHandler)) {
            int widthPercentOfTotal = m_labelAreaView.getWidthPercentage();

            if(-1 != widthPercentOfTotal) {
                int computedWidth = getTemporaryMaxChildWidth() * widthPercentOfTotal / 100;

                int computedMinWidth = m_labelAreaView.getMinimumWidth();
                if (computedWidth < computedMinWidth) {
                    // stop at min
                    return computedMinWidth;
                }

                int computedMaxWidth = m_labelAreaView.getMaximumWidth();
                if (computedWidth > computedMaxWidth) {
                    // stop at max
                    return computedMaxWidth;
                }

                return computedWidth;
            }
        }

        return super.getChildWidth(childHandler, viewOptions, itemConfig);
    }

    @Override
    public boolean requestViewContextInfo(N4RequestViewContextInfo requestViewContextInfo) {
        N4RequestViewContextInfo.ContextInfoType contextInfoType = requestViewContextInfo.getContextInfoType();

        // A focus request from a descendant is handled like a touch, so it counts as a tap, and is
        // consumed; other request types go to the superclass.
        if (N4RequestViewContextInfo.ContextInfoType.INPUTFIELD_REQUEST_FOCUS == contextInfoType) {
            boolean oldInOnTouchEvent = m_inOnTouchEvent;

            // we always handle this as a touch event
            m_inOnTouchEvent = true;

            requestFocus();

            m_inOnTouchEvent = oldInOnTouchEvent;

            return true;
        }

        return super.requestViewContextInfo(requestViewContextInfo);
    }
}
