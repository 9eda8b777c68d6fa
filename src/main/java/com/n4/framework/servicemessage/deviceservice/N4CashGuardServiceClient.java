/*
 * Drives a cash-handling device through a CashGuardServiceClient: logging a register-and-cashier
 * pair in and out, running transactions and refunds. Each request wraps the caller's
 * N4CashGuardCallback in an adapter that turns timeouts, exceptions and invalid results into
 * handleError and valid results into handleResult. update serializes login changes under
 * m_syncUpdate. It switches to a new device if the device changed, then either runs an
 * N4CashGuardUpdateCallback or queues it behind the one already running. Each update logs out a
 * different pair before logging in its own. With USE_DUMMY_HANDLING, login, logout and
 * startTransaction are simulated on background threads.
 */
package com.n4.framework.servicemessage.deviceservice;

import com.n4.ServiceMessage.ServiceMessage.CashGuard.CashGuardServiceClient;
import com.n4.ServiceMessage.ServiceMessage.CashGuard.CashGuardTransactionResult;
import com.n4.ServiceMessage.ServiceMessage.CashGuard.CashGuardTransactionStatusCode;
import com.n4.framework.N4Environment;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.organization.devices.CashGuardService;
import com.n4.framework.servicemessage.ClientAction;
import com.n4.framework.servicemessage.ClientActionCallback;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.util.CompareHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeoutException;

public class N4CashGuardServiceClient
{
    /**
     * When true, login, logout and startTransaction answer with simulated replies; endTransaction,
     * cancelTransaction and refund always call the device.
     */
    public static final boolean USE_DUMMY_HANDLING = false;
    
    /**
     * Caller-facing callback. The second argument of handleResult receives the action's
     * canRequestMoreResults, and the boolean it returns is handed back to the service action.
     */
    public interface N4CashGuardCallback<TYPE>
    {
        void handleError(Exception exc);

        boolean handleResult(TYPE answer, boolean lastResult);
    }

    /**
     * Adapter between a service action and an N4CashGuardCallback; hasResult says whether the
     * reply carries a value whose validity must be checked.
     */
    private static class N4CashGuardServiceClientActionCallback<TYPE> implements ClientActionCallback<TYPE>
    {
        private N4CashGuardCallback<TYPE>   m_callback;
        private boolean                     m_hasResult;

        private N4CashGuardServiceClientActionCallback(CashGuardServiceClient client, N4CashGuardCallback<TYPE> callback, boolean hasResult)
        {
            m_callback = callback;
            m_hasResult = hasResult;
        }

        @Override
        public boolean handleResult(ClientAction<TYPE> action, boolean timedOut)
        {
            // With no callback, the reply is ignored and false ends the action.
            if (m_callback != null)
            {
                if (timedOut)
                {
                    m_callback.handleError(new TimeoutException());
                }
                else if (action.exception != null)
                {
                    m_callback.handleError(action.exception);
                }
                else if (!m_hasResult || action.resultValid)
                {
                    return m_callback.handleResult(action.result, action.canRequestMoreResults);
                }
                else
                {
                    // An invalid result reaches the caller as handleError with a null exception,
                    // the same as the "no client" paths below.
                    m_callback.handleError(null);
                }
            }
        
            // Every error path ends the action, so no more results follow an error.
            return false;
        }
    }

    /**
     * Null until update finds the device; while it is null, every request fails at once through
     * handleError(null).
     */
    private CashGuardServiceClient      m_cashRegisterServiceClient;

    private CashGuardService            m_cashGuardDevice;

    /**
     * Current login state: m_cashRegister and m_cashier are -1 when no pair is logged in. It
     * changes only on a confirmed login or logout, or in close.
     */
    private boolean                     m_login;
    private int                         m_cashRegister = -1;
    private int                         m_cashier      = -1;

    /**
     * Set by startTransaction, cleared by endTransaction and cancelTransaction; refund leaves it
     * alone. cancelPendingTransaction checks it.
     */
    private boolean                     m_pendingTransaction;

