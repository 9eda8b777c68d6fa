/*
 * Shows one shared editor for a multi-resource selection, covering sales unit, price per unit,
 * sales channels, the available-for-sales flag and suppliers, with every field bound to one
 * N4InventorySetInventoryCDO. updateFromSelection fills that CDO from the selected ResourceCDOs
 * and raises m_ignoreChanges while doing so, so its own writes are not counted as edits. After
 * setup registers this controller as the CDO's change listener, onChanged records each edited
 * property name once in changeSelectors and asks the delegate to enable the update actions. The
 * cancel and update buttons only forward to the delegate, and dispose removes the listener again.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.resources.ResourceCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.fields.N4SalesChannelsInputField;
import com.n4.framework.ui.businesscomponents.fields.N4SupplierSetInputField;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

import java.util.Collections;

/**
 * View used for a multiple selection of resources. Can be used to do a
 * mass update of the selected ResourceCDOs.
 */

final class N4UpdatePriceDetailsViewController extends ContentViewController {
    private static final long serialVersionUID = 2473318210590715434L;

    /**
     * While true, onChanged records nothing in changeSelectors; updateFromSelection sets it around
     * its CDO writes, and callers can set it through setIgnoreChanges.
     */
    private boolean m_ignoreChanges;
    /**
     * Receives the header area and the update button, and performs cancel, update and the enabling
     * or disabling of the update actions.
     */
    private N4InventoryManagmentDelegate m_delegate;

    /**
     * Shared editing model; every input field binds to a property of it, and it carries the
     * resource CDOs, the current selection and the set of changed selectors.
     */
    private N4InventorySetInventoryCDO m_cdo;

