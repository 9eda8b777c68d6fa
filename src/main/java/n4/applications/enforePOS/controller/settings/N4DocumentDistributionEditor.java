/*
 * Edits a document distribution: the channels a document goes out by (e-mail, SMS, print with a
 * printer choice, pager), plus an optional toggle for one combined document. The constructor
 * builds the field array from feature flags and binds the fields to a working object taken from an
 * in-memory edit set. The class is its own editor delegate and printer-field delegate: confirm
 * validates, commits the edit set and resolves with the converter's result. The toggle's binding,
 * enableFields and the print field's binding together decide which fields are locked.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.DocumentDistribution;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.constraint.CustomConstraint;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import n4.applications.enforePOS.shared.N4DeliveryContainer;

public class N4DocumentDistributionEditor<T> extends ComplexValueEditor<DocumentDistribution, T> implements SelectionInputFieldDelegate<SelectionInputField<IDORef<Device2,PrintingService>,PrintingService>,IDORef<Device2,PrintingService>,PrintingService>, EditorDelegate<ComplexValueEditor<DocumentDistribution,T>,T>{

    private static final long serialVersionUID = 4035480566968445163L;
	/**
	 * Turns the final one-document choice into the value the editor resolves with on confirm.
	 */
	private Function<Boolean, T> m_converter;
	private List<DeviceServiceType> m_serviceTypes;
	private String m_separateDeliveryNoteText = null;
	/**
	 * Collects the edits made through the fields; they are committed only in confirm.
	 */
	private InMemoryEditSet m_editSet;
	private Boolean m_inOneDocument;

	public N4DocumentDistributionEditor(DocumentDistribution documentDistribution, String documentType, String fieldsTitle, String separateDeliveryNoteText, Boolean inOneDocument,
			int hiddenFeatureFlags, List<DeviceServiceType> serviceTypes, Function<Boolean,T> converter) {
		super();
		m_converter = converter;
		m_serviceTypes = serviceTypes;
		m_separateDeliveryNoteText = separateDeliveryNoteText;
		m_editSet = new InMemoryEditSet();
		// The fields bind to this object from the edit set rather than to the passed distribution,
		// and the edit set is committed only on confirm.
		DocumentDistribution editObject = m_editSet.getMutableObject(documentDistribution);
		this.setValue(editObject);
		m_inOneDocument = inOneDocument;

		// The one-document toggle exists only when a label for it is given.
		final boolean separationMode = separateDeliveryNoteText != null;
		
		dynamicHeight = true;
		this.title = I18N.translateWithParams("n4.applications.enforePOS.controller.documentDistributionEditor.title", I18N.asParameterMap("name", documentType));

		if (fieldsTitle != null) {
			this.fieldsTitle = fieldsTitle;
		}
		// flag bits: 1 = hide SMS, 2 = hide e-mail, 4 = hide print, 8 = hide printer selection,
		// 0x10 = show pager, 0x20 = require a distribution
		int fieldCount = (((hiddenFeatureFlags & 2) != 0) ? 3 : 4);
		// Counts slots: e-mail, SMS, print and printer list make 4, each hidden one removes one,
		// hiding print also drops the printer list, and the pager adds one; e.g. flags 0x12 give
		// 3, then 4 for SMS, print, printers and pager.
		if ((hiddenFeatureFlags & 1) != 0) {
			fieldCount--;
		}
		MultiSelectionInputField<IDORef<Device2,PrintingService>, PrintingService> printerField = null;
		// Flag 8 matters only when print is shown; the printer field exists only when both print
		// and printer selection are visible, and is null otherwise.
		if ((hiddenFeatureFlags & 4) != 0) {
			fieldCount -= 2;
		} else if ((hiddenFeatureFlags & 8) != 0) {
			fieldCount--;			
		} else {
			printerField = new MultiSelectionInputField<>();			
		}
		if ((hiddenFeatureFlags & 0x10) != 0) {
			fieldCount++;			
		}
		int index = 0;
		if (separationMode) {
			// One extra slot at index 0 holds the toggle, which is why enableFields is called with
			// protectIndex 0 so that the toggle itself is never locked.
			fields = new InputField[fieldCount+1];
			BooleanInputField separateDeliveryNoteMode = new BooleanInputField();
			separateDeliveryNoteMode.label = m_separateDeliveryNoteText;
			MultiSelectionInputField<IDORef<Device2,PrintingService>, PrintingService> effectivelyFinalPrinterField = printerField;
			// Bound to the editor's own inOneDocument property; setting it true locks every other
			// field, and setting it false unlocks them, except the printer list while print is
			// off.
			separateDeliveryNoteMode.binding = Bindings.bidiBindComputed(this, context -> (Boolean)(context.get("inOneDocument")), (context, 
					value) -> {
						enableFields(0, !Boolean.TRUE.equals(value), effectivelyFinalPrinterField, Boolean.TRUE.equals(editObject.getPrint()));
						return context.set("inOneDocument", value);
					});
			fields[index++] = separateDeliveryNoteMode;			
		} else {
			fields = new InputField[fieldCount];
		}
		// Fields are filled in a fixed order that matches the count above, so index ends equal to
		// fields.length.
		if ((hiddenFeatureFlags & 2) == 0) {
			BooleanInputField sendMailField = new BooleanInputField();
			sendMailField.label = I18N.translate("n4.applications.enforePOS.controller.documentDistributionEditor.sendEmail.field.label");
			sendMailField.binding = Bindings.bidiBind(editObject, "sendAsEMail");
			fields[index++] = sendMailField;
		}
		if ((hiddenFeatureFlags & 1) == 0) {
			BooleanInputField sendSMSField = new BooleanInputField();
			sendSMSField.label = I18N.translate("n4.applications.enforePOS.controller.documentDistributionEditor.sendSMS.field.label");
			sendSMSField.binding = Bindings.bidiBind(editObject, "sendAsSMS");
			fields[index++] = sendSMSField;
		}
		if ((hiddenFeatureFlags & 4) == 0) {
			BooleanInputField printField = new BooleanInputField();
			printField.label = I18N.translate("n4.applications.enforePOS.controller.documentDistributionEditor.print.field.label");
			MultiSelectionInputField<IDORef<Device2,PrintingService>, PrintingService> effectivelyFinalPrinterField = printerField;
			// Switching print also locks or unlocks the printer list, so the list can only be
			// edited while print is on.
			printField.binding = Bindings.bidiBindComputed(editObject, context -> (Boolean)context.get("print"), (context, value) -> {
				if (effectivelyFinalPrinterField != null) {
					effectivelyFinalPrinterField.setAccessLimitation(Boolean.TRUE.equals(value) ? AccessLimitation.NO : AccessLimitation.LOCKED);
				}				
				return context.set("print", value);
			});
			fields[index++] = printField;			
			if (printerField != null) {
				printerField.label = I18N.translate("n4.applications.enforePOS.controller.documentDistributionEditor.printers.field.label");
				printerField.binding = BindingsHelper.dataSet2DataListBinding(editObject, "printers");
				printerField.delegate = this;
				// Options load asynchronously from the device manager for the configured service
				// types, and each returned reference is resolved to its object.
				printerField.options = InMemoryScope.createWithPromiseOfList(NFDeviceManagerService.getDevicesByServiceType( m_serviceTypes)
						.then(deviceIDOs -> deviceIDOs.stream().map(IDORef::getObject).collect(Collectors.toList()), Promise.emptyFailureHandler()));
				printerField.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<IDORef<Device2,PrintingService>, PrintingService>, IDORef<Device2,PrintingService>>() {
				};
				// The initial lock state follows the stored print value.
				printerField.setAccessLimitation(Boolean.TRUE.equals(editObject.getPrint()) ? AccessLimitation.NO : AccessLimitation.LOCKED );
				fields[index++] = printerField;			
			}
		}
		if ((hiddenFeatureFlags & 0x10) != 0) {
			BooleanInputField transferToPagerField = new BooleanInputField();
			transferToPagerField.label = I18N.translate("n4.applications.enforePOS.controller.documentDistributionEditor.sendByPager.field.label");
			transferToPagerField.binding = Bindings.bidiBind(editObject, "sendByPager");			
			fields[index++] = transferToPagerField;			
		}
		// Applies the toggle's initial state only after all fields exist, since enableFields walks
		// the whole array.
		if (separationMode) {			
			enableFields(0, !Boolean.TRUE.equals(m_inOneDocument), printerField, Boolean.TRUE.equals(editObject.getPrint()));			
		}

		this.delegate = this;

		if ((hiddenFeatureFlags & 0x20) != 0) {			
			// Added only with flag 0x20: the check fails when the value is non-null and has no
			// distribution chosen; a null value passes.
			addCustomConstraint(new CustomConstraint("n4.applications.enforePOS.controller.documentDistributionEditor.constraint.distributionRequired","value",os -> {
						if ((os[0] != null) && N4DeliveryContainer.isDocumentDistributionEmpty((DocumentDistribution) os[0])) {
							return Promise.success(false);
						}
						return Promise.success(true);
					}));
		}
    }
	
	/**
	 * Locks or unlocks every field except protectIndex; when unlocking, keepPrinter is skipped
	 * unless printStatus is true, while locking always includes it. A null keepPrinter lets every
	 * other field unlock.
	 */
	private void enableFields(int protectIndex, boolean enabled, InputField keepPrinter, boolean printStatus) {
		AccessLimitation al = enabled ? AccessLimitation.NO : AccessLimitation.LOCKED;
		for (int i = 0, len = fields.length; i < len; i++) {
			if (i != protectIndex) {
				final InputField field = fields[i];
				if ((!enabled) || printStatus || (field != keepPrinter)) { // don't enable printer if no print is set
					fields[i].setAccessLimitation(al);
				}
			}
		}
	}

	@Override
	public Promise<IDORef<Device2, PrintingService>, ?> convertToValue(
			SelectionInputField<IDORef<Device2, PrintingService>, PrintingService> inputField,
			PrintingService option) {
		// Each option already is the printing service, so the value is just its reference.
		return Promise.when(option.getDOReference(false));
	}

	@Override
	public TemplateConfig<PrintingService> getTemplateConfigForOption(
			SelectionInputField<IDORef<Device2, PrintingService>, PrintingService> inputField,
			PrintingService option) {
		TemplateConfig<PrintingService> templateConfig = new TemplateConfig<>();
		// Shows the name of the parent device, so the parent must be a Device2 for the cast to
		// hold.
		templateConfig.templateValue = new SingleLineTemplateValue(((Device2) option.getParentPDO()).getName());
		return templateConfig;
	}

	@Override
	public Promise<T, ?> confirm(ComplexValueEditor<DocumentDistribution,T> editor) {
		// Changes are committed only after the constraints validate; the converter then receives
		// the one-document choice held in m_inOneDocument.
		return validateConstraints().then(v -> {
			m_editSet.commitChanges();
			return Promise.when(m_converter.apply(m_inOneDocument));
		}, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<DocumentDistribution,T> editor) {
		// The edit set is not committed here, unlike in confirm.
		return Promise.when(null);
	}

	@Override
	public boolean canConfirm(ComplexValueEditor<DocumentDistribution,T> editor) {
		return true;
	}
}
