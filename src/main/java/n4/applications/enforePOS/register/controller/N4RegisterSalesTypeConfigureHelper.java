package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.PickupType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;
import java.util.stream.Collectors;

/**
 * 
 * This class is a helper class for the register and cares about the logic related to handling the sales type of line items properly. Also
 * builds up the user interface representation to select a proper sales type.
 *
 */
class N4RegisterSalesTypeConfigureHelper
{

	/**
	 * flag to indicate, that a conflict no sales type for resource can be found occurred.
	 */
	private static final int ERROR_FLAG_RESOURCE_WITHOUT_SALESTYPE = 0x1000;

	/**
	 * flag to indicate, that a conflict, that the resource does not match the register (so it can not be ensured) occurred.
	 */
	private static final int ERROR_FLAG_RESOURCE_DONT_MATCH_REGISTER = 0x1001;

	/**
	 * Show the option for over the counter
	 */
	private static final int SHOWOPTION_OTC = 0x1;

	/**
	 * Show the option for ad-hoc pickup
	 */
	private static final int SHOWOPTION_PICKUP_ADHOC = 0x2;

	/**
	 * Show the option for scheduled pickup
	 */
	private static final int SHOWOPTION_PICKUP_SCHEDULED = 0x4;

	/**
	 * Show the option for delivery
	 */
	private static final int SHOWOPTION_DELIVERY = 0x8;

	/**
	 * 
	 * This class holds the result of the configured sales type and pickup type.
	 *
	 */
	static class SalesTypeConfigureResult
	{
		/**
		 * result, the configured sales type
		 */
		final SalesType salesType;

		/**
		 * result, the configured pickup type or even null
		 */
		final PickupType pickupType;

		/**
		 * constructor
		 * 
		 * @param salesType the configured sales type
		 * @param pickupType the configured pickup type or null
		 */
		SalesTypeConfigureResult(final SalesType salesType, final PickupType pickupType)
		{
			super();

			this.salesType = salesType;
			this.pickupType = pickupType;
		}

	}

