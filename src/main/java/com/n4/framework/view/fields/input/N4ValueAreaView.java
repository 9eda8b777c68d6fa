/*
 * Lays out an input field's value area as one row of child views: a lock indicator, a modifier
 * icon with its divider, a spacer, the primary value box, a return view and a context indicator.
 * It can also hold an optional second value box with a separator, a value-modifier box and up to
 * two sub-or-derived value boxes. Callers install content through setValueView and
 * setSecondValueView, and fill named slots through setSlotView; every slot change re-runs
 * slotsChanged, which decides by a fixed priority which slot views occupy the modifier and derived
 * boxes. A focused-value marker records which of the four value boxes is active, and
 * getInputMethodHandler and the cursor-replacement setters key off it. setInputFieldStates stores
 * access, activity and alignment, reorders children when alignment flips, and requests a state
 * update; onUpdateStates then sets visibilities, and onUpdateConfig pushes config parts to each
 * child that exists.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldAlignment;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputFieldsType.N4StructureConfig.N4FieldConfig.N4ValueAndActionAreaConfig.N4ValueAreaConfig;
import com.n4.framework.view.N4BoxView;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4View;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.content.N4FieldContextIndicatorView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.fields.input.editors.N4BaseTextEditorView;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.fields.input.editors.N4EditorHandler;
import com.n4.framework.view.fields.input.editors.N4TextEditorView;
import com.n4.framework.view.input.N4InputMethodHandler;
import com.n4.framework.view.text.edit.N4BaseInputSequenceEditView;
import com.n4.framework.view.widget.N4DividerView;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4LockView;

/**
 * Implements the editor change listener so that editors placed in the value boxes report to this
 * view, which passes each event on to m_editorChangeListener.
 */
public class N4ValueAreaView extends N4FlowLayout implements N4EditorChangeListener
{
    /**
     * Chooses which concrete derived-value view createSubOrDerivedValueView builds for a slot.
     */
    public enum SubOrDerivedValueType
    {
        TEXT,
        ICON,
        TEXT_WITH_ICON,
    }

    /**
     * Changed only by setRightAlignment. It starts false, so the constructor's child order is the
     * left-aligned layout. showSecondValueView and slotsChanged read it to pick insertion
     * positions.
     */
    private boolean m_rightAlignment;
    /**
     * When true, no value box ever shows the cursor replacement, because every setter passes
     * !m_isInputFieldInToolbar into it.
     */
    private boolean m_isInputFieldInToolbar;

    private N4FieldContextIndicatorView m_contextIndicatorView;

    private com.n4.framework.view.widget.N4ReturnView m_returnView;
    private N4LockView m_lockView;
    private N4IconBoxView m_modifierView;
    private N4DividerView m_modifierDividerView;
    private N4View m_spacerView;

    /**
     * Created in the constructor and never replaced, so the methods that use it do not null-check
     * it.
     */
    private N4ValueBoxView m_valueView;

    /**
     * Exists only while the first occupied slot in s_slotDisplayPrio is not VALUE_MODIFIER. It is
     * mutually exclusive with m_valueModifierView.
     */
    private N4SubOrDerivedValueView m_subOrDerivedValueView;
    private N4InputMethodHandler m_subOrDerivedInputMethodHandler;

    private N4IconBoxView m_valueSeparatorView;

    private N4ValueBoxView m_secondValueView;
    private N4InputMethodHandler m_secondInputMethodHandler;
    /**
     * Exists only while slotsChanged places a second occupied slot, and it is removed again when
     * fewer are placed.
     */
    private N4SubOrDerivedValueView m_secondSubOrDerivedValueView;
    private N4InputMethodHandler m_secondSubOrDerivedInputMethodHandler;

    /**
     * Exists only while the VALUE_MODIFIER slot is filled. Because that slot comes first in
     * s_slotDisplayPrio, it always takes the first position when present.
     */
    private N4BoxView m_valueModifierView;

    private N4EditorChangeListener m_editorChangeListener;
    /**
     * Read only in setValueView, where it stops plain content views from being made focusable.
     */
    private boolean m_isBooleanInputField;

    private N4InputMethodHandler m_inputMethodHandler;

    private boolean m_stateUseContentWidth;
    private boolean m_showDerivedValuesOnlyInActiveEditing;

    /**
     * Starts as VALUE and is updated by detectedFocusedView or setFocusedValueView.
     * getCurrentFocussedView and getInputMethodHandler resolve the active box from it.
     */
    private N4FocusedValueView m_focusedValueView;

    /**
     * Scan order for slotsChanged. For example, with DERIVED_VALUE and SUB_VALUE filled, the
     * derived slot goes to the first derived box and the sub value to the second derived box. A
     * third filled slot, such as RELATED_VALUE here, would take the second box before SUB_VALUE,
     * and SUB_VALUE would then not be shown.
     */
    private static N4ValueAreaSlotType[] s_slotDisplayPrio =
        { N4ValueAreaSlotType.VALUE_MODIFIER, N4ValueAreaSlotType.DERIVED_VALUE, N4ValueAreaSlotType.RELATED_VALUE,
            N4ValueAreaSlotType.SUB_VALUE };
    /**
     * Indexed by slot type ordinal, with one entry per slot type; a null entry means the slot is
     * empty.
     */
    private N4ValueAreaSlotInfo[] m_valueAreaSlotInfos;

    private View.OnTouchListener m_onTouchHandler;

