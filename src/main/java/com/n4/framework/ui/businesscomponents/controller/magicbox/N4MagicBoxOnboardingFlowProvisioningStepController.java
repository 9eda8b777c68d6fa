/*
 * Runs the provisioning page of the Magic Box onboarding flow. It removes any stale device record,
 * registers for device notifications, sends the initial provisioning data to the box and then
 * waits for the matching device to appear. Setup starts the chain impl_checkDeviceIsDeleted,
 * impl_registerNotification and provisionMagicBox. If the chain succeeds, a Notification Center
 * critical section opens and a three-minute timeout is posted; if it fails, the step is marked
 * failed. A scope-change notification for an added device whose serial matches the configured one
 * closes the critical section, cancels the timeout and marks the step done. The m_done, m_failed
 * and m_timedout flags decide both the page content and the navigation answers, and each handle*
 * method calls invalidateActions and invalidateContent so both are rebuilt.
 */
package com.n4.framework.ui.businesscomponents.controller.magicbox;

import com.n4.framework.N4RuntimeConfig;
import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.coreservices.notifications.NotificationType;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.alerts.ScopeChangeType;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.Device2DORef;
import com.n4.framework.metacompany.devices.Device2Identifier;
import com.n4.framework.metacompany.devices.query.Device2AllDevicesScope;
import com.n4.framework.model.DORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceIdentifier;
import com.n4.framework.servicemessage.provisioning.DeviceInitialProvisioningData;
import com.n4.framework.servicemessage.provisioning.DeviceProvisioningServiceClient;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseFailureHandler;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.n4.extensions.image.N4PulseAnimator;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.VerticalAlignment;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.PageContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.message.Message;
import com.n4.framework.ui_api.ui.sections.MessageSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeoutException;

import n4.applications.enforePOS.app.N4ApplicationData;

/**
 * Magic Box onboarding step provisioning controller.
 */
public class N4MagicBoxOnboardingFlowProvisioningStepController extends N4MagicBoxOnboardingFlowStepController implements NotificationCenterDelegate {

    // SUID
    private final static long serialVersionUID = 433331223749504824L;

    /**
     * Held in a field so that the same Runnable posted by startWaitingForDevicePDO is the one
     * passed to impl_removeCallbacks in handleFailed and notifyDeviceFound. It runs handleTimeout
     * if no matching device arrives in time.
     */
    private Runnable m_timeoutHandler = () -> { handleTimeout(); };
    /**
     * Set by handleFailed when the provisioning chain rejects, and cleared by handleRetry. While
     * it is set, canGoBack returns true and getContent shows the retry button, unless the step has
     * also timed out.
     */
    private boolean m_failed;
    /**
     * Set by handleTimeout when the wait for the device expires, and cleared by handleRetry. It is
     * the only condition under which canAbort returns true.
     */
    private boolean m_timedout;
    /**
     * Set only by handleDone and never cleared in this class. It gates canGoNext, selects the
     * success page, and makes startWaitingForDevicePDO skip the wait when the device arrived
     * before the chain finished.
     */
    private boolean m_done;

    /**
     * True only between startCriticalSection in startWaitingForDevicePDO and the first
     * endCriticalSection call. Dispose, the timeout and the device match all try to end the
     * section, and this flag lets only the first of them do it.
     */
    private boolean m_needEndCriticalSection;
    /**
     * Registration identifier resolved by impl_registerNotification. handleNotification ignores
     * every notification carrying a different identifier, and registrationIdentifierChanged keeps
     * this value current.
     */
    private String m_notificationID;

    private static final long BLOCK_SIZE      = 20;

