/*
 * Locator is a data object holding ten scalar properties that address a remote service, and it can
 * be serialized to NFON. The properties are binding, host, module, oid, packageId, pctx, pid,
 * port, serviceName and serviceVersion. pid and port are Long, the rest are String, and any of
 * them may be null. Instances are built empty, from a property map or by copying, and are changed
 * through one setter per property. They are compared strictly or loosely field by field and
 * written by toNFON as a type tag followed by the non-null properties. Call and HttpResponse hold
 * Locators as nested properties. There is no observingChanged override here, because no property
 * is itself a data object.
 */
package com.n4.framework.dataexchange.remote;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
  * A Locator object describes where a remote service can be reached.
*/
public class Locator extends SimpleDataObject implements SupportsNFON {

	/**Constructor with no parameter*/
	public Locator() {
	}


	/**
	 * a Constructor copying another Locator object
	 * @param _source
	 * @param _mode
	 */
	protected Locator(Locator _source, int _mode) {
		// Fields are copied by reference and no cloneCopy is applied, so _mode reaches only the
		// superclass. String and Long are immutable, so sharing them does not tie the two Locators
		// together: a later setter on one leaves the other unchanged.
		super(_source, _mode);
		m_binding = _source.m_binding;
		m_host = _source.m_host;
		m_module = _source.m_module;
		m_oid = _source.m_oid;
		m_packageId = _source.m_packageId;
		m_pctx = _source.m_pctx;
		m_pid = _source.m_pid;
		m_port = _source.m_port;
		m_serviceName = _source.m_serviceName;
		m_serviceVersion = _source.m_serviceVersion;
	}

	/**
	 * create new Locator object
	 * @see com.n4.framework.model.SimpleDataObject#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(int _mode) {
		// Delegates to the copy constructor with the mode unchanged.
		return new Locator(this, _mode);
	}

	/**
	 * a Locator Object built from a property map
	 * @param _in
	 */
	public Locator(final Map<String, Object> _in) {
		// The superclass sees the map first, and each key is then removed from the caller's map.
		// An empty map returns early with every field null. A key mapped to null counts as absent.
		super(_in);
		
		if (_in.isEmpty()) {
			return;
		}

		Object val;

		
		if ((val = _in.remove(PROPERTY_BINDING)) != null) {
			// String-typed properties are cast to String, so a number or other object under one of
			// these keys throws ClassCastException.
			m_binding = checkProperty(PROPERTY_BINDING, null, (String) val);
		}

		
		if ((val = _in.remove(PROPERTY_HOST)) != null) {
			m_host = checkProperty(PROPERTY_HOST, null, (String) val);
		}

		
		if ((val = _in.remove(PROPERTY_MODULE)) != null) {
			m_module = checkProperty(PROPERTY_MODULE, null, (String) val);
		}

		
		if ((val = _in.remove(PROPERTY_OID)) != null) {
			m_oid = checkProperty(PROPERTY_OID, null, (String) val);
		}

		
		if ((val = _in.remove(PROPERTY_PACKAGEID)) != null) {
			m_packageId = checkProperty(PROPERTY_PACKAGEID, null, (String) val);
		}

		
		if ((val = _in.remove(PROPERTY_PCTX)) != null) {
			m_pctx = checkProperty(PROPERTY_PCTX, null, (String) val);
		}

		
		if ((val = _in.remove(PROPERTY_PID)) != null) {
			// pid and port are cast to Long. A boxed Integer, such as a plain literal 8080 put
			// into the map, throws ClassCastException here. The value must be 8080L or another
			// Long.
			m_pid = checkProperty(PROPERTY_PID, null, (Long) val);
		}

		
		if ((val = _in.remove(PROPERTY_PORT)) != null) {
			m_port = checkProperty(PROPERTY_PORT, null, (Long) val);
		}

		
		if ((val = _in.remove(PROPERTY_SERVICENAME)) != null) {
			m_serviceName = checkProperty(PROPERTY_SERVICENAME, null, (String) val);
		}

		
		if ((val = _in.remove(PROPERTY_SERVICEVERSION)) != null) {
			m_serviceVersion = checkProperty(PROPERTY_SERVICEVERSION, null, (String) val);
		}
	}

	@Override
	public boolean strictEquals(final Object _in) {
		if (this == _in)
			return true;

		if (_in == null || !(_in instanceof Locator)) 
			return false;

		// After the identity and type checks, a Locator or any subclass is compared with strict
		// set to true.
		return attributesEquals((Locator) _in, true);
	}

	@Override
	public boolean looseEquals(final Object _in) {
		if (this == _in)
			return true;

		if (_in == null || !(_in instanceof Locator)) 
			return false;

		// Same as strictEquals but with strict set to false, so CompareHelper applies its loose
		// rule to every field.
		return attributesEquals((Locator) _in, false);
	}
	
	protected boolean attributesEquals(final Locator _in, final boolean _strict) {
		// The ten fields are compared in declaration order, and the method returns false at the
		// first mismatch. For example, two Locators that differ only in port pass seven checks and
		// fail at the eighth. Superclass attributes are compared last.
		if (!CompareHelper.strictOrLooseEquals(m_binding, _in.m_binding, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_host, _in.m_host, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_module, _in.m_module, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_oid, _in.m_oid, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_packageId, _in.m_packageId, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_pctx, _in.m_pctx, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_pid, _in.m_pid, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_port, _in.m_port, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_serviceName, _in.m_serviceName, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_serviceVersion, _in.m_serviceVersion, _strict))
			return false;

		return super.attributesEquals(_in, _strict);
	}


