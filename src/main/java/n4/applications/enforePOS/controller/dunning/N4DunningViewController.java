/*
 * Drives a screen that lists unpaid income-credit transactions that are due for dunning, either
 * for one customer's debtor account or, without a customer, for all transactions of ordering type
 * MOTO. getContent builds the header toolbar and a collection whose source is either a default
 * query scope or, while a filter is active, a search scope built from the tab's SearchFilterEntry.
 * Toolbar listeners push filter changes through m_scopeChangeConsumer, which getContent rebuilds
 * each time so it points at the current collection. Rows may be loaded IncomeTransaction objects
 * or search results whose transaction must first be fetched. Dunning letters go out for single
 * rows from the context menu or for a multi selection started by the primary action.
 */
package n4.applications.enforePOS.controller.dunning;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.ObjectRange;
import com.n4.framework.lang.Range;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.ledger.DueStatusType;
import com.n4.framework.metacompany.ledger.DunningLevel;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionDisplayObject;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.OrderingType;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.ledger.query.IncomeTransactionAllIncomeTransactionsScope;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.query.ObjectScopeRange;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.search.SearchScopeHelper;
import com.n4.framework.search.AutocompleteScope2;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchableIncomeTransaction;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.IconAction;
import com.n4.framework.ui_api.ui.actions.generic.TemplateButtonAction;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.collections.CollectionEditModeDelegate;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.IconActionComponent;
import com.n4.framework.ui_api.ui.toolbar.actions.TemplateButtonActionComponent;
import com.n4.framework.ui_api.ui.toolbar.search.SearchComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.controller.search.N4AmountRangeEditor;
import n4.applications.enforePOS.controller.search.N4DateRangeEditor;
import n4.applications.enforePOS.controller.search.N4SearchFilterUIHelper;
import n4.applications.enforePOS.register.controller.invoicing.N4IncomeTransactionUIHelper;
import n4.applications.enforePOS.register.controller.invoicing.N4InvoicingIncomeTransactionViewAction;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Screen controller for the dunning
 */
