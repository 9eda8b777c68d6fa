/*
 * Builds a settings section that offers the order singleton's payment options, sorted and, when
 * skonto is not allowed, filtered by PaymentOptionHelper.filterSkonto, as a multi-selection. The
 * selected values are bound to the "defaultPaymentOptions" list of the OrderSingletonSettings.
 * Selecting or deselecting replaces that list with a new one and calls
 * JobsHelper.resetOrderSingletonSettings. Adding or removing an option sends a set-payment-options
 * command to the order singleton. Once the command succeeds, updateOptions refreshes the shown
 * list and JobsHelper.resetOrderSingleton is called. The shown options live in a private
 * observable holder object, which the selection reads through a binding.
 */
package n4.applications.enforePOS.shared;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.OrderSingletonSettings;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentOptionHelper;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.editor.N4CustomPaymentTermsEditor;
import n4.applications.enforePOS.register.editor.N4CustomPaymentTermsNoSkontoEditor;

public class PaymentTermsSection extends SelectionSection {
    /**
     * Chooses both whether skonto options are filtered out of the shown list and which editor is
     * offered for adding a custom option.
     */
    private boolean m_allowsSkonto;
    private OrderSingleton m_orderSingleton;
    /**
     * The selection's options are bound to this holder's "options" property, and updateOptions
     * replaces the list through setOptions.
     */
    private PaymentTermsSectionCDO m_cdo;

    public PaymentTermsSection(final OrderSingleton orderSingleton, final OrderSingletonSettings orderSingletonSettings,
                               final boolean allowsSkonto) {
        m_allowsSkonto = allowsSkonto;
        m_orderSingleton = orderSingleton;
        final SectionMultiSelection<PaymentOption, PaymentOption> paymentTermsSection = new SectionMultiSelection();
        paymentTermsSection.displayMode = new SelectionDisplayModeList();


        // The holder is created and filled before the binding on its "options" property is made,
        // so the binding starts from the current sorted list.
        m_cdo = new PaymentTermsSectionCDO();
        updateOptions();

        paymentTermsSection.options = Bindings.bind(m_cdo, "options");
        // The read side yields the settings' current default list; the add and remove callbacks
        // never change that list in place and always store a new one.
        paymentTermsSection.binding = Bindings.bindComputedDataList(orderSingletonSettings,
                                                                    context -> (DataList<PaymentOption>)context.get(
                                                                            "defaultPaymentOptions"),
                                                                    (context, addedOption, insertionIndex) -> {
                                                                        // Adding rejects an option that paymentOptionsMatch
                                                                        // pairs with an existing default, without setting
                                                                        // anything. Example: defaults [A, B] plus C, which
                                                                        // matches neither, stores [A, B, C] and returns
                                                                        // true. Adding B2, which matches B, returns false.
                                                                        DataList<PaymentOption> currentValue = (DataList<PaymentOption>)context.get(
                                                                                "defaultPaymentOptions");

                                                                        final DataList<PaymentOption> newValue;
                                                                        // A missing default list is treated as empty, so the
                                                                        // first selection stores a one-element list.
                                                                        if (currentValue == null) {
                                                                            newValue = new DataList<>();
                                                                        } else {
                                                                            for (final PaymentOption oldOption : currentValue) {
                                                                                if (PaymentOptionHelper.paymentOptionsMatch(
                                                                                        oldOption, addedOption)) {
                                                                                    return false;
                                                                                }
                                                                            }
                                                                            newValue = (DataList<PaymentOption>)currentValue.copyObject();
                                                                        }
                                                                        // The pushed element is the result of cloneObject,
                                                                        // not the addedOption instance itself.
                                                                        newValue.push((com.n4.framework.metacompany.ledger.PaymentOption)addedOption.cloneObject());
                                                                        context.set("defaultPaymentOptions", newValue);
                                                                        // Runs only after the new list has been stored in
                                                                        // the settings.
                                                                        JobsHelper.resetOrderSingletonSettings();

                                                                        return true;
                                                                    },
                                                                    (context, removeIndex) -> {
                                                                        // Removing from a missing list reports failure and
                                                                        // stores nothing.
                                                                        DataList<PaymentOption> currentValue = (DataList<PaymentOption>)context.get(
                                                                                "defaultPaymentOptions");
                                                                        if (currentValue == null) {
                                                                            return false;
                                                                        }
                                                                        // The removal works on a new list built from the
                                                                        // current one, so the list previously held by the
                                                                        // settings is not shortened.
                                                                        DataList<PaymentOption> newValue = new DataList(
                                                                                currentValue);
                                                                        final com.n4.framework.metacompany.ledger.PaymentOption removedObject = newValue.delete(
                                                                                removeIndex);
                                                                        // A null result from delete is treated as nothing
                                                                        // removed: the settings keep their list and the
                                                                        // callback returns false.
                                                                        if (removedObject != null) {
                                                                            context.set("defaultPaymentOptions",
                                                                                        newValue);
                                                                            JobsHelper.resetOrderSingletonSettings();
                                                                            return true;
                                                                        }

                                                                        return false;
                                                                    });
        // Options and values are the same PaymentOption type, so an option converts to itself.
        paymentTermsSection.delegate = new SectionSelectionDelegate<PaymentOption, PaymentOption>() {
            @Override
            public Promise<PaymentOption, ?> convertToValue(final SectionSelection<PaymentOption, PaymentOption> selection,
                    final PaymentOption option) {
                return Promise.when(option);
            }

            @Override
            public boolean doesOptionMatchValue(final SectionSelection<PaymentOption, PaymentOption> selection,
                    final PaymentOption option, final PaymentOption value) {
                // Matching goes through paymentOptionsMatch rather than reference equality, so a
                // default stored as a clone still marks its option as selected.
                return PaymentOptionHelper.paymentOptionsMatch(option, value);
            }

            @Override
            public TemplateConfig<PaymentOption> getTemplateConfigForOption(final SectionSelection<PaymentOption, PaymentOption> selection,
                    final PaymentOption option) {
                // No per-option template configuration is supplied.
                return null;
            }
        };
        paymentTermsSection.optionSetModificationDelegate = new OptionSetModificationDelegate<SectionSelection<PaymentOption, PaymentOption>, PaymentOption>() {

            @Override
            public boolean canRemoveOption(
                    final SectionSelection<PaymentOption, PaymentOption> currentSelection,
                    final PaymentOption option) {
                // keep at least one payment option
                if (orderSingleton.getPaymentOptions().size() > 1) {
                    // With exactly one order payment option left, removal is refused.
                    return true;
                }
                return false;
            }

            @Override
            public Promise<Void, ?> handleRemoveOption(
                    final SectionSelection<PaymentOption, PaymentOption> currentSelection, PaymentOption option) {
                // Finds the first order option that matches the one being removed and sends the
                // order's list without it as a set command. The stored default list is not touched
                // here.
                for (final PaymentOption orderOption : orderSingleton.getPaymentOptions()) {
                    if (PaymentOptionHelper.paymentOptionsMatch(orderOption, option)) {
                        final DataList<PaymentOption> newPaymentOptions = new DataList<>();
                        newPaymentOptions.pushAll(orderSingleton.getPaymentOptions());
                        newPaymentOptions.deleteByValue(orderOption);

                        // The refresh and singleton reset run only on the command's success path.
                        return CommandExecutor.executeCommand(orderSingleton.getSetPaymentOptionsCommand(newPaymentOptions))
                                .then(result -> {
                                    updateOptions();
                                    JobsHelper.resetOrderSingleton();
                                    return null;
                                }, Promise.emptyFailureHandler());
                    }
                }
                // An option that matches no order option yields a failed promise, and no command
                // is sent.
                return Promise.failure(null);
            }

            @Override
            public AddItemAction getAddOptionAction(
                    final SectionSelection<PaymentOption, PaymentOption> selection) {
                PlainAddItemAction action = new PlainAddItemAction();
                // A CREATE action: the user defines a new option in an editor, rather than picking
                // from a list.
                action.type = AddItemActionType.CREATE;
                action.label = I18N.translate(
                        "n4.applications.enforePOS.ordermanagement.configurePaymentTermsEditor.addCustom.label");

                return action;
            }

            @Override
            public ValueEditor<?, PaymentOption> getEditorForAddOption(
                    final SectionSelection<PaymentOption, PaymentOption> selection , AddItemOption option) {
                // The editor type follows m_allowsSkonto, so skonto terms can only be entered when
                // skonto is allowed.
                return m_allowsSkonto ? new N4CustomPaymentTermsEditor() : new N4CustomPaymentTermsNoSkontoEditor();
            }

            @Override
            public Promise<Void, ?> handleAddOption(
                    final SectionSelection<PaymentOption, PaymentOption> currentSelection,
                    PaymentOption addedOption) {
                // An option that matches an existing one resolves immediately with null and sends
                // no command, so duplicates are not added.
                for (final PaymentOption orderOption : orderSingleton.getPaymentOptions()) {
                    if (PaymentOptionHelper.paymentOptionsMatch(orderOption, addedOption)) {
                        return Promise.when(null);
                    }
                }

                final DataList<PaymentOption> newPaymentOptions = new DataList<>();
                newPaymentOptions.pushAll(orderSingleton.getPaymentOptions());
                // The clone is appended to a copy of the current list, which is then sorted with
                // PaymentOptionHelper.sort before being sent.
                newPaymentOptions.push((PaymentOption)addedOption.cloneObject());

                return CommandExecutor.executeCommand(orderSingleton.getSetPaymentOptionsCommand(PaymentOptionHelper.sort(newPaymentOptions)))
                        .then(result -> {
                            updateOptions();
                            JobsHelper.resetOrderSingleton();
                            return null;
                        }, Promise.emptyFailureHandler());
            }
        };
        title = I18N.translate(
                "n4.applications.enforePOS.register.controller.invoiceSettings.defaultPaymentTermsSection.title");
        this.addSelection(paymentTermsSection);
    }

