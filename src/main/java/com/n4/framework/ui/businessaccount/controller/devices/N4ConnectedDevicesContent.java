/*
 * Shows the devices attached to one host device, split into an internal group and a connected
 * group. The constructor and every added item rebuild the scope: devices matching the host are
 * fetched sorted by name, partitioned in memory, and wrapped as two groups whose keys are
 * translation keys resolved by getGroupLabel. The inline add action opens a connect action for the
 * same host device and register data.
 */
package com.n4.framework.ui.businessaccount.controller.devices;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.LocalConnection;
import com.n4.framework.metacompany.devices.query.Device2ConnectedDevicesScope;
import com.n4.framework.model.datasource.DataSourceHelper;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ConnectedDevicesContent extends N4DevicesCollectionContent {

	public N4ConnectedDevicesContent(final Device2 hostDevice, final ActionBase actionBase,
			final N4RegisterData data) {
		super(hostDevice, N4DevicesViewType.CONNECTED_DEVICES, actionBase, data);

		// The scope starts its fetch as soon as it is built, so loading begins during
		// construction.
		setCollection(createConnectedDeviceScope());
	}

	@Override
	protected InlineAddItemAction<Device2> createInlineAddItemAction() {
		InlineAddItemAction<Device2> inlineItemAction = new InlineAddItemAction<>();

		inlineItemAction.label = I18N
				.translate("n4.applications.businessAccount.action.devices.actions.connectDevice.label");

		// A new action is built each time the provider is called, bound to the same host device
		// and register data as this content.
		inlineItemAction.editorProvider = () -> new N4ConnectDeviceAction(m_hostDevice, m_registerData);

		return inlineItemAction;

	}

	/**
	 * Needs m_hostDevice to be non-null, since it is dereferenced for the scope condition and for
	 * the ID comparison below.
	 */
	Scope<Device2> createConnectedDeviceScope() {

		final Device2ConnectedDevicesScope conditionScope = new Device2ConnectedDevicesScope();
		conditionScope.conditionsHostDevice = m_hostDevice.getDOReference(false);

		conditionScope.addSort("name");
		// Splits the fetched devices into those built into the host device and those connected to it
		final Promise resultPromise = DataSourceHelper.fetchAll(conditionScope)
				.then(result -> {

					final DataList<Device2> internalDevices = new DataList<>();
					final DataList<Device2> connectedDevices = new DataList<>();

					result.forEach(device2 -> {
						// Defaults to connected, so a device that fails any check below lands in
						// the connected group.
						boolean isInternal = false;

						if (device2 instanceof Device2) {

							LocalConnection localConnection = null;
							// Guards the identifier chain; a device without an identifier or local
							// connection counts as connected.
							if (device2.getDeviceIdentifier() != null) {
								localConnection = device2.getDeviceIdentifier().getLocalConnection();
							}

							// Internal only if the helper flags it and its local connection's host
							// has this content's host ID; an internal device hosted elsewhere goes
							// to the connected group.
							isInternal = DeviceHelper.isInternalDevice(device2) &&
									localConnection != null &&
									localConnection.getHostDevice() != null &&
									localConnection.getHostDevice().getID().equals(m_hostDevice.getID());

						}

						if (isInternal) {
							internalDevices.push(device2);
						} else {
							connectedDevices.push(device2);
						}
					});

					// Both groups are returned, internal first, even when one is empty; each count
					// is its list size as a Long.
					final Group<Device2> internalDeviceGroup = new Group<>(
							"n4.applications.businessAccount.action.devices.actions.connectedDevice.groups.internal.label",
							internalDevices, Long.valueOf(internalDevices.size()));
					final Group<Device2> connectedDeviceGroup = new Group<>(
							"n4.applications.businessAccount.action.devices.actions.connectedDevice.groups.connected.label",
							connectedDevices, Long.valueOf(connectedDevices.size()));

					return Arrays.asList(internalDeviceGroup, connectedDeviceGroup);

				}, Promise.emptyFailureHandler());

		return new InMemoryGroupScope<>(resultPromise);

	}

	@Override
	public Promise<Void, ?> handleAddItem(final CollectionContent<Device2> sender, final Device2 object) {
		// Rebuilds and refetches the whole scope instead of inserting the object, so the new
		// device is sorted and grouped like the rest.
		setCollection(createConnectedDeviceScope());
		return Promise.when(null);
	}

	@Override
	public String getGroupLabel(final CollectionContent<Device2> sender, final Object group) {
		// The group keys built above are translation key strings; any other group object is named
		// through N4CoreHelper.
		if (group instanceof String) {
			return I18N.translate((String) group);
		} else {
			return N4CoreHelper.nameFromDataObject(group);
		}

	}

	@Override
	public TemplateConfig<Device2> getTemplateConfigForItem(final CollectionContent<Device2> sender,
			final Device2 item, final CollectionTemplateUseCase useCase) {

		// Every item uses the same template regardless of group or use case.
		return new TemplateConfig<>("DeviceLocal");
	}

}
