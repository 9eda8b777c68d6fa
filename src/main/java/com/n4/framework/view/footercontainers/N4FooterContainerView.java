package com.n4.framework.view.footercontainers;

import android.content.Context;
import android.view.View;

import com.n4.framework.model.N4Object;
import com.n4.framework.ui.N4UIBranding;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.footer.Footer;
import com.n4.framework.ui_api.ui.headerandfooter.settingsbar.SettingsBar;
import com.n4.framework.ui_api.ui.headerandfooter.stash.Stash;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.Toolbox;
import com.n4.framework.ui_api.ui.headerandfooter.toolbox.ToolboxSize;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4FooterContainerType;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewMemberHelperGetConfigCallback;
import com.n4.framework.view.editorspickers.N4InlineFieldEditorView;
import com.n4.framework.view.frameset.N4FramesetSlotSwitcherView;
import com.n4.framework.view.headercontainers.N4HeaderFooterFullContentMode;
import com.n4.framework.view.headercontainers.N4HeightLimitedTemplateView;
import com.n4.framework.view.kanban.N4KanbanSlotAndSourceFooterView;
import com.n4.framework.view.quickadd.N4SettingsBarView;
import com.n4.framework.view.toolbar.N4ToolbarView;
import com.n4.framework.view.toolbox.N4ToolBoxView;
import com.n4.framework.view.topbar.N4ToolbarForToolbarCCView;
import com.n4.framework.view.widget.N4AddItemActionView;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4ImageBoxView;

/**
 * Container View Member Wrapper of FooterContainer.
 *
 */
public class N4FooterContainerView extends N4FooterAreaView implements N4ComponentViewAPI
{
	/**
	 * Member helper get config callback
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_addItemActionCB = new N4ViewMemberHelperGetConfigCallback(){
		@Override
		public N4BoxType getConfig(N4BoxType container)
		{
			// The container must be an N4FooterContainerType, or the cast throws
			// ClassCastException. The same applies to every member callback below.
			return (((N4FooterContainerType) container).opt_AddItemAction());
		}
	};

	private N4AddItemActionView m_addItemActionView;

	/**
	 * Member helper get config callback
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_settingsBarCB = new N4ViewMemberHelperGetConfigCallback(){
		@Override
		public N4BoxType getConfig(N4BoxType container)
		{
			return (((N4FooterContainerType) container).opt_SettingsBar());
		}
	};

	private N4SettingsBarView m_settingsBarView;

	/**
	 * Member helper get config callback
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_toolBoxCB = new N4ViewMemberHelperGetConfigCallback(){
		@Override
		public N4BoxType getConfig(N4BoxType container)
		{
			return (((N4FooterContainerType) container).opt_ToolBox());
		}
	};

	private N4ToolBoxView m_toolboxView;

	/**
	 * Member helper get config callback
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_stashCB = new N4ViewMemberHelperGetConfigCallback(){
		@Override
		public N4BoxType getConfig(N4BoxType container)
		{
			return (((N4FooterContainerType) container).opt_Stash());
		}
	};

	private N4StashView<?> m_stashView;

	/**
	 * Member helper get config callback
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_footerCB = new N4ViewMemberHelperGetConfigCallback(){
		@Override
		public N4BoxType getConfig(N4BoxType container)
		{
			return (((N4FooterContainerType) container).opt_Footer());
		}
	};

	private N4FooterView<?> m_footerView;
	
	/**
	 * Member helper get config callback
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_kanbanSlotSourceFooterCB = new N4ViewMemberHelperGetConfigCallback(){
		@Override
		public N4BoxType getConfig(N4BoxType container)
		{
			return (((N4FooterContainerType) container).opt_KanbanSlotAndSourceFooter());
		}
	};

	/**
	 * Kanban slot and source footer view
	 */
	private N4KanbanSlotAndSourceFooterView m_kanbenSlotAndSourceFooterView;

	/**
	 * Member helper get config callback
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_brandingFooterCB = new N4ViewMemberHelperGetConfigCallback(){
		@Override
		public N4BoxType getConfig(N4BoxType container)
		{
			return (((N4FooterContainerType) container).opt_BrandingFooter());
		}
	};

	/**
	 * Member helper get config callback
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_spacerCB = new N4ViewMemberHelperGetConfigCallback(){
		@Override
		public N4BoxType getConfig(N4BoxType container)
		{
			return (((N4FooterContainerType) container).opt_Spacer());
		}
	};

	/**
	 * Member helper get config callback
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_framesetSlotSwitcherCB = new N4ViewMemberHelperGetConfigCallback(){
		@Override
		public N4BoxType getConfig(N4BoxType container)
		{
			return (((N4FooterContainerType) container).opt_FramesetSlotSwitcher());
		}
	};

	/**
	 * Member helper get config callback
	 */
	private static final N4ViewMemberHelperGetConfigCallback m_inlineFieldEditorCB = new N4ViewMemberHelperGetConfigCallback(){
		@Override
		public N4BoxType getConfig(N4BoxType container)
		{
			return (((N4FooterContainerType) container).get_InlineFieldEditor());
		}
	};

