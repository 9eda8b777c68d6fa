/*
 * Shows one expense transaction as a header plus a list of its line items, where each top-level
 * item carries its dependent items as options. setup first resolves the transaction, fetching it
 * when only a reference was given. setupWithExpenseTransaction then installs the header and loads
 * every referenced line item in one multi-fetch. The fetch callback fills the root item list that
 * getContent hands to the collection, so the content depends on setup having finished. As header
 * and collection delegate, the controller picks the header template by transaction type and builds
 * each line's display values, including discounts and option counts.
 */
package n4.applications.enforePOS.inventory.controller.purchase;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.ledger.DiscountApplicationSnapshot;
import com.n4.framework.metacompany.ledger.ExpenseTransaction;
import com.n4.framework.metacompany.ledger.ExpenseTransactionDORef;
import com.n4.framework.metacompany.ledger.ExpenseTransactionType;
import com.n4.framework.metacompany.ledger.ExpensedLineItemAmount;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.templates.cdo.metacompany.jobs.LineItemCDOTemplateConvertAPI;
import com.n4.framework.ui.templates.sales.LineItemTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Use case details:
 * <ul>
 * <li>This class is responsible for showing Expense Transaction details.
 * <li/>
 *
 * Detailed description:
 * <ul>
 * <li><b>Header:</b> Purchase Invoice or Purchase Credit Memo.</li>
 * <li><b>Contents:</b> Expense line items.</li>
 * </ul>
 */
