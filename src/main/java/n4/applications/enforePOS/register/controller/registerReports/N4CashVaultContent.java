/*
 * Builds the UI pieces for managing the cash vaults of one service location: an editable
 * collection with add, edit and delete actions, and a single-choice selection section. Both pieces
 * use the same `m_vaults` list instance. That list is only refilled by `refreshItems`, which runs
 * once from `setup` and again after each add, edit or delete finishes. `setCashVaultFilter` must
 * be called before the refresh it should affect. The static `getVaultTemplateValue` renders a
 * vault row, optionally with the balance and dates of a booking period.
 */
package n4.applications.enforePOS.register.controller.registerReports;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CountingProtocol;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.registerReports.cashVault.N4CashVaultEditor;

public class N4CashVaultContent
{

	/**
	 * Template used by the selection section for every option. The collection list builds a full
	 * template value per item instead.
	 */
	protected static final TemplateConfig<CashAccount> TEMPLATE_CASH_VAULT_REDUCED = new TemplateConfig<CashAccount>(
																				"CashVaultReduced");

	/**
	 * Action that hosts this content. It supplies the navigation for the editor, the async UI
	 * executor for deletes, and the context for success handlers.
	 */
	private ActionBase m_action;
	private ServiceLocation m_serviceLocation;
	/**
	 * Shared backing list handed to both the collection content and the selection options. It is
	 * cleared and refilled in place, never replaced, so both views keep pointing at the current
	 * data.
	 */
	private DataList<CashAccount> m_vaults = new DataList<>();
	/**
	 * Vault left out of the list on the next refresh (matched by data object or reference). Null
	 * means no vault is left out.
	 */
	private CashAccount m_filterVault = null;

	public N4CashVaultContent(ActionBase action, ServiceLocation serviceLocation)
	{
		m_action = action;
		m_serviceLocation = serviceLocation;
	}

	/**
	 * Takes effect only on the next `refreshItems` call; the current contents of `m_vaults` are
	 * left as they are.
	 */
	public void setCashVaultFilter(CashAccount account)
	{
		m_filterVault = account;
	}


	/**
	 * Returns the first fetch of the vault list, so callers can wait until `m_vaults` is filled.
	 */
	public Promise<Void, ?> setup()
	{
		return refreshItems();
	}


	/**
	 * A non-null `selectionHandler` turns item activation into selection; with null, activating an
	 * item opens the vault editor instead.
	 */
	public CollectionContent<CashAccount> getCollectionContent(Consumer<CashAccount> selectionHandler)
	{
		final CollectionContent<CashAccount> content = new CollectionContent<>();
		content.setCollection(m_vaults);

		// Exactly one display mode is offered: a plain list without an augmentation row.
		final CollectionDisplayMode[] modes = new CollectionDisplayMode[1];
		final CollectionDisplayModeList list = new CollectionDisplayModeList<>();
		list.emptyCollectionText = I18N.translate("n4.applications.enforePOS.registerReports.controller.salesChannelSettingsViewController.vaults.empty");
		list.showAugmentationRow = false;
		modes[0] = list;

		final InlineAddItemAction addItem = new InlineAddItemAction<>();
		list.inlineAddItemAction = addItem;
		addItem.label = I18N.translate("n4.applications.enforePOS.registerReports.controller.salesChannelSettingsViewController.vaults.addAction");
		// Each inline add creates a fresh text-field editor. Confirming it yields an unsaved
		// `CashAccount` that only has its name set; `handleAddItem` below then creates the vault
		// on the server.
		addItem.editorProvider = () -> {
			final InlineFieldEditor<String, CashAccount> editor = new InlineFieldEditor<>();
			editor.delegate = new EditorDelegate<InlineFieldEditor<String, CashAccount>, CashAccount>()
			{
				@Override
				public Promise<CashAccount, ?> confirm(InlineFieldEditor<String, CashAccount> valueEditor)
				{
					final String value = valueEditor.getValue();
					final CashAccount account = new CashAccount();
					account.setName(value);
					return Promise.when(account);
				}

				@Override
				public Promise<Void, ?> cancel(InlineFieldEditor<String, CashAccount> editor)
				{
					return Promise.when(null);
				}

				@Override
				public boolean canConfirm(InlineFieldEditor<String, CashAccount> editor)
				{
					return true;
				}
			};

			final TextInputField field = new TextInputField();
			// Binds the text field to the editor's "value" property, which `confirm` reads through
			// `getValue()`.
			field.binding = Bindings.bidiBind(editor, "value");
			editor.field = field;

			return editor;
		};

		content.displayModes = modes;
		content.delegate = new CollectionContentDelegate<CashAccount>()
		{
			// Only the item's name is sent to the add-vault command; the local `CashAccount`
			// itself is not stored. After the command succeeds, the list is refetched, so the new
			// vault appears once the server returns it.
			@Override
			public Promise<Void, ?> handleAddItem(CollectionContent<CashAccount> content,
					CashAccount item)
			{
				return CommandExecutor
						.executeCommand(m_serviceLocation.getAddVaultCommand(item.getName()))
						.then(new N4UIActionPromiseSuccessHandler<>(m_action, result -> refreshItems()),
								Promise.emptyFailureHandler());
			}

			// Passes a null period, so each row shows the vault's own balance and no additional
			// date line.
			@Override
			public TemplateConfig<CashAccount> getTemplateConfigForItem(
					CollectionContent<CashAccount> content,
					CashAccount item,
					CollectionTemplateUseCase useCase)
			{
				final TripleLineWithIdentityImageTemplateValue templateValue = N4CashVaultContent
						.getVaultTemplateValue(m_serviceLocation, item, null);
				final TemplateConfig<CashAccount> templateConfig = new TemplateConfig<CashAccount>();
				templateConfig.templateValue = templateValue;
				return templateConfig;
			}

			@Override
			public void handleItemActivation(CollectionContent<CashAccount> content,
					CashAccount item)
			{
				if (selectionHandler != null)
				{
					selectionHandler.accept(item);
				}
				else
				{
					onEdit(item);
				}
			}

			@Override
			public boolean canActivateItem(CollectionContent<CashAccount> content, CashAccount item)
			{
				return true;
			}

			// Every item gets the same two entries, edit and destructive delete, each bound to
			// that item.
			@Override
			public ActionItem[] getContextMenu(CollectionContent<CashAccount> content,
					CashAccount item)
			{
				final ActionItem editAction = new ActionItem();
				editAction.title = I18N.translate("n4.ui.generic.actions.edit");
				editAction.icon = "edit";
				editAction.onTriggered.add(action -> onEdit(item));

				final ActionItem deleteAction = new ActionItem();
				deleteAction.title = I18N.translate("n4.ui.generic.actions.delete");
				deleteAction.icon = "void";
				deleteAction.destructive = true;
				deleteAction.onTriggered.add(action -> onDelete(item));

				return new ActionItem[]
				{ editAction, deleteAction };
			}
		};

		return content;
	}

