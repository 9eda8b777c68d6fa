/*
 * Renders a text section with a header of action icons and a body holding the value,
 * call-to-action, context tooltip and a clear overlay, and keeps a small state machine in step
 * with them. The setters for focus, preset, access limitation, validity and cleared value store a
 * change and then call requestUpdateStates. onUpdateStates turns that state into style flags,
 * registers or drops an outside-click listener on the window while editing, and pushes the state
 * to the header and body views. Header icon clicks and clear-overlay clicks come back through
 * onActionClick, and setAPI must run once after construction to load the section description.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.sections.text.TextSection;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextSectionType;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4FocusActionableTraitHelper;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.content.N4FieldContextElementView;
import com.n4.framework.view.content.N4FieldContextToolTipOpenHandler;
import com.n4.framework.view.fields.N4ClearOverlayView;
import com.n4.framework.view.fields.N4ClearOverlayViewAPI;
import com.n4.framework.view.fields.input.editors.N4EditorChangeListener;
import com.n4.framework.view.root.container.N4WindowView;

public class N4TextSectionView extends N4TitledSectionView implements N4FocusActionableTraitAPI,
		N4FieldContextToolTipOpenHandler, N4EditorChangeListener, N4ClearOverlayViewAPI, N4OnActionClickListener,
		N4OnSectionHeaderStateChangeListener {

	public enum PresetState {
		NO_PRESET, DEFAULT_CONFIRMATION_SHOWN, VALUE_IS_DEFAULT
	}

	// state variables
	private FocusActionable m_stateFocusActionable = FocusActionable.NOT_ACTIVE;
	private PresetState m_statePreset = PresetState.NO_PRESET;
	private AccessLimitation m_stateAccessLimitation = AccessLimitation.NO;

	/**
	 * True when the field holds no value. It starts true and is changed by editor callbacks, clear
	 * actions and setStateValueClear.
	 */
	private boolean m_valueStateClear = true;
	private boolean m_stateInvalid = false;

	/**
	 * When set, the clear overlay is hidden and the touch handlers skip it.
	 */
	private boolean m_disableClearOverlay;

	/**
	 * m_editMode mirrors whether the last state update saw ACTIVE_EDITING. m_attachedOutsideClick
	 * records whether this view is registered as a global click listener, so registration and
	 * removal stay paired.
	 */
	private boolean m_editMode = false;
	private boolean m_attachedOutsideClick = false;

	private N4FocusActionableTraitHelper m_focusHelper = new N4FocusActionableTraitHelper(this);

	private N4TextSectionHeaderView m_headerView;
	private N4TextSectionBodyView m_bodyView;

	protected TextSection m_api;

	public N4TextSectionView(Context context) {
		super(context);
		m_headerView = new N4TextSectionHeaderView(getContext());
		m_headerView.setOnActionClickInternalListener(this);
		m_headerView.setSectionHeaderStateChangeListener(this);
		addSectionHeaderView(m_headerView);
		m_bodyView = new N4TextSectionBodyView(context, this);
		addView(m_bodyView);
		final N4TextSectionContentView contentView = m_bodyView.getContentView();
		contentView.getValueView().setOnEditorChangeListener(this);
		contentView.getClearOverlayView().setClearOverlayAPI(this);
		// Uses the initial NO limitation, so the section starts focusable;
		// setStateAccessLimitation recomputes this later.
		m_focusHelper.handleFocusable(AccessLimitation.READ_ONLY == m_stateAccessLimitation ? false : true);
	}

	/* package */void setAPI(TextSection api) {
		// A second call throws, so one instance is bound to one TextSection only.
		if (m_api != null) {
			throw new IllegalArgumentException("API still defined for this element; can't set twice");
		}
		m_api = api;
		super.setAPI(api);
		m_headerView.showEditAction(m_api.canEditInPlace);
		if (m_api.callToAction != null) {
			m_bodyView.getContentView().getValueView().getCallToActionView().setCallToAction(m_api.callToAction);
		}
		if (m_api.callToActionIcon != null) {
			m_bodyView.getContentView().getValueView().getCallToActionView()
					.setCallToActionIcon(m_api.callToActionIcon);
		}
		if (m_api.additionalInfo != null) {
			setAdditionalInfo(m_api.additionalInfo);
		}
		if (m_api.contextualPrompt != null) {
			setContextualPrompt(m_api.contextualPrompt);
		}
		// Goes through the setter so focusability and state flags are updated. A NO limitation
		// matches the default and changes nothing.
		setStateAccessLimitation(m_api.accessLimitation);
	}

	private void onHandleEditModeChanges(boolean editMode) {
		// Acts only on a transition, so the global click listener is added once and removed once
		// per editing session.
		if (m_editMode != editMode) {
			m_editMode = editMode;
			attachOrDetachOutsideClick(editMode);
		}
	}

	private void attachOrDetachOutsideClick(boolean editMode) {
		N4WindowView rootView = getWindowView();
		// When no window view is found nothing happens, and m_attachedOutsideClick keeps its old
		// value.
		if (rootView != null) {
			if (editMode) {
				if (m_attachedOutsideClick == false) {
					m_attachedOutsideClick = true;
					rootView.addGlobalClickListenerView(this);
				}
			} else {
				if (m_attachedOutsideClick) {
					m_attachedOutsideClick = false;
					rootView.removeGlobalClickListenerView(this);
				}
			}
		}
	}

	@Override
	public boolean onGlobalClick(boolean actionDown, int x, int y) {
		// Returns true only for a press that lands outside this view and its anchored popups. A
		// release, or a press inside, returns false.
		if (actionDown && isWindowPositionInViewOrInAnchoredPopups(x, y) == false) {
			return true;
		}
		return false;
	}

	public N4TextSectionHeaderView getTextSectionHeaderView() {
		return m_headerView;
	}

	public N4TextSectionContentView getContentView() {
		return m_bodyView.getContentView();
	}

	public void setStatePreset(PresetState pstate) {
		if (m_statePreset != pstate) {
			m_statePreset = pstate;
			requestUpdateStates();
		}
	}

	public PresetState getPresetState() {
		return m_statePreset;
	}

	public void setStateAccessLimitation(AccessLimitation stateAccessLimitation) {
		if (m_stateAccessLimitation != stateAccessLimitation) {
			// Any limitation other than NO cancels editing, and READ_ONLY also cancels plain
			// focus, while LOCKED keeps ACTIVE_FOCUSSED. This runs before the field is updated, so
			// setStateFocusActionable still sees the old limitation and accepts NOT_ACTIVE.
			if (AccessLimitation.NO != stateAccessLimitation) {
				FocusActionable focusActionable = getStateFocusActionable();
				if (FocusActionable.ACTIVE_EDITING == focusActionable
						|| (FocusActionable.ACTIVE_FOCUSSED == focusActionable
								&& AccessLimitation.READ_ONLY == stateAccessLimitation)) {
					setStateFocusActionable(FocusActionable.NOT_ACTIVE);
				}
			}
			m_stateAccessLimitation = stateAccessLimitation;

			// Only READ_ONLY makes the section unfocusable; LOCKED stays focusable.
			m_focusHelper.handleFocusable(AccessLimitation.READ_ONLY == m_stateAccessLimitation ? false : true);
			requestUpdateStates();
		}
	}

	public AccessLimitation getStateAccessLimitation() {
		return m_stateAccessLimitation;
	}

	public void setStateInvalid(boolean invalid) {
		if (m_stateInvalid != invalid) {
			m_stateInvalid = invalid;
			requestUpdateStates();
		}
	}

	public boolean getStateInvalid() {
		return m_stateInvalid;
	}

	public void setStateValueClear(boolean keepClear) {
		if (m_valueStateClear != keepClear) {
			m_valueStateClear = keepClear;
			requestUpdateStates();
		}
	}

	public boolean getStateValueClear() {
		return m_valueStateClear;
	}

	public void setAdditionalInfo(StructuredText additionalInfo) {
		// Unlike the flag setters, this always requests a state update, even when the same text is
		// set again.
		m_bodyView.getContextHelper().setAdditionalInfo(additionalInfo);
		requestUpdateStates();
	}

	public StructuredText getAdditionalInfo() {
		return m_bodyView.getContextHelper().getAdditionalInfo();
	}

	public void setContextualPrompt(StructuredText contextualPrompt) {
		m_bodyView.getContextHelper().setContextualPrompt(contextualPrompt);
		requestUpdateStates();
	}

	public StructuredText getContextualPrompt() {
		return m_bodyView.getContextHelper().getContextualPrompt();
	}

	public void setDisableClearOverlay(boolean disableClearOverlay) {
		if (m_disableClearOverlay != disableClearOverlay) {
			m_disableClearOverlay = disableClearOverlay;
			// Disabling hides the overlay at once. Re-enabling does not show it again;
			// showClearOverlayView does that when it is allowed.
			if (m_disableClearOverlay) {
				m_bodyView.getContentView().getClearOverlayView().setViewVisibility(View.GONE);
			}
		}
	}

	public boolean isDisableClearOverlay() {
		return m_disableClearOverlay;
	}

	@Override
	protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// The helper is flagged only for the duration of the superclass call, and it handles the
		// change afterwards, outside that flag.
		m_focusHelper.setInOnChangeFocus(true);
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		m_focusHelper.setInOnChangeFocus(false);
		m_focusHelper.handleFocusChanged(gainFocus, direction, previouslyFocusedRect);
	}

	@Override
	protected void onFocusStateChanged(boolean gainFocus, View focusedView) {
		super.onFocusStateChanged(gainFocus, focusedView);
		m_focusHelper.handleFocusStateChanged(gainFocus, focusedView);
	}

	@Override
	protected void onFocusChangedInHierarchy(boolean gainFocus, View focusedView) {
		super.onFocusChangedInHierarchy(gainFocus, focusedView);
		m_focusHelper.handleFocusChangedInHierarchy(gainFocus, focusedView);
	}

	@Override
	public boolean setIgnoreFocusEvents(boolean ignoreFocusEvents) {
		return m_focusHelper.setIgnoreFocusEvents(ignoreFocusEvents);
	}

	@Override
	public View focusChildView() {
		// Returns the next view found forward from this section, which may be null when there is
		// none.
		View focusedView = focusSearch(FOCUS_FORWARD);
		return focusedView;
	}

	@Override
	public boolean performClick() {
		// With in-place editing, a click starts editing only when access is unrestricted. Without
		// it, a click while editing ends editing by dropping focus. The superclass click handling
		// runs in every case.
		if (m_api != null && m_api.canEditInPlace) {
			if (AccessLimitation.NO == m_stateAccessLimitation) {
				setStateFocusActionable(FocusActionable.ACTIVE_EDITING);
			}
		} else if (AccessLimitation.NO == m_stateAccessLimitation
				&& FocusActionable.ACTIVE_EDITING == m_stateFocusActionable) {
			// no inline edit: leave editing mode
			updateFocus(false, true);
		}
		return super.performClick();
	}

	@Override
	protected void onUpdateStates(N4BoxType optConfig, N4States states) {

		// Each access limitation and preset value maps to one state flag; NO and NO_PRESET add
		// none.
		switch (m_stateAccessLimitation) {
		case NO:
			// do nothing
			break;
		case READ_ONLY:
			states.addState(17592186044416L);
			break;
		case LOCKED:
			states.addState(35184372088832L);
			break;
		}

		// handle preset
		switch (m_statePreset) {
		case VALUE_IS_DEFAULT:
			states.addState(8796093022208L);
			break;
		case DEFAULT_CONFIRMATION_SHOWN:
			states.addState(4398046511104L);
			break;
		case NO_PRESET:
			// nothing to do here
			break;
		}

		// handle value
		states.addState(m_valueStateClear ? 1099511627776L : 2199023255552L);
		// One of the two value flags is always added, chosen by whether the value is clear; the
		// invalid flag is added on top of it.
		if (m_stateInvalid) {
			states.addState(70368744177664L);
		}

		// Focus events are ignored while the outside-click listener and the child views are
		// updated. The previous setting is restored rather than forced to false, so a caller that
		// had already set it keeps it.
		boolean savedIgnoreFocusChanges = setIgnoreFocusEvents(true);
		onHandleEditModeChanges(FocusActionable.ACTIVE_EDITING == m_stateFocusActionable);

		// update partial components
		m_headerView.statesChanged(m_stateFocusActionable);
		m_bodyView.stateChanged(m_stateFocusActionable, m_stateAccessLimitation, m_statePreset, m_valueStateClear);

		setIgnoreFocusEvents(savedIgnoreFocusChanges);
		// The superclass runs last so it sees every flag added above.
		super.onUpdateStates(optConfig, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType optConfig) {
		// The cast expects the text-section config, and the header and body each receive only
		// their own sub-config.
		N4TextSectionType config = (N4TextSectionType) optConfig;
		m_headerView.updateConfig(config.get_Header());
		m_bodyView.updateConfig(config.get_Body());
		super.onUpdateConfig(optConfig);
	}

	@Override
	public void setStateFocusActionable(FocusActionable focusAction) {
		if (m_stateFocusActionable != focusAction) {
			AccessLimitation accessLimitation = getStateAccessLimitation();
			// Operator precedence makes this A || (B && C). With no limitation any change passes;
			// otherwise ACTIVE_EDITING is refused, and ACTIVE_FOCUSSED is refused only under
			// READ_ONLY. For example, LOCKED with a request for ACTIVE_FOCUSSED passes, while
			// READ_ONLY with the same request is silently ignored.
			if (AccessLimitation.NO == accessLimitation || (FocusActionable.ACTIVE_EDITING != focusAction)
					&& (FocusActionable.ACTIVE_FOCUSSED != focusAction || AccessLimitation.READ_ONLY != accessLimitation)) {
				m_stateFocusActionable = focusAction;
				requestUpdateStates();
			}
		}
	}

	@Override
	public FocusActionable getStateFocusActionable() {
		return m_stateFocusActionable;
	}

	@Override
	public boolean isEditingAllowed() {
		// Without an API, editing depends only on the access limitation.
		if (m_api != null && m_api.canEditInPlace == false) {
			return false;
		}

		return AccessLimitation.NO == m_stateAccessLimitation;
	}

	@Override
	public boolean shouldShowInputMethod() {
		return FocusActionable.ACTIVE_EDITING == m_stateFocusActionable ? true : false;
	}

	@Override
	public void updateFocus(boolean focussed, boolean requestFocus) {
		m_focusHelper.updateFocus(focussed, requestFocus);
	}

	@Override
	public void onActionClick(View view) {

		// Targets are matched by identity against the current child views, and the first match
		// handles the click.
		if (view == m_bodyView.getContentView().getClearOverlayView()) {
			setStateValueClear(true);
			return;
		}

		if (view == m_headerView.getCancelActionView()) {
			// The subclass hook runs while the state is still ACTIVE_EDITING, before focus moves.
			onCancel();

			// Cancel and confirm both end editing by refocusing this section as ACTIVE_FOCUSSED
			// with focus events ignored, so requestFocus does not alter the state on its own. The
			// earlier ignore setting is restored afterwards.
			boolean prev = setIgnoreFocusEvents(true);
			requestFocus();
			setStateFocusActionable(FocusActionable.ACTIVE_FOCUSSED);
			setIgnoreFocusEvents(prev);
			return;
		}

		if (view == m_headerView.getConfirmActionView()) {
			onDone();

			boolean prev = setIgnoreFocusEvents(true);
			requestFocus();
			setStateFocusActionable(FocusActionable.ACTIVE_FOCUSSED);
			setIgnoreFocusEvents(prev);
			return;
		}

		if (view == m_headerView.getEditActionView()) {
			setStateFocusActionable(FocusActionable.ACTIVE_EDITING);
			return;
		}

		if (view == m_headerView.getEditInFullWindowActionView()) {
			// full window editing triggers no action
			return;
		}
	}

	protected void onCancel() {
		// hook for sub classes to reset value if needed...
	}

	protected void onDone() {
		// hook for sub classes to populate value if needed...
	}

	@Override
	public StructuredText getToolTipText() {
		// An inactive section shows the additional info, while a focused or editing one shows the
		// contextual prompt.
		return FocusActionable.NOT_ACTIVE == m_stateFocusActionable ? getAdditionalInfo() : getContextualPrompt();
	}

	@Override
	public N4FieldContextElementView.IconType getToolTipIconType() {
		return m_stateInvalid ? N4FieldContextElementView.IconType.CONFLICT : N4FieldContextElementView.IconType.INFO;
	}

	// methods of N4EditorChangeListener

	@Override
	public void onEditorChangeListener(View api, boolean clearViewState) {
		// The editor reports whether it is now empty, and that drives the clear or filled state
		// flag.
		setStateValueClear(clearViewState);
	}

	// methods of N4ClearOverlayViewAPI

	private boolean isClearOverlayAllowed() {
		// The overlay is offered only when it is not disabled, the field has a value and access is
		// unrestricted. For example, a filled but LOCKED field gets no overlay.
		return m_disableClearOverlay || m_valueStateClear || AccessLimitation.NO != m_stateAccessLimitation ? false
				: true;
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		N4ClearOverlayView clearOverlayView = m_bodyView.getContentView().getClearOverlayView();
		// The overlay sees the request first, then it goes on through the normal parent chain.
		if (clearOverlayView != null) {
			clearOverlayView.handleRequestDisallowInterceptTouchEvent(disallowIntercept);
		}
		super.requestDisallowInterceptTouchEvent(disallowIntercept);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		N4ClearOverlayView clearOverlayView = m_bodyView.getContentView().getClearOverlayView();
		// The overlay may take over the gesture only while it is allowed; otherwise normal
		// interception applies.
		if (clearOverlayView != null && isClearOverlayAllowed() && clearOverlayView.handleInterceptTouchEvent(event)) {
			return true;
		}
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		N4ClearOverlayView clearOverlayView = m_bodyView.getContentView().getClearOverlayView();
		if (clearOverlayView != null && isClearOverlayAllowed()) {
			// The overlay returns a tri-state result. Null runs the default handling but reports
			// the event as consumed, true means the overlay consumed it alone, and false falls
			// through to the default result.
			Boolean retState = clearOverlayView.handleTouchEvent(event);
			if (retState == null) {
				super.onTouchEvent(event);
				return true;
			} else if (retState) {
				return true;
			}
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void measureClearOverlay(N4ClearOverlayView overlayView, int[] measuredSize) {
		N4TextSectionContentView contentView = m_bodyView.getContentView();
		// Sizes the overlay to exactly the content view's current width and height, so it covers
		// that area; before layout both are zero.
		measureChildOld(getViewOptions(), overlayView, contentView.getWidth(), contentView.getHeight(), 0,
				MeasureSpec.EXACTLY, 0, MeasureSpec.EXACTLY, measuredSize);
	}

	@Override
	public void clearField() {
		setStateValueClear(true);
	}

	public void showClearOverlayView() {
		// Nothing happens when the overlay is not allowed, so an overlay that is already visible
		// is not hidden here.
		if (isClearOverlayAllowed()) {
			m_bodyView.getContentView().getClearOverlayView().setViewVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onHeaderStateChanged(boolean isHeader) {
		// The body receives the inverse of the flag from the header callback.
		m_bodyView.setStateIsHeader(!isHeader);
	}

}
