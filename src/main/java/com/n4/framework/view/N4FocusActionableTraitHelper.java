/*
 * Tracks focus for a view that implements N4FocusActionableTraitAPI, which must also be an
 * N4ViewGroup. Platform focus callbacks come in through handleFocusChanged,
 * handleFocusStateChanged and handleFocusChangedInHierarchy, which all funnel into
 * handleFocusGain. handleFocusGain moves the API's state between NOT_ACTIVE, ACTIVE_FOCUSSED and
 * ACTIVE_EDITING, passes focus on to the API's focus child, and hides or shows input methods
 * through the screen view. The static helpers set focusability flags and move focus to the next
 * field of a form.
 */
package com.n4.framework.view;

import android.graphics.Rect;
import android.view.View;

import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.text.edit.N4BaseTextEditView;

public final class N4FocusActionableTraitHelper {
	/**
	 * The view whose focus is managed; the constructor checks that it is an N4ViewGroup, and every
	 * instance method relies on that check when it casts this field.
	 */
	private N4FocusActionableTraitAPI m_api;
	/**
	 * Callers set this through setInOnChangeFocus; while it is true, handleFocusGain ignores gains
	 * that do not come from onFocusChanged.
	 */
	private boolean m_inOnChangeFocus = false;
	/**
	 * While true, handleFocusGain returns at once, so the focus-actionable state does not change.
	 */
	private boolean m_ignoreFocusEvents;
	
	public N4FocusActionableTraitHelper(N4FocusActionableTraitAPI api) {
		m_api = api;
		if (!(m_api instanceof N4ViewGroup))
			throw new IllegalArgumentException
				("Not allowed to use the helper by an API implementing class extending N4ViewGroup");
	}
	
	/**
	 * @param bIgnore Whether to ignore focus events on this view
	 * @return the old setting
	 */
	public boolean setIgnoreFocusEvents(boolean bIgnore) {
		boolean old = m_ignoreFocusEvents;
		m_ignoreFocusEvents = bIgnore;
		return old;
	}

	/**
	 * @return whether to ignore focus events
	 */
	public boolean isIgnoreFocusEvents() {
		return m_ignoreFocusEvents;
	}

	/**
	 * Applies the flags to the helper's own view group, with alsoClickable defaulting to true.
	 */
	public void handleFocusable(boolean focusable) {
		handleFocusable((N4ViewGroup)m_api, focusable, true);
	}

	public void handleFocusable(boolean focusable, boolean alsoClickable) {
		handleFocusable((N4ViewGroup)m_api, focusable, alsoClickable);
	}

	public static void handleFocusable(View view, boolean focusable) {
		handleFocusable(view, focusable, true);
	}

	/**
	 * focusable is always applied; with alsoClickable true, clickable and focusable-in-touch-mode
	 * follow the same value, so false turns all three off.
	 */
	public static void handleFocusable(View view, boolean focusable, boolean alsoClickable) {
		view.setFocusable(focusable);

		if (alsoClickable) {
			view.setClickable(focusable);
			view.setFocusableInTouchMode(focusable);				
		}
	}

	public void setInOnChangeFocus(boolean in) {
		m_inOnChangeFocus = in;
	}

	public boolean isInOnChangeFocus() {
		return m_inOnChangeFocus;
	}

	public void updateFocus(boolean hasFocusAfter, boolean focusOnlyIfEditable) {
		final N4FocusActionableTraitAPI api = m_api;
		final N4ViewGroup aViewGroup = (N4ViewGroup)api;
		// The input-method view is hidden through a context request only when the view wants an
		// input method and its options enable input-method handling; the three-argument form then
		// runs with showKeyboard true.
		if (api.shouldShowInputMethod() && aViewGroup.getViewOptions().isInputMethodHandlingEnabled())
			N4ViewHelper.requestViewContextInfo(aViewGroup, 
					new N4RequestIntValueViewContextInfo(N4RequestViewContextInfo.ContextInfoType.HIDE_INPUT_METHOD_VIEW, 0));
		updateFocus(hasFocusAfter, focusOnlyIfEditable, true);
	}

	public void updateFocus(boolean hasFocusAfter, boolean focusOnlyIfEditable, final boolean showKeyboard) {
		// Nothing happens unless focusOnlyIfEditable is true, and then only while the view group
		// holds focus.
		if (!focusOnlyIfEditable)
			return;
		N4ViewGroup aViewGroup = (N4ViewGroup)m_api;
		if (aViewGroup.hasFocus()) {
			// Stays true unless an editor focus child takes over keyboard handling below; while it
			// is still true, the system input method is hidden rather than shown.
			boolean showOnScreenKeyboard = true;
			
			if (m_api.shouldShowInputMethod()) {
				View editor = m_api.focusChildView();
				if (editor != null) {
					// The focus child is used only if it lies inside this view group.
					if (N4ViewHelper.isChildFrom(aViewGroup, editor)) {
						if (!editor.hasFocus())
							editor.requestFocus();
						if (showKeyboard) {
							showOnScreenKeyboard = false;
							if (editor instanceof N4BaseTextEditView) {
								N4ScreenView screenView = aViewGroup.getScreenView();
								if (screenView != null) {
									// The framework's own input method is hidden before the system
									// one is shown on the editor.
									screenView.hideInputMethod(null);
									screenView.showSystemInputMethod(editor);
								}
								
							} else
								System.out.println("Editor is not an N4BaseTextEditView ?!? - "+editor.getClass().getName()+" in "+aViewGroup.getClass().getName());
						}
					}
				}
			}

			if (showOnScreenKeyboard) {
				if (aViewGroup.hasFocus()) {
					N4ScreenView screenView = aViewGroup.getScreenView();
					if (screenView != null) {
						// The window re-checks its full-screen state only when
						// hideSystemInputMethod returns true.
						if (screenView.hideSystemInputMethod(null)) {
							N4WindowView windowView = aViewGroup.getWindowView();
							if (windowView != null)
								windowView.checkFullScreenState();
						}
					}
				}
			}
		}
	}

