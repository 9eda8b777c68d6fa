/*
 * Holds the final outcome of a payment request: transaction type, result type, amount and currency
 * are plain fields with no presence marker, and every other field is optional and paired with an
 * isSet_ flag. Each optional setter stores its value and raises its flag, the constructor takes
 * values and flags as separate arguments, and clear() lowers every flag again. The isSetX methods
 * expose the flags, and toString prints an optional field only while its flag is raised. Java
 * serialization goes through writeObject and readObject, which move the ByteBuffer outcome data
 * out of the default field stream and write it as a byte array after the other fields.
 */
package com.n4.ServiceMessage.ZVT;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import n4.metacompany.ledger.CVMType;
import com.n4.framework.metacompany.ledger.PaymentRequestResultType;
import n4.metacompany.ledger.PaymentRequestTransactionType;

public class ZVTPaymentRequestFinalData implements Serializable {
	


	/**
	 * The four fields down to currency have no isSet_ flag, so toString always prints them and
	 * clear() resets them to null or zero.
	 */
	private PaymentRequestTransactionType transactionType;
	private PaymentRequestResultType resultType;
	private long amount;
	private int currency;
	/**
	 * Each optional field is followed by its flag. The flag, not the value, records presence: a
	 * tip of 0 set through setTipAmount(0) reads back as 0 with isSetTipAmount() true, while a
	 * fresh object also reads 0 but reports false.
	 */
	private long tipAmount; // optional
	private boolean isSet_tipAmount;
	private long cashbackAmount; // optional
	private boolean isSet_cashbackAmount;
	private String referenceNumber; // optional
	private boolean isSet_referenceNumber;
	private String errorText; // optional
	private boolean isSet_errorText;
	/**
	 * The receipt lists are held by reference, as passed to the constructor or setter or as
	 * created lazily by the addTo methods.
	 */
	private List<ZVTPrintLine> receiptCardholder; // optional
	private boolean isSet_receiptCardholder;
	private List<ZVTPrintLine> receiptMerchant; // optional
	private boolean isSet_receiptMerchant;
	/**
	 * ByteBuffer does not implement Serializable, so default serialization cannot write this
	 * field. writeObject nulls it while default fields are written and then appends its bytes
	 * separately.
	 */
	private ByteBuffer outcomeData; // optional
	private boolean isSet_outcomeData;
	private ZVTCardType cardType; // optional
	private boolean isSet_cardType;
	private String cardName; // optional
	private boolean isSet_cardName;
	private String maskedPAN; // optional
	private boolean isSet_maskedPAN;
	private String terminalID; // optional
	private boolean isSet_terminalID;
	private String transactionDate; // optional
	private boolean isSet_transactionDate;
	private String traceNumber; // optional
	private boolean isSet_traceNumber;
	private String receiptNumber; // optional
	private boolean isSet_receiptNumber;
	private String resultCode; // optional
	private boolean isSet_resultCode;
	private String additionalText; // optional
	private boolean isSet_additionalText;
	private String expiryDate; // optional
	private boolean isSet_expiryDate;
	private String cardSequenceNumber; // optional
	private boolean isSet_cardSequenceNumber;
	private String merchantIdentification; // optional
	private boolean isSet_merchantIdentification;
	private CVMType cvm; // optional
	private boolean isSet_cvm;
	/**
	 * A primitive boolean cannot be null, so its flag is the only way to tell "not reported" from
	 * an explicit false.
	 */
	private boolean signatureWasElectronic; // optional
	private boolean isSet_signatureWasElectronic;
	private ZVTEntryMode entryMode; // optional
	private boolean isSet_entryMode;
	private String debitMandateIdentifier; // optional
	private boolean isSet_debitMandateIdentifier;
	private String debitCreditorIdentifier; // optional
	private boolean isSet_debitCreditorIdentifier;
	private ZVTReceiptMode merchantReceiptMode; // optional
	private boolean isSet_merchantReceiptMode;
	private ZVTReceiptMode customerReceiptMode; // optional
	private boolean isSet_customerReceiptMode;


	public ZVTPaymentRequestFinalData() {

	}