	/**
	 * 
	 * This internal class is a controller for presentation, which present to the user the possibilities of to choose between over the counter, adhoc
	 * pickup, scheduled pickup or delivery.
	 *
	 */
	private static class SalesAndPickupTypeSelectionController
		extends ContentViewController
	{
		private static final long serialVersionUID = 6158896410406709790L;

		/**
		 * Handler to inform the external caller, when the form is completed
		 */
		private Consumer<ValueEditorResult<SalesTypeConfigureResult>> m_completeHandler;

		/**
		 * Internal field to hold the possibilities to show to the user.
		 */
		private int m_optionFlags;

		/**
		 * Internal field to hold the result.
		 */
		private SalesTypeConfigureResult m_result;

		/**
		 * Internal field to hold the current selected value of the selection list
		 */
		private Integer m_selected;

		/**
		 * Constructor
		 * 
		 * @param optionFlags the option values to show, see also the SHOWOPTION_ constants
		 * @param defaultSelection the initial selection
		 * @param completeHandler the callback to inform the calling instance about that the form is closed now and with which result
		 */
		private SalesAndPickupTypeSelectionController(final int optionFlags,
			final int defaultSelection,
			final Consumer<ValueEditorResult<SalesTypeConfigureResult>> completeHandler)
		{
			super();

			this.m_optionFlags = optionFlags;
			this.m_completeHandler = completeHandler;

			// The options are disjoint single bits, so masking keeps the default only if it is one
			// of the shown options. E.g. options 0x6 with default 0x1 give 0 and nothing is
			// preselected. getContent then preselects the first shown option in the order OTC, ad
			// hoc, scheduled, delivery.
			final int iDefaultOptionFlag = (optionFlags & defaultSelection);

			if ((iDefaultOptionFlag == SHOWOPTION_OTC) || (iDefaultOptionFlag == SHOWOPTION_PICKUP_ADHOC)
				|| (iDefaultOptionFlag == SHOWOPTION_PICKUP_SCHEDULED) || (iDefaultOptionFlag == SHOWOPTION_DELIVERY))
			{
				this.m_selected = Integer.valueOf(defaultSelection);
			}

			this.title = I18N.translate("n4.applications.enforePOS.register.sales.salesAndPickupTypeSelection.title");

			final PlainPrimaryAction primary = new PlainPrimaryAction();

			primary.icon = "checkmark";
			primary.isAddAction = true;
			primary.onTriggered.add((c) -> onComplete(this.m_selected));

			final ActionMenu menu = new ActionMenu();
			menu.primaryAction = primary;

			this.actionMenu = menu;
		}

		@Override
		public ContentViewContent getContent(final ContentUICapabilities capabilities,
			final ContentSwitcherTab tab)
		{
			final DetailContent detail = new DetailContent();

			final List<TemplateValue> options = new ArrayList<>(4);

			final TemplateValue optionOTC;
			if ((this.m_optionFlags & SHOWOPTION_OTC) != 0)
			{
				optionOTC = new SingleLineTemplateValueWithIcon(
					"directsale",
					I18N.translate("n4.applications.enforePOS.register.sales.salesAndPickupTypeSelection.option.pickup.otc"));

				options.add(optionOTC);

				if (this.m_selected == null)
				{
					this.m_selected = Integer.valueOf(SHOWOPTION_OTC);
				}
			}
			else
			{
				optionOTC = null;
			}

			final TemplateValue optionPickupAdhoc;
			if ((this.m_optionFlags & SHOWOPTION_PICKUP_ADHOC) != 0)
			{
				optionPickupAdhoc = new SingleLineTemplateValueWithIcon(
					"pickupadhoc",
					I18N.translate("n4.applications.enforePOS.register.sales.salesAndPickupTypeSelection.option.pickup.adhoc"));

				options.add(optionPickupAdhoc);

				if (this.m_selected == null)
				{
					this.m_selected = Integer.valueOf(SHOWOPTION_PICKUP_ADHOC);
				}
			}
			else
			{
				optionPickupAdhoc = null;
			}

			final TemplateValue optionPickupScheduled;
			if ((this.m_optionFlags & SHOWOPTION_PICKUP_SCHEDULED) != 0)
			{
				optionPickupScheduled = new SingleLineTemplateValueWithIcon(
					"pickupscheduled",
					I18N.translate(
						"n4.applications.enforePOS.register.sales.salesAndPickupTypeSelection.option.pickup.scheduled"));

				options.add(optionPickupScheduled);

				if (this.m_selected == null)
				{
					this.m_selected = Integer.valueOf(SHOWOPTION_PICKUP_SCHEDULED);
				}
			}
			else
			{
				optionPickupScheduled = null;
			}

			if ((this.m_optionFlags & SHOWOPTION_DELIVERY) != 0)
			{
				options.add(
					new SingleLineTemplateValueWithIcon(
						"delivery",
						I18N.translate(
							"n4.applications.enforePOS.register.sales.salesAndPickupTypeSelection.option.pickup.delivery")));

				if (this.m_selected == null)
				{
					this.m_selected = Integer.valueOf(SHOWOPTION_DELIVERY);
				}
			}

			final SelectionSection section = new SelectionSection();
			detail.addSection(section);

			final SectionSingleSelection selection = new SectionSingleSelection<>();
			section.addSelection(selection);

			selection.options = options;
			selection.binding = Bindings.bidiBind(this, "selected");

			selection.displayMode = new SelectionDisplayModeList();

			selection.delegate = new SectionSelectionDelegate<Integer, TemplateValue>()
			{
				@Override
				public Promise<Integer, ?> convertToValue(final SectionSelection<Integer, TemplateValue> sectionSelection,
					final TemplateValue include)
				{
					// Options are matched by identity, and any option that is none of the three
					// locals maps to delivery, so delivery needs no local of its own.
					return Promise.when(
						(optionOTC == include)
							? Integer.valueOf(SHOWOPTION_OTC)
							: (optionPickupAdhoc == include)
								? Integer.valueOf(SHOWOPTION_PICKUP_ADHOC)
								: (optionPickupScheduled == include)
									? Integer.valueOf(SHOWOPTION_PICKUP_SCHEDULED)
									: Integer.valueOf(SHOWOPTION_DELIVERY));
				}

				@Override
				public boolean doesOptionMatchValue(final SectionSelection<Integer, TemplateValue> sectionSelection,
					final TemplateValue include,
					final Integer value)
				{
					return ((optionOTC == include) ? SHOWOPTION_OTC
						: (optionPickupAdhoc == include) ? SHOWOPTION_PICKUP_ADHOC
							: (optionPickupScheduled == include) ? SHOWOPTION_PICKUP_SCHEDULED
								: SHOWOPTION_DELIVERY) == value.intValue();
				}
			};

			// Choosing an entry completes at once, the same way the checkmark does.
			selection.onSelectionChanged.add(
				(EventDelegateHandler2<SectionSingleSelection, Integer, UIEventCause>)(sectionSelection, o, param) -> onComplete(o));

			return detail;
		}

		/**
		 * Used internally when the form can be completed
		 * 
		 * @param iCompleteValue the selected option flag; any other value leaves no result
		 */
		private void onComplete(final int iCompleteValue)
		{
			// m_result is set before the popup is popped, because dispose reports whatever
			// m_result holds to the completion handler.
			switch (iCompleteValue)
			{
				case SHOWOPTION_OTC:
				{
					this.m_result = new SalesTypeConfigureResult(SalesType.OTC, null);
					break;
				}
				case SHOWOPTION_DELIVERY:
				{
					this.m_result = new SalesTypeConfigureResult(SalesType.DELIVERY, null);
					break;
				}
				case SHOWOPTION_PICKUP_ADHOC:
				{
					this.m_result = new SalesTypeConfigureResult(SalesType.PICKUP, PickupType.AD_HOC);
					break;
				}
				case SHOWOPTION_PICKUP_SCHEDULED:
				{
					this.m_result = new SalesTypeConfigureResult(SalesType.PICKUP, PickupType.SCHEDULED);
					break;
				}
				default:
				{
					this.m_result = null;
				}
			}

			getUIStack().pop();
		}

		@Override
		public Promise<Void, ?> setup()
		{
			return Promise.when(null);
		}

		@Override
		public Promise<Void, ?> dispose()
		{
			// The handler is cleared after the call, so a later dispose reports nothing. A null
			// result is reported as ValueEditorResult(true, null), the same value
			// configureSalesType returns when no option remains.
			final Consumer<ValueEditorResult<SalesTypeConfigureResult>> completeHandler = this.m_completeHandler;

			if (completeHandler != null)
			{
				final SalesTypeConfigureResult result = this.m_result;

				completeHandler.accept(
					result != null
						? new ValueEditorResult<>(false, result)
						: new ValueEditorResult<>(true, null));

				this.m_completeHandler = null;
			}

			return Promise.when(null);
		}
	}

