/*
 * Carries the state of the add or configure device flow and writes it back through persist. The
 * device is held as a mutable copy taken from an edit set, so edits made during the flow become
 * the edit set's changes and command batches. persist takes one of two paths. If the copy is still
 * transient, a new device is created: through a ZVT payment setup when the first service is a ZVT
 * payment service, otherwise through a duplicate check and then the device manager service. If
 * not, the edit set's pending batches are executed. Afterwards the recorded changes are dropped, a
 * new device is linked to the copy, and the selected contexts are persisted per target.
 */
package com.n4.framework.ui.businessaccount.controller.devices.configureflow;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.deviceservice.N4ZVTDevicePaymentTransaction;
import com.n4.framework.ui.businessaccount.controller.devices.N4DevicesViewType;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 *
 * CDO for the Add/Configure device flow.
 * It's a wrapper of device, selected contexts list and target scopes.
 * Here the persist logic for the device and its selected contexts is coded.
 *
 */
public class N4ConfigureDeviceCDO extends N4Object {

    private static final long serialVersionUID = 7717992167239874924L;

    /**
     *
     * The edit state object for this flow
     *
     * @see PersistingEditSet
     *
     */
    private PersistingEditSet m_editSet = new PersistingEditSet();

    /**
     *
     * The "this" device; its service location is taken over by the configured device.
     *
     * @see Device2#getServiceLocation()
     *
     */
    private Device2 m_thisDevice;

    /**
     *
     * The mutable copy of the device from the edit set
     *
     */
    private Device2 m_device;

    /**
     *
     * The host device passed on when the device is added and configured
     *
     */
    private Device2 m_hostDevice;

    private N4DevicesViewType m_viewType;

    /**
     *
     * List of contexts selected to configure, persisted after the device.
     *
     */
    private DataSet<N4ConfigureDeviceContext> m_selectedContexts = new DataSet<>();

    /**
     * Only stored and returned here; it stays null until setTargets is called, and persist does
     * not read it.
     */
    private List<N4Object> m_targets;

    /**
     * The device is swapped for the edit set's mutable copy, so later edits are tracked by
     * m_editSet. observe(true) runs observingChanged, which hooks both the selected contexts and
     * that copy.
     */
    N4ConfigureDeviceCDO(Device2 device, Device2 hostDevice, N4DevicesViewType viewType) {
        super(false);
        m_device = m_editSet.getMutableObject(device);
        m_hostDevice = hostDevice;
        m_viewType = viewType;
        observe(true);
    }

    public List<N4Object> getTargets() {
        return m_targets;
    }

    public void setTargets(List<N4Object> targets) {
        m_targets = targets;
    }

    public DataSet<N4ConfigureDeviceContext> getSelectedContexts() {
        return m_selectedContexts;
    }

    /**
     * Passes the observing state on to the selected contexts and to the mutable device under the
     * property names "selectedContexts" and "device", then to the superclass.
     */
    @Override
    protected void observingChanged(boolean observe) {
        checkForObserving(observe, "selectedContexts", m_selectedContexts);
        checkForObserving(observe, "device", m_device);
        super.observingChanged(observe);
    }

    @Override
    protected N4Object _createClone(int i) {
        return null;
    }

    public Device2 getDevice() {
        return m_device;
    }

    public Device2 getThisDevice() {
        return m_thisDevice;
    }

    /**
     * thisDevice must not be null, because its service location is read at once. The location is
     * written onto the mutable copy, so it takes part in the next persist like any other edit.
     */
    public void setThisDevice(final Device2 thisDevice) {
        m_thisDevice = thisDevice;
        m_device.setServiceLocation(thisDevice.getServiceLocation());
    }

    public Device2 getHostDevice() {
        return m_hostDevice;
    }

    public N4DevicesViewType getViewType() {
        return m_viewType;
    }