	/**
	 * Every field and flag is assigned exactly as passed, and no flag is derived from its value.
	 * Passing a tip of 50 with isSet_tipAmount false keeps 50 in the field, but toString omits it
	 * and isSetTipAmount() returns false.
	 */
	public ZVTPaymentRequestFinalData(
			PaymentRequestTransactionType transactionType,
			PaymentRequestResultType resultType,
			long amount,
			int currency,
			long tipAmount,
			boolean isSet_tipAmount,
			long cashbackAmount,
			boolean isSet_cashbackAmount,
			String referenceNumber,
			boolean isSet_referenceNumber,
			String errorText,
			boolean isSet_errorText,
			List<ZVTPrintLine> receiptCardholder,
			boolean isSet_receiptCardholder,
			List<ZVTPrintLine> receiptMerchant,
			boolean isSet_receiptMerchant,
			ByteBuffer outcomeData,
			boolean isSet_outcomeData,
			ZVTCardType cardType,
			boolean isSet_cardType,
			String cardName,
			boolean isSet_cardName,
			String maskedPAN,
			boolean isSet_maskedPAN,
			String terminalID,
			boolean isSet_terminalID,
			String transactionDate,
			boolean isSet_transactionDate,
			String traceNumber,
			boolean isSet_traceNumber,
			String receiptNumber,
			boolean isSet_receiptNumber,
			String resultCode,
			boolean isSet_resultCode,
			String additionalText,
			boolean isSet_additionalText,
			String expiryDate,
			boolean isSet_expiryDate,
			String cardSequenceNumber,
			boolean isSet_cardSequenceNumber,
			String merchantIdentification,
			boolean isSet_merchantIdentification,
			CVMType cvm,
			boolean isSet_cvm,
			boolean signatureWasElectronic,
			boolean isSet_signatureWasElectronic,
			ZVTEntryMode entryMode,
			boolean isSet_entryMode,
			String debitMandateIdentifier,
			boolean isSet_debitMandateIdentifier,
			String debitCreditorIdentifier,
			boolean isSet_debitCreditorIdentifier,
			ZVTReceiptMode merchantReceiptMode,
			boolean isSet_merchantReceiptMode,
			ZVTReceiptMode customerReceiptMode,
			boolean isSet_customerReceiptMode) {
		this();
		this.transactionType = transactionType;
		this.resultType = resultType;
		this.amount = amount;
		this.currency = currency;
		this.tipAmount = tipAmount;
		this.isSet_tipAmount = isSet_tipAmount;
		this.cashbackAmount = cashbackAmount;
		this.isSet_cashbackAmount = isSet_cashbackAmount;
		this.referenceNumber = referenceNumber;
		this.isSet_referenceNumber = isSet_referenceNumber;
		this.errorText = errorText;
		this.isSet_errorText = isSet_errorText;
		this.receiptCardholder = receiptCardholder;
		this.isSet_receiptCardholder = isSet_receiptCardholder;
		this.receiptMerchant = receiptMerchant;
		this.isSet_receiptMerchant = isSet_receiptMerchant;
		this.outcomeData = outcomeData;
		this.isSet_outcomeData = isSet_outcomeData;
		this.cardType = cardType;
		this.isSet_cardType = isSet_cardType;
		this.cardName = cardName;
		this.isSet_cardName = isSet_cardName;
		this.maskedPAN = maskedPAN;
		this.isSet_maskedPAN = isSet_maskedPAN;
		this.terminalID = terminalID;
		this.isSet_terminalID = isSet_terminalID;
		this.transactionDate = transactionDate;
		this.isSet_transactionDate = isSet_transactionDate;
		this.traceNumber = traceNumber;
		this.isSet_traceNumber = isSet_traceNumber;
		this.receiptNumber = receiptNumber;
		this.isSet_receiptNumber = isSet_receiptNumber;
		this.resultCode = resultCode;
		this.isSet_resultCode = isSet_resultCode;
		this.additionalText = additionalText;
		this.isSet_additionalText = isSet_additionalText;
		this.expiryDate = expiryDate;
		this.isSet_expiryDate = isSet_expiryDate;
		this.cardSequenceNumber = cardSequenceNumber;
		this.isSet_cardSequenceNumber = isSet_cardSequenceNumber;
		this.merchantIdentification = merchantIdentification;
		this.isSet_merchantIdentification = isSet_merchantIdentification;
		this.cvm = cvm;
		this.isSet_cvm = isSet_cvm;
		this.signatureWasElectronic = signatureWasElectronic;
		this.isSet_signatureWasElectronic = isSet_signatureWasElectronic;
		this.entryMode = entryMode;
		this.isSet_entryMode = isSet_entryMode;
		this.debitMandateIdentifier = debitMandateIdentifier;
		this.isSet_debitMandateIdentifier = isSet_debitMandateIdentifier;
		this.debitCreditorIdentifier = debitCreditorIdentifier;
		this.isSet_debitCreditorIdentifier = isSet_debitCreditorIdentifier;
		this.merchantReceiptMode = merchantReceiptMode;
		this.isSet_merchantReceiptMode = isSet_merchantReceiptMode;
		this.customerReceiptMode = customerReceiptMode;
		this.isSet_customerReceiptMode = isSet_customerReceiptMode;
	}


