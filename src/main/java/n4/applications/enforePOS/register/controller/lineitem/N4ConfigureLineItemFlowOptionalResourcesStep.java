/*
 * Builds the step of the line-item configuration flow where the cashier can add optional extras to
 * the flow's current resource. On setup, activate fetches the non-mandatory optional resources in
 * one batch through the resource cache and keeps those that can be ordered and are sold on the
 * register's sales channel. Each kept resource becomes a line item seeded with the option's unit
 * and price and is wrapped in an Option. getContent shows these Options in a multi-selection,
 * where an Option can be customized into a configured line item that replaces its original. Other
 * steps read the chosen line items through getSelectedOptionalItems.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.templates.cdo.metacompany.jobs.LineItemCDOTemplateConvertAPI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.register.data.N4ResourceCache;

public class N4ConfigureLineItemFlowOptionalResourcesStep
		extends N4ConfigureLineItemGuidedFlowStepController
{
	private static final long			serialVersionUID	= -103756588767564710L;
	/**
	 * Options shown in the selection. The list is created once, then cleared and refilled on each
	 * setup, so a selection that still holds this same list sees the new entries.
	 */
	private DataList<Option>			m_options;
	/**
	 * The selection built by the latest getContent call; the customization callback reassigns its
	 * options to refresh what is shown.
	 */
	private SectionMultiSelection<LineItemCDO, Option>	m_selection;
	/**
	 * Line items the cashier has chosen; getSelectedOptionalItems reads this list and the
	 * customization callback removes replaced items from it.
	 */
	private DataList<LineItemCDO>		m_selectedResources;
	private Resource					m_resource;
	private N4RegisterData				m_data;
	/**
	 * Orderable resources loaded in activate, keyed by the string form of their target URI; a
	 * later resource with the same URI replaces the earlier entry.
	 */
	private HashMap<String, Resource>	m_resources	= new HashMap<String, Resource>(36);


	public N4ConfigureLineItemFlowOptionalResourcesStep(N4RegisterData data)
	{
		super(7);
		m_data = data;
		m_selectedResources = new DataList<LineItemCDO>();

		info = new GuidedFlowStepInfo(m_data.lineItemFlowOptionalTitle);
	}


	/**
	 * Returns null rather than an empty list when nothing is chosen, so callers must check for
	 * null.
	 */
	public DataList<LineItemCDO> getSelectedOptionalItems()
	{
		if (m_selectedResources.length > 0)
			return m_selectedResources;
		return null;
	}


	/**
	 * Closes the line-item edit view on the customer display, if one is attached, whenever this
	 * step is set up or shown.
	 */
	@Override
	public void updateCustomerDisplay()
	{
		if (m_data.customerDisplayHandler != null)
			m_data.customerDisplayHandler.closeEditLineItem();
	}


	// Private Methods ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	private Promise<Void, ?> activate(boolean startup)
	{

		// Only setup passes true; resume passes false and gets an already resolved promise. The
		// options are therefore built once per setup and kept across suspend and resume.
		if (startup == false) return Promise.when(null);
		m_resource = getConfigureLineItemGuidedFlowController().getResource();

		// Used only as the initial capacity of the fetch list.
		int size = m_resource.getAvailableOptionalResources().size();
		if (m_options == null)
		{
			m_options = new DataList<Option>();
		}
		else
		{
			// Clearing the existing list instead of replacing it keeps any selection that holds it
			// pointed at current data.
			m_options.clear();
		}

		N4ResourceCache resourceCache = m_data.resourceCache;
		// prefetch all resources so we get the fully loaded resource and not only the not-loaded proxy
		ArrayList<String> multiFetchList = new ArrayList<String>(size);
		DataList<MultiFetchObjectInfo> multiFetchInfos = new DataList<MultiFetchObjectInfo>();

		// Mandatory options are skipped here and again in the seeding loop below, so this step
		// only offers and seeds options the customer may leave out.
		for (ResourceOption resourceOption : m_resource.getAvailableOptionalResources())
		{
			if (Boolean.TRUE.equals(resourceOption.getIsMandatory()))
			{
				continue;
			}
			PDORef<? extends Resource> resource = resourceOption.getResource();
			// Queues each non-mandatory option's resource reference for one combined fetch instead
			// of loading them one by one.
			resourceCache.addMultiFetchInfo(resource, multiFetchList, multiFetchInfos, false);
		}

		// Fetched resources arrive in the success handler. On failure the empty handler runs and
		// m_options stays empty, as cleared above.
		return resourceCache.loadResourcesWithMultiFetchInfo(multiFetchList, multiFetchInfos)
							.then(resources -> {
										// now add all orderable resources as options

										PDORef registerSalesChannel = m_data.cashRegisterService.getSalesChannel();
										for (Resource resource : resources)
										{
											// filter for resources that can be ordered
											if (!Boolean.TRUE.equals(resource.getCanBeOrdered()))
											{
												continue;
											}
											// With no register sales channel there is no channel
											// filtering, and every orderable resource is offered.
											if (registerSalesChannel != null)
											{
												// A resource passes if it is sold on the register's
												// channel and that channel's entry, when one exists,
												// does not block sales. Example: if it is sold on
												// the channel but blockSales is true, the flag
												// becomes false and the resource is skipped; if no
												// entry matches, the flag stays true.
												boolean isOnRegisterSalesChannel = resource.getSoldOn()
																						   .stream()
																						   .anyMatch(
																									 salesChannel -> registerSalesChannel
																																		 .looseEquals(salesChannel));

												if (isOnRegisterSalesChannel)
												{
													ResourceSalesChannelInformation channelInfo = resource.getSoldOnSalesChannels()
																											   .stream()
																											   .filter(salesChanInfo -> {
																												   return registerSalesChannel
																																		 .looseEquals(salesChanInfo
																																						 .getSalesChannel());
																											   })
																											   .findAny()
																											   .orElse(null);
													if (channelInfo != null)
													{
														isOnRegisterSalesChannel = !Boolean.TRUE.equals(channelInfo.getBlockSales());
													}
												}
												if (!isOnRegisterSalesChannel)
												{
													continue;
												}
											}

											m_resources.put(resource.getTargetURI().toString(), resource);

											// The inner loop below overrides quantity and price
											// from the first non-mandatory option with the same
											// resource ID.
											LineItemCDO item = m_data.orderLineItemFromResource(resource);

											// proper initialize resource quantity and price per unit values from resource option
											// (but don't do this for mandatory options)

											for (ResourceOption resourceOption : m_resource.getAvailableOptionalResources())
											{
												if (Boolean.TRUE.equals(resourceOption.getIsMandatory()))
												{
													continue;
												}
												if (resourceOption.getResource().getID().equals(resource.getID()))
												{
													if (resourceOption.getUnit() != null)
													{
														item.setQuantity(resourceOption.getUnit());
													}
													// The gross flag is copied only together with a
													// price, so an option that has a unit but no price
													// keeps the item's default pricing.
													if (resourceOption.getPricePerUnit() != null)
													{
														item.setPricePerUnit(resourceOption.getPricePerUnit());
														item.setPriceIsGross(resourceOption.getPriceIsGross());
													}
													break;
												}
											}

											// A new Option starts unconfigured, with original
											// holding the seeded line item.
											Option o = new Option();
											o.original = item;
											m_options.push(o);
										}
										return null;
									},
									// prefetching failure handler
									Promise.emptyAllAnyFailureHandler());
	}


	// Lifecycle Methods //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public Promise<Void, ?> setup()
	{
		return activate(true);
	}


	@Override
	public Promise<Void, ?> resume()
	{
		updateToolbox(null);
		updateCustomerDisplay();

		// Toolbox and customer display are refreshed before the parent resumes; activate(false)
		// then resolves at once without reloading.
		return super.resume().then(t -> activate(false), Promise.emptyFailureHandler());
	}


	@Override
	public Promise<Void, ?> suspend()
	{
		return super.suspend();
	}


	@Override
	public Promise<Void, ?> dispose()
	{
		return super.dispose();
	}


	/**
	 * Builds a fresh selection on every call and records it in m_selection. Its options are the
	 * shared m_options, so entries that activate adds later appear in it.
	 */
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities contentCapabilities)
	{
		updateCustomerDisplay();
		updateToolbox(null);

		// capture the flow to access it inside of the delegates
		final N4ConfigureLineItemFlow flow = getConfigureLineItemGuidedFlowController();
		DetailContent content;
		{

			SectionMultiSelection<LineItemCDO, Option> selection;
			{
				selection = new SectionMultiSelection<LineItemCDO, Option>();
				SelectionDisplayModeList displayMode;
				{
					displayMode = new SelectionDisplayModeList();
					displayMode.noOptionsText = I18N.translate("n4.applications.enforePOS.register.controller.lineitem.optional.emptySelection");
				}
				selection.displayMode = displayMode;

				selection.title = I18N.translate("n4.applications.enforePOS.register.controller.lineitem.optional.selectionTitle");

				selection.delegate = new SectionSelectionDelegate<LineItemCDO, Option>() {

					@Override
					public Promise<LineItemCDO, ?> convertToValue(SectionSelection<LineItemCDO, Option> currentSelection, Option option)
					{
						// A customized Option yields its configured line item and otherwise its
						// seeded original, so the selection receives whichever version is current.
						return Promise.when(option.getConfigured() != null ? option.getConfigured() : option.original);
					}


					@Override
					public TemplateConfig<Option> getTemplateConfigForOption(SectionSelection<LineItemCDO, Option> currentSelection, Option option)
					{
						LineItemCDO item = option.getConfigured() == null ? option.original	 : option.getConfigured();
						return new TemplateConfig<Option>(LineItemCDOTemplateConvertAPI.getTemplateValueFromLineItemCDO(item));
					}


					@Override
					public boolean doesOptionMatchValue(SectionSelection<LineItemCDO, Option> currentSelection,
						Option option,
						LineItemCDO value)
					{
						// An option matches a value when either its original or its configured
						// item has the same resource ID, so a configured replacement is still
						// recognized as this option.
						if (option.original.getResource().getID().equals(value.getResource().getID()) ||
							(option.getConfigured() != null &&
							 option.getConfigured().getResource().getID().equals(value.getResource().getID())))
							return true;

						return false;
					}
				};
				selection.optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<LineItemCDO, Option>, Option>() {

					@Override
					public OptionCustomizationState getCustomizationStateForOption(SectionSelection<LineItemCDO, Option> currentSelection,
						Option option)
					{
						// If already having a configured LECDO, show this as already being customized
						if (option.getConfigured() != null)
							return OptionCustomizationState.CUSTOMIZED;

						// only offer customization if the resource needs configuration
						int intUI = N4RegisterOrderViewController.resourceNeedsConfiguration(option.original.getResource(), null,
							N4ConfigureLineItemFlowOptionalResourcesStep.this.getConfigureLineItemGuidedFlowController()
									.getSalesType(),
							N4ConfigureLineItemFlowOptionalResourcesStep.this.getConfigureLineItemGuidedFlowController()
									.getIsProcessingRegister(),
							false, flow.isRefundMode(), m_data);

						// A non-zero result from the configuration check means the resource has
						// something to configure.
						if (intUI != 0)
							return OptionCustomizationState.CUSTOMIZABLE;
						else
							return OptionCustomizationState.NOT_CUSTOMIZABLE;
					}


					@Override
					public ValueEditor<LineItemCDO, Option> getCustomizationEditorForOption(SectionSelection<LineItemCDO, Option> currentSelection,
						Option option)
					{
						SalesType salesType = flow.getSalesType();
						// The editor works on the seeded original. Its callback receives the
						// configured item and stores it on the Option.
						return (ValueEditor) new N4ConfigureProductAction(N4ApplicationData.getInstance(), m_data, option.original,
							option.original.getResource(), salesType, flow.isAbsoluteDiscountsAllowed(), flow.isRefundMode(),
							(item) -> {
								LineItemCDO configured = option.getConfigured();
								// only a previously configured item that is currently selected has to be removed
								final LineItemCDO oldConfigured = configured != null && m_selectedResources.indexOf(configured) == -1
										? null
										: configured;
								// Example: on the first customization there is no previous item,
								// so nothing is removed. If the option is customized again while
								// its earlier configured item is selected, that earlier item is
								// removed after the delay.
								option.setConfigured(item);

								// The cleanup is deferred 200 ms onto the UI thread, so the
								// deletion and the options reassignment happen after this callback
								// returns, not inside it.
								N4UISyncWithUIThread.syncDelayedWithUIThread(getGuidedFlowController(), 200L, () -> {
									// remove oldConfigured otherwise it will be added again to product.configured
									if (oldConfigured != null)
									{
										m_selectedResources.deleteByValue(oldConfigured);
									}
									// to update the selection display
									m_selection.options = m_options;
								});

							});
					}
				};
				selection.options = m_options;
				// Chosen values are bound by name to this step's selectedResources property.
				selection.binding = Bindings.bindDataList(this, "selectedResources");
			}
			m_selection = selection;
			SelectionSection section = new SelectionSection();
			{
				section.addSelection(selection);
			}

			content = new DetailContent();
			{
				content.addSection(section);
			}
		}
		return content;
	}


	/**
	 * Selection option that pairs the seeded line item with an optional configured replacement. It
	 * extends N4Object so that setting the configured item goes through the framework's change
	 * check.
	 */
	class Option extends N4Object
	{
		private LineItemCDO	m_configured;
		private LineItemCDO	original;


		Option()
		{}


		private static final long	serialVersionUID	= 5454148420602694177L;


		public void setConfigured(LineItemCDO configured)
		{
			// Passes the property name and the old and new values to the change check; the lambda
			// performs the actual assignment.
			checkAndSetChangedValue("configured", m_configured, configured, (LineItemCDO value) -> {
				m_configured = value;
			});

		}


		public LineItemCDO getConfigured()
		{
			return m_configured;
		}


		@Override
		protected N4Object _createClone(int arg0)
		{
			return null;
		}
	}


}