    /**
     * Lock shared by update, close and the update callbacks' completion steps.
     */
    private Object                      m_syncUpdate = new Object();
    /**
     * Head of the chain of login updates; null when no update is in progress.
     */
    private N4CashGuardUpdateCallback   m_runningCashGuardUpdateCallback;
    /**
     * Outcome of the simulated transaction: 1 keeps reporting progress, 2 ends in Success, any
     * other value ends in Cancelled after one report, and 0 means idle.
     */
    private int                         m_dummy_transaction;

    public void update(CashGuardService cashGuardDevice, N4CashGuardCallback<Void> callback, int cashRegister, int cashier)
    {
        synchronized (m_syncUpdate)
        {
            // On a device change, the old device is logged out through close, and the client is
            // dropped so a new one is built for the new device.
            if (CompareHelper.strictOrLooseEquals(m_cashGuardDevice, cashGuardDevice, false) == false)
            {
                if (m_cashGuardDevice != null)
                {
                    close(null);
                }

                m_cashGuardDevice = cashGuardDevice;
                m_cashRegisterServiceClient = null;
            }

            NFDeviceManagerService.N4DeviceInstance                             di = NFDeviceManagerService.getDeviceForPDO((Device2) m_cashGuardDevice.getParentPDO());
            
            // The device is not available: the caller gets handleError(null) and no login is
            // tried; a dropped client stays null.
            if (di == null)
            {
                if (callback != null) callback.handleError(null);
                
                return;
            }
                
            if (m_cashRegisterServiceClient == null)
            {
                m_cashRegisterServiceClient = new CashGuardServiceClient(N4Environment.getApplicationOrClientApplicationID(), di.device);
            }
    
            N4CashGuardUpdateCallback                                           updateCallback = new N4CashGuardUpdateCallback(this, callback, cashRegister, cashier);
            
            // The running update forwards to the new one when it finishes, or at once if it has
            // already finished. Only one update is kept per running update: if A runs with B
            // queued and C arrives, C replaces B, and B never runs or calls back.
            if (m_runningCashGuardUpdateCallback != null)
            {
                m_runningCashGuardUpdateCallback.setForwardUpdateCallback(updateCallback);
            }
            else
            {
                m_runningCashGuardUpdateCallback = updateCallback;
                // Passing false lets a different pair that is still logged in be logged out first.
                updateCallback.runLogin(false);
            }
        }
    }

    public void close(N4CashGuardCallback<Void> callback)
    {
        synchronized (m_syncUpdate)
        {
            // State is cleared before the logout reply arrives, so the next update always goes
            // through a fresh login.
            m_cashRegister = -1;
            m_cashier = -1;
            
            m_login = false;
            
            logout(callback);
        }
    }

    /**
     * Simulated reply: sleeps 650 ms, then reports success with false as the second argument. An
     * interrupt is only printed; the result is still sent.
     */
    private static void finishLoginAfterDelay(N4CashGuardCallback callback)
    {
        try
        {
            Thread.sleep(650);
        }
        catch (InterruptedException exc)
        {
            exc.printStackTrace();
        }
        
        callback.handleResult(null, false);
    }

    /**
     * In device mode, the login state is written only when N4CashGuardUpdateCallback.handleResult
     * receives the confirmation. In dummy mode, it is written here before the simulated reply.
     */
    private void login(N4CashGuardCallback<Void> callback, int cashRegister, int cashier)
    {
        if (m_cashRegisterServiceClient == null)
        {
            if (callback != null)
            {
                callback.handleError(null);
            }
            
            return;
        }
        
        N4CashGuardServiceClientActionCallback<Void>                                c = new N4CashGuardServiceClientActionCallback<Void>(m_cashRegisterServiceClient, callback, false);

        if (USE_DUMMY_HANDLING)
        {
            m_cashRegister = cashRegister;
            m_cashier = cashier;
    
            m_login = true;

            // A new single-thread executor per call keeps the delay off the caller's thread.
            Executors.newSingleThreadExecutor().submit(() -> finishLoginAfterDelay(callback));
        }
        else
        {
            m_cashRegisterServiceClient.logIn(c, cashRegister, cashier, Boolean.FALSE);
        }
    }