	/**
	 * Branding UI footer area
	 */
	private N4FooterBrandingFooterView m_brandingFooterView;

	/**
	 * Guided flow footer spacer view
	 */
	private N4GuidedFlowFooterSpacerView m_spacerView;

	/**
	 * Guided flow menu toolbar view.
	 */
	private N4ToolbarView m_guidedFlowToolbarView;

	/**
	 * Frameset slot switcher view
	 */
	private N4FramesetSlotSwitcherView m_framesetSlotSwitcherView;

	/**
	 * Inline Field Editor View
	 */
	private N4InlineFieldEditorView<?, ?> m_inlineFieldEditorView;

	/**
	 * Flag measure mode with toolbox or without toolbox
	 */
	private boolean m_measureModeWithToolBox = true;

	/**
	 * Full Content Mode view flag for add item action item
	 */
	private static final int ADD_ITEM_ACTION_FULLCONTENT_FLAG = 1;
	/**
	 * Full Content Mode view flag for Settings Bar item
	 */
	private static final int SETTINGS_BAR_FULLCONTENT_FLAG = 1 << 1;
	/**
	 * Full Content Mode view flag for ToolBox item
	 */
	private static final int TOOLBOX_FULLCONTENT_FLAG = 1 << 2;
	/**
	 * Full Content Mode view flag toolbar at the bottom item
	 */
	private static final int TOOLBAR_FULLCONTENT_FLAG = 1 << 3;
	/**
	 * Full Content Mode view flag for kanban slot and source footer item
	 */
	private static final int KANBANSLOT_SOURCE_FOOTER_FULLCONTENT_FLAG = 1 << 4;
	/**
	 * Full Content Mode view flag for Stash item
	 */
	private static final int STASH_FULLCONTENT_FLAG = 1 << 5;
	/**
	 * Full Content Mode view flag for Footer item
	 */
	private static final int FOOTER_FULLCONTENT_FLAG = 1 << 6;

	/**
	 * Full Content Mode view flag for guided flow toolbar item
	 */
	private static final int GUIDEDFLOW_TOOLBAR_FULLCONTENT_FLAG = 1 << 7;

	/**
	 * Full Content Mode view flag for frameset slot switcher item
	 */
	private static final int FRAMESET_SLOT_SWITCHER_FULLCONTENT_FLAG = 1 << 8;

	/**
	 * Full Content Mode view flag for spacer item
	 */
	private static final int SPACER_FULLCONTENT_FLAG = 1 << 9;

	/**
	 * Full Content Mode view flag for inline field editor item
	 */
	private static final int INLINEEDITOR_FULLCONTENT_FLAG = 1 << 10;

	/**
	 * Possible classes of items that can appear before the toolbars when adding a
	 * new view.
	 */
	private static Class<?>[] s_classesBeforeToolbar =
	{
		N4InlineFieldEditorView.class,
		N4AddItemActionView.class,
		N4SettingsBarView.class,
		N4ToolBoxView.class
	};

	/**
	 * Possible classes of items that can appear after the toolbars when adding a
	 * new view.
	 */
	private static Class<?>[] s_classesAfterToolbar =
	{
		N4KanbanSlotAndSourceFooterView.class,
		N4StashView.class,
		N4HeightLimitedTemplateView.class,
		N4ToolbarView.class,
		N4FooterBrandingFooterView.class,
		N4FramesetSlotSwitcherView.class,
		N4GuidedFlowFooterSpacerView.class
	};

	/**
	 * Current height of net content
	 */
	private int m_netContentHeight;

	private FooterArea m_api;

	/**
	 * Current footer API
	 */
	private Footer<?> m_footerAPI;

	/**
	 * Current stash API
	 */
	private Stash<?> m_stashAPI;
	
	/**
	 * Set content mode
	 */
	private N4HeaderFooterFullContentMode m_fullContentMode;

	/**
	 * Non-full content mode values
	 */
	private int m_fullContentModeFlags;

	/**
	 * Construct the {@link N4FooterContainerView}.
	 *
	 * @param context {@link Context} of the application
	 */
	public N4FooterContainerView(Context context)
	{
		super(context);

		m_catchTouchEvents = true;

		setClipChildren(true);
	}

	/**
	 * Set the models for this view
	 *
	 * @param api of the footer
	 */
	public void setAPI(FooterArea api)
	{

		// The previous API is captured before being overwritten, so impl_setView receives it
		// together with whether it changed. api must not be null.
		FooterArea oldApi = m_api; 
		final boolean apiChanged = (oldApi != api);
		m_api = api;

		api.impl_setView(this, oldApi, apiChanged);

		// The guided flow footer is updated only after the view has been bound to the new API.
		if(api.m_impl_flowController != null)
		{
			api.m_impl_flowController.impl_updateGuidedFlowFooter(this);
		}
	}

