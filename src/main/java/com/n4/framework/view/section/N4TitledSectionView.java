/*
 * Builds a section whose optional header view is created only when needed and is always inserted
 * as the first child. setAPI stores the API and asks showSectionHeaderView for the header once for
 * each title, description or action source; while the header exists every call returns that same
 * instance, so label, description and actions all land on one header. Subclasses can supply their
 * own header type by overriding createSectionHeaderView.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.ui_api.ui.actions.menu.HasActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.HasOtherActions;
import com.n4.framework.ui_api.ui.sections.TitledSection;

public abstract class N4TitledSectionView extends N4SectionView {
	
	protected N4SectionHeaderView m_headerView;
	protected TitledSection m_api;
	
	public N4TitledSectionView(Context context) {
		super(context);
	}
	
	/**
	 * The header is created only if a title, description or actions are given; all share the same
	 * header instance.
	 */
	public void setAPI(TitledSection api) {
		m_api = api;
		
		if (api.title != null)
			showSectionHeaderView(true).showLabelView(true).setText(api.title);
		
		if (api.description != null)
			showSectionHeaderView(true).showDescriptionView(true).setText(api.description);
		
		// This check runs before the action branch, so a header that only the actions below create
		// is not marked as a subsection.
		if (api.isSubsection && m_headerView != null) {
			m_headerView.setSubSection(true);
		}

		// HasActionMenu is checked first: an API implementing both interfaces gets only the action
		// menu.
		if (api instanceof HasActionMenu) {
			showSectionHeaderView(true).showActionMenu((HasActionMenu) api);
		} else if (api instanceof HasOtherActions) {
			showSectionHeaderView(true).showOtherActions((HasOtherActions) api);
		}
	}
	
	protected N4SectionHeaderView createSectionHeaderView(Context context) {
		return new N4SectionHeaderView(context);
	}
	
	/**
	 * Installs a caller-built header at index 0; unlike showSectionHeaderView it neither removes a
	 * header already present nor requests a config update.
	 */
	public void addSectionHeaderView(N4SectionHeaderView v) {
		m_headerView = v;
		addView(m_headerView, 0);
	}
	
	public N4SectionHeaderView showSectionHeaderView(boolean flag) {
		if (flag) {
			if (m_headerView == null) {
				m_headerView = createSectionHeaderView(getContext());
				addView(m_headerView, 0);
				// Lets the newly added header be updated from the current config.
				requestUpdateConfig();
			}
		} else {
			if (m_headerView != null) {
				removeView(m_headerView);
				m_headerView = null;
			}
		}
		
		return m_headerView;
	}
	
	public N4SectionHeaderView getSectionHeaderView() {
		return m_headerView;
	}
}