	/**
	 * determines the sales type (and pickup type) for a line item. When exactly one option applies, it is returned directly; when several options
	 * apply, the user chooses one of them in a popup. Fails when the sales types of the resource do not match the register.
	 * 
	 * @param lineItemCdo the line item CDO (which holds the resource)
	 * @param salesChannel the sales channel to use
	 * @param cashRegisterService the cash register service to use
	 * @param action the action instance to be used
	 */
	static Promise<ValueEditorResult<SalesTypeConfigureResult>, ?> configureSalesType(final LineItemCDO lineItemCdo,
		final SalesChannel salesChannel,
		final CashRegisterService cashRegisterService,
		final ActionBase action)
	{
		// Single flags resolve without UI, error values fail the promise, and any other value,
		// meaning a combination of flags, opens the popup.
		final Resource resource = lineItemCdo.getResource();
		if (resource instanceof QuantityBasedResource)
		{
			final int iFinalOptions = getOptionFlags(
				(QuantityBasedResource)resource,
				salesChannel,
				cashRegisterService);

			if (iFinalOptions == 0)
			{
				return Promise.when(new ValueEditorResult<>(true, null));
			}
			else
			{
				final SalesTypeConfigureResult result;

				switch (iFinalOptions)
				{
					case (SHOWOPTION_OTC):
					{
						result = new SalesTypeConfigureResult(SalesType.OTC, null);
						break;
					}
					case (SHOWOPTION_DELIVERY):
					{
						result = new SalesTypeConfigureResult(SalesType.DELIVERY, null);
						break;
					}
					case (SHOWOPTION_PICKUP_ADHOC):
					{
						result = new SalesTypeConfigureResult(SalesType.PICKUP, PickupType.AD_HOC);
						break;
					}
					case (SHOWOPTION_PICKUP_SCHEDULED):
					{
						result = new SalesTypeConfigureResult(SalesType.PICKUP, PickupType.SCHEDULED);
						break;
					}
					case (ERROR_FLAG_RESOURCE_WITHOUT_SALESTYPE):
					{
						// none of the possible SalesTypes was
						// possible, because the resource is not on my
						// sales types list
						return Promise.failure(
							new AsyncFailureInfo(
								I18N.translate(
									"n4.applications.enforePOS.register.sales.salesAndPickupTypeSelection.error.missingSalesType")));
					}
					case (ERROR_FLAG_RESOURCE_DONT_MATCH_REGISTER):
					{
						// no matching option found
						return Promise.failure(
							new AsyncFailureInfo(
								I18N.translate(
									"n4.applications.enforePOS.register.sales.salesAndPickupTypeSelection.error.noMatchingSalesType")));
					}
					default:
					{
						// The popup is opened from a delayed UI-thread call, and the handler's
						// value is posted back to the UI thread before resolving. reject is never
						// called, so closing without a choice resolves with the null-result value.
						return new Promise<>(new Promise.PromiseExecutor<ValueEditorResult<SalesTypeConfigureResult>, Object>()
						{
							@Override
							public void execute(
								final Promise<ValueEditorResult<SalesTypeConfigureResult>, Object> promise,
								final Promise.PromiseFunction<ValueEditorResult<SalesTypeConfigureResult>> resolve,
								final Promise.PromiseFunction<Object> reject)
							{
								N4UISyncWithUIThread.syncDelayedWithUIThread(
									action,
									0,
									() ->
									{
										final Navigation navigation = action.getNavigation();

										navigation.presentAsContextPopup(
											new SalesAndPickupTypeSelectionController(
												iFinalOptions,
												0,
												(v) -> N4UISyncWithUIThread.syncDelayedWithUIThread(
													action,
													0,
													() -> resolve.call(v))),
											navigation.getTopLayer(),
											LayerSize.XS,
											true);
									});
							}
						});
					}
				}

				return Promise.when(new ValueEditorResult<>(false, result));
			}

		}
		else
		{
			// A resource that is not quantity based throws here, whereas showChangeSalesType
			// returns a failed promise in the same case.
			throw new IllegalArgumentException(
				"Called with wrong resource type; is: " + (resource != null ? resource.getClass().getName() : "null"));
		}
	}