	/**
	 * Returns the object to the state of a new no-arg instance: references null, numbers zero,
	 * every flag false. The receipt lists are dropped, not emptied, so a list a caller obtained
	 * earlier through getReceiptCardholder keeps its lines.
	 */
	public void clear() {
		this.transactionType = null;
		this.resultType = null;
		this.amount = 0;
		this.currency = 0;
		this.isSet_tipAmount = false;
		this.tipAmount = 0;
		this.isSet_cashbackAmount = false;
		this.cashbackAmount = 0;
		this.referenceNumber = null;
		this.isSet_referenceNumber = false;
		this.errorText = null;
		this.isSet_errorText = false;
		this.receiptCardholder = null;
		this.isSet_receiptCardholder = false;
		this.receiptMerchant = null;
		this.isSet_receiptMerchant = false;
		this.outcomeData = null;
		this.isSet_outcomeData = false;
		this.cardType = null;
		this.isSet_cardType = false;
		this.cardName = null;
		this.isSet_cardName = false;
		this.maskedPAN = null;
		this.isSet_maskedPAN = false;
		this.terminalID = null;
		this.isSet_terminalID = false;
		this.transactionDate = null;
		this.isSet_transactionDate = false;
		this.traceNumber = null;
		this.isSet_traceNumber = false;
		this.receiptNumber = null;
		this.isSet_receiptNumber = false;
		this.resultCode = null;
		this.isSet_resultCode = false;
		this.additionalText = null;
		this.isSet_additionalText = false;
		this.expiryDate = null;
		this.isSet_expiryDate = false;
		this.cardSequenceNumber = null;
		this.isSet_cardSequenceNumber = false;
		this.merchantIdentification = null;
		this.isSet_merchantIdentification = false;
		this.cvm = null;
		this.isSet_cvm = false;
		this.isSet_signatureWasElectronic = false;
		this.signatureWasElectronic = false;
		this.entryMode = null;
		this.isSet_entryMode = false;
		this.debitMandateIdentifier = null;
		this.isSet_debitMandateIdentifier = false;
		this.debitCreditorIdentifier = null;
		this.isSet_debitCreditorIdentifier = false;
		this.merchantReceiptMode = null;
		this.isSet_merchantReceiptMode = false;
		this.customerReceiptMode = null;
		this.isSet_customerReceiptMode = false;
	}

	/**
	 *
	 * @return The type of transaction
	 */
	public PaymentRequestTransactionType getTransactionType() {
		return this.transactionType;
	}

	/**
	 * The type of transaction
	 *
	 * @param transactionType
	 *          Required field
	 */
	public void setTransactionType(PaymentRequestTransactionType transactionType) {
		this.transactionType = transactionType;
	}




	/**
	 *
	 * @return Result of the payment process
	 */
	public PaymentRequestResultType getResultType() {
		return this.resultType;
	}

	/**
	 * Result of the payment process
	 *
	 * @param resultType
	 *          Required field
	 */
	public void setResultType(PaymentRequestResultType resultType) {
		this.resultType = resultType;
	}



	/**
	 *
	 * @return The amount
	 */
	public long getAmount() {
		return this.amount;
	}

	/**
	 * The amount
	 *
	 * @param amount
	 *          Required field
	 */
	public void setAmount(long amount) {
		this.amount = amount;
	}





	/**
	 *
	 * @return The used currency for all amounts
	 */
	public int getCurrency() {
		return this.currency;
	}

	/**
	 * The used currency for all amounts
	 *
	 * @param currency
	 *          Required field
	 */
	public void setCurrency(int currency) {
		this.currency = currency;
	}





	/**
	 *
	 * @return Additional tip amount
	 */
	public long getTipAmount() {
		return this.tipAmount;
	}

	/**
	 * Additional tip amount
	 *
	 * @param tipAmount
	 *          Optional field
	 */
	public void setTipAmount(long tipAmount) {
		// The flag is raised whatever the value, so setting 0 still marks the tip as present.
		this.tipAmount = tipAmount;
		this.isSet_tipAmount = true;
	}



	/**
	 *
	 * @return Cashback amount
	 */
	public long getCashbackAmount() {
		return this.cashbackAmount;
	}

	/**
	 * Cashback amount
	 *
	 * @param cashbackAmount
	 *          Optional field
	 */
	public void setCashbackAmount(long cashbackAmount) {
		// As with the tip, a cashback of 0 is recorded as present once this runs.
		this.cashbackAmount = cashbackAmount;
		this.isSet_cashbackAmount = true;
	}



	/**
	 *
	 * @return Reference number
	 */
	public String getReferenceNumber() {
		return this.referenceNumber;
	}

	/**
	 * Reference number
	 *
	 * @param referenceNumber
	 *          Optional field
	 */
	public void setReferenceNumber(String referenceNumber) {
		// Passing null still raises the flag, so toString then prints "referenceNumber:null"
		// rather than leaving the field out. The same holds for every optional String and enum
		// setter below.
		this.referenceNumber = referenceNumber;
		this.isSet_referenceNumber = true;
	}



	/**
	 *
	 * @return Error text if something went wrong
	 */
	public String getErrorText() {
		return this.errorText;
	}

	/**
	 * Error text if something went wrong
	 *
	 * @param errorText
	 *          Optional field
	 */
	public void setErrorText(String errorText) {
		// The flag does not depend on resultType: error text can be flagged on any result, and a
		// failed result can have no text.
		this.errorText = errorText;
		this.isSet_errorText = true;
	}




