package com.n4.framework.search.mainindexwithkeywords;

import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.search.SearchableObject;
import com.n4.framework.search.ValueCondition;

/**
 * Search builder for goods log entries. Every subclass below changes only the type string and
 * inherits the match methods declared here.
 */
@SuppressWarnings({"rawtypes"})
public class SearchableGoodsLogEntry extends SearchableLogEntry
{

	// Changing this value stops instances serialized earlier from being deserialized.
	private static final long serialVersionUID = 20181130130146956L;

	@SuppressWarnings("deprecation")
	public SearchableGoodsLogEntry()
	{
		// The type string is the package prefix plus this class's simple name. Subclasses supply
		// their own string through the protected constructor.
		super("n4.search.mainindexwithkeywords.SearchableGoodsLogEntry");
	}
	
	protected SearchableGoodsLogEntry(String type)
	{
		super(type);
	}

	protected SearchableGoodsLogEntry(SearchableGoodsLogEntry searchGeneric, int level)
	{
		super(searchGeneric, level);
	}

	@Override
	protected SearchableObject _createClone(int level)
	{
		// Each subclass overrides this so that a clone keeps its runtime type and type string
		// instead of falling back to this class.
		return new SearchableGoodsLogEntry(this, level);
	}
	
	/** Add a match condition on the value of the "assignTo" property */
	public SearchableGoodsLogEntry matchAssignTo(PDORef<? extends PersistableDataObject> value)
	{
		// Each call pushes one more condition and never replaces an earlier one on the same
		// property. Returns this so calls can be chained.
		m_conditions.push(new ValueCondition("assignTo", value));
		return this;
	}

	/** Add a match condition on the value of the "monetaryValue" property */
	public SearchableGoodsLogEntry matchMonetaryValue(Money value)
	{
		m_conditions.push(new ValueCondition("monetaryValue", value));
		return this;
	}

	/** Add a match condition on the value of the "quantity" property */
	public SearchableGoodsLogEntry matchQuantity(Quantity<UnitOfQuantity> value)
	{
		m_conditions.push(new ValueCondition("quantity", value));
		return this;
	}

	/** Add a match condition on the value of the "recipientOrSender" property */
	public SearchableGoodsLogEntry matchRecipientOrSender(IDORef<IndividualContact, ProfessionalIdentity> value)
	{
		m_conditions.push(new ValueCondition("recipientOrSender", value));
		return this;
	}

	/** Add a match condition on the value of the "storageLocation" property */
	public SearchableGoodsLogEntry matchStorageLocation(IDORef<QuantityBasedResource, ResourceStorageLocation> value)
	{
		m_conditions.push(new ValueCondition("storageLocation", value));
		return this;
	}

}