    public N4ValueAreaView(Context p_context, N4FieldContextToolTipOpenHandler contextMenuHandler)
    {
        super(p_context);

        // With these defaults the first state update hides the lock and shows the context
        // indicator.
        m_accessLimitation = AccessLimitation.NO;
        m_activityState = N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE;
        m_focusedValueView = N4FocusedValueView.VALUE;
        m_showDerivedValuesOnlyInActiveEditing = true;
        // All slots start empty, so no modifier or derived box exists until setSlotView is called.
        m_valueAreaSlotInfos = new N4ValueAreaSlotInfo[N4ValueAreaSlotType.values().length];

        m_lockView = new N4LockView(p_context);
        // Starts GONE; onUpdateStates decides its real visibility from access limitation and
        // activity state.
        m_lockView.setViewVisibility(View.GONE);
        addView(m_lockView);

        m_modifierView = new N4IconBoxView(p_context);
        m_modifierView.setViewVisibility(View.GONE);
        addView(m_modifierView);

        m_modifierDividerView = new N4DividerView(p_context);
        m_modifierDividerView.setViewVisibility(View.GONE);
        addView(m_modifierDividerView);

        m_spacerView = new N4View(p_context);
        // The spacer's visibility is left to onUpdateStates, which shows it only while
        // m_stateUseContentWidth is set.
        addView(m_spacerView);

        // The constructor builds the left-aligned order: lock, modifier, divider, spacer, value,
        // return, context indicator. setRightAlignment relies on modifier, divider, spacer and
        // return keeping their relative order as anchors.
        addView(m_valueView = new N4ValueBoxView(p_context));

        addView(m_returnView = new com.n4.framework.view.widget.N4ReturnView(p_context));

        addView(m_contextIndicatorView = new N4FieldContextIndicatorView(p_context, contextMenuHandler));
    }

    /**
     * Same as the three-argument form with the clear control hidden.
     */
    public void setValueView(N4ViewHandler p_handler, N4InputMethodHandler p_inputMethodHandler)
    {
        setValueView(p_handler, p_inputMethodHandler, false);
    }

    /**
     * The input method handler is stored on every call, but the content is swapped only when the
     * handler differs from the box's current content. Repeating a call with the same handler
     * therefore does not re-register listeners. Editors get this view as their change listener.
     * Other non-null views are made focusable if they contain nothing focusable, except in boolean
     * fields. A null handler clears the content.
     */
    public void setValueView(N4ViewHandler p_handler, N4InputMethodHandler p_inputMethodHandler, boolean p_showClear)
    {
        m_inputMethodHandler = p_inputMethodHandler;


        if(p_handler != m_valueView.getContentView())
        {
            if(p_handler instanceof N4EditorHandler)
            {
                ((N4EditorHandler) p_handler).setOnEditorChangeListener(this);
            }
            else
            {
                if(p_handler != null)
                {
                    // Any handler that is not an editor is assumed to be a View.
                    View v_view = (View) p_handler;
                    if(!v_view.hasFocusable())
                    {
                        if (!m_isBooleanInputField)
                        {
                            N4FocusActionableTraitHelper.handleFocusable(v_view, true);
                        }
                    }
                }

            }

            m_valueView.setContentView((View) p_handler);
        }

        m_valueView.setShowClear(p_showClear);

        // The cursor replacement is only switched on here; passing false leaves its previous state
        // unchanged.
        if(p_showClear)
        {
            m_valueView.setShowCursorReplacement(!m_isInputFieldInToolbar);
        }
    }

    public N4ValueBoxView getValueBoxView()
    {
        return m_valueView;
    }

    /**
     * Checks in this order: second value, first derived, second derived, then falls back to the
     * primary handler. The derived boxes count only while they exist and have content. For
     * example, a SECOND_DERIVED_VALUE focus whose box has since been removed by slotsChanged
     * returns m_inputMethodHandler.
     */
    public N4InputMethodHandler getInputMethodHandler()
    {
        return isSecondValueActive() ? m_secondInputMethodHandler :
            (isSubOrDerivedValueActive() ? m_subOrDerivedInputMethodHandler :
                (isSecondSubOrDerivedValueActive() ? m_secondSubOrDerivedInputMethodHandler : m_inputMethodHandler));
    }

    N4FocusedValueView getFocusedValueView()
    {
        return m_focusedValueView;
    }

    void setFocusedValueView(N4FocusedValueView focusedValueView)
    {
        m_focusedValueView = focusedValueView;
    }

    /**
     * Compares the given view with the focused descendant of each box. If none matches, the
     * recorded focus stays as it was.
     */
    void detectedFocusedView(View p_focussedView)
    {
        if(p_focussedView == m_valueView.findFocus())
        {
            m_focusedValueView = N4FocusedValueView.VALUE;
        }
        else if(m_subOrDerivedValueView != null && p_focussedView == m_subOrDerivedValueView.findFocus())
        {
            m_focusedValueView = N4FocusedValueView.DERIVED_VALUE;
        }
        else if(m_secondSubOrDerivedValueView != null && p_focussedView == m_secondSubOrDerivedValueView.findFocus())
        {
            m_focusedValueView = N4FocusedValueView.SECOND_DERIVED_VALUE;
        }
        else if(m_secondValueView != null && p_focussedView == m_secondValueView.findFocus())
        {
            m_focusedValueView = N4FocusedValueView.SECOND_VALUE;
        }
    }