	/**
	 *
	 * @return Number of receipt lines for the cardholder
	 */
	public int getReceiptCardholderSize() {
		// An absent list and an empty list both give 0, so this count cannot tell whether receipt
		// lines were ever supplied; isSetReceiptCardholder reflects only the setter or the
		// constructor.
		return (this.receiptCardholder == null) ? 0 : this.receiptCardholder.size();
	}

	/**
	 *
	 * @return Iterator for element type
	 *         ZVTPrintLine
	 */
	public Iterator<ZVTPrintLine> getReceiptCardholderIterator() {
		// Returns null, not an empty iterator, while no list exists, so callers must check before
		// calling hasNext.
		return (this.receiptCardholder == null) ? null
				: this.receiptCardholder.iterator();
	}

	/**
	 * Add a element to list type field
	 */
	public void addToReceiptCardholder(ZVTPrintLine val) {
		// The list is created on the first add, but the isSet_ flag is left as it is. After only
		// addTo calls, getReceiptCardholderSize() counts the lines, while isSetReceiptCardholder()
		// stays false and toString omits the list.
		if (this.receiptCardholder == null) {
			this.receiptCardholder = new ArrayList<ZVTPrintLine>();
		}
		// If a list was supplied through setReceiptCardholder, the line is appended to that same
		// caller-owned object, so the caller sees it too.
		this.receiptCardholder.add(val);
	}

	/**
	 *
	 * @return Receipt lines for the cardholder
	 */
	public List<ZVTPrintLine> getReceiptCardholder() {
		// Hands out the stored list itself, possibly null. Changes the caller makes to it change
		// this object.
		return this.receiptCardholder;
	}


	public void setReceiptCardholder(List<ZVTPrintLine> receiptCardholder) {
		// Stores the reference without copying and raises the flag even when null is passed.
		this.receiptCardholder = receiptCardholder;
		this.isSet_receiptCardholder = true;
	}



	/**
	 *
	 * @return Number of receipt lines for the merchant
	 */
	public int getReceiptMerchantSize() {
		// Same rule as the cardholder count: null and empty both yield 0.
		return (this.receiptMerchant == null) ? 0 : this.receiptMerchant.size();
	}

	/**
	 *
	 * @return Iterator for element type
	 *         ZVTPrintLine
	 */
	public Iterator<ZVTPrintLine> getReceiptMerchantIterator() {
		// Null while no merchant list exists; it is never an empty iterator.
		return (this.receiptMerchant == null) ? null
				: this.receiptMerchant.iterator();
	}

	/**
	 * Add a element to list type field
	 */
	public void addToReceiptMerchant(ZVTPrintLine val) {
		// Lazy creation as for the cardholder list; the merchant flag is not raised here.
		if (this.receiptMerchant == null) {
			this.receiptMerchant = new ArrayList<ZVTPrintLine>();
		}
		this.receiptMerchant.add(val);
	}

	/**
	 *
	 * @return Receipt lines for the merchant
	 */
	public List<ZVTPrintLine> getReceiptMerchant() {
		// Returns the live merchant list, or null.
		return this.receiptMerchant;
	}


	public void setReceiptMerchant(List<ZVTPrintLine> receiptMerchant) {
		// Stores the caller's list as is and marks it present.
		this.receiptMerchant = receiptMerchant;
		this.isSet_receiptMerchant = true;
	}



	/**
	 *
	 * @return ZVT specific custom data
	 */
	public ByteBuffer getOutcomeData() {
		// Returns the stored buffer itself. Reading it with relative get calls advances its
		// position, which shrinks what toString prints and what writeObject serializes, since both
		// take only the bytes from position to limit.
		return this.outcomeData;
	}

	/**
	 * 
	 * Set the optional outcomeData field from a copy of the given bytes.
	 * ZVT specific custom data
	 *
	 * @param val
	 *          Optional field
	 */
	public void setOutcomeData(byte[] val) {
		// Copies the array before wrapping, so later changes to val do not reach this object. A
		// 3-byte array gives a buffer with position 0 and limit 3. A null array stores null but
		// still raises the flag.
		this.outcomeData = (val == null) ? null : ByteBuffer.wrap(Arrays.copyOf(val, val.length));
		this.isSet_outcomeData = true;
	}

	/**
	 * ZVT specific custom data
	 *
	 * @param outcomeData
	 *          Optional field
	 */
	public void setOutcomeData(ByteBuffer outcomeData) {
		// Keeps the caller's buffer without copying, including its current position. A 10-byte
		// buffer at position 4 is later printed and serialized as its last 6 bytes.
		this.outcomeData = outcomeData;
		this.isSet_outcomeData = true;
	}



	/**
	 *
	 * @return Card type
	 */
	public ZVTCardType getCardType() {
		return this.cardType;
	}

