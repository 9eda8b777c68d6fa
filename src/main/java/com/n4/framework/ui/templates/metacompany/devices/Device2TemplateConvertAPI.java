/*
 * Converts Device2 records into UI template values, selected by a template name string, for the
 * template conversion framework's two interfaces. convertInstanceForTemplate matches the name
 * against fixed strings and calls one static builder per template. Names with the device-card
 * prefix are split, and the suffix picks a builder; unlisted suffixes fall back to a printer-style
 * card with a chosen icon. The builders share helpers: findCashRegisterService and
 * findPrimaryPrintService pick one service from the device's service list, getIconForDeviceType
 * maps device types to icon tokens, and getDeviceProductName derives a display classification. No
 * instance state is kept; the only static state is the card prefix and a fixed print-service
 * priority list.
 */
package com.n4.framework.ui.templates.metacompany.devices;

import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2DisplayInfo;
import com.n4.framework.metacompany.devices.DeviceType;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterType;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceLocationAndArea;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.devicemanagement.printing.PrinterConfiguredTemplateValue;
import com.n4.framework.ui.templates.generic.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.sales.misc.SalesRegisterDeviceHeaderTemplateValue;
import com.n4.framework.ui.templates.sales.misc.SalesRegisterDeviceTemplateValue;
import com.n4.framework.ui.templates.util.TextWithIcon;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Holds no instance fields; every helper is static, and only the two interface methods are
 * instance methods, so one instance can serve any number of conversions.
 */
