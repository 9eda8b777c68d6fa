/*
 * Shows every cash denomination held by the cdo as a grid of coin and bill tabs and lets the user
 * set how many of each were counted. The grid calls back into this controller, as its own
 * delegate, for images, labels, quantity buttons and item activation. Counts change in three ways:
 * a tap adds one, the quantity controls add or remove one, and the popup number editor sets a
 * value outright. Each way writes straight into the N4CashDrawerCountingItem objects returned by
 * m_cdo.getItems(), so no copy is kept here.
 */
package n4.applications.enforePOS.register.controller.registerReports.period.counting;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridBase;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridConfigLabelMode;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridConfigMode;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridDelegate;
import com.n4.framework.ui_api.ui.grids.assembly.AssemblyGridDisplayMode;
import com.n4.framework.ui_api.ui.grids.assemby.content.AssemblyGrid;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;

public class N4CashCountingInputSlotController extends ContentViewController
		implements AssemblyGridDelegate<AssemblyGridBase<N4CashDrawerCountingItem>, N4CashDrawerCountingItem> {

	private static final long						 serialVersionUID		   = -7852798392524187799L;

	/**
	 * Tab identifiers; getContent compares the selected tab's identifier against CONTENTTAB_COINS
	 * only, so any other tab shows bills.
	 */
	private static final String CONTENTTAB_COINS = "coins";
	private static final String CONTENTTAB_BILLS = "bills";

	
	/**
	 * Source of the denomination items; the grid and editor change these items' counts in place.
	 */
	private N4CashCountingCDO m_cdo;

	
	public N4CashCountingInputSlotController(final N4CashCountingCDO cdo) {
		super();
		m_cdo = cdo;
	}
	
	@Override
	public Promise< Void, ? > setup()
	{
		// Both tabs have no image arguments and only a translated title, which matches the
		// TEXT_ONLY display mode set below.
		final ContentSwitcherTab[] tabs = new ContentSwitcherTab[]
		{
				new ContentSwitcherTab(CONTENTTAB_COINS, null, null
						, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.contentswitcher.tab.coins"))
			,	new ContentSwitcherTab(CONTENTTAB_BILLS, null, null
						, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.contentswitcher.tab.bills"))
		};

		contentSwitcher = new ContentSwitcher(tabs);
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		
		return Promise.when(null);
	}
	
	@Override
	public Promise< Void, ? > dispose()
	{
		return super.dispose();
	}
	
	@Override
	public ContentViewContent getContent(final ContentUICapabilities capabilities, final ContentSwitcherTab tab) 
	{
		// Grid keys are renumbered from 0 for each tab, not taken from the item's position in the
		// full list.
		final DataMap< Long, N4CashDrawerCountingItem > dataMap = new DataMap< Long, N4CashDrawerCountingItem >();
		
		int ref = 0;
		for ( final N4CashDrawerCountingItem item : m_cdo.getItems() ) 
		{
			if ( tab == null ) 
			{
				// With no tab selected, every item is shown, keyed 0 to n-1 in getItems order.
				dataMap.set( (long) ref++ , item );
			} else {
				boolean isCoinTab = CONTENTTAB_COINS.equals( tab.identifier );
	
				// The item goes on the coins tab when isCoin is true and on the bills tab
				// otherwise. For example, with items [coin, coin, bill], the coins tab gets keys 0
				// and 1 and the bills tab gets key 0.
				if ( item.currencySplitData.isCoin == isCoinTab ) 
					dataMap.set( (long) ref++ , item );
			}
		}
		
		final AssemblyGrid< N4CashDrawerCountingItem > grid = new AssemblyGrid< N4CashDrawerCountingItem >();
		grid.itemSize = ItemSize5.XS;
		grid.displayMode = AssemblyGridDisplayMode.CONFIG;
		grid.configModeLabelMode = AssemblyGridConfigLabelMode.SINGLE_LINE;
		grid.delegate = this;
		// The key-to-item map is built fresh on every getContent call and bound as a constant.
		grid.items = Bindings.bindConstant( dataMap );
		
		final GridContent gridContent = new GridContent();
		gridContent.grid = grid;
		
		return gridContent;
	}
	
	@Override
	public Object getImageForItem( final AssemblyGridBase< N4CashDrawerCountingItem > grid, final N4CashDrawerCountingItem item ) 
	{
		// The image path is the fixed money-image folder followed by the denomination's image
		// name.
		return "res://images/n4ui/Money/" + item.currencySplitData.image;
	}
	
	@Override
	public String getLabelForItem( final AssemblyGridBase< N4CashDrawerCountingItem > grid, final N4CashDrawerCountingItem item ) 
	{
		return item.currencySplitData.label;
	}
	
	@Override
	public boolean canActivateItem( final AssemblyGridBase< N4CashDrawerCountingItem > grid, final N4CashDrawerCountingItem item ) 
	{
		// Tapping an item is allowed only while the quantity could still go up, so taps stop at
		// maxCount just as the increment control does.
		return canIncrementQuantityForItem( grid, item );
	}
	
	@Override
	public void handleItemActivation( final AssemblyGridBase< N4CashDrawerCountingItem > grid, final N4CashDrawerCountingItem item ) 
	{
		incrementQuantityForItem( grid, item );
	}
	
	@Override
	public AssemblyGridConfigMode getConfigModeForItem( final AssemblyGridBase< N4CashDrawerCountingItem > grid, final N4CashDrawerCountingItem item ) 
	{
		return AssemblyGridConfigMode.QUANTITY;
	}
	
	@Override
	public String getConfigButtonLabelForItem( final AssemblyGridBase< N4CashDrawerCountingItem > grid, final N4CashDrawerCountingItem item ) 
	{
		if (item.getCount() != null) 
		{
			// intValue drops any fraction, so a count of 2.5 shows as "2"; an uncounted (null)
			// item shows "0".
			return String.valueOf( item.getCount().intValue() );
		}
		return "0";
	}
	
	@Override
	public boolean isItemLinked( final AssemblyGridBase< N4CashDrawerCountingItem > grid, final N4CashDrawerCountingItem item ) 
	{
		// The item is marked only when its count is above zero; a null or zero count leaves it
		// unmarked.
		final BigDecimal count = item.getCount();
		if (count != null)
			return count.compareTo( BigDecimal.ZERO ) > 0;
		return false;
	}
	
	@Override
	public void handleConfigButtonActivation( final AssemblyGridBase< N4CashDrawerCountingItem > grid, final N4CashDrawerCountingItem item ) 
	{
		// Opens the popup editor for this item; the new count is written only when the editor is
		// confirmed.
		getAction().getNavigation().presentValueEditor( getAmountEditor( item ) );
	}
	
	@Override
	public boolean canIncrementQuantityForItem( final AssemblyGridBase< N4CashDrawerCountingItem > grid, final N4CashDrawerCountingItem item ) 
	{
		// A null maxCount means there is no upper limit.
		final BigDecimal maxCount = item.getMaxCount();
		if (maxCount != null) 
		{
			final BigDecimal itemCount = item.getCount();
			// A null count counts as zero, so with maxCount 0 even an uncounted item cannot be
			// raised, and with maxCount 10 a count of 10 stops further increments.
			if ( ( itemCount == null ? BigDecimal.ZERO : itemCount ).compareTo( maxCount ) >= 0 ) 
			{
				return false;
			}
		}
		return true;
	}
	
	@Override
	public Promise< Void, ? > incrementQuantityForItem( final AssemblyGridBase< N4CashDrawerCountingItem > grid, final N4CashDrawerCountingItem item ) 
	{
		final BigDecimal count = item.getCount();
		// The first increment on an uncounted item sets the count to 1 rather than adding to null.
		item.setCount( ( count == null ) ? (BigDecimal.ONE) : ( count.add( BigDecimal.ONE ) ) );
		
		return Promise.when( null );
	}
	
	@Override
	public boolean canDecrementQuantityForItem( final AssemblyGridBase< N4CashDrawerCountingItem > grid, final N4CashDrawerCountingItem item ) 
	{
		final BigDecimal count = item.getCount();
		return ( count != null ) && ( ( count.compareTo( BigDecimal.ZERO ) ) > 0 );
	}
	
	@Override
	public Promise< Void, ? > decrementQuantityForItem( final AssemblyGridBase< N4CashDrawerCountingItem > grid, final N4CashDrawerCountingItem item ) 
	{
		// Assumes canDecrementQuantityForItem returned true, which ensures the count is non-null
		// and above zero.
		item.setCount( ( item.getCount() ).subtract( BigDecimal.ONE ) );
		
		return Promise.when( null );
	}
	
	public PopupFieldEditor< BigDecimal, N4CashDrawerCountingItem > getAmountEditor( final N4CashDrawerCountingItem cashCountingItem ) 
	{
		// The popup holds a BigDecimal value for the given item and is built fresh on every call,
		// with no state shared between popups.
		final PopupFieldEditor< BigDecimal, N4CashDrawerCountingItem > editor = new PopupFieldEditor< BigDecimal, N4CashDrawerCountingItem >();
		
		final NumericInputField field = new NumericInputField();
		field.label = cashCountingItem.currencySplitData.label;
		field.callToAction = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.count.label");
		field.prompt = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.counting.count.label");
		// The numeric field reads and writes the editor's "value" property in both directions, so
		// typed input becomes editor.getValue().
		field.binding = Bindings.bidiBind( editor, "value" );
		field.numericInputMode = NumericInputMode.FIXED;
		field.format = NumberFormat.getEnhancedQuantityFormat( 0 , 0 , 2 , null );
		
		editor.field = field;
		// The editor starts at the item's current count, which may be null for an item not yet
		// counted.
		editor.setValue( cashCountingItem.getCount() );
		editor.delegate = new EditorDelegate<PopupFieldEditor<BigDecimal,N4CashDrawerCountingItem>, N4CashDrawerCountingItem>() 
		{
			@Override
			public boolean canConfirm( final PopupFieldEditor< BigDecimal, N4CashDrawerCountingItem > editor )
			{
				final BigDecimal value = editor.getValue();
				// An empty value or any value of zero or more can be confirmed; negative entries
				// block confirmation.
				return ( value == null || value.compareTo( BigDecimal.ZERO ) >= 0 );
			}
			
			@Override
			public Promise< N4CashDrawerCountingItem, ? > confirm( final PopupFieldEditor< BigDecimal, N4CashDrawerCountingItem > editor ) 
			{
				final BigDecimal value = editor.getValue();
				// Confirming writes the value into the item, so an empty field resets the item to
				// uncounted (null).
				cashCountingItem.setCount( value );
				return Promise.when( value );
			}
			
			@Override
			public Promise< Void, ? > cancel( final PopupFieldEditor< BigDecimal, N4CashDrawerCountingItem > editor ) 
			{
				// Cancel leaves the item's count as it was.
				return Promise.when( null );
			}
		};
		return editor;
	}
	
	
	public void updateHeader(N4CountingHelper.CountMode countMode)
	{
		
	}


	@Override
	public boolean canActivateConfigButtonForItem(AssemblyGridBase<N4CashDrawerCountingItem> grid, N4CashDrawerCountingItem item) 
	{
		return true;
	}
}
