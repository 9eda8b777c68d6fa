/*
 * Action that opens a device connection sheet, configured in one of three ways: by a devices view
 * type, by a list of required service types, or by a host device whose attached devices are
 * managed. Each constructor fills in the view type, the service list or the host device, and
 * createDefaultController hands all this state to the view controller together with resolveOk as
 * its completion callback. An optional dispose handler runs once at the start of setup.
 */
package com.n4.framework.ui.businessaccount.controller.devices;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.navigation.LayerType;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.action.N4EditAction;

public class N4ConnectDeviceAction extends N4EditAction<Device2, Device2> {

	private N4DevicesViewType m_type;

	private N4RegisterData m_data;

	private Device2 m_hostDevice;

	private List<DeviceServiceType> m_serviceTypes;

	/**
	 * One-shot callback, cleared after setup runs it.
	 */
	private Consumer<Void> m_disposeHandler;

	public N4ConnectDeviceAction(N4DevicesViewType type, N4RegisterData data) {

		this.preferredLayerType = LayerType.SHEET;

		m_type = type;

		// Only PAYMENT and PRINTER map to service lists; any other view type leaves m_serviceTypes
		// null.
		if (type == N4DevicesViewType.PAYMENT) {

			m_serviceTypes = Collections.singletonList(DeviceServiceType.PAYMENT);

		} else if (type == N4DevicesViewType.PRINTER) {

			m_serviceTypes = Arrays.asList(
					DeviceServiceType.RECEIPT_PRINTING,
					DeviceServiceType.ASSEMBLY_SLIP_PRINTING,
					DeviceServiceType.LABEL_PRINTING,
					DeviceServiceType.PAGE_PRINTING
			);

		} else {

			m_serviceTypes = null;
		}

		m_hostDevice = null;
		m_data = data;

	}

	/**
	 * requiredServiceTypes must not be null, since contains is called on it; the list is stored as
	 * given.
	 */
	public N4ConnectDeviceAction(List<DeviceServiceType> requiredServiceTypes, N4RegisterData data) {

		this.preferredLayerType = LayerType.SHEET;

		m_serviceTypes = requiredServiceTypes;

		// Printing is checked first, so a list holding both PAYMENT and LABEL_PRINTING yields
		// PRINTER; a list matching none of the checks, such as an empty one, leaves m_type null.
		if ((requiredServiceTypes.contains(DeviceServiceType.RECEIPT_PRINTING)) ||
				(requiredServiceTypes.contains(DeviceServiceType.ASSEMBLY_SLIP_PRINTING)) ||
				(requiredServiceTypes.contains(DeviceServiceType.LABEL_PRINTING)) ||
				(requiredServiceTypes.contains(DeviceServiceType.PAGE_PRINTING))) {

			m_type = N4DevicesViewType.PRINTER;

		} else if (requiredServiceTypes.contains(DeviceServiceType.PAYMENT)) {

			m_type = N4DevicesViewType.PAYMENT;

		} else if (requiredServiceTypes.contains(DeviceServiceType.CASH_DRAWER)) {

			m_type = N4DevicesViewType.CASH_DEVICE;

		} else if ((requiredServiceTypes.contains(DeviceServiceType.ID_BARCODESCANNING)) ||
				(requiredServiceTypes.contains(DeviceServiceType.RESOURCE_BARCODESCANNING))) {

			m_type = N4DevicesViewType.BARCODE_SCANNER;
		}

		m_hostDevice = null;
		m_data = data;
	}

	/**
	 * Host-device mode: m_serviceTypes stays null and the view type is fixed to CONNECTED_DEVICES.
	 */
	public N4ConnectDeviceAction(final Device2 hostDevice, final N4RegisterData data) {

		this.preferredLayerType = LayerType.SHEET;
		m_type = N4DevicesViewType.CONNECTED_DEVICES;
		m_hostDevice = hostDevice;
		m_data = data;
	}

	public void setDisposeHandler(final Consumer<Void> disposeHandler) {
		m_disposeHandler = disposeHandler;
	}

	@Override
	public UIController createDefaultController() {
		return new N4ConnectDeviceViewController(m_type, m_serviceTypes, m_hostDevice, m_data,
				this::resolveOk);
	}

	@Override
	public Promise<ActionBase, ?> setup() {

		// Runs the handler before delegating to super.setup and then drops it, so a repeated setup
		// does not call it again.
		if (m_disposeHandler != null) {
			m_disposeHandler.accept(null);
			m_disposeHandler = null;
		}

		return super.setup();
	}
}