	/**
	 * Card type
	 *
	 * @param cardType
	 *          Optional field
	 */
	public void setCardType(ZVTCardType cardType) {
		// Like every optional setter, this records presence even for a null value.
		this.cardType = cardType;
		this.isSet_cardType = true;
	}



	/**
	 *
	 * @return Card name
	 */
	public String getCardName() {
		return this.cardName;
	}

	/**
	 * Card name
	 *
	 * @param cardName
	 *          Optional field
	 */
	public void setCardName(String cardName) {
		this.cardName = cardName;
		this.isSet_cardName = true;
	}



	/**
	 *
	 * @return Masked card number
	 */
	public String getMaskedPAN() {
		return this.maskedPAN;
	}

	/**
	 * Masked card number
	 *
	 * @param maskedPAN
	 *          Optional field
	 */
	public void setMaskedPAN(String maskedPAN) {
		// The value is stored unchanged, with no masking or format check applied here.
		this.maskedPAN = maskedPAN;
		this.isSet_maskedPAN = true;
	}



	/**
	 *
	 * @return Terminal ID from the payment terminal
	 */
	public String getTerminalID() {
		return this.terminalID;
	}

	/**
	 * Terminal ID from the payment terminal
	 *
	 * @param terminalID
	 *          Optional field
	 */
	public void setTerminalID(String terminalID) {
		this.terminalID = terminalID;
		this.isSet_terminalID = true;
	}



	/**
	 *
	 * @return Date of the card transaction
	 */
	public String getTransactionDate() {
		return this.transactionDate;
	}

	/**
	 * Date of the card transaction
	 *
	 * @param transactionDate
	 *          Optional field
	 */
	public void setTransactionDate(String transactionDate) {
		// Kept as free text; no date parsing or validation happens here.
		this.transactionDate = transactionDate;
		this.isSet_transactionDate = true;
	}



	/**
	 *
	 * @return Trace number
	 */
	public String getTraceNumber() {
		return this.traceNumber;
	}

	/**
	 * Trace number
	 *
	 * @param traceNumber
	 *          Optional field
	 */
	public void setTraceNumber(String traceNumber) {
		this.traceNumber = traceNumber;
		this.isSet_traceNumber = true;
	}



	/**
	 *
	 * @return Receipt number
	 */
	public String getReceiptNumber() {
		return this.receiptNumber;
	}

	/**
	 * Receipt number
	 *
	 * @param receiptNumber
	 *          Optional field
	 */
	public void setReceiptNumber(String receiptNumber) {
		this.receiptNumber = receiptNumber;
		this.isSet_receiptNumber = true;
	}



	/**
	 * No presence check is made; use isSetResultCode to tell an unset code from one explicitly set
	 * to null.
	 */
	public String getResultCode() {
		return this.resultCode;
	}

	/**
	 * 
	 * Set the optional resultCode field.
	 *
	 * @param resultCode
	 *          Optional field
	 */
	public void setResultCode(String resultCode) {
		// Stored as text without checking against any list of codes.
		this.resultCode = resultCode;
		this.isSet_resultCode = true;
	}


	/**
	 * Returns null both when unset and when explicitly set to null; isSetAdditionalText tells them
	 * apart.
	 */
	public String getAdditionalText() {
		return this.additionalText;
	}

	/**
	 * 
	 * Set the optional additionalText field.
	 *
	 * @param additionalText
	 *          Optional field
	 */
	public void setAdditionalText(String additionalText) {
		this.additionalText = additionalText;
		this.isSet_additionalText = true;
	}




	/**
	 *
	 * @return Expiry date of the card
	 */
	public String getExpiryDate() {
		return this.expiryDate;
	}

	/**
	 * Expiry date of the card
	 *
	 * @param expiryDate
	 *          Optional field
	 */
	public void setExpiryDate(String expiryDate) {
		// Stored as given, with no date format check.
		this.expiryDate = expiryDate;
		this.isSet_expiryDate = true;
	}



	/**
	 *
	 * @return Card sequence number
	 */
	public String getCardSequenceNumber() {
		return this.cardSequenceNumber;
	}

	/**
	 * Card sequence number
	 *
	 * @param cardSequenceNumber
	 *          Optional field
	 */
	public void setCardSequenceNumber(String cardSequenceNumber) {
		this.cardSequenceNumber = cardSequenceNumber;
		this.isSet_cardSequenceNumber = true;
	}



	/**
	 *
	 * @return Merchant identification
	 */
	public String getMerchantIdentification() {
		return this.merchantIdentification;
	}

	/**
	 * Merchant identification
	 *
	 * @param merchantIdentification
	 *          Optional field
	 */
	public void setMerchantIdentification(String merchantIdentification) {
		this.merchantIdentification = merchantIdentification;
		this.isSet_merchantIdentification = true;
	}



	/**
	 * Null both when unset and when set to null; consult isSetCvm.
	 */
	public CVMType getCvm() {
		return this.cvm;
	}

