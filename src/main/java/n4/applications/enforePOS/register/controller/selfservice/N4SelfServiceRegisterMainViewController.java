/*
 * Main frameset controller for the self-service register, shown in kiosk mode, with a selection
 * slot and an order slot whose controllers are created lazily. The constructor installs an idle
 * handler and, when a service manager exists, registers a notification handler with it. On each
 * idle trigger with no idle screen showing, the idle handler pops every navigation layer above the
 * bottom one and trashes the current order. setup runs three tasks through Promise.all: the
 * superclass setup, starting the self-service terminal with ZVT discovery data and the reboot
 * time, and closing the booking period once today's reboot time has passed. A successful close
 * then fires a ZVT end-of-day. The idle handler is added after courses and seats load, removed on
 * suspend and dispose, and added again on resume, and dispose stops the terminal before the
 * superclass disposal.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.ServiceMessage.ZVT.ZVTDiscoveryData;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4ServiceManagerAPI;
import com.n4.framework.metacompany.ledger.BookingPeriod;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Time;
import com.n4.framework.organization.devices.ZVTPaymentTransactionService;
import com.n4.framework.servicemessage.deviceservice.N4ZVTDevicePaymentTransaction;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.util.N4Log;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Calendar;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4RegisterMainViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * MainViewController for the self-service cash register.
 *
 */
public class N4SelfServiceRegisterMainViewController extends N4RegisterMainViewController
{
    private static final long serialVersionUID = -7186204228308935819L;
    private static final String LOG_TAG = N4SelfServiceRegisterMainViewController.class.getName();
    
    /**
     * Set by the first getControllerForSlot("order") call; the idle run function and addLineItem
     * use it, so the order slot must be requested before either runs.
     */
    private N4SelfServiceRegisterOrderViewController m_orderViewController;
    private N4SelfServiceRegisterSelectionViewController m_selectionViewController;
    private N4SelfServiceIdleHandler m_idleHandler;
    private N4SelfServiceRegisterNotificationHandler m_smfNotificaitonHandler;

    /*---- Public Interface ----*/

    public N4SelfServiceRegisterMainViewController(N4ApplicationData appData, N4RegisterData data)
    {
        super(appData, data);

        // Create idle handler
        m_idleHandler = new N4SelfServiceIdleHandler();
        // onlyOnce is false, so this runs on every idle trigger that finds no idle screen showing.
        m_idleHandler.setIdleRunHandler((idleHandler) ->
        {
            // Pop all pages
            Navigation nav = getAction().getNavigation();
            // Pops the top layer until it has no previous layer, leaving only the bottom one; with
            // a single layer the loop exits at once.
            while (true)
            {
                Layer topLayer = nav.getTopLayer();
                Layer prevLayer = nav.getPreviousLayer(topLayer);
                if (prevLayer == null)
                    break;

                topLayer.impl_popLayer();
            }

            // Trash order
            m_orderViewController.idleTrashOrder();
        }, false);

        // Register notification callback at the service manager (if available)
        N4ServiceManagerAPI smgrAPI = N4Factory.getInstance().getServiceManagerAPI();
        if (smgrAPI != null)
        {
            m_smfNotificaitonHandler = new N4SelfServiceRegisterNotificationHandler();
            smgrAPI.setSMFNotificationCallback(m_smfNotificaitonHandler);
        }
    }

    /**
     * Null when no service manager was available at construction.
     */
    public N4SelfServiceRegisterNotificationHandler getSMFNotificaitonHandler()
    {
        return m_smfNotificaitonHandler;
    }

    /*---- Private Interface ----*/

    private Promise<ZVTDiscoveryData, ?> setupZVTPaymentDeviceDiscovery()
    {
        IDORef paymentDeviceRef = m_data.cashRegisterService.getPaymentDevice();

        // Discovery data is fetched only when the payment device's IDO class is a
        // ZVTPaymentTransactionService subtype; with no device or another type, the promise
        // resolves with null and the terminal is started with null discovery data.
        if ((paymentDeviceRef != null) && ZVTPaymentTransactionService.class.isAssignableFrom(paymentDeviceRef.getTargetURI().getIdoClass()))
        {
            return paymentDeviceRef.getOrFetchObject().then((paymentDevice) ->
            {
                ZVTPaymentTransactionService zvtPaymentDevice = (ZVTPaymentTransactionService)paymentDevice;
                return N4ZVTDevicePaymentTransaction.getZVTDiscoveryDataFrom(zvtPaymentDevice);
            }, Promise.<ZVTDiscoveryData>emptyFailureHandler());
        }

        return Promise.when(null);
    }

