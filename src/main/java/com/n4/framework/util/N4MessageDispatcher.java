/*
 * Delivers queued messages to observers registered per message ID, holding each owner and handler
 * only through weak references. addObserver and the removeObserver overloads edit the map under
 * its lock and then call executeNext, which starts run() through the runtime config's executor
 * only when no run is marked active. run() drains the shared queue singleton, hands each message
 * to the live handlers registered for its ID, and calls the on-empty consumer once it finds the
 * queue empty. The map also serves as the lock for the running flag, and run() starts itself again
 * if messages arrived after its last poll.
 */
package com.n4.framework.util;

import com.n4.framework.N4Instance;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class N4MessageDispatcher implements Runnable
{
    /**
     * Maps a message ID to its entries; also the lock guarding m_isRunning and the lazy setup of
     * m_dispatcherQueue.
     */
    private final Map<String, List<ObserverEntry>>  m_consumers = new HashMap<>();
    /**
     * When true, run() stops draining and does not schedule another run.
     */
    private boolean                                 m_isOffline;
    /**
     * Set by executeNext before it hands this runnable off, and cleared only at the end of run();
     * a call to executeNext while it is true returns at once.
     */
    private boolean                                 m_isRunning;
    /**
     * Stays null until the first executeNext, and setOnEmptyConsumer treats null as an idle queue.
     */
    private N4MessageDispatcherQueue                m_dispatcherQueue;
    /**
     * Always called with a null argument.
     */
    private Consumer<Void>                          m_onEmptyConsumer;

    private static final String LOG_TAG = N4MessageDispatcher.class.getSimpleName();
    private static final N4MessageDispatcher s_instance = new N4MessageDispatcher();

    private N4MessageDispatcher()
    {}

    public static N4MessageDispatcher getInstance()
    {
        return s_instance;
    }

    /**
     * Registers a handler for one message ID, keyed by identity of both owner and handler, so the
     * same pair is never listed twice. While scanning it also prunes entries whose owner was
     * collected, or whose handler was collected for this same owner, but only those after the
     * duplicate if one is found, because the loop breaks there.
     */
    public void addObserver(Object owner, N4MessageDispatcherConsumer consumer, String messageID)
    {
        synchronized (m_consumers)
        {
            List<ObserverEntry> consumers = m_consumers.get(messageID);
            if (consumers != null)
            {
                boolean needToAdd = true;
                int count = consumers.size();
                // Walks from the end so that removing index count does not shift the entries still
                // to be visited; with three entries and index 1 stale, it visits 2, removes 1,
                // then visits 0.
                while (count > 0)
                {
                    --count;
                    ObserverEntry entry = consumers.get(count);
                    Object entryOwner = entry.ownerRef.get();
                    if (entryOwner == null)
                    {
                        consumers.remove(count);
                    }
                    else if (entryOwner == owner)
                    {
                        N4MessageDispatcherConsumer entryConsumer = entry.consumerRef.get();
                        if (entryConsumer == null)
                        {
                            consumers.remove(count);
                        }
                        else if (entryConsumer == consumer)
                        {
                            needToAdd = false;
                            break;
                        }
                    }
                }

                if (needToAdd)
                {
                    consumers.add(new ObserverEntry(owner, consumer));
                }
            }
            else
            {
                consumers = new ArrayList<ObserverEntry>();
                m_consumers.put(messageID, consumers);
                consumers.add(new ObserverEntry(owner, consumer));
            }
        }
        // Called even when nothing was added, so messages already queued start draining once an
        // observer exists; it does nothing if a run is active.
        executeNext();
    }

    /**
     * Removes owner from all message IDs. Entries whose owner has been garbage collected are removed as well.
     *
     * @param  owner the owner whose observers are removed
     */
    public void removeObserver(Object owner)
    {
        boolean emptyConsumers;
        synchronized (m_consumers)
        {
            Iterator<Map.Entry<String, List<ObserverEntry>>> messageIDs = m_consumers.entrySet().iterator();
            while (messageIDs.hasNext())
            {
                List<ObserverEntry> observers = messageIDs.next().getValue();
                int count = observers.size();
                while (count > 0)
                {
                    --count;
                    ObserverEntry entry = observers.get(count);
                    Object o = entry.ownerRef.get();
                    if (o == null || o == owner)
                    {
                        observers.remove(count);
                    }
                }

                if (observers.isEmpty())
                {
                    // Removing through the iterator drops IDs left without observers without
                    // breaking the map iteration.
                    messageIDs.remove();
                }
            }
            emptyConsumers = m_consumers.isEmpty();
        }

        // With no observers left no run is started, so queued messages stay in the queue instead
        // of being polled with nobody to receive them.
        if (!emptyConsumers)
        {
            executeNext();
        }
    }

    /**
     * Removes all observers of the owner for a Message ID
     */
    public void removeObserver(Object owner, String messageID)
    {
        removeObserver(owner, messageID, null);
    }

    /**
     * Removes a specific observer of the owner for a Message ID.
     * If messageHandler is null, then remove for all consumers of the owner.
     * If messageID is null, the owner is removed from all message IDs.
     */
    public void removeObserver(Object owner, String messageID, N4MessageDispatcherConsumer messageHandler)
    {
        if (messageID == null)
        {
            removeObserver(owner);
        }
        else
        {
            boolean emptyConsumers;
            synchronized (m_consumers)
            {
                List<ObserverEntry> consumers = m_consumers.get(messageID);
                if (consumers != null)
                {
                    int count = consumers.size();
                    while (count > 0)
                    {
                        count--;
                        ObserverEntry entry = consumers.get(count);
                        Object entryOwner = entry.ownerRef.get();
                        if (entryOwner == null)
                        {
                            consumers.remove(count);
                        }
                        else if (entryOwner == owner)
                        {
                            // A null handler removes every entry of this owner for the ID;
                            // otherwise only the matching handler goes, plus this owner's entries
                            // whose handler was collected.
                            if (messageHandler == null)
                            {
                                consumers.remove(count);
                            }
                            else
                            {
                                N4MessageDispatcherConsumer entryConsumer = entry.consumerRef.get();
                                if (entryConsumer == messageHandler || entryConsumer == null)
                                {
                                    consumers.remove(count);
                                }
                            }
                        }
                    }

                    if (consumers.isEmpty())
                    {
                        m_consumers.remove(messageID);
                    }
                }
                emptyConsumers = m_consumers.isEmpty();
            }

            if (!emptyConsumers)
            {
                executeNext();
            }
        }
    }

    /**
     * Sets a consumer that is called when the message queue is idle.
     * If the queue is already idle, the new consumer is called right away.
     *
     * @param  newConsumer This consumer will be called when the message queue is empty.
     *                        If null, removes any previous consumer.
     * @return the previous consumer set up for notification when the message queue is idle
     */
    public Consumer<Void> setOnEmptyConsumer(Consumer<Void> newConsumer)
    {
        Consumer<Void> previousConsumer = m_onEmptyConsumer;
        m_onEmptyConsumer = newConsumer;
        // Not synchronized: runs the new consumer at once on the caller's thread when no queue has
        // been fetched yet or it holds nothing.
        if (m_onEmptyConsumer != null && (m_dispatcherQueue == null || m_dispatcherQueue.isEmpty()))
        {
            m_onEmptyConsumer.accept(null);
        }
        return previousConsumer;
    }

    /**
     * @return whatever consumer has been set by setOnEmptyConsumer
     */
    public Consumer<Void> getOnEmptyConsumer()
    {
        return m_onEmptyConsumer;
    }


    /**
     * Calls handlers outside the lock on a copy, so observers added or removed during the loop do
     * not affect which handlers get this message; a throwing handler is logged and the rest still
     * run.
     */
    private void dispatchMessage(N4DispatcherMessage message)
    {
        List<ObserverEntry> observerList;
        synchronized (m_consumers)
        {
            observerList = m_consumers.get(message.messageID);
            if (observerList != null)
            {
                observerList = new ArrayList<>(observerList); //copy so we can avoid a concurrent list exception when adding an observer in the notification loop
            }
        }
        if (observerList != null)
        {
            for (ObserverEntry observer : observerList)
            {
                if (observer.ownerRef.get() != null) //check owner is still valid before calling
                {
                    N4MessageDispatcherConsumer messageHandler = observer.consumerRef.get();
                    if (messageHandler != null)
                    {
                        try
                        {
                            messageHandler.handleDispatcherMessage(message);
                        }
                        catch (Throwable e) //catch all so a bad listener doesn't completely break message processing
                        {
                            N4Log.d(LOG_TAG, e.getMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * Also called by the queue's enqueue; the check and set of m_isRunning happen under the lock,
     * while the handoff to the executor happens outside it.
     */
    void executeNext()
    {
        synchronized (m_consumers)
        {
            if (m_isRunning)
            {
                return;
            }
            m_isRunning = true;
            if (m_dispatcherQueue == null)
            {
                m_dispatcherQueue = N4MessageDispatcherQueue.getInstance();
            }
        }
        N4Instance.getInstance()
                  .getRuntimeConfig()
                  .executeRunnable(this);
    }

    @Override public void run()
    {
        boolean queueIdle = false;
        while (!m_isOffline && !queueIdle)
        {
            N4DispatcherMessage msg = m_dispatcherQueue.poll();
            if (msg != null)
            {
                dispatchMessage(msg);
            }
            else
            {
                // The emptiness check is repeated because another thread may enqueue between the
                // failed poll and this point; in that case the on-empty consumer is skipped.
                queueIdle = true;
                if (m_dispatcherQueue.isEmpty())
                {
                    // A local copy, so that a concurrent setOnEmptyConsumer(null) between the null
                    // check and the call cannot cause a NullPointerException.
                    Consumer<Void> onEmptyConsumer = m_onEmptyConsumer;
                    if (onEmptyConsumer != null)
                    {
                        onEmptyConsumer.accept(null);
                    }
                }
            }
        }

        synchronized (m_consumers)
        {
            m_isRunning = false;
        }
        // Catches a message enqueued after the last poll whose executeNext returned early because
        // m_isRunning was still true; without it that message would wait for the next enqueue or
        // observer change.
        if (!m_isOffline && !m_dispatcherQueue.isEmpty())
        {
            executeNext();
        }
    }

    /**
     * Weak references mean registration does not keep owner or handler alive; a handler reachable
     * only from here can be collected, after which its entry is skipped and later pruned.
     */
    private static class ObserverEntry
    {
        private final WeakReference<Object>                     ownerRef;
        private final WeakReference<N4MessageDispatcherConsumer> consumerRef;

        ObserverEntry(Object owner, N4MessageDispatcherConsumer consumer)
        {
            ownerRef = new WeakReference<>(owner);
            consumerRef = new WeakReference<>(consumer);
        }
    }
}