    /**
     * Simulated logout reply after 150 ms, with the same interrupt handling as the login.
     */
    private static void finishLogoutAfterDelay(N4CashGuardCallback callback)
    {
        try
        {
            Thread.sleep(150);
        }
        catch (InterruptedException exc)
        {
            exc.printStackTrace();
        }
        
        callback.handleResult(null, false);
    }

    /**
     * Does not touch the login fields; close and the update callback clear them themselves.
     */
    private void logout(N4CashGuardCallback<Void> callback)
    {
        if (m_cashRegisterServiceClient == null)
        {
            if (callback != null)
            {
                callback.handleError(null);
            }
            
            return;
        }
        
        N4CashGuardServiceClientActionCallback<Void>                                c = new N4CashGuardServiceClientActionCallback<Void>(m_cashRegisterServiceClient, callback, false);

        if (USE_DUMMY_HANDLING)
        {
            Executors.newSingleThreadExecutor().submit(() -> finishLogoutAfterDelay(callback));
        }
        else
        {
            m_cashRegisterServiceClient.logOut(c);
        }
    }

    // perform transaction
    public void startTransaction(N4CashGuardCallback<CashGuardTransactionResult> callback, int amount)
    {
        // The flag is set even when the request fails below for lack of a client.
        m_pendingTransaction = true;
        
        if (m_cashRegisterServiceClient == null)
        {
            if (callback != null)
            {
                callback.handleError(null);
            }
            
            return;
        }
        
        N4CashGuardServiceClientActionCallback<CashGuardTransactionResult>          c = new N4CashGuardServiceClientActionCallback<CashGuardTransactionResult>(m_cashRegisterServiceClient, callback, true);

        if (USE_DUMMY_HANDLING)
        {
            // selects the outcome of the simulated transaction
            if ((amount % 100) == 63)
            {
                m_dummy_transaction = 3;
            }
            else if ((amount % 100) == 62)
            {
                m_dummy_transaction = 2; // complete successfully
            }
            else
            {
                m_dummy_transaction = 1;
            }

            Executors.newSingleThreadExecutor().submit(() -> runTransactionSimulation(amount, callback));
        }
        else
        {
            m_cashRegisterServiceClient.startTransaction(c,  amount);
        }
    }
    
    /**
     * Reports progress every 500 ms, raising the amount by 150 each step, and switches to Pending
     * once the target is reached. With amount 400, it reports 0, 150 and 300 as Running, then 450
     * as Pending. Pending is never switched back.
     */
    private void runTransactionSimulation(int amount, N4CashGuardCallback callback)
    {
        boolean                                                                     forward;

        CashGuardTransactionResult                                                  transactionResult = new CashGuardTransactionResult();
        
        transactionResult.setStatusCode(CashGuardTransactionStatusCode.Running);
        transactionResult.setCurrentAmount(0);
        
        do
        {
            if (transactionResult.getCurrentAmount() >= amount)
            {
                // simulate payment ready to process
                transactionResult.setStatusCode(CashGuardTransactionStatusCode.Pending);
            }
            
            // In mode 1, the loop continues while the callback returns true; true is passed as the
            // second argument to mark more results to come.
            forward = callback.handleResult(transactionResult, true);
            
            try
            {
                Thread.sleep(500);
            }
            catch (InterruptedException exc)
            {
                exc.printStackTrace();
            }
            
            // Growth stops at amount + 1100: for amount 400, it climbs to 1500 (ten steps of 150)
            // and then stays there.
            if (transactionResult.getCurrentAmount() < (amount + 1100))
            {
                transactionResult.setCurrentAmount(transactionResult.getCurrentAmount() + 150);
            }
        }
        while (forward && m_dummy_transaction == 1);

        // Only mode 2 reaches Success; modes 1 and 3 both end as Cancelled. The final report
        // passes false.
        if (m_dummy_transaction == 2)
        {
            transactionResult.setStatusCode(CashGuardTransactionStatusCode.Success);
            
            callback.handleResult(transactionResult, false);
            
            m_dummy_transaction = 0;
        }
        else
        {
            transactionResult.setStatusCode(CashGuardTransactionStatusCode.Cancelled);
            
            callback.handleResult(transactionResult, false);
            
            m_dummy_transaction = 0;
        }
    }

