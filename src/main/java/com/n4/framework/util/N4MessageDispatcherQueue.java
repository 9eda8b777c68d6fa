package com.n4.framework.util;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * <p>N4MessageDispatcherQueue represents a message queue<br>
 * </p>
 *
 */
public class N4MessageDispatcherQueue
{
    /**
     * Lock-free queue, so enqueue and poll may run on different threads.
     */
    private final ConcurrentLinkedQueue<N4DispatcherMessage> m_queue;

    private static final N4MessageDispatcherQueue               s_instance = new N4MessageDispatcherQueue();

    private N4MessageDispatcherQueue()
    {
        m_queue = new ConcurrentLinkedQueue<>();
    }

    public static N4MessageDispatcherQueue getInstance()
    {
        return s_instance;
    }


    /**
     * Enqueue a message.
     * @param aMessage Message to enqueue
     */
    public void enqueue(N4DispatcherMessage aMessage)
    {
        // A message equal to one already waiting is neither queued again nor triggers another
        // dispatch run.
        if (!m_queue.contains(aMessage))
        {
            m_queue.add(aMessage);
            // Starts a dispatch run unless one is already active.
            N4MessageDispatcher.getInstance().executeNext();
        }
    }



    /**
     * Dequeue a message.
     * @param aMessage Message to dequeue
     */
    public void denqueue(N4DispatcherMessage aMessage)
    {
        // A message could be in the queue more than once, so make sure they're all removed.
        while (m_queue.remove(aMessage))
        {
        }
    }

    /**
     * Removes all messages.
     */
    public void removeAllMessages()
    {
        m_queue.clear();
    }

    N4DispatcherMessage poll()
    {
        // Returns null when the queue is empty, which ends the dispatch loop.
        return m_queue.poll();
    }


    boolean isEmpty()
    {
        return m_queue.isEmpty();
    }
}
