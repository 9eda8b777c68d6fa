/*
 * Builds the editable detail content for one device: a name field in the identity section, a
 * location picker unless the view is the cash-register view, and at most one extra section chosen
 * by the view type. The constructor registers validation constraints on the device, then assembles
 * sections from private builder methods. Each builder binds input fields two-way to the device or
 * to one of its services. Payment views get either a ZVT terminal form, which adds its own
 * connection constraints, or a generic payment form with language and card toggles. Paging and
 * cash device views offer a device-type picker that swaps the device's service list, but only
 * while the device is still unsaved. Several checkboxes are stored as negated disable flags, so
 * the UI shows the allowed state.
 */
package com.n4.framework.ui.businessaccount.controller.devices;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.PaymentProvider;
import com.n4.framework.metacompany.devices.ZVTTerminalModel;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.metacompany.resources.ServiceLocationAndAreas;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.AbstractPaymentTransactionService;
import com.n4.framework.organization.devices.CashDrawerService;
import com.n4.framework.organization.devices.CashGuardService;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PagingDeviceService;
import com.n4.framework.organization.devices.PaymentTransactionService;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.fields.N4ServiceLocationAndAreasSelectionField;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;

/**
 * All content is assembled in the constructor; the private builder methods read the instance
 * fields rather than taking the device as a parameter.
 */
@SuppressWarnings("WeakerAccess")
public class N4DeviceIdentityDetailsContent extends LightDetailContent {
    /**
     * Expects a non-null device, because constraints are added to it at once. A null view type
     * still yields the name and location sections but no view-specific section.
     */
    public N4DeviceIdentityDetailsContent(Device2 i_device, Device2 i_hostDevice, N4DevicesViewType i_viewtype, ActionBase i_action){
        // The fields are assigned first because getLocationIF and the section builders read
        // m_device and m_action from them.
        m_device = i_device;
        m_hostDevice = i_hostDevice;
        m_viewType = i_viewtype;
        m_action = i_action;

        // Validation is declared on the device itself. The name must be a non-empty string. The
        // services constraint receives the services collection as its only value and passes only
        // when it has at least one entry, so a device with an empty service list fails.
        m_device.addCustomConstraint(new CustomConstraint("n4.applications.businessAccount.deviceSettingsViewController.constraints.nameRequired.text", "name", CustomConstraint::stringRequired));
        m_device.addCustomConstraint(new CustomConstraint("n4.applications.businessAccount.deviceSettingsViewController.constraints.serviceRequired.text", "services", o -> Promise.when(((DataSet) o[0]).size() > 0)));

        TextInputField nameInp = new TextInputField();
        nameInp.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.field.name.label");
        nameInp.callToAction = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.field.name.callToAction");
        nameInp.binding = Bindings.bidiBind(m_device, "name");

        // The identity section carries only the name field; every other field goes into input
        // sections added below.
        SimpleIdentitySection identitySection = new SimpleIdentitySection();
        identitySection.field = nameInp;
        this.identitySection = identitySection;

        // Only the cash-register view skips the location picker. Every other view, including a
        // null view type, gets it in its own input section, added before any view-specific
        // section.
        if (N4DevicesViewType.CASH_REGISTER != m_viewType) {
            InputFieldSet identityFieldSet = new InputFieldSet();
            identityFieldSet.addField(getLocationIF());
            final InputSection identityInfoSection = new InputSection();
            identityInfoSection.addFieldSet(identityFieldSet);
            addSection(identityInfoSection);
        }

        // At most one extra section is chosen. It stays null when the view type has no branch here
        // or the branch condition fails, and then nothing more is added.
        InputSection section = null;
        if (m_viewType != null) {
            switch (m_viewType) {
                case PAYMENT:
                {
                    // Takes any one payment service from the device's services; findAny does not
                    // fix which one is found when there are several. With none, no payment section
                    // is shown.
                    AbstractPaymentTransactionService payServ = m_device.getServices().stream()
                            .filter(AbstractPaymentTransactionService.class::isInstance)
                            .map(AbstractPaymentTransactionService.class::cast)
                            .findAny().orElse(null);
                    if (payServ != null) {
                        // ZVT services get the terminal connection form; any other payment service
                        // is cast to PaymentTransactionService for the language and card-scheme
                        // form.
                        if (payServ instanceof ZVTPaymentTransactionService) {
                            section = getPaymentSettingsSection((ZVTPaymentTransactionService) payServ);
                        } else {
                            section = getPaymentSettingsSection((PaymentTransactionService) payServ);
                        }
                    }
                }
            	break;
                case PAGING_DEVICE:
                    // The type picker appears only for devices not yet persisted, so a saved pager
                    // cannot have its service type switched here.
                    if (ObjectState.TRANSIENT == m_device.getObjectState()) {
                        section = getSerialDeviceTypeSelectionSection();
                    }
                    break;
                case CASH_DEVICE:
                    // Cash devices also need an empty service list, so a new cash device that
                    // already carries a service skips the picker.
                    if (ObjectState.TRANSIENT == m_device.getObjectState() && m_device.getServices().size() == 0) {
                        section = getSerialDeviceTypeSelectionSection();
                    }
                    break;
            }
        }
        if (section != null)
            addSection(section);
    }

