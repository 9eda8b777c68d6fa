/*
 * Opens an editor for one lot and reports the edited lot back through the action result. setup
 * pushes a private view controller that either creates a new, transient lot directly or edits a
 * persisted lot through a mutable copy held in a PersistingEditSet. Confirming validates the lot's
 * custom constraints, then runs either the lot's create command or all commands derived from the
 * edit set. It then resolves the action with the lot. The editor shows lot number, product
 * identifiers, storage locations, production and expiration dates, manufacturer and supplier.
 */
package com.n4.framework.ui.resourcemodule.lots;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.businesscomponents.fields.N4ProductIdentifiersInputFieldSet;
import com.n4.framework.ui.businesscomponents.fields.N4SupplierInputField;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.actions.ActionResult;
import com.n4.framework.ui_api.app.actions.EditAction;
import com.n4.framework.ui_api.app.actions.SerializedActionState;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;

import java.util.List;
import java.util.stream.Collectors;

/**
 * All lifecycle methods except setup resolve at once with no extra work, and persist yields a null
 * state, so there is no saved state for restore to rebuild.
 */
class N4EditLotAction extends EditAction<Lot, Lot> {

    private Lot m_value;
    private List<ResourceStorageLocation> m_possibleLocations;

    N4EditLotAction(final Lot value, final List<ResourceStorageLocation> possibleLocations) {
        super();
        m_value = value;
        m_possibleLocations = possibleLocations;
    }

    @Override
    public void setValue(final Lot value) {
        m_value = value;
    }

    @Override
    public Lot getValue() {
        return m_value;
    }

    @Override
    public String getIdentifier() {
        // The fully qualified class name serves as the identifier, so every instance of this
        // action reports the same one.
        return N4EditLotAction.class.getName();
    }

    @Override
    public Promise<ActionBase, ?> setup() {
        // The editor is pushed onto the navigation's top layer; the action completes only when
        // that controller calls resolveOk after a successful confirm.
        getNavigation().getTopLayer().push(new EditLotViewController(m_value, m_possibleLocations));
        return Promise.success(this);
    }

    @Override
    public Promise<Void, ?> dispose() {
        return Promise.success(null);
    }

    @Override
    public Promise<Void, ?> suspend() {
        return Promise.success(null);
    }

    @Override
    public Promise<ActionBase, ?> resume(final ActionResult result) {
        return Promise.success(this);
    }

    @Override
    public Promise<SerializedActionState, ?> persist() {
        return Promise.success(null);
    }

    @Override
    public Promise<ActionBase, ?> restore(final SerializedActionState value) {
        return Promise.success(this);
    }

    @Override
    public String getOperationDescription() {
        return null;
    }

    private static class EditLotViewController extends ContentViewController {

        private static final long serialVersionUID = 5574010677373041027L;

    	/**
    	 * Tag passed to N4Log when the edit set cannot produce commands.
    	 */
    	private static final String LOG_TAG = EditLotViewController.class.getSimpleName();

        /**
         * Created in getContent; confirm uses it, so the content must have been built before
         * confirm runs.
         */
        private N4ProductIdentifiersInputFieldSet m_piFieldSet;
        private final Lot m_lot;
        /**
         * Null means create mode with the transient lot edited directly; non-null means m_lot is
         * the mutable copy from this edit set.
         */
        private final PersistingEditSet m_editSet;
        private final List<ResourceStorageLocation> m_possibleLocations;