	/**
	 * The selection shows the same `m_vaults` list as the collection, so a refresh updates both.
	 * `binding` holds the chosen vault.
	 */
	public DetailContent getSelectionContent(BidirectionalBinding<CashAccount> binding,
			Runnable selectionHandler)
	{
		DetailContent content = new DetailContent();

		final SectionSingleSelection<CashAccount, CashAccount> selection = new SectionSingleSelection<>();
		selection.options = m_vaults;

		final SelectionDisplayModeList list = new SelectionDisplayModeList();
		list.noOptionsText = I18N.translate("n4.applications.enforePOS.registerReports.controller.salesChannelSettingsViewController.vaults.empty");
		selection.displayMode = list;

		selection.binding = binding;
		selection.delegate = new SectionSelectionDelegate<CashAccount, CashAccount>()
		{
			@Override
			public TemplateConfig<CashAccount> getTemplateConfigForOption(
					SectionSelection<CashAccount, CashAccount> selection,
					CashAccount value)
			{
				return TEMPLATE_CASH_VAULT_REDUCED;
			}

			@Override
			public Promise<CashAccount, ?> convertToValue(
					SectionSelection<CashAccount, CashAccount> selection,
					CashAccount value)
			{
				// Options and values are the same type, so an option is passed through unchanged
				// as the selected value.
				return Promise.when(value);
			}
		};

		selection.onSelectionChanged.add(
				new EventDelegateHandler2<SectionSingleSelection<CashAccount, CashAccount>, CashAccount, UIEventCause>()
				{
					@Override
					public void onEvent(
							SectionSingleSelection<CashAccount, CashAccount> selection,
							CashAccount value,
							UIEventCause cause)
					{
						// The handler runs only for changes the user makes. Changes from code,
						// such as a binding update, do not trigger it.
						if (cause == UIEventCause.USER_INTERACTION)
						{
							if (selectionHandler != null)
							{
								selectionHandler.run();
							}
						}
					}
				});

		// Confirmation calls the handler whatever caused it, unlike the change event above.
		selection.onSelectionConfirmed.add(
				new EventDelegateHandler1<SectionSingleSelection<CashAccount, CashAccount>, CashAccount>()
				{
					@Override
					public void onEvent(
							SectionSingleSelection<CashAccount, CashAccount> selection,
							CashAccount value)
					{
						if (selectionHandler != null)
						{
							selectionHandler.run();
						}
					}
				});

		SelectionSection section = new SelectionSection();
		section.addSelection(selection);
		content.addSection(section);

		return content;
	}

	private void onDelete(CashAccount item)
	{
		// Runs the decommission on the action's async UI executor. The list is refetched only if
		// it succeeds, so a failed delete leaves the list as it was.
		m_action.asyncUI.execute(() -> implDelete(item), null).then(
				new N4UIActionPromiseSuccessHandler<>(m_action,
						result -> refreshItems()),
				Promise.emptyFailureHandler());
	}

