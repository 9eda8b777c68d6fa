/*
 * Describes a trigger built from a selector, a StatusOperator, a command given as an Action plus a
 * name, and several optional comparison values of different kinds (date-time, money, quantity,
 * reference, string). Nothing here limits how many of those values are set at once. commandID and
 * operator are the only fields with defaults, listed as Action.UPDATE and StatusOperator.EQUAL in
 * s_platformDefaultValues. The no-argument constructor fills both through _setupPropertyDefaults,
 * while the map constructor fills each one whose key is missing or null; every other field starts
 * null. Setters, equality, cloning and NFON output follow one per-field pattern, and only the
 * date-time value is cloned through cloneCopy and passed to checkForObserving.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.metacompany.activitylog.Action;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public class StatusTrigger extends SimpleDataObject implements SupportsNFON, Trigger
{
	private static final long serialVersionUID = 20181025110850376L;

	/**
	 * Property keys used by the map constructor, the setters and serializeToNFON; COMMANDID and
	 * OPERATOR are also the keys of s_platformDefaultValues.
	 */
	protected static final String PROPERTY_COMMANDID = "commandID";
	protected static final String PROPERTY_COMMANDNAME = "commandName";
	protected static final String PROPERTY_DATETIMEVALUE = "dateTimeValue";
	protected static final String PROPERTY_MONEYVALUE = "moneyValue";
	protected static final String PROPERTY_OPERATOR = "operator";
	protected static final String PROPERTY_QUANTITYVALUE = "quantityValue";
	protected static final String PROPERTY_REFVALUE = "refValue";
	protected static final String PROPERTY_SELECTOR = "selector";
	protected static final String PROPERTY_STRINGVALUE = "stringValue";

	/**
	 * Starts as the platform default for PROPERTY_COMMANDID after either constructor, unless the
	 * properties map supplies a non-null value.
	 */
	@NFON_READ
	private Action m_commandID;
	@NFON_READ
	private String m_commandName;
	/**
	 * The only field cloned through cloneCopy and the only one passed to checkForObserving.
	 */
	@NFON_READ
	private DateTime m_dateTimeValue;
	@NFON_READ
	private Money m_moneyValue;
	/**
	 * Starts as the platform default for PROPERTY_OPERATOR after either constructor, unless the
	 * properties map supplies a non-null value.
	 */
	@NFON_READ
	private StatusOperator m_operator;
	@NFON_READ
	private Quantity<?> m_quantityValue;
	/**
	 * Reference to any kind of persistable object; the map constructor's cast checks only the
	 * PDORef class, not its type argument.
	 */
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_refValue;
	@NFON_READ
	private String m_selector;
	@NFON_READ
	private String m_stringValue;

	/* ********************************************************************************************************* */
	/* **** Constructor Area ************************************************************************************ */
	/* ********************************************************************************************************* */

	/**
	  * Primary constructor
	  */
	public StatusTrigger()	{
		super();
		// Without this call both defaulted fields would stay null on a newly built trigger.
		this._setupPropertyDefaults();
	}

	/* ********************************************************************************************************* */
	/* **** Cloning Constructor Area **************************************************************************** */
	/* ********************************************************************************************************* */

	/**
	  * Cloning constructor for use when cloning
	  */
	protected StatusTrigger(StatusTrigger other, int flags) {
		super(other, flags);
		// Every field except the date-time value is assigned by reference from other, including
		// the money, quantity and reference objects. Defaults are not applied here, so a null
		// commandID or operator on other stays null in the clone.
		m_commandID = other.m_commandID;
		m_commandName = other.m_commandName;
		// Only the date-time value goes through cloneCopy with the flags, then checkProperty with
		// null as the old value.
		m_dateTimeValue = checkProperty(PROPERTY_DATETIMEVALUE, null, cloneCopy(other.m_dateTimeValue, flags));
		m_moneyValue = other.m_moneyValue;
		m_operator = other.m_operator;
		m_quantityValue = other.m_quantityValue;
		m_refValue = other.m_refValue;
		m_selector = other.m_selector;
		m_stringValue = other.m_stringValue;
	}

	@Override
	protected N4Object _createClone(int flags) {
		return new StatusTrigger(this, flags);
	}

	/* ********************************************************************************************************* */
	/* **** Deserialization Constructor Area ******************************************************************** */
	/* ********************************************************************************************************* */

	/**
	  * Javabean constructor for creating an instance from previously extracted properties
	  */
	public StatusTrigger(Map<String, Object> properties)
	{
		super(properties);
		// An empty map gets the same two defaults as the no-argument constructor and nothing else.
		if (properties.isEmpty())
		{
			this._setupPropertyDefaults();
			return;
		}
		Object commandIDProp = properties.remove(PROPERTY_COMMANDID);
		// A missing key or a null value for commandID falls back to the platform default instead
		// of null; operator below does the same, while the seven other fields stay null when
		// absent.
		if (commandIDProp != null) m_commandID = this.checkProperty(PROPERTY_COMMANDID, null, (Action)commandIDProp);
		else m_commandID = (Action)this._getPlatformDefaultAndUpdateState(PROPERTY_COMMANDID);
		Object commandNameProp = properties.remove(PROPERTY_COMMANDNAME);
		if (commandNameProp != null) m_commandName = this.checkProperty(PROPERTY_COMMANDNAME, null, (String)commandNameProp);
		Object dateTimeValueProp = properties.remove(PROPERTY_DATETIMEVALUE);
		if (dateTimeValueProp != null) m_dateTimeValue = this.checkProperty(PROPERTY_DATETIMEVALUE, null, (DateTime)dateTimeValueProp);
		Object moneyValueProp = properties.remove(PROPERTY_MONEYVALUE);
		if (moneyValueProp != null) m_moneyValue = this.checkProperty(PROPERTY_MONEYVALUE, null, (Money)moneyValueProp);
		Object operatorProp = properties.remove(PROPERTY_OPERATOR);
		if (operatorProp != null) m_operator = this.checkProperty(PROPERTY_OPERATOR, null, (StatusOperator)operatorProp);
		else m_operator = (StatusOperator)this._getPlatformDefaultAndUpdateState(PROPERTY_OPERATOR);
		Object quantityValueProp = properties.remove(PROPERTY_QUANTITYVALUE);
		// The cast checks only the raw Quantity class, so a quantity with any type argument is
		// accepted.
		if (quantityValueProp != null) m_quantityValue = this.checkProperty(PROPERTY_QUANTITYVALUE, null, (Quantity<?>)quantityValueProp);
		Object refValueProp = properties.remove(PROPERTY_REFVALUE);
		// Unchecked generic cast: only the PDORef class is verified at run time.
		if (refValueProp != null) m_refValue = this.checkProperty(PROPERTY_REFVALUE, null, (PDORef<? extends PersistableDataObject>)refValueProp);
		Object selectorProp = properties.remove(PROPERTY_SELECTOR);
		if (selectorProp != null) m_selector = this.checkProperty(PROPERTY_SELECTOR, null, (String)selectorProp);
		Object stringValueProp = properties.remove(PROPERTY_STRINGVALUE);
		if (stringValueProp != null) m_stringValue = this.checkProperty(PROPERTY_STRINGVALUE, null, (String)stringValueProp);
	}

	/* ********************************************************************************************************* */
	/* **** Object Public Method Area *************************************************************************** */
	/* ********************************************************************************************************* */

	@Override
	public boolean strictEquals(Object other) {
		if (this == other) return true;
		if ((other == null) || !(other instanceof StatusTrigger)) return false;
		// Subclasses pass the instanceof test and are compared on these nine fields plus the
		// superclass attributes.
		return this.attributesEquals((StatusTrigger) other, true);
	}

	@Override
	public boolean looseEquals(Object other) {
		// Same path as strictEquals, with false passed down so every field uses the loose
		// comparison.
		if (this == other) return true;
		if ((other == null) || !(other instanceof StatusTrigger)) return false;
		return this.attributesEquals((StatusTrigger) other, false);
	}

	/**
	  * Common base method for comparing the attributes in an object, including a call up to
	  * super.attributesEquals()
	  */
	protected boolean attributesEquals(StatusTrigger other, boolean strict)
	{
		// The nine fields are compared in declaration order, returning false at the first
		// difference, and the superclass attributes only when all match; the strict flag is passed
		// unchanged to each comparison.
		if (!CompareHelper.strictOrLooseEquals(m_commandID, other.m_commandID, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_commandName, other.m_commandName, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_dateTimeValue, other.m_dateTimeValue, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_moneyValue, other.m_moneyValue, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_operator, other.m_operator, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_quantityValue, other.m_quantityValue, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_refValue, other.m_refValue, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_selector, other.m_selector, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_stringValue, other.m_stringValue, strict)) return false;
		return super.attributesEquals(other, strict);
	}

	/* ********************************************************************************************************* */
	/* **** Data Property Accessor Area ************************************************************************* */
	/* ********************************************************************************************************* */

	public void setCommandID(Action commandID) {
		// As in every setter here, checkImmutable runs first; the lambda parameter shadows the
		// field, so the this. prefix selects the field, which changes only if
		// checkAndSetChangedValue invokes the lambda.
		this.checkImmutable();
		Consumer<Action> setter = m_commandID-> this.m_commandID = m_commandID;
		this.checkAndSetChangedValue(PROPERTY_COMMANDID, this.m_commandID, commandID, setter);
	}

	public Action getCommandID() {
		return m_commandID;
	}

	public void setCommandName(String commandName) {
		this.checkImmutable();
		Consumer<String> setter = m_commandName-> this.m_commandName = m_commandName;
		this.checkAndSetChangedValue(PROPERTY_COMMANDNAME, this.m_commandName, commandName, setter);
	}

	public String getCommandName() {
		return m_commandName;
	}

	public void setDateTimeValue(DateTime dateTimeValue) {
		this.checkImmutable();
		Consumer<DateTime> setter = m_dateTimeValue-> this.m_dateTimeValue = m_dateTimeValue;
		this.checkAndSetChangedValue(PROPERTY_DATETIMEVALUE, this.m_dateTimeValue, dateTimeValue, setter);
	}

	public DateTime getDateTimeValue() {
		return m_dateTimeValue;
	}

	public void setMoneyValue(Money moneyValue) {
		this.checkImmutable();
		Consumer<Money> setter = m_moneyValue-> this.m_moneyValue = m_moneyValue;
		this.checkAndSetChangedValue(PROPERTY_MONEYVALUE, this.m_moneyValue, moneyValue, setter);
	}

	public Money getMoneyValue() {
		return m_moneyValue;
	}

	public void setOperator(StatusOperator operator) {
		// A null operator is accepted here; it is then left out of NFON output, and the map
		// constructor replaces a missing operator with the platform default.
		this.checkImmutable();
		Consumer<StatusOperator> setter = m_operator-> this.m_operator = m_operator;
		this.checkAndSetChangedValue(PROPERTY_OPERATOR, this.m_operator, operator, setter);
	}

	public StatusOperator getOperator() {
		return m_operator;
	}

	public void setQuantityValue(Quantity<?> quantityValue) {
		this.checkImmutable();
		Consumer<Quantity<?>> setter = m_quantityValue-> this.m_quantityValue = m_quantityValue;
		this.checkAndSetChangedValue(PROPERTY_QUANTITYVALUE, this.m_quantityValue, quantityValue, setter);
	}

	public Quantity<?> getQuantityValue() {
		return m_quantityValue;
	}

	public void setRefValue(PDORef<? extends PersistableDataObject> refValue) {
		this.checkImmutable();
		Consumer<PDORef<? extends PersistableDataObject>> setter = m_refValue-> this.m_refValue = m_refValue;
		this.checkAndSetChangedValue(PROPERTY_REFVALUE, this.m_refValue, refValue, setter);
	}

	public PDORef<? extends PersistableDataObject> getRefValue() {
		return m_refValue;
	}

	public void setSelector(String selector) {
		this.checkImmutable();
		Consumer<String> setter = m_selector-> this.m_selector = m_selector;
		this.checkAndSetChangedValue(PROPERTY_SELECTOR, this.m_selector, selector, setter);
	}

	public String getSelector() {
		return m_selector;
	}

	public void setStringValue(String stringValue) {
		this.checkImmutable();
		Consumer<String> setter = m_stringValue-> this.m_stringValue = m_stringValue;
		this.checkAndSetChangedValue(PROPERTY_STRINGVALUE, this.m_stringValue, stringValue, setter);
	}

	public String getStringValue() {
		return m_stringValue;
	}

	/* ********************************************************************************************************* */
	/* **** Other Method Area *********************************************************************************** */
	/* ********************************************************************************************************* */

	@Override
	protected void observingChanged(boolean observing) {
		// Only the date-time value is passed to checkForObserving, the same single field the
		// cloning constructor sends through cloneCopy; the superclass is notified afterwards.
		checkForObserving(observing, PROPERTY_DATETIMEVALUE, m_dateTimeValue);
		super.observingChanged(observing);
	}

	/* ********************************************************************************************************* */
	/* **** Serialization Method Area *************************************************************************** */
	/* ********************************************************************************************************* */

	@Override
	protected void serializeToNFON(NFONSerializerAPI serializerAPI) throws IOException {
		// After construction commandID and operator are the platform defaults unless a setter
		// changed them. A null one is skipped here, and reading that output back through the map
		// constructor yields whatever _getPlatformDefaultAndUpdateState returns, not null.
		Action commandID = m_commandID;
		if (commandID != null) {
			//@(n4.model.common.StatusTrigger).commandID : Action (optional)
			serializerAPI.<Action> serializeValue(PROPERTY_COMMANDID, commandID);
		}
		String commandName = m_commandName;
		if (commandName != null) {
			//@(n4.model.common.StatusTrigger).commandName : String (optional)
			serializerAPI.<String> serializeValue(PROPERTY_COMMANDNAME, commandName);
		}
		// Each value is read into a local once and written only when non-null, in declaration
		// order.
		DateTime dateTimeValue = m_dateTimeValue;
		if (dateTimeValue != null) {
			//@(n4.model.common.StatusTrigger).dateTimeValue : DateTime (optional)
			serializerAPI.<DateTime> serializeValue(PROPERTY_DATETIMEVALUE, dateTimeValue);
		}
		Money moneyValue = m_moneyValue;
		if (moneyValue != null) {
			//@(n4.model.common.StatusTrigger).moneyValue : Money (optional)
			serializerAPI.<Money> serializeValue(PROPERTY_MONEYVALUE, moneyValue);
		}
		StatusOperator operator = m_operator;
		if (operator != null) {
			//@(n4.model.common.StatusTrigger).operator : StatusOperator (optional)
			serializerAPI.<StatusOperator> serializeValue(PROPERTY_OPERATOR, operator);
		}
		Quantity<?> quantityValue = m_quantityValue;
		if (quantityValue != null) {
			//@(n4.model.common.StatusTrigger).quantityValue : Quantity<?> (optional)
			serializerAPI.<Quantity<?>> serializeValue(PROPERTY_QUANTITYVALUE, quantityValue);
		}
		PDORef<? extends PersistableDataObject> refValue = m_refValue;
		if (refValue != null) {
			//@(n4.model.common.StatusTrigger).refValue : PDORef<? extends PersistableDataObject> (optional)
			serializerAPI.<PDORef<? extends PersistableDataObject>> serializeValue(PROPERTY_REFVALUE, refValue);
		}
		String selector = m_selector;
		if (selector != null) {
			//@(n4.model.common.StatusTrigger).selector : String (optional)
			serializerAPI.<String> serializeValue(PROPERTY_SELECTOR, selector);
		}
		String stringValue = m_stringValue;
		if (stringValue != null) {
			//@(n4.model.common.StatusTrigger).stringValue : String (optional)
			serializerAPI.<String> serializeValue(PROPERTY_STRINGVALUE, stringValue);
		}
		// Superclass fields are written after all nine fields of this class.
		super.serializeToNFON(serializerAPI);
	}

	/* ********************************************************************************************************* */
	/* **** SupportsNFON Method Area **************************************************************************** */
	/* ********************************************************************************************************* */

	@Override
	public void toNFON(NFONSerializerAPI serializerAPI) throws IOException
	{
		// The @type entry comes first, ahead of every field this class and its superclass write.
		serializerAPI.serializeValue("@type", "n4.model.common.StatusTrigger");
		this.serializeToNFON(serializerAPI);
	}

	/* ********************************************************************************************************* */
	/* **** Platform Default Property Value Area **************************************************************** */
	/* ********************************************************************************************************* */

	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	/**
	 * Runs once at class initialization, after the map declaration above it, so the map already
	 * exists when these two entries are put.
	 */
	static
	{
		s_platformDefaultValues.put(PROPERTY_COMMANDID, Action.UPDATE);
		s_platformDefaultValues.put(PROPERTY_OPERATOR, StatusOperator.EQUAL);
	}

	/**
	 * Sets both defaulted fields together; the no-argument constructor and the map constructor
	 * with an empty map use it, while a non-empty map defaults each of the two fields separately
	 * inline.
	 */
	private final void _setupPropertyDefaults()
	{
		m_commandID = (Action)this._getPlatformDefaultAndUpdateState(PROPERTY_COMMANDID);
		m_operator = (StatusOperator)this._getPlatformDefaultAndUpdateState(PROPERTY_OPERATOR);
	}
}
