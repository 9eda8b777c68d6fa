/*
 * Fetches referenced objects and printing services one at a time and reports each through a
 * promise. Each static enqueue returns an already-resolved promise when the reference already
 * holds its object, or, for printing services, when a fetched service sits in the global cache;
 * otherwise it queues a request and returns its pending promise. run takes one request and picks
 * the dispatch by its runtime type, and the fetch callbacks settle the promise and schedule the
 * next request. The monitor of m_queue guards both the running flag and every cache read and
 * write.
 */
package com.n4.framework.ui.controller.printing;

import com.n4.framework.N4Environment;
import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.N4Log;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Method {@link #getInstance()} returns a singleton that queues requests to fetch referenced objects and
 * printing services. The queue dispatches requests serially.
 */
public class N4PrintingHelperFetchPDORefQueue implements Runnable
{
    /**
     * Appended to the reference string to form the global cache key for fetched printing services.
     */
    private static final String                                     KEY_POSTFIX                                                            = "_N4PrintingHelperFetchPDORefQueue2726104384417309523";
    private static final String                                     LOG_TAG                                                                = N4PrintingHelperFetchPDORefQueue.class.getSimpleName();
    private static final N4PrintingHelperFetchPDORefQueue           s_instance                                                           = new N4PrintingHelperFetchPDORefQueue();

    /**
     * Set from scheduling a run until its fetch settles, so at most one fetch is in flight; only
     * touched while holding m_queue's monitor.
     */
    private boolean                                                 m_isRunning;
    private final ConcurrentLinkedQueue<N4AbstractRequest<?>>       m_queue                                                                = new ConcurrentLinkedQueue<>();

    private N4PrintingHelperFetchPDORefQueue()
    {
        // singleton pattern
    }

    public static N4PrintingHelperFetchPDORefQueue getInstance()
    {
        return s_instance;
    }

    private static class PrintingServiceRequest extends N4AbstractRequest<PrintingService>
    {
        final IDORef<Device2, PrintingService> printingServiceRef;

        PrintingServiceRequest(final IDORef<Device2, PrintingService> printingServiceRef)
        {
            this.printingServiceRef = printingServiceRef;
        }
    }

    private static class PDORefRequest<T extends PersistableDataObject> extends N4AbstractRequest<T>
    {
        final PDORef<T> pdoRef;

        PDORefRequest(final PDORef<T> pdoRef)
        {
            this.pdoRef = pdoRef;
        }
    }

    public static Promise<PrintingService, ?> enqueue(final IDORef<Device2, PrintingService> printingServiceRef)
    {
        if (printingServiceRef.getObject() != null)
        {
            return Promise.success(printingServiceRef.getObject());
        }

        // Reads the cache under the same lock the dispatch holds when writing it.
        synchronized (N4PrintingHelperFetchPDORefQueue.getInstance().m_queue)
        {
            final PrintingService printingService = (PrintingService) N4Environment
                    .getCachedGlobalData(printingServiceRef.getRef().concat(KEY_POSTFIX));
            if (printingService != null)
            {
                return Promise.success(printingService);
            }
        }

        // Every miss queues a new request, even for a ref already waiting; the dispatch-time cache
        // check then lets later ones resolve without fetching again.
        final PrintingServiceRequest request = new PrintingServiceRequest(printingServiceRef);
        @SuppressWarnings("unchecked") final Promise<PrintingService, ?> donePromise = request.setDonePromise();
        N4PrintingHelperFetchPDORefQueue.getInstance().enqueue(request);
        return donePromise;
    }

    public static <T extends PersistableDataObject> Promise<T, ?> enqueue(final PDORef<T> pdoRef)
    {
        // PDORef requests use no cache: they always fetch unless the ref already holds its object.
        if (pdoRef.getObject() != null)
        {
            return Promise.success(pdoRef.getObject());
        }

        final PDORefRequest<T> request = new PDORefRequest<>(pdoRef);
        @SuppressWarnings("unchecked") final Promise<T, ?> donePromise = request.setDonePromise();
        N4PrintingHelperFetchPDORefQueue.getInstance().enqueue(request);
        return donePromise;
    }

    /**
     * Nothing is deduplicated here; each request is added and a run is scheduled if none is
     * pending.
     */
    private void enqueue(final N4AbstractRequest<?> request)
    {
        m_queue.add(request);
        executeNext();
    }

    private void dispatchRequest(final PrintingServiceRequest request)
    {
        N4Log.d(LOG_TAG, "dispatchRequest");
        // Checks the cache again because an earlier request for the same service may have filled
        // it after this one was queued.
        synchronized (m_queue)
        {
            // double check
            final PrintingService printingService = (PrintingService) N4Environment
                    .getCachedGlobalData(request.printingServiceRef.getRef().concat(KEY_POSTFIX));
            if (printingService != null)
            {
                resolveRequest(request, printingService);
                return;
            }
        }

        // On success the service is cached before the request resolves, so requests queued behind
        // it skip the fetch.
        request.printingServiceRef.getOrFetchObject().then(printingService -> {
            synchronized (m_queue)
            {
                N4Environment.setCachedGlobalData(request.printingServiceRef.getRef().concat(KEY_POSTFIX),
                        printingService);
            }
            return (resolveRequest(request, printingService));
        },
                reason -> rejectRequest(request, reason));
    }

    private void dispatchRequest(final PDORefRequest<PersistableDataObject> request)
    {
        N4Log.d(LOG_TAG, "dispatchRequest");
        // Resolves with whatever getOrFetchObject delivers; a failure rejects with the reason
        // unchanged.
        request.pdoRef.getOrFetchObject().then(pdo -> {
            return (resolveRequest(request, pdo));
        }, reason -> rejectRequest(request, reason));
    }

    private Object resolveRequest(final PrintingServiceRequest request, final PrintingService result)
    {
        m_queue.remove(request);
        request.resolve(result);
        triggerExecuteNext();
        return null;
    }

    private Object resolveRequest(final PDORefRequest<PersistableDataObject> request, final PersistableDataObject result)
    {
        m_queue.remove(request);
        request.resolve(result);
        triggerExecuteNext();
        return null;
    }

    /**
     * Every settle path removes the request, settles its promise and then clears the flag and
     * schedules the next run; without the last step the queue would stall.
     */
    private Object rejectRequest(final N4AbstractRequest<?> request, final Object value)
    {
        m_queue.remove(request);
        request.reject(value);
        triggerExecuteNext();
        return value;
    }

    private void triggerExecuteNext()
    {
        synchronized (m_queue)
        {
            m_isRunning = false;
        }
        executeNext();
    }

    /**
     * Returns early while a run is pending or a fetch is in flight; the finishing request
     * schedules the next one.
     */
    private void executeNext()
    {
        synchronized (m_queue)
        {
            if (m_isRunning)
            {
                return;
            }
            m_isRunning = true;
        }
        N4Instance.getInstance().getRuntimeConfig().executeRunnable(this);
    }

    @Override
    public void run()
    {
        final N4AbstractRequest<?> request = m_queue.poll();
        if (request != null)
        {
            // Only the two static enqueue methods add requests, so anything that is not a
            // PrintingServiceRequest is a PDORefRequest.
            if (request instanceof PrintingServiceRequest)
            {
                dispatchRequest((PrintingServiceRequest) request);
            }
            else
            {
                @SuppressWarnings("unchecked") final PDORefRequest<PersistableDataObject> castedRequest = (PDORefRequest<PersistableDataObject>) request;
                dispatchRequest(castedRequest);
            }
        }
        else
        {
            synchronized (m_queue)
            {
                m_isRunning = false;
            }
            // A request added between poll and clearing the flag saw the flag still set and its
            // executeNext returned early; this recheck picks it up.
            if (!m_queue.isEmpty())
            {
                executeNext();
            }
        }
    }
}