    /**
     * Converts between the device's single serviceLocation value (one location plus an optional
     * area) and the multi-area value the selection field works with.
     */
    private N4ServiceLocationAndAreasSelectionField getLocationIF() {
        final N4ServiceLocationAndAreasSelectionField inp = new N4ServiceLocationAndAreasSelectionField(true, m_action);
        inp.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.printer.field.location.label");
        inp.prompt = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.printer.field.location.prompt");
        inp.binding = Bindings.bidiBindComputed(
                m_device,
                rc -> {
                    // A missing stored location reads as no selection.
                    ServiceLocationAndArea slaa = (ServiceLocationAndArea) rc.get("serviceLocation");
                    if (slaa == null)
                        return null;
                    
                    // Example: a stored location L with area A reads as L with areas [A]; with no
                    // area, the areas list stays empty.
                    ServiceLocationAndAreas slaas = new ServiceLocationAndAreas(slaa.getLocation());
                    if (slaa.getArea() != null)
                        slaas.getAreas().push(slaa.getArea());
                    
                    return slaas;
                },
                (wc,slaas) -> {
                    ServiceLocationAndArea slaa;
                    if (slaas == null) {
                        slaa = null;
                    } else {
                        // Only the first selected area is kept: choosing L with areas [A1, A2]
                        // stores L with area A1 and drops A2. Clearing the field writes null.
                        slaa = new ServiceLocationAndArea(slaas.getLocation());
                        if (slaas.getAreas().size() > 0)
                            slaa.setArea((IDORef) slaas.getAreas().get(0));
                    }
                    return wc.set("serviceLocation", slaa);
                });
        return inp;
    }

    /**
     * Builds a checkbox whose shown value is the negation of a disable flag on the service. On
     * read, a TRUE flag shows unchecked, and FALSE or an unset null flag shows checked. On write,
     * checked stores FALSE and unchecked or null stores TRUE, so once edited the flag is never
     * left null.
     */
    private static BooleanInputField getBooleanField(DeviceService serv, String i_labelKey, String i_field){
        BooleanInputField inp = new BooleanInputField();
        inp.label = I18N.translate(i_labelKey);
        inp.binding = Bindings.bidiBindComputed(
                serv,
                rc -> {
                    Boolean value = (Boolean) rc.get(i_field);
                    return (Boolean.TRUE.equals(value)) ? Boolean.FALSE : Boolean.TRUE;
                },
                (wc,value) -> wc.set(i_field, (Boolean.TRUE.equals(value)) ? Boolean.FALSE : Boolean.TRUE)
        );
        return inp;
    }