        private EditLotViewController(final Lot lot, final List<ResourceStorageLocation> possibleLocations) {
            if (ObjectState.TRANSIENT == lot.getObjectState()) {
                m_lot = lot;
                m_editSet = null;

                title = I18N.translate("n4.ui.sharedappcomponents.resources.details.editLotViewController.create.title");
            } else {
                m_editSet = new PersistingEditSet();
                // Edits go to the copy from the edit set and not to the lot passed in; the
                // commands built later from the edit set carry the changes.
                m_lot = m_editSet.getMutableObject(lot);
                title = I18N.translate("n4.ui.sharedappcomponents.resources.details.editLotViewController.edit.title");
            }

            m_possibleLocations = possibleLocations;

            final PlainPrimaryAction primaryAction = new PlainPrimaryAction();
            primaryAction.icon = "checkmark";
            primaryAction.isAddAction = true;
            // The checkmark action only starts confirm; validation and saving happen there.
            primaryAction.onTriggered.add(action -> confirm());

            final ActionMenu actionMenu = new ActionMenu();
            actionMenu.primaryAction = primaryAction;
            this.actionMenu = actionMenu;

            // A lot number is required only when creating, because getContent makes the number
            // read-only for existing lots.
            if (null == m_editSet) {
                m_lot.addCustomConstraint(new CustomConstraint(
                "n4.ui.sharedappcomponents.resources.details.editLotViewController.constraints.requiresNumber",
                "number",
                os -> CustomConstraint.stringRequired(os)));
            }

            // Fails only when both dates are set and production falls after expiration. A missing
            // date passes, and equal dates pass because compareTo returns 0.
            m_lot.addCustomConstraint(new CustomConstraint(
                    "n4.ui.sharedappcomponents.resources.details.editLotViewController.constraints.productionAfterExpirationDate",
                    new String[] {
                        "productionDate",
                        "expirationDate"
                    },
                    os -> Promise.when(null != os[0] && null != os[1] ? ((Date)os[0]).compareTo((Date)os[1]) <= 0 : Boolean.TRUE)));
        }

        @Override
        public Promise<Void, ?> setup() {
            return Promise.success(null);
        }

        /**
         * Chains validation, saving and resolving the action asynchronously. A failure at any step
         * goes to the empty failure handlers instead of reaching resolveOk.
         */
        private void confirm() {
            asyncUI.execute(() -> m_lot.validateConstraints().then(
                    i -> {
                        // NOTE: update our Lot with the collected product identifiers
                        m_piFieldSet.applyAddedRemovedProductIdentifiers();

                        if (null == m_editSet) {
                            return CommandExecutor.executeCommand(m_lot.getCreateCommand());
                        } else {
                            try {
                                // Runs every command from the edit set together and maps the
                                // combined result to void. If any command fails, the any-failure
                                // handler handles it.
                                return Promise.all(m_editSet
                                        .getCommands(null, null)
                                        .stream()
                                        .map(cmd -> CommandExecutor.executeCommand(cmd))
                                        .collect(Collectors.toList()))
                                        .then(
                                                Promise.emptyVoidSuccessHandler(),
                                                Promise.emptyAllAnyFailureHandler());
                            } catch (final EditSetMultipleMappingException exc) {
                                // When the edit set cannot map its changes to commands, the error
                                // is logged and the handler falls through to return null.
                                N4Log.e(N4EditLotAction.EditLotViewController.LOG_TAG, exc, "any error detected during calculate the commands");
                            }
                        }

                        return null;
                    },
                    Promise.emptyFailureHandler()),
                    null)
                    .then(
                            new N4UIControllerPromiseSuccessHandler<>(this, o -> {
                                ((N4EditLotAction)getAction()).resolveOk(m_lot);
                                return o;
                            }),
                            Promise.emptyFailureHandler());
        }

