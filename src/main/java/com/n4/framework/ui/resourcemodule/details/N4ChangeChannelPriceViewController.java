/*
 * Edits how one resource is sold on one sales channel: quantity, price, optional take-away price,
 * gross flag, availability and discount exclusion. setup adds the Cancel/Done toolbar and a
 * header, then gathers promises that load the account currency, the channel choice and the
 * take-away permission. getContent wraps the single section built by getSection for
 * m_salesChannelRef. When several channels are available, the header switcher changes
 * m_salesChannelRef and swaps in a freshly built section. Done first clears incomplete price
 * entries, then either runs the edit set's command batches or applies its changes to the unedited
 * resource, depending on which edit set the constructor chose.
 */
package com.n4.framework.ui.resourcemodule.details;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.StaffRole;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.RegisterConfiguration;
import com.n4.framework.metacompany.resources.PriceAndQuantity;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceSalesChannelInformation;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.editing.EditSet;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.resourcemodule.tools.N4LocalUnitsInputMethodDataSource;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.headerandfooter.header.IdentitySwitcherDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.MultiIdentityHeader;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;

/**
 * Serves as its own header delegate, so the header can show the resource next to the selected
 * channel and that channel's price.
 */
public class N4ChangeChannelPriceViewController extends ContentViewController
                                                implements HeaderDelegate<Header<Resource>, Resource>
{
	private static final long	                    serialVersionUID	= 4960845327100522107L;
	/**
	 * Assigned by getContent; handleSelectIdentity replaces its first section, so getContent must
	 * have run before a channel switch.
	 */
	private DetailContent							m_content;
	/**
	 * Null until the organization-file promise from setup resolves; passed to both money fields as
	 * their default currency.
	 */
	private Currency								m_defaultCurrency;
	/**
	 * Channel whose information getSection edits and the header shows; chosen in setup and changed
	 * by the header switcher.
	 */
	private PDORef<SalesChannel>					m_salesChannelRef;
	/**
	 * Set only on the multi-channel path in setup, where it is kept sorted by channel name for the
	 * switcher list.
	 */
	private List<PDORef<SalesChannel>>				m_salesChannels;
	/**
	 * Null means not yet known, and setup then resolves it from the register configuration; the
	 * ResourceCDO constructor fixes it up front.
	 */
	private Boolean									m_allowsTakeAway	= null;
	/**
	 * Set to true by the plus action so the next getSection shows the take-away field even before
	 * a take-away price exists; nothing resets it.
	 */
	private boolean									m_wantsTakeAway;
	/**
	 * Its concrete type picks the Done path: a persisting set runs command batches, an in-memory
	 * set applies its changes to the original resource.
	 */
	private EditSet 								m_editSet;
	/**
	 * Mutable copy taken from m_editSet; every field binding writes here and not into the source
	 * object.
	 */
	private Resource 								m_resource;
	
		
	/**
	 * Edits go into an in-memory set and are applied to the source resource on Done instead of
	 * being persisted; the caller decides take-away, so setup skips the register lookup.
	 */
	public N4ChangeChannelPriceViewController(ResourceCDO resourceCDO, boolean allowsTakeAway)
	{
		m_wantsTakeAway = false;
		m_editSet = new InMemoryEditSet();
		m_resource = m_editSet.getMutableObject(resourceCDO.getResourcePDO());
		
		m_allowsTakeAway = allowsTakeAway ? Boolean.TRUE : Boolean.FALSE;
	}
	
	/**
	 * Take-away permission is left null here, so setup fetches it.
	 */
	public N4ChangeChannelPriceViewController(Resource resource)
	{
		m_wantsTakeAway = false;
		m_editSet = new PersistingEditSet();
		m_resource = m_editSet.getMutableObject(resource);
	}

	
	/**
	 * Cancel pops the view without committing or applying the edit set. Done commits or applies
	 * it, then pops.
	 */
	private Toolbar createToolbar()
	{
		// create toolbar actions
		TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
		cancelAction.onTriggered.add((base) -> 
		{
			getUIStack().pop();
		});

		TextButtonAction doneAction = new TextButtonAction();
		doneAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.DONE");
		doneAction.type = ActionType.PRIMARY;

		N4ChangeChannelPriceViewController controller = this;
		doneAction.onTriggered.add((base) -> 
		{
			// Any channel entry whose price-and-quantity lacks a quantity, a price or a gross flag
			// loses it entirely, so a partly filled entry is not kept.
			m_resource.getSoldOnSalesChannels().forEach((info) ->
			{
				PriceAndQuantity priceAndQuantity = info.getSalesPriceAndQuantity();
				
				if(priceAndQuantity != null)
				{
					if(priceAndQuantity.getQuantity() == null || priceAndQuantity.getPrice() == null || priceAndQuantity.getPriceIsGross() == null)
					{
						info.setSalesPriceAndQuantity(null);
					}
				}
			});
			
			if(m_editSet instanceof PersistingEditSet)
			{
				asyncUI.execute( () ->
				{
					Promise promise;
					try
					{
						// getCommands can throw EditSetMultipleMappingException, which is rethrown
						// unchecked inside the async block.
						List<CommandBatch> batches = ((PersistingEditSet)m_editSet).getCommands();

						if(!batches.isEmpty())
						{
							// All batches run together, and the view pops only after every one
							// succeeds; the failure handler is empty, so on failure the view stays
							// open.
							promise = Promise.all(batches.stream().map((batch) -> CommandExecutor.executeCommand(batch)).collect(Collectors.toList()));
						}
						else
						{
							// With nothing to save, an already resolved promise still lets the
							// success handler pop the view.
							promise = Promise.success(null);
						}
					}
					catch(EditSetMultipleMappingException e)
					{
						throw new RuntimeException(e);
					}
					
					return promise;
				}, null)
				.then(new N4UIControllerPromiseSuccessHandler<>(controller, (v) -> 
				{
					getUIStack().pop();
					
					return null;
				}), Promise.emptyFailureHandler());
			}
			else
			{
				// Applies each recorded change, in the order getChanges returns, onto the
				// immutable counterpart of the edited copy.
				Resource resource = m_editSet.getImmutableObject(m_resource);
				
				for(EditSetChange change : m_editSet.getChanges())
				{
					change.applyToTarget(resource);
				}
				
				getUIStack().pop();
			}
		});

		// create toolbar components based on actions
		TextButtonActionComponent cancelComponent = new TextButtonActionComponent();
		cancelComponent.actions = new TextButtonAction[] { cancelAction };
		cancelComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

		TextButtonActionComponent doneComponent = new TextButtonActionComponent();
		doneComponent.actions = new TextButtonAction[] { doneAction };
		doneComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

		// Cancel sits on the left and Done on the right, with a spacer pushing them apart.
		return new Toolbar(new AbstractToolbarElement[] 
		{
			new ToolbarComponentGroup(cancelComponent), new ToolbarSpacer(), new ToolbarComponentGroup(doneComponent)
		});
	}

	/**
	 * Finds or creates the entry for m_salesChannelRef in the edited resource, so each call can
	 * add an entry, including each channel switch. For example, a resource with an entry only for
	 * channel A gains one for B when B is selected, with defaults taken from the resource.
	 */
	private InputSection getSection()
	{
		// Null for resources that are not quantity based; such resources later count as PRODUCT.
		QuantityBasedResource qbResource = m_resource instanceof QuantityBasedResource ? (QuantityBasedResource)m_resource : null;
		
		ResourceSalesChannelInformation information = m_resource.getSoldOnSalesChannels().stream()
		.filter((info) -> CompareHelper.looseEqualsDOOrRef(info.getSalesChannel(), m_salesChannelRef))
		.findAny().orElse(null);

		if(information == null)
		{
			information = new ResourceSalesChannelInformation();
			information.setSalesChannel(m_salesChannelRef);
			// Defaults come from the resource: excludeFromDiscounts as is, and blockSales as the
			// inverse of canBeOrdered, with null canBeOrdered meaning not blocked.
			information.setDefaultFor("excludeFromDiscounts", m_resource.getExcludeFromDiscounts());
			Boolean canBeOrdered = m_resource.getCanBeOrdered();
			information.setDefaultFor("blockSales", canBeOrdered == null ? Boolean.FALSE : !canBeOrdered);

			m_resource.getSoldOnSalesChannels().add(information);
		}
		
		if(information.getSalesPriceAndQuantity() == null)
		{
			PriceAndQuantity priceAndQuantity = new PriceAndQuantity();
			// Price, unit and gross flag default to the resource's own values; with no resource
			// unit the quantity defaults to 1 piece.
			priceAndQuantity.setDefaultFor("price", m_resource.getPricePerUnit());
			priceAndQuantity.setDefaultFor("quantity",
					m_resource.getUnit() != null ? m_resource.getUnit() : new Quantity(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
			priceAndQuantity.setDefaultFor("priceIsGross", m_resource.getPriceIsGross());

			information.setSalesPriceAndQuantity(priceAndQuantity);
		}

		InputSection section = new InputSection();
		
		
		QuantityInputField quantityField = new QuantityInputField<>();
		quantityField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesUnitInputField.label");
		quantityField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.saleUnitInputField.callToAction");
		// Bound by path into the channel entry, so edits land in the edit set's copy.
		quantityField.binding = Bindings.bidiBind(information, "salesPriceAndQuantity.quantity");
		quantityField.format = NumberFormat.getQuantityFormat("### ¤", null);
		// The default unit is the tracking unit of a quantity-based resource, otherwise pieces,
		// and the unit picker offers only units compatible with it.
		UnitOfMeasure unit = qbResource != null && qbResource.getTrackingUnit() != null ? qbResource.getTrackingUnit().getUnit() : null;
        if (unit == null)
        {
            unit = UnitOfQuantity.PIECES;
        }
		quantityField.defaultUnit = unit;
		N4LocalUnitsInputMethodDataSource.N4UnitsInputMethodDataSource config = N4LocalUnitsInputMethodDataSource.createCompatibleForUnit(unit);
		quantityField.unitInputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod<UnitOfMeasure>(config, FlatSelectionInputDisplayMode.LIST));
		
		MoneyInputField priceField = new MoneyInputField();
		priceField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesPricePerUnitInputField.label");
		priceField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesPricePerUnitInputField.callToAction");
		priceField.binding = Bindings.bidiBind(information, "salesPriceAndQuantity.price");
		priceField.defaultCurrency = m_defaultCurrency;
		priceField.numericInputMode = NumericInputMode.ACCOUNTING;
		
		
		MoneyInputField takeAwayPriceField = null;
		
		// The take-away field appears when the user asked for it, or when take-away is allowed and
		// the entry already has a take-away price. If it is allowed but unused, a plus action on
		// the price field asks for the content to be rebuilt on the UI thread with the field
		// shown.
		if(m_wantsTakeAway || (Boolean.TRUE.equals(m_allowsTakeAway) &&
				information.getSalesPriceAndQuantity() != null && information.getSalesPriceAndQuantity().getTakeAwayPrice() != null))
		{
			takeAwayPriceField = new MoneyInputField();
			takeAwayPriceField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.takeAwayPricePerUnitInputField.label");
			takeAwayPriceField.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.takeAwayPricePerUnitInputField.callToAction");
			takeAwayPriceField.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.takeAwayPricePerUnitInputField.prompt");
			takeAwayPriceField.binding = Bindings.bidiBind(information, "salesPriceAndQuantity.takeAwayPrice");
			takeAwayPriceField.defaultCurrency = m_defaultCurrency;
			takeAwayPriceField.numericInputMode = NumericInputMode.ACCOUNTING;
		}
		else if(Boolean.TRUE.equals(m_allowsTakeAway))
		{
			ActionItem addActionItem = new ActionItem();
			addActionItem.icon = "plus";
			addActionItem.onTriggered.add((actionItem) ->
			{
				m_wantsTakeAway = true;
				
				N4UISyncWithUIThread.syncWithUIThread(this, () -> this.invalidateContent());
			});
			priceField.setCustomAction(addActionItem);
		}

		CompoundInputFieldSet fieldSet = new CompoundInputFieldSet();
		
		CompoundInputField fieldsField = new CompoundInputField();
		
		// Column count follows the number of fields: 3 with take-away, otherwise 2.
		if(takeAwayPriceField != null)
		{
			fieldsField.fields = new InputField[] {quantityField, priceField, takeAwayPriceField};
			fieldSet.numberOfColumns = 3;
		}
		else
		{
			fieldsField.fields = new InputField[] {quantityField, priceField};
			fieldSet.numberOfColumns = 2;
		}
		
		fieldSet.addField(fieldsField);

		section.addFieldSet(fieldSet);

		InputFieldSet booleanFieldSet = new InputFieldSet();

		BooleanInputField booleanField = new BooleanInputField();
		booleanField.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.createResourceOptionContent.field.available.label");
		booleanField.displayMode = BooleanValueDisplayMode.SWITCHER;
		// This switch edits the entry's gross flag.
		booleanField.binding =	Bindings.bidiBind(information, "salesPriceAndQuantity.priceIsGross");

		booleanFieldSet.addField(booleanField);
		section.addFieldSet(booleanFieldSet);
		
		booleanFieldSet = new InputFieldSet();
		
		booleanField = new BooleanInputField();
		booleanField.label = I18N.translate("n4.applications.enforePOS.controller.resourceEdit.availableForSales");
		booleanField.displayMode = BooleanValueDisplayMode.SWITCHER;
		// Availability is editable only when the resource can be ordered. It shows the inverse of
		// blockSales, with null shown as available; writing false sets blockSales TRUE, and
		// writing true or null sets FALSE.
		if(Boolean.TRUE.equals(m_resource.getCanBeOrdered()))
		{
			// "available for sales" is the inverse of the channel's blockSales flag
			booleanField.binding = Bindings.bidiBindComputed(information,
					(ctx) -> 
					{
						Boolean blockSales = (Boolean) ctx.get("blockSales");
						return blockSales != null ? !blockSales.booleanValue() : true;
					},
					(ctx, value) ->
					{
						Boolean blockSales = (Boolean) ctx.get("blockSales");
						return ctx.set("blockSales", (value != null && !value.booleanValue()) ? Boolean.TRUE : Boolean.FALSE);
					});
		}
		else
		{
			// Otherwise the switch is read-only, always reads false, and ignores writes.
			booleanField.accessLimitation = AccessLimitation.READ_ONLY;
			booleanField.binding = Bindings.bidiBindComputed(information,
					(ctx) -> 
					{
						return false;
					},
					(ctx, value) ->
					{
						return false;
					});
		}
		
		
		booleanFieldSet.addField(booleanField);
		
		final QuantityBasedResourceType type = qbResource != null ? qbResource.getType() : null;
		// Escrow types get no exclude-from-discounts switch; every other type, including
		// non-quantity-based resources treated as PRODUCT, gets one.
		QuantityBasedResourceType qbaType = type == null ? QuantityBasedResourceType.PRODUCT : type;
	
		switch(qbaType)
		{
			case ESCROW:
			case ESCROW_OUT:
				break;
				
			default:
			{
				booleanField = new BooleanInputField();
				booleanField.label = I18N.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.excludeFromDiscountsInputField.label");
				booleanField.displayMode = BooleanValueDisplayMode.SWITCHER;
				booleanField.binding =	Bindings.bidiBind(information, "excludeFromDiscounts");
				
				booleanFieldSet.addField(booleanField);
			}				
			break;
		}
		
		section.addFieldSet(booleanFieldSet);
		
		return section;
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab currentTab)
	{
		// Builds new content on each call and replaces m_content, which the header switcher later
		// edits.
		m_content = new DetailContent();
		m_content.addSection(getSection());
		
		return m_content;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// The toolbar is added before any promise resolves; channel, currency and take-away data
		// arrive through the promises collected below.
		title = I18N.translate("n4.ui.sharedappcomponents.resources.details.changeChannelPriceViewController.title");
		
		// create toolbars and add to footer
		getFooterArea().addToolbar(createToolbar());
		
		List<Promise<?,?>> promises = new ArrayList<>();
		
		DataSet<PDORef<SalesChannel>> soldOn = m_resource.getSoldOn();
		
		N4MultiFetchHelper helper = null;
		
		IndividualContact contact = N4Factory.getInstance().getUserConfig().getCurrentStaff().getObject();
		
		Set<?> additionalLocations = null;
		PDORef<ServiceLocation> mainLocation = null;
		
		// Owners fetch every channel the resource is sold on. Active staff fetch them only if they
		// have additional locations, and then see just those locations' internal channels.
		// Everyone else falls back to the application's single channel with a plain header.
		if(contact != null)
		{
			StaffRole staffRole = contact.getStaffRole();
			
			if(Boolean.TRUE.equals(contact.getOwnerRole()))
			{
				helper = new N4MultiFetchHelper();
				
				N4MultiFetchHelper fetchHelper = helper;
				
				soldOn.forEach((saleschannelRef) -> fetchHelper.get(saleschannelRef, null));
				mainLocation = staffRole != null ? staffRole.getServiceLocation() : null;
			}
			else if(staffRole != null && Boolean.TRUE.equals(staffRole.getIsActiveStaff()))
			{
				if(staffRole.getAdditionalServiceLocations().size() > 0)
				{
					helper = new N4MultiFetchHelper();
					
					N4MultiFetchHelper fetchHelper = helper;
					
					soldOn.forEach((saleschannelRef) -> fetchHelper.get(saleschannelRef, null));
					// Stores location IDs, so the later contains check compares IDs and not
					// references.
					additionalLocations = staffRole.getAdditionalServiceLocations().stream().map((psRef) -> psRef.getID()).collect(Collectors.toSet());
					mainLocation = staffRole.getServiceLocation();
				}
			}
		}

		promises.add(N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile()
				.then((organizationFile) ->
				{
					m_defaultCurrency = organizationFile.getAccountCurrency();

					return null;
				}, Promise.emptyFailureHandler()));
		
		Header<Resource> header;
		
		final Set<?> finalAdditionalLocations = additionalLocations;
		final PDORef<ServiceLocation> finalServiceLocationRef = mainLocation;
		
		
		
		if(helper != null)
		{
			m_salesChannels = new ArrayList<>(soldOn.size());
			

			promises.add(helper.fetch().then((v) ->
			{
				soldOn.forEach((salesChannelRef) -> 
				{
					SalesChannel salesChannel = salesChannelRef.getObject();

					// Only internal channels whose location is set and missing from the additional
					// locations are dropped; owners skip this filter because the set is null.
					if((finalAdditionalLocations != null && salesChannel instanceof InternalSalesChannel))
					{
						InternalSalesChannel internal = (InternalSalesChannel) salesChannel;
						PDORef<ServiceLocation> location = internal.getLocation();

						if((location != null && !finalAdditionalLocations.contains(location.getID())))
							return;
					}

					// The first channel, in soldOn order, located at the main service location
					// becomes the default. If none matches, the first channel by name is chosen
					// after the loop.
					if(m_salesChannelRef == null && salesChannel instanceof InternalSalesChannel &&
					   CompareHelper.looseEqualsDOOrRef(((InternalSalesChannel)salesChannel).getLocation(), finalServiceLocationRef))
					{
						m_salesChannelRef = salesChannelRef;
					}
					
					// keep the channel list sorted by name
					int index = Collections.binarySearch(m_salesChannels, salesChannelRef, (ref1,ref2) ->
					{
						return StringHelper.ensureString(ref1.getObject().getName()).compareTo(StringHelper.ensureString(ref2.getObject().getName()));
					});

					if(index < 0)
					{
						index = -(index+1);
						m_salesChannels.add(index, salesChannelRef);
					}
				});
				
				if(m_salesChannelRef == null && !m_salesChannels.isEmpty())
 				{
					m_salesChannelRef = m_salesChannels.get(0);
				}
				return null;
			}, Promise.emptyFailureHandler()));
			
			MultiIdentityHeader _header = new MultiIdentityHeader<>();
			// The delegate reads the fields on each call, so it reflects the list filled in once
			// the fetch completes.
			_header.identitySwitcherDelegate = new IdentitySwitcherDelegate<Header<Resource>, Object>()
			{
				@Override
				public Object getIdentities(Header<Resource> header)
				{
					return m_salesChannels;
				}

				@Override
				public Object getCurrentIdentity(Header<Resource> header)
				{
					return m_salesChannelRef;
				}

				@Override
				public boolean handleSelectIdentity(Header<Resource> header, Object identity)
				{
					// Rebuilds section 0 for the new channel, then notifies the resource's
					// listeners with an event that carries a placeholder property and no values.
					m_salesChannelRef = (PDORef<SalesChannel>) identity;
					
					m_content.removeSection(0);
					m_content.addSection(getSection());
					
					m_resource.callListeners(new PropertyChangeEvent(m_resource, "dummy", null, null));
					
					return true;
				}

				@Override
				public TemplateConfig<Object> getTemplateConfigForIdentity(Header<Resource> header, Object identity)
				{
					return new TemplateConfig<>(new SingleLineTemplateValue(N4CoreHelper.nameFromDataObject( identity)));
				}

				@Override
				public String getIdentitySelectionListLabel(Header<Resource> header)
				{
					return I18N.translate("n4.ui.sharedappcomponents.resources.details.changeChannelPriceViewController.header.switcher.label");
				}
			};
			header = _header;
		}
		else
		{
			N4ApplicationData applicationData = N4ApplicationData.getInstance();
			// The channel reference is read only after the application data setup resolves; the
			// raw PDORef cast converts the returned reference type.
			promises.add(applicationData.setup().then((v) ->
			{
				m_salesChannelRef = (PDORef<SalesChannel>) (PDORef) applicationData.getSalesChannel().getDOReference(false);
				
				return null;
			}, Promise.emptyFailureHandler()));

			header = new Header<Resource>();
		}
		
		// determine whether take-away prices are allowed
		if(m_allowsTakeAway == null)
		{
			// Take-away is allowed only when the register configuration exists and both
			// allowTakeAway and hasInhouseConsumption are TRUE.
			promises.add(JobsHelper.getOrFetchOrderSingleton(5).then((singleton) ->
			{
				RegisterConfiguration registerConf = singleton.getRegisterConfiguration();
				
				if(registerConf != null && Boolean.TRUE.equals(registerConf.getAllowTakeAway()) && Boolean.TRUE.equals(registerConf.getHasInhouseConsumption()))
				{
					m_allowsTakeAway = Boolean.TRUE;
				}
				else
				{
					m_allowsTakeAway = Boolean.FALSE;
				}
				
				return null;
			}, Promise.emptyFailureHandler()));
		}

		// create header
		header.value = Bindings.bindConstant(m_resource);
		header.delegate = this;
		header.size = HeaderSize.FLEXIBLE;

		// set the main header for the content header area
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);
		
		// setup resolves once every collected promise has finished.
		return Promise.all(promises).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}
	
	// Header Delegate 

	@Override
	public TemplateConfig<Resource> getTemplateConfigForValue(Header<Resource> header, Resource value)
	{
		// Uses the resource's first identity image when it has one, otherwise an image reference
		// derived from its own reference. It shows the resource and channel names, plus the
		// current channel's price when that entry exists.
		TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();
		
		if(value.getIdentityImages().size() > 0)
		{
			templateValue.setIdentityImageReference(value.getIdentityImages().get(0));
		}
		else
		{
			templateValue.setIdentityImageReference(N4CoreHelper.toIdentityImageRefHACK(((ReferenceableDataObject) value).getDOReference(false)));
		}
		
		templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(value));		
		templateValue.setSecondaryInfo(N4CoreHelper.nameFromDataObject(m_salesChannelRef));
		
		ResourceSalesChannelInformation information = value.getSoldOnSalesChannels().stream()
				.filter((info) -> CompareHelper.looseEqualsDOOrRef(info.getSalesChannel(), m_salesChannelRef))
				.findAny().orElse(null);
		
		if(information != null && information.getSalesPriceAndQuantity() != null)
		{
			templateValue.setPrimaryValue(FormatHelper.formatMoney(information.getSalesPriceAndQuantity().getPrice()));
		}
		
		return new TemplateConfig<>(templateValue);
	}
}