    /**
     * Returns the content of the box named by m_focusedValueView, or null when that optional box
     * does not exist.
     */
    private View getCurrentFocussedView()
    {
        View v_currentFocussedView = null;

        switch(m_focusedValueView)
        {
            case VALUE:
            {
                v_currentFocussedView = m_valueView.getContentView();

                break;
            }
            case DERIVED_VALUE:
            {
                v_currentFocussedView = (m_subOrDerivedValueView != null ? m_subOrDerivedValueView.getContentView() : null);

                break;
            }
            case SECOND_VALUE:
            {
                v_currentFocussedView = (m_secondValueView != null ? m_secondValueView.getContentView() : null);

                break;
            }
            case SECOND_DERIVED_VALUE:
            {
                v_currentFocussedView = (m_secondSubOrDerivedValueView != null ? m_secondSubOrDerivedValueView.getContentView() : null);

                break;
            }
        }

        return v_currentFocussedView;
    }

    boolean isCurrentFocussedView(N4ViewHandler p_some)
    {
        View v_currentFocussedView = getCurrentFocussedView();

        // A null handler never matches, because a missing current view returns false first.
        return (v_currentFocussedView != null && (v_currentFocussedView == p_some));
    }

    /**
     * True as soon as any optional value or derived box exists, even if it has no content.
     */
    boolean isMultiValueView()
    {
        return (m_secondValueView != null || m_subOrDerivedValueView != null || m_secondSubOrDerivedValueView != null);
    }

    boolean isEditorViewActive()
    {
        return (getCurrentFocussedView() instanceof N4BaseTextEditorView);
    }

    /**
     * Creates the second box and separator only once; repeated calls with true change nothing.
     * Both are positioned relative to the primary box.
     */
    public void showSecondValueView(boolean p_show)
    {
        if(p_show)
        {
            if(m_secondValueView == null)
            {
                Context v_context = getContext();

                int v_pos = indexOfChild(m_valueView);

                // With the primary at index 4, the separator goes to 4, then the second box to 4,
                // giving second(4), separator(5), value(6). The left-aligned branch gives
                // value(4), separator(5), second(6).
                if(m_rightAlignment)
                {
                    m_valueSeparatorView = new N4IconBoxView(v_context);
                    addView(m_valueSeparatorView, v_pos);

                    m_secondValueView = new N4ValueBoxView(v_context);
                    addView(m_secondValueView, v_pos);
                }
                else
                {
                    m_secondValueView = new N4ValueBoxView(v_context);
                    addView(m_secondValueView, ++v_pos);

                    m_valueSeparatorView = new N4IconBoxView(v_context);
                    addView(m_valueSeparatorView, v_pos);
                }

                // If no config exists yet, these children are configured later in onUpdateConfig.
                N4ValueAreaConfig v_config = (N4ValueAreaConfig) getBoxConfig();
                if(v_config != null)
                {
                    m_secondValueView.updateConfig(v_config.get_ValueBox());

                    m_valueSeparatorView.updateConfig(v_config.opt_ValueSeparator());
                }
            }
        }
        else if(m_secondValueView != null)
        {
            // Both fields are cleared, so hasSecondValueView and the null checks elsewhere treat
            // the second value as gone.
            N4ValueBoxView v_secondValue = m_secondValueView;

            m_secondValueView = null;

            removeView(v_secondValue);

            removeView(m_valueSeparatorView);
            m_valueSeparatorView = null;
        }
    }

    public void setSecondValueView(N4ViewHandler p_handler, N4InputMethodHandler p_inputMethodHandler)
    {
        setSecondValueView(p_handler, p_inputMethodHandler, false);
    }

    public void setSecondValueView(N4ViewHandler p_handler, N4InputMethodHandler p_inputMethodHandler,
        boolean p_showClear)
    {
        // Guarantees the second box exists before its content is read below.
        showSecondValueView(true);

        m_secondInputMethodHandler = p_inputMethodHandler;

        if(p_handler != m_secondValueView.getContentView())
        {
            if(p_handler instanceof N4EditorHandler)
            {
                ((N4EditorHandler) p_handler).setOnEditorChangeListener(this);
            }
            else
            {
                if(p_handler != null)
                {
                    View v_view = (View) p_handler;
                    if(!v_view.hasFocusable())
                    {
                        N4FocusActionableTraitHelper.handleFocusable(v_view, true);
                    }
                }
            }

            m_secondValueView.setContentView((View) p_handler);
        }

        m_secondValueView.setShowClear(p_showClear);

        if(p_showClear)
        {
            m_valueView.setShowCursorReplacement(!m_isInputFieldInToolbar);
        }
    }

    public boolean hasSecondValueView()
    {
        return m_secondValueView != null;
    }

    public boolean isSecondValueActive()
    {
        return (m_secondValueView != null && N4FocusedValueView.SECOND_VALUE == m_focusedValueView);
    }

    public N4IconBoxView getValueSeparatorView()
    {
        return m_valueSeparatorView;
    }