	/**
	 * Set toolbox view, remove if there's an existing toolbox view
	 *
	 * @param toolboxAPI toolbox API
	 */
	public void setToolbox(Toolbox toolboxAPI)
	{
		// Unlike setStash and setFooter, the toolbox view is rebuilt on every call, even for the
		// same API.
		if (m_toolboxView != null)
		{
			removeView(m_toolboxView);
			// The field is cleared first, so setViewMemberHelper receives null as the previous
			// toolbox.
			m_toolboxView = null;
		}

		if (toolboxAPI != null)
		{
			final N4ToolBoxView toolBoxView = new N4ToolBoxView(getContext());
			setToolboxView(toolBoxView);
			// setToolboxView stores the new view in m_toolboxView, which is the view setAPI is
			// called on.
			m_toolboxView.setAPI(toolboxAPI);
		}
	}

	/**
	 * Set stash view - remove if there is an existing stash view.
	 *
	 * @param <T> item type of the stash
	 * @param stashAPI stash API
	 */
	public <T> void setStash(Stash<T> stashAPI)
	{
		// Passing the current stash API again does nothing, and null removes the stash view.
		if (m_stashAPI != stashAPI)
		{
			m_stashAPI = stashAPI;

			if (m_stashView != null)
			{
				removeView(m_stashView);
				m_stashView = null;
			}

			if (stashAPI != null)
			{
				final N4StashView<T> stashView = new N4StashView<>(getContext());
				stashView.setAPI(stashAPI);
				setStashView(stashView);
			}
		}
	}

	/**
	 * Set footer view - remove if there is an existing footer view.
	 *
	 * @param <T> object type of the footer
	 * @param footerAPI footer API
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public <T extends N4Object> void setFooter(Footer<T> footerAPI)
	{
		if (m_footerAPI != footerAPI)
		{
			m_footerAPI = footerAPI;

			if (footerAPI == null)
			{
				if (m_footerView != null)
				{
					removeView(m_footerView);
					m_footerView = null;
				}
			}
			else
			{
				// The old footer view is not removed here; setFooterView passes it to
				// setViewMemberHelper as the previous member.
				final N4FooterView<T> footerView = new N4FooterView<>(getContext());
				footerView.setAPI(footerAPI);
				setFooterView(footerView);
			}
		}
	}

	/**
	 * Set Add item action view. This view behaves as a section header (for
	 * example with masked background colors) and also an item (for example using
	 * vertical grid layout).
	 *
	 * @param addItemActionView Add Item Action view
	 */
	public void setAddItemActionView(final N4AddItemActionView addItemActionView)
	{
		m_addItemActionView = (N4AddItemActionView) setViewMemberHelper(m_addItemActionView, addItemActionView, m_addItemActionCB, -1);
	}

	/**
	 * Get add item action view.
	 *
	 * @return Add Item Action view
	 */
	public N4AddItemActionView getAddItemActionView()
	{
		return m_addItemActionView;
	}

	/**
	 * Set API for SettingsBar. Removes the settings bar view if SettingsBar is null.
	 *
	 * @param settingsBar API
	 * @return N4SettingsBarView view
	 */
	public N4SettingsBarView setSettingsBar(SettingsBar settingsBar)
	{
		if (settingsBar != null)
		{
			final N4SettingsBarView settingsBarView = new N4SettingsBarView(getContext());
			settingsBarView.setStateEmbeddingContext(N4ToolbarForToolbarCCView.EmbeddingContext.SETTINGS_BAR_HEADER_NEUTRAL_OR_FOOTER);
			settingsBarView.setAPI(settingsBar, settingsBar.fields);
			setSettingsBarView(settingsBarView);
		}
		else
		{
			setSettingsBarView(null);
		}

		// Returns whatever setSettingsBarView stored.
		return m_settingsBarView;
	}

	/**
	 * Set Settings bar view. This view behaves as a section header (for example
	 * with masked background colors) and also an item (for example using vertical
	 * grid layout).
	 *
	 * @param settingsBarView Settings Bar view
	 */
	public void setSettingsBarView(final N4SettingsBarView settingsBarView)
	{
		m_settingsBarView = (N4SettingsBarView) setViewMemberHelper(m_settingsBarView, settingsBarView, m_settingsBarCB, -1);
	}

	/**
	 * Get settings bar view.
	 *
	 * @return Settings Bar view
	 */
	public N4SettingsBarView getSettingsBarView()
	{
		return m_settingsBarView;
	}

	/**
	 * Set Tool box view. This view behaves as a section header (for example with
	 * masked background colors) and also an item (for example using vertical grid
	 * layout).
	 *
	 * @param toolboxView Toolbox view
	 */
	public void setToolboxView(final N4ToolBoxView toolboxView)
	{
		m_toolboxView = (N4ToolBoxView) setViewMemberHelper(m_toolboxView, toolboxView, m_toolBoxCB, -1);
	}

	/**
	 * Get Tool box view.
	 *
	 * @return Toolbox view
	 */
	public N4ToolBoxView getToolBoxView()
	{
		return m_toolboxView;
	}

