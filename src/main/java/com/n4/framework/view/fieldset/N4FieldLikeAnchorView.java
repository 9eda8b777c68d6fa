/*
 * Builds a focusable row with a label area and a value area, and ties it to a slide-out editor
 * that opens while the row is in the ACTIVE_EDITING state. Focus-state changes drive everything.
 * Entering editing creates the editor on first use, gets the fields from the owner through
 * onEditorOpen, and shows the overlay. Leaving editing hands the fields back through
 * onEditorClose. The value area holds at most one of three value views (single-line, soft-wrapped
 * or template); the show methods swap them, and the state and config passes act on whichever one
 * is present. A click starts editing only when the row is already focused.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.fieldsets.CollapsedInputFieldSetDisplayMode;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4EditorsType;
import com.n4.framework.uidl.generated.N4FieldLikeAnchorType;
import com.n4.framework.uidl.generated.N4SlideoutEditorType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.editorspickers.N4SlideoutEditorView;
import com.n4.framework.view.editorspickers.N4SubViewDone;
import com.n4.framework.view.editorspickers.N4SubViewDoneHandler;
import com.n4.framework.view.fields.N4FieldLabelView;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.template.N4ObjectValueTemplateBoxView;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4CallToActionView;
import com.n4.framework.view.widget.N4NavigationIndicatorView;
import com.n4.framework.view.widget.N4SingleLineValueView;

import java.util.Collections;
import java.util.List;

public class N4FieldLikeAnchorView
	extends N4FlowLayout
	implements N4FocusActionableTraitAPI, N4SubViewDoneHandler
{
	// CONFIGURATION STATE
	public enum SizeState
	{
		SINGLE_LINE,
		DOUBLE_LINE,
		DYNAMIC,
	}

	/**
	 * Used without null checks for the title, the fields and the ownership decision, so the
	 * constructor argument must not be null.
	 */
	private N4FieldLikeAnchorOwnerAPI		m_ownerAPI					= null;
	/**
	 * Changed only through setStateFocusActionable, which refuses any change while the slide-out
	 * popup is visible.
	 */
	private FocusActionable					m_stateFocusActionable		= FocusActionable.NOT_ACTIVE;

	private SizeState                       m_stateSize                 = SizeState.SINGLE_LINE;
	/**
	 * When true, onUpdateStates shows the call-to-action and hides the current value view; when
	 * false it does the reverse.
	 */
	private boolean                         m_stateClear                = true;
	private boolean							m_hideNavigationIndicator	= false;
	private CollapsedInputFieldSetDisplayMode  m_displayMode             = CollapsedInputFieldSetDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;

	private	N4FocusActionableTraitHelper	m_focusHelper				= null;
	/**
	 * Set in onFocusChanged only when focus arrives during a touch event, and returned by
	 * isEditingAllowed.
	 */
	private boolean							m_tapped					= false;
	/**
	 * True only while super.onTouchEvent runs, so a focus change caused by that touch can be told
	 * apart from keyboard focus.
	 */
	private boolean							m_inOnTouchEvent			= false;

    /**
     * Created lazily, either by setFields or on the first switch to ACTIVE_EDITING.
     */
    private N4SlideoutEditorView            m_anchoredSlideOutEditor    = null;

	private N4FlowLayout        			m_labelAreaView				= null;
	private N4FieldLabelView   		    	m_labelView     			= null;
	private N4FlowLayout         			m_valueAreaView				= null;
	private N4CallToActionView				m_callToActionView			= null;
	/**
	 * Holds whichever value view is current; the show methods remove the old one before adding the
	 * new one.
	 */
	private N4FlowLayout					m_valueView					= null;
	private N4SingleLineValueView			m_singleLineView			= null;
	private N4ObjectValueTemplateBoxView    m_templateView              = null;
	private N4SingleLineValueView			m_softWrappedView			= null;
	private N4NavigationIndicatorView		m_navigationIndicatorView	= null;

	/**
	 * Adds children in a fixed order: the label area with its label, then the value area with the
	 * call-to-action, the value view (starting with the single-line view) and the navigation
	 * indicator.
	 */
	public N4FieldLikeAnchorView(Context context, N4FieldLikeAnchorOwnerAPI ownerAPI)
	{
		super(context);

		this.setPositionInFlowTrait(true);
		
		m_ownerAPI = ownerAPI;

		m_focusHelper = new N4FocusActionableTraitHelper(this);

		m_labelAreaView = new N4FlowLayout(context);
		addView(m_labelAreaView);
		
		m_labelView = new N4FieldLabelView(context);
        m_labelAreaView.addView(m_labelView);

		m_valueAreaView = new N4FlowLayout(context);
		addView(m_valueAreaView);

		m_callToActionView = new N4CallToActionView(context);
		m_valueAreaView.addView(m_callToActionView);

		m_valueView = new N4FlowLayout(context);
		m_valueAreaView.addView(m_valueView);

		m_singleLineView = new N4SingleLineValueView(context);
		m_valueView.addView(m_singleLineView);

		m_navigationIndicatorView = new N4NavigationIndicatorView(context);
		m_navigationIndicatorView.showSlideOutNavigation();
		m_valueAreaView.addView(m_navigationIndicatorView);
		
		m_focusHelper.handleFocusable(true);
	}

	public N4FieldLabelView getLabelView()
	{
		return m_labelView;
	}

	public N4CallToActionView getCallToActionView()
	{
		return m_callToActionView;
	}

	/**
	 * Returns the existing view unchanged. Otherwise it removes the template or soft-wrapped view
	 * and creates a new single-line view.
	 */
	public N4SingleLineValueView showSingleLineView()
	{
		if (m_singleLineView == null)
		{
		    if (null != m_templateView)
            {
                m_valueView.removeView(m_templateView);
                m_templateView = null;
            }
		    else if (null != m_softWrappedView)
		    {
		        m_valueView.removeView(m_softWrappedView);
		        m_softWrappedView = null;
		    }

            // Keys 11 here and 12 for the soft-wrapped view are the same keys onUpdateConfig uses
            // to forward config to these views.
            m_singleLineView = m_valueView._addN4View(m_singleLineView, N4SingleLineValueView.class, 11, -1);
		}

		return m_singleLineView;
	}

	public N4SingleLineValueView showSoftWrappedView()
	{
		if (m_softWrappedView == null)
		{
            if (null != m_templateView)
            {
                m_valueView.removeView(m_templateView);
                m_templateView = null;
            }
            else if (null != m_singleLineView)
            {
                m_valueView.removeView(m_singleLineView);
                m_singleLineView = null;
            }

			m_softWrappedView = m_valueView._addN4View(m_softWrappedView, N4SingleLineValueView.class, 12, -1);
		}

		return m_softWrappedView;
	}

    /**
     * If a template view exists, only its value provider is replaced. Otherwise the other value
     * view is removed first. The template view is then created only when there is no config yet or
     * the config has key 10. With a config lacking that key, no view is created and null is
     * returned.
     */
    public N4ObjectValueTemplateBoxView showTemplateView(N4PlatformTemplateValueProvider<? extends Object> templateViewComposer)
    {
        if (m_templateView == null)
        {
            if (m_singleLineView != null)
            {
                m_valueView.removeView(m_singleLineView);
                m_singleLineView = null;
            }
            else if (m_softWrappedView != null)
            {
                m_valueView.removeView(m_softWrappedView);
                m_softWrappedView = null;
            }

            N4BoxType currentConfig = m_valueView.getBoxConfig();
            if (null == currentConfig || currentConfig.has(10))
            {
                m_templateView = new N4ObjectValueTemplateBoxView(getContext(), templateViewComposer);
                m_templateView.setEmbeddingContext(N4ObjectValueTemplateBoxView.EmbeddingContext.INPUT_FIELD);

                m_valueView.addView(m_templateView);
                if (null != currentConfig)
                {
                    // Applies the key-10 sub-config at once, so a view created after the config
                    // pass still matches the current config.
                    m_templateView.updateConfig((N4BoxType) currentConfig.get(10));
                }
            }
        }else{
            m_templateView.setTemplateValueProvider(templateViewComposer);
        }

        return m_templateView;
    }

	public N4NavigationIndicatorView getNavigationIndicatorView()
	{
		return m_navigationIndicatorView;
	}

    /**
     * Visibility is touched only on a real change. True sets GONE, so the indicator takes no
     * space.
     */
    public void setHideNavigationIndicator(boolean hideNavigationIndicator)
    {
        if (m_hideNavigationIndicator != hideNavigationIndicator)
        {
            m_hideNavigationIndicator = hideNavigationIndicator;
            if (m_hideNavigationIndicator)
            {
                m_navigationIndicatorView.setViewVisibility(View.GONE);
            }
            else
            {
                m_navigationIndicatorView.setViewVisibility(View.VISIBLE);
            }
        }
    }

    public boolean isHideNavigationIndicator()
    {
        return m_hideNavigationIndicator;
    }
	
	/**
	 * Requests a state pass only on a change. setDisplayMode writes m_stateSize directly and does
	 * not go through here.
	 */
	public void setStateSize(SizeState stateSize)
	{
		if (m_stateSize != stateSize)
		{
			m_stateSize = stateSize;
			requestUpdateStates();
		}
	}

	public SizeState getStateSize()
	{
		return m_stateSize;
	}

    public void setStateClear(boolean stateClear)
    {
        if (m_stateClear != stateClear)
        {
            m_stateClear = stateClear;
            requestUpdateStates();
        }
    }

    public boolean getStateClear()
    {
        return m_stateClear;
    }

    /**
     * VALUE_TEMPLATE shows the template view with a null provider and sets DOUBLE_LINE.
     * SOFT_WRAPPED_TEXT_ENUMERATION shows the single-line view with DYNAMIC, and any other mode
     * shows the single-line view with SINGLE_LINE. Setting the same mode again does nothing.
     */
    public void setDisplayMode(CollapsedInputFieldSetDisplayMode displayMode)
    {
       if (m_displayMode != displayMode)
       {
           m_displayMode = displayMode;
           if (CollapsedInputFieldSetDisplayMode.VALUE_TEMPLATE == m_displayMode)
           {
               showTemplateView(null);
               // Assigned directly; the one requestUpdateStates below covers both the size change
               // and the view swap.
               m_stateSize = SizeState.DOUBLE_LINE;
           }
           else
           {
               showSingleLineView();
               m_stateSize = (CollapsedInputFieldSetDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION == m_displayMode) ? SizeState.DYNAMIC : SizeState.SINGLE_LINE; 
           }
           requestUpdateStates();
       }
    }

    public CollapsedInputFieldSetDisplayMode getDisplayMode()
    {
        return m_displayMode;
    }

    /**
     * Passing the editor already anchored is a no-op. Any other editor must be non-null, because
     * it is immediately linked back to this row.
     */
    public void setAnchoredView(N4SlideoutEditorView editor)
    {
        if (m_anchoredSlideOutEditor == editor)
        {
            return;
        }

        m_anchoredSlideOutEditor = editor;
        m_anchoredSlideOutEditor.setParentAnchorView(this);
    }

    /**
     * Reads the editor's fields without clearing them; gives an empty list when no editor exists.
     */
    List<N4InputFieldView> getFields()
    {
       return getFields(false);
    }

    /**
     * With clear set, the list is read first and the editor is then given an empty list. The
     * returned fields therefore belong only to the caller, as onEditorClose expects.
     */
    private List<N4InputFieldView> getFields(boolean clear)
    {
        if (m_anchoredSlideOutEditor != null)
        {
            List<N4InputFieldView> uiInputFieldList = m_anchoredSlideOutEditor.getFields();
            if (clear)
            {
                List<N4InputFieldView> uiEmptyInputFieldList = Collections.emptyList();
                m_anchoredSlideOutEditor.setFields(uiEmptyInputFieldList);
            }
            return uiInputFieldList;
        }

        return Collections.emptyList();
    }

    /**
     * Creates the editor on first use, titles it from the owner, and switches the indicator to
     * slide-out navigation before the fields are stored.
     */
    void setFields(List<N4InputFieldView> uiInputFieldList)
    {
        if (m_anchoredSlideOutEditor == null)
        {
            setAnchoredView(new N4SlideoutEditorView(getContext()));

            m_anchoredSlideOutEditor.getHeaderView().getLabelView().setText(new StructuredText(m_ownerAPI.getTitle()));
            m_navigationIndicatorView.showSlideOutNavigation();
            // Asks for a config pass; the editor now exists, so onUpdateConfig configures it as
            // well.
            requestUpdateConfig();

        }
        m_anchoredSlideOutEditor.setFields(uiInputFieldList);
    }

    /**
     * False while detached or before any editor exists, whatever the popup reports.
     */
    private boolean isSlideoutEditorVisible()
    {
        return (isAttachedToWindow() && m_anchoredSlideOutEditor != null && m_anchoredSlideOutEditor.isPopupVisible());
    }

    /**
     * Registers this row as the done handler so that closing the editor reaches subViewDone. Focus
     * moves to the editor's first focusable child unless that child already has it. The editor
     * must exist.
     */
    private void showOverlay()
    {
        m_anchoredSlideOutEditor.showOverlay();
        m_anchoredSlideOutEditor.setSubViewDoneHandler(this);
        View focussableView = m_anchoredSlideOutEditor.findFirstFocusableChild();
        if (focussableView != null && !focussableView.hasFocus()) {
            focussableView.requestFocus();
        }
    }

    /**
     * Keeps the popup in step with the state: it is shown in ACTIVE_EDITING if hidden, and
     * dismissed in any other state. Nothing happens while detached; onAttachedToWindow catches up
     * later.
     */
    private void handleSlideoutEditor()
    {
        if (isAttachedToWindow() && null != m_anchoredSlideOutEditor)
        {
            if (FocusActionable.ACTIVE_EDITING == getStateFocusActionable())
            {
                if (!m_anchoredSlideOutEditor.isPopupVisible())
                {
                    showOverlay();
                }
            }else {
                m_anchoredSlideOutEditor.dismissPopup();
            }
        }
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Covers a switch to ACTIVE_EDITING that happened while detached, when
        // handleSlideoutEditor skipped the overlay.
        if (null != m_anchoredSlideOutEditor && !m_anchoredSlideOutEditor.isPopupVisible() &&  FocusActionable.ACTIVE_EDITING == getStateFocusActionable())
        {
            showOverlay();
        }
    }

	@Override
	public void setStateFocusActionable(FocusActionable state)
	{
		// Ignores a repeat of the current state and any change while the popup is visible.
		// subViewDone therefore dismisses the popup before switching to ACTIVE_FOCUSSED, so this
		// check passes.
		if (m_stateFocusActionable != state && !isSlideoutEditorVisible())
		{
			FocusActionable oldState = m_stateFocusActionable;
			m_stateFocusActionable = state;

            // When the owner changes ownership, fields move both ways: opening takes them from
            // onEditorOpen, and closing returns them with the editor emptied. Otherwise closing
            // passes the fields while the editor keeps them, and opening adds nothing.
            if (m_ownerAPI.changeFieldOwnership()) {
                if (FocusActionable.ACTIVE_EDITING == oldState) {
                    m_ownerAPI.onEditorClose(getFields(true));
                } else if (FocusActionable.ACTIVE_EDITING == state) {

                    List<N4InputFieldView> uiInputFieldList;
                    if (m_anchoredSlideOutEditor == null) {
                        setAnchoredView(new N4SlideoutEditorView(getContext()));

                        String fieldTitle = m_ownerAPI.getTitle();
                        // A null owner title leaves the header with null text instead of wrapping
                        // it.
                        StructuredText title = (fieldTitle != null) ? new StructuredText(fieldTitle) : null;
                        m_anchoredSlideOutEditor.getHeaderView().getLabelView().setText(title);

                        // Configures a new editor from this row's current config before it is
                        // shown. Without a config yet, it is configured later by onUpdateConfig.
                        N4BoxType currentConfig = getBoxConfig();
                        if (currentConfig != null) {
                            N4SlideoutEditorType mySlideoutEditor = (N4SlideoutEditorType) currentConfig.findPath(N4EditorsType.class, new int[]{2}, null);
                            m_anchoredSlideOutEditor.updateConfig(mySlideoutEditor);
                        }
                    }

					uiInputFieldList = m_ownerAPI.onEditorOpen();
					m_anchoredSlideOutEditor.setFields(uiInputFieldList);
				}
			} else {
                if (FocusActionable.ACTIVE_EDITING == oldState) {
                    m_ownerAPI.onEditorClose(getFields(false));
                }
            }

            // Runs after the fields are set, so the overlay opens with its fields and showOverlay
            // can find one to focus.
            handleSlideoutEditor();
			requestUpdateStates();
		}
	}

	@Override
	public FocusActionable getStateFocusActionable()
	{
		return m_stateFocusActionable;
	}
	
	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect)
	{
		// Keyboard focus leaves m_tapped false, so isEditingAllowed reports true only for focus
		// that came from a touch.
		m_tapped = (gainFocus && m_inOnTouchEvent);

		// The helper is flagged as inside a focus change for exactly the duration of the base
		// handler, then handles the change itself afterwards.
		m_focusHelper.setInOnChangeFocus(true);

		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

		m_focusHelper.setInOnChangeFocus(false);

		m_focusHelper.handleFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	@Override
	protected void onFocusStateChanged(boolean selected, View v)
	{
		super.onFocusStateChanged(selected, v);

		m_focusHelper.handleFocusStateChanged(selected, v);
	}

	@Override
	protected void onFocusChangedInHierarchy(boolean selected, View v)
	{
		super.onFocusChangedInHierarchy(selected, v);

		m_focusHelper.handleFocusChangedInHierarchy(selected, v);
	}

	@Override
	public boolean setIgnoreFocusEvents(boolean ignore)
	{
		return m_focusHelper.setIgnoreFocusEvents(ignore);
	}

	@Override
	public boolean shouldShowInputMethod()
	{
		// The row never asks for the soft keyboard; editing happens in the slide-out editor.
		return false;
	}

	@Override
	public boolean isEditingAllowed()
	{
		return m_tapped;
	}

	@Override
	public void updateFocus(boolean focused, boolean mirrored)
	{
		m_focusHelper.updateFocus(focused, mirrored, true);
	}

	// MOVE THROUGH MULTIPLE FIELDS

	@Override
	public View focusChildView()
	{
		// Let's set focus on the first focusable child we find searching forward

		View button = focusSearch(FOCUS_FORWARD);
		// focusSearch only looks up the next view forward from this one; that view, or null, is
		// returned without requesting focus on it.
		return button;
	}

	// SLIDE-OUT EDITOR

    @Override
    public void subViewDone(N4SubViewDone subView, Boolean isCancelled)
    {
        // Reacts only to this row's own editor while its popup is visible; isCancelled does not
        // change the outcome. If focus has left the row, focus is requested back instead of the
        // state being set directly.
        if (subView == m_anchoredSlideOutEditor && m_anchoredSlideOutEditor.isPopupVisible())
        {
            m_anchoredSlideOutEditor.dismissPopup();

            if (!hasFocus())
            {
                requestFocus();

            } else
            {
                setStateFocusActionable(FocusActionable.ACTIVE_FOCUSSED);
            }
        }
    }


    @Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		m_inOnTouchEvent = true;

		// m_inOnTouchEvent wraps the base call so a focus change triggered by this touch sees it
		// set.
		boolean result = super.onTouchEvent(ev);

		m_inOnTouchEvent = false;

		return result;
	}

	@Override
	public boolean performClick()
	{
		// Only ACTIVE_FOCUSSED moves to editing, so a click on an unfocused row does nothing. The
		// click is always reported as handled.
		if (FocusActionable.ACTIVE_FOCUSSED == getStateFocusActionable())
		{
			setStateFocusActionable(FocusActionable.ACTIVE_EDITING);
		}

		return true;
	}

	/**
	 * Adds one size state and one clear-or-filled state, then sets visibility. Value views are
	 * checked in order: template, then soft-wrapped, then single-line, and only the first present
	 * one is changed. Example: with m_stateClear false and only m_singleLineView present, the
	 * call-to-action becomes GONE and the single-line view VISIBLE.
	 */
	@Override
	protected void onUpdateStates(N4BoxType currentConfig, N4States currentStates)
	{
		// Common Appearance

		switch (m_stateSize)
		{
			case DOUBLE_LINE:
			{
				currentStates.addState(2199023255552L);
			}
			break;

			case DYNAMIC:
				currentStates.addState(3298534883328L);
				break;

			case SINGLE_LINE:
			{
				currentStates.addState(1099511627776L);
			}
			break;
		}

		currentStates.addState((m_stateClear)
					                 ? 4398046511104L
					                 : 8796093022208L);

		m_callToActionView.setViewVisibility((m_stateClear)
						? View.VISIBLE
						: View.GONE);
        if (null != m_templateView)
        {
            m_templateView.setViewVisibility((m_stateClear)
                            ? View.GONE
                            : View.VISIBLE);
        } else if (null != m_softWrappedView)
        {
            m_softWrappedView.setViewVisibility((m_stateClear)
                            ? View.GONE
                            : View.VISIBLE);

        } else if (null != m_singleLineView)
        {
            m_singleLineView.setViewVisibility((m_stateClear)
                            ? View.GONE
                            : View.VISIBLE);
        }

        // The base pass runs after this view's own states are added.
        super.onUpdateStates(currentConfig, currentStates);
	}

	@Override
	protected void onUpdateConfig(N4BoxType newConfig)
	{
		// The cast requires the config to be an N4FieldLikeAnchorType, otherwise a
		// ClassCastException is thrown.
		N4FieldLikeAnchorType newFieldSetAnchorConfig = (N4FieldLikeAnchorType) newConfig;

        N4FieldLikeAnchorType.N4LabelAreaConfig labelConfig = newFieldSetAnchorConfig.get_LabelArea();

        m_labelView.updateConfig(labelConfig.get_Label());

        m_labelAreaView.updateConfig(labelConfig);

		N4FieldLikeAnchorType.N4ValueAreaConfig valueAreaConfig = newFieldSetAnchorConfig.get_ValueArea();

		// The call-to-action and the navigation indicator are updated only when their optional
		// keys are present; otherwise they keep their earlier config.
		if (valueAreaConfig.has(13))
		{
			m_callToActionView.updateConfig(valueAreaConfig.opt_CallToAction());
		}

		N4FieldLikeAnchorType.N4ValueAreaConfig.N4ValueConfig newValueConfig = valueAreaConfig.get_Value();
		// Forwards the value config to the one present value view under the key it was created
		// with (10, 12 or 11). The returned view replaces the field.
		if (null != m_templateView)
		{
            m_templateView = m_valueView._updateConfigN4View(m_templateView, newValueConfig, 10);
        } else if (null != m_softWrappedView)
		{
            m_softWrappedView = m_valueView._updateConfigN4View(m_softWrappedView, newValueConfig, 12);
        } else
		{
            m_singleLineView = m_valueView._updateConfigN4View(m_singleLineView, newValueConfig, 11);
		}

        m_valueView.updateConfig(newValueConfig);

		if (valueAreaConfig.has(15))
        {
            m_navigationIndicatorView.updateConfig(valueAreaConfig.opt_NavigationIndicator());
        }

        m_valueAreaView.updateConfig(valueAreaConfig);

        // An editor that does not exist yet is configured when it is created, in
        // setStateFocusActionable or through the config pass setFields requests.
        if (m_anchoredSlideOutEditor != null)
        {
            N4SlideoutEditorType mySlideoutEditor = (N4SlideoutEditorType) newFieldSetAnchorConfig.findPath(N4EditorsType.class, new int[]{2}, null);
            m_anchoredSlideOutEditor.updateConfig(mySlideoutEditor);
        }

		super.onUpdateConfig(newConfig);
	}
}
