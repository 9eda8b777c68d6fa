/*
 * Shows one cash vault account in a view with three switchable tabs (summary, transactions and
 * counting protocols), a header with an edit action, and a footer with cash counting and cash
 * transaction buttons. setup() loads the vault first and then its current booking period. Only
 * after both have arrived does it build the header, footer and content switcher, so every later
 * method may rely on m_vault and m_cashPeriod being set. Each tab's content is created when
 * getContent is asked for it and is kept in a field. refreshContentData re-fetches vault and
 * period and then updates only the contents already built. Counting cash and adding a cash
 * transaction both lead back into refreshContentData.
 */
package n4.applications.enforePOS.register.controller.registerReports.cashVault;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CountingProtocol;
import com.n4.framework.metacompany.ledger.CountingProtocolEntry;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.ledger.query.TransactionAllTransactionsScope;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.register.controller.registerReports.N4CashVaultContent;
import n4.applications.enforePOS.register.controller.registerReports.N4CountingProtocolViewController;
import n4.applications.enforePOS.register.controller.registerReports.period.counting.CurrencySplitData;
import n4.applications.enforePOS.register.controller.registerReports.period.counting.N4CashCountingController;
import n4.applications.enforePOS.register.controller.registerReports.period.counting.N4CountingHelper;
import n4.applications.enforePOS.register.controller.registerReports.period.counting.N4ManualCashCountingController;
import n4.applications.enforePOS.register.controller.registerReports.transaction.N4CashTransactionGuidedFlowController;
import n4.applications.enforePOS.register.controller.registerReports.transaction.N4CashTransactionTypeSelectionStep;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4CashVaultViewController extends ContentViewController
{
	/**
	 * Tab identifiers that getContent compares against tab.identifier. Any identifier matching
	 * neither the transactions nor the counting constant falls through to the summary content, so
	 * the summary constant is only needed when creating the tab.
	 */
	private static final String CONTENTTAB_SUMMERY = "summary";
	private static final String CONTENTTAB_TRANSACTIONS = "transactions";
	private static final String CONTENTTAB_COUNTING = "counting";
	private static final long serialVersionUID = 3415770563022182686L;

	/**
	 * Template for a counting protocol in the counting list
	 */
	protected static final TemplateConfig<CountingProtocol> TEMPLATE_CASH_COUNTING_PROTOCOL = new TemplateConfig<>("CashCountingProtocol");

	private final N4RegisterData		m_registerData;
	private final ServiceLocation		m_serviceLocation;
	private final PDORef<CashAccount>	m_vaultRef;
	/**
	 * Null until the first fetch in setup resolves; refreshContentData later replaces it with the
	 * refreshed instance.
	 */
	private CashAccount					m_vault;
	/**
	 * Loaded from the vault's current booking period in the second fetch of setup.
	 * refreshContentData refreshes it only when it is non-null.
	 */
	private BookingPeriod				m_cashPeriod;

	/**
	 * These three stay null until getContent builds the matching tab, and refreshContentData uses
	 * that null check to skip tabs never shown. A second getContent call for the same tab
	 * overwrites the field with the new content.
	 */
	private CollectionContent<Transaction>			m_transactionsContent;
	private CollectionContent<CountingProtocol>		m_countingContent;
	private N4CashVaultSummaryContent				m_summaryContent;


	/**
	 * Template for a booked transaction in the period report - this is set dynamically,
	 * depending on the cash container this report is used for.
	 */
	private final TemplateConfig<Transaction> m_templateTransactionInReport;

	// ///////////////////////////////////////////////////////////////////////////////////////////
	//
	// (constructor)
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////

	public N4CashVaultViewController(final N4RegisterData registerData, final ServiceLocation serviceLocation, final PDORef<CashAccount> vaultRef)
	{
		m_registerData = registerData;
		m_serviceLocation = serviceLocation;
		m_vaultRef = vaultRef;
		// Appending the vault ref to the prefix gives each vault its own template identifier,
		// which every transaction row in the transactions tab then uses.
		m_templateTransactionInReport = new TemplateConfig<Transaction>("TransactionInReport_" + m_vaultRef.getRef());
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////
	//
	// Header/Footer update
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Update the header, displaying a TripleLineWithIdentityImageTemplateValue and an edit action
	 */
	private void updateHeader()
	{
		final HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		// Built from the vault and its booking period, so this must not run before setup has
		// loaded both fields.
		final TripleLineWithIdentityImageTemplateValue templateValue = N4CashVaultContent.getVaultTemplateValue(m_serviceLocation, m_vault, m_cashPeriod);

		// Wrap the template value inside a header
		final TemplateConfig<TripleLineWithIdentityImageTemplateValue> templateConfig = new TemplateConfig<>();
		final Header<TripleLineWithIdentityImageTemplateValue> header = new Header<>();
		header.size = HeaderSize.REGULAR;
		// A constant binding does not follow later changes to the vault. The header is therefore
		// rebuilt by calling updateHeader again, as refreshContentData and onEditCashVault do.
		header.value = Bindings.bindConstant(templateValue);
		header.templateSize = TemplateSize.MEDIUM;
		header.delegate = new HeaderDelegate<Header<TripleLineWithIdentityImageTemplateValue>, TripleLineWithIdentityImageTemplateValue>() {

			@Override
			public TemplateConfig<TripleLineWithIdentityImageTemplateValue> getTemplateConfigForValue(final Header<TripleLineWithIdentityImageTemplateValue> header, final TripleLineWithIdentityImageTemplateValue value1)
			{
				return templateConfig;
			}
		};

		final ActionItem editAction = new ActionItem();
		editAction.title = I18N.translate("n4.ui.generic.actions.edit");
		editAction.icon = "edit";
		editAction.onTriggered.add((e) -> onEditCashVault());

		// The edit icon in the header is the only route into onEditCashVault.
		header.customAction = editAction;

		// Setup the header
		headerArea.setHeader(header);
	}

	/**
	 * Update the footer with actions for this view
	 */
	private void updateFooter()
	{
		final List<TextButtonAction> leftActions = new ArrayList<>();
		final List<TextButtonAction> rightActions = new ArrayList<>();

		// The count cash button is added only when getCurrencyData returns non-null for the
		// vault's currency; otherwise the footer carries just the cash transaction button.
		final CurrencySplitData[] currencyData = CurrencySplitData.getCurrencyData(m_vault.getCurrency());
		if (currencyData != null)
		{
			final TextButtonAction textAction = new TextButtonAction();
			textAction.label = I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.cashcount.label");
			textAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

				@Override
				public void onEvent(final GenericActionBase event)
				{
					onCountCash();
				}
			});

			rightActions.add(textAction);
		}

		// Add cash Transaction
		{
			final TextButtonAction textAction = new TextButtonAction();
			// Set i18N text to the button
			textAction.label = I18N.translate("n4.applications.enforePOS.reports.controller.bookingPeriodViewController.actions.addCashTransaction");
			// Enable or disable button
			textAction.setEnabled(N4CashTransactionTypeSelectionStep.isCashTransactionPossible(m_serviceLocation, false, true));

			textAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {

				@Override
				public void onEvent(final GenericActionBase event)
				{
					onAddCashTransaction();
				}
			});
			rightActions.add(textAction);
		}

		// create the actual toolbar
		TextButtonActionComponent leftActionsComponent = null;
		// A component is created only for a non-empty action list, and an absent component stays
		// null so the layout below can skip it.
		if (leftActions.size() > 0)
		{
			leftActionsComponent = new TextButtonActionComponent();
			leftActionsComponent.actions = leftActions.toArray(new TextButtonAction[leftActions.size()]);
			leftActionsComponent.actionSize = ItemSize3.L;
			leftActionsComponent.size = ComponentSize.CONTENT;
		}

		TextButtonActionComponent rightActionsComponent = null;
		if (rightActions.size() > 0)
		{
			rightActionsComponent = new TextButtonActionComponent();
			rightActionsComponent.actions = rightActions.toArray(new TextButtonAction[rightActions.size()]);
			rightActionsComponent.actionSize = ItemSize3.L;
			rightActionsComponent.size = ComponentSize.CONTENT;
		}

		AbstractToolbarElement[] toolbarElements = null;
		// With left actions the toolbar is left group, spacer, right group. Otherwise a leading
		// spacer pushes the right group to the far end, and with neither group no toolbar is
		// added.
		if (leftActionsComponent != null)
		{
			toolbarElements = new AbstractToolbarElement[] { new ToolbarComponentGroup(leftActionsComponent), new ToolbarSpacer(),
					new ToolbarComponentGroup(rightActionsComponent) };
		}
		else if (rightActionsComponent != null)
		{
			toolbarElements = new AbstractToolbarElement[] { new ToolbarSpacer(), new ToolbarComponentGroup(rightActionsComponent) };
		}

		final FooterArea footerArea = getFooterArea();
		// Existing toolbars are cleared first so that a repeated call replaces the footer instead
		// of stacking a second toolbar.
		footerArea.removeAllToolbars();
		if (toolbarElements != null)
		{
			footerArea.addToolbar(new Toolbar(toolbarElements));
		}
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////
	//
	// Impl: ContentViewController
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Initialize the content switcher
	 */
	private void initContentSwitcher()
	{
		// The tabs are added in the order they appear: summary, transactions, counting.
		final ArrayList<ContentSwitcherTab> tabs = new ArrayList<>();

		// summery tab
		tabs.add(new ContentSwitcherTab(CONTENTTAB_SUMMERY, // identifier
				null, // icon
				null, // iconResourceName
				I18N.translate("n4.applications.enforePOS.reports.controller.cashVaultViewController.contentSwitcher.summary.title")));

		// Transactions tab
		tabs.add(new ContentSwitcherTab(CONTENTTAB_TRANSACTIONS, // identifier
				null, // icon
				null, // iconResourceName
				I18N.translate("n4.applications.enforePOS.reports.controller.cashVaultViewController.contentSwitcher.transactions.title")));

		// Countings Tab
		tabs.add(new ContentSwitcherTab(CONTENTTAB_COUNTING, // identifier
				null, // icon
				null, // iconResourceName
				I18N.translate("n4.applications.enforePOS.reports.controller.cashVaultViewController.contentSwitcher.countingProtocols.title")));

		final ContentSwitcherTab[] tabsArray = new ContentSwitcherTab[tabs.size()];
		tabs.toArray(tabsArray);
		// Assigns the inherited contentSwitcher field; getContent maps these identifiers back to
		// the content for each tab.
		contentSwitcher = new ContentSwitcher(tabsArray);
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		contentSwitcher.widthMode = ContentSwitcherWidthMode.CONTENT_WIDTH;
	}

	/**
	 * Setup this content view
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		final N4MultiFetchHelper mf = new N4MultiFetchHelper();
		// The first fetch loads only the vault, because the booking period ref comes from the
		// loaded vault.
		mf.get(m_vaultRef, (cashAccount) -> {
			m_vault = cashAccount;
			return null;
		});
		return mf.fetch().then((v) -> {
			final N4MultiFetchHelper mf2 = new N4MultiFetchHelper();
			// Chained rather than batched with the first fetch: m_vault.getCurrentBookingPeriod()
			// can only be read once the vault is loaded.
			mf2.get(m_vault.getCurrentBookingPeriod(), (bp) -> {
				m_cashPeriod = bp;
				return null;
			});
			return mf2.fetch().then((v2) -> {
				// Header, footer and switcher are built only here, once both the vault and its
				// period are present.
				updateHeader();
				updateFooter();
				initContentSwitcher();
				return null;
			}, Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	/** Update the current transactions content collection with data */
	private void updateTransactionsContent()
	{
		final TransactionAllTransactionsScope scope = new TransactionAllTransactionsScope();
		// Only pending and booked transactions are listed, ordered by transactionDate descending
		// so the most recent comes first.
		scope.conditionsProcessingStatus = Arrays.asList(TransactionProcessingStatusType.PENDING, TransactionProcessingStatusType.BOOKED);
		// The period ref is read from m_vault at call time, so after refreshContentData the scope
		// follows whatever the refreshed vault reports as its current period.
		scope.targetsBookingPeriod = Collections.singletonList(m_vault.getCurrentBookingPeriod());
		scope.addSort("transactionDate", SortOrder.DESCENDING);
		m_transactionsContent.setCollection(scope);
	}

	/** Update the counting protocols collection with data, newest first */
	private void updateCountingContent()
	{
		final DataList<CountingProtocol> newData = new DataList<CountingProtocol>();
		final DataList<CountingProtocol> boundData = m_cashPeriod.getCountedBalances();
		// Copies in reverse: a bound list [p1, p2, p3] becomes [p3, p2, p1]. The list returned by
		// getCountedBalances is left as it is and only the copy is handed to the collection.
		for (int i = boundData.size() - 1; i >= 0; i--)
		{
			newData.push(boundData.get(i));
		}
		m_countingContent.setCollection(newData);
	}

	/**
	 * Get the content for a content switcher tab
	 */
	@Override
	public ContentViewContent getContent(final ContentUICapabilities capabilities, final ContentSwitcherTab tab)
	{
		if (CONTENTTAB_TRANSACTIONS.equals(tab.identifier))
		{
			// Collection of related transactions in the booking period
			final CollectionContent<Transaction> content = new CollectionContent<>();
			// The field is stored before updateTransactionsContent runs, because that method
			// writes through m_transactionsContent.
			m_transactionsContent = content;

			updateTransactionsContent();
			// Scope change notifications are switched on only for the transactions list, which is
			// fed by a query scope rather than a fixed list.
			content.setEnableScopeChangeNotifications(true);
			content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			content.delegate = new CollectionContentDelegate<Transaction>() {

				@Override
				public boolean canActivateItem(final CollectionContent<Transaction> collection, final Transaction item)
				{
					return true;
				}

				@Override
				public Promise<Void, ?> handleAddItem(final CollectionContent<Transaction> content, final Transaction item)
				{
					// Returning null leaves adding items from this list without an action.
					return null; // Disabled
				}

				@Override
				public void handleItemActivation(final CollectionContent<Transaction> collection, final Transaction item)
				{
					// Opening a transaction shows a counting protocol view built from the
					// transaction and the vault ref, as a small context popup over the current top
					// layer.
					final N4CountingProtocolViewController viewController = new N4CountingProtocolViewController(item, m_vaultRef);
					getAction().getNavigation().presentAsContextPopup(viewController, getAction().getNavigation().getTopLayer(), LayerSize.S, false);
				}

				@Override
				public TemplateConfig<Transaction> getTemplateConfigForItem(final CollectionContent<Transaction> collection, final Transaction item, final CollectionTemplateUseCase useCase)
				{
					// Every transaction row uses the per-vault template created in the
					// constructor, whatever the item or use case.
					return m_templateTransactionInReport;

				}
			};

			return content;
		}
		if (CONTENTTAB_COUNTING.equals(tab.identifier))
		{
			final CollectionContent<CountingProtocol> content = new CollectionContent<>();
			// Stored before updateCountingContent for the same reason as the transactions field:
			// that method writes through m_countingContent.
			m_countingContent = content;

			updateCountingContent();
			content.displayModes = N4UIUtilities.getListCollectionDisplayModes();

			content.delegate = new CollectionContentDelegate<CountingProtocol>() {

				@Override
				public boolean canActivateItem(final CollectionContent<CountingProtocol> collection, final CountingProtocol item)
				{
					return true;
				}

				@Override
				public Promise<Void, ?> handleAddItem(final CollectionContent<CountingProtocol> content, final CountingProtocol item)
				{
					return null; // Disabled
				}

				@Override
				public void handleItemActivation(final CollectionContent<CountingProtocol> collection, final CountingProtocol item)
				{
					// Unlike the transactions tab, the protocol view is built from the protocol
					// alone, without the vault ref.
					final N4CountingProtocolViewController viewController = new N4CountingProtocolViewController(item);
					getAction().getNavigation().presentAsContextPopup(viewController, getAction().getNavigation().getTopLayer(), LayerSize.S, false);
				}

				@Override
				public TemplateConfig<CountingProtocol> getTemplateConfigForItem(final CollectionContent<CountingProtocol> collection, final CountingProtocol item, final CollectionTemplateUseCase useCase)
				{
					return TEMPLATE_CASH_COUNTING_PROTOCOL;
				}

			};

			return content;
		}
		// Fallback for the summary identifier and for any unknown one. It is filled straight away
		// from the fields that setup loaded.
		final N4CashVaultSummaryContent content = new N4CashVaultSummaryContent();
		m_summaryContent = content;
		content.updateContent(m_vault, m_cashPeriod);
		return content;
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////
	//
	// UI helpers
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////

	/** Refresh the vault and its booking period, then update header and loaded contents */
	private Promise<Void, ?> refreshContentData()
	{
		final N4MultiFetchHelper mf = new N4MultiFetchHelper();
		// The vault and its period are refreshed in one batch, and the period is included only if
		// it was ever loaded.
		mf.refresh(m_vault, (cv) -> {
			m_vault = cv;
			return null;
		});
		if (m_cashPeriod != null)
		{
			mf.refresh(m_cashPeriod, (bp) -> {
				m_cashPeriod = bp;
				return null;
			});
		}
		// After the batch resolves, the header is rebuilt and each tab content built so far is
		// updated. The footer is not rebuilt here.
		return mf.fetch().then(new N4UIControllerPromiseSuccessHandler<>(this, (success) -> {
			updateHeader();
			if (m_transactionsContent != null)
			{
				updateTransactionsContent();
			}
			if (m_countingContent != null)
			{
				updateCountingContent();
			}
			if (m_summaryContent != null)
			{
				m_summaryContent.updateContent(m_vault, m_cashPeriod);
			}
			return null;
		}), Promise.emptyFailureHandler());
	}

	// ///////////////////////////////////////////////////////////////////////////////////////////
	//
	// Action handling
	//
	// ///////////////////////////////////////////////////////////////////////////////////////////

	private void onEditCashVault()
	{
		final N4CashVaultEditor editor = new N4CashVaultEditor(m_vault);
		// The header is redrawn after the editor completes. The tab contents are not updated at
		// this point.
		getAction().getNavigation().presentValueEditor(editor).then(new N4UIActionPromiseSuccessHandler<>(getAction(), (result) -> {
			updateHeader();
			return null;
		}), Promise.emptyFailureHandler());
	}

	/**
	 * Chooses the counting UI by currency. When split data exists, an XL denomination counting
	 * popup is shown with the previous entries. Otherwise a small manual counting popup is shown,
	 * labelled with the vault's name and a fixed unit id, and it receives no previous entries.
	 */
	private void handleCountCash(final N4CountingHelper.CountMode inCountMode, final Money expectedSum, final DataList<CountingProtocolEntry> previousEntries, final N4CountingHelper.ConfirmHandler confirmhandler)
	{
		final Currency currency = m_vault.getCurrency();
		final CurrencySplitData[] currencyData = CurrencySplitData.getCurrencyData(currency);
		if (currencyData != null)
		{

			final N4CashCountingController countingController = new N4CashCountingController(false,
					inCountMode, // Count mode
					false,
					true,
					expectedSum, // Expected sum
					currency, currencyData, previousEntries, confirmhandler);
			getAction().getNavigation().presentAsPopup(countingController, LayerSize.XL, false);
		}
		else
		{
			final String name = m_vault.getName();
			final N4ManualCashCountingController countingController = new N4ManualCashCountingController(
					false,
					inCountMode, // Count mode
					false,
					expectedSum, // Expected sum
					currency, confirmhandler, null,
					"cashcontainervault", // Unit id
					name, // Unit name
					null
			);

			getAction().getNavigation().presentAsPopup(countingController, LayerSize.S, false);
		}
	}

	private Promise<Boolean, ?> doCountCash(final Money countedbalance, final DataList<CountingProtocolEntry> entries)
	{
		DataList<CountingProtocolEntry> countingProtocolEntries;
		// A null entry list is replaced with an empty DataList, so the counting command always
		// receives a list.
		if (entries == null)
		{
			countingProtocolEntries = new DataList<CountingProtocolEntry>();
		}
		else
		{
			countingProtocolEntries = entries;
		}
		// Runs the vault's record-counting command. On success it refreshes the view data and
		// resolves the returned promise to true only after that refresh has finished.
		return CommandExecutor.executeCommand(m_vault.getRecordMoneyCountingCommand(countingProtocolEntries)).then(new N4UIControllerPromiseSuccessHandler<>(this, (success) -> {
			return refreshContentData().then((r) -> {
				return true;
			}, Promise.emptyFailureHandler());
		}), Promise.emptyFailureHandler());
	}

	private void onCountCash()
	{
		// The vault's current balance is passed as the expected sum, with no previous entries. The
		// confirm handler drops its third argument and forwards the amount and entries to
		// doCountCash.
		handleCountCash(N4CountingHelper.CountMode.COUNT, m_vault.getBalance(), null, (money, entries, otherEntries) -> doCountCash(money, entries));
	}

	private void onAddCashTransaction()
	{
		// The organization's taxes are fetched first, because the guided flow controller takes
		// them as a constructor argument.
		asyncUI
				.execute(() -> {
					// Fetch all organization taxes
					return m_registerData.getAllTaxesForOrg();
				}, null)
				.then(
						new N4UIControllerPromiseSuccessHandler<>(
								this,
								(allTaxes) -> {
									// The vault is passed as the target account and its currency
									// as the flow's currency. The last argument is a callback that
									// returns refreshContentData's promise, so the flow can reload
									// this view's data.
									final N4CashTransactionGuidedFlowController controller = new N4CashTransactionGuidedFlowController(m_serviceLocation,
											null,
											m_vault, // target account
											null,
											false,
											allTaxes, m_vault.getCurrency(), null,
											true,
											() -> {
												return refreshContentData();
											});
									getAction().getNavigation().presentAsPopup(controller, LayerSize.M, false);
									return null;
								}), Promise.emptyFailureHandler());

	}
}
