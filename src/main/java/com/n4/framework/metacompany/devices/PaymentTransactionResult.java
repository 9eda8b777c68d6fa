/*
 * Holds the outcome of a card payment reported by a terminal. The state is a set of nullable
 * scalar properties plus two owned lists of receipt recipients, and the class moves it between
 * several forms. The public constructors build it from arguments or from a property map, and the
 * protected copy constructor behind _createClone duplicates it. serializeToNFON writes it out
 * under the same PROPERTY_ keys that the map constructor reads. Every setter calls checkImmutable
 * and then checkAndSetChangedValue. strictEquals and looseEquals both lead into attributesEquals,
 * which differs only in the flag it passes to CompareHelper. The two lists are final, so callers
 * change recipients through the getters rather than by replacing them.
 */
package com.n4.framework.metacompany.devices;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.util.Map;

/**
 * #description Représente le résultat d'une transaction de paiement et permet de
 *              paramétrer l'impression d'un résumé de la transaction.
 * #final false
 */
public  class PaymentTransactionResult extends SimpleDataObject implements SupportsNFON { 
      
	
	
	
	  
	  
	/**
	 * Fixed stream version for Java serialization. Changing it makes previously serialized
	 * instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 20171009181552792L;

    /**
     * Builds an empty result with every scalar property null and both recipient lists empty.
     * _setupPropertyDefaults has an empty body, so no scalar gets a preset value.
     */
    public PaymentTransactionResult() { 
        super();

        try {
            // Called before the lists are created, in the same order as the full constructor and
            // the empty-map path.
            _setupPropertyDefaults();
            
            // Both list fields are final, so every constructor path has to assign them exactly
            // once. Each list receives this instance as its constructor argument, and the same two
            // lines are repeated on each path that starts from nothing.
            this.m_receiptRecipientEmails = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Email>(this);
            this.m_receiptRecipientPhonenumbers = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Phone>(this);
        } finally { 
            
        } 
    }

	/**
	* Constructeur complet
	* 
	* D'autres propriétés restent non renseignées.
	*/
    public PaymentTransactionResult(final com.n4.framework.model.common.Money authorizedAmount, final Boolean doReceiptPrintout, final String maskedPAN, final Long transactionNumber, final Long transactionRequestID) { 
        // Only non-null arguments are applied; a null argument leaves the matching field null. For
        // example, (amount, null, "****1234", 42L, null) sets authorizedAmount, maskedPAN and
        // transactionNumber, and leaves doReceiptPrintout and transactionRequestID unset. Every
        // other property stays null as well.
        super();

        try { 
            _setupPropertyDefaults();

            // The lists are created before any property is assigned, so they already exist
            // whatever checkProperty does with the scalar values.
            this.m_receiptRecipientEmails = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Email>(this);
            this.m_receiptRecipientPhonenumbers = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Phone>(this);

            if (authorizedAmount != null) { 
                // checkProperty receives the field's current value as the old value, which is
                // still null at this point, and its return value is what gets stored. The four
                // blocks that follow use the same pattern.
                this.m_authorizedAmount = checkProperty(PROPERTY_AUTHORIZEDAMOUNT, this.m_authorizedAmount, authorizedAmount);
            }
            
            if (doReceiptPrintout != null) { 
                this.m_doReceiptPrintout = checkProperty(PROPERTY_DORECEIPTPRINTOUT, this.m_doReceiptPrintout, doReceiptPrintout);
            }
            
            if (maskedPAN != null) { 
                this.m_maskedPAN = checkProperty(PROPERTY_MASKEDPAN, this.m_maskedPAN, maskedPAN);
            }
            
            if (transactionNumber != null) { 
                this.m_transactionNumber = checkProperty(PROPERTY_TRANSACTIONNUMBER, this.m_transactionNumber, transactionNumber);
            }
            
            if (transactionRequestID != null) { 
                this.m_transactionRequestID = checkProperty(PROPERTY_TRANSACTIONREQUESTID, this.m_transactionRequestID, transactionRequestID);
            }
        } finally { 
            
        } 
    }

    protected PaymentTransactionResult(final PaymentTransactionResult other, final int depth) { 
        // super(other, depth) copies the superclass state first. The scalar fields below are then
        // copied by reference, so the clone shares the same Money, CreditCardType, entry-mode and
        // ByteBuffer objects as its source. Reading a shared ByteBuffer therefore moves the
        // position that both objects see.
        super(other, depth);

        
        this.m_applicationID = other.m_applicationID;
        this.m_authorizationID = other.m_authorizationID;
        this.m_authorizedAmount = other.m_authorizedAmount;
        this.m_cardType = other.m_cardType;
        this.m_cardholderName = other.m_cardholderName;
        this.m_cashbackAmount = other.m_cashbackAmount;
        this.m_doReceiptPrintout = other.m_doReceiptPrintout;
        this.m_entryMode = other.m_entryMode;
        this.m_hardwareError = other.m_hardwareError;
        this.m_maskedPAN = other.m_maskedPAN;
        this.m_merchantIdentificationNumber = other.m_merchantIdentificationNumber;
        this.m_preferredApplicationName = other.m_preferredApplicationName;
        
        // Only the two lists go through cloneCopy, using the caller's depth. checkProperty gets
        // null as the old value because the clone has no list of its own yet.
        this.m_receiptRecipientEmails = checkProperty(PROPERTY_RECEIPTRECIPIENTEMAILS, null, com.n4.framework.model.N4Object.cloneCopy(other.m_receiptRecipientEmails, depth));
        this.m_receiptRecipientPhonenumbers = checkProperty(PROPERTY_RECEIPTRECIPIENTPHONENUMBERS, null, com.n4.framework.model.N4Object.cloneCopy(other.m_receiptRecipientPhonenumbers, depth));
        // From here on the assignments are plain reference copies again, so no property besides
        // the two lists depends on depth.
        this.m_retrievalID = other.m_retrievalID;
        this.m_signatureData = other.m_signatureData;
        this.m_signatureMimeType = other.m_signatureMimeType;
        this.m_terminalSerialNumber = other.m_terminalSerialNumber;
        this.m_terminalVerificationResults = other.m_terminalVerificationResults;
        this.m_tipAmount = other.m_tipAmount;
        this.m_transactionError = other.m_transactionError;
        this.m_transactionNumber = other.m_transactionNumber;
        this.m_transactionRequestID = other.m_transactionRequestID;
        this.m_transactionState = other.m_transactionState;
        this.m_transactionStatusInformation = other.m_transactionStatusInformation;
        this.m_verifiedByDevice = other.m_verifiedByDevice;
        
    }

