package com.n4.framework.view.topbar;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4LeftActionAreaType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * The left action area of a top bar.
 * 
 * @see N4LeftActionAreaType
 */
public class N4LeftActionAreaView extends N4FlowLayout implements N4OnActionClickListener {

	/**
	 * After showActionItemView, at most one of m_sidebarItemView and m_itemView is non-null.
	 */
	private N4SidebarItemView m_sidebarItemView;
	private N4IconBoxView m_itemView;
	private N4OnActionClickListener m_itemClickListener;

	/**
	 * Action type for the showActionItemView() method.
	 */
	public enum ItemActionType {
		/** creates a sidebar item */
		SIDEBAR,
		/** creates a back action item */
		BACK,
		/** creates a close action item */
		CLOSE;
	}

	public N4LeftActionAreaView(Context context) {
		super(context);
	}

	public void setOnItemActionClickListener(N4OnActionClickListener clickListener) {
		m_itemClickListener = clickListener;
	}

	public N4OnActionClickListener getOnItemActionClickListener() {
		return m_itemClickListener;
	}

	@Override
	public void onActionClick(View v) {
		// Only clicks from the current item view are forwarded, and that view is what the listener
		// receives.
		if (v == m_itemView) {
			N4OnActionClickListener itemClickListener = m_itemClickListener;
			if (itemClickListener != null) {
				itemClickListener.onActionClick(m_itemView);
			}
		}
	}
	
	/**
	 * Creates an item view which depends on the parameter itemActionType.<br>
	 * For {@link N4LeftActionAreaView.ItemActionType} SIDEBAR it creates a sidebar item<br>
	 * For all other types it creates an image box view (e.g. close and back icon).<br>
	 * At the moment it is only possible to show one action button.<br>
	 * 
	 * @param itemType
	 *            The type of the item @See {@link N4LeftActionAreaView.ItemActionType}. If itemType is set to NULL the item will be removed.
	 * @return The created view or in case of replacing an existing item the new item view.
	 */
	public N4IconBoxView showActionItemView(ItemActionType itemType) {
		// Sidebar item handling
		if (itemType == ItemActionType.SIDEBAR) {
			// Sidebar and action item exclude each other, so the action item is removed first. The
			// sidebar item is returned as an N4IconBoxView.
			if (m_itemView != null) {
				removeItem(m_itemView);
				m_itemView = null;
			}
			if (m_sidebarItemView == null) {
				m_sidebarItemView = new N4SidebarItemView(getContext());
				addView(m_sidebarItemView, 0);
				requestUpdateConfig();
			}
			return m_sidebarItemView;
		} else {
			if (m_sidebarItemView != null) {
				removeItem(m_sidebarItemView);
				m_sidebarItemView = null;
			}
		}
		
		//If the item type is nulled, the item view have to be removed
		if (itemType == null) {
			if (m_itemView != null) {
				removeItem(m_itemView);
				m_itemView = null;
			}
		} else {
			// The item view is created once; later calls only change its icon.
			if (m_itemView == null) {
				m_itemView = new N4IconBoxView(getContext());
				m_itemView.m_autoActionLostFocus = true;
				m_itemView.setOnActionClickListener(this);

				// Index 0 keeps the item first. A config update is requested so the new view gets
				// its config.
				addView(m_itemView, 0);
				requestUpdateConfig();
			}

			// Any non-null type other than CLOSE, BACK included, gets the back arrow.
			if (itemType == ItemActionType.CLOSE) {
				m_itemView.setIconIdentifier("closebutton");
			} else {
				m_itemView.setIconIdentifier("arrowback");
			}
		}

		return m_itemView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		N4LeftActionAreaType sideBarAreaConfig = (N4LeftActionAreaType) config;

		// The sidebar item takes precedence; only one of the two exists at a time.
		if (m_sidebarItemView != null) {
			m_sidebarItemView.updateConfig(sideBarAreaConfig.get_SidebarItem());
		} else if (m_itemView != null) {
			m_itemView.updateConfig(sideBarAreaConfig.get_SecondaryActionItem());
		}

		super.onUpdateConfig(sideBarAreaConfig);
	}
}
