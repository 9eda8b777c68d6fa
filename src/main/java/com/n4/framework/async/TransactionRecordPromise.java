package com.n4.framework.async;

import com.n4.framework.model.persistence.TransactionRecord;
import com.n4.framework.model.persistence.TransactionState;

/**
 * The TransactionRecordPromise extends a normal promise. The only difference is that
 * this promise object can hold an transaction record (TransactionRecord).
 */
public class TransactionRecordPromise<S,F> extends Promise<S,F>{

    /**
     * This record is optional: without it the state reads UNDEFINED and cancelling does nothing.
     * then() returns a plain Promise, so the record is not carried down a chain.
     */
    private TransactionRecord m_transactionRecord;

    public TransactionRecordPromise(PromiseExecutor<S, F> executor) {
        super(executor);
    }

    public void setTransactionRecord(TransactionRecord tr){
        m_transactionRecord = tr;
    }

    public boolean hasTransactionRecord(){
        return m_transactionRecord != null;
    }

    public TransactionState getTransactionRecordState(){
        if(hasTransactionRecord()) {
            return m_transactionRecord.getState();
        }else{
            return TransactionState.UNDEFINED;
        }
    }

    public void cancelTransactionRecord(){
        if(hasTransactionRecord()){
            m_transactionRecord.cancel();
        }
    }

}