	/**
	 * implements the logic to handle the change of (already added) resources.
	 * 
	 * @param lineItemCdo the line item CDO to handle
	 * @param salesChannel the sales channel to use
	 * @param cashRegisterService the cash register service to use
	 * @return true, when the registration line item can be changed regarding the sales type/pickup type, else false
	 */
	static boolean canChangeSalesType(final LineItemCDO lineItemCdo,
		final SalesChannel salesChannel,
		final CashRegisterService cashRegisterService)
	{
		final LineItem lineItemPdo = lineItemCdo.getPdo();

		// line items in a processing slot or a line item group keep their sales type
		if ((lineItemPdo.getProcessingSlot() != null) || (lineItemPdo.getLineItemGroup() != null))
		{
			return false;
		}
		else
		{
			boolean canChange = true;

			final Resource resource = lineItemCdo.getResource();

			if (resource instanceof QuantityBasedResource)
			{
				final QuantityBasedResource resourceQuantified = (QuantityBasedResource)resource;

				final QuantityBasedResourceType resourceType = resourceQuantified.getType();

				// vouchers and gift cards cannot change their sales type
				if (QuantityBasedResourceType.CATEGORY_VOUCHER != resourceType
					&& QuantityBasedResourceType.PRODUCT_VOUCHER != resourceType
					&& QuantityBasedResourceType.GIFT_CARD != resourceType)
				{
					// The user can change only when at least two flags remain.
					int iFinalOptions = getOptionFlagsForChange(resourceQuantified, salesChannel, cashRegisterService);

					if ((iFinalOptions == SHOWOPTION_OTC) || (iFinalOptions == SHOWOPTION_PICKUP_ADHOC)
						|| (iFinalOptions == SHOWOPTION_PICKUP_SCHEDULED) || (iFinalOptions == SHOWOPTION_DELIVERY))
					{
						// a single option leaves nothing to choose
						iFinalOptions = 0;
					}

					if (iFinalOptions == 0)
					{
						canChange = false;
					}
				}
				else
				{
					canChange = false;
				}
			}
			else
			{
				canChange = false;
			}

			return canChange;
		}
	}

