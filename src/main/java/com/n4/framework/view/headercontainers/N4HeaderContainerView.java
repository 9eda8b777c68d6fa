/*
 * Arranges a header area's optional child views (object explorer and kanban slot headers, basic
 * and view headers, augmentation row, content switchers, progress, expression builder, quick add,
 * docked filter builder, edit mode bar, toolbars and message bars) in one container. API-level
 * setters such as setHeader, setProgressIndicator, setQuickAdd and showMessage build or fetch the
 * child view and pass it to the matching view setter, which stores the result of the inherited
 * setViewMemberHelper together with a callback that picks that child's sub-config. The addView
 * override keeps children ordered by s_sortedClassList whatever index a caller asks for.
 * setFullContentMode hides some children when switching to COLLECTION_SECTION and records them in
 * a bitmask, and shows those same children again when switching back to NONE. The content
 * switcher's bottom bar and each child's header strength are recomputed after changes that affect
 * them.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui_api.ui.AugmentationItemType;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.BasicHeader;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AbstractMessage;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.headerandfooter.progress.ProgressStepIndicator;
import com.n4.framework.ui_api.ui.quickadd.QuickAdd;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4HeaderContainerType;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewMemberHelperGetConfigCallback;
import com.n4.framework.view.headercontainers.expressionbuilder.N4ExpressionBuilderBarView;
import com.n4.framework.view.headercontainers.progress.N4ProgressIndicatorBarView;
import com.n4.framework.view.kanban.N4KanbanNavigatorHeaderView;
import com.n4.framework.view.kanban.N4KanbanSlotHeaderView;
import com.n4.framework.view.kanban.N4KanbanSourceHeaderView;
import com.n4.framework.view.objectexplorer.N4ObjectExplorerSlotHeaderView;
import com.n4.framework.view.quickadd.N4QuickAddView;
import com.n4.framework.view.switcher.N4ContentSwitcherView;
import com.n4.framework.view.switcher.N4HierarchicalContentSwitcherView;
import com.n4.framework.view.toolbar.N4ToolbarView;
import com.n4.framework.view.widget.N4CollectionEditModeBarView;
import com.n4.framework.view.widget.N4HeaderAreaView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class N4HeaderContainerView extends N4HeaderAreaView implements N4ComponentViewAPI
{
	//============================================================================
	private static final int HEADER_FULLCONTENT_FLAGS_MASK = 0x7;
	/**
	 * The low three bits (HEADER_FULLCONTENT_FLAGS_MASK) hold one header size code from 1 to 5,
	 * compared as a whole value rather than as separate bits. The constants from 0x10 upward are
	 * single bits, one per child kind, so they never overlap the size code. Example: a REGULAR
	 * header plus a visible toolbar gives 0x3 | 0x2000 = 0x2003, and 0x2003 & 0x7 yields 3 again
	 * when the size is restored.
	 */
	private static final int HEADER_FULLCONTENT_FLAG_FALLBACK = 0x1;
	private static final int HEADER_FULLCONTENT_FLAG_COLLAPSED = 0x2;
	private static final int HEADER_FULLCONTENT_FLAG_REGULAR = 0x3;
	private static final int HEADER_FULLCONTENT_FLAG_LARGE = 0x4;
	private static final int HEADER_FULLCONTENT_FLAG_DYNAMIC = 0x5;
	private static final int OBJECTEXPLORER_SLOT_HEADER_FULLCONTENT_FLAG = 0x10;
	private static final int KANBAN_SLOT_HEADER_FULLCONTENT_FLAG = 0x20;
	private static final int KANBAN_SOURCE_HEADER_FULLCONTENT_FLAG = 0x40;
	private static final int KANBAN_NAVIGATOR_HEADER_FULLCONTENT_FLAG = 0x80;
	private static final int BASIC_HEADER_FULLCONTENT_FLAG = 0x100;
	private static final int AUGMENTATION_ROW_FULLCONTENT_FLAG = 0x200;
	private static final int CONTENTSWITCHER_FULLCONTENT_FLAG = 0x400;
	private static final int PROGRESS_INDICATOR_BAR_FULLCONTENT_FLAG = 0x800;
	private static final int EXPRESSION_BUILDER_BAR_FULLCONTENT_FLAG = 0x1000;
	private static final int TOOLBAR_FULLCONTENT_FLAG = 0x2000;
	private static final int ALERTBAR_FULLCONTENT_FLAG = 0x4000;
	private static final int INFOBAR_FULLCONTENT_FLAG = 0x8000;
	private static final int QUICK_ADD__FULLCONTENT_FLAG  = 0x10000;
	private static final int FILTERBUILDER_FULLCONTENT_FLAG  = 0x20000;
	private static final int COLLEDITORMODEBAR_FULLCONTENT_FLAG  = 0x40000;

	/**
	 * Position in this array is a child's rank in the container, read by findIndexInClassList. A
	 * view matching several entries takes the first match. N4AlertBarView is assignable to
	 * N4HeaderInformationBarView (showAlertBarView relies on this), so its earlier entry ranks
	 * alerts at 11 instead of 12. Kinds that can occur more than once still share a single rank.
	 */
	private static Class<?>[] s_sortedClassList = new Class<?>[]
	{
		N4ObjectExplorerSlotHeaderView.class,
		N4KanbanSlotHeaderView.class,
		N4KanbanSourceHeaderView.class,
		N4KanbanNavigatorHeaderView.class,
		N4BasicHeaderView.class,
		N4ViewHeaderView.class,
		N4HeaderAugmentationRowView.class,
		N4ContentSwitcherView.class,
		N4ProgressIndicatorBarView.class,
		N4ExpressionBuilderBarView.class,
		N4ToolbarView.class, // There can be multiple toolbars
		N4AlertBarView.class, // There can be multiple infobars / alerts
		N4HeaderInformationBarView.class, // There can be multiple infobars / alerts
		N4QuickAddView.class,
		N4DockedFilterBuilderView.class,
		N4CollectionEditModeBarView.class,
	};

	/**
	 * Each callback below casts the generic config to N4HeaderContainerType and returns the
	 * optional sub-config for one member. They are handed to setViewMemberHelper, and a config of
	 * any other type would fail the cast with ClassCastException. The content switcher callback is
	 * shared by the single switcher and every hierarchical switcher.
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_objectExplorerSlotHeaderCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_ObjectExplorerSlotHeader();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_kanbanSlotHeaderCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_KanbanSlotHeader();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_kanbanSourceHeaderCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_KanbanSourceHeader();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_kanbanNavigatorHeaderCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_KanbanNavigatorHeader();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_headerCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_Header();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_basicHeaderCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_BasicHeader();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_augmentationRowCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_AugmentationRow();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_contentSwitcherCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_ContentSwitcher();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_progressIndicatorBarCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_ProgressIndicatorBar();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_expressionBuilderBarCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_ExpressionBuilderBar();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_quickAddCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_QuickAdd();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_dockedFilterBuilderCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_FilterBuilder();
		}
	};

	private static final N4ViewMemberHelperGetConfigCallback m_collectionEditModeBarCB = new N4ViewMemberHelperGetConfigCallback()
	{
		@Override
		public N4BoxType getConfig(N4BoxType config)
		{
			N4HeaderContainerType a_config = (N4HeaderContainerType) config;
			return a_config.opt_CollectionEditModeBar();
		}
	};

	//========================================================================
	private N4ObjectExplorerSlotHeaderView m_objectExplorerSlotHeaderView;
	/**
	 * Each member view field holds whatever setViewMemberHelper returned for that slot. It is null
	 * while the slot is empty, and the getters, the full-content code and onUpdateConfig all test
	 * for that null.
	 */
	private N4KanbanSlotHeaderView m_kanbanSlotHeaderView;
	private N4KanbanSourceHeaderView m_kanbanSourceHeaderView;
	private N4KanbanNavigatorHeaderView m_kanbanNavigatorHeaderView;
	private N4BasicHeaderView<? extends N4Object> m_basicHeaderView;
	private N4ViewHeaderView<? extends N4Object> m_headerView;
	private N4HeaderAugmentationRowView<?> m_augmentationRowView;
	private N4ContentSwitcherView m_contentSwitcherView;
	/**
	 * The list is stored as handed to showHierarchicalContentSwitcherViews, without copying, and
	 * is null when no hierarchical switchers are shown.
	 */
	private List<N4HierarchicalContentSwitcherView<?>> m_hierarchicalContentSwitcherViews;
	private N4ProgressIndicatorBarView m_progressIndicatorBarView;
	private N4ExpressionBuilderBarView m_expressionBuilderBarView;
	/**
	 * Message bars appear here in the order showMessage created them, so an index passed to
	 * dismissMessage counts showMessage calls that have not yet been dismissed. Bars added
	 * directly through showAlertBarView or showInfoBarView are not tracked here.
	 */
	private List<N4HeaderInformationBarView> m_messageViews;
	private N4QuickAddView m_quickAddView;
	private N4DockedFilterBuilderView m_dockedFilterBuilderView;
	private N4CollectionEditModeBarView m_collectionEditModeBarView;

	/**
	 * This holds the size code and visibility bits recorded by the COLLECTION_SECTION branch of
	 * setFullContentMode. The NONE branch reads it and then resets it to 0.
	 */
	private int m_fullContentModeFlags;
	private N4HeaderFooterFullContentMode m_fullContentMode;
	private HeaderArea m_api;
	private HeaderStyle m_headerStyle = HeaderStyle.NEUTRAL;
	/**
	 * The API fields below are compared by identity in their setters, so passing the same object
	 * again does nothing.
	 */
	private Header<?> m_headerAPI;
	private BasicHeader<?> m_basicHeaderAPI;
	private ProgressStepIndicator m_progressIndicatorAPI;
	
	//========================================================================
	public N4HeaderContainerView(Context context)
	{
		super(context);

		// m_catchTouchEvents is inherited and set here. setClipChildren(true) makes Android clip
		// each child's drawing to that child's bounds.
		m_catchTouchEvents = true;
		setClipChildren(true);
	}

	//========================================================================
	public void setAPI(HeaderArea api)
	{
		// The old API and a changed flag are passed to impl_setView so the new API can tell a
		// rebind from a first bind. If the API has a flow controller, it then refreshes the
		// guided-flow header against this view.
		HeaderArea a_oldAPI = m_api;

		boolean a_apiChanged = (a_oldAPI != api);

		m_api = api;

		api.impl_setView(this, a_oldAPI, a_apiChanged);
		
		if(api.m_impl_flowController != null)
			api.m_impl_flowController.impl_updateGuidedFlowHeader(this);
	}

	/**
	 * Only an identity change triggers work. A null API removes the current basic header view
	 * directly. A non-null API always gets a freshly built view, and setBasicHeaderView receives
	 * it together with the previous one.
	 */
	public <T extends N4Object> void setBasicHeader(BasicHeader<T> api)
	{
		if(m_basicHeaderAPI != api)
		{
			m_basicHeaderAPI = api;

			if(api == null)
			{
				if(m_basicHeaderView != null)
				{
					removeView(m_basicHeaderView);
					m_basicHeaderView = null;
				}
			}
			else
			{
				N4BasicHeaderView<T> a_basicHeaderView = new N4BasicHeaderView<T>(getContext());

				a_basicHeaderView.setAPI(api);

				setBasicHeaderView(a_basicHeaderView);
			}
		}
	}

	/**
	 * Setting a header also decides the augmentation row. A null header removes the row, and a
	 * non-null header shows or hides it according to api.showAugmentationRow. updateHeaderStrength
	 * then runs across all children, so every child with the header strength trait receives the
	 * new header's strength, or null when the header was cleared.
	 */
	public <T extends N4Object> void setHeader(Header<T> api)
	{
		if(m_headerAPI != api)
		{
			m_headerAPI = api;

			if(api == null)
			{
				if(m_headerView != null)
				{
					removeView(m_headerView);
					m_headerView = null;
				}						

				hideAugmentationRowBar();
			}
			else
			{
				N4ViewHeaderView<T> a_headerView = new N4ViewHeaderView<T>(getContext());

				a_headerView.setAPI(api);

				setHeaderView(a_headerView);

				if(api.showAugmentationRow)
					showAugmentationRowBar(api.enabledAugmentationItems);
				else
					hideAugmentationRowBar();
			}
			
			updateHeaderStrength();
		}
	}

	public void showAugmentationRowBar(Set<AugmentationItemType> enabledItems)
	{
	}

	/**
	 * Safe to call repeatedly, because once the row is removed the field is null and later calls
	 * do nothing.
	 */
	public void hideAugmentationRowBar()
	{
		if(m_augmentationRowView != null)
		{
			removeView(m_augmentationRowView);
			m_augmentationRowView = null;
		}						
	}

	/**
	 * Unlike the other API setters, the view comes from api.impl_createOrGetView, so an API can
	 * keep returning the same bar. Only this bar gets its header strength refreshed; other
	 * children keep theirs until setHeader runs. Clearing with null removes the bar without
	 * touching strengths.
	 */
	public void setProgressIndicator(ProgressStepIndicator api)
	{
		if(m_progressIndicatorAPI != api)
		{
			m_progressIndicatorAPI = api;

			if(api == null)
			{
				if(m_progressIndicatorBarView != null)
				{
					removeView(m_progressIndicatorBarView);
					m_progressIndicatorBarView = null;
				}
			}
			else
			{
				N4ProgressIndicatorBarView a_progressView = api.impl_createOrGetView(getContext());

				setProgressIndicatorBarView(a_progressView);
				updateHeaderStrength(a_progressView);
			}
		}
	}

	public ProgressStepIndicator getProgressIndicator()
	{
		return m_progressIndicatorAPI;
	}

	/**
	 * There is no identity check, so every non-null call builds a new N4QuickAddView even for the
	 * same API. The header style is applied before setAPI, so the view knows the current style
	 * when it binds. setHeaderStyle later keeps it in sync.
	 */
	public void setQuickAdd(QuickAdd api)
	{
		if(api == null)
		{
			if(m_quickAddView != null)
			{
				removeView(m_quickAddView);				
				m_quickAddView = null;
			}
		}
		else
		{
			N4QuickAddView a_quickAddView = new N4QuickAddView(getContext());
			
			a_quickAddView.setHeaderStyle(m_headerStyle);

			a_quickAddView.setAPI(api);
			
			setQuickAddView(a_quickAddView);
		}
	}

	/**
	 * An AlertMessage becomes an N4AlertBarView carrying its severity; any other message becomes a
	 * plain information bar. The body always gets the message text. The icon view is shown only
	 * when message.icon is non-null. The close button's listener captures both headerArea and
	 * message, so a tap asks the header area to dismiss that exact message instead of acting by
	 * position.
	 */
	public void showMessage(final HeaderArea headerArea, final AbstractMessage message)
	{
		N4HeaderInformationBarView a_header;

		if(message instanceof AlertMessage)
		{
			AlertMessage a_alert = (AlertMessage) message;

			a_header = new N4AlertBarView(getContext(), a_alert.severity);
		}
		else
		{
			a_header = new N4HeaderInformationBarView(getContext());
		}

		N4HeaderInformationBarBodyView a_bodyView = a_header.getBodyView();

		a_bodyView.showTextView().setText(message.body);

		if(message.icon != null)
		{
			N4HeaderInformationBarBodyIconBoxView a_iconBoxView = a_bodyView.showIconView();
			a_iconBoxView.setIconIdentifier(message.icon, true);
			a_iconBoxView.setIconSize(message.iconSize);
		}

		if(message.isDismissableByUser)
		{
			a_bodyView.showCloseButtonView().setOnActionClickInternalListener(new N4OnActionClickListener()
			{
				@Override
				public void onActionClick(View view)
				{
					headerArea.impl_dismissMessage(message);
				}
			});
		}
		else
		{
			a_bodyView.hideCloseButtonView();
		}

		if(m_messageViews == null)
			m_messageViews = new ArrayList<>();

		m_messageViews.add(a_header);

		showHeaderInformationBarView(a_header);
	}

	/**
	 * Messages are removed from the last index down, so each remaining index stays valid after a
	 * removal. With three messages this calls dismissMessage(2), then 1, then 0. A null list
	 * counts as zero, and the loop does not run.
	 */
	public void removeAllMessages()
	{
		int a_messageCount = m_messageViews == null ? 0 : m_messageViews.size();
		int a_index = a_messageCount - 1;
		
		while(a_index >= 0)
			dismissMessage(a_index --);
	}
	
	/**
	 * The bar is taken out of m_messageViews and removed as a child in one step. This keeps list
	 * positions aligned with the bars still shown.
	 */
	public void dismissMessage(int messageIndex)
	{
		removeView(m_messageViews.remove(messageIndex));
	}

	//========================================================================
	public void setObjectExplorerSlotHeaderView(N4ObjectExplorerSlotHeaderView view)
	{
		// This and the view setters below pass -1 as the index. Placement of children added
		// through addView is decided by the class rank in s_sortedClassList, not by this argument.
		m_objectExplorerSlotHeaderView = (N4ObjectExplorerSlotHeaderView) setViewMemberHelper(m_objectExplorerSlotHeaderView, view, m_objectExplorerSlotHeaderCB, -1);
	}

	public N4ObjectExplorerSlotHeaderView getObjectExplorerSlotHeaderView()
	{
		return m_objectExplorerSlotHeaderView;
	}

	public void setKanbanSlotHeaderView(N4KanbanSlotHeaderView view)
	{
		m_kanbanSlotHeaderView = (N4KanbanSlotHeaderView) setViewMemberHelper(m_kanbanSlotHeaderView, view, m_kanbanSlotHeaderCB, -1);
	}

	public N4KanbanSlotHeaderView getKanbanSlotHeaderView()
	{
		return m_kanbanSlotHeaderView;
	}

	public void setKanbanSourceHeaderView(N4KanbanSourceHeaderView view)
	{
		m_kanbanSourceHeaderView = (N4KanbanSourceHeaderView) setViewMemberHelper(m_kanbanSourceHeaderView, view, m_kanbanSourceHeaderCB, -1);
	}

	public N4KanbanSourceHeaderView getKanbanSourceHeaderView()
	{
		return m_kanbanSourceHeaderView;
	}

	public void setKanbanNavigatorHeaderView(N4KanbanNavigatorHeaderView view)
	{
		m_kanbanNavigatorHeaderView = (N4KanbanNavigatorHeaderView) setViewMemberHelper(m_kanbanNavigatorHeaderView, view, m_kanbanNavigatorHeaderCB, -1);
	}

	public N4KanbanNavigatorHeaderView getKanbanNavigatorHeaderView()
	{
		return m_kanbanNavigatorHeaderView;
	}

	public <T extends N4Object> void setBasicHeaderView(N4BasicHeaderView<T> view)
	{
		m_basicHeaderView = (N4BasicHeaderView<? extends N4Object>) setViewMemberHelper(m_basicHeaderView, view, m_basicHeaderCB, -1);
	}

	public N4BasicHeaderView<? extends N4Object> getBasicHeaderView()
	{
		return m_basicHeaderView;
	}

	public <T extends N4Object> void setHeaderView(N4ViewHeaderView<T> view)
	{
		m_headerView = (N4ViewHeaderView<? extends N4Object>) setViewMemberHelper(m_headerView, view, m_headerCB, -1);
	}

	public N4ViewHeaderView<? extends N4Object> getHeaderView()
	{
		return m_headerView;
	}

	public <T> void setAugmentationRowView(N4HeaderAugmentationRowView<T> view)
	{
		m_augmentationRowView = (N4HeaderAugmentationRowView<?>) setViewMemberHelper(m_augmentationRowView, view, m_augmentationRowCB, -1);
	}

	public N4HeaderAugmentationRowView<?> getAugmentationRowView()
	{
		return m_augmentationRowView;
	}

	public void setContentSwitcherView(N4ContentSwitcherView view)
	{
		// Hierarchical switchers are removed first because they fill the same slot and use the
		// same config callback as the single switcher. Once the slot is updated, the bottom bar
		// style is recomputed.
		removeHierarchicalContentSwitcherViews();

		m_contentSwitcherView = (N4ContentSwitcherView) setViewMemberHelper(m_contentSwitcherView, view, m_contentSwitcherCB, -1);
		updateContentSwitcherStyles();
	}

	public N4ContentSwitcherView getContentSwitcherView()
	{
		return m_contentSwitcherView;
	}

	/**
	 * Every hierarchical switcher leaves the view tree, and the list reference is dropped. Calling
	 * this again when the list is already null does nothing.
	 */
	private void removeHierarchicalContentSwitcherViews()
	{
		if(m_hierarchicalContentSwitcherViews != null)
		{
			for(N4HierarchicalContentSwitcherView<?> a_view : m_hierarchicalContentSwitcherViews)
				removeView(a_view);

			m_hierarchicalContentSwitcherViews = null;
		}
	}

	/**
	 * The single content switcher is always cleared first, even when the method then returns
	 * early. The list is left as it is when the new one is the same object or has the same views
	 * in the same order. Example: an old list [A, B] and a new list [A, B] return without changes,
	 * while [A, C] replaces both views. The new views go through setViewMemberHelper with a null
	 * old view, so none of them replaces another.
	 */
	public void showHierarchicalContentSwitcherViews(List<N4HierarchicalContentSwitcherView<?>> views)
	{
		m_contentSwitcherView = (N4ContentSwitcherView) setViewMemberHelper(m_contentSwitcherView, null, m_contentSwitcherCB, -1);

		if(m_hierarchicalContentSwitcherViews == views)
			return;

		if((m_hierarchicalContentSwitcherViews != null) && (views != null) && (m_hierarchicalContentSwitcherViews.size() == views.size()))
		{
			int i,
				j = views.size();
			boolean a_equals = true;
			for(i=0; i<j; i++)
			{
				if(m_hierarchicalContentSwitcherViews.get(i) != views.get(i))
				{
					a_equals = false;
					break;
				}
			}

			if(a_equals)
				return;
		}

		removeHierarchicalContentSwitcherViews();
		m_hierarchicalContentSwitcherViews = views;

		if(views != null)
		{
			for(N4HierarchicalContentSwitcherView<?> a_view : views)
				setViewMemberHelper(null, a_view, m_contentSwitcherCB, -1);
		}

		updateContentSwitcherStyles();
	}

	public List<N4HierarchicalContentSwitcherView<?>> getHierarchicalContentSwitcherViews()
	{
		return m_hierarchicalContentSwitcherViews;
	}

	/**
	 * The progress bar, the expression builder bar and quick add each suppress the content
	 * switcher's bottom bar. Their setters therefore recompute it after every change.
	 */
	public void setProgressIndicatorBarView(N4ProgressIndicatorBarView view)
	{
		m_progressIndicatorBarView = (N4ProgressIndicatorBarView) setViewMemberHelper(m_progressIndicatorBarView, view, m_progressIndicatorBarCB, -1);
		updateContentSwitcherStyles();
	}

	public N4ProgressIndicatorBarView getProgressIndicatorBarView()
	{
		return m_progressIndicatorBarView;
	}

	public void setExpressionBuilderBarView(N4ExpressionBuilderBarView view)
	{
		m_expressionBuilderBarView = (N4ExpressionBuilderBarView) setViewMemberHelper(m_expressionBuilderBarView, view, m_expressionBuilderBarCB, -1);
		updateContentSwitcherStyles();
	}

	public N4ExpressionBuilderBarView getExpressionBuilderBarView()
	{
		return m_expressionBuilderBarView;
	}

	public void showAlertBarView(N4AlertBarView view)
	{
		showHeaderInformationBarView(view);
	}

	public void showInfoBarView(N4HeaderInformationBarView view)
	{
		showHeaderInformationBarView(view);
	}

	/**
	 * Alert bars and info bars share this path. Multiple bars may coexist, and addItem receives -1
	 * as the index.
	 */
	public void showHeaderInformationBarView(N4HeaderInformationBarView view)
	{
		addItem(view, -1);
	}

	public void setQuickAddView(N4QuickAddView view)
	{
		m_quickAddView = (N4QuickAddView) setViewMemberHelper(m_quickAddView, view, m_quickAddCB, -1);
		updateContentSwitcherStyles();
	}

	public N4QuickAddView getQuickAddView()
	{
		return m_quickAddView;
	}

	public void setDockedFilterBuilderView(N4DockedFilterBuilderView view)
	{
		m_dockedFilterBuilderView =(N4DockedFilterBuilderView) setViewMemberHelper(m_dockedFilterBuilderView, view, m_dockedFilterBuilderCB, -1);
	}

	public N4DockedFilterBuilderView getDockedFilterBuilderView()
	{
		return m_dockedFilterBuilderView;
	}

	public void setCollectionEditModeBarView(N4CollectionEditModeBarView view)
	{
		m_collectionEditModeBarView =(N4CollectionEditModeBarView) setViewMemberHelper(m_collectionEditModeBarView, view, m_collectionEditModeBarCB, -1);
	}

	public N4CollectionEditModeBarView getCollectionEditModeBarView()
	{
		return m_collectionEditModeBarView;
	}

	//========================================================================
	// Toolbars
	public void addToolbarView(N4ToolbarView view)
	{
		// If the view is already a child, it is first detached so the later addItem does not add
		// it twice. If it has an API, at most one other toolbar bound to the same API object is
		// removed, because the scan stops after the first match. A toolbar without an API never
		// displaces another toolbar.
		int a_currentIndex = indexOfChild(view);

		if(-1 != a_currentIndex)
			removeViewAt(a_currentIndex);

		if(view.getAPI() != null)
		{
			// in case redefine with same toolbar: remove pre-existing
			for(int i=0, j=getChildCount(); i<j; i++)
			{
				View a_child = getChildAt(i);

				if(a_child instanceof N4ToolbarView)
				{
					N4ToolbarView a_otherView = (N4ToolbarView)  a_child;

					if(a_otherView.getAPI() == view.getAPI())
					{
						removeViewAt(i);
						break;
					}
				}
			}
		}

		addItem(view, -1);
		updateContentSwitcherStyles();
	}

	/**
	 * The index counts toolbars only, not all children. Example: with children [header, toolbar A,
	 * info bar, toolbar B], index 1 removes toolbar B at child position 3. An index beyond the
	 * toolbar count removes nothing, and in that case the style update is skipped too.
	 */
	public void removeToolbarAtIndex(int index)
	{
		int a_index = 0;

		for(int i=0, j=getChildCount(); i<j; i++)
		{
			View a_child = getChildAt(i);

			if(a_child instanceof N4ToolbarView)
			{
				if(a_index == index)
				{
					removeViewAt(i);
					updateContentSwitcherStyles();
					break;
				}

				a_index ++;
			}
		}
	}

	/**
	 * i only advances past children that are kept. After a removal the next child shifts into
	 * position i, so advancing would skip it, and j shrinks so the loop does not read past the new
	 * end.
	 */
	public void removeAllToolbars()
	{
		int j=getChildCount();

		for(int i=0; i<j;)
		{
			View a_child = getChildAt(i);

			if(a_child instanceof N4ToolbarView)
			{
				removeViewAt(i);
				j--;
			}
			else
			{
				i++;
			}
		}

		updateContentSwitcherStyles();
	}

	//========================================================================
	public void setHeaderStyle(HeaderStyle headerStyle)
	{
		// Only a real change goes on to the quick add view and asks for a state refresh.
		// onUpdateStates turns the stored style into a state entry.
		if(m_headerStyle != headerStyle)
		{
			m_headerStyle = headerStyle;

			if(m_quickAddView != null)
				m_quickAddView.setHeaderStyle(headerStyle);
				
			requestUpdateStates();
		}
	}

	public HeaderStyle getHeaderStyle()
	{
		return m_headerStyle;
	}

	//========================================================================
	public void setFullContentMode(N4HeaderFooterFullContentMode fullContentMode)
	{
		// Switching to COLLECTION_SECTION hides children and records them in
		// m_fullContentModeFlags, and switching to NONE shows again the children whose bits were
		// recorded. The flags are cleared at the end of NONE, so a second restore changes nothing.
		// Setting the mode it already has does nothing.
		if(m_fullContentMode != fullContentMode)
		{
			m_fullContentMode = fullContentMode;

			switch(m_fullContentMode)
			{
				case NONE:

					if(m_headerView != null)
					{
						N4ViewHeaderView.StateHeaderSize a_restoreState;
		
						// The masked value is the size code recorded in COLLECTION_SECTION.
						// Example: flags 0x2003 give 3, so the header returns to REGULAR. A value
						// of 0, meaning nothing was recorded, falls to default and leaves the
						// header COLLAPSED.
						switch(m_fullContentModeFlags & HEADER_FULLCONTENT_FLAGS_MASK)
						{
							case HEADER_FULLCONTENT_FLAG_FALLBACK:
								a_restoreState = N4ViewHeaderView.StateHeaderSize.FALLBACK;
								break;
								
							case HEADER_FULLCONTENT_FLAG_REGULAR:
								a_restoreState = N4ViewHeaderView.StateHeaderSize.REGULAR;
								break;
								
							case HEADER_FULLCONTENT_FLAG_LARGE:
								a_restoreState = N4ViewHeaderView.StateHeaderSize.LARGE;
								break;
	
							case HEADER_FULLCONTENT_FLAG_DYNAMIC:
								a_restoreState = N4ViewHeaderView.StateHeaderSize.DYNAMIC;
								break;
								
							case HEADER_FULLCONTENT_FLAG_COLLAPSED:
								a_restoreState = N4ViewHeaderView.StateHeaderSize.COLLAPSED;
								break;
								
							default:
								a_restoreState = N4ViewHeaderView.StateHeaderSize.COLLAPSED;
								break;
						}
		
						m_headerView.setHeaderSize(a_restoreState);
					}
		
					// Each call shows a view only when its bit is set in the recorded flags.
					// Children that were already hidden, or were never hidden by
					// COLLECTION_SECTION, are left as they are.
					showFullContentView(m_fullContentModeFlags, m_objectExplorerSlotHeaderView, OBJECTEXPLORER_SLOT_HEADER_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_kanbanSlotHeaderView, KANBAN_SLOT_HEADER_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_kanbanSourceHeaderView, KANBAN_SOURCE_HEADER_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_kanbanNavigatorHeaderView, KANBAN_NAVIGATOR_HEADER_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_basicHeaderView, BASIC_HEADER_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_augmentationRowView, AUGMENTATION_ROW_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_contentSwitcherView, CONTENTSWITCHER_FULLCONTENT_FLAG);
		
					if(m_hierarchicalContentSwitcherViews != null)
						for(N4HierarchicalContentSwitcherView<?> a_view : m_hierarchicalContentSwitcherViews)
							showFullContentView(m_fullContentModeFlags, a_view, CONTENTSWITCHER_FULLCONTENT_FLAG);
		
					showFullContentView(m_fullContentModeFlags, m_progressIndicatorBarView, PROGRESS_INDICATOR_BAR_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_expressionBuilderBarView, EXPRESSION_BUILDER_BAR_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_quickAddView, QUICK_ADD__FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_dockedFilterBuilderView, FILTERBUILDER_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_collectionEditModeBarView, COLLEDITORMODEBAR_FULLCONTENT_FLAG);

					// Restore toolbars, alerts and info bars up to the first child of another kind
					for(int i=0, j=getChildCount(); i<j; i++)
					{
						View a_child = getChildAt(i);
		
						if(a_child instanceof N4ToolbarView)
							showFullContentView(m_fullContentModeFlags, (N4ToolbarView) a_child, TOOLBAR_FULLCONTENT_FLAG);						
						else if(a_child instanceof N4AlertBarView)
							showFullContentView(m_fullContentModeFlags, (N4AlertBarView) a_child, ALERTBAR_FULLCONTENT_FLAG);						
						else if(a_child instanceof N4HeaderInformationBarView)
							showFullContentView(m_fullContentModeFlags, (N4HeaderInformationBarView) a_child, INFOBAR_FULLCONTENT_FLAG);						
						else
							break;
					}
		
					m_fullContentModeFlags = 0;
					break;

				case COLLECTION_SECTION:
					// Flags start from zero so that bits from an earlier collection-section pass
					// cannot leak into this one.
					m_fullContentModeFlags = 0;

					if(m_headerView != null)
					{
						// The current size is stored as its code in the low bits before the header
						// collapses. The NONE branch can then put back the exact size the header
						// had.
						switch(m_headerView.getHeaderSize())
						{
							case FALLBACK:
								m_fullContentModeFlags |= HEADER_FULLCONTENT_FLAG_FALLBACK;
								break;
								
							case COLLAPSED:
								m_fullContentModeFlags |= HEADER_FULLCONTENT_FLAG_COLLAPSED;
								break;
								
							case REGULAR:
								m_fullContentModeFlags |= HEADER_FULLCONTENT_FLAG_REGULAR;
								break;
								
							case LARGE:
								m_fullContentModeFlags |= HEADER_FULLCONTENT_FLAG_LARGE;
								break;
								
							case DYNAMIC:
								m_fullContentModeFlags |= HEADER_FULLCONTENT_FLAG_DYNAMIC;
								break;
						}
		
						m_headerView.setHeaderSize(N4ViewHeaderView.StateHeaderSize.COLLAPSED);
					}
		
					// Only the basic header, the augmentation row and the leading bars are hidden
					// here. Each call returns the flags with that view's bit added if the view was
					// visible and has now been set GONE.
					m_fullContentModeFlags = hideFullContentView(m_fullContentModeFlags, m_basicHeaderView, BASIC_HEADER_FULLCONTENT_FLAG);
					m_fullContentModeFlags = hideFullContentView(m_fullContentModeFlags, m_augmentationRowView, AUGMENTATION_ROW_FULLCONTENT_FLAG);

					// All toolbars share one bit, as do all alert bars and all info bars. If any
					// one of a kind was visible, the NONE branch makes every bar of that kind it
					// reaches visible.
					for(int i=0, j=getChildCount(); i<j; i++)
					{
						View a_child = getChildAt(i);
		
						if(a_child instanceof N4ToolbarView)
							m_fullContentModeFlags  = hideFullContentView(m_fullContentModeFlags, (N4ToolbarView) a_child, TOOLBAR_FULLCONTENT_FLAG);						
						else if(a_child instanceof N4AlertBarView)
							m_fullContentModeFlags  =  hideFullContentView(m_fullContentModeFlags, (N4AlertBarView) a_child, ALERTBAR_FULLCONTENT_FLAG);						
						else if(a_child instanceof N4HeaderInformationBarView)
							m_fullContentModeFlags  =  hideFullContentView(m_fullContentModeFlags, (N4HeaderInformationBarView) a_child, INFOBAR_FULLCONTENT_FLAG);						
						else
							break;
					}
				
					break;
			}
		}
	}

	/**
	 * A null view or a clear bit leaves the view untouched, so callers can pass empty member slots
	 * freely.
	 */
	private static void showFullContentView(int flags, N4ViewHandler view, int testFlag)
	{
		if((view != null) && ((flags & testFlag) != 0))
			view.setViewVisibility(View.VISIBLE);
	}

	/**
	 * Only views reporting VISIBLE are hidden and recorded. Views that were already INVISIBLE or
	 * GONE keep their bit clear and are not forced visible on restore. GONE also drops the view
	 * from layout, not just from drawing.
	 */
	private static int hideFullContentView(int flags, N4ViewHandler view, int testFlag)
	{
		if(view != null)
		{
			if(view.checkVisibility() == View.VISIBLE)
			{
				flags  |=  testFlag;
	
				view.setViewVisibility(View.GONE);
			}
		}
		
		return flags;
	}

	public N4HeaderFooterFullContentMode getFullContentMode()
	{
		return m_fullContentMode;
	}

	//========================================================================
	private final void updateHeaderStrength(N4HasHeaderStrengthTraitAPI view)
	{
		// Without a header API the strength is set to null rather than left at its previous value,
		// so a cleared header clears the trait on the child.
		if(m_headerAPI != null)
			view.setHeaderStrength(m_headerAPI.strength);
		else
			view.setHeaderStrength(null);
	}

	/**
	 * Only children implementing N4HasHeaderStrengthTraitAPI are touched, and the rest are
	 * skipped.
	 */
	private final void updateHeaderStrength()
	{
		for(int i=0, j=getChildCount(); i<j; i++)
		{
			View a_view = getChildAt(i);

			if(a_view instanceof N4HasHeaderStrengthTraitAPI)
				updateHeaderStrength((N4HasHeaderStrengthTraitAPI) a_view);
		}
	}
	
	//========================================================================
	private final void updateContentSwitcherStyles()
	{
		// The bottom bar is shown only when no progress bar, expression builder bar, quick add
		// view or toolbar child is present. Example: with a content switcher and one toolbar but
		// none of the three bars, the child scan finds the toolbar and hides the bottom bar.
		// Without a content switcher nothing happens.
		if(m_contentSwitcherView != null)
		{	
			boolean a_showFooter = (m_progressIndicatorBarView == null) && (m_expressionBuilderBarView == null) && (m_quickAddView == null);
	
			if(a_showFooter)
			{
				// If there is a toolbar, the bottom bar is hidden
				int j = getChildCount();
	
				for(int i=0; i<j; i++)
				{
					if(getChildAt(i) instanceof N4ToolbarView)
					{
						a_showFooter = false;
						break;
					}
				}
			}
	
			m_contentSwitcherView.showBottomBar(a_showFooter);
		}
	}

	//========================================================================
	private static final int findIndexInClassList(View view)
	{
		// The result is the rank of the first matching class in s_sortedClassList, or -1 for a
		// view whose class is not listed.
		int i = 0;

		for(Class<?> a_class : s_sortedClassList)
		{
			if(a_class.isInstance(view))
				return i;

			i++;
		}

		return -1;
	}

	/**
	 * The result is the position of the first child with a strictly higher rank, so a new view
	 * goes after all children of equal rank; this is how a second toolbar lands after the first
	 * one. Example: for children [basic header 4, toolbar 10, info bar 12], an alert bar of rank
	 * 11 gets position 2. Unlisted children rank -1 and are never chosen. The method returns -1,
	 * meaning append, when nothing ranks higher or the view itself is unlisted.
	 */
	private int findIndexInChildViews(View view)
	{
		int a_requiredIndex = findIndexInClassList(view);

		if(a_requiredIndex >= 0)
		{
			for(int i=0, j=getChildCount(); i<j; i++)
				if(findIndexInClassList(getChildAt(i)) > a_requiredIndex)
					return i;
		}

		return -1;
	}

	//========================================================================
	@Override
	public void addView(View view, int index)
	{
		// The caller's index is ignored and replaced by the class-ordered position.
		// ViewGroup.addView treats -1 as adding at the end.
		super.addView(view, findIndexInChildViews(view));
	}

	//========================================================================
	@Override
	protected void onUpdateStates(N4BoxType config, N4States states)
	{
		// Each header style contributes its own state constant before the base class adds its
		// states. A style outside these three cases adds nothing.
		switch(m_headerStyle)
		{
			case ACTIVE: states.addState(1099511627776L); break;
			case PASSIVE: states.addState(2199023255552L); break;
			case NEUTRAL: states.addState(3298534883328L); break;
		}

		super.onUpdateStates(config, states);
	}

	/**
	 * Alert bars must be tested before info bars, because an N4AlertBarView is also an
	 * N4HeaderInformationBarView. With the order reversed, alerts would receive the info bar
	 * config. Every other child goes to the base class.
	 */
	@Override
	protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler child)
	{
		N4HeaderContainerType a_config = (N4HeaderContainerType) config;

		if(child instanceof N4ToolbarView)
			child.updateConfig(a_config.opt_Toolbar());
		else if(child instanceof N4AlertBarView)
			child.updateConfig(a_config.opt_AlertBar());
		else if(child instanceof N4HeaderInformationBarView)
			child.updateConfig(a_config.opt_InfoBar());
		else
			super.onUpdateItemConfig(config, child);
	}

	/**
	 * Each member view present receives its own sub-config from the container config. Every
	 * hierarchical switcher receives the same content switcher config as the single switcher. The
	 * base class runs last, once the named members are updated.
	 */
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4HeaderContainerType a_config = (N4HeaderContainerType) config;

		if(m_objectExplorerSlotHeaderView != null)
			m_objectExplorerSlotHeaderView.updateConfig(a_config.opt_ObjectExplorerSlotHeader());

		if(m_kanbanSlotHeaderView != null)
			m_kanbanSlotHeaderView.updateConfig(a_config.opt_KanbanSlotHeader());

		if(m_kanbanSourceHeaderView != null)
			m_kanbanSourceHeaderView.updateConfig(a_config.opt_KanbanSourceHeader());
			
		if(m_kanbanNavigatorHeaderView != null)
			m_kanbanNavigatorHeaderView.updateConfig(a_config.opt_KanbanNavigatorHeader());

		if(m_headerView != null)
			m_headerView.updateConfig(a_config.opt_Header());

		if(m_basicHeaderView != null)
			m_basicHeaderView.updateConfig(a_config.opt_BasicHeader());

		if(m_augmentationRowView != null)
			m_augmentationRowView.updateConfig(a_config.opt_AugmentationRow());

		if(m_contentSwitcherView != null)
			m_contentSwitcherView.updateConfig(a_config.opt_ContentSwitcher());

		if(m_hierarchicalContentSwitcherViews != null)
			for(N4HierarchicalContentSwitcherView<?> a_view : m_hierarchicalContentSwitcherViews)
				a_view.updateConfig(a_config.opt_ContentSwitcher());

		if(m_progressIndicatorBarView != null)
			m_progressIndicatorBarView.updateConfig(a_config.opt_ProgressIndicatorBar());

		if(m_expressionBuilderBarView != null)
			m_expressionBuilderBarView.updateConfig(a_config.opt_ExpressionBuilderBar());

		if(m_quickAddView != null)
			m_quickAddView.updateConfig(a_config.opt_QuickAdd());

		if(m_dockedFilterBuilderView != null)
			m_dockedFilterBuilderView.updateConfig(a_config.opt_FilterBuilder());

		if(m_collectionEditModeBarView != null)
			m_collectionEditModeBarView.updateConfig(a_config.opt_CollectionEditModeBar());

		super.onUpdateConfig(a_config);
	}

	//========================================================================
	@Override
	public int getComponentConfigKey()
	{
		// The key is fixed at 1 for every instance of this view.
		return 1;
	}

	/**
	 * The container itself is the component view, so nothing else is wrapped around it.
	 */
	@Override
	public View getComponentView()
	{
		return this;
	}
}
