package com.n4.framework.model.internal;

import com.n4.framework.N4Instance;
import com.n4.framework.model.persistence.TransactionRecord;
import com.n4.framework.model.persistence.TransactionState;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Process-wide singleton that runs queued transactions in two separate pools: up to
 * MAX_ACTIVE_TRANSACTIONS general ones and up to MAX_ACTIVE_SIGNINREFRESH_TRANSACTIONS
 * sign-in/refresh-token ones. Queue changes, slot changes and m_isRunning are done while holding
 * the m_queuedRecords monitor.
 */
public class TransactionQueue implements Runnable
{   /**
     * Simple interface called when queue is empty - as we have no active transactions.
     */
    public interface N4OnEmptyListener
    {
        /**
         * queue is finally empty.
         */
        void isEmpty();
    }
    
    /**
     * These limits size the slot arrays below, so a larger value only takes effect if set before
     * the arrays are created.
     */
    private static int MAX_ACTIVE_SIGNINREFRESH_TRANSACTIONS = 2;  
    private static int MAX_ACTIVE_TRANSACTIONS = 4;
    private static TransactionQueue s_instance = new TransactionQueue();
    /**
     * Get the queue.
     * @return the transaction queue.
     */
    public static TransactionQueue getInstance() { return s_instance; }
    /**
     * While true, run() starts nothing new and leaves queued records in place.
     */
    private boolean m_isOffline;
    private N4OnEmptyListener m_onEmptyListener;
    private List<TransactionRecord> m_queuedRecords = new ArrayList<TransactionRecord>();
    private TransactionRecord[] m_activeRecords = new TransactionRecord[MAX_ACTIVE_TRANSACTIONS];
    private int m_activeRecordsCount = 0;
    private TransactionRecord[] m_activeSignInRefreshTokenRecords = new TransactionRecord[MAX_ACTIVE_SIGNINREFRESH_TRANSACTIONS];
    private int m_activeSignInRefreshTokenRecordsCount = 0;
    private boolean m_isRunning = false;
    private boolean m_runAgain = false;
    
    private TransactionQueue() { }
    
    /**
     * Enqueues the transaction record.
     * @param record the transaction to enqueue.
     */
    public void enqueue(TransactionRecord record)
    {   if (TransactionState.CANCELED != record.getState())
        {   synchronized (m_queuedRecords) 
            {   m_queuedRecords.add(record);
                record.setState(TransactionState.QUEUED);
            }
        }
        // Called even when the record was canceled and not queued, so a pending run still gets a
        // chance to start.
        executeNext();
    }
    
    /**
     * Dequeue a new transaction to be processed
     * The boolean signInRefresh differentiate the two dequeues : 1 for transactions with, by MAX_ACTIVE_TRANSACTIONS,
     * or another for with, by MAX_ACTIVE_SIGNINREFRESH_TRANSACTIONS
     * @param signInRefresh transaction type, SignIn/RefreshToken or other
     */
    TransactionRecord dequeue(boolean signInRefresh)
    {   synchronized (m_queuedRecords)
        {   int size = m_queuedRecords.size();
            // Canceled records are purged before selection; decrementing both i and size keeps the
            // scan aligned after each removal.
            for (int i = 0; i < size; ++i)
            {   TransactionRecord tc = m_queuedRecords.get(i);
                if (TransactionState.CANCELED == tc.getState())
                {   m_queuedRecords.remove(i);
                    --i;
                    --size;
                }
            }
            if (size > 0)
            {   int activeRecordsCount;
                TransactionRecord[] activeRecords;
                if (signInRefresh){
                    activeRecordsCount=m_activeSignInRefreshTokenRecordsCount;
                    activeRecords=m_activeSignInRefreshTokenRecords;
                }else{
                    activeRecordsCount=m_activeRecordsCount;
                    activeRecords=m_activeRecords;
                }
                for (int i = 0; i < size; ++i)
                {   TransactionRecord tc = m_queuedRecords.get(i);
                    // A record belongs to the sign-in/refresh pool when either flag is set;
                    // records of the other pool are skipped here.
                    if (signInRefresh==(tc.isRefreshTokenCommand||tc.isSingInAllSpacesCommand)){
                        boolean conflict = false;
                        for (int j = 0; j < activeRecordsCount; ++j)
                        {   TransactionRecord tcActive = activeRecords[j];
                            // Blocks a record while a RUNNING record in the same pool targets the
                            // same class (compared by reference), ID, user scope and org scope
                            // with the same flag pair.
                            if ( tcActive != tc
                                 && TransactionState.RUNNING == tcActive.getState()
                                 && tcActive.dataObjectClass == tc.dataObjectClass
                                 && StringHelper.equals(tcActive.dataObjectID, tc.dataObjectID)
                                 && StringHelper.equals(tcActive.dataObjectUserScope, tc.dataObjectUserScope)
                                 && StringHelper.equals(tcActive.dataObjectOrgScope, tc.dataObjectOrgScope)
                                 // separate RefreshToken/SignInAllSpaces from other 
                                 && (tcActive.isRefreshTokenCommand==tc.isRefreshTokenCommand)
                                 && (tcActive.isSingInAllSpacesCommand==tc.isSingInAllSpacesCommand) )
                            {   conflict = true;
                                break;
                            }
                        }
                        // The first unblocked record in queue order is taken, so blocked records
                        // keep their place while later ones overtake them.
                        if (false == conflict)
                        {   m_queuedRecords.remove(i);
                            return tc;
                        }
                    }
                }
            }
            // Null when the queue is empty after purging or every candidate is blocked.
            return null;
        }
    }
    