    /**
     * Acts only when the alignment actually changes. It removes every movable child and reinserts
     * it around modifierView and returnView, which never move.
     */
    private void setRightAlignment(boolean p_rightAlignment)
    {
        if(m_rightAlignment != p_rightAlignment)
        {
            m_rightAlignment = p_rightAlignment;

            removeView(m_lockView);

            removeView(m_contextIndicatorView);

            removeView(m_valueView);

            if(m_secondValueView != null)
            {
                removeView(m_valueSeparatorView);

                removeView(m_secondValueView);
            }

            if(m_subOrDerivedValueView != null)
            {
                removeView(m_subOrDerivedValueView);
            }

            if(m_secondSubOrDerivedValueView != null)
            {
                removeView(m_secondSubOrDerivedValueView);
            }

            if(m_valueModifierView != null)
            {
                removeView(m_valueModifierView);
            }

            // Each insertion at v_pos pushes the earlier ones right. The final right order is
            // context, modifier, divider, spacer, value modifier, derived, second, separator,
            // value, second derived, return, lock.
            if(m_rightAlignment)
            {
                int v_pos = indexOfChild(m_modifierView);

                addView(m_contextIndicatorView, v_pos);

                v_pos = indexOfChild(m_returnView);

                addView(m_lockView, v_pos + 1);

                if(m_secondSubOrDerivedValueView != null)
                {
                    addView(m_secondSubOrDerivedValueView, v_pos);
                }

                addView(m_valueView, v_pos);

                if(m_secondValueView != null)
                {
                    addView(m_valueSeparatorView, v_pos);
                    addView(m_secondValueView, v_pos);
                }

                if(m_subOrDerivedValueView != null)
                {
                    addView(m_subOrDerivedValueView, v_pos);
                }

                if(m_valueModifierView != null)
                {
                    addView(m_valueModifierView, v_pos);
                }
            }
            else
            {
                // This mirrors the right branch. The final left order is lock, modifier, divider,
                // spacer, second derived, value, separator, second, derived, value modifier,
                // return, context.
                int v_pos = indexOfChild(m_modifierView);

                addView(m_lockView, v_pos);

                v_pos = indexOfChild(m_returnView);

                addView(m_contextIndicatorView, v_pos + 1);

                if(m_valueModifierView != null)
                {
                    addView(m_valueModifierView, v_pos);
                }

                if(m_subOrDerivedValueView != null)
                {
                    addView(m_subOrDerivedValueView, v_pos);
                }

                if(m_secondValueView != null)
                {
                    addView(m_secondValueView, v_pos);
                    addView(m_valueSeparatorView, v_pos);
                }

                addView(m_valueView, v_pos);

                if(m_secondSubOrDerivedValueView != null)
                {
                    addView(m_secondSubOrDerivedValueView, v_pos);
                }
            }
        }
    }

    /**
     * Reuses the slot's current view when it is already of the requested class, so its content
     * survives a re-set; otherwise it builds a new one. The actionable flag is applied in both
     * cases.
     */
    private N4ViewHandler createSubOrDerivedValueView(N4ValueAreaView.SubOrDerivedValueType p_type,
        N4ViewHandler p_currentHandler, boolean p_actionable)
    {
        N4ViewHandler v_newHandler = p_currentHandler;

        switch(p_type)
        {
            case TEXT:
            {
                if(!(p_currentHandler instanceof N4TextDerivedValueView))
                {
                    v_newHandler = new N4TextDerivedValueView(getContext());
                }

                ((N4TextDerivedValueView) v_newHandler).setStateActionable(p_actionable);

                break;
            }
            case TEXT_WITH_ICON:
            {
                if(!(p_currentHandler instanceof N4TextWithIconDerivedValueView))
                {
                    v_newHandler = new N4TextWithIconDerivedValueView(getContext());
                }

                ((N4TextWithIconDerivedValueView) v_newHandler).setStateActionable(p_actionable);

                break;
            }
            case ICON:
            {
                if(!(p_currentHandler instanceof N4IconDerivedValueView))
                {
                    v_newHandler = new N4IconDerivedValueView(getContext());
                }

                ((N4IconDerivedValueView) v_newHandler).setStateActionable(p_actionable);

                break;
            }
            default:
            {
                break;
            }
        }

        return v_newHandler;
    }

