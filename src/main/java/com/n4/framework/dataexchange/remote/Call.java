/*
 * Call is a data object that bundles a remote request and can be serialized to NFON. It holds
 * three Locator targets (locator, fulfill, fail), a method name, a parameter list, a list of
 * Trigger entries, an optional notification PDORef, a user representation context and a uuid.
 * Instances come from the no-arg, locator, property-map or copy constructors. Setters call
 * checkImmutable and then hand the change to checkAndSetChangedValue. toNFON writes a type tag and
 * then each property that is set. The parameter and trigger lists are final, so callers change
 * them in place through their getters and never replace them.
 */
package com.n4.framework.dataexchange.remote;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.graph.deployment.Application;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Trigger;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
  * A Call object contains request data used to make calls.
*/
public class Call extends SimpleDataObject implements SupportsNFON {

	/**Constructor with no parameter*/
	public Call() {
		// m_parameters and m_trigger are final, so every constructor path must assign both exactly
		// once. The trigger list is built with this Call passed to its constructor.
		_setupPropertyDefaults();
		m_parameters = new DataList<Object>();
		m_trigger = new ContentDataList<>(this);
	}

	/**
	 * a Constructor with the locator parameter
	 * @param locator
	 */
	public Call(final Locator locator) {
		// The defaults and the empty lists are set up first, so both lists exist before the
		// optional locator is considered.
		_setupPropertyDefaults();
		m_parameters = new DataList<Object>();
		m_trigger = new ContentDataList<>(this);
		// A null locator leaves m_locator null. Otherwise checkProperty gets the field's current
		// value, which is still null here, as the old value.
		if (locator != null)
			m_locator = checkProperty(PROPERTY_LOCATOR, m_locator, locator);
	}


	/**
	 * a Constructor copying another Call object
	 * @param _source
	 * @param _mode
	 */
	protected Call(Call _source, int _mode) {
		// Object-valued properties go through N4Object.cloneCopy with the same mode. m_method,
		// m_notificationFor and m_uuid are assigned directly, so the copy holds the same PDORef
		// reference as the source.
		super(_source, _mode);
		m_fail = checkProperty(PROPERTY_FAIL, null, N4Object.cloneCopy(_source.m_fail, _mode));
		m_fulfill = checkProperty(PROPERTY_FULFILL, null, N4Object.cloneCopy(_source.m_fulfill, _mode));
		m_locator = checkProperty(PROPERTY_LOCATOR, null, N4Object.cloneCopy(_source.m_locator, _mode));
		m_method = _source.m_method;
		m_notificationFor = _source.m_notificationFor;
		m_parameters = checkProperty(PROPERTY_PARAMETERS, null, N4Object.cloneCopy(_source.m_parameters, _mode));
		m_trigger = checkProperty(PROPERTY_TRIGGER, null, N4Object.cloneCopy(_source.m_trigger, _mode));
		m_userRepresentationContext = checkProperty(PROPERTY_USERREPRESENTATIONCONTEXT, null, N4Object.cloneCopy(_source.m_userRepresentationContext, _mode));
		m_uuid = _source.m_uuid;
	}

	/**
	 * create new Call object
	 * @see com.n4.framework.model.SimpleDataObject#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(int _mode) {
		// Delegates to the copy constructor and passes the mode through unchanged.
		return new Call(this, _mode);
	}

	/**
	 * a Call Object built from a property map
	 * @param _in
	 */
	public Call(final Map<String, Object> _in) {
		// The superclass receives the full map first. Each property below is then taken out with
		// remove, so the caller's map loses these keys. A key mapped to null counts as absent.
		super(_in);
		
		// If no properties, still invoke _setupPropertyDefaults():
		if (_in.isEmpty()) {
			// An empty map gives the same state as the no-arg constructor: empty parameter and
			// trigger lists, all other fields null. The constructor returns before any per-key
			// read.
			_setupPropertyDefaults();
			m_parameters = new DataList<Object>();
			m_trigger = new ContentDataList<>(this);
			return;
		}

		Object val;

		
		if ((val = _in.remove(PROPERTY_FAIL)) != null) {
			// Each value is cast to the field's declared type, so a map entry of any other type
			// throws ClassCastException at that cast.
			m_fail = checkProperty(PROPERTY_FAIL, null, (Locator) val);
		}

		
		if ((val = _in.remove(PROPERTY_FULFILL)) != null) {
			m_fulfill = checkProperty(PROPERTY_FULFILL, null, (Locator) val);
		}

		
		if ((val = _in.remove(PROPERTY_LOCATOR)) != null) {
			m_locator = checkProperty(PROPERTY_LOCATOR, null, (Locator) val);
		}

		
		if ((val = _in.remove(PROPERTY_METHOD)) != null) {
			m_method = checkProperty(PROPERTY_METHOD, null, (String) val);
		}

		
		if ((val = _in.remove(PROPERTY_NOTIFICATIONFOR)) != null) {
			m_notificationFor = checkProperty(PROPERTY_NOTIFICATIONFOR, null, (PDORef<Application>) val);
		}

		
		// A present parameters value must be a DataList. When it is absent, an empty list is
		// created so that m_parameters is assigned on this path too.
		if ((val = _in.remove(PROPERTY_PARAMETERS)) != null) {
			m_parameters = checkProperty(PROPERTY_PARAMETERS, null, (DataList<Object>) val);
		}
		else {
			m_parameters = new DataList<Object>();
		}

		
		if ((val = _in.remove(PROPERTY_TRIGGER)) != null) {
			// The raw value is cast to DataList for checkProperty, but the result is then cast to
			// ContentDataList. Whatever checkProperty returns must therefore be a ContentDataList,
			// or a ClassCastException is thrown. When the key is absent, a fresh list is built
			// with this Call passed in, as in the other constructors.
			m_trigger = (ContentDataList<Trigger>) checkProperty(PROPERTY_TRIGGER, null, (DataList<Trigger>) val);
		}
		else {
			m_trigger = new ContentDataList<>(this);
		}

		
		if ((val = _in.remove(PROPERTY_USERREPRESENTATIONCONTEXT)) != null) {
			m_userRepresentationContext = checkProperty(PROPERTY_USERREPRESENTATIONCONTEXT, null, (UserRepresentationContext) val);
		}

		
		if ((val = _in.remove(PROPERTY_UUID)) != null) {
			m_uuid = checkProperty(PROPERTY_UUID, null, (String) val);
		}
	}