public class N4PurchasingExpenseTransactionViewController extends ContentViewController
    implements HeaderDelegate<Header<ExpenseTransaction>, ExpenseTransaction>,
    CollectionContentDelegate<LineItemCDO>
{

    // MARK:- Constructors

    /**
     * @param p_expense_transaction Expense transaction DO.
     * @param p_appData  ApplicationData instance.
     * @param p_register_data    RegisterData instance.
     */
    public N4PurchasingExpenseTransactionViewController( ExpenseTransaction         p_expense_transaction,
                                               N4ApplicationData p_appData,
                                               N4RegisterData    p_register_data )
    {
        // Only the transaction is kept; the application and register data are not stored, and
        // m_transactionRef stays null, so setup uses this transaction directly.
        this.m_transaction  = p_expense_transaction;
    }

    /**
     * @param p_expense_transaction_ref Reference to Expense Transaction DO.
     * @param p_appData  ApplicationData instance.
     * @param p_register_data    RegisterData instance.
     */
    public N4PurchasingExpenseTransactionViewController( ExpenseTransactionDORef         p_expense_transaction_ref,
                                               N4ApplicationData p_appData,
                                               N4RegisterData    p_register_data )
    {
        // m_transaction stays null until setup fetches it through this reference.
        this.m_transactionRef  = p_expense_transaction_ref;
    }
    // MARK:- Implementations for ContentViewController
    @Override
    public ContentViewContent getContent( ContentUICapabilities                      p_capabilities,
                                          ContentSwitcherTab                         p_tab )
    {
        CollectionContent<LineItemCDO> l_content = new CollectionContent<>();

        // m_rootLineItems is assigned only inside the fetch callback of
        // setupWithExpenseTransaction, so this content holds the items only once setup has
        // resolved; it lists top-level items only, and dependents are reached through their
        // options.
        l_content.setCollection( this.m_rootLineItems );
        l_content.delegate = this;
        l_content.displayModes = N4UIUtilities.getListCollectionDisplayModes();

        return( l_content );
    }

    /**
     * The setup pass gives the controller a chance to fetch and cache initial content.
     * It is called before the content view of the controller is made visible.
     * @return An empty/void Promise for success/failure.
     */
    @Override
    public Promise<Void, ?> setup()
    {
        // fetch asynchronously
        if( m_transactionRef != null )
        {
            // The reference takes precedence: the fetched object replaces m_transaction and the
            // header and item setup is chained on, so the returned promise settles only after the
            // line items are loaded as well.
            return ( m_transactionRef.getOrFetchObject()
                    .then( (ExpenseTransaction p_transaction ) ->
                    {
                        m_transaction = p_transaction;
                        return this.setupWithExpenseTransaction();
                    },
                     Promise.emptyFailureHandler() ) );
        }
        // else set up with the transaction already given.
        else
        {
            // This path needs the transaction given to the constructor to be non-null, since
            // setupWithExpenseTransaction reads its type and line items at once.
            return this.setupWithExpenseTransaction();
        }
    }

    // MARK:- Implementations for HeaderDelegate:
    @Override
    public TemplateConfig<ExpenseTransaction> getTemplateConfigForValue( Header<ExpenseTransaction> p_header, ExpenseTransaction p_value )
    {
        // Only EXPENSE_DEBIT transactions get the credit memo header; every other type uses the
        // invoice header.
        if(  p_value.getType() == ExpenseTransactionType.EXPENSE_DEBIT )
        {
            return TEMPLATE_ID_PURCHASE_CREDIT_MEMO;
        }
        else
        {
            return TEMPLATE_ID_PURCHASE_INVOICE;
        }
    }

    // MARK:- Implementations for CollectionContentDelegate
    @Override
    public TemplateConfig<LineItemCDO> getTemplateConfigForItem( CollectionContent<LineItemCDO>        p_collection,
                                                                 LineItemCDO                           p_item,
                                                                 CollectionTemplateUseCase             p_templateUseCase )
    {
        LineItemCDO       l_cdoItem;
        LineItemTemplateValue   l_config;
        Money                   l_amount;
        DataList<DiscountApplicationSnapshot> l_discounts;

        l_cdoItem  = p_item;
        l_config  = new LineItemTemplateValue();

        l_config.setPrimaryInfo( N4CoreHelper.nameFromDataObject( l_cdoItem.getPdo().getResource() ) );

        l_config.setIdentityImage( N4CoreHelper.toIdentityImageRefHACK( N4CoreHelper.getIdentityImageFromObject( l_cdoItem.getPdo().getResource() ) ) );

        // The line amount is shown as the primary value and is also the base for the discounted
        // total below.
        l_amount = l_cdoItem.getAmount();
        l_config.setPrimaryValue( FormatHelper.formatMoney( l_amount ) );

        // Discounts are looked up by the line item's ID; with no entry or an empty list, the
        // discount fields stay unset.
        l_discounts  = this.m_itemDiscounts.get( l_cdoItem.getPdo().getID() );

        if( l_discounts != null && l_discounts.size() != 0 )
        {
            String l_discount_text = null;

            // A rule name is shown only when there is exactly one discount with a rule; several
            // discounts, or one without a rule or with an empty name, fall back to the generic
            // translated discount text.
            if( l_discounts.size() == 1 )
            {
                DiscountApplicationSnapshot l_discount;

                l_discount = l_discounts.get( 0 );
                if( l_discount.getRule() != null )
                {
                    l_discount_text = l_discount.getRule().getDisplayInfo().getName();
                }
            }

            l_discount_text = StringHelper.isEmpty( l_discount_text ) ? I18N.translate( "n4.applications.enforePOS.ordermanagement.template.salesLineItem.discount.text" )
                                                                      : l_discount_text;
            l_config.setAdditionalInfo( l_discount_text );

            Money l_discount_amount = null;
            // The gross discount amounts are summed starting from the first one rather than from
            // zero; the list is non-empty here, so the sum is not null when it is negated.
            for( DiscountApplicationSnapshot l_discount : l_discounts )
            {
                l_discount_amount = ( l_discount_amount == null ? l_discount.getAmount().getGrossAmount()
                                                                : l_discount_amount.add( l_discount.getAmount().getGrossAmount() ) );
            }
            l_discount_amount = l_discount_amount.negate();
            l_config.setDerivedValue( FormatHelper.formatMoney( l_discount_amount ) );
            // Example: a line of 100 with discounts of 5 and 3 sums to 8, which is negated to -8
            // as the derived value, and 92 is shown as the secondary value.
            l_config.setSecondaryValue( FormatHelper.formatMoney( l_amount.add( l_discount_amount ) ) );
        }

        Quantity l_unit = LineItemCDOTemplateConvertAPI.getResourceUnit(   l_cdoItem.getPdo().getResource(),
                                                                           l_cdoItem );
        String   l_info = LineItemCDOTemplateConvertAPI.stringFromQuantity( l_cdoItem.getPdo().getQuantity(),
                                                                           l_cdoItem.getPdo().getGrossPricePerUnit(),
                                                                           l_unit,
                                                                           false );

        // Options are the dependent items attached in setupWithExpenseTransaction, so this count
        // can be non-zero only after setup.
        int l_optionCount = l_cdoItem.getOptions().size();
        if( l_optionCount > 0 )
        {
            String l_string_format_options = I18N.translateWithParams( "n4.applications.enforePOS.ordermanagement.template.salesLineItem.options.text",
                                                                       I18N.asParameterMap( "count", ( long ) l_optionCount ) );
            if( StringHelper.isEmpty( l_info ) )
            {
                l_info = l_string_format_options;
            }
            else
            {
                // The option text is appended directly to the quantity text, so any spacing must
                // come from the translated string.
                l_info += l_string_format_options;
            }
        }

        l_config.setSecondaryInfo( l_info );

        return new TemplateConfig<>( l_config );
    }

    @Override
    public Promise<Void, ?> handleAddItem( CollectionContent<LineItemCDO>        p_collection,
                                           LineItemCDO                           p_item)
    {
        // Adding line items is not supported from this view; the promise resolves at once without
        // changing anything.
        return Promise.when( (Void)null );
    }

    // MARK:- Implementation of private methods
    private static LineItemCDO findItem( PDORef<LineItem>    p_ref,
                                         DataList<LineItemCDO> p_items )
    {
        String       l_id;

        // Returns the first non-cancelled item whose line item ID equals the reference ID, or null
        // when nothing matches or the list is empty; a cancelled item is skipped even when its ID
        // matches.
        l_id = p_ref.getID();
        for( LineItemCDO l_value : p_items )
        {
            if( l_value.isCancelled() )
            {
                continue;
            }

            if( l_id.equals( l_value.getPdo().getID() ) )
            {
                return( l_value );
            }
        }

        return( null );
    }

    /**
     * Sets up the header and fetches the line items of the transaction.
     */
    private Promise<Void, ?> setupWithExpenseTransaction()
    {
        // Update the title.
        this.title = m_transaction.getType().getLocalizedString();

        // The header is bound to the transaction as a constant value and uses this controller to
        // pick its template.
        Header<ExpenseTransaction> l_header = new Header<>();

        l_header.size = HeaderSize.FLEXIBLE;
        l_header.value =  Bindings.bindConstant( m_transaction );
        l_header.delegate = this;
        this.getHeaderArea().setHeader( l_header );

        // Fetch the line items.
        DataList<MultiFetchObjectInfo> l_fetch_objects = new DataList<>();

        MultiFetchObjectInfo l_mfti;
        // One fetch entry is added per line item reference, in the transaction's order; the
        // callback walks the same references again to read the results.
        for( ExpensedLineItemAmount l_reference : m_transaction.getLineItemReferences() )
        {
            l_mfti = new MultiFetchObjectInfo();
            l_mfti.setUri( l_reference.getLineItem().getRef() );
            l_fetch_objects.push( l_mfti );
        }

        // Collects every fetched item, root or dependent, so that dependents can later find their
        // main item in it.
        final DataList<LineItemCDO>  l_line_items =  new DataList<>();

        return MultiFetch.fetchObjects( l_fetch_objects ).then( p_result ->
        {
            LineItem                    l_value;
            LineItemCDO                 l_wrapper;
            PDORef<LineItem>         l_back_link;
            LineItemCDO              l_main;
            // Both collections are rebuilt on each fetch, replacing anything from an earlier
            // setup.
            m_rootLineItems  = new DataList<>();
            this.m_itemDiscounts = new DataMap<>();

            // l_index grows only for root items, so insertAt appends and roots keep the order of
            // the references; for references A, B depending on A, and C, the roots are A at 0 and
            // C at 1.
            int l_index =0;

            for( ExpensedLineItemAmount l_reference : m_transaction.getLineItemReferences() )
            {
                @SuppressWarnings("unchecked")
                DataMap<String,LineItem> l_items = ( DataMap<String, LineItem> )p_result.primaryResult;
                // The multi-fetch result map is keyed by the same reference URI that was requested
                // above.
                l_value  = l_items.get( l_reference.getLineItem().getRef() );

                l_wrapper   = new LineItemCDO( l_value );

                l_line_items.push( l_wrapper);
                l_wrapper.createSnapShot();
                // Only items without a depends-on link are shown at the top level.
                if( l_wrapper.getPdo().getDependsOn() == null )
                {
                    m_rootLineItems.insertAt( l_index++, l_wrapper );
                }
            }

            // Attach dependent line items as options of their main item.
            for( LineItemCDO p_item : l_line_items )
            {
                l_value = p_item.getPdo();
                l_back_link = l_value.getDependsOn();
                if( l_back_link != null )
                {
                    // The main item is searched among all fetched items, not only roots, so an
                    // option can hold options of its own; if the main item is missing or
                    // cancelled, the dependent item is attached nowhere and does not appear in the
                    // list.
                    l_main    = N4PurchasingExpenseTransactionViewController.findItem( l_back_link, l_line_items );
                    if( l_main != null )
                    {
                        l_main.getOptions().push( p_item );
                    }
                }
            }

            return( Promise.when( (Void)null ) );
        },
        Promise.emptyFailureHandler() );
    }


    // MARK:- Constants
    // Header Template for purchase invoice
    private final static TemplateConfig<ExpenseTransaction>           TEMPLATE_ID_PURCHASE_INVOICE    = new  TemplateConfig<ExpenseTransaction>( "PurchaseInvoiceHeader" );
    private final static TemplateConfig<ExpenseTransaction>           TEMPLATE_ID_PURCHASE_CREDIT_MEMO    = new  TemplateConfig<ExpenseTransaction>( "PurchaseCreditMemoHeader" );

    private static final long                       serialVersionUID                    = 1257422322397729558L;

    // MARK:- Private fields
    private ExpenseTransaction                      m_transaction;
    private ExpenseTransactionDORef                 m_transactionRef;


    /**
     * Top-level line items in transaction order; null until the first fetch completes.
     */
    private DataList<LineItemCDO>                   m_rootLineItems;

    /**
     * Discount snapshots keyed by line item ID and read by getTemplateConfigForItem; each fetch
     * replaces this with a new empty map.
     */
    private DataMap<String, DataList<DiscountApplicationSnapshot>>   m_itemDiscounts;
}
