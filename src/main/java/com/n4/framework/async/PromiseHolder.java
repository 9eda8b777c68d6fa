/*
 * Wraps a Promise so code outside its executor can settle it later: the executor stores its
 * resolve and reject callbacks in two fields, which resolve or reject then call.
 */
package com.n4.framework.async;

public class PromiseHolder<SUCCESS_TYPE, FAILURE_TYPE> {

    private Promise.PromiseFunction<SUCCESS_TYPE> m_resolveHandler;
    private Promise.PromiseFunction<FAILURE_TYPE> m_rejectHandler;

    /**
     * The Promise constructor runs the executor at once, so both handlers are set before the
     * holder is returned.
     */
    public final Promise<SUCCESS_TYPE, FAILURE_TYPE> promise = new Promise<>(new Promise.PromiseExecutor<SUCCESS_TYPE, FAILURE_TYPE>() {
        @Override
        public void execute(Promise<SUCCESS_TYPE, FAILURE_TYPE> promise, Promise.PromiseFunction<SUCCESS_TYPE> resolve, Promise.PromiseFunction<FAILURE_TYPE> reject) {
            m_resolveHandler = resolve;
            m_rejectHandler = reject;
        }
    });

    public void resolve(SUCCESS_TYPE result) {
        if (m_resolveHandler != null) {
            m_resolveHandler.call(result);
            // Clearing both handlers makes every later resolve or reject do nothing, so only the
            // first call settles the promise.
            m_resolveHandler = null;
            m_rejectHandler = null;
        }
    }

    public void reject(FAILURE_TYPE error) {
        if (m_rejectHandler != null) {
            m_rejectHandler.call(error);
            m_resolveHandler = null;
            m_rejectHandler = null;
        }
    }

}