    /**
     * Clears the pending flag before anything else. The flags mark unset values: a null reference,
     * or an amount of 0 or less, is sent as not given, so endTransaction(cb, 0, null) sends
     * neither.
     */
    public void endTransaction(N4CashGuardCallback<Void> callback, int amount, String reference)
    {
        m_pendingTransaction = false;
        
        if (m_cashRegisterServiceClient == null)
        {
            if (callback != null)
            {
                callback.handleError(null);
            }
            
            return;
        }
        
        N4CashGuardServiceClientActionCallback<Void>                                c = new N4CashGuardServiceClientActionCallback<Void>(m_cashRegisterServiceClient, callback, false);

        m_cashRegisterServiceClient.endTransaction(c, reference, reference != null, amount, amount > 0);
    }

    /**
     * Also clears the pending flag first, even when no client exists and the request fails.
     */
    public void cancelTransaction(N4CashGuardCallback<Void> callback)
    {
        m_pendingTransaction = false;
        
        if (m_cashRegisterServiceClient == null)
        {
            if (callback != null)
            {
                callback.handleError(null);
            }
            
            return;
        }
        
        N4CashGuardServiceClientActionCallback<Void>                                c = new N4CashGuardServiceClientActionCallback<Void>(m_cashRegisterServiceClient, callback, false);

        m_cashRegisterServiceClient.cancelTransaction(c);
    }

    /**
     * Does nothing, not even a callback, unless a transaction was started and not yet ended or
     * cancelled.
     */
    public void cancelPendingTransaction(N4CashGuardCallback<Void> callback)
    {
        if (m_pendingTransaction)
        {
            cancelTransaction(callback);
        }
    }

    // refund cash
    public void refund(N4CashGuardCallback<CashGuardTransactionResult> callback, int amount, String reference)
    {
        // Unlike startTransaction, a refund does not set the pending flag, so
        // cancelPendingTransaction will not cancel it.
        if (m_cashRegisterServiceClient == null)
        {
            if (callback != null)
            {
                callback.handleError(null);
            }
            
            return;
        }
        
        N4CashGuardServiceClientActionCallback<CashGuardTransactionResult>          c = new N4CashGuardServiceClientActionCallback<CashGuardTransactionResult>(m_cashRegisterServiceClient, callback, true);
        
        m_cashRegisterServiceClient.refundMoney(c, amount, reference, reference != null);
    }

    /**
     * One requested login change. It serves as its own login callback. When it finishes, it
     * notifies the caller, starts any queued update and hands over the running marker.
     */
    private static class N4CashGuardUpdateCallback implements N4CashGuardCallback<Void>
    {
        private N4CashGuardServiceClient    m_cashGuardServiceClient;
        private N4CashGuardCallback<Void>   m_forwardCallback;

        private N4CashGuardUpdateCallback   m_forwardUpdateCallback;

        private int                         m_cashRegister;
        private int                         m_cashier;
        
        /**
         * Set once this update's outcome has been delivered. setForwardUpdateCallback uses it to
         * start a late-queued update at once, and end uses it to skip finished ones.
         */
        private boolean                     m_finished;
        
        public N4CashGuardUpdateCallback(N4CashGuardServiceClient client, N4CashGuardCallback<Void> callback, int cashRegister, int cashier)
        {
            m_cashGuardServiceClient = client;
            m_forwardCallback = callback;
            
            m_cashRegister = cashRegister;
            m_cashier = cashier;
        }
        
