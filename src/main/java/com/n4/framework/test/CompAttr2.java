/*
 * Data object that adds a string and a length quantity to the attributes it inherits from
 * CompAttr. Values come in through the constructors, the data-graph constructor or the setters,
 * and each path goes through checkProperty or checkAndSetChangedValue. Equality, cloning and NFON
 * output handle these two fields first and then hand off to the parent. The class also supplies a
 * create command, a typed reference, and a target URI whose type segment is test_compAttr2.
 */
package com.n4.framework.test;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.ComputeAttribute;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.UnitOfLength;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompAttr2 extends CompAttr implements SupportsNFON
{
	protected static final String PROPERTY_OWNSTR = "ownStr";
	protected static final String PROPERTY_QUANTITY = "quantity";

	private static final long serialVersionUID = 20181204122713393L;
	@NFON_READ
	private String m_ownStr;
	@NFON_READ
	private Quantity<UnitOfLength> m_quantity;

	public CompAttr2()
	{
		super();
	}

	/**
	 * A null argument skips checkProperty, so that field stays unset instead of being validated as
	 * null; the three multi values go to CompAttr.
	 */
	public CompAttr2(String ownStr, Quantity<UnitOfLength> quantity, Double multiattr, Long multiLong, String multiStr)
	{
		super(multiattr, multiLong, multiStr);
		if (ownStr != null)
			m_ownStr = checkProperty(PROPERTY_OWNSTR, m_ownStr, ownStr);
		if (quantity != null)
			m_quantity = checkProperty(PROPERTY_QUANTITY, m_quantity, quantity);
	}

	/**
	 * Both fields are assigned by reference, so the clone shares the same String and Quantity
	 * instances whatever cloneDepth is.
	 */
	protected CompAttr2(CompAttr2 object, int cloneDepth)
	{
		super(object, cloneDepth);
		// attributes
		m_ownStr = object.m_ownStr;
		m_quantity = object.m_quantity;
	}

	@Override
	protected N4Object _createClone(int cloneDepth)
	{
		return new CompAttr2(this, cloneDepth);
	}

	/**
	 * super(dataGraph) runs first, then each key of this class is removed from the map, so ownStr
	 * and quantity are gone from the caller's map afterwards; a value of the wrong type fails at
	 * its cast with ClassCastException.
	 */
	public CompAttr2(Map<String, Object> dataGraph)
	{
		super(dataGraph);

		// an empty data graph leaves the own attributes unset
		if (dataGraph.isEmpty())
			return;

		Object v;
		if ((v = dataGraph.remove(PROPERTY_OWNSTR)) != null)
			m_ownStr = checkProperty(PROPERTY_OWNSTR, null, (String) v);
		if ((v = dataGraph.remove(PROPERTY_QUANTITY)) != null)
			m_quantity = checkProperty(PROPERTY_QUANTITY, null, (Quantity) v);
	}

	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || !(o instanceof CompAttr2))
			return false;
		return attributesEquals((CompAttr2) o, true);
	}

	/**
	 * Compares ownStr, then quantity, then the parent's attributes with the same strict flag, and
	 * returns false at the first mismatch.
	 */
	protected boolean attributesEquals(CompAttr2 o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(this.m_ownStr, o.m_ownStr, strict))
			return false;
		if (!CompareHelper.strictOrLooseEquals(this.m_quantity, o.m_quantity, strict))
			return false;
		return super.attributesEquals(o, strict);
	}

	/**
	 * checkImmutable runs before any change tracking; the lambda is how checkAndSetChangedValue
	 * writes the private field.
	 */
	public void setOwnStr(String ownStr)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OWNSTR, m_ownStr, ownStr, (value) ->
		{
			m_ownStr = value;
		});
	}

	public String getOwnStr()
	{
		return m_ownStr;
	}

	public UnitOfLength getPendingQuantityUnit()
	{
		return ComputeAttribute.pending(this, "quantity.unit", UnitOfLength.class);
	}

	public String getPickOwnStr()
	{
		return ComputeAttribute.pick(this, PROPERTY_OWNSTR, String.class);
	}

	public Quantity<UnitOfLength> getPickQuantity()
	{
		return ComputeAttribute.pick(this, PROPERTY_QUANTITY, Quantity.class);
	}

	public void setQuantity(Quantity<UnitOfLength> quantity)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_QUANTITY, m_quantity, quantity, (value) ->
		{
			m_quantity = value;
		});
	}

	public Quantity<UnitOfLength> getQuantity()
	{
		return m_quantity;
	}

	/**
	 * Delegates to ComputeAttribute.multiplyToDouble with the dotted paths to the quantity's value
	 * and to its unit multiplier.
	 */
	public Double getQuantityBaseValue()
	{
		return ComputeAttribute.multiplyToDouble(this, "quantity.value", "quantity.unit.multiplier");
	}

	/**
	 * A new empty argument map is built on every call, so commands never share argument state.
	 */
	@Override
	public QueueableCommand<CompAttr2, Void> getCreateCommand()
	{
		return new QueueableCommand<CompAttr2, Void>(this, "n4.test.CreateCompAttr2Command", PersistenceOperation.CREATE, "create", false, new HashMap<String, Object>());
	}

	@Override
	public PDORef<CompAttr2> getDOReference(boolean copyDisplayInfo)
	{
		return _getDOReference(CompAttr2DORef.class, copyDisplayInfo);
	}

	@Override
	protected String getTypeShortName()
	{
		return "test_compAttr2";
	}

	@Override
	public N4URI getTargetURI()
	{
		return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "test_compAttr2", getID());
	}

	/**
	 * Same lookup as getDOReference, cast to the concrete reference type.
	 */
	public CompAttr2DORef getCompAttr2DOReference(boolean copyDisplayInfo)
	{
		return (CompAttr2DORef) _getDOReference(CompAttr2DORef.class, copyDisplayInfo);
	}
	
	public static String getN4URI()
	{
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/test_compAttr2";
	}
	
	/**
	 * Writes only the non-null fields of this class, then the parent's, so ownStr and quantity
	 * come before inherited values.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI out) throws IOException
	{
		if (m_ownStr != null)
			out.serializeValue(PROPERTY_OWNSTR, m_ownStr);

		if (m_quantity != null)
			out.serializeValue(PROPERTY_QUANTITY, m_quantity);

		super.serializeToNFON(out);
	}

	@Override
	public void toNFON(NFONSerializerAPI out) throws IOException
	{
		out.serializeValue("@type", "n4.test.CompAttr2");
		serializeToNFON(out);
	}
}