public class N4DunningViewController extends ContentViewController
		implements CollectionContentDelegate<ReferenceableDataObject>,
		CollectionEditModeDelegate<CollectionContent<ReferenceableDataObject>, ReferenceableDataObject> {
	/**
	 * Marks serialization compatibility for instances of this controller.
	 */
	private static final long serialVersionUID = -6225094137467267452L;

	/**
	 * Processing statuses a transaction must have to be listed; the default scope uses this raw
	 * list and the search scope uses its Status-wrapped copy.
	 */
	private static final List<TransactionProcessingStatusType> s_unpaidFilterOptions = Arrays.asList(
			TransactionProcessingStatusType.BOOKED, TransactionProcessingStatusType.CHANGING,
			TransactionProcessingStatusType.IN_BATCH_PROCESS, TransactionProcessingStatusType.IN_IMPORT,
			TransactionProcessingStatusType.IN_PROCESS, TransactionProcessingStatusType.ON_HOLD,
			TransactionProcessingStatusType.PENDING);

	/**
	 * Due statuses a transaction must have to be listed; like the processing statuses, used raw by
	 * the default scope and wrapped by the search scope.
	 */
	private static final List<DueStatusType> s_unpaidDueStatusType = Arrays.asList(DueStatusType.PAYABLE_ON,
			DueStatusType.PARTIALLY_PAID_ON, DueStatusType.SCHEDULED_ON, DueStatusType.PARTIALLY_SCHEDULED_ON,
			DueStatusType.ON_HOLD_SINCE, DueStatusType.IN_TRANSIT_SINCE);

	/**
	 * Status-wrapped copy of the processing statuses, built once at class load, because the search
	 * conditions take Status values instead of the bare enum constants.
	 */
	private static final List<Status<TransactionProcessingStatusType>> s_unpaidFilterOptionsStatus = s_unpaidFilterOptions
			.stream().map(Status::new).collect(Collectors.toList());

	/**
	 * Status-wrapped copy of the due statuses, in the same order as the raw list, for the
	 * "dueStatus" search condition.
	 */
	private static final List<Status<DueStatusType>> s_unpaidDueStatusTypeStatus = s_unpaidDueStatusType.stream()
			.map(Status::new).collect(Collectors.toList());

	// ui binding configurations
	private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_SALES_INVOICE = new TemplateConfig<>(
			"SalesInvoice");
	/**
	 * Template for rows that are search results; getTemplateConfigForItem picks it for any
	 * SearchResultObject and the plain invoice template for every other row.
	 */
	private static final TemplateConfig<ReferenceableDataObject> TEMPLATE_ID_SALES_INVOICE_SEARCH = new TemplateConfig<>(
			"SearchResultSalesInvoice");

	/**
	 * Register data handed to every helper call that prints, duns or opens a transaction, and the
	 * source of the default currency for the amount filter.
	 */
	private N4RegisterData m_data;
	/**
	 * The currently loaded customer
	 */
	private ContactBase m_customer;
	/**
	 * Filter state indexed by content-switcher tab position; the constructor allocates one slot
	 * and createHeaderToolbar fills a slot on first use.
	 */
	private SearchFilterEntry[] m_searchFilters;

	/**
	 * Non-null only when the screen was opened for a customer; it switches both scopes from the
	 * MOTO ordering-type condition to the customer's debtor account.
	 */
	private PDORef<? extends ContactBase> m_customerRef;
	/**
	 * Non-null exactly while a multi selection is running; the data-state listener checks it to
	 * keep the primary action disabled during the selection.
	 */
	private Promise<EditModeResult<ReferenceableDataObject>, Void> m_multiSelectionPromise;
	/**
	 * Applies a changed filter to the current collection; toolbar listeners call it at event time,
	 * so it must be assigned by getContent before any user event arrives.
	 */
	private Consumer<SearchFilterEntry> m_scopeChangeConsumer;

	/**
	 * Standard constructor
	 * 
	 * @param data the register data
	 */
	public N4DunningViewController(final N4RegisterData data) {
		// Kept for all later helper calls; the customer title, if any, replaces the generic title
		// only once setup has loaded the customer.
		m_data = data;
		title = I18N.translate("n4.applications.enforePOS.dunning.title");
		// A single slot, so getSearchFilterIndex must resolve to index 0 for the entry lookups to
		// stay in bounds.
		m_searchFilters = new SearchFilterEntry[1];
	}

	/**
	 * Standard constructor for invoking the dunning for a specific customer
	 * 
	 * @param data            the register data
	 * @param referenceToLoad the reference to the customer
	 */
	public N4DunningViewController(final N4RegisterData data, final PDORef<? extends ContactBase> referenceToLoad) {
		// Runs the basic constructor first so the title and filter array exist before the customer
		// reference is stored.
		this(data);
		m_customerRef = referenceToLoad;
	}

	/**
	 * Must finish before getContent, since the customer-mode scopes read m_customer; if the
	 * reference fails to load, m_customer stays null and both scopes yield an empty list.
	 */
	@Override
	public Promise<Void, ?> setup() {
		// Without a customer reference there is nothing to fetch and the returned promise is
		// already resolved.
		if (m_customerRef != null) {
			return m_customerRef.getOrFetchObject().then(customer -> {
				m_customer = customer;
				// The title becomes the customer-specific text with the customer's display name as
				// the "content" parameter.
				title = I18N.translateWithParams("n4.applications.enforePOS.customer.dunning.title",
						I18N.asParameterMap("content", N4CoreHelper.nameFromDataObject(customer)));
				return null;
			}, Promise.emptyFailureHandler());
		}

		return Promise.when(null);
	}

	/**
	 * Resolves one row to its IncomeTransaction, sends a single dunning letter through the
	 * income-transaction helper, and reloads the list afterwards when the row came from a search.
	 */
	private void handleSelectedDunning(final CollectionContent<ReferenceableDataObject> content,
			final ReferenceableDataObject item) {
		final N4DunningViewController controller = this;
		// Captured before the async block so the letter's success handler knows whether a reload
		// is needed.
		final boolean isSearchResult = item instanceof SearchResultObject;
		asyncUI.execute(() -> {
			Promise<IncomeTransaction, Void> promise;
			// A loaded transaction is used as is; a search result whose display object is an
			// income transaction is fetched through its reference; anything else resolves to null
			// and is skipped below.
			if (item instanceof IncomeTransaction) {
				final IncomeTransaction transaction = (IncomeTransaction) item;
				promise = Promise.when(transaction);
			} else if (isSearchResult) {
				final SearchResultObject searchResultObject = (SearchResultObject) item;
				if (searchResultObject.getDisplayObject() instanceof IncomeTransactionDisplayObject) {
					final IncomeTransactionDisplayObject displayObject = (IncomeTransactionDisplayObject) searchResultObject
							.getDisplayObject();
					// Raw cast, because the fetched object's static type differs from the
					// IncomeTransaction type this promise is declared with.
					promise = (Promise) displayObject.getReference().getOrFetchObject();
				} else {
					promise = Promise.when(null);
				}
			} else {
				promise = Promise.when(null);
			}
			return promise
					.then(new N4UIControllerPromiseSuccessHandler<>(
							controller, transaction -> {
								// Null means the row could not be resolved to a transaction, so no
								// letter is sent.
								if (transaction == null) {
									return null;
								}
								return N4IncomeTransactionUIHelper
										.sendDunningLetter(transaction, getAction(), m_data).then(success -> {
											// Only search-result rows trigger a reload after a
											// successful send; rows holding IncomeTransaction
											// objects are left as they are.
											if (isSearchResult && Boolean.TRUE.equals(success)) {
												return new Promise<Void, Object>(
														new Promise.PromiseExecutor<Void, Object>() {

															@Override
															public void execute(final Promise<Void, Object> promise,
																	final Promise.PromiseFunction<Void> onSuccess,
																	final Promise.PromiseFunction<Object> onFailure) {

																// reload the items after a short delay
																N4UISyncWithUIThread.syncDelayedWithUIThread(
																		controller, 150, () -> {
																			// Runs on the UI thread 150 ms later; the returned
																			// promise resolves only after the reload was
																			// requested, so the async block completes after it.
																			content.reloadItems();
																			onSuccess.call(null);
																		});

															}
														});
											}
											return null;
										}, Promise.emptyFailureHandler());
							}), Promise.emptyFailureHandler());
		}, null);
	}

	/**
	 * Starts a multi-selection edit mode on the collection and, once it is confirmed, sends
	 * dunning letters for every selected row that resolves to an income transaction.
	 */
	private void handleMultiSelectionDunning(final CollectionContent<ReferenceableDataObject> content) {
		// while the multi selection is active, we disable the primary action
		actionMenu.primaryAction.setEnabled(false);
		// The promise is stored before the handlers are attached, so the data-state listener sees
		// the selection as active from the start.
		m_multiSelectionPromise = content.startMultiSelectionEditMode(this, null, false, true);
		final N4DunningViewController controller = this;
		m_multiSelectionPromise.then(result -> {
			if (!result.wasCanceled) {
				// The first non-null selected item decides whether a reload follows, so a mixed
				// selection is treated as its first item's kind.
				final Object firstObject = result.selectedItems.stream().filter(o -> o != null).findAny().orElse(null);
				final boolean isSearchResult = firstObject instanceof SearchResultObject;
				asyncUI.execute(() -> {
					return Promise
							.all(result.selectedItems.stream().map(item -> {
								if (item instanceof IncomeTransaction) {
									return Promise.when((IncomeTransaction) item);
								}

								else if (item instanceof SearchResultObject
										&& ((SearchResultObject) item).getDisplayObject() instanceof IncomeTransactionDisplayObject) {
									final IncomeTransactionDisplayObject displayObject = (IncomeTransactionDisplayObject) ((SearchResultObject) item)
											.getDisplayObject();
									return displayObject.getReference().getOrFetchObject();
								} else {
									return Promise.when(null);
								}
							}).collect(Collectors.toList()))
							.then(new N4UIControllerPromiseSuccessHandler<>(
									controller, transactions -> {
										// Drops the rows that resolved to null; for example three
										// selected rows of which one is not an income transaction
										// give a list of two.
										final List<IncomeTransaction> validTransactions = transactions.stream()
												.filter(i -> i != null).map(i -> (IncomeTransaction) i)
												.collect(Collectors.toList());
										// With no valid transactions left, no letter is sent and
										// the chain resolves with null.
										if (!validTransactions.isEmpty()) {
											return N4IncomeTransactionUIHelper
													.sendDunningLetters(validTransactions, getAction(), m_data)
													.then(new N4UIControllerPromiseSuccessHandler<>(
															controller, success -> {
																// As with a single letter, only search-result
																// selections reload the list, again after a 150 ms
																// delay on the UI thread.
																if (isSearchResult && Boolean.TRUE.equals(success)) {
																	return new Promise<Void, Object>(
																			new Promise.PromiseExecutor<Void, Object>() {

																				@Override
																				public void execute(
																						final Promise<Void, Object> promise,
																						final Promise.PromiseFunction<Void> onSuccess,
																						final Promise.PromiseFunction<Object> onFailure) {

																					// reload the items after a short
																					// delay
																					N4UISyncWithUIThread
																							.syncDelayedWithUIThread(
																									controller, 150,
																									() -> {
																										content.reloadItems();
																										onSuccess.call(
																												null);
																									});

																				}
																			});
																}
																return null;
															}),
															Promise.emptyFailureHandler());
										}
										return null;
									}),
									Promise.emptyFailureHandler());
				}, null);
			}
			// Runs right after the send was scheduled, not after it finished, so the primary
			// action is enabled again while letters may still be going out.
			m_multiSelectionPromise = null;
			actionMenu.primaryAction.setEnabled(true);
			return null;
		}, failure -> {
			// A failed or rejected selection promise restores the same state as a finished one.
			m_multiSelectionPromise = null;
			actionMenu.primaryAction.setEnabled(true);
			return null;
		});

	}

	/**
	 * Resolves a row to its IncomeTransaction the same way as a single dunning does, then hands it
	 * to the helper's print routine; rows that resolve to null print nothing.
	 */
	private void handlePrintDocumentSelection(final ReferenceableDataObject item) {
		final N4DunningViewController controller = this;
		asyncUI.execute(() -> {
			Promise<IncomeTransaction, Void> promise;
			if (item instanceof IncomeTransaction) {
				final IncomeTransaction transaction = (IncomeTransaction) item;
				promise = Promise.when(transaction);
			} else if (item instanceof SearchResultObject) {
				final SearchResultObject searchResultObject = (SearchResultObject) item;
				if (searchResultObject.getDisplayObject() instanceof IncomeTransactionDisplayObject) {
					final IncomeTransactionDisplayObject displayObject = (IncomeTransactionDisplayObject) searchResultObject
							.getDisplayObject();
					promise = (Promise) displayObject.getReference().getOrFetchObject();
				} else {
					promise = Promise.when(null);
				}
			} else {
				promise = Promise.when(null);
			}
			return promise
					.then(new N4UIControllerPromiseSuccessHandler<>(
							controller, transaction -> {
								if (transaction == null) {
									return null;
								}
								N4IncomeTransactionUIHelper.printIncomeTransaction(transaction, getAction(), m_data);
								return null;
							}), Promise.emptyFailureHandler());
		}, null);
	}

	/**
	 * Builds the search scope for a non-empty filter entry; in customer mode without a loaded
	 * customer account it returns an empty list instead of a scope, which is why the return type
	 * is Object.
	 */
	private Object getSearchScope(final String tabIdentifier, final SearchFilterEntry entry) {
		final SearchableIncomeTransaction search = new SearchableIncomeTransaction();
		// Customer mode restricts results to the customer's debtor account; otherwise the search
		// is limited to MOTO ordering type, matching the default scope.
		if (m_customerRef != null) {
			final CustomerRole customerRole = m_customer != null ? m_customer.getCustomerRole() : null;
			if (customerRole == null || customerRole.getCustomerAccount() == null) {
				return Collections.emptyList();
			}

			search.matchDebtorAccount(customerRole.getCustomerAccount());
		} else {
			search.matchOrderingType(OrderingType.MOTO);
		}
		search.matchType(IncomeTransactionType.INCOME_CREDIT);

		// Each call adds an OR condition over one field, so a transaction must match one of the
		// listed processing statuses and one of the listed due statuses.
		SearchScopeHelper.addOrConditionTo(search.getConditions(), s_unpaidFilterOptionsStatus, "status");
		SearchScopeHelper.addOrConditionTo(search.getConditions(), s_unpaidDueStatusTypeStatus, "dueStatus");
		// The other-date range has an open lower bound, as the overdue-date range of the default
		// scope does.
		search.matchOtherDateRange(new ObjectScopeRange<>(null, new com.n4.framework.model.common.Date(1)));

		// apply the amount range
		if (entry.amountRange != null && N4AmountRangeEditor.EMPTY_RANGE != entry.amountRange) {
			final Range<Money> range = N4SearchFilterUIHelper.toSearchMoneyRange(entry.amountRange);
			final RangeCondition amountRangeCondition = new RangeCondition("transactionAmount");
			amountRangeCondition.setFrom(range.getLower());
			amountRangeCondition.setTo(range.getUpper());
			search.getConditions().push(amountRangeCondition);
		}

		// apply the txn date range
		if (entry.dateRange != null && N4DateRangeEditor.EMPTY_RANGE != entry.dateRange) {
			// The date range is converted to DateTime bounds and applied to "otherDateTime"; the
			// variable reuses the amount condition's name but holds the date condition.
			final Range<DateTime> range = N4SearchFilterUIHelper.toSearchDateTimeRange(entry.dateRange);
			final RangeCondition amountRangeCondition = new RangeCondition("otherDateTime");
			amountRangeCondition.setFrom(range.getLower());
			amountRangeCondition.setTo(range.getUpper());
			search.getConditions().push(amountRangeCondition);
		}

		// apply the sales channel filter
		SearchScopeHelper.addOrConditionTo(search.getConditions(), entry.salesChannel, "salesChannel");
		// apply the staff member filter
		SearchScopeHelper.addOrConditionTo(search.getConditions(),
				entry.staffMembers.stream().map(e -> e.getBaseReference()).collect(Collectors.toList()), "staffMember");

		// apply the provider or recorded for filter
		N4SearchFilterUIHelper.setConditionForProviderOrRecordedFor(entry.providerOrRecordedFor, search.getConditions(),
				"recordedFor", "tags");

		// perform a basic search using the user text input
		Scope searchScope;
		// Typed text switches to an autocomplete scope over additional names; with no text a
		// browse scope over the same search conditions is used.
		if (!StringHelper.isEmpty(entry.userInput)) {
			final AutocompleteScope2 scope = new AutocompleteScope2();
			searchScope = scope;

			scope.setSearchTermFilter(entry.userInput);
			scope.targets = Collections.singletonList(search.createAutocompleteScopeTargetForAdditionalNames());
		} else {
			final BrowseScope2 browseScope = new BrowseScope2();
			searchScope = browseScope;
			browseScope.targets = Collections.singletonList(search.createBrowseTarget());
		}
		// Results are ordered by other date ascending and then by sort name descending.
		searchScope.addSort("otherDate", SortOrder.ASCENDING);
		searchScope.addSort("sortName", SortOrder.DESCENDING);

		return searchScope;
	}

	/**
	 * Returns the position of the tab with the given identifier among the current tabs, for
	 * example 1 for the second of tabs "a" and "b"; with no switcher, a null identifier or no
	 * match it returns 0.
	 */
	private int getSearchFilterIndex(final String tabIdentifier) {
		int i = 0;
		if (contentSwitcher != null) {
			for (final ContentSwitcherTab tab : contentSwitcher.getCurrentTabs()) {
				if (tab.identifier.equals(tabIdentifier)) {
					return i;
				}
				i++;
			}
		}
		return 0;
	}

	/**
	 * Builds the toolbar for one tab: a search field, five filter buttons and a clear button, all
	 * bound to that tab's SearchFilterEntry, which is created on first use.
	 */
	private Toolbar createHeaderToolbar(final String tabIdentifier) {
		final int searchFilterIndex = getSearchFilterIndex(tabIdentifier);
		SearchFilterEntry entry = m_searchFilters[searchFilterIndex];
		// Creating the entry here is what lets getContent read the slot afterwards without a null
		// check, so the toolbar has to be built before the entry is looked up there.
		if (entry == null) {
			entry = new SearchFilterEntry();
			m_searchFilters[searchFilterIndex] = entry;
		}
		final String searchButtonLabel = I18N.translate("n4.applications.enforePOS.dunning.search.cta");
		final SearchComponent searchComponent = new SearchComponent();
		// Final alias so the listener lambdas can capture the entry.
		final SearchFilterEntry fe = entry;
		searchComponent.onSearchTermChanged.add((c, filter, cause) -> {
			// Only user-caused term changes are stored and applied; events with any other cause,
			// such as the term restored just below, are ignored.
			if (UIEventCause.USER_INTERACTION == cause) {
				fe.userInput = filter;
				m_scopeChangeConsumer.accept(fe);
			}
		});
		searchComponent.callToAction = searchButtonLabel;
		searchComponent.setSearchTerm(entry.userInput);

		final TemplateButtonActionComponent filterButtons = new TemplateButtonActionComponent();
		filterButtons.actionSize = ItemSize3.M;
		// Sized for exactly the five filters that follow; adding a filter needs a larger array.
		filterButtons.actions = new TemplateButtonAction[5];
		int i = 0;
		final ActionBase generator = getAction();
		// Each filter button reads its current value from the entry and, on change, updates the
		// entry and reapplies the scope through the consumer.
		filterButtons.actions[i++] = N4SearchFilterUIHelper.getDateRangeFilter(entry, f -> f.dateRange, range -> {
			fe.setDateRange(range);
			m_scopeChangeConsumer.accept(fe);
		}, generator);
		filterButtons.actions[i++] = N4SearchFilterUIHelper.getAmountRangeFilter(entry, f -> f.amountRange,
				range -> {
					fe.setAmountRange(range);
					m_scopeChangeConsumer.accept(fe);
				}, generator, m_data.defaultCurrency);
		filterButtons.actions[i++] = N4SearchFilterUIHelper.getProviderOrRecordedForFilter(m_data, null,
				entry.providerOrRecordedFor, v -> m_scopeChangeConsumer.accept(fe), generator);
		filterButtons.actions[i++] = N4SearchFilterUIHelper.getSalesChannelFilter(entry.salesChannel,
				v -> m_scopeChangeConsumer.accept(fe), generator);
		filterButtons.actions[i++] = N4SearchFilterUIHelper.getStaffMemberFilter(entry.staffMembers,
				I18N.translate("n4.applications.enforePOS.searchFilter.responsible.cta"),
				I18N.translate("n4.applications.enforePOS.searchFilter.responsible.prompt"),
				v -> m_scopeChangeConsumer.accept(fe), generator);
		// Clearing does something only when a filter is active: it empties the search field,
		// resets the entry and switches back to the unfiltered source.
		final IconActionComponent clearAction = N4SearchFilterUIHelper.getClearFilterComponent(v -> {
			if (!fe.isEmpty()) {
				searchComponent.setSearchTerm(null);
				fe.clear();
				m_scopeChangeConsumer.accept(fe);
			}
		});
		// The clear action is kept on the entry so the scope consumer can enable it whenever a
		// filter becomes active and disable it when none is left.
		entry.clearAction = clearAction.actions[0];
		entry.clearAction.setEnabled(!entry.isEmpty());

		return new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(searchComponent), new ToolbarSpacer(),
				new ToolbarComponentGroup(filterButtons), new ToolbarSpacer(), new ToolbarComponentGroup(clearAction) });
	}

	/**
	 * Rebuilds the header toolbar, the collection, the scope consumer and the primary action each
	 * time content is requested for a tab.
	 */
	@Override
	public ContentViewContent getContent(final ContentUICapabilities capabilities, final ContentSwitcherTab tab) {
		// Old toolbars are removed first so repeated calls leave exactly one header toolbar.
		if (getHeaderArea().getNumberOfToolbars() > 0) {
			getHeaderArea().removeAllToolbars();
		}

		final String tabIdentifier = tab != null ? tab.identifier : null;
		getHeaderArea().addToolbar(createHeaderToolbar(tabIdentifier));

		IncomeTransactionAllIncomeTransactionsScope scope;
		// Customer mode needs a loaded customer with a customer account; without one, scope stays
		// null and the collection is an empty list.
		if (m_customerRef != null) {
			final CustomerRole customerRole = m_customer != null ? m_customer.getCustomerRole() : null;
			if ((customerRole != null) && (customerRole.getCustomerAccount() != null)) {
				scope = new IncomeTransactionAllIncomeTransactionsScope();
				scope.targetsDebtorAccount = Collections.singletonList(customerRole.getCustomerAccount());
			} else {
				// A customer without a customer account, or one that could not be loaded, gets no
				// default scope and an empty list.
				scope = null;
			}
		} else {
			scope = new IncomeTransactionAllIncomeTransactionsScope();
			scope.conditionsOrderingType = Collections.singletonList(OrderingType.MOTO);
		}
		// Both modes share these conditions: income credits with a listed processing and due
		// status and an open-ended overdue range, sorted by overdue date ascending, then by
		// dunning level descending.
		if (scope != null) {
			scope.conditionsType = Collections.singletonList(IncomeTransactionType.INCOME_CREDIT);
			scope.conditionsProcessingStatus = s_unpaidFilterOptions;
			scope.conditionsDueStatus = s_unpaidDueStatusType;
			scope.conditionsOverdueDate = new ObjectScopeRange<>(null, new Date(1));
			scope.addSort("overdueDate", SortOrder.ASCENDING);
			scope.addSort("dunningLevel", SortOrder.DESCENDING);
		}

		final int searchFilterIndex = getSearchFilterIndex(tabIdentifier);
		// Never null here, since createHeaderToolbar above has already filled this slot.
		final SearchFilterEntry entry = m_searchFilters[searchFilterIndex];

		final CollectionContent<ReferenceableDataObject> content = new CollectionContent<>();
		// A filter kept from an earlier call takes precedence, so returning to the tab shows the
		// filtered list again.
		if (!entry.isEmpty()) {
			// use the scope from the search filter
			content.setCollection(getSearchScope(tabIdentifier, entry));
		}
		// if there are no filter, use the default scope, if any
		else if (scope != null) {
			content.setCollection(scope);
		} else {
			content.setCollection(Collections.emptyList());
		}

		content.delegate = this;
		// Enables scope-change notifications for the collection.
		content.setEnableScopeChangeNotifications(true);
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		final IncomeTransactionAllIncomeTransactionsScope unfilteredScope = scope;
		// When there is no default scope, filter changes leave the collection as it is and the
		// clear action's state is not updated.
		m_scopeChangeConsumer = (filter) -> {
			if (unfilteredScope != null) {
				final boolean isFilterActive = filter != null && !filter.isEmpty();
				if (isFilterActive) {
					content.setCollection(getSearchScope(tabIdentifier, filter));
				} else {
					content.setCollection(unfilteredScope);
				}
				if (filter != null && filter.clearAction != null) {
					filter.clearAction.setEnabled(isFilterActive);
				}
			}
		};
		// The primary action follows data availability; this listener reads the inherited
		// actionMenu field when it fires, not the local menu created below.
		content.getOnDataStateChanged().add((ui, dataState) -> {
			// leave the primary action untouched while a multi selection is active
			if (m_multiSelectionPromise == null) {
				actionMenu.primaryAction.setEnabled(DataState.AVAILABLE == dataState);
			}
		});

		// configure the primary action menu
		final ActionMenu actionMenu = new ActionMenu();
		final PlainPrimaryAction dunAction = new PlainPrimaryAction();
		dunAction.label = I18N.translate("n4.applications.enforePOS.dunning.dunningAction.title");
		dunAction.icon = "dunning";
		// The primary action starts multi-selection dunning on this collection.
		dunAction.onTriggered.add(e -> handleMultiSelectionDunning(content));
		actionMenu.primaryAction = dunAction;
		setActionMenu(actionMenu);

		return content;
	}

	/**
	 * Adding items is not offered on this screen; the call resolves at once without any change.
	 */
	@Override
	public Promise<Void, ?> handleAddItem(final CollectionContent<ReferenceableDataObject> collection,
			final ReferenceableDataObject selectedItem) {
		return Promise.when(null);
	}

	@Override
	public TemplateConfig<ReferenceableDataObject> getTemplateConfigForItem(
			final CollectionContent<ReferenceableDataObject> collection, final ReferenceableDataObject object,
			final CollectionTemplateUseCase ctuc) {
		if (object instanceof SearchResultObject) {
			return TEMPLATE_ID_SALES_INVOICE_SEARCH;
		}
		return TEMPLATE_ID_SALES_INVOICE;
	}

	/**
	 * Opens a transaction view for a loaded transaction directly or for an income-transaction
	 * search result after fetching it; other rows open nothing.
	 */
	@Override
	public void handleItemActivation(final CollectionContent<ReferenceableDataObject> collection,
			final ReferenceableDataObject selectedItem) {
		Promise<N4InvoicingIncomeTransactionViewAction, ?> openNextLayer = null;
		if (selectedItem instanceof IncomeTransaction) {
			openNextLayer = Promise.when(new N4InvoicingIncomeTransactionViewAction((IncomeTransaction) selectedItem, m_data));
		}

		else if (selectedItem instanceof SearchResultObject
				&& ((SearchResultObject) selectedItem).getDisplayObject() instanceof IncomeTransactionDisplayObject) {
			final DisplayObject displayObject = ((SearchResultObject) selectedItem).getDisplayObject();
			openNextLayer = asyncUI
					.execute(() -> displayObject.getReference().getOrFetchObject()
							.then(new N4UIControllerPromiseSuccessHandler<>(
									this, incomeTxn -> new N4InvoicingIncomeTransactionViewAction((IncomeTransaction) incomeTxn, m_data)),
									Promise.emptyFailureHandler()),
							null);
		}

		if (openNextLayer != null) {
			openNextLayer.then(action -> {
				final Layer topLayer = getAction().getNavigation().getTopLayer();
				// With no top layer, or only the base layer, the view opens as an XL popup; above
				// another layer it replaces the current layer's content.
				if (topLayer == null || (LayerType.BASE == topLayer.getType())) {
					// open as popup when there is no layer above the base
					action.invokeAsPopup(LayerSize.XL, false);
				} else {
					action.invokeInSameLayer();
				}
				return null;
			}, Promise.emptyFailureHandler());
		}
	}

	@Override
	public boolean canActivateItem(final CollectionContent<ReferenceableDataObject> collection,
			final ReferenceableDataObject selectedItem) {
		return true;
	}

	/**
	 * Builds the row context menu; for rows that are neither search results of income transactions
	 * nor IncomeTransaction objects it returns null.
	 */
	@Override
	public ActionItem[] getContextMenu(final CollectionContent<ReferenceableDataObject> collection,
			final ReferenceableDataObject item) {
		if (item instanceof SearchResultObject) {
			final SearchResultObject searchItem = (SearchResultObject) item;
			if (searchItem.getDisplayObject() instanceof IncomeTransactionDisplayObject) {
				final IncomeTransactionDisplayObject displayObject = (IncomeTransactionDisplayObject) searchItem
						.getDisplayObject();
				// if the reference in the display object already holds the object, use it directly
				if (displayObject.getReference().getObject() != null) {
					return getContextMenu(collection, displayObject.getReference().getObject());
				}

				final ActionItem printAction = new ActionItem();
				printAction.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.printAction.title");
				printAction.icon = "print";
				printAction.onTriggered.add(e -> handlePrintDocumentSelection(item));

				// Rows at LEVEL_4 get only the print action; all other levels also get a dunning
				// action.
				if (DunningLevel.LEVEL_4 != displayObject.getDunningLevel()) {
					final ActionItem dunningAction = new ActionItem();
					dunningAction.title = I18N.translate("n4.applications.enforePOS.dunning.dunningAction.title");
					dunningAction.icon = "dunning";
					dunningAction.onTriggered.add(e -> handleSelectedDunning(collection, item));
					return new ActionItem[] { printAction, dunningAction };
				} else {
					return new ActionItem[] { printAction };
				}
			}
		} else if (item instanceof IncomeTransaction) {
			final IncomeTransaction rentalObject = (IncomeTransaction) item;
			// Starts from the helper's standard actions for the transaction and swaps the matching
			// entry for one handled by this screen.
			final ActionItem[] children = N4IncomeTransactionUIHelper.createActionsForIncomeTransaction(rentalObject,
					getAction(), m_data);
			// replace the first print or dunning action with one handled by this screen
			for (int i = 0, len = children.length; i < len; i++) {
				final ActionItem action = children[i];
				final boolean isPrintAction = "PrintAction_6323948800343262358".equals(action.identifier);
				final boolean isDunningAction = "DunAction_6323948800343262358".equals(action.identifier);
				// The loop stops at the first print or dunning action it finds, so if both exist
				// only the earlier one is replaced, for example print at index 0 and dunning at
				// index 2 replaces only print.
				if (isPrintAction || isDunningAction) {
					final ActionItem newAction = new ActionItem();
					newAction.title = action.title;
					newAction.icon = action.icon;
					if (isPrintAction) {
						newAction.onTriggered.add(e -> handlePrintDocumentSelection(rentalObject));
					} else {
						newAction.onTriggered.add(e -> handleSelectedDunning(collection, rentalObject));
					}
					children[i] = newAction;
					break;
				}
			}

			return children;
		}
		return null;
	}

	/**
	 * Only income-transaction rows can be selected, and among them only those whose dunning level
	 * is not LEVEL_4.
	 */
	@Override
	public boolean canSelectItem(final CollectionContent<ReferenceableDataObject> collection,
			final ReferenceableDataObject item) {
		DunningLevel dunningLevel;
		if (item instanceof IncomeTransaction) {
			dunningLevel = ((IncomeTransaction) item).getDunningLevel();
		} else if (item instanceof SearchResultObject
				&& ((SearchResultObject) item).getDisplayObject() instanceof IncomeTransactionDisplayObject) {
			dunningLevel = ((IncomeTransactionDisplayObject) ((SearchResultObject) item).getDisplayObject())
					.getDunningLevel();
		} else {
			return false;
		}
		// only transactions that have not reached the last dunning level can be selected
		return DunningLevel.LEVEL_4 != dunningLevel;
	}

	@Override
	public String getMultiSelectionPrompt(final CollectionContent<ReferenceableDataObject> collection) {
		// The prompt uses the same text key as the selection info, with the count fixed at 0.
		return I18N.translateWithParams("n4.applications.enforePOS.dunning.dunningSelection.prompt",
				I18N.asParameterMap("count", 0));
	}

	@Override
	public String getMultiSelectionInfo(final CollectionContent<ReferenceableDataObject> collection, final int count,
			final Iterable<ReferenceableDataObject> selection) {
		// Shows the selection prompt text with the number of currently selected rows as "count".
		return I18N.translateWithParams("n4.applications.enforePOS.dunning.dunningSelection.prompt",
				I18N.asParameterMap("count", count));
	}

	/**
	 * Simple container holding the current information of the search filter for one
	 * specific screen tab
	 */
	private static class SearchFilterEntry extends N4Object {
		/**
		 * Marks serialization compatibility for filter entries.
		 */
		private static final long serialVersionUID = -9048919979728001157L;
		/**
		 * Free-text search term; null or empty counts as no text filter.
		 */
		private String userInput;
		private ObjectRange<com.n4.framework.model.common.Date> dateRange;
		private ObjectRange<Money> amountRange;
		/**
		 * Toolbar clear action for this entry, set by createHeaderToolbar and toggled by the scope
		 * consumer.
		 */
		private IconAction clearAction;
		private DataList<PDORef<SalesChannel>> salesChannel = new DataList<>();
		private DataList<IDORef<IndividualContact, ProfessionalIdentity>> staffMembers = new DataList<>();
		private DataList<PDORef<PersistableDataObject>> providerOrRecordedFor = new DataList<>();

		SearchFilterEntry() {

		}

		/**
		 * True when no part of the filter is set; the ranges count as unset when null or the
		 * editors' EMPTY_RANGE instance, compared by identity.
		 */
		boolean isEmpty() {
			return (userInput == null || userInput.isEmpty())
					&& (dateRange == null || N4DateRangeEditor.EMPTY_RANGE == dateRange)
					&& (amountRange == null || N4AmountRangeEditor.EMPTY_RANGE == amountRange)
					&& salesChannel.size() == 0 && staffMembers.size() == 0 && providerOrRecordedFor.size() == 0;
		}

		/**
		 * Resets every part so that isEmpty returns true afterwards; the ranges go through their
		 * setters, while the lists are cleared in place.
		 */
		void clear() {
			userInput = null;
			setDateRange(null);
			setAmountRange(null);
			salesChannel.clear();
			staffMembers.clear();
			providerOrRecordedFor.clear();
		}

		/**
		 * Stores the range through checkAndSetChangedValue, with the assignment done in the
		 * callback it is given.
		 */
		public void setAmountRange(ObjectRange<Money> amountRange) {
			checkAndSetChangedValue("amountRange", this.amountRange, amountRange, _value -> {
				this.amountRange = _value;
			});
		}

		/**
		 * Stores the date range the same way as the amount range, under the name "dateRange".
		 */
		public void setDateRange(ObjectRange<com.n4.framework.model.common.Date> dateRange) {
			checkAndSetChangedValue("dateRange", this.dateRange, dateRange, _value -> {
				this.dateRange = _value;
			});
		}

		@Override
		protected N4Object _createClone(int arg0) {
			return null;
		}
	}
}