	/**
	 * 
	 * Set the optional cvm field.
	 *
	 * @param cvm
	 *          Optional field
	 */
	public void setCvm(CVMType cvm) {
		this.cvm = cvm;
		this.isSet_cvm = true;
	}




	/**
	 *
	 * @return Whether the cardholder's signature was captured electronically
	 */
	public boolean isSignatureWasElectronic() {
		// Returns false both when never set and when set to false, so pair it with
		// isSetSignatureWasElectronic.
		return this.signatureWasElectronic;
	}

	/**
	 * Whether the cardholder's signature was captured electronically
	 *
	 * @param signatureWasElectronic
	 *          Optional field
	 */
	public void setSignatureWasElectronic(boolean signatureWasElectronic) {
		this.signatureWasElectronic = signatureWasElectronic;
		this.isSet_signatureWasElectronic = true;
	}





	/**
	 * Null both before any set and after setEntryMode(null); isSetEntryMode separates the two.
	 */
	public ZVTEntryMode getEntryMode() {
		return this.entryMode;
	}

	/**
	 * 
	 * Set the optional entryMode field.
	 *
	 * @param entryMode
	 *          Optional field
	 */
	public void setEntryMode(ZVTEntryMode entryMode) {
		this.entryMode = entryMode;
		this.isSet_entryMode = true;
	}



	/**
	 *
	 * @return Mandate identifier of a direct debit mandate
	 */
	public String getDebitMandateIdentifier() {
		return this.debitMandateIdentifier;
	}

	/**
	 * Mandate identifier of a direct debit mandate
	 *
	 * @param debitMandateIdentifier
	 *          Optional field
	 */
	public void setDebitMandateIdentifier(String debitMandateIdentifier) {
		// The mandate and creditor identifiers are set and flagged independently; nothing here
		// requires them to appear together.
		this.debitMandateIdentifier = debitMandateIdentifier;
		this.isSet_debitMandateIdentifier = true;
	}



	/**
	 *
	 * @return Creditor identifier of a direct debit mandate
	 */
	public String getDebitCreditorIdentifier() {
		return this.debitCreditorIdentifier;
	}

	/**
	 * Creditor identifier of a direct debit mandate
	 *
	 * @param debitCreditorIdentifier
	 *          Optional field
	 */
	public void setDebitCreditorIdentifier(String debitCreditorIdentifier) {
		this.debitCreditorIdentifier = debitCreditorIdentifier;
		this.isSet_debitCreditorIdentifier = true;
	}




	/**
	 *
	 * @return Indication of merchant receipt mode
	 */
	public ZVTReceiptMode getMerchantReceiptMode() {
		return this.merchantReceiptMode;
	}

	/**
	 * Indication of merchant receipt mode
	 *
	 * @param merchantReceiptMode
	 *          Optional field
	 */
	public void setMerchantReceiptMode(ZVTReceiptMode merchantReceiptMode) {
		// The merchant and customer receipt modes are independent fields with separate flags.
		this.merchantReceiptMode = merchantReceiptMode;
		this.isSet_merchantReceiptMode = true;
	}


	/**
	 *
	 * @return Indication of customer receipt mode
	 */
	public ZVTReceiptMode getCustomerReceiptMode() {
		return this.customerReceiptMode;
	}

	/**
	 * Indication of customer receipt mode
	 *
	 * @param customerReceiptMode
	 *          Optional field
	 */
	public void setCustomerReceiptMode(ZVTReceiptMode customerReceiptMode) {
		this.customerReceiptMode = customerReceiptMode;
		this.isSet_customerReceiptMode = true;
	}


	/**
	 * These getters report only the flags. The flags change through the setters, the all-arguments
	 * constructor and clear(), and not through the addTo list methods.
	 */
	public boolean isSetTipAmount() {
		return this.isSet_tipAmount;
	}

	public boolean isSetCashbackAmount() {
		return this.isSet_cashbackAmount;
	}

	public boolean isSetReferenceNumber() {
		return this.isSet_referenceNumber;
	}

	public boolean isSetErrorText() {
		return this.isSet_errorText;
	}

	public boolean isSetReceiptCardholder() {
		return this.isSet_receiptCardholder;
	}

	public boolean isSetReceiptMerchant() {
		return this.isSet_receiptMerchant;
	}

	/**
	 * True after either setOutcomeData overload, including a call with null, so a true result does
	 * not promise a non-null buffer.
	 */
	public boolean isSetOutcomeData() {
		return this.isSet_outcomeData;
	}

	public boolean isSetCardType() {
		return this.isSet_cardType;
	}

	public boolean isSetCardName() {
		return this.isSet_cardName;
	}

	public boolean isSetMaskedPAN() {
		return this.isSet_maskedPAN;
	}

	public boolean isSetTerminalID() {
		return this.isSet_terminalID;
	}

	public boolean isSetTransactionDate() {
		return this.isSet_transactionDate;
	}

	public boolean isSetTraceNumber() {
		return this.isSet_traceNumber;
	}