    /**
     * Is the queue empty.
     * @return true if the queue is empty.
     */
    public boolean isEmpty() { return m_queuedRecords.isEmpty(); }
    
    /**
     * Number of pending transactions.
     * @return number of pending transactions.
     */
    public int size() { return m_queuedRecords.size(); }
    
    /**
     * Returns the head of the queue or null.
     * @return the head of the queueu or null.
     */
    public TransactionRecord peek()
    {   synchronized (m_queuedRecords)
        { return (m_queuedRecords.isEmpty() ? null : m_queuedRecords.get(0)); }
    }
    
    /**
     * Execute the next transaction.
     */
    public void executeNext()
    {   synchronized (m_queuedRecords)
        {   if (m_isRunning)
            {   m_runAgain = true;
                return;
            }
            // Only one run() loop exists at a time; calls made while it runs return here and rely
            // on that loop to pick up new work.
            m_isRunning = true;
        }
        N4Instance.getInstance().getRuntimeConfig().executeRunnable(this);
    }

    @Override
    public void run()
    {   boolean isNothingToExecute = false;
        // Each pass starts at most one record per pool and repeats until a pass starts nothing.
        while (false == m_isOffline && false == isNothingToExecute)
        {   boolean wasExecuted = false;
            if (MAX_ACTIVE_TRANSACTIONS  > m_activeRecordsCount)
            {   TransactionRecord tr = dequeue(false);
                if (null != tr)
                {   synchronized (m_queuedRecords)
                    {   m_activeRecords[m_activeRecordsCount++] = tr;
                    }
                    tr.setState(TransactionState.RUNNING);
                    tr.execute();
                    wasExecuted = true;   
                }
            }
            if (MAX_ACTIVE_SIGNINREFRESH_TRANSACTIONS > m_activeSignInRefreshTokenRecordsCount){
                TransactionRecord tr = dequeue(true);
                if (null != tr)
                {   synchronized (m_queuedRecords)
                    {   m_activeSignInRefreshTokenRecords[m_activeSignInRefreshTokenRecordsCount++] = tr;
                    }
                    tr.setState(TransactionState.RUNNING);
                    tr.execute();
                    wasExecuted = true;   
                }
            }
            // The empty listener fires only when this pass started nothing and both pools have no
            // active records.
            if (false == wasExecuted)
            {   if (0 == m_activeRecordsCount && 0 == m_activeSignInRefreshTokenRecordsCount && null != m_onEmptyListener)
                    m_onEmptyListener.isEmpty();
                isNothingToExecute = true;
            }
        }
        // Cleared under the lock so a concurrent executeNext either sees the loop still running or
        // starts a new one.
        boolean runAgain;
        synchronized (m_queuedRecords)
        {   m_isRunning = false;
            runAgain = m_runAgain;
            m_runAgain = false;
        }
        if (runAgain) executeNext();
    }
    
    /**
     * Remove all transactions (including active ones).
     * @param clearActive active transactions should also be removed.
     */
    public void removeAllTransactions(boolean clearActive)
    {   synchronized (m_queuedRecords)
        {   if (clearActive)
            {   for (int i = 0 ; i < m_activeRecordsCount ; ++i)
                    m_activeRecords[i] = null;
                m_activeRecordsCount = 0;
                for (int i = 0 ; i < m_activeSignInRefreshTokenRecordsCount ; ++i)
                    m_activeSignInRefreshTokenRecords[i] = null;
                m_activeSignInRefreshTokenRecordsCount = 0;
            }

            m_queuedRecords.clear();
        }
        if (clearActive) if (null != m_onEmptyListener) m_onEmptyListener.isEmpty();
    }
  
    /**
     * Should be one the queue.
     * @param tr the transaction to remove.
     * @return true if the transaction was removed.
     */
    public boolean removeTransation(TransactionRecord tr)
    {   synchronized (m_queuedRecords)
        { return m_queuedRecords.remove(tr); }
    }
    
