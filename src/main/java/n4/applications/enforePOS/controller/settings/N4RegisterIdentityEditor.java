/*
 * Edits the name, register type, service locations and cash container of a cash register or other
 * device in a pushed content view. The outer edit action only passes its device, type value and
 * register flag to an IdentityEditor that it pushes onto the top navigation layer. The editor
 * edits mutable copies held in a PersistingEditSet. On confirm, it turns the recorded property
 * changes into command batches. A service location change first requires that no booking period of
 * the device account or managed cash account is open or in reconciliation, and it also needs a
 * matching internal sales channel. After all batches succeed, the action is resolved with the
 * register type and the editor drops its edit state.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.ledger.BookingPeriodStatusType;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CashContainerType;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationAndAreasSelectionField;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;

/**
 * Edit action whose value is the register type. It shows no UI of its own and hands everything to
 * IdentityEditor, which resolves this action through resolveOk after a successful confirm.
 */
public class N4RegisterIdentityEditor extends EditAction<CashRegisterType, CashRegisterType>
{
	private Device2 m_device;
	private CashRegisterType m_value;
	/**
	 * When false, the editor shows only the name and service locations. There are then no tabs, no
	 * type field and no cash container handling.
	 */
	private Boolean m_isCashRegister;

	N4RegisterIdentityEditor(Device2 device, boolean isCashRegister)
	{
		m_device = device;
		m_isCashRegister = isCashRegister;
	}

	@Override
	public void setValue(CashRegisterType value)
	{
		m_value = value;
	}

	@Override
	public CashRegisterType getValue()
	{
		return m_value;
	}

	@Override
	public Promise<ActionBase, ?> setup()
	{
		// The editor receives m_value here, so setValue should be called before setup. A later
		// setValue does not reach the editor that is already pushed.
		getNavigation().getTopLayer().push(new IdentityEditor(m_device, m_value, m_isCashRegister));
		// Resolves at once with this action. The edited result arrives separately when the editor
		// calls resolveOk.
		return Promise.when(this);
	}

	@Override
	public String getIdentifier()
	{
		return null;
	}

	@Override
	public String getOperationDescription()
	{
		return null;
	}

	/**
	 * The lifecycle hooks here hold no state: dispose, suspend and persist resolve empty, and
	 * resume and restore hand back this action unchanged.
	 */
	@Override
	public Promise<Void, ?> dispose()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> suspend()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<ActionBase, ?> resume(ActionResult result)
	{
		return Promise.when(this);
	}

	@Override
	public Promise<SerializedActionState, ?> persist()
	{
		return Promise.when(null);
	}

	@Override
	public Promise<ActionBase, ?> restore(SerializedActionState state)
	{
		return Promise.when(this);
	}

	// region Types

	private final static class CashContainerOptionType extends OptionWithDescriptionContextAndImageTemplateValue
	{
		/**
		 * Option in the cash tab selection that carries one CashContainerType together with its
		 * picture, title and description.
		 */
		private static final long serialVersionUID = -4754709886895905491L;

		private CashContainerType m_type;

