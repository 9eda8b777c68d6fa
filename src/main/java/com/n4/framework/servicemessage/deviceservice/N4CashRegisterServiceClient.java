/*
 * Opens a cash drawer, or asks for its status, through a CashRegisterServiceClient. Each call
 * resolves the drawer's parent device through NFDeviceManagerService, builds a new client, stores
 * the adapter on the callback and sends one request. Replies reach the
 * N4CashRegisterServiceCallback through the adapter. When the drawer or its device is missing, a
 * call returns false without using the callback.
 */
package com.n4.framework.servicemessage.deviceservice;

import com.n4.framework.N4Environment;
import com.n4.framework.factory.N4CashRegisterService;
import com.n4.framework.factory.N4CashRegisterServiceCallback;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.organization.devices.CashDrawerService;
import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.servicemessage.cashregister.CashRegisterServiceClient;

import java.util.concurrent.TimeoutException;

public class N4CashRegisterServiceClient implements N4CashRegisterService
{
    /**
     * Timeout and exception go to handleShowException, and a valid result to
     * handleSetCashRegisterOpen. An invalid result without an exception goes to handleShowException. It always
     * returns false, so each request yields one result.
     */
    private static class N4CashRegisterServiceClientAction implements ClientActionCallback<Boolean>
    {
        /**
         * Package-private so the callback's cashRegisterService field can hold it.
         */
        N4CashRegisterServiceCallback                                               m_callback;

        private N4CashRegisterServiceClientAction(CashRegisterServiceClient client, N4CashRegisterServiceCallback callback)
        {
            m_callback = callback;
        }

        @Override
        public boolean handleResult(ClientAction<Boolean> action, boolean timedOut)
        {
            if (m_callback != null)
            {
                if (timedOut)
                {
                    m_callback.handleShowException(new TimeoutException());
                }
                else if (action.exception != null)
                {
                    m_callback.handleShowException(action.exception);
                }
                else if (action.resultValid)
                {
                    m_callback.handleSetCashRegisterOpen(action.result);
                }
                else
                {
                    m_callback.handleShowException(new IllegalStateException("No valid result"));
                }
            }

            return false;
        }
    }

    /**
     * May be null; both requests then return false.
     */
    private CashDrawerService m_cashDrawerDevice;

    public N4CashRegisterServiceClient(CashDrawerService cashDrawerDevice)
    {
        m_cashDrawerDevice = cashDrawerDevice;
    }

    @Override
    public boolean openCashRegister(N4CashRegisterServiceCallback callback)
    {
        if (m_cashDrawerDevice == null)
        {
            return false;
        }

        NFDeviceManagerService.N4DeviceInstance di = NFDeviceManagerService.getDeviceForPDO((Device2) m_cashDrawerDevice.getParentPDO());

        if (di == null)
        {
            return false;
        }

        CashRegisterServiceClient   client = new CashRegisterServiceClient(N4Environment.getApplicationOrClientApplicationID(), di.device);
        N4CashRegisterServiceClientAction c = new N4CashRegisterServiceClientAction(client, callback);

        // The adapter is stored on the callback before the request is sent, so it is in place
        // before any reply.
        callback.cashRegisterService = c;

        client.openCashRegister(c);

        // True means the request was sent, not that the drawer opened; the outcome arrives through
        // the callback.
        return true;
    }

    @Override
    public boolean checkCashRegisterStatus(N4CashRegisterServiceCallback callback)
    {
        if (m_cashDrawerDevice == null)
        {
            return false;
        }

        NFDeviceManagerService.N4DeviceInstance di = NFDeviceManagerService.getDeviceForPDO((Device2) m_cashDrawerDevice.getParentPDO());

        if (di == null)
        {
            return false;
        }

        CashRegisterServiceClient   client = new CashRegisterServiceClient(N4Environment.getApplicationOrClientApplicationID(), di.device);
        N4CashRegisterServiceClientAction c = new N4CashRegisterServiceClientAction(client, callback);

        callback.cashRegisterService = c;

        // The status reply takes the same path as an open, so handleSetCashRegisterOpen receives
        // the Boolean status.
        client.getCashRegisterStatus(c);

        return true;
    }
}