    /**
     * Searching for the transaction among
     * - m_activeSignInRefreshTokenRecords and,
     * - firstly in m_activeRecords
     * @param tr the transaction to remove.
     * @return true if the transaction was removed.
     */
    public boolean removeActiceTransaction(TransactionRecord tr)
    {   synchronized (m_queuedRecords)
        {   for (int i = 0 ; i < m_activeRecordsCount ; ++i)
            {   if (tr == m_activeRecords[i])
                {   --m_activeRecordsCount;
                    if (i < m_activeRecordsCount)
                        System.arraycopy(m_activeRecords, i + 1, m_activeRecords, i, m_activeRecordsCount - i);
                    m_activeRecords[m_activeRecordsCount] = null;
                    return true;
                }
            }
            for (int i = 0 ; i < m_activeSignInRefreshTokenRecordsCount ; ++i)
            {   if (tr == m_activeSignInRefreshTokenRecords[i])
                {   --m_activeSignInRefreshTokenRecordsCount;
                    if (i < m_activeSignInRefreshTokenRecordsCount)
                        System.arraycopy(m_activeSignInRefreshTokenRecords, i + 1, m_activeSignInRefreshTokenRecords, i, m_activeSignInRefreshTokenRecordsCount - i);
                    m_activeSignInRefreshTokenRecords[m_activeSignInRefreshTokenRecordsCount] = null;
                    return true;
                }
            }
            return false;
        }
    }
    
    /**
     * Remove the active transaction and start a new queued onec.
     * @param tr active transaction to complete.
     */
    public void activeTransactionDone(TransactionRecord tr)
    {   removeActiceTransaction(tr);
        if (MAX_ACTIVE_TRANSACTIONS > m_activeRecordsCount
            ||MAX_ACTIVE_SIGNINREFRESH_TRANSACTIONS>m_activeSignInRefreshTokenRecordsCount)
        {   executeNext();
        }

    }
    
    /**
     * Returns a list of pending transactions which match the passed one
     * (the passed one included, if it is still queued).
     * Identification is based on:
     * - ObjectClass
     * - ID
     * - User-Scope
     * - Org-Scope.
     * @param tr the transaction to base the search on.
     * @return a list of pending transactions.
     */
    public List<TransactionRecord> getPendingTransactions(TransactionRecord tr)
    {   List<TransactionRecord> result = null;
        synchronized (m_queuedRecords)
        {   for (TransactionRecord itr : m_queuedRecords)
            {   if ( itr == tr
                     || ( null != itr.dataObjectID
                          && tr.dataObjectClass == itr.dataObjectClass
                          && StringHelper.equals(tr.dataObjectID, itr.dataObjectID)
                          && StringHelper.equals(tr.dataObjectUserScope, itr.dataObjectUserScope)
                          && StringHelper.equals(tr.dataObjectOrgScope, itr.dataObjectOrgScope) ) )
                {   if (null == result) result = new ArrayList<TransactionRecord>(m_queuedRecords.size() >> 2);
                    result.add(itr);
                }
            }
        }
        // The shared empty list is immutable; callers that add to the result must not rely on it
        // being modifiable.
        return (null == result ? Collections.<TransactionRecord>emptyList() : result);
    }

    /**
     * Remove all transactions which match the passed one
     * (the passed one included, if it is still queued).
     * Identification is based on:
     * - ObjectClass
     * - ID
     * - User-Scope
     * - Org-Scope.
     * @param tr the transaction to base the search on.
     */
    public void removeAllPendingTransactions(TransactionRecord tr)
    {   synchronized (m_queuedRecords)
        {   for (int i = m_queuedRecords.size() ; i > 0 ; )
            {   TransactionRecord itr = m_queuedRecords.get(--i);
                if ( itr == tr
                     || ( null != itr.dataObjectID
                          && tr.dataObjectClass == itr.dataObjectClass
                          && StringHelper.equals(tr.dataObjectID, itr.dataObjectID)
                          && StringHelper.equals(tr.dataObjectUserScope, itr.dataObjectUserScope)
                          && StringHelper.equals(tr.dataObjectOrgScope, itr.dataObjectOrgScope) ) )
                {   m_queuedRecords.remove(i);
                }
            }
        }
    }
    
    /**
     * Get the OnEmpty listener.
     * @return current onEmpty listener.
     */
    public N4OnEmptyListener getOnEmptyListener() { return m_onEmptyListener; }
  
    /**
     * Set the OnEmpty listener.
     * Note: it can fire immediately if queue is empty or will fire when queue becomes empty.
     * @param l listener to set.
     */
    public void setOnEmptyListener(N4OnEmptyListener l)
    {   m_onEmptyListener = l;
        // Fires immediately when both the queue and the two pools are empty.
        if (null != m_onEmptyListener && isEmpty() && 0 == m_activeRecordsCount
            && 0 == m_activeSignInRefreshTokenRecordsCount)
            m_onEmptyListener.isEmpty();
    }
}