    private void triggerZVTClosePeriod()
    {
        IDORef paymentDeviceRef = m_data.cashRegisterService.getPaymentDevice();
        // Uses getObject rather than getOrFetchObject; a null reference or a non-ZVT object
        // returns here without any end-of-day.
        if ((paymentDeviceRef == null) || (paymentDeviceRef.getObject() instanceof ZVTPaymentTransactionService == false))
            return;

        ZVTPaymentTransactionService zvtPaymentDevice = (ZVTPaymentTransactionService)paymentDeviceRef.getObject();
        N4ZVTDevicePaymentTransaction zvtTransaction = new N4ZVTDevicePaymentTransaction(zvtPaymentDevice);
        // The end-of-day runs only after the transaction setup succeeds; a failure in either step
        // only logs a warning, and the resulting promise is not returned to the caller.
        zvtTransaction.setupPaymentDeviceTransaction(m_data.defaultCurrency, getAction()).then((setupResult) ->
        {
            // Fire away
            return zvtTransaction.executeEndOfDay().then(Promise.emptyVoidSuccessHandler(), (error) ->
            {
                N4Log.w(LOG_TAG, "No ZVT EndOfDay possible");
                return null; // Dummy, cannot properly know return type
            });
        }, (error) ->
        {
            N4Log.w(LOG_TAG, "No ZVT EndOfDay possible");
            return null; // Dummy, cannot properly know return type
        });
    }

    /**
     * Shared by setup, which passes it to the terminal start, and by closeBookingPeriodIfRequired.
     */
    private Time getRebootTime()
    {
        Time rebootTime = m_data.cashRegisterService.getSelfServiceDeviceRebootTime();

        // Use default, if not set
        if (rebootTime == null)
            rebootTime = new Time(23, 30, 0);

        return rebootTime;
    }

    /**
     * Resolves with true only when a close command has been executed; null means nothing was
     * closed.
     */
    private Promise<Boolean, ?> closeBookingPeriodIfRequired()
    {
        Time rebootTime = getRebootTime();

        // Check if booking period needs to be closed (only after today's reboot time)
        Calendar nowCal = Calendar.getInstance();
        long now = nowCal.getTimeInMillis();
        Calendar rebootCal = Calendar.getInstance();

        // rebootCal starts at the current date and time and only the time of day is replaced, so
        // it marks today's reboot moment; at 23:45 with reboot 23:30, reboot is earlier than now
        // and closing goes on, while at 08:00 it resolves with null.
        rebootCal.set(Calendar.HOUR_OF_DAY, rebootTime.getHour().intValue());
        rebootCal.set(Calendar.MINUTE, rebootTime.getMinute().intValue());
        rebootCal.set(Calendar.SECOND, 0);
        rebootCal.set(Calendar.MILLISECOND, 0);
        long reboot = rebootCal.getTimeInMillis();
        if (reboot >= now)
            return Promise.when(null);

        return m_data.applicationData.getDeviceAccountRef().getOrFetchObject().then((deviceAccount) ->
        {
            // Accounts whose flag is false or null do not use booking periods and get no close.
            if (!Boolean.TRUE.equals(deviceAccount.getUseBookingPeriods()))
                return null;

            // Use booking periods
            PDORef<BookingPeriod> currentBookingPeriodRef = deviceAccount.getCurrentBookingPeriod();
            // With no current period, the close command is still run.
            if (currentBookingPeriodRef == null)
            {
                // Close booking period
                return CommandExecutor.executeCommand(deviceAccount.getCloseBookingPeriodCommand(null, null, null, null, Boolean.TRUE))
                    .then((result) -> true, Promise.<Boolean> emptyFailureHandler());
            }
            else
            {
                return currentBookingPeriodRef.getOrFetchObject().then((bookingPeriod) ->
                {
                    // A period that started at or after today's reboot moment is left open; one
                    // started at 23:35 with reboot 23:30 is kept.
                    if (bookingPeriod.getStartDate().toTimeInMillis() >= reboot)
                        return null;

                    // Close booking period
                    return CommandExecutor.executeCommand(deviceAccount.getCloseBookingPeriodCommand(null, null, null, null, Boolean.TRUE))
                        .then((result) -> true, Promise.<Boolean> emptyFailureHandler());
                }, Promise.<Boolean> emptyFailureHandler());
            }
        }, Promise.<Boolean> emptyFailureHandler());
    }