    @Override
    protected com.n4.framework.model.N4Object _createClone(final int depth) { 
        // Entry point from the superclass cloning path into the copy constructor. Because the
        // class is named literally, a subclass that does not override this method produces clones
        // of this class rather than of itself.
        return new PaymentTransactionResult(this, depth);
    }

    public PaymentTransactionResult(final Map<String, Object> data) { 
        // super(data) receives the map first. This constructor then removes each key it reads, so
        // the caller's map loses those entries; any keys left afterwards were not consumed by this
        // step.
        super(data);
        
        // An empty map is handled like the no-argument constructor: defaults run, both lists are
        // created, and the method returns before any key lookup.
        if (data.isEmpty()) { 
            _setupPropertyDefaults();
            
            this.m_receiptRecipientEmails = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Email>(this);
            this.m_receiptRecipientPhonenumbers = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Phone>(this);

            
            return;
        }

        // A single holder reused for every lookup; each block below overwrites it before testing
        // it.
        Object value;
        
        
        value = data.remove(PROPERTY_APPLICATIONID);
        // A missing key and a key mapped to null both leave the field null. A value of the wrong
        // runtime type throws ClassCastException at the cast.
        if (value != null) { 
            this.m_applicationID = checkProperty(PROPERTY_APPLICATIONID, null, (String)value);
        }
        
        value = data.remove(PROPERTY_AUTHORIZATIONID);
        if (value != null) { 
            this.m_authorizationID = checkProperty(PROPERTY_AUTHORIZATIONID, null, (String)value);
        }
        
        value = data.remove(PROPERTY_AUTHORIZEDAMOUNT);
        if (value != null) { 
            // The map has to hold Money objects here, not raw numbers or strings. A value such as
            // 12.5 fails the cast.
            this.m_authorizedAmount = checkProperty(PROPERTY_AUTHORIZEDAMOUNT, null, (com.n4.framework.model.common.Money)value);
        }
        
        value = data.remove(PROPERTY_CARDTYPE);
        if (value != null) { 
            this.m_cardType = checkProperty(PROPERTY_CARDTYPE, null, (com.n4.framework.model.common.CreditCardType)value);
        }
        
        value = data.remove(PROPERTY_CARDHOLDERNAME);
        if (value != null) { 
            this.m_cardholderName = checkProperty(PROPERTY_CARDHOLDERNAME, null, (String)value);
        }
        
        value = data.remove(PROPERTY_CASHBACKAMOUNT);
        if (value != null) { 
            this.m_cashbackAmount = checkProperty(PROPERTY_CASHBACKAMOUNT, null, (com.n4.framework.model.common.Money)value);
        }
        
        value = data.remove(PROPERTY_DORECEIPTPRINTOUT);
        if (value != null) { 
            // The cast requires a real Boolean, so the string "true" throws ClassCastException.
            this.m_doReceiptPrintout = checkProperty(PROPERTY_DORECEIPTPRINTOUT, null, (Boolean)value);
        }
        
        value = data.remove(PROPERTY_ENTRYMODE);
        if (value != null) { 
            this.m_entryMode = checkProperty(PROPERTY_ENTRYMODE, null, (com.n4.framework.metacompany.ledger.CardTransactionProcessingEntryMode)value);
        }
        
        value = data.remove(PROPERTY_HARDWAREERROR);
        if (value != null) { 
            // The cast is to Long exactly, with no widening. An Integer such as 5 in the map
            // throws ClassCastException rather than becoming 5L. The other Long properties below
            // behave the same way.
            this.m_hardwareError = checkProperty(PROPERTY_HARDWAREERROR, null, (Long)value);
        }
        
        value = data.remove(PROPERTY_MASKEDPAN);
        if (value != null) { 
            this.m_maskedPAN = checkProperty(PROPERTY_MASKEDPAN, null, (String)value);
        }
        
        value = data.remove(PROPERTY_MERCHANTIDENTIFICATIONNUMBER);
        if (value != null) { 
            this.m_merchantIdentificationNumber = checkProperty(PROPERTY_MERCHANTIDENTIFICATIONNUMBER, null, (String)value);
        }
        
        value = data.remove(PROPERTY_PREFERREDAPPLICATIONNAME);
        if (value != null) { 
            this.m_preferredApplicationName = checkProperty(PROPERTY_PREFERREDAPPLICATIONNAME, null, (String)value);
        }
        
        value = data.remove(PROPERTY_RECEIPTRECIPIENTEMAILS);
        if (value != null) { 
            // Two casts apply here. The inner cast needs the map value to be a DataList, and the
            // outer cast needs checkProperty's result to be a ContentDataList; either mismatch
            // throws ClassCastException.
            this.m_receiptRecipientEmails = (com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Email>) checkProperty(PROPERTY_RECEIPTRECIPIENTEMAILS, null, (com.n4.framework.lang.DataList<com.n4.framework.model.common.Email>)value);
        } else { 
            // When the key is missing the list is still created empty, so the final field is
            // assigned on both branches.
            this.m_receiptRecipientEmails = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Email>(this);
        }
        
        value = data.remove(PROPERTY_RECEIPTRECIPIENTPHONENUMBERS);
        if (value != null) { 
            // Same two-cast rule as the email list, with Phone elements.
            this.m_receiptRecipientPhonenumbers = (com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Phone>) checkProperty(PROPERTY_RECEIPTRECIPIENTPHONENUMBERS, null, (com.n4.framework.lang.DataList<com.n4.framework.model.common.Phone>)value);
        } else { 
            this.m_receiptRecipientPhonenumbers = new com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Phone>(this);
        }
        
        value = data.remove(PROPERTY_RETRIEVALID);
        if (value != null) { 
            this.m_retrievalID = checkProperty(PROPERTY_RETRIEVALID, null, (String)value);
        }
        
        value = data.remove(PROPERTY_SIGNATUREDATA);
        if (value != null) { 
            // Binary properties must arrive as ByteBuffer; a byte[] fails the cast.
            this.m_signatureData = checkProperty(PROPERTY_SIGNATUREDATA, null, (java.nio.ByteBuffer)value);
        }
        
        value = data.remove(PROPERTY_SIGNATUREMIMETYPE);
        if (value != null) { 
            this.m_signatureMimeType = checkProperty(PROPERTY_SIGNATUREMIMETYPE, null, (String)value);
        }
        
        value = data.remove(PROPERTY_TERMINALSERIALNUMBER);
        if (value != null) { 
            this.m_terminalSerialNumber = checkProperty(PROPERTY_TERMINALSERIALNUMBER, null, (String)value);
        }
        
        value = data.remove(PROPERTY_TERMINALVERIFICATIONRESULTS);
        if (value != null) { 
            // Stored by reference like the other ByteBuffer properties, so the buffer object from
            // the map becomes the field.
            this.m_terminalVerificationResults = checkProperty(PROPERTY_TERMINALVERIFICATIONRESULTS, null, (java.nio.ByteBuffer)value);
        }
        
        value = data.remove(PROPERTY_TIPAMOUNT);
        if (value != null) { 
            this.m_tipAmount = checkProperty(PROPERTY_TIPAMOUNT, null, (com.n4.framework.model.common.Money)value);
        }
        
        value = data.remove(PROPERTY_TRANSACTIONERROR);
        if (value != null) { 
            this.m_transactionError = checkProperty(PROPERTY_TRANSACTIONERROR, null, (Long)value);
        }
        
        value = data.remove(PROPERTY_TRANSACTIONNUMBER);
        if (value != null) { 
            this.m_transactionNumber = checkProperty(PROPERTY_TRANSACTIONNUMBER, null, (Long)value);
        }
        
        value = data.remove(PROPERTY_TRANSACTIONREQUESTID);
        if (value != null) { 
            this.m_transactionRequestID = checkProperty(PROPERTY_TRANSACTIONREQUESTID, null, (Long)value);
        }
        
        value = data.remove(PROPERTY_TRANSACTIONSTATE);
        if (value != null) { 
            this.m_transactionState = checkProperty(PROPERTY_TRANSACTIONSTATE, null, (Long)value);
        }
        
        value = data.remove(PROPERTY_TRANSACTIONSTATUSINFORMATION);
        if (value != null) { 
            this.m_transactionStatusInformation = checkProperty(PROPERTY_TRANSACTIONSTATUSINFORMATION, null, (java.nio.ByteBuffer)value);
        }
        
        value = data.remove(PROPERTY_VERIFIEDBYDEVICE);
        if (value != null) { 
            // This is the last key read here. Keys this constructor does not know are left in the
            // map untouched.
            this.m_verifiedByDevice = checkProperty(PROPERTY_VERIFIEDBYDEVICE, null, (Boolean)value);
        }
        
        
    }

