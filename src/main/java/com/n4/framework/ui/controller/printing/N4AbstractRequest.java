/*
 * Holds the completion promise of one queued request and the functions that settle it.
 * setDonePromise builds the promise only once and keeps the resolve and reject functions its
 * executor receives; later calls return the same promise. getDonePromise returns null until then,
 * which the printing queue uses to recognise new requests.
 */
package com.n4.framework.ui.controller.printing;

import com.n4.framework.async.Promise;

public abstract class N4AbstractRequest<RESULT>
{

    protected RESULT                            m_result;
    private Promise.PromiseFunction<RESULT>     m_resolve;
    private Promise.PromiseFunction<Object>     m_reject;
    private Promise<RESULT, Object>             m_donePromise;

    Promise<RESULT, ?> setDonePromise()
    {
        if (m_donePromise == null)
        {
            m_donePromise = new Promise<>(new Promise.PromiseExecutor<RESULT, Object>()
            {
                @Override
                public void execute(final Promise<RESULT, Object> promise,
                                    final Promise.PromiseFunction<RESULT> resolveFunction,
                                    final Promise.PromiseFunction<Object> rejectFunction)
                {                    
                    m_resolve = resolveFunction;
                    m_reject = rejectFunction;
                }
            });
        }
        return m_donePromise;
    }

    Promise<RESULT, ?> getDonePromise()
    {
        return m_donePromise;
    }

    /**
     * Needs setDonePromise first, since m_resolve is null until the executor has run; the result
     * is also kept in m_result for subclasses.
     */
    void resolve(final RESULT result)
    {
        m_result = result;
        m_resolve.call(result);
    }

    void reject(final Object value)
    {
        m_reject.call(value);
    }
}