	/**
	 * Passes both gains and losses with viaOnFocusChanged set to true; handleFocusGain drops
	 * losses that arrive this way.
	 */
	public void handleFocusChanged(boolean hasFocus, int direction, Rect previouslyFocusedRect) {
		handleFocusGain(hasFocus, true);
	}

	/**
	 * Only losses are passed on, and this path is the one that resets the state to NOT_ACTIVE.
	 */
	public void handleFocusStateChanged(boolean hasFocus, View newFocus) {
		if (!hasFocus)
			handleFocusGain(hasFocus, false);
	}

	/**
	 * Only gains are passed on, and they are treated as not coming from onFocusChanged, so they
	 * are ignored while m_inOnChangeFocus is set or the state is already active.
	 */
	public void handleFocusChangedInHierarchy(boolean gainsFocus, View newFocus) {
		if (gainsFocus)
			handleFocusGain(gainsFocus, false);
	}

	public void handleFocusGain(boolean gainFocus, boolean viaOnFocusChanged) {
		if (m_ignoreFocusEvents)
			return;
		
		N4ViewGroup aViewGroup = (N4ViewGroup)m_api;
		if (!aViewGroup.getViewOptions().isUserEventHandlingEnabled())
			return;
		
		if (gainFocus) {
			// Gains from the other paths act only on a NOT_ACTIVE view outside onChangeFocus;
			// gains from onFocusChanged always go ahead.
			if (!viaOnFocusChanged && 
					(m_inOnChangeFocus || N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE !=
					m_api.getStateFocusActionable()))
				return;
			
			if (m_api.isEditingAllowed()) {
				// Read before the state is overwritten, so the API's updateFocus learns whether
				// editing was already active.
				boolean wasEditing = N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == m_api.getStateFocusActionable();
				m_api.setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING);
				m_api.updateFocus(wasEditing, true);
			} else {
				m_api.setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.ACTIVE_FOCUSSED);
				// Only the onFocusChanged path moves focus on to the focus child, and it hides
				// both input methods when the view does not want one.
				if (viaOnFocusChanged) {
					View aFocusChild = m_api.focusChildView();
					if (aFocusChild != null) {
						if (N4ViewHelper.isChildFrom(aViewGroup, aFocusChild)) {
							if (!aFocusChild.hasFocus())
								aFocusChild.requestFocus();
						}
					}
					
					if (!m_api.shouldShowInputMethod()) {
						N4ScreenView screenView = aViewGroup.getScreenView();
						if (screenView != null) {
							if (screenView.hideSystemInputMethod(null)) {
								N4WindowView windowView = aViewGroup.getWindowView();
								if (windowView != null)
									windowView.checkFullScreenState();
							}																	
							screenView.hideInputMethod(null);																	
						}
					}
				}
			}
		} else {
			// Losses from onFocusChanged are ignored; the state is reset only through
			// handleFocusStateChanged.
			if (viaOnFocusChanged)
				return;
			
			m_api.setStateFocusActionable(N4FocusActionableTraitAPI.FocusActionable.NOT_ACTIVE);
		}
	}

	/**
	 * Focus search for the next field
	 * 
	 * @param next The {@code N4ViewGroup} (e.g. form) for which the next focusable view has to be found.
	 */
	public static void focusNextField(N4ViewGroup next) {
		View nextFocusView = null;
		// findFocus gives the focused view within the group or null; the forward search starts
		// from that view.
		View aFocusView = next.findFocus();
		if (aFocusView != null)
			nextFocusView = aFocusView.focusSearch(View.FOCUS_FORWARD);
		
		if (nextFocusView == null) {
			// When nothing is focused or no forward target exists, the group's context is asked
			// for its first focusable view; the answer is read only if the request returns true.
			N4RequestFirstFocusableViewContextInfo requestInfo = new N4RequestFirstFocusableViewContextInfo();
			if (N4ViewHelper.requestViewContextInfo(next, requestInfo))
				nextFocusView = requestInfo.getFirstFocusableView();
		}
		
		// If no target is found at all, focus is cleared from the group.
		if (nextFocusView == null) {
			next.clearFocus();
		} else
			nextFocusView.requestFocus();		
	}
}
