package com.n4.framework.async;

/**
 * The TransactionRecordPromiseHolder works like a normal PromiseHolder, but
 * holds a TransactionRecordPromise object in order to give a caller access
 * to the TransactionRecord of that promise.
 */
public class TransactionRecordPromiseHolder<SUCCESS_TYPE,FAILURE_TYPE> {

    /**
     * Same as PromiseHolder, but promise is a TransactionRecordPromise, so callers can reach its
     * record.
     */
    private Promise.PromiseFunction<SUCCESS_TYPE> m_resolveHandler;
    private Promise.PromiseFunction<FAILURE_TYPE> m_rejectHandler;

    public final TransactionRecordPromise<SUCCESS_TYPE, FAILURE_TYPE> promise = new TransactionRecordPromise<>(new Promise.PromiseExecutor<SUCCESS_TYPE, FAILURE_TYPE>() {
        @Override
        public void execute(Promise<SUCCESS_TYPE, FAILURE_TYPE> promise, Promise.PromiseFunction<SUCCESS_TYPE> resolve, Promise.PromiseFunction<FAILURE_TYPE> reject) {
            m_resolveHandler = resolve;
            m_rejectHandler = reject;
        }
    });

    /**
     * Only the first resolve or reject counts. Both handlers are then cleared, so later calls do
     * nothing.
     */
    public void resolve(SUCCESS_TYPE result){
        if (m_resolveHandler != null) {
            m_resolveHandler.call(result);
            m_resolveHandler = null;
            m_rejectHandler = null;
        }
    }

    public void reject(FAILURE_TYPE error){
        if (m_rejectHandler != null) {
            m_rejectHandler.call(error);
            m_rejectHandler = null;
            m_resolveHandler = null;
        }
    }

}