    // Places the first two occupied slots (in display priority order) into the value area.
    private void slotsChanged()
    {
        // Counts how many occupied slots have been placed so far: 0 means the first position and 1
        // means the second derived box.
        int v_index = 0;

        for(N4ValueAreaSlotType v_slotType : s_slotDisplayPrio)
        {
            N4ValueAreaSlotInfo v_slotInfo = m_valueAreaSlotInfos[v_slotType.ordinal()];

            if(v_slotInfo != null)
            {
                View v_view = (View) v_slotInfo.view;

                N4InputMethodHandler v_inputMethodHandler = v_slotInfo.inputHandler;

                N4OnActionClickListener v_actionListener = v_slotInfo.actionListener;

                // A slot is actionable when it has either a click listener or an input method
                // handler.
                boolean v_actionable = (v_actionListener != null || v_inputMethodHandler != null);

                if(v_index == 0)
                {
                    // Only VALUE_MODIFIER can arrive here as a modifier, since it is first in the
                    // priority order; it displaces the first derived box.
                    if(N4ValueAreaSlotType.VALUE_MODIFIER == v_slotType)
                    {
                        if(m_subOrDerivedValueView != null)
                        {
                            m_subOrDerivedValueView.setContentView(null);
                            N4SubOrDerivedValueView v_tmp = m_subOrDerivedValueView;
                            m_subOrDerivedValueView = null;
                            removeView(v_tmp);
                        }

                        if(m_valueModifierView == null)
                        {
                            View v_insertBeforeView;
                            // These right and left insertion points match the positions that
                            // setRightAlignment gives this box.
                            if(m_rightAlignment)
                            {
                                v_insertBeforeView = (m_secondValueView != null ? m_secondValueView : m_valueView);
                            }
                            else
                            {
                                v_insertBeforeView = m_returnView;
                            }

                            int v_pos = indexOfChild(v_insertBeforeView);

                            m_valueModifierView = new N4BoxView(getContext());
                            addView(m_valueModifierView, v_pos);

                            N4ValueAreaConfig v_config = (N4ValueAreaConfig) getBoxConfig();
                            if(v_config != null)
                            {
                                m_valueModifierView.updateConfig(v_config.opt_ValueModifier());
                            }
                        }

                        m_valueModifierView.setContentView(v_view);
                    }
                    else
                    {
                        if(m_valueModifierView != null)
                        {
                            m_valueModifierView.setContentView(null);
                            N4BoxView v_tmp = m_valueModifierView;
                            m_valueModifierView = null;
                            removeView(v_tmp);
                        }

                        if(m_subOrDerivedValueView == null)
                        {
                            View v_insertBeforeView;
                            if(m_rightAlignment)
                            {
                                v_insertBeforeView = (m_secondValueView != null ? m_secondValueView : m_valueView);
                            }
                            else
                            {
                                v_insertBeforeView = m_returnView;
                            }

                            int v_pos = indexOfChild(v_insertBeforeView);

                            m_subOrDerivedValueView = new N4SubOrDerivedValueView(getContext());
                            addView(m_subOrDerivedValueView, v_pos);

                            N4ValueAreaConfig v_config = (N4ValueAreaConfig) getBoxConfig();
                            if(v_config != null)
                            {
                                m_subOrDerivedValueView.updateConfig(v_config.opt_SubOrDerivedValue());
                            }
                        }

                        m_subOrDerivedValueView.setContentView(v_view);

                        // The box can take focus only if the slot is actionable.
                        N4FocusActionableTraitHelper.handleFocusable(m_subOrDerivedValueView, v_actionable);

                        // Slots set with the click-listener or plain setSlotView variants are
                        // click-only, so the box is kept out of touch-mode focus.
                        if(v_slotInfo.onlyClickable)
                        {
                            m_subOrDerivedValueView.setFocusableInTouchMode(false);
                        }

                        m_subOrDerivedValueView.setOnActionClickListener(v_actionListener);

                        m_subOrDerivedInputMethodHandler = v_inputMethodHandler;
                    }
                }
                else if(1 == v_index)
                {
                    if(m_secondSubOrDerivedValueView == null)
                    {
                        // When right-aligned, the box goes just after the primary value; when
                        // left-aligned, just before it, as in setRightAlignment.
                        int v_pos = indexOfChild(m_valueView);

                        if(m_rightAlignment)
                        {
                            ++v_pos;
                        }

                        m_secondSubOrDerivedValueView = new N4SubOrDerivedValueView(getContext());
                        addView(m_secondSubOrDerivedValueView, v_pos);

                        N4ValueAreaConfig v_config = (N4ValueAreaConfig) getBoxConfig();
                        if(v_config != null)
                        {
                            m_secondSubOrDerivedValueView.updateConfig(v_config.opt_SubOrDerivedValue());
                        }
                    }

                    m_secondSubOrDerivedValueView.setContentView(v_view);

                    N4FocusActionableTraitHelper.handleFocusable(m_secondSubOrDerivedValueView, v_actionable);

                    if(v_slotInfo.onlyClickable)
                    {
                        m_secondSubOrDerivedValueView.setFocusableInTouchMode(false);
                    }

                    m_secondSubOrDerivedValueView.setOnActionClickListener(v_actionListener);

                    m_secondSubOrDerivedInputMethodHandler = v_inputMethodHandler;
                }
                else
                {
                    // A third occupied slot ends the scan, so later slots stay stored but are not
                    // displayed.
                    break;
                }

                ++v_index;
            }
        }

        // Exactly one slot was placed, so a second derived box left over from an earlier call is
        // dropped.
        if(1 == v_index)
        {
            if(m_secondSubOrDerivedValueView != null)
            {
                m_secondSubOrDerivedValueView.setContentView(null);
                N4SubOrDerivedValueView v_tmp = m_secondSubOrDerivedValueView;
                m_secondSubOrDerivedValueView = null;
                removeView(v_tmp);
            }
        }

        // No slot is occupied, so both first-position boxes are removed.
        if(v_index == 0)
        {
            if(m_subOrDerivedValueView != null)
            {
                m_subOrDerivedValueView.setContentView(null);
                N4SubOrDerivedValueView v_tmp = m_subOrDerivedValueView;
                m_subOrDerivedValueView = null;
                removeView(v_tmp);
            }

            if(m_valueModifierView != null)
            {
                m_valueModifierView.setContentView(null);
                N4BoxView v_tmp = m_valueModifierView;
                m_valueModifierView = null;
                removeView(v_tmp);
            }
        }
    }

    /**
     * Replaces the slot's entry with a click-only, non-actionable view, reusing the existing view
     * if its type matches, and re-lays out all slots. The returned view is the one now stored for
     * the slot.
     */
    public N4ViewHandler setSlotView(N4ValueAreaSlotType p_slotType, N4ValueAreaView.SubOrDerivedValueType p_type)
    {
        N4ValueAreaSlotInfo v_slotInfo = m_valueAreaSlotInfos[p_slotType.ordinal()];

        v_slotInfo =
            new N4ValueAreaSlotInfo(p_slotType, createSubOrDerivedValueView(p_type, (v_slotInfo != null ? v_slotInfo.view : null), false), true, null, null);

        m_valueAreaSlotInfos[p_slotType.ordinal()] = v_slotInfo;

        slotsChanged();

        return v_slotInfo.view;
    }