    /*---- ViewController Interface ----*/

    @Override
    public ViewPresentationMode impl_getViewPresentationMode()
    {
        return ViewPresentationMode.KIOSK;
    }

    /*---- UIViewController Interface ----*/

    @Override
    public Promise<Void, ?> setup()
    {
        // Only start the self-service terminal if a service manager is available
        N4ServiceManagerAPI smgrAPI = N4Factory.getInstance().getServiceManagerAPI();
        // Without a service manager, the start step resolves with null at once.
        Promise<?, ?> startPromise = (smgrAPI != null)
            ? setupZVTPaymentDeviceDiscovery().then((zvtDiscoveryData) -> smgrAPI.startSelfServiceTerminal(zvtDiscoveryData, getRebootTime()),
                Promise.emptyFailureHandler()) : Promise.when(null);

        // The booking-period outcome is element 2, so the order of this list must match the check
        // below.
        return Promise.all(Arrays.asList(super.setup(), startPromise, closeBookingPeriodIfRequired())).then((resultList) ->
        {
            // Only an executed close (true) fires the ZVT end-of-day, which runs without being
            // awaited.
            if (Boolean.TRUE.equals(resultList.get(2)))
                triggerZVTClosePeriod();

            // Load courses and seats
            return m_appData.loadCoursesAndSeats().then((nothing) ->
            {
                // Added only after courses and seats load successfully, so an idle trigger during
                // startup does not trash the order.
                impl_addIdleHandler(m_idleHandler);

                return null;
            }, Promise.<Void> emptyFailureHandler());
        }, Promise.<Boolean> emptyAllAnyFailureHandler());
    }

    @Override
    public Promise<Void, ?> dispose()
    {
        // Remove idle handler
        impl_removeIdleHandler(m_idleHandler);

        // Stop services
        N4ServiceManagerAPI smgrAPI = N4Factory.getInstance().getServiceManagerAPI();
        if (smgrAPI != null)
        {
            // The superclass dispose runs only after the terminal has stopped.
            return smgrAPI.stopSelfServiceTerminal().then((noResult) -> super.dispose(), Promise.<Void> emptyFailureHandler());
        }

        return super.dispose();
    }

    @Override
    public Promise<Void, ?> resume()
    {
        impl_addIdleHandler(m_idleHandler);

        return super.resume();
    }

    @Override
    public Promise<Void, ?> suspend()
    {
        impl_removeIdleHandler(m_idleHandler);

        return super.suspend();
    }

    /*---- FramesetViewController Interface ----*/

    @Override
    public FramesetSlotController getControllerForSlot(String slot)
    {
        if (StringHelper.equals(slot, "selection"))
        {
            if (m_selectionViewController == null)
                m_selectionViewController = new N4SelfServiceRegisterSelectionViewController(m_appData, m_data, ((resource, salesType) -> addLineItem(
                    resource, salesType)));
            return m_selectionViewController;
        }
        else if (StringHelper.equals(slot, "order"))
        {
            if (m_orderViewController == null)
            {
                m_orderViewController = new N4SelfServiceRegisterOrderViewController(m_appData, m_data);
                // Also made available to the superclass through its m_registerOrderViewController
                // field.
                m_registerOrderViewController = m_orderViewController;
            }

            return m_orderViewController;
        }

        // Any other slot name gets no controller.
        return null;
    }

    private void addLineItem(Resource resource, SalesType salesType)
    {
        // Requires the order slot to have been requested, since m_orderViewController is created
        // lazily in getControllerForSlot.
        m_orderViewController.addLineItemWithResource(resource, null, salesType);
    }

    /*---- N4RegisterMainControllerCommon Interface ----*/

    @Override
    public void initFloatingMenu()
    {
        // Do not show menu
    }
}
