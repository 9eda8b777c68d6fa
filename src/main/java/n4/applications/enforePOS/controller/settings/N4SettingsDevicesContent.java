/*
 * Builds a cash register's device settings form in three sections: payment, printing, and other
 * devices. Every device field binds straight to a property of the given CashRegisterService, so a
 * selection writes a reference to the device's matching service back into it. Each device field is
 * built by getSingleDeviceIF or getMultiDeviceIF, and both end in setDelegator. setDelegator
 * limits the options to devices that offer one service type, sorted by name, and turns a picked
 * Device2 into a reference to that service. The assembly slip printer is the one exception: a
 * computed binding and a selection listener work together to create or drop the register's
 * AssemblySlipConfiguration and to add or remove two toggle fields after the printer field.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.AssemblySlipConfiguration;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Collections;

/**
 * The Class N4SettingsDevicesContent provides a view, to bind the device settings of a cash register.
 */
public class N4SettingsDevicesContent extends DetailContent {

    /**
     * When enabled is false, only the payment device and cash drawer fields are locked; the
     * printer, assembly and other device fields stay editable.
     */
    N4SettingsDevicesContent(final CashRegisterService registerService, final boolean enabled) {

        // create input section for payment settings
        InputSection inputSection = new InputSection();
        inputSection.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.paymentSection.title");
        addSection(inputSection);

        // create field set with a payment devices selection and a cash drawer selection
        InputFieldSet paymentFieldSet = new InputFieldSet();
        inputSection.addFieldSet(paymentFieldSet);

        // Payment Device
        paymentFieldSet.addField(getSingleDeviceIF(I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.payment.label"),
                Bindings.bidiBind(registerService, "paymentDevice"),
                DeviceServiceType.PAYMENT));

        // Cash Drawer
        paymentFieldSet.addField(getSingleDeviceIF(I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.cashDrawer.label"),
                Bindings.bidiBind(registerService, "cashDrawer"),
                DeviceServiceType.CASH_DRAWER));

        // if not enabled, lock the payment fields
        if (!enabled) {
            // The lock runs after both fields have been added, and getFields() holds exactly those
            // two because nothing else goes into this field set.
            paymentFieldSet.getFields().forEach(f -> f.accessLimitation = AccessLimitation.LOCKED);
        }

        // create input section for printer settings
        InputSection paperSection = new InputSection();
        paperSection.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.printerSection.title");
        addSection(paperSection);

        // create field set with a receipt printer selection and a page printer selection
        InputFieldSet printerFieldSet = new InputFieldSet();
        paperSection.addFieldSet(printerFieldSet);

        // Receipt Printer
        printerFieldSet.addField(getSingleDeviceIF(I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.receiptPrinter.label"),
                Bindings.bidiBind(registerService, "receiptPrinter"),
                DeviceServiceType.RECEIPT_PRINTING));

        // Pageprinter
        printerFieldSet.addField(getSingleDeviceIF(
                I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.formalReceiptPrinter.label"),
                Bindings.bidiBind(registerService, "pagePrinter"),
                DeviceServiceType.PAGE_PRINTING));

        // Pickup Slip
        final InputFieldSet pickupFieldSet = new InputFieldSet();
        paperSection.addFieldSet(pickupFieldSet);

        // Several pickup slip printers can be chosen, so this field binds as a data list to the
        // "pickupSlipPrinters" set instead of a single property. Its options are receipt-printing
        // devices, the same type as the receipt printer field.
        pickupFieldSet.addField(getMultiDeviceIF(
                I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.pickupSlipPrinter.label"),
                BindingsHelper.dataSet2DataListBinding(registerService, "pickupSlipPrinters"),
                DeviceServiceType.RECEIPT_PRINTING));

        // Assembly Slip
        final InputFieldSet assemblyFieldSet = new InputFieldSet();
        paperSection.addFieldSet(assemblyFieldSet);

        // The assembly printer is not a direct property of the register. It lives inside an
        // optional AssemblySlipConfiguration, so a computed getter and setter read and write
        // through that object.
        final SingleSelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2> assemblySlipPrinterIF =
                getSingleDeviceIF(
                        I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.assemblyPrinter.label"),
                        Bindings.bidiBindComputed(
                                registerService,
                                ctx -> {
                                    final AssemblySlipConfiguration config = registerService.getAssemblySlipConfiguration();
                                    // With no configuration the getter yields null, so the field
                                    // shows empty rather than failing on a missing configuration.
                                    return config != null ? config.getAssemblyPrinter() : null;
                                },
                                (ctx, value) -> {
                                    final AssemblySlipConfiguration config = registerService.getAssemblySlipConfiguration();

                                    // Clearing the printer discards the whole configuration, so
                                    // the enable and BTO-only flags are lost as well, not only the
                                    // printer.
                                    if (value == null) {
                                        // deselect assembly slip configuration
                                        registerService.setAssemblySlipConfiguration(null);

                                        // remove assembly slip configuration fields
                                        if (1 < assemblyFieldSet.getFields().size()) {
                                            // The field set holds the printer at index 0 and the
                                            // two toggles at 1 and 2. Removing index 1 twice
                                            // removes both, because after the first removal the
                                            // second toggle shifts down to index 1.
                                            assemblyFieldSet.removeField(1);
                                            assemblyFieldSet.removeField(1);
                                        }
                                    }
                                    else {
                                        // create assembly slip configuration, if none exists
                                        if (config == null) {
                                            // The new configuration is attached to the register
                                            // first and gets its printer afterwards. Both calls
                                            // act on the same object, so the order does not matter
                                            // here.
                                            final AssemblySlipConfiguration newConfig = new AssemblySlipConfiguration();
                                            registerService.setAssemblySlipConfiguration(newConfig);
                                            newConfig.setAssemblyPrinter((IDORef) value);
                                        }
                                        else {
                                            // An existing configuration keeps its enable and
                                            // BTO-only flags; only its printer is replaced.
                                            config.setAssemblyPrinter((IDORef) value);
                                        }
                                    }

                                    return true;
                                }),
                        DeviceServiceType.ASSEMBLY_SLIP_PRINTING);

        // This listener repeats the setter's model changes and also adds the toggle fields, which
        // the setter never does. If both run for one change, the null check and the size checks
        // make the second run create or remove nothing.
        assemblySlipPrinterIF.onSelectionChanged.add((source, newValue, cause) -> {
            if (newValue == null) {
                // deselect assembly slip configuration
                registerService.setAssemblySlipConfiguration(null);

                // remove assembly slip configuration fields
                if (1 < assemblyFieldSet.getFields().size()) {
                    assemblyFieldSet.removeField(1);
                    assemblyFieldSet.removeField(1);
                }
            }
            else {
                // create assembly slip configuration, if none exists
                if (registerService.getAssemblySlipConfiguration() == null) {
                    final AssemblySlipConfiguration newConfig = new AssemblySlipConfiguration();
                    // Here the printer is set before the configuration is attached, the reverse of
                    // the setter; the resulting state is the same.
                    newConfig.setAssemblyPrinter((IDORef) newValue);
                    registerService.setAssemblySlipConfiguration(newConfig);
                }

                // if assembly slip configuration fields are not displayed, add them now.
                if (1 == assemblyFieldSet.getFields().size()) {
                    // Enable assembly printing
                    BooleanInputField enableAssemblyPrinting = getBooleanIF(
                            "n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.enableAssemblyPrinting.label",
                            Bindings.bidiBind(registerService, "assemblySlipConfiguration.enableAssemblyPrinting"));

                    // The toggles bind through the path "assemblySlipConfiguration.", so the block
                    // above makes sure a configuration exists before they are built.
                    assemblyFieldSet.addField(enableAssemblyPrinting);

                    // print only BTO items
                    BooleanInputField forBTOItems = getBooleanIF(
                            "n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.forBTOItemsOnly.label",
                            Bindings.bidiBind(registerService, "assemblySlipConfiguration.forBTOItemsOnly"));

                    // The enable toggle goes in first and the BTO toggle second, which keeps them
                    // at indexes 1 and 2 to match the two removals of index 1.
                    assemblyFieldSet.addField(forBTOItems);
                }
            }
        });

        // The printer field must be added before the initial event fires below. Otherwise the size
        // check would see 0 fields instead of 1 and would skip adding the toggles.
        assemblyFieldSet.addField(assemblySlipPrinterIF);

        // set initial values of assembly slip configuration fields
        if (registerService.getAssemblySlipConfiguration() != null) {
            // Opening a register that already has a configuration fires the listener by hand with
            // the stored printer, so the toggles show from the start. Without a configuration no
            // event fires and only the printer field appears. If the stored printer is null, the
            // null branch runs and the configuration is cleared.
            assemblySlipPrinterIF.onSelectionChanged.onEvent(
                    assemblySlipPrinterIF,
                    registerService.getAssemblySlipConfiguration().getAssemblyPrinter(),
                    UIEventCause.PROGRAMMATIC_CHANGE);
        }

        // create input section for other settings
        InputSection otherSection = new InputSection();
        otherSection.title = I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.otherSection.title");
        addSection(otherSection);

        // create field set with other devices
        InputFieldSet otherFieldSet = new InputFieldSet();
        otherSection.addFieldSet(otherFieldSet);

        // Resource - Barcode Scanner
        otherFieldSet.addField(getSingleDeviceIF(I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.resourceBarcodeScanner.label"),
                Bindings.bidiBind(registerService, "barcodeScanner"),
                DeviceServiceType.RESOURCE_BARCODESCANNING));

        // Checkout Scale
        otherFieldSet.addField(getSingleDeviceIF(I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.checkoutScale.label"),
                Bindings.bidiBind(registerService, "checkoutScale"),
                DeviceServiceType.CHECKOUT_WEIGHING));

    }

