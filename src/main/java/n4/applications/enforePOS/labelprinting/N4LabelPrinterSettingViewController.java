/*
 * Builds the label-printing dialog for a single resource: a printer picker, a media-format picker,
 * a copy-count stepper and a footer with Cancel and Print buttons. The fields are two-way bound to
 * one N4LabelPrintingCDO, which setup() may take from the global cache and dispose() puts back, so
 * the chosen printer and format carry over to the next dialog. Pressing Print validates the CDO,
 * builds the label data for the resource (barcode, name, size style) and hands it to
 * N4PrintingHelper. The dialog layer closes once that print call succeeds.
 */
package n4.applications.enforePOS.labelprinting;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.resources.InventoryKPI;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.ProductIdentifierType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.common.BarcodeType;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.printing.MediaFormat;
import com.n4.framework.servicemessage.printing.Rect;
import com.n4.framework.ui.controller.printing.N4OrderPrinting;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerType;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.BarcodeUtility;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class N4LabelPrinterSettingViewController extends ContentViewController {

    private static final long serialVersionUID = -4805932901760958849L;
    /**
     * Cache key for the settings object shared across dialog instances; it is the class's simple
     * name, so every instance of this controller reads and writes the same entry.
     */
    private static String             CACHED_KEY  = N4LabelPrinterSettingViewController.class
            .getSimpleName();
    /**
     * Backing object for all three input fields. setup() may replace it with the cached instance,
     * so bindings made after setup() point to the cached object.
     */
    private N4LabelPrintingCDO        m_labelPrintingCDO;

    /**
     * The item being labelled. Only a QuantityBasedResource gets label data and a copy count taken
     * from its stock; any other resource prints with an empty parameter map and one copy.
     */
    private Resource                  m_resource;
    private static String             LOG_TAG;

    public N4LabelPrinterSettingViewController(Resource resource) {
        m_resource = resource;
        m_labelPrintingCDO = new N4LabelPrintingCDO();
    }

    @Override
    public ContentViewContent getContent(ContentUICapabilities capabilities,
            ContentSwitcherTab defaultContentTab) {
        DetailContent content = new DetailContent();
        InputSection inputSection = new InputSection();
        content.addSection(inputSection);

        InputFieldSet fieldSet = new InputFieldSet();
        // The three input fields share this one field set, in the order printer, format, copies.
        fieldSet.title = I18N
                .translate("n4.applications.enforePOS.sales.items.details.label.printing.content.title");
        inputSection.addFieldSet(fieldSet);

        SingleSelectionInputField<IDORef<Device2, DeviceService>, DeviceService> deviceReferenceField = this
                .getDeviceField(
                        I18N.translate(
                                "n4.applications.enforePOS.sales.items.details.label.printing.printer.input.title"),
                        Bindings.bidiBind(m_labelPrintingCDO, "deviceReference"),
                        NFDeviceManagerService.getDevicesByServiceType(DeviceServiceType.LABEL_PRINTING));
        // The printer options come from devices that offer the LABEL_PRINTING service, resolved
        // asynchronously inside getDeviceField.
        fieldSet.addField(deviceReferenceField);

        SingleSelectionInputField<MediaFormat, MediaFormat> aSettingField = this.getASettingsField(
                I18N.translate(
                        "n4.applications.enforePOS.sales.items.details.label.printing.format.input.title"),
                Bindings.bidiBind(m_labelPrintingCDO, "mediaFormat"));

        // This list object is both the format field's options and the list the device-change
        // handler refills. It starts empty unless a cached format exists, so a fresh dialog offers
        // no formats until a printer is picked.
        DataList<MediaFormat> mediaFormats = new DataList<MediaFormat>();
        if (null != m_labelPrintingCDO.getMediaFormat()) {
            mediaFormats.pushAll(getMediaFormats());
        }

        aSettingField.options = mediaFormats;
        fieldSet.addField(aSettingField);

        // Any printer change clears the chosen format and reloads the fixed format list, so a
        // format never stays selected after its printer changes.
        deviceReferenceField.onSelectionChanged
                .add((field, option, source) -> {
                    m_labelPrintingCDO.setMediaFormat(null);
                    mediaFormats.clear();
                    mediaFormats.pushAll(getMediaFormats());
                });

        NumericInputField printCopiesField = this.getCopiesField();
        fieldSet.addField(printCopiesField);

        setFooterArea();
        return content;
    }

    /**
     * Returns a new list of the same three fixed formats on each call, each with a width and
     * length in millimetres and an empty Rect. The printer choice has no effect on which formats
     * are offered.
     */
    private List<MediaFormat> getMediaFormats() {
        List<MediaFormat> mediaFormats = new ArrayList<MediaFormat>();
        mediaFormats.add(new MediaFormat("Z-Select 2000D", 102, 57, new Rect()));
        mediaFormats.add(new MediaFormat("Z-Select 1000D", 50, 31, new Rect()));
        mediaFormats.add(new MediaFormat("Labelident 36x13", 36, 13, new Rect()));
        return mediaFormats;
    }

    private NumericInputField getCopiesField() {
        NumericInputField copiesNumberField = new NumericInputField();
        copiesNumberField.label = I18N
                .translate("n4.applications.enforePOS.sales.items.details.label.printing.copy.number.input.title");
        // The CDO stores copies as a long while the numeric field works with BigDecimal, so this
        // binding converts between them. checkConstraints rejects any count of zero or less.
        copiesNumberField.binding = BindingsHelper.long2BigDecimalBinding(
                m_labelPrintingCDO, "printCopies");

        StepperConfig stepperConfig = StepperConfig.createNumericStepper(
                BigDecimal.ONE, BigDecimal.ONE, null);
        copiesNumberField.setStepperConfig(stepperConfig);
        return copiesNumberField;
    }

    /**
     * Creates the single-select format field. Options show as "name widthxlengthmm", for example
     * "Labelident 36x13" becomes "Labelident 36x13 36x13mm". The value shown once a format is
     * picked is just its name.
     */
    private SingleSelectionInputField<MediaFormat, MediaFormat> getASettingsField(
            String title,
            BidirectionalBinding<MediaFormat> mediaFormatBinding) {
        SingleSelectionInputField<MediaFormat, MediaFormat> field = new SingleSelectionInputField<>();
        field.label = title;

        field.binding = mediaFormatBinding;

        final String label = title;

        field.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
        field.delegate = new SelectionInputFieldDelegate<SelectionInputField<MediaFormat, MediaFormat>, MediaFormat, MediaFormat>() {

            @Override
            public String getOptionListLabel(
                    SelectionInputField<MediaFormat, MediaFormat> selectionField) {
                return label;
            }

            @Override
            public TemplateConfig<MediaFormat> getTemplateConfigForOption(
                    SelectionInputField<MediaFormat, MediaFormat> field,
                    MediaFormat mediaFormat) {
                TemplateConfig<MediaFormat> template = new TemplateConfig<MediaFormat>();
                String name = mediaFormat.getName();
                int format_width = mediaFormat.getWidth();
                int format_length = mediaFormat.getLength();
                template.templateValue = new SingleLineTemplateValue(
                        name + " " + format_width + "x" + format_length + "mm");
                return template;
            }

            @Override
            public Promise<MediaFormat, ?> convertToValue(
                    SelectionInputField<MediaFormat, MediaFormat> selectionField,
                    MediaFormat mediaFormat) {
                // Options and values are both MediaFormat, so the chosen option becomes the value
                // unchanged.
                return Promise.when(mediaFormat);
            }

            @Override
            public boolean doesOptionMatchValue(
                    SelectionInputField<MediaFormat, MediaFormat> field,
                    MediaFormat mediaformat, MediaFormat mediaformat2) {
                // Two formats match when they are the same object or share a name. This lets a
                // cached format, which is not one of the freshly built list entries, still show as
                // selected.
                if (mediaformat2 == mediaformat) {
                    return true;
                } else {
                    if (StringHelper.equals(mediaformat2.getName(),
                            mediaformat.getName())) {
                        return true;
                    } else {
                        return false;
                    }
                }

            }
        };

        field.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<MediaFormat, MediaFormat>, MediaFormat>() {
            @Override
            public TemplateConfig<MediaFormat> getTemplateConfigForObject(
                    SingleSelectionInputField<MediaFormat, MediaFormat> field,
                    MediaFormat mediaFormat) {
                TemplateConfig<MediaFormat> config = new TemplateConfig<MediaFormat>();
                config.templateValue = new SingleLineTemplateValue(
                        (null != mediaFormat) ? mediaFormat.getName()
                                : N4CoreHelper.nameFromDataObject(mediaFormat));
                return config;
            }
        };
        // With deselection off, the user cannot clear a chosen format from the field itself; only
        // a printer change clears it.
        field.deselectionEnabled = false;
        return field;
    }

    /**
     * Fails with a translated "missing field" alert when the copy count is zero or less, or when
     * no printer or no format is set. Otherwise it resolves with null.
     */
    private Promise<Void, ?> checkConstraints() {
        if (m_labelPrintingCDO.getPrintCopies() <= 0l
                || m_labelPrintingCDO.getDeviceReference() == null
                || m_labelPrintingCDO.getMediaFormat() == null) {
            return Promise.failure(new AsyncFailureInfo(I18N.translate(
                    "n4.applications.enforePOS.sales.items.details.label.printing.missing.field.alert.message")));
        }
        return Promise.when(null);
    }

    private void onPrintAction() {
        // asyncUI runs the check first; if it fails, the empty failure handler ends the chain and
        // nothing is printed.
        asyncUI.execute(() -> checkConstraints(), null).then(v -> {

            if (null != m_labelPrintingCDO) {
                IDORef<Device2, PrintingService> deviceRef = m_labelPrintingCDO
                        .getDeviceReference();
                MediaFormat paperFormat = m_labelPrintingCDO.getMediaFormat();

                // Repeats the checkConstraints conditions in case the CDO changed between the
                // check and this callback.
                if (m_labelPrintingCDO.getPrintCopies() > 0l
                        && deviceRef != null && paperFormat != null) {
                    N4BusinessDocumentClassType ratestType = N4BusinessDocumentClassType.SALES_ITEM_LABEL;
                    int labelHeight = paperFormat.getWidth();
                    int labelWidth = paperFormat.getLength();
                    int printCopies = (int) m_labelPrintingCDO.getPrintCopies();
                    HashMap<String, Object> parameter = new HashMap<String, Object>();
                    try {
                        if (m_resource instanceof QuantityBasedResource) {

                            // Default barcode type, kept when no valid EAN/GTIN identifier exists
                            // and the resource identifier is encoded instead.
                            String barcodeType = "CODE128";
                            QuantityBasedResource r = (QuantityBasedResource) m_resource;
                            // the last EAN or GTIN identifier is used for the barcode
                            ProductIdentifier orderResourceIdentifier = null;
                            // The loop does not stop at the first match, so a later EAN or GTIN
                            // replaces an earlier one.
                            if (r.getProductIdentifiers().length > 0) {
                                Iterator<ProductIdentifier> itr = r
                                        .getProductIdentifiers().iterator();
                                while (itr.hasNext()) {
                                    ProductIdentifier obj = itr.next();
                                    if (obj.getType() == ProductIdentifierType.EAN
                                            || obj.getType() == ProductIdentifierType.GTIN) {
                                        orderResourceIdentifier = obj;
                                    }
                                }
                            }
                            String barcodeNumber;
                            String barcodeImage;
                            if (null != orderResourceIdentifier) {
                                // Leading zeroes are stripped before validation and type
                                // detection, then added back below so the code has its full
                                // length.
                                barcodeNumber = BarcodeUtility
                                        .getBarcodeNumberWithoutLeadingZeroes(
                                                orderResourceIdentifier
                                                        .getValue());
                                if (BarcodeUtility.isValidEanNumber(
                                        orderResourceIdentifier,
                                        barcodeNumber)) {
                                    BarcodeType currentBarCodeType = BarcodeUtility
                                            .getCurrentBarcodeType(
                                                    barcodeNumber);
                                    // Example: a stripped value of "1234" that is classed as EAN8
                                    // is padded to "00001234". An EAN13 with 12 digits left gains
                                    // one leading zero.
                                    if (BarcodeType.EAN8 == currentBarCodeType
                                            && 8 > barcodeNumber
                                                    .length()) {
                                        barcodeNumber = StringHelper.padLeft(
                                                barcodeNumber,
                                                8,
                                                '0');
                                    } else if (BarcodeType.EAN13 == currentBarCodeType
                                            && 13 > barcodeNumber
                                                    .length()) {
                                        barcodeNumber = StringHelper.padLeft(
                                                barcodeNumber,
                                                13,
                                                '0');
                                    }
                                    // The barcode is rendered as a data-URI image. Only valid
                                    // EAN/GTIN values pass true as the last argument; both
                                    // fallback paths pass false.
                                    barcodeImage = BarcodeUtility
                                            .getBarCodeAsURIDataImage(
                                                    barcodeNumber,
                                                    100,
                                                    20,
                                                    true);
                                    // Only EAN8 and EAN13 are told apart here, so any other
                                    // detected type is reported as "EAN13".
                                    barcodeType = BarcodeType.EAN8 == currentBarCodeType
                                            ? "EAN8" : "EAN13";
                                } else {
                                    // When the identifier is not a valid EAN, the resource
                                    // identifier is encoded instead and barcodeType stays
                                    // "CODE128".
                                    barcodeNumber = r.getResourceIdentifier();
                                    barcodeImage = BarcodeUtility
                                            .getBarCodeAsURIDataImage(
                                                    barcodeNumber,
                                                    100,
                                                    20,
                                                    false);
                                }

                            } else {
                                barcodeNumber = r.getResourceIdentifier();
                                barcodeImage = BarcodeUtility
                                        .getBarCodeAsURIDataImage(barcodeNumber,
                                                100,
                                                20,
                                                false);
                            }
                            // The serialized resource becomes the "ediData" entry. The lookup just
                            // below gets that same map, so the style, name and barcode entries
                            // added to it end up inside parameter.
                            parameter.put("ediData",
                                    N4OrderPrinting.serializeToHashMap(m_resource));
                            HashMap<String, Object> ediData = (HashMap<String, Object>) parameter
                                    .get("ediData");
                            // The size family is derived from the format's length and width. It
                            // picks the label style and the name-length limit used just below.
                            String sizeFamily = LabelStyleHelper
                                    .getLabelFamily(paperFormat.getLength(),
                                            paperFormat.getWidth());

                            ediData.put("style", sizeFamily);
                            ediData.put("name", getValidProductNameForLabel(
                                    (String) ediData.get("name"), sizeFamily));

                            N4Log.d(LOG_TAG, "BarcodeNumber: " + barcodeNumber);
                            ediData.put("barcodeImage", barcodeImage);
                            ediData.put("barcodeNumber", barcodeNumber);
                            ediData.put("barcodeType", barcodeType);

                        }
                    } catch (IOException e) {
                        // An IOException from the barcode or serialization steps stops the print:
                        // the callback returns before startLabelPrinting is called.
                        e.printStackTrace();
                        return null;
                    }
                    // The resource itself is not passed to the printer, only the label data in
                    // parameter, the document type, the label size in millimetres and the copy
                    // count.
                    N4PrintingHelper
                            .startLabelPrinting(getAction(), deviceRef,
                                    "Label Print",
                                    parameter, ratestType, labelHeight,
                                    labelWidth, printCopies)
                            .then(res -> {
                                // The dialog closes only when printing succeeds; on failure it
                                // stays open with the current settings.
                                closeLabelPrintDialog();
                                return null;
                            }, Promise.emptyFailureHandler());
                }
            }
            return null;
        }, Promise.emptyFailureHandler());

    }

    // Max 22 character for small label, 75 for big label
    private static String getValidProductNameForLabel(String name, String style) {
        String modifiedName = "";
        switch (style) {
            case "smallLandScape":
                if (22 < name
                        .length()) {
                    modifiedName = name.substring(0,
                            22)
                            .concat("...");
                } else {
                    modifiedName = name;
                }
                break;
            case "bigLandScape":
                if (75 < name
                        .length()) {
                    modifiedName = name.substring(0,
                            75)
                            .concat("...");
                } else {
                    modifiedName = name;
                }
                break;
        }
        return modifiedName;
    }

    /**
     * Builds the printer field. Its options are the DeviceService objects taken from the device
     * references, while its value is a reference. convertToValue turns a picked service back into
     * a reference via getDOReference(false).
     */
    private SingleSelectionInputField<IDORef<Device2, DeviceService>, DeviceService> getDeviceField(
            String title, BidirectionalBinding<IDORef<Device2, DeviceService>> deviceBinding,
            Promise<List<IDORef<Device2, ? extends DeviceService>>, ?> devices) {
        SingleSelectionInputField<IDORef<Device2, DeviceService>, DeviceService> field = new SingleSelectionInputField<>();
        field.label = title;
        field.binding = deviceBinding;

        // The option list fills only once the devices promise resolves. If that promise fails, the
        // empty failure handler leaves the field with no options.
        field.options = InMemoryScope.createWithPromiseOfList(devices.then(
                result -> result.stream().map(
                        ref -> (DeviceService) ref.getObject())
                        .collect(Collectors.toList()),
                Promise.emptyFailureHandler()));

        field.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
        final String label = title;
        field.delegate = new SelectionInputFieldDelegate<SelectionInputField<IDORef<Device2, DeviceService>, DeviceService>, IDORef<Device2, DeviceService>, DeviceService>() {

            @Override
            public String getOptionListLabel(
                    SelectionInputField<IDORef<Device2, DeviceService>, DeviceService> selectionField) {
                return label;
            }

            @Override
            public TemplateConfig<DeviceService> getTemplateConfigForOption(
                    SelectionInputField<IDORef<Device2, DeviceService>, DeviceService> field,
                    DeviceService deviceService) {
                TemplateConfig<DeviceService> template = new TemplateConfig<DeviceService>();
                // Each option is labelled with the name of its parent Device2, so this code
                // expects every listed service to have a Device2 parent.
                String deviceName = ((Device2) deviceService.getParentPDO())
                        .getName();

                template.templateValue = new SingleLineTemplateValue(deviceName);
                return template;
            }

            @Override
            public Promise<IDORef<Device2, DeviceService>, ?> convertToValue(
                    SelectionInputField<IDORef<Device2, DeviceService>, DeviceService> selectionField,
                    DeviceService deviceService) {
                return Promise.when(deviceService != null
                        ? deviceService.getDOReference(false) : null);
            }
        };

        field.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<IDORef<Device2, DeviceService>, DeviceService>, IDORef<Device2, DeviceService>>() {
            @Override
            public TemplateConfig<IDORef<Device2, DeviceService>> getTemplateConfigForObject(
                    SingleSelectionInputField<IDORef<Device2, DeviceService>, DeviceService> field,
                    IDORef<Device2, DeviceService> deviceRef) {
                TemplateConfig<IDORef<Device2, DeviceService>> config = new TemplateConfig<IDORef<Device2, DeviceService>>();
                // The selected value is a reference rather than a service, so its name comes from
                // N4CoreHelper instead of the parent device.
                config.templateValue = new SingleLineTemplateValue(
                        N4CoreHelper.nameFromDataObject(deviceRef));
                return config;
            }
        };
        field.deselectionEnabled = false;
        return field;
    }

    /**
     * Builds the footer toolbar with Cancel on the left and Print on the right, separated by a
     * spacer. Print runs the validation and print chain; Cancel only closes the dialog.
     */
    private void setFooterArea() {

        TextButtonActionComponent printButtonComponent = new TextButtonActionComponent();
        TextButtonAction printButtonAction = new TextButtonAction();
        printButtonAction.label = I18N
                .translate("n4.applications.enforePOS.sales.items.details.label.printing.footer.print.button.title");
        printButtonAction.type = ActionType.PRIMARY;
        printButtonAction.setEnabled(true);
        printButtonAction.onTriggered
                .add(new EventDelegateHandler<GenericActionBase>() {

                    @Override
                    public void onEvent(GenericActionBase action) {
                        onPrintAction();
                    }

                });
        printButtonComponent.actions = new TextButtonAction[] {
                printButtonAction };
        printButtonComponent.actionSize = ItemSize3.L;
        printButtonComponent.size = ComponentSize.CONTENT;

        // Cancel Button
        TextButtonActionComponent cancelButtonComponent = new TextButtonActionComponent();
        TextButtonAction canecleButtonAction = new TextButtonAction();
        canecleButtonAction.label = I18N
                .translate("n4.applications.enforePOS.sales.items.details.label.printing.footer.cancel.button.title");
        canecleButtonAction.type = ActionType.NORMAL;

        canecleButtonAction.onTriggered
                .add(new EventDelegateHandler<GenericActionBase>() {

                    @Override
                    public void onEvent(GenericActionBase action) {
                        closeLabelPrintDialog();
                    }

                });
        cancelButtonComponent.actions = new TextButtonAction[] {
                canecleButtonAction };
        cancelButtonComponent.actionSize = ItemSize3.L;
        cancelButtonComponent.size = ComponentSize.CONTENT;

        Toolbar toolbar = new Toolbar(new AbstractToolbarElement[] {
                new ToolbarComponentGroup(cancelButtonComponent),
                new ToolbarSpacer(),
                new ToolbarComponentGroup(printButtonComponent) });
        this.getFooterArea().addToolbar(toolbar);
    }

    /**
     * Pops the UI stack only when the top navigation layer is not the base layer, so a dialog
     * shown on the base layer is never popped from it.
     */
    private void closeLabelPrintDialog() {
        if (LayerType.BASE != getAction().getNavigation().getTopLayer()
                .getType()) {
            getUIStack().pop();
        }
    }

    @Override
    public Promise<Void, ?> setup() {
        // Reuses the settings left by an earlier dialog so the printer and format stay chosen. The
        // copy count is always reset below.
        N4LabelPrintingCDO cached = (N4LabelPrintingCDO) N4Environment
                .getCachedGlobalData(CACHED_KEY);
        if (cached != null) {
            m_labelPrintingCDO = cached;
        }

        Resource orderLine = m_resource;
        if (orderLine instanceof QuantityBasedResource) {
            // Getting quantity
            InventoryKPI kpi = ((QuantityBasedResource) orderLine)
                    .getInventoryKPI();
            // Copies default to the current stock when it is positive. For example, a stock of 5
            // gives 5 copies; a stock of 0, a negative stock or no KPI gives 1.
            long qty = 0l;
            if (kpi != null) {
                qty = kpi.getCurrentStock();
            }
            if (qty <= 0l) {
                m_labelPrintingCDO.setPrintCopies(1);
            } else {
                m_labelPrintingCDO.setPrintCopies(qty);
            }

        } else {
            m_labelPrintingCDO.setPrintCopies(1);
        }
        return Promise.when(null);
    }

    @Override
    public Promise<Void, ?> dispose() {
        // Caches the settings before disposal so the next dialog starts with the same printer and
        // format.
        N4Environment.setCachedGlobalData(CACHED_KEY, m_labelPrintingCDO);
        return super.dispose();
    }
}