    /**
     * The view is actionable only when p_actionListener is non-null.
     */
    public N4ViewHandler setSlotView(N4ValueAreaSlotType p_slotType, N4ValueAreaView.SubOrDerivedValueType p_type,
        N4OnActionClickListener p_actionListener)
    {
        N4ValueAreaSlotInfo v_slotInfo = m_valueAreaSlotInfos[p_slotType.ordinal()];

        v_slotInfo =
            new N4ValueAreaSlotInfo(p_slotType, createSubOrDerivedValueView(p_type, (v_slotInfo != null ? v_slotInfo.view : null), p_actionListener != null),
                true, null, p_actionListener);

        m_valueAreaSlotInfos[p_slotType.ordinal()] = v_slotInfo;

        slotsChanged();

        return v_slotInfo.view;
    }

    /**
     * Not click-only, so the box stays focusable in touch mode; it is actionable when an input
     * method handler is given.
     */
    public N4ViewHandler setSlotView(N4ValueAreaSlotType p_slotType, N4ValueAreaView.SubOrDerivedValueType p_type,
        N4InputMethodHandler p_inputMethodHandler)
    {
        N4ValueAreaSlotInfo v_slotInfo = m_valueAreaSlotInfos[p_slotType.ordinal()];

        v_slotInfo =
            new N4ValueAreaSlotInfo(p_slotType, createSubOrDerivedValueView(p_type, (v_slotInfo != null ? v_slotInfo.view : null), p_inputMethodHandler != null),
                false, p_inputMethodHandler, null);

        m_valueAreaSlotInfos[p_slotType.ordinal()] = v_slotInfo;

        slotsChanged();

        return v_slotInfo.view;
    }

    /**
     * Always builds a new modifier view and replaces any earlier one in the VALUE_MODIFIER slot.
     */
    public N4ActionBasedValueModifierView setValueModifierSlotView()
    {
        N4ValueAreaSlotInfo v_valueAreaSlotInfo =
            new N4ValueAreaSlotInfo(N4ValueAreaSlotType.VALUE_MODIFIER, new N4ActionBasedValueModifierView(getContext()), true,
                null, null);

        m_valueAreaSlotInfos[N4ValueAreaSlotType.VALUE_MODIFIER.ordinal()] = v_valueAreaSlotInfo;

        slotsChanged();

        return (N4ActionBasedValueModifierView) v_valueAreaSlotInfo.view;
    }

    /**
     * Clears each listed slot and re-lays out once; an already empty slot is simply left empty.
     */
    public void removeSlotView(N4ValueAreaSlotType... p_slotTypes)
    {
        for(N4ValueAreaSlotType v_slotType : p_slotTypes)
        {
            m_valueAreaSlotInfos[v_slotType.ordinal()] = null;
        }

        slotsChanged();
    }

    public N4ViewHandler getSlotView(N4ValueAreaSlotType p_slotType)
    {
        N4ValueAreaSlotInfo v_slotInfo = m_valueAreaSlotInfos[p_slotType.ordinal()];

        return (v_slotInfo != null ? v_slotInfo.view : null);
    }

    /**
     * Requires DERIVED_VALUE focus, an existing box and non-null content; focus alone is not
     * enough.
     */
    private boolean isSubOrDerivedValueActive()
    {
        return (N4FocusedValueView.DERIVED_VALUE == m_focusedValueView && m_subOrDerivedValueView != null && m_subOrDerivedValueView
            .getContentView() != null);
    }

    private boolean isSecondSubOrDerivedValueActive()
    {
        return (N4FocusedValueView.SECOND_DERIVED_VALUE == m_focusedValueView && m_secondSubOrDerivedValueView != null && m_secondSubOrDerivedValueView
            .getContentView() != null);
    }

    public N4FieldContextIndicatorView getContextIndicatorView()
    {
        return m_contextIndicatorView;
    }

    public com.n4.framework.view.widget.N4ReturnView getReturnView()
    {
        return m_returnView;
    }

    /**
     * Set by setInputFieldStates and read by onUpdateStates.
     */
    private AccessLimitation m_accessLimitation;
    private N4FocusActionableTraitAPI.FocusActionable m_activityState;

    /**
     * Only VALUE_RIGHT selects right alignment; any other alignment value keeps or restores the
     * left layout.
     */
    public void setInputFieldStates(AccessLimitation p_accessLimitation,
                                    N4FocusActionableTraitAPI.FocusActionable p_activityState,
                                    InputFieldAlignment p_inputFieldAlignment, boolean p_isInputFieldInToolbar)
    {
        m_accessLimitation = p_accessLimitation;
        m_activityState = p_activityState;
        m_isInputFieldInToolbar = p_isInputFieldInToolbar;

        setRightAlignment((InputFieldAlignment.VALUE_RIGHT == p_inputFieldAlignment));

        requestUpdateStates();
    }

    public N4IconBoxView getModifierView()
    {
        return m_modifierView;
    }

    N4DividerView getModifierDividerView()
    {
        return m_modifierDividerView;
    }