	public boolean isSetReceiptNumber() {
		return this.isSet_receiptNumber;
	}

	public boolean isSetResultCode() {
		return this.isSet_resultCode;
	}

	public boolean isSetAdditionalText() {
		return this.isSet_additionalText;
	}

	public boolean isSetExpiryDate() {
		return this.isSet_expiryDate;
	}

	public boolean isSetCardSequenceNumber() {
		return this.isSet_cardSequenceNumber;
	}

	public boolean isSetMerchantIdentification() {
		return this.isSet_merchantIdentification;
	}

	public boolean isSetCvm() {
		return this.isSet_cvm;
	}

	public boolean isSetSignatureWasElectronic() {
		return this.isSet_signatureWasElectronic;
	}

	public boolean isSetEntryMode() {
		return this.isSet_entryMode;
	}

	public boolean isSetDebitMandateIdentifier() {
		return this.isSet_debitMandateIdentifier;
	}

	public boolean isSetDebitCreditorIdentifier() {
		return this.isSet_debitCreditorIdentifier;
	}

	public boolean isSetMerchantReceiptMode() {
		return this.isSet_merchantReceiptMode;
	}

	public boolean isSetCustomerReceiptMode() {
		return this.isSet_customerReceiptMode;
	}

	// ByteBuffer is not Serializable, so the outcome data is written as a byte array after the
	// other fields.
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Keeps the live buffer aside so the field can be nulled for default serialization and put
		// back afterwards.
		ByteBuffer outcome = this.outcomeData;
		byte[] bytes = null;
		if (outcome != null) {
			// Sizes the array to the bytes between position and limit, so only unread data is
			// written: a 10-byte buffer at position 4 writes 6 bytes.
			bytes = new byte[outcome.remaining()];
			// Reading through a duplicate copies the bytes without moving the original buffer's
			// position, so serializing leaves the object unchanged.
			outcome.duplicate().get(bytes);
		}
		// With the field null, defaultWriteObject writes a null reference instead of failing on
		// the non-serializable ByteBuffer. The isSet_outcomeData flag is written normally.
		this.outcomeData = null;
		try {
			out.defaultWriteObject();
		} finally {
			// Restored in finally so the object keeps its buffer even if writing the default
			// fields throws.
			this.outcomeData = outcome;
		}
		// The array, or null when there is no buffer, is written after the default fields, and
		// readObject must read it back in the same order.
		out.writeObject(bytes);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Restores every ordinary field and flag. outcomeData comes back null because it was null
		// when written.
		in.defaultReadObject();
		try {
			// Reads the trailing array written by writeObject. A null array leaves the buffer null
			// while isSet_outcomeData keeps whatever value was stored.
			byte[] bytes = (byte[]) in.readObject();
			// Wrapping gives a buffer at position 0 whose limit is the array length, so 6
			// serialized bytes come back as a fresh 6-byte buffer.
			this.outcomeData = bytes == null ? null : ByteBuffer.wrap(bytes);
		} catch (OptionalDataException e) {
			// streams written without outcome data carry none
		}
	}

	@Override
	public String toString() {
		// Prints the four un-flagged fields first, then each optional field whose flag is raised,
		// in declaration order. For amount 1000, currency 5 and only a tip of 50 set, the result
		// is "ZVTPaymentRequestFinalData(transactionType:null, resultType:null, amount:1000,
		// currency:5, tipAmount:50)".
		StringBuilder sb = new StringBuilder("ZVTPaymentRequestFinalData(");
		sb.append("transactionType:");
		if (this.transactionType==null) sb.append("null");
		else sb.append(this.transactionType);
		sb.append(", ");
		sb.append("resultType:");
		if (this.resultType==null) sb.append("null");
		else sb.append(this.resultType);
		sb.append(", ");
		sb.append("amount:");
		sb.append(this.amount);
		sb.append(", ");
		sb.append("currency:");
		sb.append(this.currency);
		// Each optional block adds its own leading ", ", which works because currency is always
		// printed before it.
		if(isSet_tipAmount) {
			sb.append(", ");
			sb.append("tipAmount:");
			sb.append(this.tipAmount);
		}
		if(isSet_cashbackAmount) {
			sb.append(", ");
			sb.append("cashbackAmount:");
			sb.append(this.cashbackAmount);
		}
		if(isSet_referenceNumber) {
			sb.append(", ");
			sb.append("referenceNumber:");
			if (this.referenceNumber==null) sb.append("null");
			else sb.append(this.referenceNumber);
		}
		if(isSet_errorText) {
			sb.append(", ");
			sb.append("errorText:");
			if (this.errorText==null) sb.append("null");
			else sb.append(this.errorText);
		}
		// A list filled only through addToReceiptCardholder is not printed, because this block
		// tests the flag and not the list.
		if(isSet_receiptCardholder) {
			sb.append(", ");
			sb.append("receiptCardholder:");
			// The list is rendered by its own toString, so the text of each line depends on
			// ZVTPrintLine's toString.
			if (this.receiptCardholder==null) sb.append("null");
			else sb.append(this.receiptCardholder);
		}
		if(isSet_receiptMerchant) {
			sb.append(", ");
			sb.append("receiptMerchant:");
			if (this.receiptMerchant==null) sb.append("null");
			else sb.append(this.receiptMerchant);
		}
		if(isSet_outcomeData) {
			sb.append(", ");
			sb.append("outcomeData:");
			if (this.outcomeData==null) sb.append("null");
			else {
				// Only the bytes from position to limit are shown, read through a duplicate so
				// printing does not move the buffer. Three remaining bytes 1, 2, 3 print as [1, 2,
				// 3].
				byte[] bytes = new byte[this.outcomeData.remaining()];
				this.outcomeData.duplicate().get(bytes);
				sb.append(Arrays.toString(bytes));
			}
		}
		if(isSet_cardType) {
			sb.append(", ");
			sb.append("cardType:");
			if (this.cardType==null) sb.append("null");
			else sb.append(this.cardType);
		}
		if(isSet_cardName) {
			sb.append(", ");
			sb.append("cardName:");
			if (this.cardName==null) sb.append("null");
			else sb.append(this.cardName);
		}
		if(isSet_maskedPAN) {
			sb.append(", ");
			sb.append("maskedPAN:");
			if (this.maskedPAN==null) sb.append("null");
			else sb.append(this.maskedPAN);
		}
		if(isSet_terminalID) {
			sb.append(", ");
			sb.append("terminalID:");
			if (this.terminalID==null) sb.append("null");
			else sb.append(this.terminalID);
		}
		if(isSet_transactionDate) {
			sb.append(", ");
			sb.append("transactionDate:");
			if (this.transactionDate==null) sb.append("null");
			else sb.append(this.transactionDate);
		}
		if(isSet_traceNumber) {
			sb.append(", ");
			sb.append("traceNumber:");
			if (this.traceNumber==null) sb.append("null");
			else sb.append(this.traceNumber);
		}
		if(isSet_receiptNumber) {
			sb.append(", ");
			sb.append("receiptNumber:");
			if (this.receiptNumber==null) sb.append("null");
			else sb.append(this.receiptNumber);
		}
		if(isSet_resultCode) {
			sb.append(", ");
			sb.append("resultCode:");
			if (this.resultCode==null) sb.append("null");
			else sb.append(this.resultCode);
		}
		if(isSet_additionalText) {
			sb.append(", ");
			sb.append("additionalText:");
			if (this.additionalText==null) sb.append("null");
			else sb.append(this.additionalText);
		}
		if(isSet_expiryDate) {
			sb.append(", ");
			sb.append("expiryDate:");
			if (this.expiryDate==null) sb.append("null");
			else sb.append(this.expiryDate);
		}
		if(isSet_cardSequenceNumber) {
			sb.append(", ");
			sb.append("cardSequenceNumber:");
			if (this.cardSequenceNumber==null) sb.append("null");
			else sb.append(this.cardSequenceNumber);
		}
		if(isSet_merchantIdentification) {
			sb.append(", ");
			sb.append("merchantIdentification:");
			if (this.merchantIdentification==null) sb.append("null");
			else sb.append(this.merchantIdentification);
		}
		if(isSet_cvm) {
			sb.append(", ");
			sb.append("cvm:");
			if (this.cvm==null) sb.append("null");
			else sb.append(this.cvm);
		}
		// The boolean is printed only when flagged, so an unset false never appears in the text.
		if(isSet_signatureWasElectronic) {
			sb.append(", ");
			sb.append("signatureWasElectronic:");
			sb.append(this.signatureWasElectronic);
		}
		if(isSet_entryMode) {
			sb.append(", ");
			sb.append("entryMode:");
			if (this.entryMode==null) sb.append("null");
			else sb.append(this.entryMode);
		}
		if(isSet_debitMandateIdentifier) {
			sb.append(", ");
			sb.append("debitMandateIdentifier:");
			if (this.debitMandateIdentifier==null) sb.append("null");
			else sb.append(this.debitMandateIdentifier);
		}
		if(isSet_debitCreditorIdentifier) {
			sb.append(", ");
			sb.append("debitCreditorIdentifier:");
			if (this.debitCreditorIdentifier==null) sb.append("null");
			else sb.append(this.debitCreditorIdentifier);
		}
		if(isSet_merchantReceiptMode) {
			sb.append(", ");
			sb.append("merchantReceiptMode:");
			if (this.merchantReceiptMode==null) sb.append("null");
			else sb.append(this.merchantReceiptMode);
		}
		if(isSet_customerReceiptMode) {
			sb.append(", ");
			sb.append("customerReceiptMode:");
			if (this.customerReceiptMode==null) sb.append("null");
			else sb.append(this.customerReceiptMode);
		}
		sb.append(")");

		return sb.toString();
	}

}