	@SuppressWarnings("unchecked")
	public N4UpdatePriceDetailsViewController(final N4InventoryManagmentDelegate delegate,
			N4InventorySetInventoryCDO cdo) {
		this.m_delegate = delegate;
		this.m_cdo = cdo;

		// The delegate gets this controller's header area to fill.
		delegate.setHeader(getHeaderArea());

		TextButtonAction cancelAction = new TextButtonAction();
		cancelAction.label = CancelActionLabel.CANCEL
				.getLocalizedString();
		cancelAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase reference) {
				delegate.cancel();
			}
		});

		TextButtonAction updateAction = new TextButtonAction();
		// The delegate is given the update action before its label and type are set; the delegate
		// is also the object later asked to enable and disable the update actions.
		delegate.setUpdateButtonAction(updateAction);
		updateAction.label = I18N
				.translate("n4.applications.enforePOS.inventory.multiresourcevariants.button.updatePrice.label");
		updateAction.type = ActionType.PRIMARY;
		updateAction.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase reference) {
				delegate.updateInventory();
			}
		});

		TextButtonActionComponent buttonComponent = new TextButtonActionComponent();
		buttonComponent.actions = new TextButtonAction[] { cancelAction, updateAction };
		buttonComponent.actionSize = ItemSize3.M;
		buttonComponent.size = ComponentSize.FILL;

		final Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] { new ToolbarComponentGroup(buttonComponent) });
		getFooterArea().addToolbar(toolbar);
    }

    public void setIgnoreChanges(boolean ignoreChanges) {
        this.m_ignoreChanges = ignoreChanges;
    }

    @Override
    public Promise<Void, ?> setup() {
		// NOTE: Register us for changes on the CDO because we'll need to
		// process events on it in onChanged().
		m_cdo.addChangeListener(this);
		// There is no asynchronous setup work, so the promise resolves at once with null.
		return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
		// NOTE: Remove registration.
		m_cdo.removeChangeListener(this);
		// Removing the listener here balances the registration in setup, so the CDO stops calling
		// onChanged on a disposed controller.
		return Promise.when(null);
    }

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab activeTab) {
        DetailContent editView = new DetailContent();

        InputSection section = new InputSection();

		section.title = I18N
				.translate("n4.ui.sharedappcomponents.resources.controller.resourceVariantsListViewController.toolbar.action.title");

		QuantityInputField salesUnitInputField = new QuantityInputField();
		salesUnitInputField.label = I18N
				.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesUnitInputField.label");
		salesUnitInputField.binding = Bindings.bidiBind(m_cdo, "unit");

		// Expects at least one resource CDO; the first one's root resource decides whether the
		// unit can be edited.
		Resource mainResource = N4InventorySetInventoryCDO.getRoot(m_cdo.getResourceCDOs().get(0));
		// The unit is editable only when that root resource exists and is still TRANSIENT; a
		// missing or already persisted root makes the field read-only.
		if (mainResource == null || mainResource.getObjectState() != ObjectState.TRANSIENT) {
				salesUnitInputField.accessLimitation = AccessLimitation.READ_ONLY;
		} else {
			salesUnitInputField.accessLimitation = AccessLimitation.NO;
		}

		salesUnitInputField.format = NumberFormat.getQuantityFormat("###", null);

		MoneyInputField salesPricePerUnitInputField = new MoneyInputField();
		salesPricePerUnitInputField.label = I18N
				.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesPricePerUnitInputField.label");
		salesPricePerUnitInputField.binding = Bindings.bidiBind(m_cdo, "pricePerUnit");
		salesPricePerUnitInputField.numericInputMode = NumericInputMode.ACCOUNTING;

		CompoundInputField compoundInputField = new CompoundInputField();
		compoundInputField.fields = new InputField[] { salesUnitInputField, salesPricePerUnitInputField };
		// The unit and the price share one compound field, so they appear together in a single row
		// of the section.
		CompoundInputFieldSet compoundFieldSet = new CompoundInputFieldSet(Collections.singletonList(compoundInputField));
        section.addFieldSet(compoundFieldSet);

		N4SalesChannelsInputField salesChannelsInputField = new N4SalesChannelsInputField();
		salesChannelsInputField.label = I18N
				.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesChannelInputField.label");
		salesChannelsInputField.callToAction = I18N
				.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.salesChannelInputField.callToAction");
		salesChannelsInputField.binding = BindingsHelper.dataSet2DataListBinding(m_cdo,
				"soldOn");
		section.addFieldSet(new InputFieldSet(Collections.singletonList(salesChannelsInputField)));

		BooleanInputField availableForSalesInputField = new BooleanInputField();
		availableForSalesInputField.label = I18N
				.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.availableForSalesInputField.label");
		availableForSalesInputField.binding = Bindings.bidiBind(m_cdo,
				"canBeOrdered");
		section.addFieldSet(new InputFieldSet(Collections.singletonList(availableForSalesInputField)));

		N4SupplierSetInputField suppliersInputField = new N4SupplierSetInputField();
		suppliersInputField.label = I18N
				.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.supplierInputField.label");
		suppliersInputField.callToAction = I18N
				.translate("n4.ui.sharedappcomponents.resources.tools.uihelper.supplierInputField.callToAction");
		suppliersInputField.binding = Bindings.bindDataSet(m_cdo, "suppliers");
		section.addFieldSet(new InputFieldSet(Collections.singletonList(suppliersInputField)));

        // Runs before the section is returned, so the bound fields show values from the current
        // selection, changeSelectors starts empty and the update actions start disabled.
        updateFromSelection();

        editView.addSection(section);
        return editView;
    }

    @Override
	public void onChanged(Event event) {
		// NOTE: This gets called for any events (of type Event) that occur on
		// the CDO
		// on which we have registered ourselves as a listener in the setup().
		// Filter them because we are only interested in processing ChangeEvents.
		if (event instanceof ChangeEvent && !m_ignoreChanges) {
			String selector = ((ChangeEvent)event).selector;
			// Only these five selectors enable the update.
			if (selector != null && ("unit".contentEquals(selector)
					|| "pricePerUnit".contentEquals(selector)
					|| "soldOn".contentEquals(selector)
					|| "canBeOrdered".contentEquals(selector)
					|| "suppliers".contentEquals(selector))) {
				// Each selector is recorded at most once, so enableUpdateActions is posted only on
				// the first change to that property. For example, two edits to the price add
				// "pricePerUnit" and post the callback the first time, and the second edit finds
				// it already present and does nothing.
				if (!m_cdo.changeSelectors.contains(selector)) {
					m_cdo.changeSelectors.add(selector);
					impl_postCallback(() -> m_delegate.enableUpdateActions());
				}
			}
		}

		// NOTE: We must always call super.onChanged() because otherwise,
		// no view is informed about changes that happened on a CDO, even if
		// they registered as listeners!
		super.onChanged(event);
	}

	/**
	 * Recomputes the CDO's values from the selected resources. The first resource seeds unit,
	 * price and availability, and each later one is compared with CompareHelper.equalsValueTo. A
	 * single mismatch clears that property's flag, and the flag never turns back on. For example,
	 * prices 2, 2 and 3 leave the price null while a shared unit is kept. Sales channels come only
	 * from the first resource, and suppliers come only from it when it is a QuantityBasedResource.
	 * With an empty selection every value becomes null and both sets end up empty.
	 */
	@SuppressWarnings("unchecked")
	public void updateFromSelection() {

		// update values in CDO

		DataSet salesChannels = new DataSet<>();
		DataSet suppliers = new DataSet<>();
		Quantity commonSalesUnit = null;
		Money commonSalesPricePerUnit = null;
		Boolean commonAvailableForSales = null;

		boolean firstSelectedItem = true;
		boolean commonUnitExists = true;
		boolean commonSalesPricePerUnitExists = true;
		boolean commonAvailableExists = true;

		for (ResourceCDO cdo : m_cdo.getSelectedResourceCDOs()) {

			Resource resourcePDO = cdo.getResourcePDO();

			if (firstSelectedItem) {
				commonSalesUnit = resourcePDO.getUnit();
				commonSalesPricePerUnit = resourcePDO.getPricePerUnit();
				commonAvailableForSales = resourcePDO.getCanBeOrdered();
				salesChannels.addAll(resourcePDO.getSoldOn());
				if(resourcePDO instanceof QuantityBasedResource) {
					suppliers.addAll(((QuantityBasedResource)resourcePDO).getSuppliers());
				}

				firstSelectedItem = false;
			} else {				
				if (commonUnitExists && !CompareHelper.equalsValueTo(commonSalesUnit, resourcePDO.getUnit())) {
					commonUnitExists = false;
				}
				if (commonSalesPricePerUnitExists
						&& !CompareHelper.equalsValueTo(commonSalesPricePerUnit, resourcePDO.getPricePerUnit())) {
					commonSalesPricePerUnitExists = false;
				}
				if (commonAvailableExists
						&& !CompareHelper.equalsValueTo(commonAvailableForSales, resourcePDO.getCanBeOrdered())) {
					commonAvailableExists = false;
				}
			}
		}

		// A value is kept only if every selected resource agreed on it; otherwise the field is
		// shown empty.
		Quantity newSalesUnit = commonUnitExists ? commonSalesUnit : null;
		Money newSalesPricePerUnit = commonSalesPricePerUnitExists ? commonSalesPricePerUnit : null;
		Boolean newAvailableForSales = commonAvailableExists ? commonAvailableForSales : null;

        // Raised before the setters so the change events they fire are not treated as user edits
        // by onChanged.
        m_ignoreChanges = true;

		m_cdo.setUnit(newSalesUnit);
		m_cdo.setPricePerUnit(newSalesPricePerUnit);
		m_cdo.setCanBeOrdered(newAvailableForSales);
        // soldOn and suppliers are cleared and refilled in place rather than replaced, so the
        // bindings keep observing the same collection objects.
        m_cdo.getSoldOn().clear();
        m_cdo.getSoldOn().addAll(salesChannels);
        m_cdo.getSuppliers().clear();
        m_cdo.getSuppliers().addAll(suppliers);
		// Cleared after the writes, so the freshly loaded values count as unchanged.
		m_cdo.changeSelectors.clear();
        // Stores the collected sets themselves, the instances whose contents were just copied into
        // soldOn and suppliers, not the CDO's own collections.
        m_cdo.lastSoldOn = salesChannels;
        m_cdo.lastSuppliers = suppliers;

        m_ignoreChanges = false;

        // Nothing differs from the loaded selection yet, so the update actions are turned off.
        m_delegate.disableUpdateActions();
    }
}