	/**
	 * Set stash view. This view behaves as a section header (for example with
	 * masked background colors) and also an item (for example using vertical grid
	 * layout).
	 *
	 * @param stashView Stash view
	 */
	public void setStashView(final N4StashView<?> stashView)
	{
		m_stashView = (N4StashView<?>) setViewMemberHelper(m_stashView, stashView, m_stashCB, -1);
	}

	/**
	 * Get stash view.
	 *
	 * @return Stash view
	 */
	public N4StashView<?> getStashView()
	{
		return m_stashView;
	}

	/**
	 * Set footer view.
	 *
	 * @param footerView Footer view
	 */
	@SuppressWarnings("unchecked")
	public <T extends N4Object> void setFooterView(final N4FooterView<T> footerView)
	{
		m_footerView = (N4FooterView<?>) setViewMemberHelper(m_footerView, footerView, m_footerCB, -1);
	}

	/**
	 * Get footer view
	 *
	 * @return Footer view
	 */
	public N4FooterView<?> getFooterView()
	{
		return m_footerView;
	}


	/**
	 * Set Kanban Slot And Source Footer View.
	 *
	 * @param view KanbanSlotAndSourceFooter view
	 */
	public void setKanbanSlotAndSourceFooterView(final N4KanbanSlotAndSourceFooterView view)
	{
		m_kanbenSlotAndSourceFooterView = (N4KanbanSlotAndSourceFooterView) setViewMemberHelper(m_kanbenSlotAndSourceFooterView, view, m_kanbanSlotSourceFooterCB, -1);
	}

	/**
	 * Get KanbanSlotAndSourceFooter view.
	 *
	 * @return KanbanSlotAndSourceFooter view
	 */
	public N4KanbanSlotAndSourceFooterView getKanbanSlotAndSourceFooterView()
	{
		return m_kanbenSlotAndSourceFooterView;
	}

	/**
	 * Set guided flow toolbar view.
	 *
	 * @param toolbarView Guided flow toolbar view
	 */
	public void setGuidedFlowToolbarView(final N4ToolbarView toolbarView)
	{
		if (m_guidedFlowToolbarView != toolbarView)
		{
			if (m_guidedFlowToolbarView != null)
			{
				removeView(m_guidedFlowToolbarView);
			}

			// The field is assigned before addItem so that addView already recognises this view as
			// the guided flow toolbar and places it among the after-toolbar views.
			m_guidedFlowToolbarView = toolbarView;

			if (toolbarView != null)
			{
				addItem(toolbarView, -1);
			}
		}
	}

	/**
	 * Get guided flow toolbar view.
	 *
	 * @return Guided flow toolbar view
	 */
	public N4ToolbarView getGuidedFlowToolbarView()
	{
		return m_guidedFlowToolbarView;
	}

	/**
	 * Set branding footer area image visibility. Creates branding footer view when needed.
	 *
	 * @param visible Visibility state of UI footer image view
	 * @return Branding footer image view.
	 */
	public N4ImageBoxView showBrandingFooter(final boolean visible)
	{
		N4FooterBrandingFooterView brandingFooterView = null;
		if (visible)
		{
			// An existing branding footer is reused, and its large state is refreshed from
			// N4UIBranding on every show.
			brandingFooterView = m_brandingFooterView;

			if (brandingFooterView == null)
			{
				brandingFooterView = new N4FooterBrandingFooterView(getContext());
			}

			brandingFooterView.setStateLarge(N4UIBranding.getUseLargeBrandingFooter());
		}

		// When visible is false, null is passed as the new member.
		m_brandingFooterView = (N4FooterBrandingFooterView) setViewMemberHelper(m_brandingFooterView, brandingFooterView, m_brandingFooterCB, -1);

		// Returns null when no branding footer view is present.
		return getBrandingFooterImageView();
	}

	/**
	 * Get branding footer view.
	 *
	 * @return Branding footer view root.
	 */
	public N4FooterBrandingFooterView getBrandingFooter()
	{
		return m_brandingFooterView;
	}

	/**
	 * Get branding footer's image view.
	 *
	 * @return Branding footer image view.
	 */
	public N4ImageBoxView getBrandingFooterImageView()
	{
		return m_brandingFooterView != null ? m_brandingFooterView.getImageView() : null;
	}

	/**
	 * Show guided flow space.
	 *
	 * @param show Flag show guided flow space
	 */
	public void showSpacerView(final boolean show)
	{
		N4GuidedFlowFooterSpacerView spacerView = null;

		if (show)
		{
			// An existing spacer is reused; when show is false, null is passed as the new member.
			spacerView = m_spacerView;

			if (spacerView == null)
			{
				spacerView = new N4GuidedFlowFooterSpacerView(getContext());
			}
		}

		m_spacerView = (N4GuidedFlowFooterSpacerView) setViewMemberHelper(m_spacerView, spacerView, m_spacerCB, -1);
	}