    /**
     * The modifier icon follows p_show. The divider is shown only when the icon is shown and a
     * visible neighbour sits on its value side. When right-aligned, that neighbour is the value
     * modifier or first derived box; otherwise it is the second derived box. It reads current
     * visibilities, so the result depends on the last state update.
     */
    public void showModifierView(boolean p_show)
    {
        m_modifierView.setViewVisibility(p_show ? View.VISIBLE : View.GONE);

        if(p_show)
        {
            if(m_rightAlignment)
            {
                p_show =
                    ((m_valueModifierView != null && m_valueModifierView
                        .getViewVisibility() == View.VISIBLE) ||
                        (m_subOrDerivedValueView != null && m_subOrDerivedValueView
                            .getViewVisibility() == View.VISIBLE));
            }
            else
            {
                p_show = (m_secondSubOrDerivedValueView != null && m_secondSubOrDerivedValueView
                    .getViewVisibility() == View.VISIBLE);
            }
        }

        if(p_show)
        {
            m_modifierDividerView.setViewVisibility(View.VISIBLE);
        }
        else
        {
            m_modifierDividerView.setViewVisibility(View.GONE);
        }
    }

    /**
     * Lets only the primary box show the cursor replacement; every other existing box has it
     * turned off.
     */
    void setActiveN4InputMethod(boolean p_active)
    {
        m_valueView.setShowCursorReplacement(!m_isInputFieldInToolbar && p_active);

        if(m_secondValueView != null)
        {
            m_secondValueView.setShowCursorReplacement(false);
        }

        if(m_subOrDerivedValueView != null)
        {
            m_subOrDerivedValueView.setShowCursorReplacement(false);
        }

        if(m_secondSubOrDerivedValueView != null)
        {
            m_secondSubOrDerivedValueView.setShowCursorReplacement(false);
        }
    }

    void setSecondValueActiveN4InputMethod(boolean p_active)
    {
        // Requires the second value box to exist, because it is used without a null check.
        m_secondValueView.setShowCursorReplacement(!m_isInputFieldInToolbar && p_active);

        m_valueView.setShowCursorReplacement(false);

        if(m_subOrDerivedValueView != null)
        {
            m_subOrDerivedValueView.setShowCursorReplacement(false);
        }

        if(m_secondSubOrDerivedValueView != null)
        {
            m_secondSubOrDerivedValueView.setShowCursorReplacement(false);
        }
    }

    void setDerivedValueActiveN4InputMethod(boolean p_active)
    {
        // Requires the first derived box to exist, because it is used without a null check.
        m_subOrDerivedValueView.setShowCursorReplacement(!m_isInputFieldInToolbar && p_active);

        if(m_secondValueView != null)
        {
            m_secondValueView.setShowCursorReplacement(false);
        }

        if(m_secondSubOrDerivedValueView != null)
        {
            m_secondSubOrDerivedValueView.setShowCursorReplacement(false);
        }

        m_valueView.setShowCursorReplacement(false);

    }

    void setSecondDerivedValueActiveN4InputMethod(boolean p_active)
    {
        // Requires the second derived box to exist, because it is used without a null check.
        m_secondSubOrDerivedValueView.setShowCursorReplacement(!m_isInputFieldInToolbar && p_active);

        if(m_secondValueView != null)
        {
            m_secondValueView.setShowCursorReplacement(false);
        }

        if(m_subOrDerivedValueView != null)
        {
            m_subOrDerivedValueView.setShowCursorReplacement(false);
        }

        m_valueView.setShowCursorReplacement(false);
    }


    /**
     * A state update is requested only on an actual change.
     */
    void setStateUseContentWidth(boolean p_width)
    {
        if(m_stateUseContentWidth != p_width)
        {
            m_stateUseContentWidth = p_width;

            requestUpdateStates();
        }
    }

    boolean getStateUseContentWidth()
    {
        return m_stateUseContentWidth;
    }

    void setShowDerivedValuesOnlyInActiveEditing(boolean p_show)
    {
        if(m_showDerivedValuesOnlyInActiveEditing != p_show)
        {
            m_showDerivedValuesOnlyInActiveEditing = p_show;

            requestUpdateStates();
        }
    }

    boolean getShowDerivedValuesOnlyInActiveEditing()
    {
        return m_showDerivedValuesOnlyInActiveEditing;
    }

    public void setOnEditorChangeListener(N4EditorChangeListener p_editorChangeListener)
    {
        m_editorChangeListener = p_editorChangeListener;
    }

    /**
     * One-way: nothing in this class resets the flag.
     */
    void setIsBooleanInputField()
    {
        m_isBooleanInputField = true;
    }

    N4IconBoxView getValueClearIcon()
    {
        return m_valueView.getClearView();
    }

    /**
     * True when the view itself is a visible editor, or, for a ViewGroup, when any visible
     * descendant is one. The handler must be a View.
     */
    private boolean containsAnyEditingView(N4ViewHandler p_viewHandler)
    {
        if (viewHasOwnCursor((View) p_viewHandler))
        {
            return true;
        }
        else if (p_viewHandler instanceof ViewGroup)
        {
            return (findEditingView((ViewGroup) p_viewHandler) != null);
        }

        return false;
    }