public class Device2TemplateConvertAPI
    implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIGetTemplateValue
  {

    /**
     * Prefix that convertInstanceForTemplate strips from card template names; the remainder picks
     * the card, so "DeviceCard_printer" yields "printer" and "DeviceCard_scanner" yields
     * "scanner".
     */
    private static final String DEVICE_CARD_TYPE_TEMPLATE_PREFIX = "DeviceCard_";

    /**
     * Order is significant: findPrimaryPrintService walks this list front to back and returns the
     * first type the device has. A device with both label and receipt printing therefore reports
     * its receipt service. Types not listed here are never chosen as primary.
     */
    private static Collection<DeviceServiceType> s_printServiceTypesInOrderOfImportance = Arrays.asList(DeviceServiceType.RECEIPT_PRINTING, DeviceServiceType.LABEL_PRINTING,
        DeviceServiceType.ASSEMBLY_SLIP_PRINTING, DeviceServiceType.PAGE_PRINTING);

    /**
     * Builds the register summary line from up to three parts, each added with the conversion
     * helper's separator: the translated register number, the localized register type unless the
     * status is DECOMMISSIONED, and the status label only for PENDING or DECOMMISSIONED. A
     * decommissioned register with number 3 gives the number text followed by the decommissioned
     * label, with no type. An active register with no number and no type gives an empty string.
     */
    private static String createRegisterTypeString(CashRegisterService a_service)
      {
        // Starts empty, so a service with no number, no type and a status other than PENDING or
        // DECOMMISSIONED yields "" rather than null.
        StringBuilder registerTypeStringBuilder = new StringBuilder();

        // A null register number leaves the number part out entirely, and the summary then starts
        // with the type or status.
        if (a_service.getRegisterNumber() != null)
          {
            N4TemplateConversionHelper.appendWithSeparator(registerTypeStringBuilder, I18N.translateWithParams(
                "n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_UnconfiguredRegisterHeader.registerNumber", I18N.asParameterMap("number", a_service.getRegisterNumber())));
          }

        // Read once and used both to skip the type for decommissioned registers and to decide
        // whether the trailing status label is added.
        CashRegisterServiceStatus status = a_service.getStatus();

        // don't provide detailed information if decommissioned only some limited
        // information is relevant
        if (status != CashRegisterServiceStatus.DECOMMISSIONED)
          {
            // A null type adds nothing here, so only the number and status parts can appear.
            CashRegisterType registerType = a_service.getCashRegisterType();

            if (registerType != null)
              {
                N4TemplateConversionHelper.appendWithSeparator(registerTypeStringBuilder, I18N.translate(
                    "n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_SalesRegisterDeviceTemplateValue.registerType." + registerType.name().toLowerCase(Locale.ROOT),
                    I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_SalesRegisterDeviceTemplateValue.registerType.unknown")));
              }
          }

        // status
        if (status == CashRegisterServiceStatus.PENDING || status == CashRegisterServiceStatus.DECOMMISSIONED)
          N4TemplateConversionHelper.appendWithSeparator(registerTypeStringBuilder, status.getLocalizedString());

        // Called only when the status is non-null and not UNCONFIGURED (see the builders below),
        // so status.getLocalizedString on the PENDING/DECOMMISSIONED branch never sees null.
        return registerTypeStringBuilder.toString();
      }

    /**
     * Builds the register row: device name, an icon derived from the device type, the sales
     * channel name, and the register summary. It serves both the "SalesRegisterDevice" template
     * and the "DeviceCard_register" card.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesRegisterDevice(Device2 a_instance)
      {
        // Null when the device carries no CashRegisterService; the row then shows only the name
        // and icon.
        CashRegisterService registerService = findCashRegisterService(a_instance);
        SalesRegisterDeviceTemplateValue templateValue = new SalesRegisterDeviceTemplateValue();

        templateValue.setName(a_instance.getName());
        // getIconForDeviceType switches on its argument, so the device type must be non-null here
        // or the switch throws NullPointerException.
        templateValue.setIdentityIcon(getIconForDeviceType(a_instance.getDeviceType()));

        if (registerService != null)
          {
            templateValue.setSalesChannelName(N4CoreHelper.nameFromDataObject(registerService.getSalesChannel()));
          }

        if (registerService != null)
          {
            templateValue.setSalesChannelName(N4CoreHelper.nameFromDataObject(registerService.getSalesChannel()));

            // A null or UNCONFIGURED status leaves the register type unset, so such a register
            // shows neither number nor type in its row.
            if (registerService.getStatus() != null && registerService.getStatus() != CashRegisterServiceStatus.UNCONFIGURED)
              {
                templateValue.setRegisterType(createRegisterTypeString(registerService));
              }
          }

        // Paired with a fixed template id, unlike the builders that return a null id.
        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.sales.misc.SalesRegisterDeviceTemplateValue.SalesRegisterDevice");
      }

    /**
     * Same field filling as the register row, but into the header value class and paired with the
     * header template id.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesRegisterDeviceHeader(Device2 a_instance)
      {
        // Null when the device has no cash register service; the header then shows only the name
        // and icon.
        CashRegisterService registerService = findCashRegisterService(a_instance);
        SalesRegisterDeviceHeaderTemplateValue templateValue = new SalesRegisterDeviceHeaderTemplateValue();

        templateValue.setName(a_instance.getName());
        templateValue.setIdentityIcon(getIconForDeviceType(a_instance.getDeviceType()));

        if (registerService != null)
          {
            templateValue.setSalesChannelName(N4CoreHelper.nameFromDataObject(registerService.getSalesChannel()));
          }

        if (registerService != null)
          {
            templateValue.setSalesChannelName(N4CoreHelper.nameFromDataObject(registerService.getSalesChannel()));

            // Same gate as the row: no summary for a missing or UNCONFIGURED status.
            if (registerService.getStatus() != null && registerService.getStatus() != CashRegisterServiceStatus.UNCONFIGURED)
              {
                templateValue.setRegisterType(createRegisterTypeString(registerService));
              }
          }

        // Header template id, also reused by convertInstanceForTemplateUnconfiguredRegisterHeader.
        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.sales.misc.SalesRegisterDeviceHeaderTemplateValue.SalesRegisterDeviceHeader");
      }

    /**
     * Two-line row for choosing a device whose register layouts are imported. The second line
     * lists every register definition as its name and tab count, joined with the "and" coordinator
     * key. A missing register service and an empty definition set both show the same no-layouts
     * text.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesRegisterDeviceRegisterLayoutImportSelection(Device2 a_instance)
      {
        DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();

        templateValue.setPrimaryInfo(a_instance.getName());
        templateValue.setIdentityIcon(getIconForDeviceType(a_instance.getDeviceType()));

        // Looked up after the name and icon are set, so those two lines are filled whether or not
        // a service exists.
        CashRegisterService registerService = findCashRegisterService(a_instance);

        if (registerService == null)
          {
            templateValue.setSecondaryInfo(I18N.translate(
                "n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_SalesRegisterDeviceRegisterLayoutImportSelection.registerLayoutSetInfo.noRegisterLayouts"));
          }
        else
          {
            DataSetWithDefaults<CashRegisterDefinition> definitions = registerService.getRegisterDefinitions();

            // An empty set is caught here so the join below only ever receives at least one entry.
            if (definitions.size() == 0)
              {
                templateValue.setSecondaryInfo(I18N.translate(
                    "n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_SalesRegisterDeviceRegisterLayoutImportSelection.registerLayoutSetInfo.noRegisterLayouts"));
              }
            else
              {
                // Each definition goes through the CashRegisterDefinition overload of
                // getInfoForDefinition, which never returns null. The strings are collected into a
                // list whose iterator is handed to the join helper together with the coordinator
                // key.
                templateValue
                    .setSecondaryInfo(N4TemplateConversionHelper.joinedStringFor(
                        definitions.stream().map(a_definition -> getInfoForDefinition(a_definition)).collect(Collectors.toCollection(ArrayList::new)).iterator(), null,
                        "n4.ui.templates.content.join.coordinatorAnd"));
              }
          }

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue.Generic");
      }

    /**
     * Floor-plan counterpart of the layout selection row. It reads the floor plan definitions and
     * formats them with the FloorPlanDefinition overload, so unnamed plans show a fixed text
     * without their tab count.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesRegisterDeviceFloorPlanImportSelection(Device2 a_instance)
      {
        DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();

        templateValue.setPrimaryInfo(a_instance.getName());
        templateValue.setIdentityIcon(getIconForDeviceType(a_instance.getDeviceType()));

        CashRegisterService registerService = findCashRegisterService(a_instance);

        // No register service means no floor plans, shown with the same text as an empty set.
        if (registerService == null)
          {
            templateValue.setSecondaryInfo(I18N
                .translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_SalesRegisterDeviceFloorPlanImportSelection.floorPlanSetInfo.noFloorPlans"));
          }
        else
          {
            DataSetWithDefaults<FloorPlanDefinition> definitions = registerService.getFloorPlanDefinitions();

            // An empty floor plan set shows the no-floor-plans text instead of an empty join.
            if (definitions.size() == 0)
              {
                templateValue.setSecondaryInfo(I18N
                    .translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_SalesRegisterDeviceFloorPlanImportSelection.floorPlanSetInfo.noFloorPlans"));
              }
            else
              {
                // Same join as the register layouts, but each entry comes from the floor-plan
                // formatter.
                templateValue
                    .setSecondaryInfo(N4TemplateConversionHelper.joinedStringFor(
                        definitions.stream().map(a_definition -> getInfoForDefinition(a_definition)).collect(Collectors.toCollection(ArrayList::new)).iterator(), null,
                        "n4.ui.templates.content.join.coordinatorAnd"));
              }
          }

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue.Generic");
      }

    /**
     * Three-line row for onboarding import. It shows the name and device-type icon, the translated
     * serial number as the second line, and a third line joining the register type, every register
     * layout entry and every floor plan entry. It is returned without a template id.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateSalesRegisterDeviceOnboardingImportSelection(Device2 a_instance)
      {
        TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();

        templateValue.setPrimaryInfo(a_instance.getName());
        templateValue.setIdentityIcon(getIconForDeviceType(a_instance.getDeviceType()));

        // Both the identifier and its serial number are checked, so a device with either missing
        // simply has no second line.
        if (a_instance.getDeviceIdentifier() != null && a_instance.getDeviceIdentifier().getSerialNumber() != null)
          {
            templateValue
                .setSecondaryInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_UnconfiguredRegisterHeader.serialNumber",
                    I18N.asParameterMap("number", a_instance.getDeviceIdentifier().getSerialNumber())));
          }

        CashRegisterService registerService = findCashRegisterService(a_instance);

        if (registerService != null)
          {
            // Fixes the order of the third line: register type first, then register layouts, then
            // floor plans. For example, a typed register with two layouts and one floor plan gives
            // four entries in that order.
            ArrayList<String> infos = new ArrayList<>();

            CashRegisterType registerType = registerService.getCashRegisterType();

            if (registerType != null)
              {
                infos.add(registerType.getLocalizedString());
              }

            // The supplier returns the existing infos list, so the collector appends into it
            // rather than building a new list, and the returned value can be ignored. The nonNull
            // filter drops any null entries before they reach the join.
            registerService.getRegisterDefinitions().stream().map(a_definition -> getInfoForDefinition(a_definition)).filter(a_stringObj -> Objects.nonNull(a_stringObj))
                .collect(Collectors.toCollection(() -> infos));

            // Appends the floor plan entries after the layout entries in the same shared list.
            registerService.getFloorPlanDefinitions().stream().map(a_definition -> getInfoForDefinition(a_definition)).filter(a_stringObj -> Objects.nonNull(a_stringObj))
                .collect(Collectors.toCollection(() -> infos));

            // The third line is set only when a register service exists; without one it stays
            // unset.
            templateValue.setAdditionalInfo(N4TemplateConversionHelper.joinedStringFor(infos.iterator(), null,
                "n4.ui.templates.content.join.coordinatorAnd"));
          }

        // A null template id is returned here, unlike the row and header builders, which pass
        // fixed ids.
        return new N4TemplateValueWithTemplateID(templateValue, null);
      }

    /**
     * Builds the configured-printer card: printer name, a classification from
     * getDeviceProductName, an icon from the primary print service type, the service location and
     * area names, and a connectivity label. The primary service is dereferenced directly, so the
     * device is expected to carry a PrintingService of one of the four prioritized types.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplatePrinterConfigured(Device2 a_instance)
      {
        PrintingService primaryPrintService = findPrimaryPrintService(a_instance);
        PrinterConfiguredTemplateValue templateValue = new PrinterConfiguredTemplateValue();
        templateValue.setPrinterName(a_instance.getName());
        templateValue.setPrinterClassification(getDeviceProductName(a_instance));

        // RECEIPT_PRINTING gives "printreceipt", LABEL_PRINTING gives "printlabel", and the
        // remaining prioritized types (assembly slip and page printing) get the generic "print"
        // icon.
        if (primaryPrintService.getDeviceServiceType() == DeviceServiceType.RECEIPT_PRINTING)
          {
            templateValue.setIdentityIcon("printreceipt");
          }
        else if (primaryPrintService.getDeviceServiceType() == DeviceServiceType.LABEL_PRINTING)
          {
            templateValue.setIdentityIcon("printlabel");
          }
        else
          {
            templateValue.setIdentityIcon("print");
          }

        // The location is optional; when present its name is always set, while the area inside it
        // may still be null and is then left out.
        ServiceLocationAndArea serviceLocationAndArea = a_instance.getServiceLocation();

        if (serviceLocationAndArea != null)
          {
            PDORef<ServiceLocation> serviceLocation = serviceLocationAndArea.getLocation();
            IDORef<ServiceLocation, ServiceArea> serviceArea = serviceLocationAndArea.getArea();

            templateValue.setPosLocationName(N4CoreHelper.nameFromDataObject(serviceLocation));

            if (serviceArea != null)
              {
                templateValue.setServiceAreaName(N4CoreHelper.nameFromDataObject(serviceArea));
              }
          }

        // Connectivity is chosen in three steps. If a host device is attached through a local
        // connection, the card shows the host's name with that host's device-type icon. If the
        // product string equals the internal receipt printer literal, it shows the DASHER icon
        // with the unknown-device text. Otherwise it shows the network icon with the
        // network-printer text. All three links in the chain are null-checked before use.
        if (a_instance.getDeviceIdentifier() != null && a_instance.getDeviceIdentifier().getLocalConnection() != null
            && a_instance.getDeviceIdentifier().getLocalConnection().getHostDevice() != null)
          {
            PDORef<Device2> hostDevice = a_instance.getDeviceIdentifier().getLocalConnection().getHostDevice();
            // Defaults to GENERIC so a host without typed display info still gets an icon (the
            // "other" placeholder).
            DeviceType deviceType = DeviceType.GENERIC;

            // The host reference's display info may be another class; the instanceof check guards
            // the cast and keeps GENERIC otherwise.
            if (hostDevice.getDisplayInfo() instanceof Device2DisplayInfo)
              {
                deviceType = ((Device2DisplayInfo) hostDevice.getDisplayInfo()).getDeviceType();
              }

            String name = N4CoreHelper.nameFromDataObject(hostDevice);
            templateValue.setConnectivityTypeInfo(new TextWithIcon(getIconForDeviceType(deviceType), name));
          }
        else if (StringHelper.equals(a_instance.getProduct(), "Internal Receipt Printer"))
          {
            templateValue.setConnectivityTypeInfo(
                new TextWithIcon(getIconForDeviceType(DeviceType.DASHER), I18N.translate("n4.ui.generic.sidebar.settings.device.unknown")));
          }
        else
          {
            templateValue.setConnectivityTypeInfo(new TextWithIcon("network",
                I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_devicemanagement_printing_PrinterConfiguredTemplateValue.connectivityType.networkPrinter")));
          }

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.devicemanagement.printing.PrinterConfiguredTemplateValue.PrinterConfigured");
      }

    /**
     * Builds the card for a printer that has been detected but not configured: name, the raw
     * product string, no third line, and the same service-type icon rule as the configured card.
     * It likewise dereferences the primary print service, so it needs one of the prioritized print
     * services.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplatePrinterDetected(Device2 a_instance)
      {
        PrintingService primaryPrintService = findPrimaryPrintService(a_instance);
        TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();
        templateValue.setPrimaryInfo(a_instance.getName());
        templateValue.setSecondaryInfo(a_instance.getProduct());
        // Explicitly cleared, so the third line of this card is always empty.
        templateValue.setAdditionalInfo(null);

        if (primaryPrintService.getDeviceServiceType() == DeviceServiceType.RECEIPT_PRINTING)
          {
            templateValue.setIdentityIcon("printreceipt");
          }
        else if (primaryPrintService.getDeviceServiceType() == DeviceServiceType.LABEL_PRINTING)
          {
            templateValue.setIdentityIcon("printlabel");
          }
        else
          {
            templateValue.setIdentityIcon("print");
          }
        return new N4TemplateValueWithTemplateID(templateValue, null);
      }

    /**
     * Keeps only PrintingService entries and groups them by service type. groupingBy collects each
     * group into a list in the services' original order. The priority list is then walked, and the
     * first service of the highest-ranked type present is returned. For services [label A, receipt
     * B, receipt C] the result is B. It returns null when the device has none of the four
     * prioritized types.
     */
    private static PrintingService findPrimaryPrintService(Device2 a_instance)
      {
        Map<DeviceServiceType, List<PrintingService>> servicesByDeviceServiceType = a_instance.getServices().stream().filter(PrintingService.class::isInstance)
            .map(PrintingService.class::cast).collect(Collectors.groupingBy(PrintingService::getDeviceServiceType));
        for (DeviceServiceType serviceType : s_printServiceTypesInOrderOfImportance)
          {
            if (servicesByDeviceServiceType.containsKey(serviceType))
              {
                return servicesByDeviceServiceType.get(serviceType).get(0);
              }
          }
        return null;
      }

    /**
     * Returns the first CashRegisterService in the device's service order, skipping services of
     * other kinds, or null when there is none.
     */
    private static CashRegisterService findCashRegisterService(Device2 a_instance)
      {
        return a_instance.getServices().stream().filter(CashRegisterService.class::isInstance).map(CashRegisterService.class::cast).findFirst().orElse(null);
      }

    /**
     * Public mapping from device type to identity icon token. DASHER and DASHER2 share one token,
     * as do COMET and COMET2. GENERIC and any constant not listed fall through the default to the
     * "other" placeholder. A null argument throws NullPointerException at the switch, so callers
     * must pass a type.
     */
    public static String getIconForDeviceType(DeviceType deviceType)
      {
        switch (deviceType)
          {
            case ANDROID_PHONE:
              return "identityplaceholderdevicesdevice2androidphone";
            case ANDROID_TABLET:
              return "identityplaceholderdevicesdevice2androidtablet";
            case IPHONE:
              return "identityplaceholderdevicesdevice2iphone";
            case IPAD:
              return "identityplaceholderdevicesdevice2ipad";
            case WINDOWS:
              return "identityplaceholderdevicesdevice2windows";
            case LINUX:
              return "identityplaceholderdevicesdevice2linux";
            case MAC:
              return "identityplaceholderdevicesdevice2mac";
            case DASHER:
            case DASHER2:
              return "identityplaceholderdevicesdevice2dasher";
            case DONNER:
              return "identityplaceholderdevicesdevice2donner";
            case PAYPAD:
              return "identityplaceholderdevicesdevice2paypad";
            case COMET:
            case COMET2:
              return "identityplaceholderdevicesdevice2comet";
            case GENERIC:
            default:
              return "identityplaceholderdevicesdevice2other";
          }
      }

    /**
     * Formats one floor plan entry. A usable name gives the set-info text with the name and tab
     * count; an empty or blank name gives the plain unnamed text, with no count. The tab count is
     * read first, so the definition's tabs array must be non-null even when the name is blank.
     */
    private static String getInfoForDefinition(FloorPlanDefinition a_definition)
      {
        int tabCount = a_definition.getTabs().length;
        String cashRegisterDefinitionName = a_definition.getName();

        // Both checks are needed: isEmpty catches null and "", and containsOnlySpaceChars catches
        // names such as "   ", which are treated as unnamed.
        if (!StringHelper.isEmpty(cashRegisterDefinitionName) && !StringHelper.containsOnlySpaceChars(cashRegisterDefinitionName))
          {
            return I18N.translateWithParams(
                "n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_SalesRegisterDeviceFloorPlanImportSelection.floorPlanSetInfo.setInfo",
                I18N.asParameterMap("name", cashRegisterDefinitionName, "tabCount", tabCount));
          }
        else
          {
            return I18N.translate(
                "n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_SalesRegisterDeviceFloorPlanImportSelection.floorPlanSetInfo.unnamed");
          }
      }

    /**
     * Formats one register layout entry. Unlike the floor-plan overload, a blank name is replaced
     * by the translated unnamed text, and the result still goes through the set-info text with the
     * tab count. A layout named "  " with 4 tabs gives the set-info text with the unnamed label
     * and 4.
     */
    private static String getInfoForDefinition(CashRegisterDefinition a_definition)
      {
        int tabCount = a_definition.getTabs().length;
        String cashRegisterDefinitionName = a_definition.getName();

        // Null, empty and space-only names all count as unnamed here.
        if (StringHelper.isEmpty(cashRegisterDefinitionName) || StringHelper.containsOnlySpaceChars(cashRegisterDefinitionName))
          {
            cashRegisterDefinitionName = I18N.translate(
                "n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_SalesRegisterDeviceRegisterLayoutImportSelection.registerLayoutSetInfo.unnamed");
          }

        return I18N.translateWithParams(
            "n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_SalesRegisterDeviceRegisterLayoutImportSelection.registerLayoutSetInfo.setInfo",
            I18N.asParameterMap("name", cashRegisterDefinitionName, "tabCount", tabCount));
      }

    /**
     * Printer card built from the whole service list rather than from findPrimaryPrintService, so
     * it works even when no PrintingService is present. Receipt printing always wins and label
     * printing fills the icon only when it is still empty. For [label, receipt] the label icon is
     * set first and then overwritten by "printreceipt". For [receipt, label] "printreceipt" stays.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateDeviceCard_printer(Device2 a_instance)
      {
        TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();

        templateValue.setPrimaryInfo(a_instance.getName());

        a_instance.getServices().forEach(a_service ->
          {
            // Every service is asked for its type here, including non-printing services, which
            // fall into the default case and change nothing.
            switch (a_service.getDeviceServiceType())
              {
                case RECEIPT_PRINTING:
                  templateValue.setIdentityIcon("printreceipt");
                  break;
                case LABEL_PRINTING:
                  if (templateValue.getIdentityIcon() == null)
                    {
                      templateValue.setIdentityIcon("printlabel");
                    }
                  break;
                default:
                  break;
              }
          });

        // When neither a receipt nor a label service was found, the generic print icon is used.
        if (templateValue.getIdentityIcon() == null)
          {
            templateValue.setIdentityIcon("print");
          }

        // The second line shows the derived classification rather than the raw product string used
        // by the detected-printer card.
        templateValue.setSecondaryInfo(getDeviceProductName(a_instance));

        return new N4TemplateValueWithTemplateID(templateValue, null);
      }

    /**
     * Header for a register not yet configured. It uses the fixed "apptitleregister" icon and the
     * sales channel name. Its summary line joins the translated register number with a serial
     * number taken from DeviceHelper.getSerialNumber, which is called without any reference to
     * a_instance. The result uses the same header template id as
     * convertInstanceForTemplateSalesRegisterDeviceHeader.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateUnconfiguredRegisterHeader(Device2 a_instance)
      {
        CashRegisterService registerService = findCashRegisterService(a_instance);
        SalesRegisterDeviceHeaderTemplateValue templateValue = new SalesRegisterDeviceHeaderTemplateValue();

        templateValue.setName(a_instance.getName());
        templateValue.setIdentityIcon("apptitleregister");

        if (registerService != null)
          {
            templateValue.setSalesChannelName(N4CoreHelper.nameFromDataObject(registerService.getSalesChannel()));
          }

        // Starts as "" so the separator test below works and setRegisterType receives an empty
        // string, not null, when neither part exists.
        String registerTypeString = "";

        if (registerService != null)
          {
            if (registerService.getRegisterNumber() != null)
              {
                registerTypeString = I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_UnconfiguredRegisterHeader.registerNumber",
                    I18N.asParameterMap("number", registerService.getRegisterNumber()));
              }
          }

        // The serial number is not read from a_instance's identifier; it comes from the helper's
        // own no-argument lookup.
        String serialNumber = DeviceHelper.getSerialNumber();

        if (!StringHelper.isEmpty(serialNumber))
          {
            // The separator is added only when a number part precedes. With number 5 and serial
            // "X" the result is the number text, the separator, then the serial text; without a
            // number only the serial text remains.
            if (!StringHelper.isEmpty(registerTypeString))
              {
                registerTypeString += N4TemplateConversionHelper.separator();
              }

            registerTypeString += I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_sales_misc_UnconfiguredRegisterHeader.serialNumber",
                I18N.asParameterMap("number", serialNumber));
          }

        templateValue.setRegisterType(registerTypeString);

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.sales.misc.SalesRegisterDeviceHeaderTemplateValue.SalesRegisterDeviceHeader");
      }

    /**
     * Two-line device row: the first line is the cleaned device name, the second joins the host
     * name and "S/N:" plus the serial. The serial comes from the identifier, else from a bracketed
     * suffix of the device name, else from a bracketed suffix of the host name. Names of the
     * internal printer and connector are replaced by the host name, with the hardware ID as the
     * last source for the serial.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateDoubleLineDevice(Device2 a_instance)
      {
        DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();

        String deviceName = a_instance.getName();
        // Stays null unless a host device is attached, which keeps the host bracket parsing and
        // the host part of the second line skipped.
        String deviceHost = null;

        if (a_instance.getDeviceIdentifier() != null && a_instance.getDeviceIdentifier().getLocalConnection() != null
            && a_instance.getDeviceIdentifier().getLocalConnection().getHostDevice() != null)
          {
            PDORef<Device2> hostDevice = a_instance.getDeviceIdentifier().getLocalConnection().getHostDevice();

            deviceHost = N4CoreHelper.nameFromDataObject(hostDevice);
          }

        String serialNumber = null;

        // The identifier and its serial are both null-checked; either missing leaves serialNumber
        // null for the fallbacks below.
        if (a_instance.getDeviceIdentifier() != null && a_instance.getDeviceIdentifier().getSerialNumber() != null)
          {
            serialNumber = a_instance.getDeviceIdentifier().getSerialNumber();
          }

        // if the serial number is missing and the name ends with ']', take the
        // serial number from the bracketed part of the name
        if (StringHelper.isEmpty(serialNumber) && deviceName.endsWith("]"))
          {
            // The first '[' is used. For "Printer [A1]" (length 12) the index is 8, and
            // substring(9, 11) gives "A1". The name itself is left unchanged here; the suffix is
            // stripped in a later step.
            int splitAtIndex = deviceName.indexOf("[");
            // Rejects a name with no '[' at all, where indexOf returns -1 and the substring would
            // start at index 0.
            if (splitAtIndex != -1 && splitAtIndex < deviceName.length() - 1)
              {
                serialNumber = deviceName.substring(splitAtIndex + 1, deviceName.length() - 1);
              }
          }

        // if the serial number is still missing and the host name ends with ']',
        // take the serial number from the bracketed part of the host name
        if (StringHelper.isEmpty(serialNumber) && deviceHost != null && deviceHost.endsWith("]"))
          {
            int splitAtIndex = deviceHost.indexOf("[");
            if (splitAtIndex != -1 && splitAtIndex < deviceHost.length() - 1)
              {
                // For host "Hub [S9]" the serial becomes "S9" and the host becomes "Hub " with its
                // trailing space kept, so the second line no longer repeats the bracketed serial.
                serialNumber = deviceHost.substring(splitAtIndex + 1, deviceHost.length() - 1);
                deviceHost = deviceHost.substring(0, splitAtIndex);
              }
          }

        // if the serial number exists within the name remove it, as it gets a
        // separate label
        if (deviceName.endsWith(" [" + serialNumber + "]"))
          deviceName = deviceName.substring(0, deviceName.lastIndexOf(" [", deviceName.length()));

        // internal receipt printer and cash drawer connector: show the host (or
        // the Dasher) and take the serial number from the hardware ID
        if (deviceName.startsWith("Enfore\u00a0Internal Receipt Printer") || deviceName.startsWith("Enfore Internal Receipt Printer")
            || deviceName.startsWith("Internal RJ-12 (DK)") || deviceName.startsWith("Internal\u00a0RJ-12 (DK)"))
          {
            // The internal receipt printer and cash drawer connector are shown under their host's
            // name, and the host is then cleared so it does not appear again on the second line.
            // Without a host, the fixed token is used as the name.
            if (deviceHost != null)
              {
                deviceName = deviceHost;
                deviceHost = null;
              }
            else
              {
                deviceName = "enforeDasher";
              }
            // Only when no serial came from the identifier or either bracket does the hardware ID
            // get parsed.
            if (StringHelper.isEmpty(serialNumber))
              {
                // Takes the text after the first '#' and cuts it at the first '|'. "abc#123|x"
                // gives "123", and "abc#123" gives "123". An ID without '#' leaves the serial
                // empty. getHardwareID must be non-null whenever this branch is reached.
                int splitAt = a_instance.getHardwareID().indexOf("#");
                if (splitAt != -1)
                  {
                    serialNumber = a_instance.getHardwareID().substring(splitAt + 1);
                    splitAt = serialNumber.indexOf("|");
                    if (splitAt != -1)
                      {
                        serialNumber = serialNumber.substring(0, splitAt);
                      }
                  }
              }
          }

        // The primary line is set only after all renaming, so it reflects the stripped suffix and
        // any host substitution.
        templateValue.setPrimaryInfo(deviceName);
        StringBuilder strBuilder = new StringBuilder();
        // Each part is added only if non-empty. Host "Hub " and serial "S9" give "Hub ", the
        // separator, then "S/N:S9"; with neither part the second line is "".
        if (!StringHelper.isEmpty(deviceHost))
          {
            N4TemplateConversionHelper.appendWithSeparator(strBuilder, deviceHost);
          }
        if (!StringHelper.isEmpty(serialNumber))
          {
            N4TemplateConversionHelper.appendWithSeparator(strBuilder, "S/N:" + serialNumber);
          }
        templateValue.setSecondaryInfo(strBuilder.toString());

        return new N4TemplateValueWithTemplateID(templateValue, null);
      }

    /**
     * Dispatches on the exact template name first, then on the device-card prefix. A null name or
     * any other name returns null. Every branch casts the instance to Device2 without checking, so
     * another type throws ClassCastException.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String a_template, Object a_instance)
      {
        if ("SalesRegisterDevice".equals(a_template))
          {
            return convertInstanceForTemplateSalesRegisterDevice((Device2) a_instance);
          }
        else if ("SalesRegisterDeviceHeader".equals(a_template))
          {
            return convertInstanceForTemplateSalesRegisterDeviceHeader((Device2) a_instance);
          }
        else if ("SalesRegisterDeviceRegisterLayoutImportSelection".equals(a_template))
          {
            return convertInstanceForTemplateSalesRegisterDeviceRegisterLayoutImportSelection((Device2) a_instance);
          }
        else if ("SalesRegisterDeviceFloorPlanImportSelection".equals(a_template))
          {
            return convertInstanceForTemplateSalesRegisterDeviceFloorPlanImportSelection((Device2) a_instance);
          }
        else if ("SalesRegisterDeviceOnboardingImportSelection".equals(a_template))
          {
            return convertInstanceForTemplateSalesRegisterDeviceOnboardingImportSelection((Device2) a_instance);
          }
        else if ("PrinterConfigured".equals(a_template))
          {
            return convertInstanceForTemplatePrinterConfigured((Device2) a_instance);
          }
        else if ("PrinterDetected".equals(a_template))
          {
            return convertInstanceForTemplatePrinterDetected((Device2) a_instance);
          }
        else if ("UnconfiguredRegisterHeader".equals(a_template))
          {
            return convertInstanceForTemplateUnconfiguredRegisterHeader((Device2) a_instance);
          }
        else if ("DoubleLineDevice".equals(a_template))
          {
            return convertInstanceForTemplateDoubleLineDevice((Device2) a_instance);
          }
        else
          {
            // The null check is needed here because startsWith would throw on null, whereas the
            // literal-first equals calls above already tolerate a null name.
            if (a_template != null && a_template.startsWith(DEVICE_CARD_TYPE_TEMPLATE_PREFIX))
              {
                // Strips the prefix: "DeviceCard_cashDrawer" becomes "cashDrawer", which selects
                // the "cashcontainerdrawer" icon below.
                String deviceCardType = a_template.substring(DEVICE_CARD_TYPE_TEMPLATE_PREFIX.length());
                if ("printer".equals(deviceCardType))
                  {
                    return convertInstanceForTemplateDeviceCard_printer((Device2) a_instance);
                  }
                else if ("register".equals(deviceCardType))
                  {
                    // Register cards reuse the register row builder and so carry the
                    // SalesRegisterDevice template id.
                    return convertInstanceForTemplateSalesRegisterDevice((Device2) a_instance);
                  }
                else
                  {
                    // Unlisted suffixes keep the "device" icon. "scale" sets the icon to null, so
                    // the card goes out without an identity icon.
                    String iconToken = "device";
                    if ("paypad".equals(deviceCardType))
                      {
                        iconToken = "identityplaceholderdevicesdevice2paypad";
                      }
                    else if ("scale".equals(deviceCardType))
                      {
                        iconToken = null;
                      }
                    else if ("scanner".equals(deviceCardType))
                      {
                        iconToken = "barcode";
                      }
                    else if ("cashDrawer".equals(deviceCardType))
                      {
                        iconToken = "cashcontainerdrawer";
                      }
                    else if ("paging".equals(deviceCardType))
                      {
                        iconToken = "identityplaceholdergastropager";
                      }
                    // Calls the private two-argument overload, not the one-argument interface
                    // method, so the result carries the configured-printer template id.
                    return getTemplateValue(a_instance, iconToken);
                  }
              }
          }
        return null;
      }

    /**
     * Generic conversion without a template name. It gives a triple-line value with the name, the
     * "device" icon, the derived classification, the host name with the host's device-type icon
     * when the device is attached locally, and a red decommissioned label when the device is
     * deactivated.
     */
    @Override
    public TemplateValue getTemplateValue(Object a_instanceObj)
      {
        Device2 device = (Device2) a_instanceObj;
        TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();
        templateValue.setPrimaryInfo(device.getName());
        templateValue.setIdentityIcon("device");
        templateValue.setSecondaryInfo(getDeviceProductName(device));
        // The additional line and its leading icon stay unset unless the identifier, local
        // connection and host device are all present.
        if (device.getDeviceIdentifier() != null && device.getDeviceIdentifier().getLocalConnection() != null
            && device.getDeviceIdentifier().getLocalConnection().getHostDevice() != null)
          {
            PDORef<Device2> hostDevice = device.getDeviceIdentifier().getLocalConnection().getHostDevice();
            // GENERIC is kept when the host's display info is not Device2DisplayInfo, so the
            // leading icon is then the "other" placeholder.
            DeviceType deviceType = DeviceType.GENERIC;
            if (hostDevice.getDisplayInfo() instanceof Device2DisplayInfo)
              {
                deviceType = ((Device2DisplayInfo) hostDevice.getDisplayInfo()).getDeviceType();
              }
            String name = N4CoreHelper.nameFromDataObject(hostDevice);
            templateValue.setAdditionalInfoLeadingIcon(getIconForDeviceType(deviceType));
            templateValue.setAdditionalInfo(name);
          }
        // Boolean.TRUE.equals treats a null deactivated flag as active, so only an explicit true
        // shows the status.
        if (Boolean.TRUE.equals(device.getDeactivated()))
          {
            // Reuses the register status DECOMMISSIONED label as the text for any deactivated
            // device.
            templateValue.setPrimaryValue(CashRegisterServiceStatus.DECOMMISSIONED.getLocalizedString());
            templateValue.setPrimaryValueStatusLevel(StatusLevel.RED);
          }
        return templateValue;
      }

    /*
     * Generate a product name to be displayed in UI based on device attributes
     */
    private static String getDeviceProductName(Device2 a_device)
      {
        // Builds the classification text from three sources. A non-generic device type gives its
        // localized name. For a generic or null type, the known vendor and product literals are
        // mapped to device-type names, and anything else falls back to vendor and product joined.
        DeviceType deviceType = a_device.getDeviceType();
        // A null type is treated as GENERIC, so the vendor and product rules also apply to devices
        // with no type.
        if ((deviceType == null ? DeviceType.GENERIC : deviceType) != (DeviceType.GENERIC))
          {
            return a_device.getDeviceType().getLocalizedString();
          }
        else
          {
            String vendor = a_device.getVendor();
            // Only this vendor literal enables the product mapping. Several products share the
            // DASHER name, the iOS app products map to IPAD, and the internal receipt printer
            // product appends the translated receipt-printer label after a space. Unmatched
            // products fall through to the checks below.
            if ("Enfore".equals(vendor))
              {
                String product = a_device.getProduct();
                if ("PayPad".equals(product))
                  {
                    return DeviceType.PAYPAD.getLocalizedString();
                  }
                else if ("Dasher".equals(product))
                  {
                    return DeviceType.DASHER.getLocalizedString();
                  }
                else if ("Dasher 2".equals(product))
                  {
                    return DeviceType.DASHER2.getLocalizedString();
                  }
                else if ("Donner".equals(product))
                  {
                    return DeviceType.DONNER.getLocalizedString();
                  }
                else if ("Comet 2".equals(product))
                  {
                    return DeviceType.COMET2.getLocalizedString();
                  }
                else if ("Customer Display".equals(product))
                  {
                    return DeviceType.DASHER.getLocalizedString();
                  }
                else if ("Internal Receipt Printer".equals(product))
                  {
                    return DeviceType.DASHER.getLocalizedString() + " "
                        + I18N.translate("n4.applications.enforePOS.sales.settings.salesRegister.details.tab.devices.section.field.receiptPrinter.label");
                  }
                else if ("enforePOS (iOS)".equals(product) || "enforePOS DEV (iOS)".equals(product))
                  {
                    return DeviceType.IPAD.getLocalizedString();
                  }
                else if ("SMF Daemon".equals(product))
                  {
                    return DeviceType.DASHER.getLocalizedString();
                  }
              }
            // The second operand runs only when the vendor matches, so a device with that vendor
            // must have a non-null product; the result is a fixed token.
            if ("Internal".equals(vendor) && a_device.getProduct().startsWith("RJ-12 (DK)"))
              {
                return "enforeCashDrawerConnector";
              }
            else
              {
                // Fallback joining of vendor and product, each included only if non-empty. Vendor
                // "V" and product "P" give "V", the separator, then "P"; if both are missing the
                // result is "".
                StringBuilder strBuilder = new StringBuilder();
                if (!StringHelper.isEmpty(vendor))
                  {
                    N4TemplateConversionHelper.appendWithSeparator(strBuilder, vendor);
                  }
                if (!StringHelper.isEmpty(a_device.getProduct()))
                  {
                    N4TemplateConversionHelper.appendWithSeparator(strBuilder, a_device.getProduct());
                  }
                return strBuilder.toString();
              }
          }
      }

    /**
     * Builds a configured-printer style card for non-printer device cards, with the icon token
     * passed in (possibly null). It fills the location the same way as the configured-printer
     * builder but uses a broader connectivity choice. It always returns the configured-printer
     * template id.
     */
    private static N4TemplateValueWithTemplateID getTemplateValue(Object a_instance, String a_iconToken)
      {
        Device2 device = (Device2) a_instance;
        PrinterConfiguredTemplateValue templateValue = new PrinterConfiguredTemplateValue();
        templateValue.setPrinterName(device.getName());
        templateValue.setPrinterClassification(getDeviceProductName(device));
        templateValue.setIdentityIcon(a_iconToken);

        // The location name is set whenever a location exists; the area name is set only when an
        // area is also present.
        ServiceLocationAndArea serviceLocationAndArea = device.getServiceLocation();
        if (serviceLocationAndArea != null)
          {
            PDORef<ServiceLocation> serviceLocation = serviceLocationAndArea.getLocation();
            IDORef<ServiceLocation, ServiceArea> serviceArea = serviceLocationAndArea.getArea();

            templateValue.setPosLocationName(N4CoreHelper.nameFromDataObject(serviceLocation));

            if (serviceArea != null)
              templateValue.setServiceAreaName(N4CoreHelper.nameFromDataObject(serviceArea));
          }

        // Connectivity is chosen in order. First, an attached host gives the host icon and name.
        // Next, a product or vendor starting with "Internal", or the camera product literal, gives
        // the DASHER icon with the unknown-device text. A device with a prioritized print service
        // then shows the network-printer text. Anything else gets the network icon with the cloud
        // routing label. Since && binds tighter than ||, each startsWith has its own null check.
        if (device.getDeviceIdentifier() != null && device.getDeviceIdentifier().getLocalConnection() != null
            && device.getDeviceIdentifier().getLocalConnection().getHostDevice() != null)
          {
            PDORef<Device2> hostDevice = device.getDeviceIdentifier().getLocalConnection().getHostDevice();
            // Defaults to GENERIC so a host without typed display info still maps to the "other"
            // icon.
            DeviceType deviceType = DeviceType.GENERIC;

            if (hostDevice.getDisplayInfo() instanceof Device2DisplayInfo)
              deviceType = ((Device2DisplayInfo) hostDevice.getDisplayInfo()).getDeviceType();

            String name = N4CoreHelper.nameFromDataObject(hostDevice);

            // The host's own device type picks the icon, not the type of the device being shown.
            templateValue.setConnectivityTypeInfo(new TextWithIcon(getIconForDeviceType(deviceType), name));
          }
        else if (device.getProduct() != null && device.getProduct().startsWith("Internal") || device.getVendor() != null && device.getVendor().startsWith("Internal")
            || StringHelper.equals(device.getProduct(), "ST Camera"))
          templateValue.setConnectivityTypeInfo(new TextWithIcon(getIconForDeviceType(DeviceType.DASHER), I18N.translate("n4.ui.generic.sidebar.settings.device.unknown")));
        else if (findPrimaryPrintService(device) != null)
          templateValue.setConnectivityTypeInfo(
              new TextWithIcon("network", I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_devicemanagement_printing_PrinterConfiguredTemplateValue.connectivityType.networkPrinter")));
        else
          templateValue.setConnectivityTypeInfo(new TextWithIcon("network", I18N.translate("n4.stdlib.enums.n4_routing_RoutingType.CLOUD")));
        // Same template id as the configured-printer card, so scanners, scales, cash drawers and
        // other devices render with that template.
        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.devicemanagement.printing.PrinterConfiguredTemplateValue.PrinterConfigured");
      }

  }