    /**
     * Gets a MultiSelectionInputField for devices.
     */
    private static MultiSelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2> getMultiDeviceIF(final String label, final DataListBinding<IDORef<Device2, ? extends DeviceService>> binding,
            final DeviceServiceType deviceServiceType) {

        final MultiSelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2> field = new MultiSelectionInputField<>();

        field.binding = binding;
        // The display delegate is an anonymous subclass with no overrides, so selected devices are
        // shown with CollectionValueDisplayDelegate's default rendering.
        field.displayModeDelegate =
                new CollectionValueDisplayDelegate<MultiSelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2>, IDORef<Device2, ? extends DeviceService>>() {};

        // setDelegator adds the label, the service-type option scope and the Device2-to-reference
        // conversion that multi and single fields share.
        setDelegator(field, label, deviceServiceType);

        return field;
    }

    /**
     * Gets a SingleSelectionInputField for devices.
     *
     * @param label
     *            the label
     * @param binding
     *            the binding
     * @param deviceServiceType
     *            the device service type
     * @return the single device if
     */
    public static SingleSelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2> getSingleDeviceIF(final String label,
            final BidirectionalBinding<IDORef<Device2, ? extends DeviceService>> binding, final DeviceServiceType deviceServiceType) {

        // Allowing deselection lets the user clear the field, which hands null to the binding. For
        // the assembly printer, that null removes the whole configuration.
        final SingleSelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2> field = new SingleSelectionInputField<>();

        field.binding = binding;
        field.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
        field.deselectionEnabled = true;
        final ObjectValueDisplayDelegate<SingleSelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2>, IDORef<Device2, ? extends DeviceService>> displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2>, IDORef<Device2, ? extends DeviceService>>() {

            @Override
            public TemplateConfig<IDORef<Device2, ? extends DeviceService>> getTemplateConfigForObject(
                    final SingleSelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2> sender, final IDORef<Device2, ? extends DeviceService> value) {
                final TemplateConfig<IDORef<Device2, ? extends DeviceService>> config = new TemplateConfig<IDORef<Device2, ? extends DeviceService>>();

                // The selected value is shown as a single line holding only the name that
                // nameFromDataObject derives from the stored reference.
                config.templateValue = new SingleLineTemplateValue(N4CoreHelper.nameFromDataObject(value));

                return config;
            }

        };

        field.displayModeDelegate = displayModeDelegate;

        setDelegator(field, label, deviceServiceType);

        return field;
    }