	@Override
	public boolean strictEquals(final Object _in) {
		// An identical reference returns true at once. The instanceof test rejects null and other
		// types but accepts subclasses of Call, and the strict comparison is then delegated.
		if (this == _in)
			return true;

		if (_in == null || !(_in instanceof Call)) 
			return false;

		return attributesEquals((Call) _in, true);
	}

	@Override
	public boolean looseEquals(final Object _in) {
		// Same shape as strictEquals, but it passes false so that CompareHelper applies its loose
		// comparison to every field.
		if (this == _in)
			return true;

		if (_in == null || !(_in instanceof Call)) 
			return false;

		return attributesEquals((Call) _in, false);
	}
	
	protected boolean attributesEquals(final Call _in, final boolean _strict) {
		// Fields are compared in declaration order and the method returns false at the first
		// mismatch. For example, two Calls that differ only in uuid pass eight checks and fail at
		// the ninth. Superclass attributes are checked only when all nine fields match.
		if (!CompareHelper.strictOrLooseEquals(m_fail, _in.m_fail, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_fulfill, _in.m_fulfill, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_locator, _in.m_locator, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_method, _in.m_method, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_notificationFor, _in.m_notificationFor, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_parameters, _in.m_parameters, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_trigger, _in.m_trigger, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_userRepresentationContext, _in.m_userRepresentationContext, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_uuid, _in.m_uuid, _strict))
			return false;

		return super.attributesEquals(_in, _strict);
	}


	public void setFail(final Locator _in) {
		// checkImmutable runs before any change. The lambda that writes the field is passed to
		// checkAndSetChangedValue together with the property key and the old value, and that
		// helper decides whether to run it. The other six setters in this class follow the same
		// pattern.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FAIL, m_fail, _in, (newVal) -> { m_fail = newVal; });
	}

	public Locator getFail() {
		return m_fail;
	}