    /**
     * Resolves to the persisted device: for a new device, the object returned by the creation
     * call; for an existing device, the mutable copy itself. If the create, command or context
     * steps fail, the chain leads to a failed promise.
     */
    public Promise<Device2, ?> persist(final ActionBase actionBase) {
        Promise persist;
        // Captured before any asynchronous work, because the callback below needs it to decide
        // whether clientResult is a newly created device.
        boolean createTransient = ObjectState.TRANSIENT == m_device.getObjectState();
        if (createTransient) {
            // Only the first service decides the path. A device whose first service is a ZVT
            // payment service goes through payment terminal setup instead of the plain duplicate
            // check.
            if (m_device.getServices().getFirstValue() instanceof ZVTPaymentTransactionService) {
                persist = createZVTPaymentDevice(actionBase);
            } else {
                // The identifier is cloned so that clearing the local connection changes only the
                // lookup key, not the identifier of the device being configured.
                Device2Identifier deviceIdentifier = (Device2Identifier) m_device.getDeviceIdentifier().cloneObject();
                deviceIdentifier.setLocalConnection(null);

                persist = Device2.getMatchingDevices(deviceIdentifier).then(matchingDevices -> {
                    // Only the first match is examined. A deleted match is restored, but the flow
                    // still fails with a "deleted device exists" message, and a failed restore
                    // gets its own message. A live match fails with "device exists".
                    if (matchingDevices.primaryResult.size() > 0) {
                        Device2 existingDevice = matchingDevices.primaryResult.get(0);
                        ObjectState state = existingDevice.getObjectState();
                        if (ObjectState.DELETED == state) {
                            SecondaryBatchQueueCommand<Void, Void> commandBatch = existingDevice.getRestoreCommand();
                            return CommandExecutor.executeCommand(commandBatch)
                                    .then(commandResult -> Promise.<Device2, AsyncFailureInfo>failure(new AsyncFailureInfo(
                                                    I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.failureDeletedDeviceExists", I18N.asParameterMap("name", existingDevice.getName())))),
                                            e -> new AsyncFailureInfo(
                                                    I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.failureDeletedDeviceRestore", I18N.asParameterMap("name", existingDevice.getName()))));
                        } else {
                            return Promise.failure(new AsyncFailureInfo(
                                    I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.failureDeviceExists", I18N.asParameterMap("name", existingDevice.getName()))));
                        }
                    } else {
                        // No duplicate found, so the device is created together with the host
                        // device, and the created device becomes clientResult.
                        return NFDeviceManagerService.addAndConfigureDevicePDO(m_device, m_hostDevice, true);
                    }
                }, Promise.emptyFailureHandler());
            }
        } else {
            // For an existing device, every batch the edit set computes is started without waiting
            // for the previous one. If the edits cannot be mapped to commands, the exception is
            // turned into a failed promise carrying a plain string.
            try {
                List<CommandBatch> commands = m_editSet.getCommands();
                List<Promise<?, ?>> persistFutures = new ArrayList<>(commands.size());
                for (CommandBatch batch : commands) {
                    persistFutures.add(CommandExecutor.executeCommand(batch));
                }
                // The combined result is the first batch's result, or null when there were no
                // batches; the later callback ignores it on this path anyway.
                persist = Promise.all(persistFutures).then(result -> {
                    if (!result.isEmpty()) {
                        return result.get(0);
                    }
                    return null;
                }, Promise.<Object, Object>emptyAllAnyFailureHandler());
            } catch (EditSetMultipleMappingException e) {
                persist = Promise.failure("Can't calculate commands");
            }
        }

        // The changes are copied now, so the callback removes exactly the changes that existed
        // when persist started.
        List changes = new ArrayList<>(m_editSet.getChanges());
        return persist.then(clientResult -> {
            m_editSet.removeChanges(changes);
            Device2 device;
            if (createTransient) {
                device = (Device2) clientResult;
                // Links the persisted device with the flow's mutable copy and gives it an empty
                // delegate.
                m_editSet.transientMutablePersisted(m_device, device);
                device.setCDOMutablePdo(m_device);
                device.setDelegate(object -> {
                });
            } else {
                device = m_device;
            }
            // Contexts are persisted only after the device exists, because their commands are
            // built against it. The outer promise still resolves to the device.
            if (m_selectedContexts.size() > 0) {
                Device2 finalDevice = device;
                return persistSelectedContexts(device).then(v -> finalDevice, Promise.emptyFailureHandler());
            }
            return device;
        }, Promise.emptyFailureHandler());
    }

    /**
     * Contexts are grouped by their target's ID, so each distinct target gets one command batch.
     * For example, two contexts on target A and one on target B give two batches, A's built from
     * two contexts. Batches that are null or empty are dropped. If none remain, an already
     * resolved promise is returned.
     */
    private Promise<Void, ?> persistSelectedContexts(final Device2 device) {
        Map<Object, ReferenceableDataObject> targets = new HashMap<>();
        for (N4ConfigureDeviceContext context : m_selectedContexts) {
            targets.put(context.getTarget().getID(), context.getTarget());
        }

        List<CommandBatch> batches = new ArrayList<>(targets.size());
        for (ReferenceableDataObject target : targets.values()) {
            CommandBatch commandBatch = N4ConfigureDeviceContext.createCommandBatchForTarget(device, target, m_selectedContexts.stream()
                    .filter(ctx -> ctx.getTarget().getID().equals(target.getID()))
                    .collect(Collectors.toList()));
            if (commandBatch != null && !commandBatch.isEmpty()) {
                batches.add(commandBatch);
            }
        }
        if (batches.size() == 0) {
            return Promise.when(null);
        }

        // All target batches run without waiting on each other; the result carries no value, only
        // completion or failure.
        List<Promise<?, ?>> commandResultFutures = new ArrayList<>();
        for (CommandBatch commandBatch : batches) {
            if (!commandBatch.isEmpty()) {
                commandResultFutures.add(CommandExecutor.executeCommand(commandBatch));
            }
        }
        return Promise.all(commandResultFutures).then(Promise.<Void, AsyncFailureInfo>emptyVoidSuccessHandler(),
                Promise.emptyFailureHandler());
    }

    /**
     * Loads the current organization file, then runs the payment device setup transaction in its
     * account currency for the given action. The device is looked up and created only after that
     * transaction succeeds.
     */
    private Promise<Device2, ?> createZVTPaymentDevice(final ActionBase blockedActionBase) {
        ZVTPaymentTransactionService paymentService = (ZVTPaymentTransactionService) m_device.getServices().getFirstValue();
        N4ZVTDevicePaymentTransaction transaction = new N4ZVTDevicePaymentTransaction(paymentService);
        return N4Environment.getCurrentOrganizationFile().then(currentOrganization -> transaction.setupPaymentDeviceTransaction(currentOrganization.getAccountCurrency(), blockedActionBase).then(
                        result -> {
                            DataList<String> macAddresses = m_device.getDeviceIdentifier().getMacAddresses();
                            // Only the first MAC address is checked; an empty list or an empty
                            // first entry fails before any lookup.
                            if (macAddresses.size() == 0 || StringHelper.isEmpty(macAddresses.get(0))) {
                                return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.failureNoMACAddress")));
                            } else {
                                // Unlike the other creation path, this lookup uses the device's
                                // full identifier, with its local connection kept.
                                return Device2.getMatchingDevices(m_device.getDeviceIdentifier()).then(matchingDevices -> {
                                    if (matchingDevices.primaryResult.size() > 0) {
                                        Device2 existingDevice = matchingDevices.primaryResult.get(0);
                                        ObjectState state = existingDevice.getObjectState();
                                        if (ObjectState.DELETED == state) {
                                            SecondaryBatchQueueCommand<Void, Void> commandBatch = existingDevice.getRestoreCommand();
                                            return CommandExecutor.executeCommand(commandBatch)
                                                    .then(commandResult -> Promise.<Device2, AsyncFailureInfo>failure(new AsyncFailureInfo(
                                                                    I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.failureDeletedDeviceExists", I18N.asParameterMap("name", existingDevice.getName())))),
                                                            e -> new AsyncFailureInfo(
                                                                    I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.failureDeletedDeviceRestore", I18N.asParameterMap("name", existingDevice.getName()))));
                                        } else {
                                            return Promise.failure(new AsyncFailureInfo(
                                                    I18N.translateWithParams("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.failureDeviceExists",
                                                            I18N.asParameterMap("name", matchingDevices.primaryResult.get(0).getName()))));
                                        }
                                    } else {
                                        // After the add call, the flow's mutable copy is checked.
                                        // If it is still transient it was not persisted, and that
                                        // is reported as an existing payment device under the
                                        // returned device's name.
                                        return NFDeviceManagerService.addAndConfigureDevicePDO(null, m_device, null, m_hostDevice, false).then(newTransientDevice -> {
                                            //a device that is still transient has not been persisted:
                                            ObjectState newState = m_device.getObjectState();
                                            if (ObjectState.TRANSIENT == newState) {
                                                return Promise.failure(new AsyncFailureInfo(I18N.translateWithParams(
                                                        "n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.failureDeviceExists",
                                                        I18N.asParameterMap("name", newTransientDevice.getName()))));
                                            } else {
                                                return newTransientDevice;
                                            }
                                        }, Promise.emptyFailureHandler());
                                    }
                                }, Promise.emptyFailureHandler());
                            }
                        }, e -> {
                            // Only transaction errors are translated: an unreachable client or a
                            // missing device gives the "can't connect" message, and any other
                            // status gives the generic ZVT failure. Other errors pass through
                            // unchanged.
                            if (e instanceof N4ZVTDevicePaymentTransaction.Error) {
                                switch (e.status) {
                                    case CLIENT_NOT_AVAILABLE:
                                    case DEVICE_NOT_FOUND:
                                        return new AsyncFailureInfo(I18N.translate(
                                                "n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.failureCantConnect"));
                                    default:
                                        return new AsyncFailureInfo(
                                                I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.paymentZVT.failure"));
                                }
                            }
                            return e;
                        }),
                Promise.emptyFailureHandler());
    }
}