		public CashContainerOptionType(CashContainerType type, String iconPart)
		{
			m_type = type;
			// The image is a fixed clip-art folder plus the given file name. Title and description
			// come from translation keys ending in the enum name, so each CashContainerType shown
			// here needs both keys.
			setImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/" + iconPart);
			setTitle(I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.type." + type.name()));
			setDescription(I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.type.description." + type.name()));
		}

		public CashContainerType getCashContainerType()
		{
			return m_type;
		}
	}

	// endregion

	//region IdentityEditor

	private static class IdentityEditor extends ContentViewController
	{
		private static final long serialVersionUID = 6460777223400395863L;

		private final static String CONTENTTAB_DETAILS = "details";
		private final static String CONTENTTAB_CASH = "cash";
		private Device2 m_device;
		private CashRegisterType m_type;
		private CashRegisterService m_service;
		private PersistingEditSet m_editSet;
		private CashContainerType m_cashContainerType;
		private CashContainerType m_originalCashContainerType;
		private Boolean m_isCashRegister;

		/**
		 * Registers the device, and a CashRegisterService found among its services, as mutable
		 * copies in the edit set. Field bindings then change only these copies, and the edit set
		 * can report which properties differ. The service is dereferenced in canConfirm, setup and
		 * the bindings, so the device is expected to carry one.
		 */
		IdentityEditor(Device2 device, CashRegisterType deviceType, Boolean isCashRegister)
		{
			m_editSet = new PersistingEditSet();
			m_device = m_editSet.getMutableObject(device);
			m_service = (CashRegisterService)m_editSet.getMutableObject((N4Object)device.getServices().stream().filter(o -> o instanceof CashRegisterService).findAny().orElse(null));
			m_type = deviceType;
			m_isCashRegister = isCashRegister;
			title = I18N.translate(m_isCashRegister ? "n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.title" : "n4.applications.enforePOS.service.peopleAndEquipment.equipmentDetailVC.headerEditor.title");

			PlainPrimaryAction primaryAction = new PlainPrimaryAction();
			primaryAction.icon = "checkmark";
			primaryAction.isAddAction = true;
			// The checkmark runs confirm asynchronously only when canConfirm holds. Otherwise the
			// tap has no effect.
			primaryAction.onTriggered.add((a) ->
			{
				if(canConfirm())
				{
					asyncUI.execute(() -> confirm(), null);
				}
			});

			ActionMenu actionMenu = new ActionMenu();
			actionMenu.primaryAction = primaryAction;

			this.actionMenu = actionMenu;
		}

		//region IdentityEditor-Variables

		public void setCashContainerType(CashContainerType value)
		{
			// Uses the inherited change helper under the name cashContainerType, which is the
			// property the cash tab selection binds to.
			checkAndSetChangedValue("cashContainerType", m_cashContainerType, value, v -> m_cashContainerType = v);
		}

		public CashContainerType getCashContainerType()
		{
			return m_cashContainerType;
		}

		public boolean canConfirm()
		{
			// Needs a non-empty name on the mutable device, a non-null register type and a
			// non-null service locations value. An empty name string blocks confirmation just like
			// a null name.
			return !StringHelper.isEmpty(m_device.getName()) && m_type != null && m_service.getServiceLocations() != null;
		}

		//endregion
		
		private Promise<Void, ?> validateServiceLocationChange()
		{
			// Flags filled in by the fetch callbacks below and read once both fetch stages are
			// done.
			N4PeriodInfo periodInfo = new N4PeriodInfo();
			
			// Two helpers give a two-stage fetch. baseHelper loads the accounts, and only their
			// callbacks learn which booking periods to queue in periodHelper.
			N4MultiFetchHelper baseHelper = new N4MultiFetchHelper();
			N4MultiFetchHelper periodHelper = new N4MultiFetchHelper();
			
			CashRegisterService crservice = m_service;
			{
				PDORef<DeviceAccount> deviceAccountRef = crservice.getDeviceAccount();
				if(deviceAccountRef != null)
				{
					baseHelper.get(deviceAccountRef, account -> {
						PDORef<BookingPeriod> periodRef = account.getCurrentBookingPeriod();
						if(periodRef != null)
						{
							periodHelper.get(periodRef, period -> 
							{
								// OPEN and IN_RECONCILIATION both count as an unfinished report.
								// Any other status leaves the flag false.
								BookingPeriodStatusType status = StatusHelper.toStatusType(period.getStatus());
								if(status == BookingPeriodStatusType.OPEN || status == BookingPeriodStatusType.IN_RECONCILIATION)
								{
									periodInfo.revenuePeriodOpen = true;
								}
								
								return null;
							});
						}
						
						return null;
					});
				}	
			}

			{
				// The cash account is checked only when the service explicitly manages a cash
				// container; a null flag counts as no.
				if (Boolean.TRUE.equals(crservice.getHasManagedCashContainer()))
				{
					PDORef<CashAccount> cashAccountRef = crservice.getCashAccount();
					if (cashAccountRef != null)
					{
						baseHelper.get(cashAccountRef, account -> {
							PDORef<BookingPeriod> periodRef = account.getCurrentBookingPeriod();
							if (periodRef != null)
							{
								periodHelper.get(periodRef, period ->
								{
									BookingPeriodStatusType status = StatusHelper.toStatusType(period.getStatus());
									if (status == BookingPeriodStatusType.OPEN || status == BookingPeriodStatusType.IN_RECONCILIATION)
									{
										periodInfo.cashPeriodOpen = true;
									}

									return null;
								});
							}

							return null;
						});
					}
				}			
			}
			
			// periodHelper.fetch must start only after baseHelper.fetch resolves, because the
			// period requests are added inside the account callbacks. Example: the device
			// account's current period is IN_RECONCILIATION and there is no managed container, so
			// revenuePeriodOpen becomes true and the promise fails with the open-reports message.
			return baseHelper.fetch()
					.then(v -> periodHelper.fetch()
							.then(p ->
							{
								if (periodInfo.revenuePeriodOpen || periodInfo.cashPeriodOpen)
								{
									return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.validate.error.deviceHasOpenReports")));
								}
								else
								{
									return null;
								}
								
							}, Promise.emptyFailureHandler())
					, Promise.emptyFailureHandler());
		}
		
		public Promise<Object, ?> confirm()
		{
			Promise<Void, ?> promise;
			// Validation runs only when the serviceLocations binding on the service copy changed.
			// Otherwise the chain starts from an already resolved promise.
			if(m_editSet.hasChangesForPrefix(m_service, "serviceLocations"))
			{
				promise = validateServiceLocationChange();
			}
			else
			{
				promise = Promise.success(null);
			}
			
			return promise.then(v -> 
			{	
				// Holds at most two batches. One targets the device (rename and reporting
				// location). The other targets the service (locations, cash management, sales
				// channel).
				List<CommandBatch> batches = new ArrayList<>(2);
				CommandBatch renameCommand = null;
	
				if (m_editSet.hasChangesForPrefix(m_device, "name"))
				{
					// The batch and its command are built on the immutable object from the edit
					// set, while the new name is read from the mutable copy.
					Device2 changedDevice = m_editSet.getImmutableObject(m_device);
					renameCommand = new CommandBatch(changedDevice);
					renameCommand.addCommand(changedDevice.getRenameCommand(m_device.getName()));
					batches.add(renameCommand);
				}
	
				CommandBatch setServiceLocationCommand = null;
				
				Promise<InternalSalesChannel, ?> channelPromise;
				PDORef<ServiceLocation> serviceLocationOfChannel = null;
				CashRegisterService changedService = m_editSet.getImmutableObject(m_service);
				if (m_editSet.hasChangesForPrefix(m_service, "serviceLocations"))
				{
					setServiceLocationCommand = new CommandBatch(changedService);
					ServiceLocationAndAreas locationsToSet = m_service.getServiceLocations();
					setServiceLocationCommand.addCommand(changedService.getSetServiceLocationsCommand(locationsToSet));
					batches.add(setServiceLocationCommand);
					
					serviceLocationOfChannel = locationsToSet.getLocation();
				
					Device2 changedDevice = m_editSet.getImmutableObject(m_device);
					// Reuses the device batch when the name also changed, so the device gets one
					// batch. Otherwise a batch is created just for the location command.
					if(renameCommand == null)
					{
						renameCommand = new CommandBatch(changedDevice);
						batches.add(renameCommand);
					}
					// The device's own reporting location takes only the location part of the
					// selected locations and areas, with no area set.
					ServiceLocationAndArea revenueReportingArea = new ServiceLocationAndArea();
					revenueReportingArea.setLocation(locationsToSet.getLocation());
					
					renameCommand.addCommand(changedDevice.getSetServiceLocationCommand(revenueReportingArea));
					
					InternalSalesChannelAllInternalSalesChannelsScope scope = new InternalSalesChannelAllInternalSalesChannelsScope(); 
					scope.conditionsLocations = Collections.singletonList(locationsToSet.getLocation());
					// Looks up the internal sales channels restricted to the new location and
					// keeps the first result, which is needed before the service batch is
					// complete.
					channelPromise = scope.createDataSource().fetchAll().then(sources -> (InternalSalesChannel)sources.get(0L), Promise.emptyFailureHandler());
				}
				else
				{
					channelPromise = Promise.when(null);
				}
				
				{
					CashContainerType originalCashContainerType = m_originalCashContainerType;
					// The cash container values are enum constants, so reference comparison
					// detects a change. Old CASH_DRAWER and new NONE gives only an end command
					// with zero euros. Old NONE and new CASH_DRAWER gives only a start command.
					// Equal values add nothing.
					if (m_cashContainerType != originalCashContainerType)
					{
						CashContainerType oldCashContainerType = m_originalCashContainerType;
						boolean isCashContainerChange = oldCashContainerType != CashContainerType.NONE;
						// The cash management commands go into the service batch, which is created
						// here if the locations did not change.
						if(setServiceLocationCommand == null)
						{
							setServiceLocationCommand = new CommandBatch(changedService);
							batches.add(setServiceLocationCommand);	
						}
						
						if (isCashContainerChange)
						{
							setServiceLocationCommand.addCommand(changedService.getEndCashManagementCommand(Money.euros(0), null));
							if (m_cashContainerType != CashContainerType.NONE)
							{
								setServiceLocationCommand.addCommand(changedService.getStartCashManagementCommand());
							}
						}
						else
						{
							setServiceLocationCommand.addCommand(changedService.getStartCashManagementCommand());
						}
					}
				}
				
				// Effectively final copies for the lambdas below. A non-null location implies the
				// service batch exists, because both were set in the same branch.
				CommandBatch fSetServiceLocationCommand = setServiceLocationCommand;
				boolean fServiceLocationChanged = serviceLocationOfChannel != null; 
				PDORef<ServiceLocation> fServiceLocation = serviceLocationOfChannel;
				return channelPromise.then((channel) -> 
				{
					if(fServiceLocationChanged)
					{
						if(channel == null)
						{
							// A new location without a matching internal sales channel fails the
							// whole confirm before any batch is executed.
							return Promise.failure("ServiceLocation don't match to an InternalSalesChannel");
						}
						
						fSetServiceLocationCommand.addCommand(changedService.getSetSalesChannelCommand(channel.getDOReference(false)));
					}
					
					// Each batch is handed to CommandExecutor in list order, and all results are
					// awaited together through Promise.all.
					List list = batches.stream().map((batch) -> CommandExecutor.executeCommand(batch)).collect(Collectors.toList());
					return Promise.all(list).then((results) -> 
					{
						// The cached sales channel and location in application data are replaced
						// only when the location changed and the edited device is the one running
						// the app.
						if(fServiceLocationChanged && DeviceHelper.isThisDevice(m_device))
						{
							N4ApplicationData.getInstance().updateSalesChannelAndServiceLocation(m_device, channel, fServiceLocation);
						}
						
						// Resolves the outer edit action with the type. The references are then
						// cleared, so the editor keeps no edit state after success.
						N4RegisterIdentityEditor actionContext = (N4RegisterIdentityEditor)getAction();
						actionContext.resolveOk(m_type);
						m_editSet = null;
						m_device = null;
						m_service = null;
						return m_type;
					}, Promise.emptyAllAnyFailureHandler());
				}, Promise.emptyFailureHandler());	
			}, Promise.emptyFailureHandler());
		}

		@Override
		public Promise<Void, ?> setup()
		{
			// Only cash registers get the details and cash tabs. Other devices have no content
			// switcher and always show the details content.
			if (m_isCashRegister)
			{
				ContentSwitcherTab detailsTab = new ContentSwitcherTab(CONTENTTAB_DETAILS, null, null, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.details"));
				ContentSwitcherTab cashTab = new ContentSwitcherTab(CONTENTTAB_CASH, null, null, I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash"));

				contentSwitcher = new ContentSwitcher(detailsTab, cashTab);
				contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
				contentSwitcher.widthMode = ContentSwitcherWidthMode.SAME_WIDTH;
			}
			
			// Both values start at NONE, so non-register devices, unmanaged services and missing
			// cash accounts produce no cash container change on confirm.
			m_originalCashContainerType = m_cashContainerType = CashContainerType.NONE;
			
			if (m_isCashRegister && Boolean.TRUE.equals(m_service.getHasManagedCashContainer()))
			{
				PDORef<CashAccount> cashAccountReference = m_service.getCashAccount();
				if (cashAccountReference != null)
				{
					return cashAccountReference.getOrFetchObject().then(account -> {
						// A managed container whose type is null or NONE is shown as a cash
						// drawer. The original is copied afterwards, so a freshly loaded editor
						// has no pending change. Example: account type NONE sets both fields to
						// CASH_DRAWER.
						m_originalCashContainerType = m_cashContainerType = account.getContainerType();
						if (m_cashContainerType == null || m_cashContainerType == CashContainerType.NONE)
						{
							m_cashContainerType = CashContainerType.CASH_DRAWER;
						}
						m_originalCashContainerType = m_cashContainerType;
						return null;
					}, Promise.emptyFailureHandler());
				}
			}
			
			return Promise.success(null);
		}

		@Override
		public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab activeTab)
		{
			// A null tab, as for non-register devices without a switcher, falls through to the
			// details content.
			String activeTabId = Optional.ofNullable(activeTab).map(t -> t.identifier).orElse(null);
			if (CONTENTTAB_CASH.equals(activeTabId))
			{
				CashContainerOptionType noneOption = new CashContainerOptionType(CashContainerType.NONE, null);
				CashContainerOptionType drawerOption = new CashContainerOptionType(CashContainerType.CASH_DRAWER, "CashContainerDrawer.png");
				
				SectionSingleSelection<CashContainerType, CashContainerOptionType> selection = new SectionSingleSelection<>();
				selection.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.title");
				selection.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.intro"));
				selection.displayMode = new SelectionDisplayModeList();
				
				selection.binding = Bindings.bidiBind(this, "cashContainerType");
				// Only the drawer appears as a listed option. NONE is offered as a label through
				// the none-option delegate below.
				selection.options = Arrays.asList(drawerOption);
				
				selection.delegate = new SectionSelectionDelegate<CashContainerType, CashContainerOptionType>()
				{
					@Override
					public boolean doesOptionMatchValue(SectionSelection<CashContainerType, CashContainerOptionType> selection, CashContainerOptionType option,
					        CashContainerType value)
					{
						// Matches an option to the bound value by identity of the enum constant it
						// carries.
						return option.getCashContainerType() == value;
					}

					@Override
					public Promise<CashContainerType, ?> convertToValue(SectionSelection<CashContainerType, CashContainerOptionType> selection, CashContainerOptionType option)
					{
						return Promise.when(option.getCashContainerType());
					}
				};
				
				selection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<CashContainerType, CashContainerOptionType>, CashContainerOptionType>(){
					
					@Override
					public CashContainerOptionType getNoneOption(SectionSelection<CashContainerType, CashContainerOptionType> selection)
					{
						return noneOption;
					}
					
					@Override
					public String getLabelForNoneOption(SectionSelection<CashContainerType, CashContainerOptionType> selection, CashContainerOptionType option)
					{
						return I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.contentSwitcher.tab.cash.selection.none");
					}
					
					@Override
					public String getIconForNoneOption(SectionSelection<CashContainerType, CashContainerOptionType> selection, CashContainerOptionType option)
					{
						return null;
					}
				};
				selection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
				
				DetailContent content = new DetailContent();
				SelectionSection section = new SelectionSection();
				section.addSelection(selection);				
				content.addSection(section);
				
				return content;
			}
			else
			{
				TextInputField nameField = new TextInputField();
				nameField.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.name.field.label");
				// Binds to the mutable device copy, so an edit shows up under the name prefix that
				// confirm checks.
				nameField.binding = Bindings.bidiBind(m_device, "name");
	
				SimpleIdentitySection identitySection = new SimpleIdentitySection();
				identitySection.field = nameField;
	
				InputFieldSet attributeFieldSet = new InputFieldSet();
				if(m_isCashRegister)
				{
					SingleSelectionInputField<CashRegisterType, CashRegisterType> typeField = new SingleSelectionInputField<>();
					typeField.label = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.identityEditor.type.field.label");
					typeField.binding = Bindings.bidiBind(this, "type");
					// SELF_SERVICE is offered only while the self-service feature preview flag is
					// set. SALES and GASTRO are always listed.
					typeField.options = N4Config.FEATUREPREVIEW_SELFSERVICE ? Arrays.asList(CashRegisterType.SALES, CashRegisterType.GASTRO, CashRegisterType.SELF_SERVICE) : Arrays.asList(CashRegisterType.SALES, CashRegisterType.GASTRO);
					typeField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
					typeField.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<CashRegisterType, CashRegisterType>, CashRegisterType>(){};
					typeField.delegate = new SelectionInputFieldDelegate<SelectionInputField<CashRegisterType, CashRegisterType>, CashRegisterType, CashRegisterType>(){
						@Override
						public Promise<CashRegisterType, ?> convertToValue(SelectionInputField<CashRegisterType, CashRegisterType> field, CashRegisterType option)
						{
							return Promise.when(option);
						}
					};
					attributeFieldSet.addField(typeField);
				}
				
				// The selection field receives the outer action, read through getAction.
				N4ServiceLocationAndAreasSelectionField serviceLocationSelectionField = new N4ServiceLocationAndAreasSelectionField(false, getAction());
				serviceLocationSelectionField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
				// Bound to the service copy's serviceLocations. This is the prefix that confirm
				// checks to decide on validation and location commands.
				serviceLocationSelectionField.binding = Bindings.bidiBind(m_service, "serviceLocations");
				attributeFieldSet.addField(serviceLocationSelectionField);
	
				LightDetailContent content = new LightDetailContent();
				content.addSection(new InputSection(Collections.singleton(attributeFieldSet)));
				content.identitySection = identitySection;
	
				return content;
			}
		}
		
		//region IdentityEditor-Helper
		
		private static class N4PeriodInfo
		{
			/**
			 * Set to true by a period callback when the cash account's current booking period is
			 * open or in reconciliation. Either flag being true fails the validation.
			 */
			public boolean cashPeriodOpen;
			public boolean revenuePeriodOpen;

		}
	
		//endregion IdentityEditor-Helper
	}

	//endregion
}