    public N4MagicBoxOnboardingFlowProvisioningStepController() {
        // Marks this controller as the provisioning page, index 5 in the flow.
        m_step = STEP_PROVISIONING;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<Void, ?> setup() {
        // super.setup must run first because it caches m_magicBoxOnboardingConfig, and
        // startProvisioning reads the serial number, device type and host identifier from it.
        return super.setup()
                .then(v -> {
                    // start provisioning process
                    startProvisioning();
                    // startProvisioning only starts the asynchronous chain, so setup resolves
                    // without waiting for provisioning. The outcome reaches the UI later through
                    // the handle* methods.
                    return null;
                }, Promise.emptyFailureHandler());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Promise<Void, ?> dispose() {
        // Unregistering first stops handleNotification from completing a disposed step.
        // endCriticalSection does nothing unless a wait is still open.
        impl_unregisterNotification();
        endCriticalSection();
        return super.dispose();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public GuidedFlowContent getContent(ContentUICapabilities contentUICapabilities) {
        // create UI content
        final PageContent content = new PageContent();

        // create main image and text message

        final Message magicBoxProvisioningMessage = new Message();
        // Done is checked before failure and timeout. Because the registration survives a timeout,
        // a device that arrives after the timeout still switches the page to success.
        if (m_done) {
            magicBoxProvisioningMessage.imageIdentifier = "res://cliparts/n4ui/AllGood.png";
            magicBoxProvisioningMessage.message = new StructuredText(I18N.translateWithParams("n4.applications.businessAccount.deviceViewController.magicBox.onboarding.provisioning.message.done",
                    I18N.asParameterMap("name", m_magicBoxOnboardingConfig.MagicBoxName)));
        } else if (m_failed || m_timedout) {
            magicBoxProvisioningMessage.imageIdentifier = "res://cliparts/n4ui/Problem.png";
            magicBoxProvisioningMessage.message = new StructuredText(I18N.translateWithParams("n4.applications.businessAccount.deviceViewController.magicBox.onboarding.provisioning.message.failed",
                    I18N.asParameterMap("name", m_magicBoxOnboardingConfig.MagicBoxName)));
        } else {
            // pulsing image while provisioning is in progress
            N4PulseAnimator indefiniteInd = new N4PulseAnimator();
            // Neither done nor failed: a pulsing image serves as the progress indicator while the
            // chain or the device wait is running.
            indefiniteInd.image = "res://cliparts/n4ui/LocationForAnimation.png";
            magicBoxProvisioningMessage.imageIdentifier = indefiniteInd;
            magicBoxProvisioningMessage.message = new StructuredText(I18N.translateWithParams("n4.applications.businessAccount.deviceViewController.magicBox.onboarding.provisioning.message",
                    I18N.asParameterMap("name", m_magicBoxOnboardingConfig.MagicBoxName)));
        }
        magicBoxProvisioningMessage.size = ItemSize5.XL;

        final MessageSection messageSection = new MessageSection();
        messageSection.messages = new Message[] { magicBoxProvisioningMessage };
        content.addElement(messageSection);

// show retry action

        if (m_failed && !m_timedout)
        {
            // Retry is offered only when the chain failed. A timeout leaves m_failed false, so
            // after a timeout the page shows no button and canAbort returns true instead.
            final ActionSection actionSection = new ActionSection();
            actionSection.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
            actionSection.actionSize = ItemSize3.M;

            final TextButtonAction action = new TextButtonAction();
            action.label = I18N.translate("n4.applications.businessAccount.deviceViewController.magicBox.onboarding.retry.button.label");
            action.type = ActionType.PRIMARY;
            action.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
                @Override
                public void onEvent(GenericActionBase source) {
                    // Runs when the button fires. handleRetry resets the flags and restarts the
                    // whole chain, including the check that deletes a stale device.
                    handleRetry();
                }
            });
            actionSection.actions = new TextButtonAction[] { action };

            content.addElement(actionSection);
        }

        content.verticalAlignmentOfElements = VerticalAlignment.CENTERED;

        return content;

    }

    /**
     * Called when provisioning fails. Invalidates the step, and updates view.
     */
    private void handleFailed() {
        N4Log.i(LOG_TAG, "handleFailed()");
        m_failed = true;
        // Cancels any pending timeout so handleTimeout cannot later set m_timedout, which would
        // hide the retry button shown for this failure.
        impl_removeCallbacks(m_timeoutHandler);
        getOnboardingFlowController().invalidateActions();
        invalidateContent();
    }

    /**
     * Called when provisioning timed out. Invalidates the step, ends critical section and updates view.
     */
    private void handleTimeout() {
        N4Log.i(LOG_TAG, "handleTimeout()");
        // The timeout is only posted after a critical section has been opened, so it is closed
        // here. The notification registration stays active, so a late matching device can still
        // reach handleDone.
        endCriticalSection();
        m_timedout = true;
        getOnboardingFlowController().invalidateActions();
        invalidateContent();
    }

    /**
     * Called when done. Invalidates the step, and updates view.
     */
    private void handleDone() {
        N4Log.i(LOG_TAG, "handleDone()");
        // The failure and timeout flags are left untouched; getContent checks m_done before them,
        // so the success page is what gets shown.
        m_done = true;
        getOnboardingFlowController().invalidateActions();
        invalidateContent();
    }

    /**
     * Called when retry requested. Resets failure/timeout and starts provisioning again.
     */
    private void handleRetry() {
        N4Log.i(LOG_TAG, "handleRetry()");
        m_failed = false;
        m_timedout = false;
        getOnboardingFlowController().invalidateActions();
        invalidateContent();
        // The previous delegate registration is released before startProvisioning registers again
        // and stores a new identifier.
        impl_unregisterNotification();
        startProvisioning();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canGoNext() {
        // Next becomes available only after handleDone has run, that is, after a created device
        // with the configured serial was reported.
        return m_done;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canGoBack() {
        // Back is allowed only after a failed chain, overriding the base default of true. The user
        // cannot go back while provisioning or the device wait is in progress, nor after a
        // timeout.
        return m_failed;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canAbort() {
        // Abort is offered only after the three-minute wait for the device has run out.
        return m_timedout;
    }

    /**
     * Notification that a device was found.
     *
     * @param device The device that was found.
     * @return True if device serial matches the current Magic Box, False - otherwise.
     */
    public boolean notifyDeviceFound(Device2 device) {
        // check serial
        Device2Identifier devIdentifier = device.getDeviceIdentifier();

        // A device without an identifier cannot be matched, so the method returns false.
        if (devIdentifier != null) {
            N4Log.i(LOG_TAG, "provisionMagicBox() - notifyDeviceFound: %s", devIdentifier.getSerialNumber());
            // The serial is compared with StringHelper.equals against the configured
            // MagicBoxSerialNumber. Any other device is ignored and the wait continues.
            if (StringHelper.equals(devIdentifier.getSerialNumber(), m_magicBoxOnboardingConfig.MagicBoxSerialNumber)) {
                // The critical section is closed and the timeout cancelled before handleDone, so
                // handleTimeout cannot later mark the finished step as timed out.
                endCriticalSection();
                impl_removeCallbacks(m_timeoutHandler);

                // transition to done state
                handleDone();

                return true;
            }
        }
        return false;
    }

    /**
     * Notification of device creation received through Notification Center.
     *
     * @param device The device that was created.
     * @return True if device serial matches the current Magic Box, False - otherwise.
     */
    private boolean notifyDeviceCreated(Device2 device) {
        // check serial
        Device2Identifier devIdentifier = device.getDeviceIdentifier();

        // Only a device with a matching serial is handed to the flow controller through setDevice.
        // notifyDeviceFound then repeats the serial check and completes the step, so a true result
        // means both actions happened.
        if (devIdentifier != null && StringHelper.equals(devIdentifier.getSerialNumber(), m_magicBoxOnboardingConfig.MagicBoxSerialNumber)) {
            // set the device in the flow controller
            getOnboardingFlowController().setDevice(device);

            return notifyDeviceFound(device);
        }

        return false;
    }

    /**
     * Start waiting for Device2 creation PDO -- sets up critical section and a timeout to wait for activation to complete.
     */
    private void startWaitingForDevicePDO() {
        N4Log.i(LOG_TAG, "provisionMagicBox() - startWaitingForDevicePDO");

        // The device notification may already have arrived before this callback, in which case no
        // critical section is opened and no timeout is posted.
        if (!m_done) {
            // setup critical section
            m_needEndCriticalSection = true;
            // The section opens only after the provisioning data was accepted, and
            // endCriticalSection closes it on match, timeout or dispose. The delayed callback
            // posted next fires after 3 * 60 * 1000 = 180000 ms, which is three minutes.
            NotificationCenter.getInstance().startCriticalSection();

            // start timeout
            impl_postCallbackDelayed(m_timeoutHandler, 3 * 60 * 1000L);
        }
    }

    /**
     * Start provisioning sequence
     */
    private void startProvisioning() {
        N4Log.i(LOG_TAG, "startProvisioning()");

        // Both handlers are wrapped in N4UIController handlers bound to this controller. Success
        // of impl_startProvisioning starts the device wait; its rejection goes to handleFailed.
        impl_startProvisioning()
                .then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
                    startWaitingForDevicePDO();

                    return v;
                }), new N4UIControllerPromiseFailureHandler<>(this, o -> {
                    handleFailed();

                    return o;
                }));
    }

    /**
     * Implementation that actually executes the steps to start provisioning.
     *
     * @return Promise for operation completion.
     */
    private Promise<Void, ?> impl_startProvisioning() {
        // Each step runs only after the previous one resolves. The registration is therefore in
        // place before provisionMagicBox sends data, so a device created right after provisioning
        // still produces a notification.
        return impl_checkDeviceIsDeleted()
                .then(v -> impl_registerNotification(), Promise.emptyFailureHandler())
                .then(v -> provisionMagicBox(m_magicBoxOnboardingConfig.MagicBoxHostIdentifier), Promise.emptyFailureHandler());
    }

    /**
     * Delete the existing device, or a device of the Magic Box type with the serial number of this Magic Box.
     *
     * @return Promise for operation completion
     */
    private Promise<Void, ?> impl_checkDeviceIsDeleted() {
        N4Log.i(LOG_TAG, "checkDeviceIsDeleted()");

        Device2 existingDevice = getOnboardingFlowController().getExistingDevice();
        // A device already known to the flow takes precedence over the serial lookup. It is
        // deleted only while ACTIVE; in any other state the step resolves at once without a
        // deletion.
        if (existingDevice != null) {
            if (existingDevice.getObjectState() == ObjectState.ACTIVE) {
                return CommandExecutor.executeCommand(existingDevice.getDeleteObjectCommand())
                        .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
            } else {
                return Promise.when(null);
            }
        } else {
            // look up devices by serial number
            Device2Identifier deviceIdentifier = new Device2Identifier();
            deviceIdentifier.setSerialNumber(m_magicBoxOnboardingConfig.MagicBoxSerialNumber);

            // With no known device, devices are looked up by serial number, and the first one of
            // the Magic Box device type is deleted. For example, two matches of other types lead
            // to no deletion.
            return Device2.getMatchingDevices(deviceIdentifier, false, true, null)
                    .then(result -> {

                        DataList<Device2> deviceList = result.primaryResult;

                        if (deviceList != null && deviceList.size() != 0) {
                            for(Device2 device : deviceList) {
                                if (device.getDeviceType() == m_magicBoxOnboardingConfig.MagicBoxDeviceType) {
                                    return CommandExecutor.executeCommand(device.getDeleteObjectCommand())
                                            .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
                                }
                            }
                        }

                        // A null list, an empty list or no device of the right type resolves with
                        // null, so provisioning continues without deleting anything.
                        return null;
                    }, Promise.emptyFailureHandler());
        }
    }

    /**
     * Register Notification Center notification to wait for device creation.
     *
     * @return Promise for operation completion
     */
    private Promise<Void, ?> impl_registerNotification() {
        Device2AllDevicesScope deviceScope = new Device2AllDevicesScope();
        // The scope limits the registration to ACTIVE devices of the Magic Box type, so
        // handleNotification only sees changes to those.
        deviceScope.type = Collections.singletonList(m_magicBoxOnboardingConfig.MagicBoxDeviceType);
        deviceScope.objectState = Arrays.asList(ObjectState.ACTIVE);

        return NotificationCenter.getInstance().registerDelegate(this, deviceScope, false)
                .then(notificationID -> {

                    // Stored so handleNotification can pick out this registration's notifications
                    // and impl_unregisterNotification can release it.
                    m_notificationID = notificationID;

                    return null;
                }, Promise.emptyFailureHandler());
    }

    /**
     * Unregister Notification Center notification.
     *
     * @return Promise for operation completion.
     */
    private Promise<Void, ?> impl_unregisterNotification() {
        return NotificationCenter.getInstance().unregisterDelegate(this, m_notificationID)
                .then(s -> {
                    // The stored identifier is cleared only when the returned value is the same
                    // String object, compared with ==. A different identifier stored in the
                    // meantime is kept.
                    if (s == m_notificationID) {
                        m_notificationID = null;
                    }

                    return null;
                }, Promise.emptyFailureHandler());
    }

    /**
     * End critical section if it was started.
     */
    private void endCriticalSection() {
        // The flag makes repeated calls harmless. For example, a timeout followed by dispose calls
        // the Notification Center's endCriticalSection once, not twice.
        if (m_needEndCriticalSection) {
            m_needEndCriticalSection = false;
            NotificationCenter.getInstance().endCriticalSection();
        }
    }

    /**
     * Static logic for Magic Box provisioning.
     *
     * @param deviceIdentifier The device identifier for the Magic Box.
     * @return Promise for operation completion.
     */
    public static Promise<Void, ?> provisionMagicBox(NFDeviceIdentifier deviceIdentifier) {
        // Static and independent of controller state, so any device identifier can be passed in.
        // N4ApplicationData must be set up first because the POS location comes from its service
        // location reference.
        N4Log.i(LOG_TAG, "provisionMagicBox() - setupApppData");

        N4ApplicationData appData = N4ApplicationData.getInstance();
        return appData.setup()
                .then(v -> new Promise<>(new Promise.PromiseExecutor<Void, Object>() {
                    @Override
                    public void execute(Promise<Void, Object> promise, Promise.PromiseFunction<Void> resolve, Promise.PromiseFunction<Object> reject) {

                        N4Log.i(LOG_TAG, "provisionMagicBox() - setInitialProvisioningData");

                        // set data
                        DeviceProvisioningServiceClient client = new DeviceProvisioningServiceClient(deviceIdentifier);

                        N4Factory factory = N4Factory.getInstance();
                        N4RuntimeConfig runtimeConfig = factory.getRuntimeConfig();
                        N4DefaultUserConfig userConfig = factory.getUserConfig();

                        DeviceInitialProvisioningData provisioningData = new DeviceInitialProvisioningData();
                        // The payload holds the server host, the POS location URI, organization,
                        // user, user space, and the refresh token as the provisioning token. All
                        // are read from the factory configs at send time.
                        provisioningData.setServerEnvironment(runtimeConfig.getEnforeHost());
                        provisioningData.setPosLocation(appData.getServiceLocationRef().getTargetURI().toString());
                        provisioningData.setOrganizationId(userConfig.getCurrentOrganization());
                        provisioningData.setUserId(N4DefaultUserConfig.getUserID());
                        provisioningData.setProvisioningToken(userConfig.getRefreshToken());
                        provisioningData.setUserSpaceId(userConfig.getCurrentUserSpaceID());

                        // send the data
                        client.setInitialProvisioningData(new ClientActionCallback<Void>() {

                            @Override
                            public boolean handleResult(ClientAction<Void> clientAction, boolean b) {
                                // A true flag is treated as a timeout and rejects with a
                                // TimeoutException. Otherwise an exception on the action rejects
                                // with that exception, and only a result without one resolves.
                                if (b) {
                                    N4Log.e(LOG_TAG, "provisionMagicBox() - timeout");
                                    reject.call(new TimeoutException());
                                } else if (clientAction.exception != null) {
                                    N4Log.e(LOG_TAG, clientAction.exception, "provisionMagicBox() - exception");
                                    reject.call(clientAction.exception);
                                } else {
                                    N4Log.e(LOG_TAG, clientAction.exception, "provisionMagicBox() - done");
                                    resolve.call(null);
                                }
                                return false;
                            }
                        }, provisioningData);
                    }
                }), Promise.emptyFailureHandler());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleNotification(NotificationCenter notificationCenter, Notification notification,
                                   NotificationCenterApplicationState state) {
        // handle notification
        if (StringHelper.equals(m_notificationID, notification.getRegistrationIdentifier())) {
            // Only notifications from this registration are examined, and only SCOPE_CHANGE
            // notifications of type ADDED go further. Other types, other change kinds and
            // references that are not a Device2DORef are ignored.
            NotificationType notifType = notification.getType();
            if (NotificationType.SCOPE_CHANGE == notifType) {
                if (notification.getScopeChangeType() == ScopeChangeType.ADDED) {
                    // get the refered object
                    DORef referedObject = notification.getNotifiedForObject();
                    // The reference is resolved to a Device2 first, because notifyDeviceCreated
                    // needs the device identifier to compare serials.
                    if (referedObject != null && referedObject instanceof Device2DORef) {
                        // fetch the device
                        ((Device2DORef)referedObject).getOrFetchObject()
                                .then(new N4UIControllerPromiseSuccessHandler<>(this, (device) -> {
                                    // send it back
                                    notifyDeviceCreated(device);

                                    return null;
                                }), Promise.emptyFailureHandler());
                    }
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void registrationIdentifierChanged(String old_registrationIdentifier, String new_registrationIdentifier) {
        // The Notification Center can change a registration's identifier. The stored value follows
        // only when it equals the old identifier, so later notifications still pass the check in
        // handleNotification.
        if (StringHelper.equals(m_notificationID, old_registrationIdentifier)) {
            m_notificationID = new_registrationIdentifier;
        }
    }
}