    /**
     * Sets the delegator for an InputField.
     *
     * @param field
     *            the field
     * @param label
     *            the label
     * @param serviceType
     *            the service type
     */
    private static void setDelegator(final SelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2> field, final String label,
            final DeviceServiceType serviceType) {
        field.label = I18N.translate(label);

        // Options are Device2 objects but the stored values are references to one of a device's
        // services, and this delegate converts and compares between the two.
        final SelectionInputFieldDelegate<SelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2>, IDORef<Device2, ? extends DeviceService>, Device2> delegate =
                new SelectionInputFieldDelegate<SelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2>, IDORef<Device2, ? extends DeviceService>, Device2>() {

                    @Override
                    public Promise<IDORef<Device2, ? extends DeviceService>, ?> convertToValue(
                            final SelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2> sender, final Device2 option) {
                        if (option == null) {
                            // A null option resolves to a null value, which is how a deselection
                            // reaches the binding.
                            return Promise.when(null);
                        }

                        // A device can offer several services, and the first one whose type equals
                        // the field's type is referenced. For example, a device with
                        // receipt-printing and payment services picked in the payment field yields
                        // its payment service reference. If no service matches, the value is null,
                        // just as with a deselection.
                        final IDORef<Device2, ? extends DeviceService> deviceRef = option.getServices().stream()
                                .filter(s -> serviceType == s.getDeviceServiceType()).map(s -> (IDORef<Device2, ? extends DeviceService>) s.getDOReference(false)).findFirst().orElse(null);

                        return Promise.when(deviceRef);
                    }

                    @Override
                    public String getOptionListLabel(
                            final SelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2> sender) {
                        return sender.label;
                    }

                    @Override
                    public TemplateConfig<Device2> getTemplateConfigForOption(
                            final SelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2> sender, final Device2 option) {
                        // Option rows use the "DoubleLineDevice" template, unlike the single-line
                        // display of the selected value.
                        return new TemplateConfig<Device2>("DoubleLineDevice");
                    }

                    @Override
                    public boolean doesOptionMatchValue(
                            final SelectionInputField<IDORef<Device2, ? extends DeviceService>, Device2> sender, final Device2 option,
                            final IDORef<Device2, ? extends DeviceService> value) {
                        // Matching compares the option's ID with the base device ID of the
                        // reference, not with the service. A stored service reference therefore
                        // marks its owning device as the selected option.
                        return (option.getID().equals(value.getBaseReference().getID()));
                    }

                };

        field.delegate = delegate;

        // create scope for devices with given service type
        final Device2AllDevicesScope deviceScope = new Device2AllDevicesScope();
        // Options are limited to devices listing this one service type and are sorted by name, so
        // each option is expected to yield a reference in convertToValue.
        deviceScope.conditionsServiceType = Collections.singletonList(serviceType);
        deviceScope.addSort("name");

        // set scope as option.
        field.options = deviceScope;
    }

    /**
     * Gets a BooleanInputField for devices.
     */
    private static BooleanInputField getBooleanIF(final String label, final BidirectionalBinding<Boolean> binding) {
        final BooleanInputField field = new BooleanInputField();

        // Callers pass a translation key here, and it is translated into the displayed label.
        field.label = I18N.translate(label);
        field.binding = binding;

        return field;
    }

}