	/**
	 * shows the possibility for this line item to change the used sales type/pickup type
	 * 
	 * @param lineItemCdo the line item CDO to handle
	 * @param salesChannel the sales channel to use
	 * @param cashRegisterService the cash register service to use
	 * @param action the action instance to be used
	 */
	static Promise<ValueEditorResult<SalesTypeConfigureResult>, ?> showChangeSalesType(final LineItemCDO lineItemCdo,
		final SalesChannel salesChannel,
		final CashRegisterService cashRegisterService,
		final ActionBase action)
	{
		final Resource resource = lineItemCdo.getResource();

		if (resource instanceof QuantityBasedResource)
		{
			final int iFinalOptions = getOptionFlagsForChange(
				(QuantityBasedResource)resource,
				salesChannel,
				cashRegisterService);

			if (iFinalOptions == 0)
			{
				return Promise.when(new ValueEditorResult<>(true, null));
			}
			else
			{
				return new Promise<>(
					new Promise.PromiseExecutor<ValueEditorResult<SalesTypeConfigureResult>, Object>()
					{
						@Override
						public void execute(final Promise<ValueEditorResult<SalesTypeConfigureResult>, Object> promise,
							final Promise.PromiseFunction<ValueEditorResult<SalesTypeConfigureResult>> resolve,
							final Promise.PromiseFunction<Object> reject)
						{
							final LineItem lineItemPdo = lineItemCdo.getPdo();

							int iDefaultSelection;

							final SalesType salesType = lineItemPdo.getSalesType();

							if (salesType != null)
							{
								switch (salesType)
								{
									case OTC:
									{
										iDefaultSelection = SHOWOPTION_OTC;
										break;
									}
									case DELIVERY:
									{
										iDefaultSelection = SHOWOPTION_DELIVERY;
										break;
									}
									case PICKUP:
									{
										// A pickup without a time range counts as ad hoc. No
										// pickup at all, or one with a time range, counts as
										// scheduled. The constructor drops this default if it is
										// not among iFinalOptions.
										if ((lineItemPdo.getPickup() != null) && (lineItemPdo.getPickup().getPickupTimeRange() == null))
										{
											iDefaultSelection = SHOWOPTION_PICKUP_ADHOC;
										}
										else
										{
											iDefaultSelection = SHOWOPTION_PICKUP_SCHEDULED;
										}
										break;
									}
									default:
									{
										iDefaultSelection = 0;
									}
								}
							}
							else
							{
								iDefaultSelection = 0;
							}

							final Navigation navigation = action.getNavigation();

							navigation.presentAsContextPopup(
								new SalesAndPickupTypeSelectionController(
									iFinalOptions,
									iDefaultSelection,
									(v) -> N4UISyncWithUIThread.syncDelayedWithUIThread(
										action,
										0,
										() -> resolve.call(v))),
								navigation.getTopLayer(),
								LayerSize.XS,
								true);
						}
					});
			}
		}
		else
		{
			return Promise.failure(
				new IllegalArgumentException(
					"Called with wrong resource type; is: " + (resource != null ? resource.getClass().getName() : "null")));
		}
	}

	/**
	 * Returns the sales types of the given channel intersected with the sales types of the given cash register.
	 * 
	 * @param salesChannel the current sales channel
	 * @param cashRegisterService the current cash register service
	 * @return the list of allowed {@link SalesType}
	 */
	public static DataEnumSet<SalesType> getAllowedSalesTypes(final SalesChannel salesChannel,
		final CashRegisterService cashRegisterService)
	{
		final DataEnumSet<SalesType> channelSalesTypes = (salesChannel != null)
			? salesChannel.getSalesTypes()
			: null;

		final DataEnumSet<SalesType> deviceSalesTypes = (cashRegisterService != null)
			? cashRegisterService.getSalesTypes()
			: null;

		// A null register set means no register restriction: the channel set is copied, or the
		// result is empty. An empty but non-null register set yields an empty result, unlike
		// getAllowedPickupTypes.
		if (deviceSalesTypes == null)
		{
			return (channelSalesTypes != null)
				? new DataEnumSet<>(channelSalesTypes)
				: new DataEnumSet<>();
		}
		else
		{
			final DataEnumSet<SalesType> allowedSalesTypes = new DataEnumSet<>(deviceSalesTypes);

			if (channelSalesTypes != null)
			{
				final DataEnumSet<SalesType> chanSalesTypes = channelSalesTypes;
				// Iterates the register set and deletes from the copy, leaving the intersection.
				// E.g. register {OTC, PICKUP} and channel {PICKUP, DELIVERY} give {PICKUP}. A null
				// channel leaves the register set unchanged.
				deviceSalesTypes.forEach(
					salesType ->
					{
						if (!chanSalesTypes.has(salesType))
						{
							allowedSalesTypes.delete(salesType);
						}
					});
			}

			return allowedSalesTypes;
		}
	}

