/*
 * Display object for ReferencedTransaction holding the amount and the transaction reference on top
 * of DisplayObject data. Values come either from a deserialized map, whose "amount" and
 * "transaction" keys are consumed, or from plain setters without change tracking. serializeToNFON
 * writes the non-null ones back under those same keys before the superclass properties, so a null
 * field is absent from the output and stays null after reading.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

/**
 * Display object for {@link ReferencedTransaction}
 */
public class ReferencedTransactionDisplayObject extends DisplayObject {


    /** The amount of the referenced transaction */
    @NFON_READ
    private Money m_amount;

    /**
     * Reference to the underlying Transaction, written and read under the key "transaction".
     */
    @NFON_READ
    private PDORef<Transaction> m_transaction;

    /** Serial version ID of the class */
    private static final long serialVersionUID = 20170223154953736L;

    /** Default No-Arguments Constructor */
    public ReferencedTransactionDisplayObject() {
        super();
    }


    // canonical constructor (deserialization) using a map
    public ReferencedTransactionDisplayObject(final Map<String, Object> p_jsonObject) {
        super(p_jsonObject);
        // An empty map leaves both fields null.
        if (p_jsonObject.isEmpty()) {
            return;
        }

        Object amountObj = p_jsonObject.remove("amount");
        // A missing or null entry leaves the field null; a value of the wrong class throws
        // ClassCastException.
        if( amountObj != null) {
            m_amount = (Money) amountObj;
        }

        Object transactionObj = p_jsonObject.remove("transaction");
        if( transactionObj != null) {
            // Unchecked cast: only the raw PDORef class is checked at run time, not the
            // Transaction type argument.
            m_transaction = (PDORef<Transaction>) transactionObj;
        }

    }



    /** Setter for {@link #m_amount} */
    public void setAmount(final Money p_value) {
        this.m_amount = p_value;
    }

    /** Getter for {@link #m_amount} */
    public Money getAmount() {
        return m_amount;
    }


    /** Setter for {@link #m_transaction} */
    public void setTransaction(final PDORef<Transaction> p_value) {
        // Plain assignment with no immutability check and no change event.
        this.m_transaction = p_value;
    }

    /** Getter for {@link #m_transaction} */
    public PDORef<Transaction> getTransaction() {
        return m_transaction;
    }


    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI p_serializer) throws IOException {
      if( this.m_amount!=null ) {
        p_serializer.serializeValue("amount", this.m_amount);
      }
      // A null transaction is omitted, and the map constructor then leaves it null on reading.
      if( this.m_transaction!=null ) {
        p_serializer.serializeValue("transaction", this.m_transaction);
      }
      super.serializeToNFON(p_serializer);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI p_serializer) throws IOException {
        p_serializer.serializeValue("@type","n4.metacompany.ledger.ReferencedTransactionDisplayObject");
        serializeToNFON(p_serializer);
    }





}
