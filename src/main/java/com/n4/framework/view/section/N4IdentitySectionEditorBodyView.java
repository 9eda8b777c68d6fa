/*
 * Lays out the body of an identity section editor: a required input field set between an active
 * background and an active border, plus an optional field set that can be inserted or removed on
 * demand. Config updates fan out to each child view. Focus search is steered so that moving down
 * walks through the visible input fields of the main set and then into the optional set.
 * Open/close notifications from children switch the background and border between active and
 * inactive.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4IdentitySectionEditorType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4RequestIntValueViewContextInfo;
import com.n4.framework.view.N4RequestViewContextInfo;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fieldset.N4FieldSetContentView;
import com.n4.framework.view.fieldset.N4InputFieldSetView;
import com.n4.framework.view.fieldset.N4OptionalInputFieldSetView;
import com.n4.framework.view.root.N4ActiveBackgroundView;
import com.n4.framework.view.root.N4ActiveBorderView;

public class N4IdentitySectionEditorBodyView extends N4FlowLayout {

	private N4InputFieldSetView m_ifsView;
	private N4OptionalInputFieldSetView m_optionalIfsView;
	private N4ActiveBackgroundView m_backgroundView;
	private N4ActiveBorderView m_borderView;
	private boolean m_stateActive = true;
	
	public N4IdentitySectionEditorBodyView(Context context) {
		super(context);
		// Children are added in this order (background, field set, border), so the optional set
		// inserted later lands right after the field set and before the border.
		m_backgroundView = new N4ActiveBackgroundView(context);
		m_backgroundView.setLayerIdentifier(15);
		addView(m_backgroundView);
		m_ifsView = new N4InputFieldSetView(context);
		addView(m_ifsView);
		m_borderView = new N4ActiveBorderView(context);
		m_borderView.setLayerIdentifier(16);
		addView(m_borderView);
	}
	
	public N4InputFieldSetView getInputFieldSetView() {
		return m_ifsView;
	}

	public N4OptionalInputFieldSetView showOptionalInputFieldSetView(boolean append) {
		if (append) {
			if (m_optionalIfsView == null) {
				// The optional set is created only once and placed directly after the main field
				// set; the identifier 14 here matches the one passed to _updateConfigN4View below.
				m_optionalIfsView = _addN4View(m_optionalIfsView, N4OptionalInputFieldSetView.class, 14, indexOfChild(m_ifsView) + 1);
				if (m_optionalIfsView != null) {
					// With this flag set, the optional set reports editor open/close changes,
					// which arrive at requestViewContextInfo below.
					m_optionalIfsView.setTriggerEditorOpenCloseChange(true);
				}
			}
		}
		else {
			// Passing false removes the optional set, and the field takes whatever _removeN4View
			// returns.
			m_optionalIfsView = _removeN4View(m_optionalIfsView);
		}
		return m_optionalIfsView;
	}

	public N4OptionalInputFieldSetView getOptionalInputFieldSetView() {
		return m_optionalIfsView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		N4IdentitySectionEditorType.N4BodyConfig config = (N4IdentitySectionEditorType.N4BodyConfig)boxType; 
		m_ifsView.updateConfig(config.get_InputFieldSet());
		// Done after the main field set so the optional set, if present, is configured from the
		// same body config.
		m_optionalIfsView = _updateConfigN4View(m_optionalIfsView, config, 14);		
		m_backgroundView.updateConfig(config.get_activeBackground_Background());
		m_borderView.updateConfig(config.get_activeBorder_Border());
		super.onUpdateConfig(boxType);
	}
	
	@Override
	public View focusSearch(View focused, int direction) {
		// Only downward focus moves are customised; every other direction goes straight to the
		// default search.
		if (FOCUS_DOWN == direction) {
			if (focused instanceof N4InputFieldView) {
				N4FieldSetContentView contentView = m_ifsView.getContentView();
				int indexOfFocused = contentView.indexOfChild(focused);
				if (-1 != indexOfFocused) {
					// Scans siblings after the focused field for the next input field whose
					// checkVisibility returns 0; fields that do not return 0 are skipped.
					for (int i = indexOfFocused + 1, cnt = contentView.getChildCount(); i < cnt; i++) {
						View child = contentView.getChildAt(i);
				        if (child instanceof N4InputFieldView) {
				        	if (0 == ((N4InputFieldView)child).checkVisibility()) {
				        		return child;
				        	}
				        }
					}
					// When no later field qualifies, focus passes to the optional set if it
					// exists, which is also what the method returns.
					N4OptionalInputFieldSetView ofsv = m_optionalIfsView;
					if (null != ofsv) {
						ofsv.requestFocus();
						return ofsv;
					}
				}
			}
			// find first visible input field
			{
				// Reached when the focused view is not an input field of the main set, or when it
				// was the last visible one and there is no optional set. Example: fields A, B and
				// C with C not visible and focus on B; the scan above skips C, finds no optional
				// set, and this loop returns A.
				N4FieldSetContentView contentView = m_ifsView.getContentView();
				for (int i = 0, cnt = contentView.getChildCount(); i < cnt; i++) {
					View child = contentView.getChildAt(i);
			        if (child instanceof N4InputFieldView) {
			        	if (0 == ((N4InputFieldView)child).checkVisibility()) {
			        		return child;
			        	}
			        }
				}
			}
		}
		// Used when the main set has no visible input field, or for non-downward moves.
		return super.focusSearch(focused, direction);
	}
	
	@Override
	public boolean requestViewContextInfo(
			N4RequestViewContextInfo contextInfo) {
		if (N4RequestViewContextInfo.ContextInfoType.NOTIFY_EDITOR_OPEN_CLOSE_CHANGE == contextInfo.getContextInfoType()) {
			N4RequestIntValueViewContextInfo intValueContextInfo = (N4RequestIntValueViewContextInfo)contextInfo;
			// A value of 0 means active. Background and border are only updated, and states
			// refreshed, when the state actually changes.
			boolean stateActive = (0 == intValueContextInfo.getValue());
			if (m_stateActive != stateActive) {
				m_stateActive = stateActive;
				m_backgroundView.setActive(m_stateActive);
				m_borderView.setActive(m_stateActive);
				requestUpdateStates();
			}
			// The notification is consumed here and not passed to the superclass.
			return true;
		}
		return super.requestViewContextInfo(contextInfo);
	}
	

}