	/**
	 * Show frameset slot-switcher.
	 *
	 * @param show Flag show slot-switcher
	 * @return N4FramesetSlotSwitcherView view
	 */
	public N4FramesetSlotSwitcherView showFramesetSlotSwitcherView(final boolean show)
	{
		N4FramesetSlotSwitcherView slotSwitcherView = null;

		if (show)
		{
			// An existing slot switcher is reused; when show is false, null is passed as the new
			// member.
			slotSwitcherView = m_framesetSlotSwitcherView;

			if (slotSwitcherView == null)
			{
				slotSwitcherView = new N4FramesetSlotSwitcherView(getContext());
			}
		}

		m_framesetSlotSwitcherView = (N4FramesetSlotSwitcherView) setViewMemberHelper(m_framesetSlotSwitcherView, slotSwitcherView, m_framesetSlotSwitcherCB, -1);

		return m_framesetSlotSwitcherView;
	}

	/**
	 * Set inline field editor view.
	 *
	 * @param inlineFieldEditorView Footer inline-field-editor view
	 */
	public void setInlineFieldEditorView(final N4InlineFieldEditorView<?, ?> inlineFieldEditorView)
	{
		m_inlineFieldEditorView = (N4InlineFieldEditorView<?, ?>) setViewMemberHelper(m_inlineFieldEditorView, inlineFieldEditorView, m_inlineFieldEditorCB, -1);
	}

	/**
	 * Get inline field editor view.
	 *
	 * @return Inline field editor view
	 */
	public N4InlineFieldEditorView<?, ?> getInlineFieldEditorView()
	{
		return m_inlineFieldEditorView;
	}

	/**
	 * Add toolbar view. If the toolbars view already exist at a different
	 * position, it is moved to the new position. The guided flow toolbar view
	 * canNOT be removed through this method.
	 *
	 * @param toolbarView Toolbar view
	 */
	public void addToolbarView(final N4ToolbarView toolbarView)
	{
		final int viewIndex = indexOfChild(toolbarView);

		// A view that is already a child is taken out and re-added by addItem below, which moves
		// it to the end of the toolbar run.
		if (-1 != viewIndex)
		{
			removeViewAt(viewIndex);
		}
		else if (toolbarView.getAPI() != null)
		{
			int startIndex = indexOfFirstToolbarView();
			if (-1 != startIndex)
			{
				int endIndex = getChildCount();
				// Only the contiguous run of toolbars is scanned. Removing one decrements both the
				// index and the end, so the child that shifted into this slot is checked next.
				for ( ; startIndex < endIndex; ++startIndex)
				{
					final View view = getChildAt(startIndex);

					if (!(view instanceof N4ToolbarView))
					{
						break;
					}

					if ( ((N4ToolbarView) view).getAPI() == toolbarView.getAPI() )
					{
						removeViewAt(startIndex);
						--startIndex;
						--endIndex;
					}
				}
			}
		}

		addItem(toolbarView, -1);
	}

	/**
	 * Get the toolbar view at a specified index with respect to the first toolbar view in the footer.
	 *
	 * @param atIndex Index of the toolbar
	 * @return Toolbar view; non-null
	 */
	public N4ToolbarView getToolBarViewAt(final int atIndex)
	{
		final int index = indexOfFirstToolbarView();

		if (-1 == index)
		{
			throw new IllegalArgumentException("Index is outside the range");
		}

		// atIndex counts from the first regular toolbar. An index that falls outside the run,
		// including past the last child where the view is null, throws.
		final View view = getChildAt(index + atIndex);

		if (!(view instanceof N4ToolbarView))
		{
			throw new IllegalArgumentException("Index is outside the range");
		}

		return (N4ToolbarView) view;
	}

	/**
	 * Get the number of toolbar views. This does NOT account for the guided flow toolbar.
	 *
	 * @return Number of toolbar views
	 */
	public int getNumberOfToolbars()
	{
		final int firstToolbarIndex = indexOfFirstToolbarView();

		if (-1 == firstToolbarIndex)
		{
			return 0;
		}

		int toolbarCount = 1;
		// Counts only the contiguous run of toolbars and stops at the guided flow toolbar.
		for (int i = firstToolbarIndex + 1, endIndex = getChildCount(); i < endIndex; ++i)
		{
			final View view = getChildAt(i);

			if ((!(view instanceof N4ToolbarView)) || view == m_guidedFlowToolbarView)
			{
				break;
			}

			++toolbarCount;
		}
		return toolbarCount;
	}

	/**
	 * Remove existing toolbar at a specified index. This does NOT account for the guided flow toolbar.
	 *
	 * @param atIndex Index of toolbar to be removed
	 */
	public void removeToolbarAtIndex(final int atIndex)
	{
		final int index = indexOfFirstToolbarView();

		if (-1 == index)
		{
			throw new IllegalArgumentException("Index is outside the range");
		}

		final View view = getChildAt(index + atIndex);

		if ((!(view instanceof N4ToolbarView)) || view == m_guidedFlowToolbarView)
		{
			throw new IllegalArgumentException("Index is outside the range");
		}

		removeView(view);
	}