	/**
	 * Returns the pickup types of the given channel intersected with the pickup types of the given cash register.
	 * 
	 * @param salesChannel the current sales channel
	 * @param cashRegisterService the current cash register service
	 * @return the list of allowed {@link PickupType}
	 */
	public static DataEnumSet<PickupType> getAllowedPickupTypes(final SalesChannel salesChannel,
		final CashRegisterService cashRegisterService)
	{
		final DataEnumSet<PickupType> channelPickupTypes = (salesChannel != null)
			? salesChannel.getPickupTypes()
			: null;

		final DataEnumSet<PickupType> deviceSalesTypes = (cashRegisterService != null)
			? cashRegisterService.getPickupTypes()
			: null;

		// Here an empty set counts like null, so when neither side restricts, all pickup types are
		// allowed. The result is never null but can be empty when both sides are set and disjoint.
		if ((deviceSalesTypes == null) || (deviceSalesTypes.size() == 0))
		{
			return ((channelPickupTypes != null) && (channelPickupTypes.size() != 0))
				? new DataEnumSet<>(channelPickupTypes)
				: new DataEnumSet<>(PickupType.values());
		}
		else
		{
			final DataEnumSet<PickupType> allowedSalesTypes = new DataEnumSet<>(deviceSalesTypes);

			if ((channelPickupTypes != null) && (channelPickupTypes.size() != 0))
			{
				final DataEnumSet<PickupType> chanSalesTypes = channelPickupTypes;
				deviceSalesTypes.forEach(
					salesType ->
					{
						if (!chanSalesTypes.has(salesType))
						{
							allowedSalesTypes.delete(salesType);
						}
					});
			}

			return allowedSalesTypes;
		}
	}