    /**
     * Builds the ZVT terminal form. Its constraints are registered on the device, not the service,
     * and they address service properties by a path that selects this service by ID inside the
     * device's services collection.
     */
    private InputSection getPaymentSettingsSection(ZVTPaymentTransactionService zvtPaySer){
        InputFieldSet fs = new InputFieldSet();

        // Example: a service whose ID prints as 42 gives the prefix services[#i:42]., so the port
        // path becomes services[#i:42].portNumber.
        StringBuilder pathFrompaymentService = new StringBuilder(40);
        pathFrompaymentService.append("services[#i:").append(zvtPaySer.getID()).append("].");

        // Passes when any one way to reach the terminal is present: a non-empty IP string together
        // with a Long port, a non-empty scalar macAddress, or a non-empty
        // deviceIdentifier.macAddresses list. An IP without a port does not count, and a null
        // value array fails.
        m_device.addCustomConstraint(new CustomConstraint("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.constraints.ipOrMacAddressRequired",
                new String[]{pathFrompaymentService + "ipAddress", pathFrompaymentService + "portNumber", "macAddress", "deviceIdentifier.macAddresses"},
                o -> Promise.when((o != null && (
                                        ((o[0] instanceof String) && (o[1] instanceof Long) && !StringHelper.isEmpty((String) o[0]))
                                     || ((o[2] instanceof String) && !StringHelper.isEmpty((String) o[2]))
                                     || ((o[3] instanceof DataList<?>) && (((DataList<?>)o[3]).size() > 0))
                                   )) ? Boolean.TRUE : Boolean.FALSE
                )));
        // Accepts only a Long port from 0 to 65535 inclusive. For example, 8080 passes and 70000
        // fails. An unset port also fails, because null is not a Long.
        m_device.addCustomConstraint(new CustomConstraint("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.constraints.portNotInRange",
                pathFrompaymentService + "portNumber",
                o -> Promise.when((o != null && (o[0] instanceof Long) && (0L <= (Long) o[0]) && (65535L >= (Long) o[0])) ? Boolean.TRUE : Boolean.FALSE)));
        // Terminal model and payment provider must both be chosen before the device validates.
        m_device.addCustomConstraint(new CustomConstraint("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.constraints.terminalModelRequired",
                pathFrompaymentService + "deviceModel", CustomConstraint::objectRequired));
        m_device.addCustomConstraint(new CustomConstraint("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.constraints.paymentProviderRequired",
                pathFrompaymentService + "paymentProvider", CustomConstraint::objectRequired));

        final TextInputField ipAddrInp = new TextInputField();
        ipAddrInp.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.field.ipAddress.label");
        ipAddrInp.binding = Bindings.bidiBind(zvtPaySer, "ipAddress");
        fs.addField(ipAddrInp);

        final NumericInputField portInp = new NumericInputField();
        portInp.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.field.port.label");
        // The service stores the port as a Long while the numeric field edits a BigDecimal, so the
        // helper converts in both directions.
        portInp.binding = BindingsHelper.long2BigDecimalBinding(zvtPaySer, "portNumber");
        portInp.format = NumberFormat.getNumberFormat("#", null);
        fs.addField(portInp);

        final TextInputField macAddrInp = new TextInputField();
        macAddrInp.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.field.macAddress.label");
        // Reconciles the two places a MAC address can live: the scalar macAddress and the
        // deviceIdentifier.macAddresses list.
        macAddrInp.binding = Bindings.bidiBindComputed(
                m_device,
                rc -> {
                    String value = (String) rc.get("macAddress");
                    DataList<?> macAddrs = (DataList<?>) rc.get("deviceIdentifier.macAddresses");
                    // A null list means the device has no identifier list, so the scalar is the
                    // only source. A non-empty list wins over the scalar, and only its first entry
                    // is shown.
                    if (macAddrs == null)
                        return value;
                    else if (macAddrs.size() > 0)
                        return (String) macAddrs.get(0);
                    else if (!StringHelper.isEmpty(value)) {
                        // Reading has a side effect here: when the list exists but is empty and
                        // the scalar holds a value, that value is pushed into the list, so later
                        // reads take it from the list.
                        @SuppressWarnings("unchecked")
                        DataList<String> strMacAddrs = (DataList<String>) macAddrs;
                        strMacAddrs.push(value);
                        return value;
                    }
                    return null;
                },
                (wc,value) -> {
                    DataList<?> macAddrs = (DataList<?>) wc.get("deviceIdentifier.macAddresses");
                    // Without an identifier list the scalar is written directly.
                    if (macAddrs == null)
                        return wc.set("macAddress", value);
                    else {
                        @SuppressWarnings("unchecked")
                        DataList<String> strMacAddrs = (DataList<String>) macAddrs;
                        // With a list, the scalar is cleared so the address lives only in the
                        // list.
                        wc.set("macAddress", null);
                        // An empty input clears the whole list; otherwise entry 0 is replaced, or
                        // the value is appended when the list is empty.
                        if (StringHelper.isEmpty(value))
                            strMacAddrs.clear();
                        else if (strMacAddrs.size() > 0)
                            strMacAddrs.set(0, value);
                        else
                            strMacAddrs.push(value);
                        
                        // The list is changed in place, so true is returned instead of the result
                        // of a wc.set call.
                        return true;
                    }
                });
        // The MAC address can be edited only before the device is first saved; after that it is
        // shown read-only.
        macAddrInp.accessLimitation = ObjectState.TRANSIENT == m_device.getObjectState() ? AccessLimitation.NO : AccessLimitation.READ_ONLY;
        fs.addField(macAddrInp);

        final SingleSelectionInputField<ZVTTerminalModel, ZVTTerminalModel> modelSelInp = new SingleSelectionInputField<>();
        modelSelInp.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.field.terminalModel.label");
        modelSelInp.binding = Bindings.bidiBind(zvtPaySer, "deviceModel");
        // Every terminal model constant is offered as an option.
        modelSelInp.options = Arrays.asList(ZVTTerminalModel.values());
        modelSelInp.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
        // Uses the delegate type's defaults, with nothing overridden.
        modelSelInp.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<ZVTTerminalModel, ZVTTerminalModel>, ZVTTerminalModel>(){};
        // Options are shown by their localized names. The chosen constant is itself the stored
        // value, so conversion just wraps it with Promise.when, and the option list is headed by
        // the field label.
        modelSelInp.delegate = new SelectionInputFieldDelegate<SelectionInputField<ZVTTerminalModel, ZVTTerminalModel>, ZVTTerminalModel, ZVTTerminalModel>() {
            @Override
            public TemplateConfig<ZVTTerminalModel> getTemplateConfigForOption(SelectionInputField<ZVTTerminalModel, ZVTTerminalModel> t_field, ZVTTerminalModel t_object) {
                final TemplateConfig<ZVTTerminalModel> conf = new TemplateConfig<>();
                conf.templateValue = new SingleLineTemplateValue(t_object.getLocalizedString());
                return conf;
            }

            @Override
            public Promise<ZVTTerminalModel, ?> convertToValue(SelectionInputField<ZVTTerminalModel, ZVTTerminalModel> t_field, ZVTTerminalModel t_object) {
                return Promise.when(t_object);
            }

            @Override
            public String getOptionListLabel(SelectionInputField<ZVTTerminalModel, ZVTTerminalModel> t_field) {
                return t_field.label;
            }
        };
        fs.addField(modelSelInp);

        // Same selection pattern as the terminal model, over all payment provider constants.
        final SingleSelectionInputField<PaymentProvider, PaymentProvider> paymentProviderSelInp = new SingleSelectionInputField<>();
        paymentProviderSelInp.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.field.paymentProvider.label");
        paymentProviderSelInp.binding = Bindings.bidiBind(zvtPaySer, "paymentProvider");
        paymentProviderSelInp.options = Arrays.asList(PaymentProvider.values());
        paymentProviderSelInp.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
        paymentProviderSelInp.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<PaymentProvider, PaymentProvider>, PaymentProvider>(){};
        paymentProviderSelInp.delegate = new SelectionInputFieldDelegate<SelectionInputField<PaymentProvider, PaymentProvider>, PaymentProvider, PaymentProvider>() {
            @Override
            public TemplateConfig<PaymentProvider> getTemplateConfigForOption(SelectionInputField<PaymentProvider, PaymentProvider> t_field, PaymentProvider t_object) {
                final TemplateConfig<PaymentProvider> conf = new TemplateConfig<>();
                conf.templateValue = new SingleLineTemplateValue(t_object.getLocalizedString());
                return conf;
            }

            @Override
            public Promise<PaymentProvider, ?> convertToValue(SelectionInputField<PaymentProvider, PaymentProvider> t_field, PaymentProvider t_object) {
                return Promise.when(t_object);
            }

            @Override
            public String getOptionListLabel(SelectionInputField<PaymentProvider, PaymentProvider> t_field) {
                return t_field.label;
            }
        };
        fs.addField(paymentProviderSelInp);

        // Shows the tip UI as enabled, checked, whenever disableTipUI is not TRUE.
        fs.addField(getBooleanField(zvtPaySer, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.tip.label", "disableTipUI"));

        final BooleanInputField allowRefundsInp = new BooleanInputField();
        allowRefundsInp.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.field.allowRefunds.label");
        allowRefundsInp.callToAction = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.field.allowRefunds.cta");
        allowRefundsInp.prompt = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.field.allowRefunds.prompt");
        // Unlike getBooleanField, reading shows checked only when disableRefunds is exactly FALSE,
        // so an unset null flag shows unchecked. Writing checked stores FALSE, and anything else
        // stores TRUE.
        allowRefundsInp.binding = Bindings.bidiBindComputed(
                zvtPaySer,
                rc -> {
                    Boolean disactive = (Boolean) rc.get("disableRefunds");
                    return (Boolean.FALSE.equals(disactive)) ? Boolean.TRUE : Boolean.FALSE;
                },
                (wc,value) -> wc.set("disableRefunds", (Boolean.TRUE.equals(value)) ? Boolean.FALSE : Boolean.TRUE)
        );
        fs.addField(allowRefundsInp);

        final InputSection section = new InputSection(Collections.singleton(fs));
        section.title = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.section.title");
        return section;
    }
    
    /**
     * Static because it uses only the given service. It registers no constraints, unlike the ZVT
     * form.
     */
    private static InputSection getPaymentSettingsSection(PaymentTransactionService paySer){
        InputFieldSet fs = new InputFieldSet();

        final SingleSelectionInputField<LanguageSelectionType, LanguageSelectionType> languageSelInp = new SingleSelectionInputField<>();
        languageSelInp.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.field.langauge.label");
        languageSelInp.callToAction = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.field.langauge.cta");
        // The service stores the language as a lower-case code string. Reading maps it to the enum
        // through toType, and writing stores the lower-cased constant name; for example, DE
        // becomes de and clearing stores null. An unknown stored code reads as no selection.
        languageSelInp.binding = Bindings.bidiBindComputed(
                paySer,
                rc -> {
                    String lang = (String) rc.get("deviceLanguage");
                    return LanguageSelectionType.toType(lang);
                },
                (wc,type) -> wc.set("deviceLanguage", (type == null) ? null : type.name().toLowerCase(Locale.ROOT))
        );
        languageSelInp.options = Arrays.asList(LanguageSelectionType.values());
        languageSelInp.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
        languageSelInp.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<LanguageSelectionType, LanguageSelectionType>, LanguageSelectionType>(){};
        languageSelInp.delegate = new SelectionInputFieldDelegate<SelectionInputField<LanguageSelectionType, LanguageSelectionType>, LanguageSelectionType, LanguageSelectionType>() {
            @Override
            public TemplateConfig<LanguageSelectionType> getTemplateConfigForOption(SelectionInputField<LanguageSelectionType, LanguageSelectionType> t_field, LanguageSelectionType t_object) {
                final TemplateConfig<LanguageSelectionType> conf = new TemplateConfig<>();
                conf.templateValue = new SingleLineTemplateValue(t_object.getLocalizedString());
                return conf;
            }

            @Override
            public Promise<LanguageSelectionType, ?> convertToValue(SelectionInputField<LanguageSelectionType, LanguageSelectionType> t_field, LanguageSelectionType t_object) {
                return Promise.when(t_object);
            }

            @Override
            public String getOptionListLabel(SelectionInputField<LanguageSelectionType, LanguageSelectionType> t_field) {
                return t_field.label;
            }
        };
        fs.addField(languageSelInp);

        // The MasterCard and Visa toggles always appear, each checked while its disable flag is
        // not TRUE.
        fs.addField(getBooleanField(paySer, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.masterCard.label", "disableMasterCard"));
        fs.addField(getBooleanField(paySer, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.visa.label", "disableVisa"));
        // The American Express, Diners Club, cashback and loyalty toggles appear only when
        // developer options are enabled; the tip toggle sits between the two groups.
        if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
			fs.addField(getBooleanField(paySer, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.amex.label", "disableAmex"));
			fs.addField(getBooleanField(paySer, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.dinersClub.label", "disableDinersClub"));
		}
        fs.addField(getBooleanField(paySer, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.tip.label", "disableTipUI"));
        if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
			fs.addField(getBooleanField(paySer, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.cashback.label", "disableCashback"));
			fs.addField(getBooleanField(paySer, "n4.applications.businessAccount.deviceSettingsViewController.payment.field.loyalty.label", "disableLoyaltyProgram"));
		}

        final InputSection section = new InputSection(Collections.singleton(fs));
        section.title = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.payment.section.title");
        return section;
    }

    /**
     * Builds a read-only field showing the device's display name.
     */
    private InputSection getPrinterSettingsSection(){
        InputFieldSet fs = new InputFieldSet();

        StringBuilder sb = new StringBuilder();
        // If either vendor or product is empty, the translated unnamed text is used; otherwise
        // vendor V and product P give "V P".
        if (StringHelper.isEmpty(m_device.getVendor()) || StringHelper.isEmpty(m_device.getProduct()))
        {
            sb.append(I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.printer.unnamed"));
        }
        else
        {
            sb.append(m_device.getVendor());
            sb.append(' ');
            sb.append(m_device.getProduct());
        }
        // The name is kept in m_printerName because the field is bound to this object's
        // printerName property, not to the device.
        m_printerName =  sb.toString();

        final TextInputField printerInp = new TextInputField();
        printerInp.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.printer.field.printer.label");
        printerInp.binding = Bindings.bidiBind(this, "printerName");
        printerInp.accessLimitation = AccessLimitation.READ_ONLY;
        fs.addField(printerInp);

        return new InputSection(Collections.singleton(fs));
    }

    /**
     * Lets a new device choose between cash drawer, CashGuard and pager by replacing its service
     * list. The three option values are created once per section and compared by identity, so the
     * read side must return these same instances for the current choice to match an option.
     */
    private InputSection getSerialDeviceTypeSelectionSection() {
        final SingleLineTemplateValue cashGuardDevice = new SingleLineTemplateValue(I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.cashDevice.field.typeSelection.cashGuard"));
        final SingleLineTemplateValue cashDrawer = new SingleLineTemplateValue(I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.cashDevice.field.typeSelection.cashDrawer"));
        final SingleLineTemplateValue pager = new SingleLineTemplateValue(I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.serialDevice.field.typeSelection.pager"));

        final SingleSelectionInputField<SingleLineTemplateValue, SingleLineTemplateValue> deviceTypeSel = new SingleSelectionInputField<>();
        deviceTypeSel.options = Arrays.asList(cashDrawer, cashGuardDevice, pager);
        deviceTypeSel.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
        deviceTypeSel.label = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.cashDevice.field.typeSelection.label");
        deviceTypeSel.callToAction = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.cashDevice.field.typeSelection.cta");
        deviceTypeSel.binding = Bindings.bidiBindComputed(
            m_device,
            rc -> {
                // Looks only at the first service. None reads as no selection, a CashGuardService
                // as CashGuard, a PagingDeviceService as pager, and any other service as cash
                // drawer.
                DeviceService deviceSrv = m_device.getServices().getFirstValue();
                if(deviceSrv == null) 
                    return null;
                
                if(deviceSrv instanceof CashGuardService)
                    return cashGuardDevice;
                else if (deviceSrv instanceof PagingDeviceService)
                    return pager;
                else
                    return cashDrawer;
            },
            (wc,type) -> {
                // The write side uses m_device directly rather than wc. It changes the list only
                // when the first service is not already of the chosen kind; it then clears the
                // whole list, dropping any other services, and adds one new service.
                DeviceService deviceSrv = m_device.getServices().getFirstValue();

                if(type == cashGuardDevice) {
                    if(!(deviceSrv instanceof CashGuardService)) {
                        if(deviceSrv != null)
                            m_device.getServices().clear();
                        // A CashGuard service is created with the CASH_DRAWER service type, the
                        // same type the plain cash drawer uses; only the pager uses PAGING_DEVICE.
                        m_device.getServices().add(new CashGuardService(DeviceServiceType.CASH_DRAWER));
                    }
                } else if (type == pager) {
                    if(!(deviceSrv instanceof PagingDeviceService)) {
                        if(deviceSrv != null)
                            m_device.getServices().clear();
                        m_device.getServices().add(new PagingDeviceService(DeviceServiceType.PAGING_DEVICE));
                    }
                } else { // type == cashDrawer
                    // Any value other than the CashGuard or pager instance, including null, falls
                    // through to here and installs a cash drawer.
                    if(!(deviceSrv instanceof CashDrawerService)) {
                        if(deviceSrv != null)
                            m_device.getServices().clear();
                        m_device.getServices().add(new CashDrawerService(DeviceServiceType.CASH_DRAWER));
                    }
                }
                return true;
            });
        // Only conversion and the option list label are overridden, because the options are
        // already SingleLineTemplateValue objects.
        deviceTypeSel.delegate =
                new SelectionInputFieldDelegate<
                        SelectionInputField<SingleLineTemplateValue, SingleLineTemplateValue>,
                        SingleLineTemplateValue,
                        SingleLineTemplateValue>() {
                    @Override public Promise<SingleLineTemplateValue,?> convertToValue(
                            SelectionInputField<SingleLineTemplateValue,SingleLineTemplateValue> t_field,
                            SingleLineTemplateValue t_object) {
                        return Promise.when(t_object);
                    }
                    @Override public String getOptionListLabel(
                            SelectionInputField<SingleLineTemplateValue,SingleLineTemplateValue> t_field) {
                        return t_field.label;
                    }
                };

        final InputFieldSet fieldSet = new InputFieldSet();
        fieldSet.addField(deviceTypeSel);

        final InputSection section = new InputSection();
        section.title = I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.cashDevice.field.typeSelection.intro");
        section.addFieldSet(fieldSet);

        return section;
    }

    /**
     * Terminal languages offered for payment services. Each constant's lower-cased name is both
     * the stored code and the suffix of its translation key; for example, FR uses the key ending
     * in options.fr.
     */
    private enum LanguageSelectionType implements N4EnumObject {
        DE,
        EN,
        ES,
        FR,
        IT;

        @Override
        public String getLocalizedString() {
            StringBuilder sb = new StringBuilder(128);
            sb.append("n4.applications.businessAccount.deviceSettingsViewController.payment.field.langauge.options.");
            sb.append(name().toLowerCase(Locale.ROOT));

            return I18N.translate(sb.toString());
        }

        /**
         * Maps a stored code back to a constant by upper-casing it, so de and DE both give DE.
         * Null gives null without logging. An unknown code such as xx makes valueOf throw; the
         * exception is logged and null is returned.
         */
        private static LanguageSelectionType toType(String i_type) {
            LanguageSelectionType type = null;
            if (null != i_type) {
                try {
                    type = Enum.valueOf(LanguageSelectionType.class, i_type.toUpperCase());
                } catch (Exception e) {
                    N4Log.e(LOG_TAG, e);
                }
            }
            return type;
        }
    }

    /**
     * Tag used when toType logs a code it cannot map.
     */
    private static final String LOG_TAG = N4DeviceIdentityDetailsContent.class.getSimpleName();
    /**
     * The device being edited. It receives all constraints and is the binding source for name,
     * location, MAC address and service type.
     */
    private Device2 m_device;
    private Device2 m_hostDevice;
    /**
     * Selects which view-specific section is built; may be null, which adds no such section.
     */
    private N4DevicesViewType m_viewType;
    /**
     * Passed only to the location selection field.
     */
    private ActionBase m_action;
    /**
     * Display text read by the printer name field's binding.
     */
    private String m_printerName; 
}