	/**
	 * Remove existing toolbars.
	 */
	public void removeAllToolbars()
	{
		final int index = indexOfFirstToolbarView();

		if (-1 != index)
		{
			// Removing at a fixed index shifts the next child into it. The loop ends at the guided
			// flow toolbar, at a non-toolbar, or past the last child, where getChildAt returns
			// null.
			while (true)
			{
				final View toolbarView = getChildAt(index);

				if ((!(toolbarView instanceof N4ToolbarView)) || toolbarView == m_guidedFlowToolbarView)
				{
					break;
				}

				removeViewAt(index);
			}
		}
	}

	/**
	 * Set Full Content Mode, representing the set of elements to show.
	 *
	 * @param mode Full Content Mode
	 */
	public void setFullContentMode(final N4HeaderFooterFullContentMode mode)
	{
		if (m_fullContentMode != mode)
		{
			m_fullContentMode = mode;

			// Only a change of mode reaches this switch, so passing null after a mode was set
			// throws NullPointerException.
			switch (m_fullContentMode)
			{
				case NONE:
				{
					// Only views whose bit was recorded are made visible again, so views hidden by
					// something else stay hidden. The bits are not cleared here.
					showFullContentView(m_fullContentModeFlags, m_addItemActionView, ADD_ITEM_ACTION_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_settingsBarView, SETTINGS_BAR_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_toolboxView, TOOLBOX_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_stashView, STASH_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_footerView, FOOTER_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_kanbenSlotAndSourceFooterView, KANBANSLOT_SOURCE_FOOTER_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_guidedFlowToolbarView, GUIDEDFLOW_TOOLBAR_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_framesetSlotSwitcherView, FRAMESET_SLOT_SWITCHER_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_spacerView, SPACER_FULLCONTENT_FLAG);
					showFullContentView(m_fullContentModeFlags, m_inlineFieldEditorView, INLINEEDITOR_FULLCONTENT_FLAG);

					if ((m_fullContentModeFlags & TOOLBAR_FULLCONTENT_FLAG) != 0)
					{
						final int index = indexOfFirstToolbarView();

						if (-1 != index)
						{
							for (int i = index, c = getChildCount(); i < c; ++i)
							{
								final View view = getChildAt(i);

								if ((!(view instanceof N4ToolbarView)) || view == m_guidedFlowToolbarView)
								{
									break;
								}

								showFullContentView(m_fullContentModeFlags, (N4ToolbarView) view, TOOLBAR_FULLCONTENT_FLAG);
							}
						}
					}
					break;
				}
				case COLLECTION_SECTION:
				{
					// Flags restart from zero, and a bit is set only for a view that was visible
					// and is hidden here. Returning to NONE therefore shows exactly those views
					// again.
					m_fullContentModeFlags = 0;

					m_fullContentModeFlags = hideFullContentView(m_fullContentModeFlags, m_footerView, FOOTER_FULLCONTENT_FLAG);

					final int index = indexOfFirstToolbarView();

					if (-1 != index)
					{
						for (int i = index, c = getChildCount(); i < c; ++i)
						{
							final View view = getChildAt(i);

							if ((!(view instanceof N4ToolbarView)) || view == m_guidedFlowToolbarView)
							{
								break;
							}

							m_fullContentModeFlags = hideFullContentView(m_fullContentModeFlags, (N4ToolbarView) view, TOOLBAR_FULLCONTENT_FLAG);
						}
					}
					break;
				}
				default:
					break;
			}
		}
	}