	/**
	 * Returns one option flag when the sales type is settled without asking, a combination of
	 * flags when the user must choose, 0 when nothing is left, or one of the ERROR_FLAG_ values.
	 * The error values are compared whole. 0x1001 shares the 0x1 bit with SHOWOPTION_OTC, so they
	 * must never be tested with a mask.
	 */
	private static int getOptionFlags(final QuantityBasedResource resourceQuantified,
		final SalesChannel salesChannel,
		final CashRegisterService cashRegisterService)
	{
		final DataEnumSet<SalesType> registerSalesTypes = getAllowedSalesTypes(salesChannel, cashRegisterService);

		// cashRegisterService is used here without a null check, so this method needs a register
		// even though getAllowedSalesTypes accepts null.
		SalesType registerSalesType = cashRegisterService.getDefaultSalesType();
		if ((registerSalesType != null) && !registerSalesTypes.has(registerSalesType))
		{
			registerSalesType = null;
		}

		// The fallback order is OTC, PICKUP, DELIVERY. When the register allows none of them, the
		// default still becomes OTC, which then fails the has() test at the final return.
		if (registerSalesType == null)
		{
			registerSalesType = registerSalesTypes.has(SalesType.OTC)
				? SalesType.OTC
				: registerSalesTypes.has(SalesType.PICKUP) ? SalesType.PICKUP
					: registerSalesTypes.has(SalesType.DELIVERY) ? SalesType.DELIVERY : SalesType.OTC;
		}

		final DataEnumSet<SalesType> resourceSalesTypes = resourceQuantified.getSalesTypes();

		if (resourceSalesTypes != null)
		{
			if (1 == resourceSalesTypes.size())
			{
				final SalesType iterSalesType = resourceSalesTypes.iterator().next();

				if (registerSalesTypes.has(iterSalesType))
				{
					switch (iterSalesType)
					{
						// the only sales type of this resource is allowed at this register
						case DELIVERY:
						{
							return SHOWOPTION_DELIVERY;
						}
						case OTC:
						{
							// For a resource sold only over the counter, OTC is forced only when
							// the channel enforces the pickup sales type. Otherwise the register
							// default is used, which may be pickup or delivery.
							if (Boolean.TRUE.equals(salesChannel.getEnforcePickupSalesType()))
							{
								return SHOWOPTION_OTC;
							}
							else
							{
								return defaultRegisterSalesType(registerSalesType, salesChannel, cashRegisterService);
							}
						}
						case PICKUP:
						{
							final DataEnumSet<PickupType> pickupTypes = getAllowedPickupTypes(
								salesChannel,
								cashRegisterService);

							// With more than one allowed pickup type, the register's default
							// pickup type decides, and anything but AD_HOC, including null, gives
							// scheduled. With one or no allowed pickup type, an empty set also
							// gives scheduled.
							if (1 < pickupTypes.size())
							{
								return (PickupType.AD_HOC == cashRegisterService.getDefaultPickupType()
									? SHOWOPTION_PICKUP_ADHOC
									: SHOWOPTION_PICKUP_SCHEDULED);
							}
							else
							{
								return pickupTypes.has(PickupType.AD_HOC)
									? SHOWOPTION_PICKUP_ADHOC
									: SHOWOPTION_PICKUP_SCHEDULED;
							}
						}
					}
				}
				else
				{
					// A single OTC resource type outside the register set fails only when the
					// channel enforces the pickup sales type. Otherwise it falls through to the
					// register default at the end.
					if (SalesType.OTC == iterSalesType)
					{
						if (Boolean.TRUE.equals(salesChannel.getEnforcePickupSalesType()))
						{
							return ERROR_FLAG_RESOURCE_DONT_MATCH_REGISTER;
						}
					}
					else
					{
						return ERROR_FLAG_RESOURCE_WITHOUT_SALESTYPE;
					}
				}
			}
			else if (resourceSalesTypes.size() > 0)
			{
				// set is reduced to the register types the resource also allows. The loop runs
				// over the copy setAll, so removing from set does not disturb the iteration.
				@SuppressWarnings("unchecked")
				final Set<SalesType> set = registerSalesTypes.stream().collect(Collectors.toSet());

				final Set<SalesType> setAll = set.stream().collect(Collectors.toSet());

				setAll.forEach(
					salesType ->
					{
						if (!resourceSalesTypes.has(salesType))
						{
							set.remove(salesType);
						}
					});

				switch (set.size())
				{
					case (0):
					{
						// no matching option found
						return ERROR_FLAG_RESOURCE_DONT_MATCH_REGISTER;
					}
					case (1):
					{
						return defaultRegisterSalesType(set.iterator().next(), salesChannel, cashRegisterService);
					}
					// E.g. register {OTC, PICKUP, DELIVERY} with default OTC and resource {PICKUP,
					// DELIVERY}: OTC is not in set, so toOptionsType gives the allowed pickup
					// flags plus delivery, up to 0xE, and the user chooses.
					default:
					{
						// more than one possible
						// so we have to show at least one default...
						// is it already in available set?
						return set.contains(registerSalesType)
							? defaultRegisterSalesType(registerSalesType, salesChannel, cashRegisterService)
							: toOptionsType(set, salesChannel, cashRegisterService);
					}
				}
			}
		}

		// else: the default register sales type, if it is allowed,
		// otherwise all allowed options
		return registerSalesTypes.has(registerSalesType)
			? defaultRegisterSalesType(registerSalesType, salesChannel, cashRegisterService)
			: toOptionsType(
				registerSalesTypes.stream().collect(Collectors.toSet()),
				salesChannel,
				cashRegisterService);
	}

