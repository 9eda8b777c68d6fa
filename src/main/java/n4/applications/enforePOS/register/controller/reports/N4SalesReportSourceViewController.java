/*
 * Source list of a sales report split view. The constructor checks the user's access rights and,
 * for each granted right, adds one group with a current-periods entry and a history entry; the
 * entries are then shown as a grouped collection. Activating an entry maps its identifier to a
 * report context type and a report controller, titled from the context and period. In a split
 * source stack that controller becomes the only content of the target stack; otherwise it is
 * pushed on the top layer. The gross/net flag given to the constructor is passed to every
 * controller created.
 */
package n4.applications.enforePOS.register.controller.reports;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.model.query.Group;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4SalesReportSourceViewController extends ContentViewController
{
	private static final long					serialVersionUID							= -2451102852887304736L;

	/**
	 * These identifiers link each item to its branch in pushControllerForItem. An item whose
	 * identifier matches no branch opens nothing.
	 */
	private final static String					TOTAL_CURRENT								= "total_current";
	private final static String					TOTAL_HISTORY								= "total_history";
	private final static String					CHANNEL_CURRENT								= "channel_current";
	private final static String					CHANNEL_HISTORY								= "channel_history";
	private final static String					STAFF_CURRENT								= "staff_current";
	private final static String					STAFF_HISTORY								= "staff_history";
	private final static String					CATEGORY_CURRENT							= "category_current";
	private final static String					CATEGORY_HISTORY							= "category_history";
	private final static String					ITEM_CURRENT								= "item_current";
	private final static String					ITEM_HISTORY								= "item_history";

	protected N4ApplicationData					m_appData;
	protected N4RegisterData					m_data;

	/**
	 * The flag is fixed at construction, so a change in the gross setting needs a new controller.
	 */
	private final boolean						m_useGrossValues;
	/**
	 * Items are shown in insertion order, which follows the order of the access-right checks
	 * below.
	 */
	private final List<N4SourceItem>			m_items;
	private final List<Group<N4SourceItem>>		m_groups;

	public N4SalesReportSourceViewController(
			final N4ApplicationData appData,
			final N4RegisterData data,
			final boolean useGrossValues )
	{
		this.m_appData = appData;
		this.m_data = data;
		this.m_useGrossValues = useGrossValues;

		// Title
		this.title = I18N.translate( "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.title" );

		// Default items
		m_items = new ArrayList<N4SourceItem>( 10 );
		// The capacities match the maximum: five groups with two items each, when all five rights
		// are granted.
		m_groups = new ArrayList<Group<N4SourceItem>>( 5 );

		// Create the needed items and groups base on grants

		// 1. Total:
		if ( N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection( "functions_sales_salesReports_total" ) == true )
		{
			// A group and its items exist only when the right is granted. A user with none of the
			// five rights gets an empty list.
			final Group<N4SourceItem> group = new Group<N4SourceItem>( I18N.translate( "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesTotal.groupValue" ) );
			m_groups.add( group );

			// Arguments are the branch identifier, the icon identifier, the translation key for
			// the label, and the owning group.
			m_items.add( new N4SourceItem( TOTAL_CURRENT, "totalsalescurrent", "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesTotal.currentPeriods", group ) );

			m_items.add( new N4SourceItem( TOTAL_HISTORY, "totalsaleshistory", "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesTotal.history", group ) );
		}

		// 2. Sales Channel
		if ( N4ApplicationTask
				.impl_checkUserAccessRightsForWithoutStaffSelection( "functions_sales_salesReports_bySalesChannel" ) == true )
		{
			// Sales channel entries open a context object selection controller rather than a
			// report directly.
			final Group<N4SourceItem> group = new Group<N4SourceItem>( I18N.translate( "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesChannels.groupValue" ) );
			m_groups.add( group );

			m_items.add( new N4SourceItem( CHANNEL_CURRENT, "salesperchannelcurrent", "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesChannels.currentPeriods", group ) );

			m_items.add( new N4SourceItem( CHANNEL_HISTORY, "salesperchannelhistory", "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesChannels.history", group ) );
		}

		// 3. Sales per Staff
		if ( N4ApplicationTask
				.impl_checkUserAccessRightsForWithoutStaffSelection( "functions_sales_salesReports_byStaffMember" ) == true )
		{
			// Staff member entries follow the same current/history pattern as the channel group.
			final Group<N4SourceItem> group = new Group<N4SourceItem>( I18N.translate( "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesStaffMember.groupValue" ) );
			m_groups.add( group );

			// Sales Reports Per Staff
			m_items.add( new N4SourceItem( STAFF_CURRENT, "salesperstaffmembercurrent", "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesStaffMember.currentPeriods", group ) );

			m_items.add( new N4SourceItem( STAFF_HISTORY, "salesperstaffmemberhistory", "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesStaffMember.history", group ) );
		}

		// 4. Sales per Category
		if ( N4ApplicationTask
				.impl_checkUserAccessRightsForWithoutStaffSelection( "functions_sales_salesReports_bySalesCategory" ) == true )
		{
			// Sales category entries, added only with the category right.
			final Group<N4SourceItem> group = new Group<N4SourceItem>( I18N.translate( "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesCategories.groupValue" ) );
			m_groups.add( group );

			// Sales per Category
			m_items.add( new N4SourceItem( CATEGORY_CURRENT, "salespercategorycurrent", "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesCategories.currentPeriods", group ) );

			m_items.add( new N4SourceItem( CATEGORY_HISTORY, "salespercategoryhistory", "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesCategories.history", group ) );
		}

		// 5. Sales per Item
		if ( N4ApplicationTask
				.impl_checkUserAccessRightsForWithoutStaffSelection( "functions_sales_salesReports_bySalesItem" ) == true )
		{
			// Sales item entries; their reports use the SALES_ITEM_SIMPLE context type.
			final Group<N4SourceItem> group = new Group<N4SourceItem>( I18N.translate( "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesItems.groupValue" ) );
			m_groups.add( group );

			m_items.add( new N4SourceItem( ITEM_CURRENT, "salesperitemcurrent", "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesItems.currentPeriods", group ) );

			m_items.add( new N4SourceItem( ITEM_HISTORY, "salesperitemhistory", "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesItems.history", group ) );
		}
	}

	@Override
	public ContentViewContent getContent(
			final ContentUICapabilities capabilities,
			final ContentSwitcherTab selectedTab )
	{
		CollectionContent<N4SourceItem> content = new CollectionContent<N4SourceItem>();

		// Delegate
		content.delegate = new CollectionContentDelegate<N4SourceItem>()
		{
			@Override
			public void handleItemActivation( CollectionContent<N4SourceItem> content, N4SourceItem item )
			{
				// The activated item becomes the sole selection before its controller opens, so
				// the list highlights the report being shown.
				content.setSelectedItems( Collections.singleton( item ) );
				pushControllerForItem( item );
			}

			@Override
			public String getGroupValueForItem( CollectionContent<N4SourceItem> content, N4SourceItem item )
			{
				// Items are grouped by the string of their group value, the translated group name.
				// Two groups with the same translated name would therefore show as one.
				return item.getGroup().getGroupValue().toString();
			}

			@Override
			public String getGroupLabel( CollectionContent<N4SourceItem> content, Object groupValue )
			{
				// The header label is that same string, so each header reads as the translated
				// group name.
				return groupValue.toString();
			}

			@Override
			public boolean canActivateItem(
					CollectionContent<N4SourceItem> content,
					N4SourceItem item )
			{
				// All items can be activated
				return true;
			}

			@Override
			public boolean shouldPerformCustomGrouping( CollectionContent<N4SourceItem> content )
			{
				// YES
				return true;
			}
		};

		// Display modes
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();

		// Assign the collection
		content.setCollection( m_items );

		// show it
		return content;
	}

	//--------------------------------------------------------------------------
	protected void pushControllerForItem( final N4SourceItem item )
	{
		ContentViewController controller = null;
		SalesReportContextType reportContextType = null;

		String identifier = item.getIdentifier();

		// Stays false for every history entry. It only selects which period label goes into the
		// title.
		boolean currentPeriods = false;

		// pick the controller for the identifier
		if ( TOTAL_CURRENT.equals( identifier ) )
		{
			currentPeriods = true;
			reportContextType = SalesReportContextType.TOTAL;
			// Current totals go straight to a report view with an active header. Every other
			// current entry first selects a context object.
			controller = new N4SalesReportViewController( reportContextType, HeaderStyle.ACTIVE, m_useGrossValues );
		} else if ( TOTAL_HISTORY.equals( identifier ) )
		{
			reportContextType = SalesReportContextType.TOTAL;
			// Total history opens a time period selection with a passive header. It needs no
			// context object because TOTAL has none to choose.
			controller = new N4SalesReportTimePeriodSelectionViewController( reportContextType, HeaderStyle.PASSIVE, m_useGrossValues );
		} else if ( CHANNEL_CURRENT.equals( identifier ) )
		{
			currentPeriods = true;
			reportContextType = SalesReportContextType.SALES_CHANNEL;
			// The boolean tells the selection controller whether it was opened for current periods
			// (true) or history (false).
			controller = new N4SalesReportContextObjectSelectionViewController( reportContextType, true, m_useGrossValues );
		} else if ( CHANNEL_HISTORY.equals( identifier ) )
		{
			reportContextType = SalesReportContextType.SALES_CHANNEL;
			controller = new N4SalesReportContextObjectSelectionViewController( reportContextType, false, m_useGrossValues );
		} else if ( STAFF_CURRENT.equals( identifier ) )
		{
			currentPeriods = true;
			reportContextType = SalesReportContextType.STAFF_MEMBER;
			controller = new N4SalesReportContextObjectSelectionViewController( reportContextType, true, m_useGrossValues );
		} else if ( STAFF_HISTORY.equals( identifier ) )
		{
			reportContextType = SalesReportContextType.STAFF_MEMBER;
			controller = new N4SalesReportContextObjectSelectionViewController( reportContextType, false, m_useGrossValues );
		} else if ( CATEGORY_CURRENT.equals( item.getIdentifier() ) )
		{
			currentPeriods = true;
			reportContextType = SalesReportContextType.SALES_CATEGORY;
			controller = new N4SalesReportContextObjectSelectionViewController( reportContextType, true, m_useGrossValues );
		} else if ( CATEGORY_HISTORY.equals( item.getIdentifier() ) )
		{
			reportContextType = SalesReportContextType.SALES_CATEGORY;
			controller = new N4SalesReportContextObjectSelectionViewController( reportContextType, false, m_useGrossValues );
		} else if ( ITEM_CURRENT.equals( item.getIdentifier() ) )
		{
			currentPeriods = true;
			reportContextType = SalesReportContextType.SALES_ITEM_SIMPLE;
			controller = new N4SalesReportContextObjectSelectionViewController( reportContextType, true, m_useGrossValues );
		} else if ( ITEM_HISTORY.equals( item.getIdentifier() ) )
		{
			reportContextType = SalesReportContextType.SALES_ITEM_SIMPLE;
			controller = new N4SalesReportContextObjectSelectionViewController( reportContextType, false, m_useGrossValues );
		}

		// An identifier that matched no branch leaves controller null, so activation does nothing.
		if ( controller != null )
		{
			if ( reportContextType != null )
			{
				// The title combines the context type's localized name with a period label. For
				// STAFF_HISTORY the context is the localized STAFF_MEMBER name and the period is
				// the history label. Every group reuses the period labels under the salesTotal
				// keys.
				controller.title = I18N.translateWithParams(
						"n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesReport.title",
						I18N.asParameterMap( "context", reportContextType.getLocalizedString(),
						"period", ( ( currentPeriods ) ? I18N.translate( "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesTotal.currentPeriods" )
								: I18N.translate( "n4.applications.enforePOS.reports.controller.salesReportSourceViewController.salesTotal.history" ) ) ) );
			}

			// extract simple navigation
			Layer theLayer = this.getAction().getNavigation().getTopLayer();

			// does it belong to a split view?
			if ( UIStackType.SPLIT_SOURCE == this.getUIStack().getType() )
			{
				// In a split view the report opens in the target side of the same top layer, not
				// on top of the source list.
				UIStack theTargetStack = theLayer.getUIStackOfType( UIStackType.SPLIT_TARGET );

				if ( theTargetStack.getSize() == 0 )
				{
					// The first activation pushes onto the empty target stack.
					theTargetStack.push( controller );
				} else
				{
					// Later activations replace the whole target stack, so only the latest report
					// controller stays there.
					theTargetStack.replaceAll( controller );
				}
			}

			// no...just push
			else
				theLayer.push( controller );
		}
	}

	// -------------------------------------------------------------------------
	// (DIS/RE)APPEARING/VALIDATION
	// -------------------------------------------------------------------------
	@Override
	public Promise<Void, ?> setup()
	{
		// Nothing has to be loaded; all data was prepared in the constructor, so setup resolves at
		// once.
		return Promise.when( null );
	}

	// -------------------------------------------------------------------------
	// valuetemplate
	// -------------------------------------------------------------------------
	private static final class N4SourceItem extends SingleLineTemplateValueWithIcon
	{
		/**
		 * Collection value for one source entry: it carries the branch identifier and the group
		 * that decides its section.
		 */
		private static final long	serialVersionUID	= 5464204301892243694L;

		private String				m_identifier;
		private Group<N4SourceItem>	m_group;

		//--------------------------------------------------------------------------
		public N4SourceItem(final String identifier, final String iconIdentifier, final String infoKey, final Group<N4SourceItem> group)
		{
			this.m_identifier = identifier;
			this.m_group = group;
			this.setIconIdentifier( iconIdentifier );
			// The label is translated once at construction; it is not refreshed if the language
			// changes later.
			this.setPrimaryInfo( I18N.translate( infoKey ) );
		}

		public Group<N4SourceItem> getGroup()
		{
			return m_group;
		}

		public String getIdentifier()
		{
			return m_identifier;
		}
	}

}