	/**
	 * Show full content view.
	 *
	 * @param fullContentModeFlags Full content flag set
	 * @param handler View handler
	 * @param flag Flag to test and show the view in case the pass
	 */
	private static void showFullContentView(final int fullContentModeFlags, final N4ViewHandler handler, final int flag)
	{
		if ( (handler != null) && ((fullContentModeFlags & flag) != 0) )
		{
			handler.setViewVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hide full content view.
	 *
	 * @param fullContentModeFlags Full content flag set
	 * @param handler View handler
	 * @param flag Flag to test and hide and set in case the view hides
	 * @return Updated full content flag set
	 */
	private static int hideFullContentView(int fullContentModeFlags, final N4ViewHandler handler, final int flag)
	{
		if (handler != null)
		{
			// A view that is not currently visible gets no bit and is not restored by the NONE
			// case.
			if (handler.checkVisibility() == View.VISIBLE)
			{
				fullContentModeFlags |= flag;
				handler.setViewVisibility(View.GONE);
			}
		}

		return fullContentModeFlags;
	}

	/**
	 * Get views that appear before the toolbar.
	 *
	 * @return Views before the toolbar
	 */
	private View[] getViewsBeforeToolbar()
	{
		return new View[]
		{
				m_inlineFieldEditorView,
				m_addItemActionView,
				m_settingsBarView,
				m_toolboxView
		};
	}

	/**
	 * Get views that appear after the toolbar.
	 *
	 * @return Views after the toolbar
	 */
	private View[] getViewsAfterToolbar()
	{
		return new View[]
		{
				m_kanbenSlotAndSourceFooterView,
				m_stashView,
				m_footerView,
				m_guidedFlowToolbarView,
				m_brandingFooterView,
				m_framesetSlotSwitcherView,
				m_spacerView
		};
	}

	/**
	 * Get index of the first toolbar view in the set of children.
	 *
	 * @return Index of the first toolbar view or -1 if no toolbars are present
	 */
	private int indexOfFirstToolbarView()
	{
		final View[] before = getViewsBeforeToolbar();

		// Only the last present before-view matters, because the toolbar run has to start right
		// after it. If that slot holds no toolbar, or holds the guided flow toolbar, there are no
		// regular toolbars. getChildAt returns null past the last child, which also yields -1.
		for (int i = before.length; i > 0; )
		{
			--i;

			final View beforeView = before[i];

			if (beforeView != null)
			{
				final int visualLayerIndex = indexOfChild(beforeView);
				final int index = visualLayerIndex + 1;

				// Check one beyond the item index in the visual layer
				final View view = getChildAt(index);

				if ( (!(view instanceof N4ToolbarView)) || view == m_guidedFlowToolbarView )
				{
					// We are expecting a toolbar
					return -1;
				}

				return index;
			}
		}

		// No view before the toolbars: look for a toolbar among the leading children
		for (int i = 0, e = getChildCount(); i < e; ++i)
		{
			final View view = getChildAt(i);
			if (view instanceof N4ToolbarView && view != m_guidedFlowToolbarView)
			{
				return i;
			}
			else if (view instanceof N4ViewHandler)
			{
				// Children that are not view handlers are skipped, and the first view handler that
				// is not a regular toolbar ends the search.
				break;
			}
		}

		return -1;
	}

	/**
	 * Check the view type for inserting at the right place. A toolbar is
	 * placed between the views before the toolbars and the views after them.
	 */
	@Override
	public void addView(final View child, final int index)
	{
		int _index = index;

		// The guided flow toolbar is excluded here, so it is placed through the after-toolbar
		// class list rather than inside the regular toolbar run.
		if ((child instanceof N4ToolbarView) && child != m_guidedFlowToolbarView)
		{
			final int childCount = getChildCount();
			int firstToolbarIndex = 0;
			int toolBarIndex = childCount;
			final View[] before = getViewsBeforeToolbar();

			// Determine the first allowed index for a toolbar
			for (int i = before.length; i > 0; )
			{
				--i;

				final View view2 = before[i];

				if (view2 != null)
				{
					firstToolbarIndex = indexOfChild(view2) + 1;
					break;
				}
			}

			// Determine the last allowed index for a toolbar
			final View[] after = getViewsAfterToolbar();

			for (int i = 0, e = after.length; i < e ; ++i)
			{
				final View view2 = after[i];

				if (view2 != null)
				{
					toolBarIndex = indexOfChild(view2);
					break;
				}
			}

			// A regular toolbar always lands between the last present before-view and the first
			// present after-view. An index of -1, or one past that range, goes to the end of the
			// toolbar run, and a smaller one goes to its start. With no members on either side,
			// the range is 0 to the child count.
			if ( (-1 == _index) || (_index > toolBarIndex) )
			{
				_index = toolBarIndex;
			}
			else if (_index < firstToolbarIndex)
			{
				_index = firstToolbarIndex;
			}
		}
		else if (child instanceof N4ViewHandler)
		{
			int idx;
			View referenceView = null;
			final View[] before = getViewsBeforeToolbar();

			// Check if before a toolbar
			for (idx = 0; idx < s_classesBeforeToolbar.length; ++idx)
			{
				if (s_classesBeforeToolbar[idx].isInstance(child))
				{
					break;
				}
			}

			if (idx == s_classesBeforeToolbar.length)
			{
				idx = -1;
			}

			if (-1 == idx)
			{
				final View[] after = getViewsAfterToolbar();

				// The child should be added after the toolbar, check if appended at the end is allowed
				for (idx = 0; idx < s_classesAfterToolbar.length; ++idx)
				{
					if (s_classesAfterToolbar[idx].isInstance(child))
					{
						break;
					}
				}

				if (idx == s_classesAfterToolbar.length)
				{
					idx = -1;
				}

				if (-1 == idx)
				{
					// A view handler that matches neither class list is dropped without being
					// added.
					return;
				}

				// Scanning resumes after the child's own slot, so the child goes in front of the
				// nearest later member that exists. This works only while s_classesAfterToolbar
				// and getViewsAfterToolbar list their kinds in the same order, slot for slot. With
				// no later member present, -1 appends the child at the end.
				for ( ; ++idx < after.length; )
				{
					referenceView = after[idx];

					if (referenceView != null)
					{
						break;
					}
				}

				// Determine index at which the child should be appended
				if (referenceView != null)
				{
					_index = indexOfChild(referenceView);
				}
				else
				{
					_index = -1;
				}
			}
			else
			{
				// Find previously added reference view
				for ( ; idx > 0; )
				{
					--idx;

					referenceView = before[idx];

					if (referenceView != null)
					{
						break;
					}
				}

				// Determine index at which the child should be added
				if (referenceView != null)
				{
					_index = indexOfChild(referenceView) + 1;
				}
				else
				{
					_index = 0;
				}
			}
		}

		super.addView(child, _index);
	}

	/**
	 * Called from the footer area view to determine the default measured height of
	 * the child.
	 *
	 * @param child Child view handler
	 * @return Default height of the child with respect to the device height of the
	 *         net window content
	 */
	@Override
	public int getDefaultChildHeight(final N4ViewHandler child)
	{
		if (child == m_toolboxView)
		{
			int factor;
			final ToolboxSize size = m_toolboxView.getSize();

			switch (size)
			{
				case MEDIUM:
					factor = 50;
					break;

				case LARGE:
					factor = 60;
					break;

				default:
					factor = 40;
					break;
			}

			// The toolbox height is a percentage of the net content height, truncated by integer
			// division. With 1000 px, MEDIUM gives 500, LARGE gives 600 and any other size gives
			// 400. With 1999 px and the default 40, 79960 / 100 = 799.
			return (m_netContentHeight * factor) / 100;
		}

		return super.getDefaultChildHeight(child);
	}

	/**
	 * Set measure mode, whether the toolbox should be considered in the measure progress or not.
	 *
	 * @param withToolbox Flag measure mode with toolbox or without toolbox
	 */
	public void setFooterMeasureMode(boolean withToolbox)
	{
		// Repeating the current mode does nothing. The mode starts as "with toolbox".
		if (m_measureModeWithToolBox != withToolbox)
		{
			m_measureModeWithToolBox = withToolbox;

			// Only the toolbox visibility follows the measure mode; the member itself stays in
			// place.
			if (m_toolboxView != null)
			{
				if (withToolbox)
				{
					m_toolboxView.setViewVisibility(View.VISIBLE);
				}
				else
				{
					m_toolboxView.setViewVisibility(View.GONE);
				}

				requestLayout();
			}
		}
	}

	/**
	 * Update current net content height
	 *
	 * @param contentHeight of device
	 */
	public void setNetContentHeight(final int contentHeight)
	{
		if (m_netContentHeight != contentHeight)
		{
			m_netContentHeight = contentHeight;

			if (m_toolboxView != null)
			{
				// Only the toolbox height depends on the net content height, so a relayout is
				// needed only while a toolbox exists.
				requestLayout();
			}
		}
	}

	@Override
	protected void onUpdateItemConfig(N4BoxType container, N4ViewHandler item)
	{
		final N4FooterContainerType footerContainer = (N4FooterContainerType) container;

		if (item instanceof N4ToolbarView)
		{
			// All toolbars, the guided flow toolbar included, share the container's single toolbar
			// configuration.
			item.updateConfig(footerContainer.opt_Toolbar());
		}
		else
		{
			super.onUpdateItemConfig(container, item);
		}
	}

	/**
	 * Update the configuration of all member views.
	 *
	 * @param container Footer container configuration
	 */
	@Override
	protected void onUpdateConfig(final N4BoxType container)
	{
		final N4FooterContainerType footerContainer = (N4FooterContainerType) container;

		if (m_addItemActionView != null)
		{
			m_addItemActionView.updateConfig(footerContainer.opt_AddItemAction());
		}

		if (m_settingsBarView != null)
		{
			m_settingsBarView.updateConfig(footerContainer.opt_SettingsBar());
		}

		if (m_toolboxView != null)
		{
			m_toolboxView.updateConfig(footerContainer.opt_ToolBox());
		}

		if (m_stashView != null)
		{
			m_stashView.updateConfig(footerContainer.opt_Stash());
		}

		if (m_footerView != null)
		{
			m_footerView.updateConfig(footerContainer.opt_Footer());
		}

		if (m_framesetSlotSwitcherView != null)
		{
			m_framesetSlotSwitcherView.updateConfig(footerContainer.opt_FramesetSlotSwitcher());
		}

		if (m_spacerView != null)
		{
			m_spacerView.updateConfig(footerContainer.opt_Spacer());
		}

		if (m_kanbenSlotAndSourceFooterView != null)
		{
			m_kanbenSlotAndSourceFooterView.updateConfig(footerContainer.opt_KanbanSlotAndSourceFooter());
		}

		if (m_inlineFieldEditorView != null)
		{
			m_inlineFieldEditorView.updateConfig(footerContainer.get_InlineFieldEditor());
		}

		if (m_brandingFooterView != null)
		{
			m_brandingFooterView.updateConfig(footerContainer.opt_BrandingFooter());
		}

		// Member views are updated before the base class.
		super.onUpdateConfig(footerContainer);
	}

	/**
	 * Get the config key responsible for rendering this component
	 */
	@Override
	public int getComponentConfigKey()
	{
		return 2;
	}

	/**
	 * Get the View of this component view
	 */
	@Override
	public View getComponentView()
	{
		return this;
	}
}