	public void setFulfill(final Locator _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_FULFILL, m_fulfill, _in, (newVal) -> { m_fulfill = newVal; });
	}

	public Locator getFulfill() {
		return m_fulfill;
	}

	public void setLocator(final Locator _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_LOCATOR, m_locator, _in, (newVal) -> { m_locator = newVal; });
	}

	public Locator getLocator() {
		return m_locator;
	}

	public void setMethod(final String _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_METHOD, m_method, _in, (newVal) -> { m_method = newVal; });
	}

	public String getMethod() {
		return m_method;
	}

	public void setNotificationFor(final PDORef<Application> _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NOTIFICATIONFOR, m_notificationFor, _in, (newVal) -> { m_notificationFor = newVal; });
	}

	public PDORef<Application> getNotificationFor() {
		return m_notificationFor;
	}

	/**
	 * Returns the live final list, which has no setter. Parameters are added or removed on this
	 * list directly, and those changes show up in equality and serialization.
	 */
	public DataList<Object> getParameters() {
		return m_parameters;
	}

	/**
	 * The declared return type is DataList, but the object is the ContentDataList that was built
	 * with this Call passed to its constructor.
	 */
	public DataList<Trigger> getTrigger() {
		return m_trigger;
	}

	public void setUserRepresentationContext(final UserRepresentationContext _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_USERREPRESENTATIONCONTEXT, m_userRepresentationContext, _in, (newVal) -> { m_userRepresentationContext = newVal; });
	}

	public UserRepresentationContext getUserRepresentationContext() {
		return m_userRepresentationContext;
	}

	public void setUuid(final String _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_UUID, m_uuid, _in, (newVal) -> { m_uuid = newVal; });
	}

	public String getUuid() {
		return m_uuid;
	}

	/**
	 * @see com.n4.framework.model.SimpleDataObject#observingChanged(boolean)
	 */

	@Override
	protected void observingChanged(final boolean _observing) {
		// Forwards the observing flag for the six object-valued properties. method,
		// notificationFor and uuid are not passed to checkForObserving. The superclass then
		// handles its own state.
		checkForObserving(_observing, PROPERTY_FAIL, m_fail);
		checkForObserving(_observing, PROPERTY_FULFILL, m_fulfill);
		checkForObserving(_observing, PROPERTY_LOCATOR, m_locator);
		checkForObserving(_observing, PROPERTY_PARAMETERS, m_parameters);
		checkForObserving(_observing, PROPERTY_TRIGGER, m_trigger);
		checkForObserving(_observing, PROPERTY_USERREPRESENTATIONCONTEXT, m_userRepresentationContext);
		super.observingChanged(_observing);
	}


	/**
	 * @see com.n4.framework.model.SimpleDataObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI _nfon) throws IOException {
		// Each optional property is skipped when it is null, so that key is left out of the output
		// entirely. This class's fields are written before the superclass output.
		if (m_fail != null)
			_nfon.serializeValue(PROPERTY_FAIL, m_fail);
		if (m_fulfill != null)
			_nfon.serializeValue(PROPERTY_FULFILL, m_fulfill);
		if (m_locator != null)
			_nfon.serializeValue(PROPERTY_LOCATOR, m_locator);
		if (m_method != null)
			_nfon.serializeValue(PROPERTY_METHOD, m_method);
		if (m_notificationFor != null)
			_nfon.serializeValue(PROPERTY_NOTIFICATIONFOR, m_notificationFor);
		// parameters and trigger are written with no null check, so they appear even when the
		// lists are empty.
		_nfon.serializeValue(PROPERTY_PARAMETERS, m_parameters);
		_nfon.serializeValue(PROPERTY_TRIGGER, m_trigger);
		if (m_userRepresentationContext != null)
			_nfon.serializeValue(PROPERTY_USERREPRESENTATIONCONTEXT, m_userRepresentationContext);
		if (m_uuid != null)
			_nfon.serializeValue(PROPERTY_UUID, m_uuid);
	    super.serializeToNFON(_nfon);
	}

	/**
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI _nfon) throws IOException {
		// The type tag is written before any property. serializeToNFON then adds this class's
		// fields followed by the superclass fields.
		_nfon.serializeValue("@type", "n4.dataexchange.remote.Call");
	    serializeToNFON(_nfon);
	}





	/** @see #getFail() */
	@NFON_READ
	private Locator m_fail;

	/** @see #getFulfill() */
	@NFON_READ
	private Locator m_fulfill;

	/** @see #getLocator() */
	@NFON_READ
	private Locator m_locator;

	/** @see #getMethod() */
	@NFON_READ
	private String m_method;

	/** @see #getNotificationFor() */
	@NFON_READ
	private PDORef<Application> m_notificationFor;

	/** @see #getParameters() */
	@NFON_READ
	private final DataList<Object> m_parameters;

	/** @see #getTrigger() */
	@NFON_READ
	private final ContentDataList<Trigger> m_trigger;

	/** @see #getUserRepresentationContext() */
	@NFON_READ
	private UserRepresentationContext m_userRepresentationContext;

	/** @see #getUuid() */
	@NFON_READ
	private String m_uuid;


	/**
	 * These are the property keys used for map construction, checkProperty, change tracking,
	 * observation and NFON output. Changing one changes the key that is read from maps and written
	 * to NFON.
	 */
	protected static final String PROPERTY_FAIL = "fail";
	protected static final String PROPERTY_FULFILL = "fulfill";
	protected static final String PROPERTY_LOCATOR = "locator";
	protected static final String PROPERTY_METHOD = "method";
	protected static final String PROPERTY_NOTIFICATIONFOR = "notificationFor";
	protected static final String PROPERTY_PARAMETERS = "parameters";
	protected static final String PROPERTY_TRIGGER = "trigger";
	protected static final String PROPERTY_USERREPRESENTATIONCONTEXT = "userRepresentationContext";
	protected static final String PROPERTY_UUID = "uuid";

	private static final long serialVersionUID = 20170622175522644L;

	/**
	 * The body is empty. Only the no-arg constructor, the locator constructor and the empty-map
	 * path call it; the copy constructor and the non-empty map path do not.
	 */
	private final void _setupPropertyDefaults() {
	}

}
