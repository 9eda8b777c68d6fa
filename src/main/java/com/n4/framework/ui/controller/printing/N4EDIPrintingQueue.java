/*
 * Turns print requests into PDF files in two serial stages. The static enqueue hands each new
 * request to the template stage, which renders its handlebar template to HTML; requests without
 * root data are resolved with null there, the others move to the conversion stage, which turns the
 * HTML into a PDF file and resolves the request with it. Each stage runs at most one dispatch at a
 * time: a flag guarded by the stage's queue stays set from scheduling until the asynchronous work
 * settles, and only then is the next request scheduled. A failure in either stage rejects the
 * request and the stage moves on.
 */
package com.n4.framework.ui.controller.printing;

import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4HTML2PDFConverter;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Log;
import com.n4.framework.view.desktop.N4ScreenView;
import com.n4.framework.view.util.N4UISyncWithUIThread;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Method {@link #getInstance()} returns a singleton that queues printing requests. The queue dispatches
 * requests serially, so that micromanaging of simultaneously running printer requests becomes obsolete.
 */
public class N4EDIPrintingQueue
{
    private static final String                      LOG_TAG                                                                = N4EDIPrintingQueue.class.getSimpleName();
    private static final N4EDIPrintingQueue          s_instance                                                           = new N4EDIPrintingQueue();
    /**
     * First stage; its successful requests feed m_handlebarQueue.
     */
    private final TemplateQueue                      m_templateQueue                                                        = new TemplateQueue();
    private final HandlebarQueue                     m_handlebarQueue                                                       = new HandlebarQueue();

    private N4EDIPrintingQueue()
    {
        // singleton pattern
    }

    public static N4EDIPrintingQueue getInstance()
    {
        return s_instance;
    }

    private class TemplateQueue implements Runnable
    {
        private final ConcurrentLinkedQueue<N4EDIPrintingQueueRequest> m_queue     = new ConcurrentLinkedQueue<>();
        /**
         * Set while a run is scheduled or its template work is pending, and read or written only
         * inside synchronized (m_queue), so two runs are never scheduled together.
         */
        private boolean                                                m_isRunning = false;

        /**
         * The same request object already waiting is refused with false and nothing is scheduled;
         * once run has polled it, it can be added again.
         */
        boolean enqueue(final N4EDIPrintingQueueRequest request)
        {
            if (!m_queue.contains(request))
            {
                m_queue.add(request);
                executeNext();
                return true;
            }
            return false;
        }

        public void denqueue(final N4EDIPrintingQueueRequest request)
        {
            // Loops because remove drops a single match per call; it stops when none is left.
            while( m_queue.remove(request) ) {}
        }

        private void dispatchRequest(final N4EDIPrintingQueueRequest request)
        {
            N4Log.d(LOG_TAG, "TemplateQueue - dispatchRequest - type: %s", request.businessDocumentTyp);
            // The request was already polled in run, so the remove calls in the callbacks only
            // drop a copy enqueued again while rendering.
            final Promise<String, ?> promise =
                N4OrderPrinting.processHandleBarTemplate(request.businessDocumentTyp, false, request.rootValue);
            promise.then(
                processedHtmlDocument -> {
                    N4Log.d(LOG_TAG, "TemplateQueue - dispatchRequest done - type: %s", request.businessDocumentTyp);
                    m_queue.remove(request);
                    // A request built without root data ends here, resolved with a null file and
                    // never converted to PDF.
                    if( request.rootValue == null )
                    {
                        request.resolve(null);
                    }
                    else
                    {
                        request.processedHtmlDocument = processedHtmlDocument;
                        m_handlebarQueue.enqueue(request);
                    }
                    // Clears the running flag and schedules the next run; without it the stage
                    // would stay blocked after its first request.
                    triggerExecuteNext();
                    return null;
                },
                rejectValue -> {
                    m_queue.remove(request);
                    request.reject(rejectValue);
                    triggerExecuteNext();
                    return rejectValue;
                });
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
         * Schedules run only when no run is pending or in flight; otherwise the current request
         * calls triggerExecuteNext when it settles.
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
            // The flag stays set after this returns, until the request's promise settles.
            final N4EDIPrintingQueueRequest request = m_queue.poll();
            if (request != null)
            {
                dispatchRequest(request);
            }
            else
            {
                synchronized (m_queue)
                {
                    m_isRunning = false;
                }
                // A request added between poll and clearing the flag saw the flag still set, so
                // its executeNext returned early; this recheck picks it up.
                if (!m_queue.isEmpty())
                {
                    executeNext();
                }
            }
        }
    }

    private class HandlebarQueue implements Runnable
    {
        private final ConcurrentLinkedQueue<N4EDIPrintingQueueRequest> m_queue = new ConcurrentLinkedQueue<>();
        private boolean                                                m_isRunning;

        boolean enqueue(final N4EDIPrintingQueueRequest request)
        {
            if (!m_queue.contains(request))
            {
                m_queue.add(request);
                executeNext();
                return true;
            }
            return false;
        }

        private void dispatchRequest(final N4EDIPrintingQueueRequest request)
        {
            N4Log.d(LOG_TAG, "HandlebarQueue - dispatchRequest - type: %s", request.businessDocumentTyp);
            try
            {
                final N4HTML2PDFConverter html2PDFConverter = N4Factory.getInstance().getHTML2PDFConverter();
                if (html2PDFConverter == null)
                {
                    rejectRequest(request, I18N.translate("n4.applications.enforePOS.register.controller.payment.error.message.pdf.print"));
                    return;
                }

                N4UISyncWithUIThread.syncWithUIThread(N4ScreenView.getGlobalScreenView(), () -> {
                    // isAvailable receives a callback that starts conversion with the rendered
                    // HTML and documentSize; a false return rejects the request here instead.
                    if (!html2PDFConverter.isAvailable(v -> html2PDFConverter
                            .convertHtml2Pdf(request.processedHtmlDocument, request.documentSize)
                            .then(result -> {
                                N4Log.d(LOG_TAG, "HandlebarQueue - dispatchRequest done - type: %s", request.businessDocumentTyp);
                                return (resolveRequest(request, result));
                            }, rejectValue -> rejectRequest(request, rejectValue))))
                    {
                        N4Log.d(LOG_TAG, "Service is not available");
                        rejectRequest(request, I18N.translate("n4.applications.enforePOS.register.controller.payment.error.message.pdf.print"));
                    }
                });
            }
            catch (Exception e)
            {
                // Exceptions while setting up the conversion reject the request with the exception
                // itself as the value.
                rejectRequest(request, e);
            }
        }

        /**
         * Both settle paths remove the request, settle its promise and then free the stage, in
         * that order.
         */
        private Object resolveRequest(final N4EDIPrintingQueueRequest request, final File result)
        {
            m_queue.remove(request);
            request.resolve(result);
            triggerExecuteNext();
            return null;
        }

        private Object rejectRequest(final N4EDIPrintingQueueRequest request, final Object value)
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
            final N4EDIPrintingQueueRequest request = m_queue.poll();
            if (request != null)
            {
                dispatchRequest(request);
            }
            else
            {
                synchronized (m_queue)
                {
                    m_isRunning = false;
                }
                if (!m_queue.isEmpty())
                {
                    executeNext();
                }
            }
        }
    }

    /**
     * A request that already has a promise gets that promise back and is not queued again, so
     * enqueuing it twice processes it once and both callers share the result.
     */
    public static Promise<File, ?> enqueue(final N4EDIPrintingQueueRequest request)
    {
        N4Log.d(LOG_TAG, "PrintQueue - enqueue - type: %s", request.businessDocumentTyp);
        Promise<File, ?> donePromise = request.getDonePromise();
        if (donePromise == null)
        {
            donePromise = request.setDonePromise();
            N4EDIPrintingQueue.getInstance().m_templateQueue.enqueue(request);
        }
        return donePromise;
    }
}