	public void setBinding(final String _in) {
		// checkImmutable is called before any change. The lambda writing m_binding is handed to
		// checkAndSetChangedValue with the key and old value, and that helper decides whether to
		// run it. All ten setters follow this pattern.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BINDING, m_binding, _in, (newVal) -> { m_binding = newVal; });
	}

	public String getBinding() {
		return m_binding;
	}

	public void setHost(final String _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_HOST, m_host, _in, (newVal) -> { m_host = newVal; });
	}

	public String getHost() {
		return m_host;
	}

	public void setModule(final String _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_MODULE, m_module, _in, (newVal) -> { m_module = newVal; });
	}

	public String getModule() {
		return m_module;
	}

	public void setOid(final String _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_OID, m_oid, _in, (newVal) -> { m_oid = newVal; });
	}

	public String getOid() {
		return m_oid;
	}

	public void setPackageId(final String _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PACKAGEID, m_packageId, _in, (newVal) -> { m_packageId = newVal; });
	}

	public String getPackageId() {
		return m_packageId;
	}

	public void setPctx(final String _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PCTX, m_pctx, _in, (newVal) -> { m_pctx = newVal; });
	}

	public String getPctx() {
		return m_pctx;
	}

	public void setPid(final Long _in) {
		// pid and port take a boxed Long, so null can be passed, and callers with an int or long
		// value rely on autoboxing.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PID, m_pid, _in, (newVal) -> { m_pid = newVal; });
	}

	public Long getPid() {
		return m_pid;
	}

	public void setPort(final Long _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PORT, m_port, _in, (newVal) -> { m_port = newVal; });
	}

	public Long getPort() {
		return m_port;
	}

	public void setServiceName(final String _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SERVICENAME, m_serviceName, _in, (newVal) -> { m_serviceName = newVal; });
	}

	public String getServiceName() {
		return m_serviceName;
	}

	public void setServiceVersion(final String _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_SERVICEVERSION, m_serviceVersion, _in, (newVal) -> { m_serviceVersion = newVal; });
	}

	public String getServiceVersion() {
		return m_serviceVersion;
	}




	/**
	 * @see com.n4.framework.model.SimpleDataObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI _nfon) throws IOException {
		// Each property is written only when it is non-null, in declaration order. A
		// default-constructed Locator therefore emits only its type tag and the superclass output.
		if (m_binding != null)
			_nfon.serializeValue(PROPERTY_BINDING, m_binding);
		if (m_host != null)
			_nfon.serializeValue(PROPERTY_HOST, m_host);
		if (m_module != null)
			_nfon.serializeValue(PROPERTY_MODULE, m_module);
		if (m_oid != null)
			_nfon.serializeValue(PROPERTY_OID, m_oid);
		if (m_packageId != null)
			_nfon.serializeValue(PROPERTY_PACKAGEID, m_packageId);
		if (m_pctx != null)
			_nfon.serializeValue(PROPERTY_PCTX, m_pctx);
		if (m_pid != null)
			_nfon.serializeValue(PROPERTY_PID, m_pid);
		if (m_port != null)
			_nfon.serializeValue(PROPERTY_PORT, m_port);
		if (m_serviceName != null)
			_nfon.serializeValue(PROPERTY_SERVICENAME, m_serviceName);
		if (m_serviceVersion != null)
			_nfon.serializeValue(PROPERTY_SERVICEVERSION, m_serviceVersion);
	    super.serializeToNFON(_nfon);
	}

	/**
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI _nfon) throws IOException {
		// The type tag comes first and is followed by this class's non-null properties, then the
		// superclass fields.
		_nfon.serializeValue("@type", "n4.dataexchange.remote.Locator");
	    serializeToNFON(_nfon);
	}




	/** @see #getBinding() */
	@NFON_READ
	private String m_binding;

	/** @see #getHost() */
	@NFON_READ
	private String m_host;

	/** @see #getModule() */
	@NFON_READ
	private String m_module;

	/** @see #getOid() */
	@NFON_READ
	private String m_oid;

	/** @see #getPackageId() */
	@NFON_READ
	private String m_packageId;

	/** @see #getPctx() */
	@NFON_READ
	private String m_pctx;

	/** @see #getPid() */
	@NFON_READ
	private Long m_pid;

	/** @see #getPort() */
	@NFON_READ
	private Long m_port;

	/** @see #getServiceName() */
	@NFON_READ
	private String m_serviceName;

	/** @see #getServiceVersion() */
	@NFON_READ
	private String m_serviceVersion;


	/**
	 * These are the keys for map input, checkProperty, change tracking and NFON output. Renaming
	 * one changes the key that is read and written.
	 */
	protected static final String PROPERTY_BINDING = "binding";
	protected static final String PROPERTY_HOST = "host";
	protected static final String PROPERTY_MODULE = "module";
	protected static final String PROPERTY_OID = "oid";
	protected static final String PROPERTY_PACKAGEID = "packageId";
	protected static final String PROPERTY_PCTX = "pctx";
	protected static final String PROPERTY_PID = "pid";
	protected static final String PROPERTY_PORT = "port";
	protected static final String PROPERTY_SERVICENAME = "serviceName";
	protected static final String PROPERTY_SERVICEVERSION = "serviceVersion";

	private static final long serialVersionUID = 20170622175522649L;

}