    /**
     * Depth-first search that returns the first visible editor found. Subtrees whose root is
     * INVISIBLE or GONE are skipped entirely.
     */
    private View findEditingView(ViewGroup p_viewGroup)
    {
        int v_childCount = p_viewGroup.getChildCount();

        for(int v_i = 0; v_i < v_childCount; ++v_i)
        {
            View v_child = p_viewGroup.getChildAt(v_i);

            if(v_child.getVisibility() == View.VISIBLE)
            {
                if(viewHasOwnCursor(v_child))
                {
                    return v_child;
                }
                else if(v_child instanceof ViewGroup)
                {
                    View v_foundView = findEditingView((ViewGroup) v_child);

                    if(v_foundView != null)
                    {
                        return v_foundView;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Only these two editor types count as having their own cursor, and only while VISIBLE.
     */
    private boolean viewHasOwnCursor(View p_view)
    {
        return (p_view.getVisibility() == View.VISIBLE &&
                (p_view instanceof N4BaseInputSequenceEditView ||
                        p_view instanceof N4TextEditorView));
    }

    /**
     * If no listener is set, the event is dropped.
     */
    @Override
    public void onEditorChangeListener(View p_editorView, boolean p_changed)
    {
        if(m_editorChangeListener != null)
        {
            m_editorChangeListener.onEditorChangeListener(p_editorView, p_changed);
        }
    }

    void setOnTouchHandler(View.OnTouchListener p_onTouchHandler)
    {
        m_onTouchHandler = p_onTouchHandler;
    }

    /**
     * The touch handler gets a down event only when dispatch consumed it and this area had focus
     * both before and after. The touch that first brings focus into the area does not reach the
     * handler, but a later touch inside the already focused area does.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent p_motionEvent)
    {
        boolean v_hasFocus = hasFocus();

        boolean v_return = super.dispatchTouchEvent(p_motionEvent);

        if(v_return && v_hasFocus && hasFocus())
        {
            // Masking removes the pointer index, so a second finger's ACTION_POINTER_DOWN matches
            // as well.
            switch(p_motionEvent.getAction() & MotionEvent.ACTION_MASK)
            {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                {
                    if(m_onTouchHandler != null)
                    {
                        m_onTouchHandler.onTouch(this, p_motionEvent);
                    }
                    break;
                }
            }
        }

        return v_return;
    }

    @Override
    protected void onUpdateStates(N4BoxType p_box, N4States p_states)
    {
        // Editable means not active or actively focused; in active editing the lock is always
        // hidden.
        boolean v_eleAreaEditable =
            (N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == m_activityState || N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED == m_activityState);

        if(AccessLimitation.LOCKED == m_accessLimitation && v_eleAreaEditable)
        {
            m_lockView.setViewVisibility(View.VISIBLE);
        }
        else
        {
            m_lockView.setViewVisibility(View.GONE);
        }

        // The context indicator is shown only while the field is not active.
        m_contextIndicatorView.setIndicatorVisibility(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE == m_activityState);

        m_spacerView.setViewVisibility(m_stateUseContentWidth ? View.VISIBLE : View.GONE);

        if(m_stateUseContentWidth)
        {
            // state flag for "use content width"
            p_states.addState(1099511627776L);
        }

        // For example, with the default flag true and the field NOT_ACTIVE, both derived boxes are
        // GONE; clearing the flag shows them in every state.
        int v_visibility = (!m_showDerivedValuesOnlyInActiveEditing ||
            N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == m_activityState ? View.VISIBLE : View.GONE);

        if(m_subOrDerivedValueView != null)
        {
            m_subOrDerivedValueView.setViewVisibility(v_visibility);
        }

        if(m_secondSubOrDerivedValueView != null)
        {
            m_secondSubOrDerivedValueView.setViewVisibility(v_visibility);
        }

        if(m_valueModifierView != null)
        {
            // The value-modifier box is always shown whenever it exists.
            m_valueModifierView.setViewVisibility(View.VISIBLE);
        }

        // Called last, so the content-width state added above is included.
        super.onUpdateStates(p_box, p_states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType p_boxType)
    {
        // Each optional part is applied only when the config reports it as present and the target
        // child exists; the value box config is always applied.
        N4ValueAreaConfig v_config = (N4ValueAreaConfig) p_boxType;

        if(v_config.has(13) && m_lockView != null)
        {
            m_lockView.updateConfig(v_config.opt_Lock());
        }

        if(v_config.has(14) && m_modifierView != null)
        {
            m_modifierView.updateConfig(v_config.opt_Modifier());
        }

        if(v_config.has(15) && m_modifierDividerView != null)
        {
            m_modifierDividerView.updateConfig(v_config.opt_ModifierDivider());
        }

        if(v_config.has(16) && m_spacerView != null)
        {
            m_spacerView.updateConfig(v_config.opt_Spacer());
        }

        m_valueView.updateConfig(v_config.get_ValueBox());

        if(m_secondValueView != null)
        {
            // The second value box takes the same value box config as the primary one.
            m_secondValueView.updateConfig(v_config.get_ValueBox());

            m_valueSeparatorView.updateConfig(v_config.opt_ValueSeparator());
        }

        if(v_config.has(19))
        {
            if(m_subOrDerivedValueView != null)
            {
                m_subOrDerivedValueView.updateConfig(v_config.opt_SubOrDerivedValue());
            }

            if(m_secondSubOrDerivedValueView != null)
            {
                m_secondSubOrDerivedValueView.updateConfig(v_config.opt_SubOrDerivedValue());
            }
        }

        if(v_config.has(20) && m_valueModifierView != null)
        {
            m_valueModifierView.updateConfig(v_config.opt_ValueModifier());
        }

        if(v_config.has(21) && m_returnView != null)
        {
            m_returnView.updateConfig(v_config.opt_Return());
        }

        if(v_config.has(22) && m_contextIndicatorView != null)
        {
            m_contextIndicatorView.updateConfig(v_config.opt_ContextIndicator());
        }

        // Called after all children are configured.
        super.onUpdateConfig(v_config);
    }
}
