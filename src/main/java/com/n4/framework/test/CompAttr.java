/*
 * Persistable object with three optional values: a string, a double and a long. Besides plain
 * getters and setters, it exposes derived getters that ask ComputeAttribute to convert, multiply
 * or pick a value by property name instead of reading the fields. It also builds a create command,
 * a typed reference and two URIs, one from this object's space organization and ID and one from
 * the current organization context. Equality and NFON writing visit the double, the long and the
 * string in that order before deferring to PersistableDataObject.
 */
package com.n4.framework.test;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.ComputeAttribute;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class CompAttr
		extends PersistableDataObject
		implements SupportsNFON
{
	private static final long serialVersionUID = 201812041227133893L;
	protected static final String PROPERTY_STRVAL = "strVal";
	protected static final String PROPERTY_DOUBLEVAL = "doubleVal";
	protected static final String PROPERTY_LONGVAL = "longVal";

	@NFON_READ
	private String m_strVal;
	@NFON_READ
	private Double m_doubleVal;
	@NFON_READ
	private Long m_longVal;

	public CompAttr()
	{
		super();
	}
	
	/**
	 * Null arguments are skipped, so those fields keep their default of null. Each non-null value
	 * passes through checkProperty with the field's current value as the previous one.
	 */
	public CompAttr(Double doubleVal, Long longVal, String strVal)
	{
		if (doubleVal != null) {
			m_doubleVal = checkProperty(PROPERTY_DOUBLEVAL, m_doubleVal, doubleVal);
		}
		if (longVal != null) {
			m_longVal = checkProperty(PROPERTY_LONGVAL, m_longVal, longVal);
		}
		if (strVal != null) {
			m_strVal = checkProperty(PROPERTY_STRVAL, m_strVal, strVal);
		}
	}


	/**
	 * The values are copied by reference. Double, Long and String are immutable, so the clone and
	 * its source cannot affect each other through them.
	 */
	protected CompAttr(CompAttr source, int cloneMode)
	{
		super(source, cloneMode);
		this.m_doubleVal = source.m_doubleVal;
		this.m_longVal = source.m_longVal;
		this.m_strVal = source.m_strVal;
	}

	protected N4Object _createClone(int cloneMode)
	{
		return new CompAttr(this, cloneMode);
	}

	/**
	 * The entries are removed from the caller's map as they are read. The casts need exact types:
	 * an Integer 5 under "longVal" throws ClassCastException rather than becoming 5L.
	 */
	@SuppressWarnings("unchecked")
	public CompAttr(Map<String, Object> props)
	{
		super(props);
		if(props.isEmpty()) {
			return;
		}
		Object propVal_doubleVal = props.remove(PROPERTY_DOUBLEVAL);
		if(propVal_doubleVal != null) {
			m_doubleVal = checkProperty(PROPERTY_DOUBLEVAL, null, (Double)propVal_doubleVal);
		}
		Object propVal_longVal = props.remove(PROPERTY_LONGVAL);
		if(propVal_longVal != null) {
			m_longVal = checkProperty(PROPERTY_LONGVAL, null, (Long)propVal_longVal);
		}
		Object propVal_strVal = props.remove(PROPERTY_STRVAL);
		if(propVal_strVal != null) {
			m_strVal = checkProperty(PROPERTY_STRVAL, null, (String)propVal_strVal);
		}
	}

	/**
	 * Identity short-circuits to true; a non-CompAttr returns false before any attribute is read.
	 */
	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null ||
				!(o instanceof CompAttr)) {
			return false;
		}
		return attributesEquals((CompAttr) o, true);
	}

	/**
	 * Stops at the first mismatch, and the parent is compared only when all three values match.
	 */
	protected boolean attributesEquals(CompAttr o, boolean strict)
	{
		if (!CompareHelper.strictOrLooseEquals(m_doubleVal, o.m_doubleVal, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_longVal, o.m_longVal, strict)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_strVal, o.m_strVal, strict)) {
			return false;
		}
		return super.attributesEquals(o, strict);
	}	
	
	/**
	 * The derived getters pass this object and a property name to ComputeAttribute rather than the
	 * field values.
	 */
	public Double getDouble2Double()
	{
		return ComputeAttribute.toDecimal(this, PROPERTY_DOUBLEVAL);
	}
	
	public Long getDouble2Long()
	{
		return ComputeAttribute.toLong(this, PROPERTY_DOUBLEVAL);
	}

	
	public void setDoubleVal(Double doubleVal)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DOUBLEVAL, m_doubleVal, doubleVal, (obj) -> m_doubleVal = obj);
	}

	public Double getDoubleVal()
	{
		return m_doubleVal;
	}
	
	public Double getLong2Double()
	{
		return ComputeAttribute.toDecimal(this, PROPERTY_LONGVAL);
	}
	
	public Long getLong2Long()
	{
		return ComputeAttribute.toLong(this, PROPERTY_LONGVAL);
	}

	
	public void setLongVal(Long longVal)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LONGVAL, m_longVal, longVal, (obj) -> m_longVal = obj);
	}

	public Long getLongVal()
	{
		return m_longVal;
	}
	
	public Double getMultDouble()
	{
		// The same property name is passed for both operands, so the double value is multiplied by
		// itself.
		return ComputeAttribute.multiplyToDouble(this, PROPERTY_DOUBLEVAL, PROPERTY_DOUBLEVAL);
	}
	public Double getPickDoubleVal()
	{
		// The pick getters name the expected result class along with the property.
		return ComputeAttribute.pick(this, PROPERTY_DOUBLEVAL, Double.class);
	}
	
	public Long getPickLongVal()
	{
		return ComputeAttribute.pick(this, PROPERTY_LONGVAL, Long.class);
	}
	
	public String getPickStrVal()
	{
		return ComputeAttribute.pick(this, PROPERTY_STRVAL, String.class);
	}
	
	public Double getStr2Double()
	{
		return ComputeAttribute.toDecimal(this, PROPERTY_STRVAL);
	}
	
	public Long getStr2Long()
	{
		return ComputeAttribute.toLong(this, PROPERTY_STRVAL);
	}

	
	public void setStrVal(String strVal)
	{
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_STRVAL, m_strVal, strVal, (obj) -> m_strVal = obj);
	}

	public String getStrVal()
	{
		return m_strVal;
	}
	

	/**
	 * The command data map starts empty and nothing is added. The command is created against this
	 * object with PersistenceOperation.CREATE.
	 */
	public QueueableCommand<? extends CompAttr, Void> getCreateCommand()
	{
		Map<String, Object> cmdData = new HashMap<String, Object>();
		
		QueueableCommand<? extends CompAttr, Void> cmd = new QueueableCommand<CompAttr, Void>(
				this, "n4.test.CreateCompAttrCommand", PersistenceOperation.CREATE, "create", false,
				cmdData);
		
		return cmd;
	}
	
	/**
	 * Both reference getters call _getDOReference with CompAttrDORef.class. This one returns the
	 * result as a generic PDORef.
	 */
	public PDORef<? extends CompAttr> getDOReference(boolean copyDisplayInfo) {
		return this._getDOReference(CompAttrDORef.class, copyDisplayInfo);
	}

	public CompAttrDORef getCompAttrDOReference(boolean copyDisplayInfo) {
		return this._getDOReference(CompAttrDORef.class, copyDisplayInfo);
	}
	
	/**
	 * Built from this object's space organization and ID, so it points at this particular record.
	 */
	public N4URI getTargetURI() {
		return new N4URI(SpaceType.ORGANIZATION, this.getSpaceOrg(), "test_compAttr", this.getID());
	}

	/**
	 * Static, so it cannot use an instance. It reads the current organization context on each call
	 * and names the collection path without any record ID.
	 */
	public static String getN4URI() {
		return "n4://organization:" + N4Environment.getCurrentOrganizationContext()
				+ "/test_compAttr";
	}

	/**
	 * Null values are skipped, and the subclass fields are written before the parent's properties.
	 */
	protected void serializeToNFON(NFONSerializerAPI nfonWriter) throws IOException
	{
		Double doubleVal = m_doubleVal;
		if(doubleVal != null) {
			nfonWriter.serializeValue(PROPERTY_DOUBLEVAL, doubleVal);
		}
		Long longVal = m_longVal;
		if(longVal != null) {
			nfonWriter.serializeValue(PROPERTY_LONGVAL, longVal);
		}
		String strVal = m_strVal;
		if(strVal != null) {
			nfonWriter.serializeValue(PROPERTY_STRVAL, strVal);
		}
		super.serializeToNFON(nfonWriter);
	}
	
	public void toNFON(NFONSerializerAPI nfonWriter) throws IOException
	{
		nfonWriter.serializeValue("@type", "n4.test.CompAttr");
		
		serializeToNFON(nfonWriter);
	}
	
	/**
	 * The same "test_compAttr" segment appears in both URIs built above.
	 */
	@Override
	protected String getTypeShortName() {
		return "test_compAttr";
	}
}
