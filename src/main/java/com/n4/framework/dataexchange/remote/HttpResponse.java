/*
 * HttpResponse is a data object that pairs a Call with an endpoint Locator and can be serialized
 * to NFON. Values enter through the two-argument, map or copy constructors, or through the two
 * setters. They leave through toNFON, which writes a type tag and then whichever of the two
 * properties is non-null. Both properties are data objects themselves, so copying passes them
 * through cloneCopy and observation state is forwarded to each.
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
  * A HttpResponse object holds a call and an endpoint locator.
*/
public class HttpResponse extends SimpleDataObject implements SupportsNFON {

	/**Constructor with no parameter*/
	public HttpResponse() {
	}

	/**
	 * a Constructor with the call and endpoint parameter
	 * @param call
	 * @param endpoint
	 */
	public HttpResponse(final Call call, final Locator endpoint) {
		// A null argument is skipped and leaves its field null, so passing two nulls gives the
		// same state as the no-arg constructor.
		if (call != null)
			m_call = checkProperty(PROPERTY_CALL, m_call, call);

		if (endpoint != null)
			m_endpoint = checkProperty(PROPERTY_ENDPOINT, m_endpoint, endpoint);
	}


	/**
	 * a Constructor copying another HttpResponse object
	 * @param _source
	 * @param _mode
	 */
	protected HttpResponse(HttpResponse _source, int _mode) {
		super(_source, _mode);
		// Both fields go through N4Object.cloneCopy with the given mode, so the copy's nested
		// objects follow the same copy mode as the response.
		m_call = checkProperty(PROPERTY_CALL, null, N4Object.cloneCopy(_source.m_call, _mode));
		m_endpoint = checkProperty(PROPERTY_ENDPOINT, null, N4Object.cloneCopy(_source.m_endpoint, _mode));
	}

	/**
	 * create new HttpResponse object
	 * @see com.n4.framework.model.SimpleDataObject#_createClone(int)
	 */
	@Override
	protected N4Object _createClone(int _mode) {
		return new HttpResponse(this, _mode);
	}

	/**
	 * a HttpResponse Object built from a property map
	 * @param _in
	 */
	public HttpResponse(final Map<String, Object> _in) {
		// The superclass sees the whole map first. Each key is then removed from the caller's map.
		// An empty map, a missing key or a null value leaves the matching field null. The call
		// value must be a Call and the endpoint a Locator, or the cast throws ClassCastException.
		super(_in);
		
		if (_in.isEmpty()) {
			return;
		}

		Object val;

		
		if ((val = _in.remove(PROPERTY_CALL)) != null) {
			m_call = checkProperty(PROPERTY_CALL, null, (Call) val);
		}

		
		if ((val = _in.remove(PROPERTY_ENDPOINT)) != null) {
			m_endpoint = checkProperty(PROPERTY_ENDPOINT, null, (Locator) val);
		}
	}

	@Override
	public boolean strictEquals(final Object _in) {
		if (this == _in)
			return true;

		if (_in == null || !(_in instanceof HttpResponse)) 
			return false;

		// Delegates the strict comparison after the identity and type checks. Subclasses of
		// HttpResponse pass the instanceof test.
		return attributesEquals((HttpResponse) _in, true);
	}

	@Override
	public boolean looseEquals(final Object _in) {
		if (this == _in)
			return true;

		if (_in == null || !(_in instanceof HttpResponse)) 
			return false;

		return attributesEquals((HttpResponse) _in, false);
	}
	
	/**
	 * Compares the call first and then the endpoint, returning false at the first mismatch, and
	 * checks superclass attributes last. The strict flag decides how CompareHelper treats each
	 * pair.
	 */
	protected boolean attributesEquals(final HttpResponse _in, final boolean _strict) {
		if (!CompareHelper.strictOrLooseEquals(m_call, _in.m_call, _strict))
			return false;

		if (!CompareHelper.strictOrLooseEquals(m_endpoint, _in.m_endpoint, _strict))
			return false;

		return super.attributesEquals(_in, _strict);
	}


	public void setCall(final Call _in) {
		// checkImmutable guards the change. The lambda that stores the field runs only if
		// checkAndSetChangedValue chooses to call it. setEndpoint follows the same pattern.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CALL, m_call, _in, (newVal) -> { m_call = newVal; });
	}

	public Call getCall() {
		return m_call;
	}

	public void setEndpoint(final Locator _in) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ENDPOINT, m_endpoint, _in, (newVal) -> { m_endpoint = newVal; });
	}

	public Locator getEndpoint() {
		return m_endpoint;
	}

	/**
	 * @see com.n4.framework.model.SimpleDataObject#observingChanged(boolean)
	 */

	@Override
	protected void observingChanged(final boolean _observing) {
		// Both properties are nested data objects, so the observing flag is forwarded to each
		// before the superclass handles its own state.
		checkForObserving(_observing, PROPERTY_CALL, m_call);
		checkForObserving(_observing, PROPERTY_ENDPOINT, m_endpoint);
		super.observingChanged(_observing);
	}


	/**
	 * @see com.n4.framework.model.SimpleDataObject#serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI _nfon) throws IOException {
		// Null properties are left out, so a default-constructed response writes only the
		// superclass output after its type tag.
		if (m_call != null)
			_nfon.serializeValue(PROPERTY_CALL, m_call);
		if (m_endpoint != null)
			_nfon.serializeValue(PROPERTY_ENDPOINT, m_endpoint);
	    super.serializeToNFON(_nfon);
	}

	/**
	 * @see com.n4.framework.model.SupportsNFON#toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI)
	 */
	@Override
	public void toNFON(final SupportsNFON.NFONSerializerAPI _nfon) throws IOException {
		// The type tag is emitted first and identifies the object in NFON output.
		_nfon.serializeValue("@type", "n4.dataexchange.remote.HttpResponse");
	    serializeToNFON(_nfon);
	}





	/** @see #getCall() */
	@NFON_READ
	private Call m_call;

	/** @see #getEndpoint() */
	@NFON_READ
	private Locator m_endpoint;


	/**
	 * These keys are shared by the map constructor, checkProperty, change tracking, observation
	 * and NFON output. Renaming one changes the key that is read and written.
	 */
	protected static final String PROPERTY_CALL = "call";
	protected static final String PROPERTY_ENDPOINT = "endpoint";

	private static final long serialVersionUID = 20170622175522647L;

}
