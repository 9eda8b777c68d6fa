/*
 * Builds single- and multi-selection input fields for choosing devices that offer one given
 * service type. Each factory method sets the binding and display delegate for its kind of field,
 * then passes the field to setDelegator, which adds the translated label, a shared delegate and
 * the option list. The options are devices, but the bound value is a reference to that device's
 * service of the requested type. The delegate converts a chosen device into that reference, and
 * matches a stored reference back to its device by device ID.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.organization.devices.DeviceService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.BidirectionalBinding;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.Collections;

public class N4DeviceSelectionHelper {

	/**
	 * Returns a multi-select field whose list binding holds one service reference per chosen
	 * device; labelKey is an I18N key that setDelegator translates.
	 */
	public static MultiSelectionInputField<IDORef<Device2, DeviceService>, Device2> getMultiDeviceIF(
			String labelKey,
			DataListBinding<IDORef<Device2, DeviceService>> binding,
			DeviceServiceType serviceType) {
		MultiSelectionInputField<IDORef<Device2, DeviceService>, Device2> deviceIF = new MultiSelectionInputField<>();
		deviceIF.binding = binding;
		deviceIF.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<IDORef<Device2, DeviceService>,Device2>, IDORef<Device2,DeviceService>>() {};
		setDelegator(deviceIF, labelKey, serviceType);
		return deviceIF;
	}

	/**
	 * Returns a single-select field that shows its value on one line without an image; its binding
	 * holds one service reference.
	 */
	public static SingleSelectionInputField<IDORef<Device2, DeviceService>, Device2> getSingleDeviceIF(
			String labelKey,
			BidirectionalBinding<IDORef<Device2, DeviceService>> binding,
			DeviceServiceType serviceType) {
		SingleSelectionInputField<IDORef<Device2, DeviceService>, Device2> cashDeviceIF = new SingleSelectionInputField<>();
		cashDeviceIF.binding = binding;
		cashDeviceIF.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		cashDeviceIF.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<IDORef<Device2, DeviceService>,Device2>, IDORef<Device2,DeviceService>>() {};
		setDelegator(cashDeviceIF, labelKey, serviceType);
		return cashDeviceIF;
	}
	
	/**
	 * Shared setup for both kinds of field; the same serviceType filters the option devices and
	 * picks the service to store, so the two always agree.
	 */
	private static void setDelegator(SelectionInputField<IDORef<Device2, DeviceService>, Device2> deviceIF, String labelKey, DeviceServiceType serviceType) {
		deviceIF.label = I18N.translate(labelKey);
		deviceIF.delegate = new SelectionInputFieldDelegate<SelectionInputField<IDORef<Device2, DeviceService>, Device2>, IDORef<Device2,DeviceService>, Device2>() {
			
			@Override
			public Promise<IDORef<Device2, DeviceService>, ?> convertToValue(
					SelectionInputField<IDORef<Device2, DeviceService>, Device2> inputField,
					Device2 option) {
				// Takes the first service on the device whose type is the requested one, compared
				// by identity; a device without such a service yields a promise of null.
				return Promise.when(option.getServices()
						.stream()
						.filter(s -> serviceType == s.getDeviceServiceType())
						.map(s -> s.getDOReference(false))
						.findFirst()
						.orElse(null));
			}
			
			@Override
			public String getOptionListLabel(
					SelectionInputField<IDORef<Device2, DeviceService>, Device2> inputField) {
				return inputField.label;
			}
			
			@Override
			public TemplateConfig<Device2> getTemplateConfigForOption(
					SelectionInputField<IDORef<Device2, DeviceService>, Device2> inputField,
					Device2 option) {
				TemplateConfig<Device2> templateConfig = new TemplateConfig<>();
				templateConfig.templateValue = new SingleLineTemplateValue(option.getName());
				return templateConfig;
			}
			
			@Override
			public boolean doesOptionMatchValue(
					SelectionInputField<IDORef<Device2, DeviceService>, Device2> inputField,
					Device2 option, IDORef<Device2, DeviceService> value) {
				// Matches by the ID of the reference's base device, not of the service, so any
				// service reference of the same device selects it.
				return option.getID().equals(value.getBaseReference().getID());
			}
		};
		
		// Lists only devices that have the requested service type, sorted by name, so each option
		// normally has a service for convertToValue to find.
		Device2AllDevicesScope devicesScope = new Device2AllDevicesScope();
		devicesScope.conditionsServiceType = Collections.singletonList(serviceType);
		devicesScope.addSort("name");
		deviceIF.options = devicesScope;
		
		
	}

}
