/*
 * Lists the denominations that have been counted, grouped into coins and bills, and shows the
 * running total in a header. Each line's text and amount come from the item's count multiplied by
 * its denomination value, in the cdo's currency. The remove actions, for a single item or for a
 * whole group, reset counts to null on the same N4CashDrawerCountingItem objects the cdo holds.
 * updateHeader must be called after counts change; it passes the cdo's total, expected balance and
 * flags to N4CountingHelper.handleAmountChanged, which updates the header area that setup
 * installed.
 */
package n4.applications.enforePOS.register.controller.registerReports.period.counting;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithValueColumn;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class N4CashCountingOutputSlotController extends ContentViewController implements CollectionContentDelegate< N4CashDrawerCountingItem > 
{
	private static final long						serialVersionUID	  = -7852798392524187799L;

	private static final String GROUP_COINS = "coins";
	private static final String GROUP_BILLS = "bills";	

	
	/**
	 * Holds the counts, totals, currency and balance read by the list and the header.
	 */
	private N4CashCountingCDO m_cdo;

	
	public N4CashCountingOutputSlotController(final N4CashCountingCDO cdo) {
		super();
		m_cdo = cdo;
	}

	
	public void updateHeader( N4CountingHelper.CountMode countMode )
	{
		// A null total leads to a null Money, not a zero amount, being passed to the helper.
		final BigDecimal calculatedAmount = m_cdo.getTotalAmount();
		final Money totalMoney;
		if ( calculatedAmount != null )
		{
			// The BigDecimal total is turned into FixedPoint6 to build Money in the cdo's
			// currency.
			totalMoney = new Money( FixedPoint6.fromBigDecimal( calculatedAmount ) , m_cdo.getCurrency() );
		}
		else
		{
			totalMoney = null;
		}
		
		// The argument order must match the helper: expected-cash flag, count mode, late-drawing
		// flag, header area, current balance, counted total, then the negative-count flag.
		N4CountingHelper.handleAmountChanged( 
				m_cdo.getShowExpectedCashAmount()
				, countMode
				, m_cdo.isLateCashDrawing()
				, getHeaderArea()
				, m_cdo.getCurrentBalance() 
				, totalMoney
				, m_cdo.hasNegativeCounts() );
	}
	
	@Override
	public Promise< Void, ? > setup() 
	{
		// One template config, named "RegisterBonHeader", is created per setup and returned for
		// every header value.
		final TemplateConfig< N4CashCountingCDO > templateConfig = new TemplateConfig< N4CashCountingCDO >( "RegisterBonHeader" );
		
		final Header< N4CashCountingCDO > header = new Header< N4CashCountingCDO >();
		header.size = HeaderSize.FLEXIBLE;
		header.value = Bindings.bindConstant( m_cdo );
		// The header is bound to the cdo as a constant, so it shows the same cdo object for the
		// controller's lifetime.
		header.delegate = new HeaderDelegate< Header< N4CashCountingCDO >, N4CashCountingCDO >()
		{
			@Override
			public TemplateConfig< N4CashCountingCDO > getTemplateConfigForValue( final Header< N4CashCountingCDO > header, final N4CashCountingCDO value ) 
			{
				return templateConfig;
			}
		};
		
		final HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle( HeaderStyle.ACTIVE );
		headerArea.setHeader( header );
		
		return Promise.when( null );
	}
	
	@Override
	public ContentViewContent getContent( final ContentUICapabilities capabilities , final ContentSwitcherTab tab ) 
	{
		final CollectionContent< N4CashDrawerCountingItem > collectionContent = new CollectionContent< N4CashDrawerCountingItem >();
		collectionContent.delegate = this;
		
		final CollectionDisplayModeList< N4CashDrawerCountingItem > collectionDisplayMode = new CollectionDisplayModeList< N4CashDrawerCountingItem >();
		collectionDisplayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.collection.empty");
		collectionDisplayMode.itemSize = ItemSize3.S;
		
		collectionContent.displayModes = new CollectionDisplayMode[] { collectionDisplayMode };

		// Only the items from getUsedItems are listed, not every denomination in getItems.
		collectionContent.setCollection(m_cdo.getUsedItems());
		
		return collectionContent;
	}
	
	
	@Override
	public TemplateConfig< N4CashDrawerCountingItem > getTemplateConfigForItem( final CollectionContent< N4CashDrawerCountingItem > collectionContent , final N4CashDrawerCountingItem item , final CollectionTemplateUseCase collectionTemplateUseCase )
	{
		final SingleLineTemplateValueWithValueColumn singleLineTemplate = new SingleLineTemplateValueWithValueColumn();
		
		BigDecimal count = item.getCount();
		// An uncounted item is treated as zero, both for the label and for the amount.
		if (count == null) count = BigDecimal.ZERO;
		// The label uses intValue, so it drops any fraction, while the amount below uses the full
		// count. For example, a count of 3 of a denomination worth 0.50 shows "3 x" plus the
		// denomination label and an amount of 1.50.
		singleLineTemplate.setPrimaryInfo(String.valueOf(count.intValue()) + " x " + item.currencySplitData.label);

		// calculate the amount
		final FixedPoint6 amount = item.currencySplitData.value.multiply(count);
		final Money amountMoney = new Money(amount, this.m_cdo.getCurrency());
		singleLineTemplate.setPrimaryValue(FormatHelper.formatMoney(amountMoney));
		
		return new TemplateConfig<N4CashDrawerCountingItem>(singleLineTemplate);
	}

	
	@Override
	public ActionItem[] getContextMenu( final CollectionContent< N4CashDrawerCountingItem > collectionContent , final N4CashDrawerCountingItem item ) 
	{
		final ActionItem removeAction = new ActionItem();
		removeAction.title = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.collection.action.remove" );
		removeAction.icon  = "delete";
		removeAction.destructive = true;
		removeAction.onTriggered.add( new EventDelegateHandler< ActionItem >() 
		{
			@Override
			public void onEvent( final ActionItem actionItem )
			{
				// Removing an item resets its count to null, the same state as never counted.
				item.setCount(null);
			}
		});
		
		return new ActionItem[] { removeAction };
	}
	
	@Override
	public String getGroupValueForItem( final CollectionContent< N4CashDrawerCountingItem > collectionContent , final N4CashDrawerCountingItem item )
	{
		// Group keys match the strings that getGroupLabel and getGroupAction compare against.
		return ( item.currencySplitData.isCoin ) ? ( GROUP_COINS ) : ( GROUP_BILLS );
	}
	
	@Override
	public String getGroupLabel( final CollectionContent< N4CashDrawerCountingItem > collectionContent , final Object groupValue )
	{
		// Any group value other than "coins", including null, gets the bills label.
		return ( GROUP_COINS.equals( groupValue ) ) ? 
				( I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.contentswitcher.tab.coins") ) 
				: 
				( I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.contentswitcher.tab.bills") );
	}

	@Override
	public ActionItem getGroupAction( final CollectionContent< N4CashDrawerCountingItem > collectionContent , final Object groupValue ) 
	{
		final boolean coin = GROUP_COINS.equals( groupValue );
		
		final ActionItem action = new ActionItem();
		action.title = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.collection.action.remove" );
		action.icon = "delete";
		action.destructive = true;
		action.onTriggered.add( new EventDelegateHandler< ActionItem >() 
		{
			@Override
			public void onEvent( final ActionItem actionItem ) 
			{
				// Matching items are gathered first, so no count changes while the result of
				// getUsedItems is still being iterated.
				final List< N4CashDrawerCountingItem > itemsToRemove = new ArrayList< N4CashDrawerCountingItem >();
				for ( final N4CashDrawerCountingItem item : m_cdo.getUsedItems() ) 
				{
					if ( item.currencySplitData.isCoin == coin )
					{
						itemsToRemove.add( item );
					}
				}
				
				// Every coin item, or every bill item, in the used list is reset to uncounted.
				for ( final N4CashDrawerCountingItem item : itemsToRemove ) 
					item.setCount( null );
			}
		});
		
		return action;
	}
	
	
	@Override
	public boolean shouldPerformCustomGrouping( final CollectionContent< N4CashDrawerCountingItem > collectionContent )
	{
		return true;
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<N4CashDrawerCountingItem> content, N4CashDrawerCountingItem item) 
	{
		return null;
	}
}
