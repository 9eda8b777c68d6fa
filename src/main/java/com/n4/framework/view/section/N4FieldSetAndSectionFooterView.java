/*
 * Footer for a field set or section that holds at most one footer view at a time: plain text, a
 * list, or an object template. Every setter first clears all three views. It then installs the new
 * one through setViewMemberHelper, with a callback that picks the matching sub-config out of this
 * view's config. setFooterAPI builds the right view from the runtime type of an InlineFooter and
 * passes the footer data on. onUpdateConfig forwards only the sub-config for whichever view is
 * present, then lets the base class handle the rest.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.ui_api.ui.inlinefooter.InlineFooter;
import com.n4.framework.ui_api.ui.inlinefooter.ListInlineFooter;
import com.n4.framework.ui_api.ui.inlinefooter.ObjectInlineFooter;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FieldSetAndSectionFooterType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewMemberHelperGetConfigCallback;
import com.n4.framework.view.inlinefooter.N4FooterListView;
import com.n4.framework.view.inlinefooter.N4FooterObjectView;
import com.n4.framework.view.inlinefooter.N4FooterTextView;

public class N4FieldSetAndSectionFooterView extends N4FlowLayout
{
	/**
	 * Static callbacks shared by all instances. Each casts the whole config to the footer type and
	 * returns one sub-config, so it throws ClassCastException on any other config type.
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_footerTextCB = new N4ViewMemberHelperGetConfigCallback() {
		@Override
		public N4BoxType getConfig(N4BoxType _config)
		{
			return ((N4FieldSetAndSectionFooterType)_config).get_FooterText();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_footerListCB = new N4ViewMemberHelperGetConfigCallback() {
		@Override
		public N4BoxType getConfig(N4BoxType _config)
		{
			return ((N4FieldSetAndSectionFooterType)_config).get_FooterList();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_footerTemplateCB = new N4ViewMemberHelperGetConfigCallback() {
		@Override
		public N4BoxType getConfig(N4BoxType _config)
		{
			return ((N4FieldSetAndSectionFooterType)_config).get_FooterTemplate();
		}
	};

	private N4FooterTextView m_footerTextView;
	private N4FooterListView<?> m_footerListView;
	private N4FooterObjectView<?, ?> m_footerObjectView;

	public N4FieldSetAndSectionFooterView(Context _context)
	{
		super(_context);
	}
	
	/**
	 * Clears all three slots, so after this call none of the footer fields is set. Each setter and
	 * each branch of setFooterAPI relies on this before filling exactly one slot.
	 */
	private void removeViews()
	{
		if (m_footerListView != null)
		{
			removeView(m_footerListView);
			m_footerListView = null;
		}
		
		if (m_footerObjectView != null)
		{
			removeView(m_footerObjectView);
			m_footerObjectView = null;
		}
		
		if (m_footerTextView != null)
		{
			removeView(m_footerTextView);
			m_footerTextView = null;
		}
	}
	
	public void setFooterTextView(N4FooterTextView _view)
	{
		removeViews();
		m_footerTextView = (N4FooterTextView)setViewMemberHelper(m_footerTextView, _view, m_footerTextCB);
	}

	public void setFooterTemplateView(N4FooterObjectView<?, ?> _view)
	{
		removeViews();
		m_footerObjectView = (N4FooterObjectView<?, ?>)setViewMemberHelper(m_footerObjectView, _view, m_footerTemplateCB);
	}

	public void setFooterListView(N4FooterListView<?> _view)
	{
		removeViews();
		m_footerListView = (N4FooterListView<?>)setViewMemberHelper(m_footerListView, _view, m_footerListCB);
	}
	
	public void setFooterAPI(InlineFooter _footer)
	{
		// Dispatch is by instanceof, in the order text, list, object. Any other footer type throws
		// a RuntimeException naming its simple class name.
		if (_footer instanceof TextInlineFooter)
		{
			removeViews();
			// The new view gets its footer data only after the helper has installed it.
			m_footerTextView = (N4FooterTextView)setViewMemberHelper(m_footerTextView, new N4FooterTextView(getContext()), m_footerTextCB);
			m_footerTextView.setFooterAPI((TextInlineFooter)_footer);
		}
		else if (_footer instanceof ListInlineFooter)
		{
			removeViews();
			N4FooterListView listView = (N4FooterListView)setViewMemberHelper(m_footerTextView, new N4FooterListView(getContext()), m_footerListCB);
			m_footerListView = listView;
			listView.setFooterAPI((ListInlineFooter)_footer);
		}
		else if (_footer instanceof ObjectInlineFooter)
		{
			removeViews();
			N4FooterObjectView objectView = (N4FooterObjectView)setViewMemberHelper(m_footerTextView, new N4FooterObjectView(getContext()), m_footerTemplateCB);
			m_footerObjectView = objectView;
			objectView.setFooterAPI((ObjectInlineFooter)_footer);
		}
		else
		{
			throw new RuntimeException("Not implemented yet, handle: " + _footer.getClass().getSimpleName());
		}
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType _config)
	{
		final N4FieldSetAndSectionFooterType config = (N4FieldSetAndSectionFooterType)_config;

		// After removeViews and a setter only one footer field can be non-null, so at most one
		// branch runs. If none is set, only the base config is applied.
		if (m_footerTextView != null)
		{
			m_footerTextView.updateConfig(config.get_FooterText());
		}
		else if (m_footerListView != null)
		{
			m_footerListView.updateConfig(config.get_FooterList());
		}
		else if (m_footerObjectView != null)
		{
			m_footerObjectView.updateConfig(config.get_FooterTemplate());
		}
		
		super.onUpdateConfig(config);
	}
}