        @Override
        public ContentViewContent getContent(final ContentUICapabilities capabilities, final ContentSwitcherTab activeTab) {
            final LightDetailContent content = new LightDetailContent();

            final TextInputField lotLabelField = new TextInputField();
            lotLabelField.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.editLotViewController.field.number.label");
            // The number binds directly to the lot and serves as the identity field; it is
            // read-only once the lot is persisted.
            lotLabelField.binding = Bindings.bidiBind(m_lot, "number");
            if (null != m_editSet) {
                lotLabelField.accessLimitation = AccessLimitation.READ_ONLY;
            }

            final SimpleIdentitySection identitySection = new SimpleIdentitySection();
            identitySection.field = lotLabelField;

            content.identitySection = identitySection;

            final InputSection inputSection = new InputSection();

            InputFieldSet inputFieldSet = new InputFieldSet();

            // Wraps the lot's own product identifier collection; nothing changes on the lot until
            // confirm calls applyAddedRemovedProductIdentifiers.
            m_piFieldSet = new N4ProductIdentifiersInputFieldSet(m_lot.getProductIdentifiers(),
                    this,
                    getAction());
            inputSection.addFieldSet(m_piFieldSet);

            // More than one possible location shows a multi-selection field. With at most one, a
            // new lot with a non-null first entry gets that entry added as its default location.
            // An existing lot, or an empty list, adds nothing and shows no location field.
            if (1 < m_possibleLocations.size()) {
                final MultiSelectionInputField<ResourceStorageLocation, ResourceStorageLocation> storageLocationInputField = new MultiSelectionInputField<>();
                storageLocationInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.editLotViewController.field.storageLocations.label");
                storageLocationInputField.binding = BindingsHelper.dataSet2DataListBinding(m_lot,
                        "storageLocations");
                storageLocationInputField.options = m_possibleLocations;
                storageLocationInputField.deselectionEnabled = true;
                storageLocationInputField.delegate = new SelectionInputFieldDelegate<SelectionInputField<ResourceStorageLocation, ResourceStorageLocation>, ResourceStorageLocation, ResourceStorageLocation>() {
                    @Override
                    public Promise<ResourceStorageLocation, ?> convertToValue(
                            final SelectionInputField<ResourceStorageLocation, ResourceStorageLocation> field,
                            final ResourceStorageLocation option) {
                        return Promise.success(option);
                    }

                    @Override
                    public String getOptionListLabel(
                            final SelectionInputField<ResourceStorageLocation, ResourceStorageLocation> field) {
                        return field.label;
                    }

                    @Override
                    public boolean doesOptionMatchValue(
                            final SelectionInputField<ResourceStorageLocation, ResourceStorageLocation> field,
                            final ResourceStorageLocation option,
                            final ResourceStorageLocation currentValue) {
                        boolean result;

                        // Reference equality also covers the case where both are null. Otherwise
                        // both must be non-null, and their locations are then compared loosely as
                        // object or reference.
                        if (currentValue == option) {
                            result = true;
                        } else if (null != currentValue && null != option) {
                            result = CompareHelper.looseEqualsDOOrRef(currentValue.getLocation(), option.getLocation());
                        } else {
                            result = false;
                        }

                        return result;
                    }
                };
                // Uses the default display behaviour of the delegate interface with nothing
                // overridden.
                storageLocationInputField.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<ResourceStorageLocation, ResourceStorageLocation>, ResourceStorageLocation>() {};
                inputFieldSet.addField(storageLocationInputField);
            } else if (ObjectState.TRANSIENT == m_lot.getObjectState() &&
                    0 < m_possibleLocations.size() &&
                    null != m_possibleLocations.get(0)) {
                // NOTE: add default storage location
                m_lot.getStorageLocations().add(m_possibleLocations.get(0));
            }

            final DateInputField productionDateInputField= new DateInputField();
            productionDateInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.editLotViewController.field.productionDate.label");
            productionDateInputField.binding = Bindings.bidiBind(m_lot, "productionDate");
            inputFieldSet.addField(productionDateInputField);

            final DateInputField expirationDateInputField= new DateInputField();
            expirationDateInputField.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.editLotViewController.field.expirationDate.label");
            expirationDateInputField.binding = Bindings.bidiBind(m_lot, "expirationDate");
            inputFieldSet.addField(expirationDateInputField);

            final TextInputField manufacturerField = new TextInputField();
            manufacturerField.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.editLotViewController.field.manufacturer.label");
            manufacturerField.binding = Bindings.bidiBind(m_lot, "manufacturer");
            inputFieldSet.addField(manufacturerField);

            final N4SupplierInputField supplierField = new N4SupplierInputField();
            supplierField.label = I18N.translate("n4.ui.sharedappcomponents.resources.details.editLotViewController.field.supplier.label");
            supplierField.setMatchOnlyOnContactRef(true);
            // The lot stores only a supplier reference. Reading wraps a non-null reference in a
            // new Supplier for the field, and writing stores the chosen Supplier's reference back,
            // or null when the field is cleared.
            supplierField.binding = Bindings.bidiBindComputed(m_lot,
                    context -> {
                        final PDORef supplierRef = (PDORef)context.get("supplier");

                        if (null == supplierRef) {
                            return null;
                        } else {
                            final Supplier result = new Supplier();
                            result.setSupplier(supplierRef);

                            return result;
                        }
                    },
                    (context, value) -> context.set("supplier", null != value ? value.getSupplier() : null));
            inputFieldSet.addField(supplierField);

            inputSection.addFieldSet(inputFieldSet);

            content.addSection(inputSection);

            return content;
        }
    }
}
