/*
 * Holds one expression with optional date-time, reference, selector, type and value properties, an
 * operator of the generic type T, and a list of nested Expression arguments, which lets
 * expressions nest into a tree. The argument list is final and is assigned in every constructor.
 * It has no setter and is changed through the list that getFunctionArgs returns. Other properties
 * change through setters that call checkImmutable and checkAndSetChangedValue. Equality,
 * observation and NFON output each walk the fields and then defer to the superclass, and toNFON
 * writes a fixed @type tag before everything else.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

public class Expression<T>
extends SimpleDataObject
implements SupportsNFON
{
	/** The needed serialization version. */
	private static final long serialVersionUID = 20181025110850304L;

    @NFON_READ
	private Date m_dateTimeValue;
    /**
     * Final, so each constructor must assign it exactly once; the default constructor, both
     * branches of the map constructor and the copy constructor all do.
     */
    @NFON_READ
    private final ContentDataList<Expression<T>> m_functionArgs;
    @NFON_READ
	private T m_functionOp;
    @NFON_READ
	private PDORef<? extends PersistableDataObject> m_refValue;
    @NFON_READ
	private String m_selector;
    @NFON_READ
    private String m_type;
    @NFON_READ
	private Object m_value;

	/**
	 * Runs the empty defaults hook, then creates the argument list with this instance passed to
	 * it.
	 */
	public Expression()
	{
		_setupPropertyDefaults();
		m_functionArgs = new ContentDataList<Expression<T>>(this);
	}

	/**
	 * Copies a source instance at the given depth. Date-time, arguments, operator and value are
	 * cloned with cloneCopy and passed through checkProperty with a null old value. The
	 * Date.class.cast and ContentDataList.class.cast calls restore static types and throw
	 * ClassCastException if the result is of another type.
	 */
	protected Expression(Expression<T> pSource, int pDepth)
	{
		super(pSource, pDepth);

        m_dateTimeValue = checkProperty(PROPERTY_DATETIMEVALUE, null,
										    Date.class.cast(cloneCopy(pSource.m_dateTimeValue, pDepth)));
        m_functionArgs = checkProperty(PROPERTY_FUNCTIONARGS, null,
										    ContentDataList.class.cast(cloneCopy(pSource.m_functionArgs, pDepth)));
        // T is erased at runtime, so nothing checks that the cloned operator really is a T. The
        // warning is suppressed on this one local rather than on the whole constructor.
        @SuppressWarnings("unchecked")
		T functionOp = cloneCopy(pSource.m_functionOp, pDepth);
        m_functionOp = checkProperty(PROPERTY_FUNCTIONOP, null, functionOp);
        // The reference, selector and type are assigned directly, so the copy shares the source's
        // PDORef object. The two Strings are immutable.
        m_refValue = pSource.m_refValue;
        m_selector = pSource.m_selector;
        m_type = pSource.m_type;
        m_value = checkProperty(PROPERTY_VALUE, null,
										    cloneCopy(pSource.m_value, pDepth));
	}

	@Override
	protected N4Object _createClone(int pDepth)
	{
		return new Expression<T>(this, pDepth);
	}

	/**
	 * Reads properties from a map and removes each known key as it goes, so the caller's map loses
	 * them. An empty map takes the same path as the no-argument constructor. Otherwise, a missing
	 * or null functionArgs value yields a fresh empty list, and any other missing or null key
	 * leaves its field null.
	 */
	public Expression(Map<String, Object> pProperties)
	{
		super(pProperties);
        if(pProperties.isEmpty())
        {
        	_setupPropertyDefaults();
        	m_functionArgs = new ContentDataList<Expression<T>>(this);
            return;
        }

        Object value = pProperties.remove(PROPERTY_DATETIMEVALUE);
        if(value != null)
        	m_dateTimeValue = checkProperty(PROPERTY_DATETIMEVALUE, null, Date.class.cast(value));

        value = pProperties.remove(PROPERTY_FUNCTIONARGS);
        m_functionArgs = (value == null) ? new ContentDataList<Expression<T>>(
        		this) : checkProperty(PROPERTY_FUNCTIONARGS, null,
						              ContentDataList.class.cast(value));

        value = pProperties.remove(PROPERTY_FUNCTIONOP);
        if(value != null)
        {
			// An unchecked cast to a type variable performs no runtime check. A value of the wrong
			// type is therefore not caught here and only fails where the operator is later used as
			// a T.
			@SuppressWarnings("unchecked")
			T opValue = (T)value;
        	m_functionOp = checkProperty(PROPERTY_FUNCTIONOP, null, opValue);
        }

        value = pProperties.remove(PROPERTY_REFVALUE);
        if(value != null)
        	m_refValue = checkProperty(PROPERTY_REFVALUE, null,
				              PDORef.class.cast(value));

        value = pProperties.remove(PROPERTY_SELECTOR);
        if(value != null)
        	m_selector = checkProperty(PROPERTY_SELECTOR, null, String.class.cast(value));

        value = pProperties.remove(PROPERTY_TYPE);
        if(value != null)
        	m_type = checkProperty(PROPERTY_TYPE, null, String.class.cast(value));

        value = pProperties.remove(PROPERTY_VALUE);
        if(value != null)
        	m_value = checkProperty(PROPERTY_VALUE, null, value);
	}

    @Override
    public boolean strictEquals(Object pOther)
    {
        if(this == pOther)
            return true;
        if(pOther == null)
            return false;
        // The instanceof check uses the raw type, so an Expression<String> and an
        // Expression<Integer> compare equal when all their fields do.
        if(!(pOther instanceof Expression))
            return false;
        return attributesEquals((Expression<?>)pOther, true);
    }

    @Override
    public boolean looseEquals(Object pOther)
    {
		if(this == pOther)
			return true;
		if(pOther == null)
			return false;
		if(!(pOther instanceof Expression))
			return false;
        return attributesEquals((Expression<?>)pOther, false);
    }

    /**
     * Checks each field in declaration order and stops at the first mismatch; the superclass
     * comparison runs last.
     */
    protected boolean attributesEquals(Expression<?> pOther, boolean pStrict)
    {
        if(!CompareHelper.strictOrLooseEquals(m_dateTimeValue, pOther.m_dateTimeValue,
							pStrict))
            return false;
        if(!CompareHelper.strictOrLooseEquals(m_functionArgs, pOther.m_functionArgs,
							pStrict))
            return false;
        if(!CompareHelper.strictOrLooseEquals(m_functionOp, pOther.m_functionOp,
							pStrict))
        {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_refValue, pOther.m_refValue, pStrict))
            return false;
        if(!CompareHelper.strictOrLooseEquals(m_selector, pOther.m_selector, pStrict))
            return false;
        if(!CompareHelper.strictOrLooseEquals(m_type, pOther.m_type, pStrict))
            return false;
        if(!CompareHelper.strictOrLooseEquals(m_value, pOther.m_value, pStrict))
            return false;

        return super.attributesEquals(pOther, pStrict);
    }

    protected final static String PROPERTY_DATETIMEVALUE = "dateTimeValue";

    /**
     * As in every setter here, the lambda's parameter shadows the field, so this. is required for
     * the assignment to reach it.
     */
    public void setDateTimeValue(Date pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_DATETIMEVALUE, m_dateTimeValue, pNewValue,
								m_dateTimeValue->
								this.m_dateTimeValue = m_dateTimeValue
								);
    }

    public Date getDateTimeValue()
	{
		return m_dateTimeValue;
	}

    protected final static String PROPERTY_FUNCTIONARGS = "functionArgs";

    /**
     * No setter exists for the arguments, so callers add or remove child expressions on the
     * returned list itself.
     */
    public DataList<Expression<T>> getFunctionArgs()
	{
		return m_functionArgs;
	}

    protected final static String PROPERTY_FUNCTIONOP = "functionOp";

    public void setFunctionOp(T pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_FUNCTIONOP, m_functionOp, pNewValue,
								m_functionOp->
								this.m_functionOp = m_functionOp
								);
    }

    public T getFunctionOp()
	{
		return m_functionOp;
	}

	protected final static String PROPERTY_REFVALUE = "refValue";

	public void setRefValue(PDORef<? extends PersistableDataObject> pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_REFVALUE, m_refValue, pNewValue,
								m_refValue->
								this.m_refValue = m_refValue
								);
    }

    public PDORef<? extends PersistableDataObject> getRefValue()
	{
		return m_refValue;
	}

	protected final static String PROPERTY_SELECTOR = "selector";

	public void setSelector(String pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_SELECTOR, m_selector, pNewValue,
								m_selector->
								this.m_selector = m_selector
								);
    }

    public String getSelector()
	{
		return m_selector;
	}

	protected final static String PROPERTY_TYPE = "type";

	public void setType(String pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, pNewValue,
								m_type->
								this.m_type = m_type
								);
    }

    public String getType()
	{
		return m_type;
	}

	protected final static String PROPERTY_VALUE = "value";

	public void setValue(Object pNewValue)
    {
	    checkImmutable();
		checkAndSetChangedValue(PROPERTY_VALUE, m_value, pNewValue,
								m_value->
								this.m_value = m_value
								);
    }

    public Object getValue()
	{
		return m_value;
	}

	/**
	 * Only the date-time, argument list, operator and value are handed to checkForObserving; the
	 * reference, selector and type are not.
	 */
	protected void observingChanged(boolean pObserving)
	{
        checkForObserving(pObserving, PROPERTY_DATETIMEVALUE, m_dateTimeValue);
        checkForObserving(pObserving, PROPERTY_FUNCTIONARGS, m_functionArgs);
        checkForObserving(pObserving, PROPERTY_FUNCTIONOP, m_functionOp);
        checkForObserving(pObserving, PROPERTY_VALUE, m_value);
        super.observingChanged(pObserving);
	}

    /**
     * Null properties are omitted, except the argument list, which is written unconditionally with
     * no null check.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI pAPI) throws IOException
    {
        Date prop_dateTimeValue = m_dateTimeValue;
        if(prop_dateTimeValue != null)
            pAPI.serializeValue(PROPERTY_DATETIMEVALUE, prop_dateTimeValue);
        pAPI.serializeValue(PROPERTY_FUNCTIONARGS, m_functionArgs);
        T prop_functionOp = m_functionOp;
        if(prop_functionOp != null)
            pAPI.serializeValue(PROPERTY_FUNCTIONOP, prop_functionOp);
        PDORef<? extends PersistableDataObject> prop_refValue = m_refValue;
        if(prop_refValue != null)
            pAPI.serializeValue(PROPERTY_REFVALUE, prop_refValue);
        String prop_selector = m_selector;
        if(prop_selector != null)
            pAPI.serializeValue(PROPERTY_SELECTOR, prop_selector);
        String prop_type = m_type;
        if(prop_type != null)
            pAPI.serializeValue(PROPERTY_TYPE, prop_type);
        Object prop_value = m_value;
        if(prop_value != null)
            pAPI.serializeValue(PROPERTY_VALUE, prop_value);
        super.serializeToNFON(pAPI);
    }

	@Override
	public void toNFON(NFONSerializerAPI pAPI) throws IOException
	{
        pAPI.serializeValue("@type", "n4.model.common.Expression");
        this.serializeToNFON(pAPI);
	}

	/**
	 * Empty body. The default constructor and the empty-map path both call it before creating the
	 * argument list.
	 */
	private final void _setupPropertyDefaults()
	{
	}

}
