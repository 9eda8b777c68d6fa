/*
 * Builds the settings screen for one assembly location, with three configuration tabs and one tab
 * listing sales items. getContent picks a tab by its identifier. The bto, pickup and deliveries
 * tabs share one builder that reads or creates a configuration object under a property of the
 * location and binds tracking, document and device fields into it. All bindings write to a mutable
 * copy held by a PersistingEditSet. Each ChangeEvent marks the batch updater, which calls
 * onPersist to execute the edit set's commands. setup registers the change listener; dispose
 * removes it, persists one last time and then drops the edit set.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.AssemblyLocationConfiguration;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.TrackAssemblyLevel;
import com.n4.framework.metacompany.resources.query.QuantityBasedResourceAllQuantityBasedResourcesScope;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.data.ArrayBasedFlatInputDataSource;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.PathSelector;
import com.n4.framework.view.util.N4UIUtilities;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import n4.applications.enforePOS.controller.settings.N4AssemblyLocationEditor;
import n4.applications.enforePOS.controller.settings.N4DeviceSelectionHelper;
import n4.applications.enforePOS.controller.settings.N4SettingsSalesItemsEditor;
import n4.applications.enforePOS.shared.N4DeliveryContainer;
import n4.applications.enforePOS.shared.N4DocumentDistributionSelectionSection;

public class N4SalesChannelAssemblyDetailsViewController extends
		ContentViewController implements
		HeaderDelegate<Header<AssemblyLocation>, AssemblyLocation> {
	private static final long serialVersionUID = -4224063281744688685L;
	/**
	 * Tab identifiers. getContent maps the first three to configuration properties of the
	 * location; any other identifier falls through to the sales item list.
	 */
	private static final String CONTENTTAB_BTO = "bto";
	private static final String CONTENTTAB_PICKUP = "pickup";
	private static final String CONTENTTAB_DELIVERIES = "deliveries";
	private static final String CONTENTTAB_SALES_ITEMS = "salesItems";
	// Sentinel option standing for "no assembly tracking" in the track level selection
	private static final N4EnumObject NONETrackLevelOption = SalesType.OTC;
	/**
	 * Mutable object taken from m_editSet, so every binding that writes here is recorded as an
	 * edit-set change and later turned into commands by onPersist.
	 */
	private AssemblyLocation m_location;
	/**
	 * Batch updater whose callback is onPersist; onChanged marks it through setNeedsUpdate.
	 */
	private N4BatchUpdater m_persistUpdater;
	/**
	 * Source of the mutable location and of the commands to persist. dispose sets it to null under
	 * m_syncObj, after which onPersist returns a resolved promise at once.
	 */
	private PersistingEditSet m_editSet = new PersistingEditSet();
	/**
	 * Lock guarding m_editSet and m_persistPromise, which are read and replaced both in onPersist
	 * and in its promise callbacks.
	 */
	private Object m_syncObj = new Object();
	/**
	 * Persist currently running, or null when none is. A second onPersist call chains onto it
	 * instead of starting a parallel run.
	 */
	private Promise<Void, ?> m_persistPromise;
	private TemplateConfig<AssemblyLocation> m_headerTemplateCfg;

	/**
	 * Wraps the given location in the edit set, sets up the four tabs with the first one selected,
	 * and puts a header with an edit action over the content.
	 */
	public N4SalesChannelAssemblyDetailsViewController(
			AssemblyLocation assemblyLocation) {
		// The parameter is not kept; from here on only the edit set's mutable copy is edited. The
		// immutable side stays reachable through getImmutableObject for the sync retry and the
		// sales item editor.
		this.m_location = this.m_editSet.getMutableObject(assemblyLocation);
		this.title = I18N
				.translate("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.title");
		ContentSwitcherTab[] contentTabs = { new ContentSwitcherTab(
				CONTENTTAB_BTO, null, null, I18N
						.translate("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.bto.tab.title")),
				new ContentSwitcherTab(
						CONTENTTAB_PICKUP,
						null,
						null,
						I18N.translate("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.pickup.tab.title")),
				new ContentSwitcherTab(
						CONTENTTAB_DELIVERIES,
						null,
						null,
						I18N.translate("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.deliveries.tab.title")),
				new ContentSwitcherTab(
						CONTENTTAB_SALES_ITEMS,
						null,
						null,
						I18N.translate("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.salesItems.tab.title")) };
		this.contentSwitcher = new ContentSwitcher(contentTabs, contentTabs[0]);
		this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		this.contentSwitcher.widthMode = ContentSwitcherWidthMode.SAME_WIDTH;
		// Persisting happens only through this callback and dispose, never directly from a change
		// event.
		this.m_persistUpdater = new N4BatchUpdater(this, () -> onPersist());
		this.m_headerTemplateCfg = new TemplateConfig<>(
				"ChannelSettingsHeader");
		final Header<AssemblyLocation> header = new Header<>();
		// The header is bound to the mutable location as a constant, so the edit action below
		// always passes that same object to handleHeaderValueEdit.
		header.value = Bindings.bindConstant(m_location);
		header.delegate = this;
		ActionItem ai = new ActionItem();
		ai.title = I18N.translate("n4.ui.generic.actions.edit");
		ai.icon = "edit";
		// The edit action opens the location editor for the header's current value.
		ai.onTriggered.add(new EventDelegateHandler<ActionItem>() {
			@Override
			public void onEvent(ActionItem parameter) {
				N4SalesChannelAssemblyDetailsViewController.this
						.handleHeaderValueEdit(header, header.value.getValue());
			}
		});
		header.customAction = ai;
		this.getHeaderArea().setHeader(header);
	}

	/**
	 * Maps the tab to the property holding its configuration. For example, the pickup tab builds
	 * from "pickupConfiguration"; an unknown identifier shows the sales item list.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities,
			ContentSwitcherTab contentSwitcherTab) {
		if (CONTENTTAB_BTO.equals(contentSwitcherTab.identifier)) {
			return this.getContent("btoConfiguration",
					contentSwitcherTab.identifier);
		} else if (CONTENTTAB_DELIVERIES.equals(contentSwitcherTab.identifier)) {
			return this.getContent("deliveryConfiguration",
					contentSwitcherTab.identifier);
		} else if (CONTENTTAB_PICKUP.equals(contentSwitcherTab.identifier)) {
			return this.getContent("pickupConfiguration",
					contentSwitcherTab.identifier);
		} else {
			return this.getSalesItemsContent();
		}
	}

	/**
	 * Builds one configuration tab in this order: the pickup time section (pickup only), the
	 * tracking choice, the document choice and the device fields. The deliveries tab is the case
	 * where both bto and pickup are false.
	 */
	private ContentViewContent getContent(String configPathProperty,
			String tabIdentifier) {
		DetailContent content = new DetailContent();
		boolean bto = CONTENTTAB_BTO.equals(tabIdentifier);
		boolean pickup = CONTENTTAB_PICKUP.equals(tabIdentifier);
		PathSelector<AssemblyLocationConfiguration> configPathSelector = new PathSelector<>(
				m_location, configPathProperty);
		// Creates a missing configuration before any path binding runs. The later
		// configPathSelector.get() relies on it being non-null when it calls getAssemblyList.
		if (configPathSelector.get() == null) {
			configPathSelector.set(new AssemblyLocationConfiguration());
		}
		if (pickup) {
			InputSection timeInputSection = new InputSection();
			content.addSection(timeInputSection);
			timeInputSection.title = I18N
					.translate("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.pickup.tab.timeSettings.title");
			// Supplies 30 minutes as the default preparation time for the bound field.
			m_location
					.setDefaultFor(
							"orderPreparationTime",
							new Quantity<UnitOfTime>(UnitOfTime.MINUTES,
									FixedPoint6.fromInt(30)));
			QuantityInputField<UnitOfTime> orderPrepInput = new QuantityInputField<UnitOfTime>();
			orderPrepInput.label = I18N
					.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.general.tab.oderPrepTime.field.label");
			orderPrepInput.binding = Bindings.bidiBind(m_location,
					"orderPreparationTime");
			// The stepper moves by 5 in minutes and by 1 in any other unit. For example, 30
			// minutes becomes 35 on increment, and 2 hours becomes 3.
			BigDecimal minuteStepValue = new BigDecimal(5);
			StepperConfig<Quantity<UnitOfTime>> stepperConfig = new StepperConfig<>();
			stepperConfig.incrementHandler = new Function<Quantity<UnitOfTime>, Quantity<UnitOfTime>>() {
				@Override
				public Quantity<UnitOfTime> apply(Quantity<UnitOfTime> currentValue) {
					// An empty field stays empty; the stepper does not invent a starting value.
					if (currentValue == null) {
						return null;
					}
					BigDecimal increasedValueAsBD = currentValue.getValue()
							.toBigDecimal()
							.add(UnitOfTime.MINUTES == currentValue.getUnit()
									? minuteStepValue : BigDecimal.ONE);
					return new Quantity<UnitOfTime>(currentValue.getUnit(),
							FixedPoint6.fromBigDecimal(increasedValueAsBD));
				}
			};
			stepperConfig.decrementHandler = new Function<Quantity<UnitOfTime>, Quantity<UnitOfTime>>() {
				@Override
				public Quantity<UnitOfTime> apply(Quantity<UnitOfTime> currentValue) {
					if (currentValue == null) {
						return null;
					}
					// Worked example for the decrement: 3 minutes minus 5 gives -2, so the value
					// stays at 3. Exactly 5 minutes steps down to 0, which is allowed.
					BigDecimal decreasedValueAsBD = currentValue.getValue()
							.toBigDecimal()
							.subtract(UnitOfTime.MINUTES == currentValue.getUnit()
									? minuteStepValue : BigDecimal.ONE);
					// never step below zero
					if (decreasedValueAsBD.compareTo(BigDecimal.ZERO) < 0) {
						return currentValue;
					}
					return new Quantity<UnitOfTime>(currentValue.getUnit(), FixedPoint6
							.fromBigDecimal(decreasedValueAsBD));
				}
			};
			orderPrepInput.setStepperConfig(stepperConfig);
			orderPrepInput.defaultUnit = UnitOfTime.MINUTES;
			// Only minutes and hours are offered as units, shown as a flat list.
			orderPrepInput.unitInputConfiguration = new SelectionInputConfiguration<UnitOfTime>(
							new FlatSelectionInputMethod<UnitOfTime>(
									new ArrayBasedFlatInputDataSource(
											Arrays.asList(new InputOption<UnitOfTime>(
													UnitOfTime.MINUTES.getLocalizedString(),
													UnitOfTime.MINUTES),
													new InputOption<UnitOfTime>(UnitOfTime.HOURS
															.getLocalizedString(), UnitOfTime.HOURS))),
							FlatSelectionInputDisplayMode.LIST));
			InputFieldSet orderPrepInputFieldSet = new InputFieldSet();
			orderPrepInputFieldSet.addField(orderPrepInput);
			orderPrepInputFieldSet.description = new StructuredText(I18N
					.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.general.tab.oderPrepTime.fieldset.description"));
			timeInputSection.addFieldSet(orderPrepInputFieldSet);
		}
		// Single choice that folds two stored fields, trackAssembly and trackAssemblyLevel, into
		// one value: none, per order or per item.
		SectionSingleSelection<N4EnumObject, N4EnumObject> trackLevelSelection = new SectionSingleSelection<>();
		trackLevelSelection.displayMode = new SelectionDisplayModeList();
		trackLevelSelection.delegate = new SectionSelectionDelegate<N4EnumObject, N4EnumObject>() {
			@Override
			public Promise<N4EnumObject, ?> convertToValue(
					SectionSelection<N4EnumObject, N4EnumObject> selection,
					N4EnumObject option) {
				// Options already are the values, so conversion resolves immediately with the
				// option itself.
				return Promise.when(option);
			}

			@Override
			public TemplateConfig<N4EnumObject> getTemplateConfigForOption(
					SectionSelection<N4EnumObject, N4EnumObject> selection,
					N4EnumObject option) {
				TemplateConfig<N4EnumObject> optionCfg = new TemplateConfig<N4EnumObject>();
				// Only the two tracking levels get a two-line label here; the none option is
				// rendered through noneOptionDelegate, and any other option gets a null template
				// value.
				optionCfg.templateValue = option == TrackAssemblyLevel.PER_ITEM
						? new DoubleLineTemplateValue(
								I18N.translate("n4.applications.enforePOS.controller.locationTrackLevelEditor.option.perItem.primary"),
								I18N.translate("n4.applications.enforePOS.controller.locationTrackLevelEditor.option.perItem.secondary"))
						: option == TrackAssemblyLevel.PER_ORDER ? new DoubleLineTemplateValue(
								I18N.translate("n4.applications.enforePOS.controller.locationTrackLevelEditor.option.perOrder.primary"),
								I18N.translate("n4.applications.enforePOS.controller.locationTrackLevelEditor.option.perOrder.secondary"))
								: null;
				return optionCfg;
			}
		};
		String trackLevelPath = configPathProperty + ".trackAssemblyLevel";
		String trackAssemblyPath = configPathProperty + ".trackAssembly";
		// Read side: when trackAssembly is TRUE, shows the stored level, or PER_ORDER if no level
		// is stored. A null or false flag shows the none option. For example, trackAssembly=true
		// with a null level displays PER_ORDER.
		trackLevelSelection.binding = Bindings
				.bidiBindComputed(
						m_location,
						(readContext) -> {
							Boolean trackAssembly = (Boolean) readContext
									.get(trackAssemblyPath);
							TrackAssemblyLevel level = (TrackAssemblyLevel) readContext
									.get(trackLevelPath);
							if (Boolean.TRUE.equals(trackAssembly)) {
								return level == null
										? TrackAssemblyLevel.PER_ORDER
										: level;
							}
							return NONETrackLevelOption;
						},
						(writeContext, newValue) -> {
							// Write side: null or the none option clears the level and stores
							// false; any other option stores that level and true. The result of
							// the second set is what the binding returns.
							if (newValue == null
									|| NONETrackLevelOption == newValue) {
								writeContext.set(trackLevelPath,
										(TrackAssemblyLevel) null);
								return writeContext.set(trackAssemblyPath,
										Boolean.valueOf(false));
							}
							writeContext.set(trackLevelPath,
									(TrackAssemblyLevel) newValue);
							return writeContext.set(trackAssemblyPath,
									Boolean.valueOf(true));
						});
		// Only the two real levels are listed as options; the none option is added separately by
		// the delegate below.
		trackLevelSelection.options = Arrays.asList(new N4EnumObject[] {
				TrackAssemblyLevel.PER_ORDER, TrackAssemblyLevel.PER_ITEM });
		trackLevelSelection.noneOptionDisplayMode = NoneOptionDisplayMode.TEMPLATE;
		trackLevelSelection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<N4EnumObject, N4EnumObject>, N4EnumObject>() {
			@Override
			public N4EnumObject getNoneOption(
					SectionSelection<N4EnumObject, N4EnumObject> selection) {
				return NONETrackLevelOption;
			}

			@Override
			public TemplateConfig<N4EnumObject> getTemplateConfigForNoneOption(
					SectionSelection<N4EnumObject, N4EnumObject> selection,
					N4EnumObject noneOption) {
				TemplateConfig<N4EnumObject> templateConfig = new TemplateConfig<>();
				templateConfig.templateValue = new SingleLineTemplateValue(
						I18N.translate("n4.applications.enforePOS.controller.locationTrackLevelEditor.option.none"));
				return templateConfig;
			}

			@Override
			public String getIconForNoneOption(
					SectionSelection<N4EnumObject, N4EnumObject> selection,
					N4EnumObject noneOption) {
				return null;
			}
		};
		SelectionSection trackLevelSection = new SelectionSection();
		trackLevelSection.title = I18N
				.translate("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.trackingSection.title");
		trackLevelSection.addSelection(trackLevelSelection);
		content.addSection(trackLevelSection);
		// List of the document distributions currently selected. It is shared by every container
		// and by docSelection, and a fresh empty list is made on each call of this builder.
		DataList<DocumentDistribution> distributionBinding = new DataList<>();
		N4DeliveryContainer[] deliveryContainers;
		// bto and pickup get one assembly slip container that accepts page and assembly slip
		// printing. Deliveries get the same assembly slip container plus a delivery note container
		// bound to the deliveryNote path.
		if (bto) {
			deliveryContainers = new N4DeliveryContainer[] { new N4DeliveryContainer(
					new PathSelector<DocumentDistribution>(this.m_location,
							configPathProperty + ".assemblyList"),
					"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.docSection.printAssemblySlip.title",
					null,
					"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.docSection.printAssemblySlip.intro",
					distributionBinding,
					Arrays.asList(new DeviceServiceType[] {
							DeviceServiceType.PAGE_PRINTING,
							DeviceServiceType.ASSEMBLY_SLIP_PRINTING }))
					.setOptionFlags(8) };
		} else if (pickup) {
			deliveryContainers = new N4DeliveryContainer[] { new N4DeliveryContainer(
					new PathSelector<DocumentDistribution>(this.m_location,
							configPathProperty + ".assemblyList"),
					"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.docSection.printAssemblySlip.title",
					null,
					"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.docSection.printAssemblySlip.intro",
					distributionBinding,
					Arrays.asList(new DeviceServiceType[] {
							DeviceServiceType.PAGE_PRINTING,
							DeviceServiceType.ASSEMBLY_SLIP_PRINTING }))
					.setOptionFlags(8) };
		} else {
			deliveryContainers = new N4DeliveryContainer[] {
					new N4DeliveryContainer(
							new PathSelector<DocumentDistribution>(
									this.m_location, configPathProperty
											+ ".assemblyList"),
							"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.docSection.printAssemblySlip.title",
							null,
							"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.docSection.printAssemblySlip.bto.intro",
							distributionBinding,
							Arrays.asList(new DeviceServiceType[] {
									DeviceServiceType.PAGE_PRINTING,
									DeviceServiceType.ASSEMBLY_SLIP_PRINTING }))
							.setOptionFlags(8),
					new N4DeliveryContainer(
							new PathSelector<DocumentDistribution>(
									this.m_location, configPathProperty
											+ ".deliveryNote"),
							"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.docSection.note.title",
							"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.docSection.note.fieldTitle",
							"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.docSection.note.intro",
							distributionBinding),

			};
		}
		// Multi-selection whose values are distributions and whose options are the containers that
		// hold them.
		SectionMultiSelection<DocumentDistribution, N4DeliveryContainer> docSelection = new SectionMultiSelection<>();
		docSelection.options = new DataList<>(deliveryContainers);
		docSelection.binding = Bindings
				.bindComputedDataList(this, (context) -> {
					return distributionBinding;
				}, (c, newItem, idx) -> {
					if (newItem != null) {
						newItem.setPrint(Boolean.TRUE);
					}
					distributionBinding.push(newItem);
					// hand the new distribution to the first container accepting it
					for (int i = 0; i < deliveryContainers.length; i++) {
						if (deliveryContainers[i].setValue(newItem, newItem)) {
							break;
						}
					}
					return true;
				}, (c, i) -> N4DocumentDistributionSelectionSection
						.deselect(deliveryContainers, distributionBinding.get(i), distributionBinding,
								false));
		docSelection.displayMode = new SelectionDisplayModeList();
		docSelection.delegate = new SectionSelectionDelegate<DocumentDistribution, N4DeliveryContainer>() {
			@Override
			public Promise<DocumentDistribution, ?> convertToValue(
					SectionSelection<DocumentDistribution, N4DeliveryContainer> selection,
					N4DeliveryContainer option) {
				// Choosing a container yields that container's current distribution as the value.
				return Promise.when(option.getValue());
			}

			@Override
			public TemplateConfig<N4DeliveryContainer> getTemplateConfigForOption(
					SectionSelection<DocumentDistribution, N4DeliveryContainer> selection,
					N4DeliveryContainer option) {
				TemplateConfig<N4DeliveryContainer> optionCfg = new TemplateConfig<N4DeliveryContainer>();
				optionCfg.templateValue = option.getTemplateValue(null);
				return optionCfg;
			}

			@Override
			public boolean doesOptionMatchValue(
					SectionSelection<DocumentDistribution, N4DeliveryContainer> selection,
					N4DeliveryContainer option, DocumentDistribution value) {
				// Whether an option counts as selected is decided by the container's isValue, not
				// by comparing objects here.
				return option.isValue(value);
			}
		};

		docSelection.deselectionEnabled = true;
		SelectionSection docSection = new SelectionSection();
		docSection.addSelection(docSelection);
		docSection.title = I18N
				.translate("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.documentSection.title");
		docSection.description = new StructuredText(
						I18N.translate(bto
								? "n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.bto.documentSection.intro"
								: pickup
										? "n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.pickup.documentSection.intro"
										: "n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.delivery.documentSection.intro"));
		content.addSection(docSection);
		InputSection deviceSection = new InputSection();
		deviceSection.title = I18N
				.translate("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.devicesSection.title");
		deviceSection.description = new StructuredText(
						I18N.translate("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.devicesSection.description"));
		InputFieldSet deviceFS = new InputFieldSet();
		deviceSection.addFieldSet(deviceFS);
		content.addSection(deviceSection);
		// Non-null because of the creation step at the top. The assembly list is filled in before
		// the device fields bind to "assemblyList.printers" below.
		AssemblyLocationConfiguration configuration = configPathSelector.get();
		if (configuration.getAssemblyList() == null) {
			configuration.setAssemblyList(new DocumentDistribution());
		}
		// bto offers assembly slip printers for the configuration and separate take-away assembly
		// printers stored directly on the location.
		if (bto) {
			deviceFS.addField(
					N4DeviceSelectionHelper
							.getMultiDeviceIF(
									"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.devicesSection.assembly.field.label",
									BindingsHelper.dataSet2DataListBinding(
											m_location,
											configPathProperty + ".assemblyList.printers"),
									DeviceServiceType.ASSEMBLY_SLIP_PRINTING));
			deviceFS.addField(
					N4DeviceSelectionHelper
							.getMultiDeviceIF(
									"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.devicesSection.takeAwayAssembly.field.label",
									BindingsHelper.dataSet2DataListBinding(
											m_location, "takeAwayAssemblyPrinters"),
									DeviceServiceType.ASSEMBLY_SLIP_PRINTING));
		} else {
			// Pickup and deliveries also bind "deliveryNote.printers", so the delivery note must
			// exist first.
			if (configuration.getDeliveryNote() == null) {
				configuration.setDeliveryNote(new DocumentDistribution());
			}
			// Only pickup offers a single paging device, bound straight to the location.
			if (pickup) {
				deviceFS.addField(
						N4DeviceSelectionHelper
								.getSingleDeviceIF(
										"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.devicesSection.pager.field.label",
										Bindings.bidiBind(m_location, "pagingDevice"),
										DeviceServiceType.PAGING_DEVICE));
			}
			deviceFS.addField(
					N4DeviceSelectionHelper
							.getMultiDeviceIF(
									"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.devicesSection.assembly.field.label",
									BindingsHelper.dataSet2DataListBinding(
											m_location,
											configPathProperty + ".assemblyList.printers"),
									DeviceServiceType.ASSEMBLY_SLIP_PRINTING));
			deviceFS.addField(
					N4DeviceSelectionHelper
							.getMultiDeviceIF(
									"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.devicesSection.deliveryNote.field.label",
									BindingsHelper.dataSet2DataListBinding(
											m_location,
											configPathProperty + ".deliveryNote.printers"),
									DeviceServiceType.PAGE_PRINTING));
			deviceFS.addField(
					N4DeviceSelectionHelper
							.getMultiDeviceIF(
									"n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.assLocConfig.tab.devicesSection.invoice.field.label",
									BindingsHelper.dataSet2DataListBinding(
											m_location, "invoicePrinters"),
									DeviceServiceType.PAGE_PRINTING));
		}
		return content;
	}

	/**
	 * Lists resources meant for sale, either plain resources or variant roots, assigned to this
	 * location, not disabled and not internal, sorted by name.
	 */
	private QuantityBasedResourceAllQuantityBasedResourcesScope getSalesItemScope() {
		QuantityBasedResourceAllQuantityBasedResourcesScope scope = new QuantityBasedResourceAllQuantityBasedResourcesScope();
		scope.addSort("name");
		scope.conditionsIntendedUse = Collections
				.singletonList(IntendedUse.SELL);
		scope.conditionsClassType = Arrays.asList(new ResourceClassType[] {
				ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT });
		scope.conditionsAssemblyLocation = Collections
				.singletonList(m_location.getDOReference(false));
		scope.conditionsIsDisabled = false;
		scope.conditionsIsInternal = false;
		return scope;
	}

	/**
	 * Collection tab of the sales items matched by getSalesItemScope, all using one template, with
	 * an inline add action that opens the sales item editor.
	 */
	private ContentViewContent getSalesItemsContent() {
		final QuantityBasedResourceAllQuantityBasedResourcesScope scope = getSalesItemScope();
		final TemplateConfig<QuantityBasedResource> templateCfg = new TemplateConfig<>(
				"SalesItemReduced");
		CollectionContent<QuantityBasedResource> content = new CollectionContent<>();
		content.setCollection(scope);
		content.delegate = new CollectionContentDelegate<QuantityBasedResource>() {
			@Override
			public TemplateConfig<QuantityBasedResource> getTemplateConfigForItem(
					CollectionContent<QuantityBasedResource> content,
					QuantityBasedResource item, CollectionTemplateUseCase uc) {
				return templateCfg;
			}

			@Override
			public Promise<Void, ?> handleAddItem(
					CollectionContent<QuantityBasedResource> content,
					QuantityBasedResource addedItem) {
				// Adding through the collection itself does nothing and resolves at once; items
				// are assigned through the inline action's editor instead.
				return Promise.when((Void) null);
			}
		};
		content.setEnableScopeChangeNotifications(true);
		InlineAddItemAction addSalesItemAction = new InlineAddItemAction<QuantityBasedResource>();
		addSalesItemAction.label = I18N
				.translate("n4.applications.enforePOS.ordermanagement.settings.assemblyDetailsVC.salesItems.tab.action.label");
		// The editor gets the immutable side of the location from the edit set. After each change
		// it reports, the content is handed a copy of the scope as its collection.
		addSalesItemAction.editorProvider = () -> {
			return new N4SettingsSalesItemsEditor(
					m_editSet.getImmutableObject(m_location), null, scope,
					null,
					I18N.translate("n4.applications.enforePOS.controller.salesItemsEditor.title.assemblyLocation"),
					(b, newValue) -> content.setCollection(scope.copyObject()));
		};
		// The cast assumes the first display mode returned is a CollectionDisplayModeList; the
		// inline add action is attached only to that mode.
		content.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		((CollectionDisplayModeList) content.displayModes[0]).inlineAddItemAction = addSalesItemAction;
		return content;
	}

	/**
	 * Starts listening for changes on the mutable location, which is what drives onChanged and so
	 * every automatic persist.
	 */
	@Override
	public Promise<Void, ?> setup() {
		m_location.addChangeListener(this);
		return Promise.when((Void) null);
	}

	/**
	 * Removes the listener first so no new persists are scheduled, then persists what is left. On
	 * success and on failure alike the edit set is cleared under the lock, so later onPersist
	 * calls are no-ops and a finishing persist skips removeChanges.
	 */
	@Override
	public Promise<Void, ?> dispose() {
		m_location.removeChangeListener(this);
		Promise<Void, ?> persistProm = onPersist().then((v) -> {
			synchronized (m_syncObj) {
				m_editSet = null;
				return v;
			}
		}, (failure) -> {
			synchronized (m_syncObj) {
				m_editSet = null;
				return failure;
			}
		});
		return persistProm;
	}

	@Override
	public void onChanged(Event event) {
		// Only ChangeEvents schedule a persist; other events are ignored.
		if (event instanceof ChangeEvent) {
			m_persistUpdater.setNeedsUpdate();
		}
	}

	/**
	 * Sends the edit set's pending commands and returns a promise for their completion. It does
	 * nothing when the edit set is gone, reuses or chains onto a running persist, and retries once
	 * the location has been resynced after a failure.
	 */
	private Promise<Void, ?> onPersist() {
		synchronized (m_syncObj) {
			if (m_editSet == null) {
				return Promise.when((Void) null);
			}
			try {
				// Changes are captured before execution, so on success only these are removed.
				// Edits made while the commands run stay pending for the next call.
				List changes = m_editSet.getChanges();
				List<CommandBatch> commands = m_editSet.getCommands();
				// With no commands there is nothing to send: callers get the running persist if
				// there is one, otherwise a resolved promise.
				if (commands.isEmpty()) {
					return m_persistPromise != null ? m_persistPromise
							: Promise.when((Void) null);
				}
				// a persist is already running: persist again once it has finished
				if (m_persistPromise != null) {
					return m_persistPromise.then(
							new N4UIControllerPromiseSuccessHandler<>(this,
									(v) -> {
										return onPersist();
									}),
							Promise.emptyFailureHandler());
				}
				// All commands run through Promise.all. On success the running promise is cleared
				// and the captured changes are removed, but only if dispose has not already
				// dropped the edit set.
				m_persistPromise = Promise
						.all(commands
								.stream()
								.map((c) -> CommandExecutor.executeCommand(c))
								.collect(Collectors.toList()))
						.then(
								(results) -> {
									synchronized (m_syncObj) {
										m_persistPromise = null;
										if (m_editSet != null) {
											m_editSet.removeChanges(changes);
										}
										return null;
									}
								},
								(e) -> {
									PersistingEditSet editSet;
									synchronized (m_syncObj) {
										m_persistPromise = null;
										editSet = m_editSet;
									}
									AssemblyLocation serverObj = editSet == null ? null : editSet
											.getImmutableObject(m_location);
									if (serverObj != null && serverObj.isOutOfSync()
											&& serverObj.tryApplySyncChanges()) {
										return onPersist();
									}
									return Promise
											.emptyAllAnyFailureHandler()
											.failure(e);
								});
				return m_persistPromise;
			} catch (EditSetMultipleMappingException e) {
				e.printStackTrace();
				return Promise.failure(e);
			}
		}
	}

	/**
	 * Every header value uses the one template configuration built in the constructor.
	 */
	@Override
	public TemplateConfig<AssemblyLocation> getTemplateConfigForValue(
			Header<AssemblyLocation> header, AssemblyLocation location) {
		return m_headerTemplateCfg;
	}

	/**
	 * Presents N4AssemblyLocationEditor for the header's location through the action's navigation.
	 * The third constructor argument is true exactly when the location has no service location.
	 */
	private void handleHeaderValueEdit(Header<AssemblyLocation> header,
			AssemblyLocation value) {
		ValueEditor<AssemblyLocation, AssemblyLocation> editor = new N4AssemblyLocationEditor(
				true, null, value.getServiceLocation() == null);
		editor.setValue(value);
		this.getAction().getNavigation().presentValueEditor(editor);
	}
}
