/*
 * Describes one targeting expression of a loyalty points earning rule: an expression type plus a
 * list of references to persisted objects. The static default map lists ANY_ORDER under "type".
 * When no type is supplied, each constructor fills it through
 * _getPlatformDefaultAndUpdateState("type"). The references list is final and is created or cloned
 * once per instance, so callers change its contents instead of replacing it. The list is compared,
 * observed and serialized along with the type.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.rules.RuleExpression;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * An expression that is part of the targeting for a LoyaltyPointsEarningRule.
 * 
 */
public class LoyaltyPointsEarningRuleExpression
	extends RuleExpression implements SupportsNFON
{
	protected static final String PROPERTY_REFERENCES = "references";
	protected static final String PROPERTY_TYPE = "type";

	@SuppressWarnings( { "unused" })
	private static final Map<String, Object> s_platformDefaultValues;
	/**
	 * Filled once when the class loads, with a single entry for the type.
	 */
	static 
	{
		s_platformDefaultValues = new HashMap<>();
		s_platformDefaultValues.put(PROPERTY_TYPE, LoyaltyPointsEarningRuleExpressionType.ANY_ORDER);
	}

	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_references;
	@NFON_READ
	private LoyaltyPointsEarningRuleExpressionType m_type;
	
	/**
	 * Default constructor.
	 */
	public LoyaltyPointsEarningRuleExpression()
	{
		_setupPropertyDefaults();
		// The field is final, so every constructor has to assign it exactly once; here it starts
		// as an empty list.
		m_references = new DataList<PDORef<? extends PersistableDataObject>>();
	}

	/**
	 * Convenience constructor.
	 */
	public LoyaltyPointsEarningRuleExpression(String name)
	{
		super(name);
		_setupPropertyDefaults();
		m_references = new DataList<PDORef<? extends PersistableDataObject>>();
	}


	@SuppressWarnings("unchecked")
	protected LoyaltyPointsEarningRuleExpression(LoyaltyPointsEarningRuleExpression base, int deepCopyDepth)
	{
		super(base, deepCopyDepth);

		// The base list is cloned to deepCopyDepth and passed through checkProperty, while the
		// enum type is shared as it is.
		m_references = checkProperty("references", null, N4Object.cloneCopy (base.m_references, deepCopyDepth));
		m_type = base.m_type;
	}

	@Override
	protected N4Object _createClone(int deepCopyDepth)
	{
		return new LoyaltyPointsEarningRuleExpression(this, deepCopyDepth);
	}

	@SuppressWarnings("unchecked")
	public LoyaltyPointsEarningRuleExpression(Map<String, Object> args)
	{
		super (args);

		// An empty map takes the same path as the default constructor, giving an empty list and
		// the default type.
		if (args.isEmpty())
		{
			_setupPropertyDefaults();
			m_references = new DataList<PDORef<? extends PersistableDataObject>>();
			return;
		}

		Object value = null;
    
		// A supplied list is checked by checkProperty and kept. Without one, a new empty list is
		// made, so m_references is never left unassigned.
		value = args.remove("references");
    if (value != null)
    {
    	m_references =  checkProperty("references", null, (DataList<PDORef<? extends PersistableDataObject>>)value);
    }
    else
    {
    	m_references = new DataList<PDORef<? extends PersistableDataObject>>();    
    }
		
    
		value = args.remove("type");
    if (value != null)
    {
    	m_type =  checkProperty("type", null, (LoyaltyPointsEarningRuleExpressionType)(value));
    }
    else
    {
    	// A missing type falls back to the same platform default helper that
    	// _setupPropertyDefaults uses.
    	m_type = (LoyaltyPointsEarningRuleExpressionType)(_getPlatformDefaultAndUpdateState ("type"));
    }
		
	}

	@Override
	protected String getTypeShortName()
	{
		return "earningrules_expression";
	}

	/**
	 * Sets the properties to their platform default values.
	 */
	private final void _setupPropertyDefaults()
	{
		m_type = (LoyaltyPointsEarningRuleExpressionType)(_getPlatformDefaultAndUpdateState ("type"));
	}

	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if ((o == null) || !(o instanceof LoyaltyPointsEarningRuleExpression))
		{
			return false;
		}
		return attributesEquals ((LoyaltyPointsEarningRuleExpression)o, true);
	}
	
	/**
	 * Helper method used by the equality methods.
	 */
	protected boolean attributesEquals(LoyaltyPointsEarningRuleExpression other, boolean exact)
	{
		// References are compared before the type, and the superclass attributes only when both
		// match.
		if (!CompareHelper.strictOrLooseEquals (m_references, other.m_references, exact))
		{
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals (m_type, other.m_type, exact))
		{
			return false;
		}
	
		return super.attributesEquals (other, exact);		
	}

	public DataList<PDORef<? extends PersistableDataObject>> getReferences()
	{
		// Returns the live list, not a copy, so changes made by callers go straight into this
		// expression.
		return m_references; 
	}


	public void setType(LoyaltyPointsEarningRuleExpressionType type)
	{
		// checkImmutable runs before any change is tried. checkAndSetChangedValue gets the old and
		// new values and applies the new one through the lambda.
		checkImmutable();
		checkAndSetChangedValue ("type", m_type, type,
			                          (value) -> m_type = value);
	}

	public LoyaltyPointsEarningRuleExpressionType getType()
	{
		return m_type;
	}


	/**
	 * Used by framework, part of Observer/Observable design pattern.
	 *
	 */
	@Override
	protected void observingChanged(boolean adding)
	{
		// The references list is passed to checkForObserving with the same adding flag before the
		// superclass is told.
		checkForObserving (adding, "references", m_references);
		super.observingChanged(adding);
	}

	/**
	 * Returns this instance wrapped in a {@link LoyaltyPointsEarningRuleExpressionDORef} instance.
	 */
	@Override
	public IDORef<? extends PersistableDataObject, LoyaltyPointsEarningRuleExpression> getDOReference(boolean reduced)
	{
		return _getDOReference(LoyaltyPointsEarningRuleExpressionDORef.class, reduced);
	}

	/**
	 * Returns this instance wrapped in a {@link LoyaltyPointsEarningRuleExpressionDORef} instance.
	 */
	public LoyaltyPointsEarningRuleExpressionDORef getLoyaltyPointsEarningRuleExpressionDOReference(boolean reduced)
	{
		// Makes the same call as getDOReference but casts to the concrete reference class, so
		// callers need no cast of their own.
		return (LoyaltyPointsEarningRuleExpressionDORef)_getDOReference(LoyaltyPointsEarningRuleExpressionDORef.class, reduced);
	}

	@Override
	protected void serializeToNFON (NFONSerializerAPI nfonSerializer) throws IOException
	{
		// References are written every time, while type is skipped when null.
		nfonSerializer.serializeValue ("references", m_references);
		if (m_type != null)
		{
			nfonSerializer.serializeValue ("type", m_type);
		}
		super.serializeToNFON (nfonSerializer);
	}

	@Override
	public void toNFON (NFONSerializerAPI nfonSerializer) throws IOException
	{
		nfonSerializer.serializeValue ("@type", "n4.metacompany.loyaltyprogram.LoyaltyPointsEarningRuleExpression");
		serializeToNFON (nfonSerializer);
	}

	private static final long serialVersionUID = 20170816135822274L;

}