	private Promise<Void, ?> implDelete(CashAccount account)
	{
		// The vault is decommissioned by reference, not removed locally. The command's result is
		// reduced to Void.
		return CommandExecutor
				.executeCommand(m_serviceLocation
						.getDecommissionVaultCommand(account.getDOReference(false)))
				.then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	private void onEdit(CashAccount item)
	{
		N4CashVaultEditor editor = new N4CashVaultEditor(item);
		// The list is refetched after the editor's promise succeeds, so changes saved there show
		// up in the collection.
		m_action.getNavigation().presentValueEditor(editor).then(
				new N4UIActionPromiseSuccessHandler<>(m_action,
						result -> refreshItems()),
				Promise.emptyFailureHandler());
	}

	private Promise<Void, ?> refreshItems()
	{
		// Collects the resolved vaults. The lock below guards it because fetch callbacks may run
		// concurrently.
		final List<CashAccount> newValues = new ArrayList<>();

		final N4MultiFetchHelper multiFetch = new N4MultiFetchHelper();
		// Queues one fetch per vault reference of the location. Nothing is loaded until `fetch()`
		// runs below.
		for (PDORef<CashAccount> rvCashAccount : m_serviceLocation.getVaults())
		{
			multiFetch.get(rvCashAccount, resolvedValue -> {
				synchronized (newValues)
				{
					// Every resolved vault is kept, except the filter vault.
					if (m_filterVault == null
							|| !CompareHelper.looseEqualsDOOrRef(m_filterVault, resolvedValue))
					{
						newValues.add(resolvedValue);
					}
				}
				return Promise.when(null);
			});
		}
		// Sorting and replacing the list happen only after every queued fetch has resolved.
		// `m_vaults` is left untouched if the fetch fails.
		return multiFetch.fetch().then(
				new N4UIActionPromiseSuccessHandler<>(m_action, resolvedValues -> {
					newValues.sort((account1, account2) -> {
						final String name1 = account1.getName();
						final String name2 = account2.getName();
						// Reference check: it returns 0 when both names are null or are the same
						// instance, before the null checks. Null names sort first, for example
						// [null, "Back", "Front"].
						if (name1 == name2)
							return 0;
						if (name1 == null)
							return -1;
						if (name2 == null)
							return 1;
						return name1.compareTo(name2);
					});

					// Clears and refills the existing list instead of assigning a new one, because
					// both views hold this same instance.
					m_vaults.clear();
					m_vaults.pushAll(newValues);
					return null;
				}),
				Promise.emptyFailureHandler());
	}


	//
	// #####################################################################
	// Templates
	// #########################
	//

	/**
	 * Returns the template value displaying a cash vault.
	 * 
	 * @param period
	 *        the booking period whose balance is shown, or null to show the vault's balance
	 * @return the template value
	 */
	public static final TripleLineWithIdentityImageTemplateValue getVaultTemplateValue(
			ServiceLocation location,
			CashAccount vault,
			BookingPeriod period)
	{
		final TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();

		templateValue.setIdentityIcon("cashcontainervault");
		templateValue.setPrimaryInfo(vault.getName());

		// For a vault of this location, the place name is shown. For a vault of another location,
		// that location's name is shown instead.
		if (CompareHelper.looseEqualsDOOrRef(location, vault.getServiceLocation()))
		{
			templateValue.setSecondaryInfo(location.getPlace().getName());
		}
		else
		{
			templateValue.setSecondaryInfo(N4CoreHelper.nameFromDataObject(vault.getServiceLocation()));
		}

		templateValue.setPrimaryValueLabel(I18N.translate("n4.applications.enforePOS.reports.controller.cashVault.template.balance"));

		// Period balance first, then the vault balance. If the chosen one is null, zero in the
		// vault's currency is shown instead of an empty value.
		final Money balance = period != null
				? period.getCurrentBalance()
				: vault.getBalance();
		Money amount = balance != null
				? balance
				: Money.zero(vault.getCurrency());

		// Additional info is built only for a period. It holds the last counting date and/or the
		// last booking date, joined by the helper's separator, and stays empty if neither exists.
		if (period != null)
		{
			StringBuilder additionaInfo = new StringBuilder();
			DataList<CountingProtocol> countedBalances = period.getCountedBalances();
			// Uses the last element of the counted balances as the most recent count, so the list
			// is taken to be in counting order.
			if (countedBalances.size() > 0)
			{
				N4TemplateConversionHelper.appendWithSeparator(additionaInfo,
						I18N.translateWithParams(
								"n4.applications.enforePOS.reports.controller.cashVault.template.lastCounted",
								I18N.asParameterMap("date",
										FormatHelper.formatShortDateTime(countedBalances
												.get(countedBalances.size() - 1)
												.getCountedOn()))));
			}
			DateTime lastTransactionDate = period.getLastBookingDate();
			if (lastTransactionDate != null)
			{
				N4TemplateConversionHelper.appendWithSeparator(additionaInfo,
						I18N.translateWithParams(
								"n4.applications.enforePOS.reports.controller.cashVault.template.lastTransaction",
								I18N.asParameterMap("date",
										FormatHelper.formatShortDateTime(lastTransactionDate))));
			}
			templateValue.setAdditionalInfo(additionaInfo.toString());
		}

		templateValue.setPrimaryValue(FormatHelper.formatMoney(amount));
		return templateValue;
	}

}