    /**
     * Rebuilds the shown options from the order singleton: first sorted, then skonto-filtered when
     * skonto is disallowed. It is called from the constructor and after each successful add or
     * remove command.
     */
    void updateOptions() {
        DataList<PaymentOption> fetchedOptions = PaymentOptionHelper.sort(m_orderSingleton.getPaymentOptions());
        if (!m_allowsSkonto) {
            fetchedOptions = PaymentOptionHelper.filterSkonto(fetchedOptions);
        }
        // The comparison is by reference, so a list with equal content but a different object is
        // still passed to setOptions.
        if (fetchedOptions != m_cdo.getOptions()) {
            m_cdo.setOptions(fetchedOptions);
        }
    }

    /**
     * Observable holder for the shown option list, created and used only by this section.
     */
    private class PaymentTermsSectionCDO extends N4Object {
        private static final long serialVersionUID = 8125604691327073356L;

        private DataList<PaymentOption> m_options;

        public void setOptions(DataList<PaymentOption> value) {
            // checkImmutable is called before any change, and checkAndSetChangedValue then assigns
            // the field through the callback.
            checkImmutable();

            checkAndSetChangedValue("options", m_options, value,
                                    newValue -> m_options = newValue);
        }
        public DataList<PaymentOption> getOptions() {
            return m_options;
        }
        @Override
        protected N4Object _createClone(int i) {
            // Returns null instead of producing a copy when asked for a clone.
            return null;
        }
    }
}