    @Override
    public boolean strictEquals(final Object other) { 
        if (this == other) { 
            return true;
        } else if ((other == null) || !(other instanceof PaymentTransactionResult)) { 
            return false;
        } else { 
            // The cast is safe because the instanceof test just passed. The true flag selects
            // strict comparison for every field and for the superclass.
            return attributesEquals((PaymentTransactionResult)other, true);
        } 
    }

    @Override
    public boolean looseEquals(final Object other) { 
        if (this == other) { 
            return true;
        } else if ((other == null) || !(other instanceof PaymentTransactionResult)) { 
            return false;
        } else { 
            // The false flag makes CompareHelper use its loose comparison for each field and for
            // the superclass.
            return attributesEquals((PaymentTransactionResult)other, false);
        } 
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch, so later
     * fields and the superclass are not examined. For example, two results that differ only in
     * tipAmount pass every check before tipAmount and stop there.
     */
    protected boolean attributesEquals(final PaymentTransactionResult other, final boolean strict) { 
        
        // The null handling of each pair is left to CompareHelper.strictOrLooseEquals; this method
        // adds no null checks of its own.
        if (!CompareHelper.strictOrLooseEquals(this.m_applicationID, other.m_applicationID, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_authorizationID, other.m_authorizationID, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_authorizedAmount, other.m_authorizedAmount, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_cardType, other.m_cardType, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_cardholderName, other.m_cardholderName, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_cashbackAmount, other.m_cashbackAmount, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_doReceiptPrintout, other.m_doReceiptPrintout, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_entryMode, other.m_entryMode, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_hardwareError, other.m_hardwareError, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_maskedPAN, other.m_maskedPAN, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_merchantIdentificationNumber, other.m_merchantIdentificationNumber, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_preferredApplicationName, other.m_preferredApplicationName, strict)) { 
            return false;
        }
        
        // Each list is compared as a whole by CompareHelper, under the same strict flag as the
        // scalars.
        if (!CompareHelper.strictOrLooseEquals(this.m_receiptRecipientEmails, other.m_receiptRecipientEmails, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_receiptRecipientPhonenumbers, other.m_receiptRecipientPhonenumbers, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_retrievalID, other.m_retrievalID, strict)) { 
            return false;
        }
        
        // Binary properties go through CompareHelper as well, so equality of signatures depends on
        // its handling of ByteBuffer.
        if (!CompareHelper.strictOrLooseEquals(this.m_signatureData, other.m_signatureData, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_signatureMimeType, other.m_signatureMimeType, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_terminalSerialNumber, other.m_terminalSerialNumber, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_terminalVerificationResults, other.m_terminalVerificationResults, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_tipAmount, other.m_tipAmount, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_transactionError, other.m_transactionError, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_transactionNumber, other.m_transactionNumber, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_transactionRequestID, other.m_transactionRequestID, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_transactionState, other.m_transactionState, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_transactionStatusInformation, other.m_transactionStatusInformation, strict)) { 
            return false;
        }
        
        if (!CompareHelper.strictOrLooseEquals(this.m_verifiedByDevice, other.m_verifiedByDevice, strict)) { 
            return false;
        }
        
        
        // Reached only when every field in this class matched; the superclass then compares its
        // own state.
        return super.attributesEquals(other, strict);
    }

   
    
	
	 /**
		* #description il s'agit usuellement d'une information retournée par le TPE pour être stockée sur les reçus par exemple
		*/
    public void setApplicationID(final String applicationID) { 
    	
    	
        // Runs before checkAndSetChangedValue, so whatever it enforces happens before the field
        // can change. Every setter in this class uses this order.
        checkImmutable();

        // The lambda is the only write to the field. checkAndSetChangedValue receives the property
        // name together with the current and new values, and it is handed the assignment to
        // perform.
        checkAndSetChangedValue(PROPERTY_APPLICATIONID, this.m_applicationID, applicationID, (String value) -> { this.m_applicationID = value; });
    }

    public String getApplicationID() { 
        return this.m_applicationID;
    }

	
	 /**
		* #description récupéré auprès du TPE
		*/
    public void setAuthorizationID(final String authorizationID) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_AUTHORIZATIONID, this.m_authorizationID, authorizationID, (String value) -> { this.m_authorizationID = value; });
    }

    public String getAuthorizationID() { 
        return this.m_authorizationID;
    }

	
	 /**
		* #description indique le montant transacté par le TPE.
		*/
    public void setAuthorizedAmount(final com.n4.framework.model.common.Money authorizedAmount) { 
    	
    	
        checkImmutable();

        // The Money reference passed in is what the lambda stores; no copy is made in this method.
        checkAndSetChangedValue(PROPERTY_AUTHORIZEDAMOUNT, this.m_authorizedAmount, authorizedAmount, (com.n4.framework.model.common.Money value) -> { this.m_authorizedAmount = value; });
    }

    public com.n4.framework.model.common.Money getAuthorizedAmount() { 
        return this.m_authorizedAmount;
    }

	
	 /**
		* #description indique le type de carte utilisée pour la transaction.
		*/
    public void setCardType(final com.n4.framework.model.common.CreditCardType cardType) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_CARDTYPE, this.m_cardType, cardType, (com.n4.framework.model.common.CreditCardType value) -> { this.m_cardType = value; });
    }

    public com.n4.framework.model.common.CreditCardType getCardType() { 
        return this.m_cardType;
    }

	
	 /**
		* #description indique le nom du porteur de la carte utilisée pour la transaction
		*/
    public void setCardholderName(final String cardholderName) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_CARDHOLDERNAME, this.m_cardholderName, cardholderName, (String value) -> { this.m_cardholderName = value; });
    }

    public String getCardholderName() { 
        return this.m_cardholderName;
    }

	
	 /**
		* #description montant que le client souhaite toucher en espèces
		*/
    public void setCashbackAmount(final com.n4.framework.model.common.Money cashbackAmount) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_CASHBACKAMOUNT, this.m_cashbackAmount, cashbackAmount, (com.n4.framework.model.common.Money value) -> { this.m_cashbackAmount = value; });
    }

    public com.n4.framework.model.common.Money getCashbackAmount() { 
        return this.m_cashbackAmount;
    }

	
	 /**
		* #description indique si on doit imprimer les reçus
		*/
    public void setDoReceiptPrintout(final Boolean doReceiptPrintout) { 
    	
    	
        checkImmutable();

        // Boolean allows three states. Null means not set and is left out of serialization, which
        // is different from an explicit false.
        checkAndSetChangedValue(PROPERTY_DORECEIPTPRINTOUT, this.m_doReceiptPrintout, doReceiptPrintout, (Boolean value) -> { this.m_doReceiptPrintout = value; });
    }

    public Boolean getDoReceiptPrintout() { 
        return this.m_doReceiptPrintout;
    }

	
	 /**
		* #description indique la saisie PAN qui a été utilisée pour autoriser la transaction
		*/
    public void setEntryMode(final com.n4.framework.metacompany.ledger.CardTransactionProcessingEntryMode entryMode) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_ENTRYMODE, this.m_entryMode, entryMode, (com.n4.framework.metacompany.ledger.CardTransactionProcessingEntryMode value) -> { this.m_entryMode = value; });
    }

    public com.n4.framework.metacompany.ledger.CardTransactionProcessingEntryMode getEntryMode() { 
        return this.m_entryMode;
    }

	
	 /**
		* #description indique si une erreur est survenue en communiquant avec le périphérique
		*/
    public void setHardwareError(final Long hardwareError) { 
    	
    	
        checkImmutable();

        // Accepts any Long, including null to clear it. No range or code set is checked in this
        // class.
        checkAndSetChangedValue(PROPERTY_HARDWAREERROR, this.m_hardwareError, hardwareError, (Long value) -> { this.m_hardwareError = value; });
    }

    public Long getHardwareError() { 
        return this.m_hardwareError;
    }

	
	 /**
		* #description numéro de carte masqué
		*/
    public void setMaskedPAN(final String maskedPAN) { 
    	
    	
        checkImmutable();

        // The value is stored as passed; nothing here masks or reformats it.
        checkAndSetChangedValue(PROPERTY_MASKEDPAN, this.m_maskedPAN, maskedPAN, (String value) -> { this.m_maskedPAN = value; });
    }

    public String getMaskedPAN() { 
        return this.m_maskedPAN;
    }

	
	 /**
		* #description il s'agit usuellement d'une information retournée par le TPE pour être stockée sur les reçus par exemple
		*/
    public void setMerchantIdentificationNumber(final String merchantIdentificationNumber) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_MERCHANTIDENTIFICATIONNUMBER, this.m_merchantIdentificationNumber, merchantIdentificationNumber, (String value) -> { this.m_merchantIdentificationNumber = value; });
    }

    public String getMerchantIdentificationNumber() { 
        return this.m_merchantIdentificationNumber;
    }

	
	 /**
		* #description il s'agit usuellement d'une information retournée par le TPE pour être stockée sur les reçus par exemple
		*/
    public void setPreferredApplicationName(final String preferredApplicationName) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_PREFERREDAPPLICATIONNAME, this.m_preferredApplicationName, preferredApplicationName, (String value) -> { this.m_preferredApplicationName = value; });
    }

    public String getPreferredApplicationName() { 
        return this.m_preferredApplicationName;
    }

	
	 /**
		* #optional false
		*/
    public DataList<com.n4.framework.model.common.Email> getReceiptRecipientEmails() { 
        // There is no setter for this property. The returned list is the field itself, so
        // recipients are added or removed through it, and the final field cannot be swapped for
        // another list.
        return this.m_receiptRecipientEmails;
    }

	
	 /**
		* #optional false
		*/
    public DataList<com.n4.framework.model.common.Phone> getReceiptRecipientPhonenumbers() { 
        // Same as the email list: a live, final list that callers edit in place.
        return this.m_receiptRecipientPhonenumbers;
    }

	
	 /**
		* #description récupéré auprès du TPE
		*/
    public void setRetrievalID(final String retrievalID) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_RETRIEVALID, this.m_retrievalID, retrievalID, (String value) -> { this.m_retrievalID = value; });
    }

    public String getRetrievalID() { 
        return this.m_retrievalID;
    }

	
	 /**
		* #description signature au format binaire encodé selon ce qui est décrit dans `signatureMimeType`
		*/
    public void setSignatureData(final java.nio.ByteBuffer signatureData) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_SIGNATUREDATA, this.m_signatureData, signatureData, (java.nio.ByteBuffer value) -> { this.m_signatureData = value; });
    }

    public java.nio.ByteBuffer getSignatureData() { 
        // Returns the stored buffer itself. A reader that moves its position changes what the next
        // reader sees unless it works on a duplicate.
        return this.m_signatureData;
    }

	
	 /**
		* #description type MIME de `signatureData`
		*/
    public void setSignatureMimeType(final String signatureMimeType) { 
    	
    	
        checkImmutable();

        // Not tied to signatureData by any check here, so the two can be set independently or left
        // inconsistent.
        checkAndSetChangedValue(PROPERTY_SIGNATUREMIMETYPE, this.m_signatureMimeType, signatureMimeType, (String value) -> { this.m_signatureMimeType = value; });
    }

    public String getSignatureMimeType() { 
        return this.m_signatureMimeType;
    }

	
	 /**
		* #description numéro de série du TPE
		*/
    public void setTerminalSerialNumber(final String terminalSerialNumber) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TERMINALSERIALNUMBER, this.m_terminalSerialNumber, terminalSerialNumber, (String value) -> { this.m_terminalSerialNumber = value; });
    }

    public String getTerminalSerialNumber() { 
        return this.m_terminalSerialNumber;
    }

	
	 /**
		* #description Champ propriétaire du terminal. Les cartes EMV définissent un champ associé appelé TVR.
		*/
    public void setTerminalVerificationResults(final java.nio.ByteBuffer terminalVerificationResults) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TERMINALVERIFICATIONRESULTS, this.m_terminalVerificationResults, terminalVerificationResults, (java.nio.ByteBuffer value) -> { this.m_terminalVerificationResults = value; });
    }

    public java.nio.ByteBuffer getTerminalVerificationResults() { 
        // Returns the shared buffer, with the same position caveat as getSignatureData.
        return this.m_terminalVerificationResults;
    }

	
	 /**
		* #description indique le montant du pourboire
		*/
    public void setTipAmount(final com.n4.framework.model.common.Money tipAmount) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TIPAMOUNT, this.m_tipAmount, tipAmount, (com.n4.framework.model.common.Money value) -> { this.m_tipAmount = value; });
    }

    public com.n4.framework.model.common.Money getTipAmount() { 
        return this.m_tipAmount;
    }

	
	 /**
		* #description indique si une erreur est survenue lors de la transaction
		*/
    public void setTransactionError(final Long transactionError) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TRANSACTIONERROR, this.m_transactionError, transactionError, (Long value) -> { this.m_transactionError = value; });
    }

    public Long getTransactionError() { 
        return this.m_transactionError;
    }

	
	 /**
		* #description indique le numéro de transaction sur le périphérique et ne correspond pas à un numéro de transaction interne.
		*/
    public void setTransactionNumber(final Long transactionNumber) { 
    	
    	
        checkImmutable();

        // Any Long is accepted. Nothing here relates it to transactionRequestID.
        checkAndSetChangedValue(PROPERTY_TRANSACTIONNUMBER, this.m_transactionNumber, transactionNumber, (Long value) -> { this.m_transactionNumber = value; });
    }

    public Long getTransactionNumber() { 
        return this.m_transactionNumber;
    }

	
	 /**
		* #description indique le `id` de la requête à laquelle ce résultat est associé
		*/
    public void setTransactionRequestID(final Long transactionRequestID) { 
    	
    	
        checkImmutable();

        // A plain Long link to a request's id. This class does not look the request up or verify
        // that it exists.
        checkAndSetChangedValue(PROPERTY_TRANSACTIONREQUESTID, this.m_transactionRequestID, transactionRequestID, (Long value) -> { this.m_transactionRequestID = value; });
    }

    public Long getTransactionRequestID() { 
        return this.m_transactionRequestID;
    }

	
	 /**
		* #description état de la transaction
		*/
    public void setTransactionState(final Long transactionState) { 
    	
    	
        checkImmutable();

        // The state is an unconstrained Long; no allowed values are checked here.
        checkAndSetChangedValue(PROPERTY_TRANSACTIONSTATE, this.m_transactionState, transactionState, (Long value) -> { this.m_transactionState = value; });
    }

    public Long getTransactionState() { 
        return this.m_transactionState;
    }

	
	 /**
		* #description informations complémentaires sur l'état de la transaction
		*/
    public void setTransactionStatusInformation(final java.nio.ByteBuffer transactionStatusInformation) { 
    	
    	
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_TRANSACTIONSTATUSINFORMATION, this.m_transactionStatusInformation, transactionStatusInformation, (java.nio.ByteBuffer value) -> { this.m_transactionStatusInformation = value; });
    }

    public java.nio.ByteBuffer getTransactionStatusInformation() { 
        return this.m_transactionStatusInformation;
    }

	
	 /**
		* #description indique si la vérification a été effectuée par le périphérique
		*/
    public void setVerifiedByDevice(final Boolean verifiedByDevice) { 
    	
    	
        checkImmutable();

        // Null, true and false are kept distinct, as with doReceiptPrintout.
        checkAndSetChangedValue(PROPERTY_VERIFIEDBYDEVICE, this.m_verifiedByDevice, verifiedByDevice, (Boolean value) -> { this.m_verifiedByDevice = value; });
    }

    public Boolean getVerifiedByDevice() { 
        return this.m_verifiedByDevice;
    }

    @Override
    protected void observingChanged(final boolean observing) { 
        checkForObserving(observing, PROPERTY_RECEIPTRECIPIENTEMAILS, this.m_receiptRecipientEmails);
        checkForObserving(observing, PROPERTY_RECEIPTRECIPIENTPHONENUMBERS, this.m_receiptRecipientPhonenumbers);
        
        super.observingChanged(observing);
    }

    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI nfonSerializer) throws java.io.IOException { 
        String applicationID;
        String authorizationID;
        com.n4.framework.model.common.Money authorizedAmount;
        com.n4.framework.model.common.CreditCardType cardType;
        String cardholderName;
        com.n4.framework.model.common.Money cashbackAmount;
        Boolean doReceiptPrintout;
        com.n4.framework.metacompany.ledger.CardTransactionProcessingEntryMode entryMode;
        Long hardwareError;
        String maskedPAN;
        String merchantIdentificationNumber;
        String preferredApplicationName;
        String retrievalID;
        java.nio.ByteBuffer signatureData;
        String signatureMimeType;
        String terminalSerialNumber;
        java.nio.ByteBuffer terminalVerificationResults;
        com.n4.framework.model.common.Money tipAmount;
        Long transactionError;
        Long transactionNumber;
        Long transactionRequestID;
        Long transactionState;
        java.nio.ByteBuffer transactionStatusInformation;
        Boolean verifiedByDevice;
        
        
        applicationID = this.m_applicationID;
        if (applicationID != null) { 
            // Values are written under the same PROPERTY_ keys that the map constructor removes,
            // which keeps the serialized names and the read keys in step.
            nfonSerializer.serializeValue(PROPERTY_APPLICATIONID, applicationID);
        }
        
        authorizationID = this.m_authorizationID;
        if (authorizationID != null) { 
            nfonSerializer.serializeValue(PROPERTY_AUTHORIZATIONID, authorizationID);
        }
        
        authorizedAmount = this.m_authorizedAmount;
        if (authorizedAmount != null) { 
            nfonSerializer.serializeValue(PROPERTY_AUTHORIZEDAMOUNT, authorizedAmount);
        }
        
        cardType = this.m_cardType;
        if (cardType != null) { 
            nfonSerializer.serializeValue(PROPERTY_CARDTYPE, cardType);
        }
        
        cardholderName = this.m_cardholderName;
        if (cardholderName != null) { 
            nfonSerializer.serializeValue(PROPERTY_CARDHOLDERNAME, cardholderName);
        }
        
        cashbackAmount = this.m_cashbackAmount;
        if (cashbackAmount != null) { 
            nfonSerializer.serializeValue(PROPERTY_CASHBACKAMOUNT, cashbackAmount);
        }
        
        doReceiptPrintout = this.m_doReceiptPrintout;
        if (doReceiptPrintout != null) { 
            nfonSerializer.serializeValue(PROPERTY_DORECEIPTPRINTOUT, doReceiptPrintout);
        }
        
        entryMode = this.m_entryMode;
        if (entryMode != null) { 
            nfonSerializer.serializeValue(PROPERTY_ENTRYMODE, entryMode);
        }
        
        hardwareError = this.m_hardwareError;
        if (hardwareError != null) { 
            nfonSerializer.serializeValue(PROPERTY_HARDWAREERROR, hardwareError);
        }
        
        maskedPAN = this.m_maskedPAN;
        if (maskedPAN != null) { 
            nfonSerializer.serializeValue(PROPERTY_MASKEDPAN, maskedPAN);
        }
        
        merchantIdentificationNumber = this.m_merchantIdentificationNumber;
        if (merchantIdentificationNumber != null) { 
            nfonSerializer.serializeValue(PROPERTY_MERCHANTIDENTIFICATIONNUMBER, merchantIdentificationNumber);
        }
        
        preferredApplicationName = this.m_preferredApplicationName;
        if (preferredApplicationName != null) { 
            nfonSerializer.serializeValue(PROPERTY_PREFERREDAPPLICATIONNAME, preferredApplicationName);
        }
        
        // Unlike the scalars, both lists are written without a null check, so they appear in the
        // output even when empty.
        nfonSerializer.serializeValue(PROPERTY_RECEIPTRECIPIENTEMAILS, this.m_receiptRecipientEmails);
        
        nfonSerializer.serializeValue(PROPERTY_RECEIPTRECIPIENTPHONENUMBERS, this.m_receiptRecipientPhonenumbers);
        
        retrievalID = this.m_retrievalID;
        if (retrievalID != null) { 
            nfonSerializer.serializeValue(PROPERTY_RETRIEVALID, retrievalID);
        }
        
        signatureData = this.m_signatureData;
        if (signatureData != null) { 
            nfonSerializer.serializeValue(PROPERTY_SIGNATUREDATA, signatureData);
        }
        
        signatureMimeType = this.m_signatureMimeType;
        if (signatureMimeType != null) { 
            nfonSerializer.serializeValue(PROPERTY_SIGNATUREMIMETYPE, signatureMimeType);
        }
        
        terminalSerialNumber = this.m_terminalSerialNumber;
        if (terminalSerialNumber != null) { 
            nfonSerializer.serializeValue(PROPERTY_TERMINALSERIALNUMBER, terminalSerialNumber);
        }
        
        terminalVerificationResults = this.m_terminalVerificationResults;
        if (terminalVerificationResults != null) { 
            nfonSerializer.serializeValue(PROPERTY_TERMINALVERIFICATIONRESULTS, terminalVerificationResults);
        }
        
        tipAmount = this.m_tipAmount;
        if (tipAmount != null) { 
            nfonSerializer.serializeValue(PROPERTY_TIPAMOUNT, tipAmount);
        }
        
        transactionError = this.m_transactionError;
        if (transactionError != null) { 
            nfonSerializer.serializeValue(PROPERTY_TRANSACTIONERROR, transactionError);
        }
        
        transactionNumber = this.m_transactionNumber;
        if (transactionNumber != null) { 
            nfonSerializer.serializeValue(PROPERTY_TRANSACTIONNUMBER, transactionNumber);
        }
        
        transactionRequestID = this.m_transactionRequestID;
        if (transactionRequestID != null) { 
            nfonSerializer.serializeValue(PROPERTY_TRANSACTIONREQUESTID, transactionRequestID);
        }
        
        transactionState = this.m_transactionState;
        if (transactionState != null) { 
            nfonSerializer.serializeValue(PROPERTY_TRANSACTIONSTATE, transactionState);
        }
        
        transactionStatusInformation = this.m_transactionStatusInformation;
        if (transactionStatusInformation != null) { 
            nfonSerializer.serializeValue(PROPERTY_TRANSACTIONSTATUSINFORMATION, transactionStatusInformation);
        }
        
        verifiedByDevice = this.m_verifiedByDevice;
        if (verifiedByDevice != null) { 
            nfonSerializer.serializeValue(PROPERTY_VERIFIEDBYDEVICE, verifiedByDevice);
        }
        
        
        // The superclass properties are written after this class's properties, within the same
        // serializer call.
        super.serializeToNFON(nfonSerializer);
    }

    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI nfonSerializer) throws java.io.IOException { 
        // The type tag is written first, then the fields. The tag is a literal, so a subclass that
        // keeps this method is tagged as this class.
        nfonSerializer.serializeValue("@type", "n4.metacompany.devices.PaymentTransactionResult");
        
        serializeToNFON(nfonSerializer);
    }

    @NFON_READ
    private String m_applicationID;

    @NFON_READ
    private String m_authorizationID;

    @NFON_READ
    private com.n4.framework.model.common.Money m_authorizedAmount;

    @NFON_READ
    private com.n4.framework.model.common.CreditCardType m_cardType;

    @NFON_READ
    private String m_cardholderName;

    @NFON_READ
    private com.n4.framework.model.common.Money m_cashbackAmount;

    @NFON_READ
    private Boolean m_doReceiptPrintout;

    @NFON_READ
    private com.n4.framework.metacompany.ledger.CardTransactionProcessingEntryMode m_entryMode;

    @NFON_READ
    private Long m_hardwareError;

    @NFON_READ
    private String m_maskedPAN;

    @NFON_READ
    private String m_merchantIdentificationNumber;

    @NFON_READ
    private String m_preferredApplicationName;

    /**
     * Final, so every constructor must assign it, and it stays the same list object for the life
     * of the instance.
     */
    @NFON_READ
    private final com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Email> m_receiptRecipientEmails;

    @NFON_READ
    private final com.n4.framework.model.content.ContentDataList<com.n4.framework.model.common.Phone> m_receiptRecipientPhonenumbers;

    @NFON_READ
    private String m_retrievalID;

    /**
     * Holds whatever buffer was set or read from the map, position and limit included, without
     * copying.
     */
    @NFON_READ
    private java.nio.ByteBuffer m_signatureData;

    @NFON_READ
    private String m_signatureMimeType;

    @NFON_READ
    private String m_terminalSerialNumber;

    @NFON_READ
    private java.nio.ByteBuffer m_terminalVerificationResults;

    @NFON_READ
    private com.n4.framework.model.common.Money m_tipAmount;

    @NFON_READ
    private Long m_transactionError;

    @NFON_READ
    private Long m_transactionNumber;

    @NFON_READ
    private Long m_transactionRequestID;

    @NFON_READ
    private Long m_transactionState;

    @NFON_READ
    private java.nio.ByteBuffer m_transactionStatusInformation;

    @NFON_READ
    private Boolean m_verifiedByDevice;

    
    
    /**
     * The body is empty, so calling it presets nothing. It is called on the paths that start from
     * nothing: the no-argument constructor, the full constructor and the empty-map case. The copy
     * path and the non-empty-map path never call it.
     */
    private final void _setupPropertyDefaults() { 
        
        
    }

    /**
     * These keys are shared by the map constructor, the setters, observingChanged,
     * attributesEquals' callers and serialization. Renaming one changes both the key the map
     * constructor looks for and the name written out, so data written under the old name would no
     * longer fill the field.
     */
    protected static final String PROPERTY_APPLICATIONID = "applicationID";
    protected static final String PROPERTY_AUTHORIZATIONID = "authorizationID";
    protected static final String PROPERTY_AUTHORIZEDAMOUNT = "authorizedAmount";
    protected static final String PROPERTY_CARDTYPE = "cardType";
    protected static final String PROPERTY_CARDHOLDERNAME = "cardholderName";
    protected static final String PROPERTY_CASHBACKAMOUNT = "cashbackAmount";
    protected static final String PROPERTY_DORECEIPTPRINTOUT = "doReceiptPrintout";
    protected static final String PROPERTY_ENTRYMODE = "entryMode";
    protected static final String PROPERTY_HARDWAREERROR = "hardwareError";
    protected static final String PROPERTY_MASKEDPAN = "maskedPAN";
    protected static final String PROPERTY_MERCHANTIDENTIFICATIONNUMBER = "merchantIdentificationNumber";
    protected static final String PROPERTY_PREFERREDAPPLICATIONNAME = "preferredApplicationName";
    protected static final String PROPERTY_RECEIPTRECIPIENTEMAILS = "receiptRecipientEmails";
    protected static final String PROPERTY_RECEIPTRECIPIENTPHONENUMBERS = "receiptRecipientPhonenumbers";
    protected static final String PROPERTY_RETRIEVALID = "retrievalID";
    protected static final String PROPERTY_SIGNATUREDATA = "signatureData";
    protected static final String PROPERTY_SIGNATUREMIMETYPE = "signatureMimeType";
    protected static final String PROPERTY_TERMINALSERIALNUMBER = "terminalSerialNumber";
    protected static final String PROPERTY_TERMINALVERIFICATIONRESULTS = "terminalVerificationResults";
    protected static final String PROPERTY_TIPAMOUNT = "tipAmount";
    protected static final String PROPERTY_TRANSACTIONERROR = "transactionError";
    protected static final String PROPERTY_TRANSACTIONNUMBER = "transactionNumber";
    protected static final String PROPERTY_TRANSACTIONREQUESTID = "transactionRequestID";
    protected static final String PROPERTY_TRANSACTIONSTATE = "transactionState";
    protected static final String PROPERTY_TRANSACTIONSTATUSINFORMATION = "transactionStatusInformation";
    protected static final String PROPERTY_VERIFIEDBYDEVICE = "verifiedByDevice";

}