        public void setForwardUpdateCallback(N4CashGuardUpdateCallback updateCallback)
        {
            // Locks on this update instead of m_syncUpdate; update calls it while already holding
            // m_syncUpdate.
            synchronized (this)
            {
                m_forwardUpdateCallback = updateCallback;
                
                if (m_finished && m_forwardUpdateCallback != null)
                {
                    m_forwardUpdateCallback.runLogin(false);
                }
            }
        }
        
        public void runLogin(boolean fromRecursive)
        {
            // The requested pair is already logged in, so the update finishes without a device
            // call; for example, current 5/7 and requested 5/7 complete at once.
            if (m_cashGuardServiceClient.m_cashRegister == m_cashRegister && m_cashGuardServiceClient.m_cashier == m_cashier)
            {
                done();
            }
            else
            {
                // A different pair is logged in, so it is logged out first. fromRecursive true,
                // set after a failed logout, goes straight to login.
                if (fromRecursive != true && m_cashGuardServiceClient.m_login)
                {
                    N4CashGuardCallback<Void>       logoutCallback = new N4CashGuardCallback<Void>()
                    {
                        @Override
                        public void handleError(Exception exc)
                        {
                            // The login state is left as it was, and login is tried directly.
                            runLogin(true); // try anyway
                        }

                        @Override
                        public boolean handleResult(Void answer, boolean lastResult)
                        {
                            m_cashGuardServiceClient.m_cashRegister = -1;
                            m_cashGuardServiceClient.m_cashier = -1;
                            
                            m_cashGuardServiceClient.m_login = false;

                            // m_login is false now, so this second pass goes to login.
                            runLogin(false);

                            return true;
                        }
                    };

                    m_cashGuardServiceClient.logout(logoutCallback);
                }
                else
                {
                    // Passes this, so the login reply arrives in handleError or handleResult
                    // below.
                    m_cashGuardServiceClient.login(this, m_cashRegister, m_cashier);
                }
            }
        }

        @Override
        public void handleError(Exception exc)
        {
            // A failed login leaves the client's state unchanged, but the caller is told and any
            // queued update still runs.
            synchronized (m_cashGuardServiceClient.m_syncUpdate)
            {
                m_finished = true;
                
                if (m_forwardCallback != null)
                {
                    m_forwardCallback.handleError(exc);
                }
                
                if (m_forwardUpdateCallback != null)
                {
                    m_forwardUpdateCallback.runLogin(false);
                }
                
                end();
            }
        }
        
        /**
         * Shared completion step. It is not locked itself; its callers hold m_syncUpdate.
         */
        private void done()
        {
            m_finished = true;

            if (m_forwardCallback != null)
            {
                m_forwardCallback.handleResult(null, false);
            }
            
            if (m_forwardUpdateCallback != null)
            {
                m_forwardUpdateCallback.runLogin(false);
            }
            
            end();
        }

        @Override
        public boolean handleResult(Void answer, boolean lastResult)
        {
            synchronized (m_cashGuardServiceClient.m_syncUpdate)
            {
                // result from login that was processed => update state now
                m_cashGuardServiceClient.m_cashRegister = m_cashRegister;
                m_cashGuardServiceClient.m_cashier = m_cashier;
                
                m_cashGuardServiceClient.m_login = true;
    
                done();
    
                // Ends the login action after the single confirmation.
                return false;
            }
        }

        public void end()
        {
            // Passes the marker to a still running queued update, or clears it, only if no other
            // update has taken its place.
            synchronized (m_cashGuardServiceClient.m_syncUpdate)
            {
                if (m_cashGuardServiceClient.m_runningCashGuardUpdateCallback == this)
                {
                    // Example: A finishes with B queued and not finished, so the marker moves to
                    // B. If B already completed inside A's done, for instance because its pair
                    // matched, the marker becomes null.
                    m_cashGuardServiceClient.m_runningCashGuardUpdateCallback = (m_forwardUpdateCallback != null && !m_forwardUpdateCallback.m_finished) ? m_forwardUpdateCallback : null;
                }
            }
        }
    }
}
