/*
 * Display-only summary of an income transaction holding a number, a transaction date, an amount
 * and a references text, filled either through setters or from a map of display values. The map
 * constructor passes the map to the superclass first, then takes the four known keys out of it.
 * NFON output writes the non-null fields of this class before the superclass output, and toNFON
 * prefixes everything with a type tag.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;

import java.io.IOException;
import java.util.Map;

public class IncomeTransactionDisplayInfo extends DisplayInfo 
{
	private static final long serialVersionUID = 20171122101641580L;


		
	/*
	 *	Displayable attributes 
	 **/
	@NFON_READ
	private String m_number;

	@NFON_READ
	private DateTime m_transactionDate;

	@NFON_READ
	private Money m_amount;

	@NFON_READ
	private String m_references;


	public IncomeTransactionDisplayInfo() {
		super();
	}



		/**
		 * The superclass receives the full map before the four keys are removed. Removal changes
		 * the caller's map, leaving only keys this class does not read. An empty map returns early
		 * with every field null. A value of the wrong type, such as a String under "amount",
		 * throws ClassCastException.
		 */
		public IncomeTransactionDisplayInfo(Map<String, Object> displayInfo) {
		super(displayInfo);
		if( displayInfo.isEmpty() ){
			return;
		}
		/*
		 *	number 
		 **/
		Object number = displayInfo.remove("number");
		if( number != null ) {
			this.m_number = (String)number;
		}

		/*
		 *	transactionDate 
		 **/
		Object transactionDate = displayInfo.remove("transactionDate");
		if( transactionDate != null ) {
			this.m_transactionDate = (DateTime)transactionDate;
		}

		/*
		 *	amount 
		 **/
		Object amount = displayInfo.remove("amount");
		if( amount != null ) {
			this.m_amount = (Money)amount;
		}

		/*
		 *	references 
		 **/
		Object references = displayInfo.remove("references");
		if( references != null ) {
			this.m_references = (String)references;
		}


	}

	/*==========================================================================
	 *	declared properties 
	 *=========================================================================*/
	/*
	 *	number property getter/setter 
	 **/
	public void setNumber(String number) { 
		this.m_number = number;
	}
	public String getNumber() {
		return m_number;
	}
	/*
	 *	transactionDate property getter/setter 
	 **/
	public void setTransactionDate(DateTime transactionDate) { 
		this.m_transactionDate = transactionDate;
	}
	public DateTime getTransactionDate() {
		return m_transactionDate;
	}
	/*
	 *	amount property getter/setter 
	 **/
	public void setAmount(Money amount) { 
		this.m_amount = amount;
	}
	public Money getAmount() {
		return m_amount;
	}
	/*
	 *	references property getter/setter 
	 **/
	public void setReferences(String references) { 
		this.m_references = references;
	}
	public String getReferences() {
		return m_references;
	}


	/*==========================================================================
	 *	customized serializeToNFON 
	 *=========================================================================*/
	@Override
	protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// Null fields are skipped rather than written as null. An instance with only the amount
		// set therefore writes just "amount" before the superclass output.
		if( this.m_number != null ) {
			nfonSerializer.serializeValue("number", this.m_number);
		}

		if( this.m_transactionDate != null ) {
			nfonSerializer.serializeValue("transactionDate", this.m_transactionDate);
		}

		if( this.m_amount != null ) {
			nfonSerializer.serializeValue("amount", this.m_amount);
		}

		if( this.m_references != null ) {
			nfonSerializer.serializeValue("references", this.m_references);
		}

		super.serializeToNFON(nfonSerializer);
	}


	@Override
	public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
		// The type tag is written before any field. Then serializeToNFON runs, which writes this
		// class's fields ahead of the superclass fields.
		nfonSerializer.serializeValue("@type", "n4.metacompany.ledger.IncomeTransactionDisplayInfo");
		this.serializeToNFON(nfonSerializer);
	}

}