	/**
	 * Returns 0 when an existing line item has nothing to change, otherwise the flags to offer. A
	 * single flag can still come back from toOptionsType, which canChangeSalesType treats like 0.
	 */
	private static int getOptionFlagsForChange(final QuantityBasedResource quantityBasedResource,
		final SalesChannel salesChannel,
		final CashRegisterService cashRegisterService)
	{
		final DataEnumSet<SalesType> registerSalesTypes = getAllowedSalesTypes(salesChannel, cashRegisterService);

		final DataEnumSet<SalesType> resourceSalesTypes = quantityBasedResource.getSalesTypes();

		if (resourceSalesTypes != null)
		{
			final int iSalesTypeCount = resourceSalesTypes.size();

			switch (iSalesTypeCount)
			{
				case (1):
				{
					final SalesType t = resourceSalesTypes.iterator().next();

					if (registerSalesTypes.has(t))
					{
						switch (t)
						{
							case OTC:
							{
								if (Boolean.TRUE.equals(salesChannel.getEnforcePickupSalesType()))
								{
									return 0;
								}
								else
								{
									// An allowed, not enforced OTC leaves the inner switch, and
									// the outer break then offers all register sales types.
									break;

								}
							}
							case DELIVERY:
							{
								return 0;
							}
							case PICKUP:
							{
								// More than one allowed pickup type offers both pickup options
								// (0x6), whatever the register's default pickup type is.
								final int pickup = getAllowedPickupTypes(salesChannel, cashRegisterService).size();

								return (1 < pickup
									? (SHOWOPTION_PICKUP_ADHOC | SHOWOPTION_PICKUP_SCHEDULED)
									: 0);
							}
						}
					}
					else
					{
						if (SalesType.OTC == t)
						{
							if (Boolean.TRUE.equals(salesChannel.getEnforcePickupSalesType()))
							{
								return 0;
							}
						}
						else
						{
							return 0;
						}
					}
					break;
				}
				default:
				{
					// A count of 0 skips this block and, like a null set, ends with all register
					// sales types.
					if (iSalesTypeCount > 0)
					{
						final Set<SalesType> set = registerSalesTypes.stream().collect(Collectors.toSet());
						final Set<SalesType> setAll = set.stream().collect(Collectors.toSet());
						setAll.forEach(
							t ->
							{
								if (!resourceSalesTypes.has(t))
								{
									set.remove(t);
								}
							});

						switch (set.size())
						{
							case (0):
							{
								// no matching option
								// found
								return 0;
							}
							case (1):
							{
								// simple: we have only one
								// matching AND allowed -->
								// no
								// further handling needed
								return 0;
							}
							default:
							{
								return toOptionsType(set, salesChannel, cashRegisterService);
							}
						}
					}
				}
			}
		}

		// else --> options with all
		return toOptionsType(
			registerSalesTypes.stream().collect(Collectors.toSet()),
			salesChannel,
			cashRegisterService);
	}

	/**
	 * this converts a SalesType Set to a flags presentation.
	 * 
	 * @param set the current set to handle
	 */
	private static int toOptionsType(final Set<SalesType> set,
		final SalesChannel salesChannel,
		final CashRegisterService cashRegisterService)
	{
		int optionFlags = 0;

		// E.g. {OTC, DELIVERY} gives 0x1 | 0x8 = 0x9.
		if (set.contains(SalesType.OTC) || set.isEmpty())
		{
			optionFlags |= SHOWOPTION_OTC; // an empty set also shows OTC
		}

		// PICKUP adds one flag per allowed pickup type. With an empty pickup type set it adds
		// none.
		if (set.contains(SalesType.PICKUP))
		{
			final DataEnumSet<PickupType> pickupTypes = getAllowedPickupTypes(salesChannel, cashRegisterService);

			if (pickupTypes != null)
			{
				if (pickupTypes.has(PickupType.AD_HOC))
				{
					optionFlags |= SHOWOPTION_PICKUP_ADHOC;
				}

				if (pickupTypes.has(PickupType.SCHEDULED))
				{
					optionFlags |= SHOWOPTION_PICKUP_SCHEDULED;
				}
			}
			else
				optionFlags |= SHOWOPTION_PICKUP_SCHEDULED;

		}

		if (set.contains(SalesType.DELIVERY))
		{
			optionFlags |= SHOWOPTION_DELIVERY;
		}

		return optionFlags;
	}

	/**
	 * converts a register sales type to a flag (if the register has more than one possible sales type)
	 * 
	 * @param registerSalesType registerSalesType
	 */
	private static int defaultRegisterSalesType(final SalesType registerSalesType,
		final SalesChannel salesChannel,
		final CashRegisterService cashRegisterService)
	{
		// Always yields exactly one flag. The PICKUP branch follows the same rule as the
		// single-type case in getOptionFlags. A null registerSalesType throws at the switch.
		switch (registerSalesType)
		{
			case DELIVERY:
			{
				return SHOWOPTION_DELIVERY;
			}
			case PICKUP:
			{
				final DataEnumSet<PickupType> pickupTypes = getAllowedPickupTypes(salesChannel, cashRegisterService);

				boolean isPickupAdhoc = (1 < pickupTypes.size()
					? (PickupType.AD_HOC == cashRegisterService.getDefaultPickupType())
					: pickupTypes.has(PickupType.AD_HOC));

				return (isPickupAdhoc ? SHOWOPTION_PICKUP_ADHOC : SHOWOPTION_PICKUP_SCHEDULED);
			}
			case OTC:
			default:
			{
				return SHOWOPTION_OTC; // over the counter
			}
		}
	}

}
