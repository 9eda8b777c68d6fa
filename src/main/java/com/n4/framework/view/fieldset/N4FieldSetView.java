/*
 * Base view for a field set, laying out optional header, intro, footer and description views
 * around a content view that each subclass supplies through getFieldSetContentView. setAPI binds
 * the view once to a FieldSet and shows or hides each optional view according to the API's title,
 * intro, footer and description values. The header, intro and content "is header" states are
 * recomputed whenever an own child is added or removed, the header or intro is shown or hidden, or
 * the section flags change. Child order is kept as header, intro, content, footer, description.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;
import android.view.View;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FieldSetType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.section.N4FieldSetAndSectionFooterView;
import com.n4.framework.view.section.N4FieldSetAndSelectionHeaderView;

public abstract class N4FieldSetView extends N4FlowLayout {
	protected FieldSet m_api;

	private N4FieldSetAndSelectionHeaderView m_headerView;
	private N4FieldSetIntroView m_introView;
	private N4FieldSetAndSectionFooterView m_footerView;
	private N4FieldSetDescriptionView m_descriptionView;
	private boolean m_firstInSectionWithHeaderOrDescription = false;
	private boolean m_isSubHeader = false;

	
	public N4FieldSetView(Context context) {
		super(context);
	}

	public void setAPI(FieldSet api) {
		// A second call throws before any state is touched, so a view is bound to exactly one API.
		if (m_api != null)
			throw new IllegalArgumentException("API still defined for this element; can't set twice");

		m_api = api;
		m_api.impl_attachView(this);
		
		if (m_api.title != null) {
			showHeaderView(true).getTextView().setText(m_api.title);
		} else {
			showHeaderView(false);
		}
		setIntroText(m_api.intro);
		if (m_api.footer != null) {
			showFooterView(true).setFooterAPI(m_api.footer);
		} else {
			showFooterView(false);
		}
		setDescriptionText(m_api.description);
	}
	
	public void setIntroText(StructuredText introText) {
		if (introText != null) {
			showIntroView(true).setText(introText);
		} else {
			showIntroView(false);
		}
	}
	
	public void setDescriptionText(StructuredText descriptionText) {
		if (descriptionText != null) {
			showDescriptionViewContent(true).setText(descriptionText);
		} else {
			showDescriptionViewContent(false);
		}
	}


	public N4FieldSetAndSelectionHeaderView showHeaderView(boolean show) {
		// The current field is handed to the add/remove helper and replaced by its result.
		// handleHeaderState then applies the sub-header flag to a newly added header.
		m_headerView = show 
			? _addN4View(m_headerView, N4FieldSetAndSelectionHeaderView.class, 14, 0)
			: _removeN4View(m_headerView);
		handleHeaderState();
		return m_headerView;
	}
	
	public N4FieldSetAndSelectionHeaderView getHeaderView() {
		return m_headerView;
	}

	
	public N4FieldSetIntroView showIntroView(boolean show) {
		m_introView = show 
			? _addN4View(
					m_introView, N4FieldSetIntroView.class, 15, m_headerView != null ? indexOfChild(m_headerView) + 1 : 0)
			: _removeN4View(m_introView);
		handleHeaderState();
		return m_introView;
	}
	
	public N4FieldSetIntroView getIntroView() {
		return m_introView;
	}
	
	public N4FieldSetAndSectionFooterView showFooterView(boolean show) {
		m_footerView = show 
				? _addN4View(
						m_footerView, N4FieldSetAndSectionFooterView.class, 16, 
						m_descriptionView != null ? indexOfChild(m_descriptionView) : -1)
					: _removeN4View(m_footerView);
		return m_footerView;
	}
	
	public N4FieldSetAndSectionFooterView getFooterView() {
		return m_footerView;
	}
	
	public N4FieldSetDescriptionView showDescriptionViewContent(boolean show) {
		m_descriptionView = show
			? _addN4View(m_descriptionView, N4FieldSetDescriptionView.class, 17, -1)
			: _removeN4View(m_descriptionView);
		return m_descriptionView;		
	}

	public N4FieldSetDescriptionView getDescriptionView() {
		return m_descriptionView;
	}
	
	public void setHeaderStates(boolean firstInSectionWithHeaderOrDescription, boolean isSubHeader) {
		// Header states are only recomputed when at least one flag actually changes.
		boolean changed = false;
		if (m_firstInSectionWithHeaderOrDescription != firstInSectionWithHeaderOrDescription) {
			m_firstInSectionWithHeaderOrDescription = firstInSectionWithHeaderOrDescription;
			changed = true;
		}
		if (m_isSubHeader != isSubHeader) {
			m_isSubHeader = isSubHeader;
			changed = true;
		}
		if (changed) {
			handleHeaderState();
		}
	}
	
	/**
	 * The header role cascades. Intro acts as header only when this set is not first in a section
	 * with header or description and has no header view. Content acts as header only when neither
	 * header nor intro exists. For example, flag false with only an intro gives intro true and
	 * content false.
	 */
	private void handleHeaderState() {
		if (m_headerView != null) {
			m_headerView.setStateIsSubHeader(m_isSubHeader);
		}
		if (m_introView != null) {
			m_introView.setStateIsHeader(!m_firstInSectionWithHeaderOrDescription && m_headerView == null);
		}
		N4FieldSetContentView contentView = getFieldSetContentView();
		if (contentView != null) {
			contentView.setStateIsHeader(!m_firstInSectionWithHeaderOrDescription && m_headerView == null
					&& m_introView == null);
		}
	}
	
	public abstract N4FieldSetContentView getFieldSetContentView();
	
	@Override
	public void onChildViewAdded(View parent, View child) {
		// Hierarchy callbacks are filtered to this view's own direct children.
		if (parent == this) {
			handleHeaderState();
		}
	}

	@Override
	public void onChildViewRemoved(View parent, View child) {
		if (parent == this) {
			handleHeaderState();
		}
	}
	
	@Override
	public void addView(View view, int index) {
		if (view instanceof N4FieldSetContentView) {
			// Keep content views above the footer and description
			int maxIndex = m_footerView != null ? indexOfChild(m_footerView) : (m_descriptionView != null ? indexOfChild(m_descriptionView) : getChildCount());
			if (index == -1 || index > maxIndex) {
				index = maxIndex;
			}
		}
		super.addView(view, index);
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4FieldSetType fieldSetConfig = (N4FieldSetType)boxConfig;
		if (m_headerView != null) {
			m_headerView.updateConfig(fieldSetConfig.get_Header());
		}
		if (m_introView != null) {
			m_introView.updateConfig(fieldSetConfig.get_Intro());
		}
		// Unlike the others, the footer reference is replaced by the helper's result, and super
		// runs last.
		m_footerView = _updateConfigN4View(m_footerView, fieldSetConfig, 16);
		if (m_descriptionView != null) {
			m_descriptionView.updateConfig(fieldSetConfig.get_Description());
		}
		super.onUpdateConfig(boxConfig);
	}

	
}
