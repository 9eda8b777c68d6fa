package com.n4.framework.dataexchange.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * Form data with a list of login fields, lines of help text, a string map of server context and an
 * optional title. The three containers are created or read in every constructor except the copy
 * constructor, so normally only the title can be null.
 */
public class LoginForm extends SimpleDataObject implements SupportsNFON {
	protected static final String PROPERTY_FIELDS = "fields";

	protected static final String PROPERTY_HELPTEXT = "helptext";

	protected static final String PROPERTY_SERVERCONTEXT = "serverContext";

	protected static final String PROPERTY_TITLE = "title";

	public LoginForm() {
		super();
		
		// Setup defaults for class attributes
		_setupPropertyDefaults();
		
		// Create data objects for class attributes
		this.m_fields = new ContentDataList<LoginField>(this);
		this.m_helptext = new DataList<String>();
		this.m_serverContext = new DataMap<String, String>();
		
	}

	public LoginForm(DataList<LoginField> fields) {
		super();
		
		// Setup defaults for class attributes
		_setupPropertyDefaults();
		
		// Create data objects for class attributes
		this.m_fields = new ContentDataList<LoginField>(this);
		this.m_helptext = new DataList<String>();
		this.m_serverContext = new DataMap<String, String>();
		
		// Apply class constructor arguments
		if(fields != null) {
			// Entries are added to this form's own list, so the caller's list object is never
			// kept. A null argument leaves the list empty.
			this.m_fields.pushAll(fields);
		}
		
		
	}

	protected LoginForm(LoginForm source, int copyMode) {
		super(source, copyMode);
		// Containers are copied with cloneCopy according to copyMode. The title is a String, so
		// sharing the reference is enough.
		this.m_fields = checkProperty(PROPERTY_FIELDS, null, N4Object.cloneCopy(source.m_fields, copyMode));
		this.m_helptext = checkProperty(PROPERTY_HELPTEXT, null, N4Object.cloneCopy(source.m_helptext, copyMode));
		this.m_serverContext = checkProperty(PROPERTY_SERVERCONTEXT, null, N4Object.cloneCopy(source.m_serverContext, copyMode));
		this.m_title = source.m_title;
	}

	@Override
	protected N4Object _createClone(int cloneMode){
		return new LoginForm(this, cloneMode);
	}

	public LoginForm(Map<String, Object> toNFON) {
		super(toNFON);
		// An empty map leaves the same state as the no-argument constructor: empty containers and
		// a null title.
		if(toNFON.isEmpty()) {
			// Setup defaults for class attributes
			_setupPropertyDefaults();
			
			// Create data objects for class attributes
			this.m_fields = new ContentDataList<LoginField>(this);
			this.m_helptext = new DataList<String>();
			this.m_serverContext = new DataMap<String, String>();
			
			return;
		}
		// Each key is removed once it is read, so the map ends up holding only entries this class
		// does not handle.
		Object fieldsNFON = toNFON.remove("fields");
		// The value must already be a ContentDataList, or the cast throws ClassCastException. A
		// missing key gives a fresh empty list bound to this form.
		if(fieldsNFON != null) {
			// deserialize non embedded objects in property 'fields'
			this.m_fields = (ContentDataList<LoginField>) checkProperty(PROPERTY_FIELDS, null, (DataList<LoginField>) fieldsNFON);
		} else {
			// Create data object for class attribute 'fields'
			this.m_fields = new ContentDataList<LoginField>(this);
		}
		Object helptextNFON = toNFON.remove("helptext");
		if(helptextNFON != null) {
			// deserialize non embedded objects in property 'helptext'
			this.m_helptext = checkProperty(PROPERTY_HELPTEXT, null, (DataList<String>) helptextNFON);
		} else {
			// Create data object for class attribute 'helptext'
			this.m_helptext = new DataList<String>();
		}
		Object serverContextNFON = toNFON.remove("serverContext");
		if(serverContextNFON != null) {
			// deserialize non embedded objects in property 'serverContext'
			this.m_serverContext = checkProperty(PROPERTY_SERVERCONTEXT, null, (DataMap<String, String>) serverContextNFON);
		} else {
			// Create data object for class attribute 'serverContext'
			this.m_serverContext = new DataMap<String, String>();
		}
		Object titleNFON = toNFON.remove("title");
		// A missing title stays null, matching serializeToNFON, which skips a null title.
		if(titleNFON != null) {
			this.m_title = checkProperty(PROPERTY_TITLE, null, (String) titleNFON);
		}
	}

	/**
	 * Performs a strict comparison between this object and the given object.
	 * <p>For two objects strict equals results in true, all their attributes must be strict equal.</p>
	 * @param object The other object to compare this object to
	 * @return true if strict equals, false otherwise
	 */
	@Override
	public boolean strictEquals(Object object) {
		if(this == object) {
			return true;
		}
		if(object == null || !(object instanceof LoginForm)) {
			return false;
		}
		return attributesEquals((LoginForm) object, true);
	}

	/**
	 * Performs a loose comparison between this object (current object) and the given object.
	 * <p>For two objects loose equals results in true, their attributes must be loose equals.</p>
	 * @param object The other object to compare this object to
	 * @return true if loose equals, false otherwise
	 */
	@Override
	public boolean looseEquals(Object object) {
		if(this == object) {
			return true;
		}
		if(object == null || !(object instanceof LoginForm)) {
			return false;
		}
		return attributesEquals((LoginForm) object, false);
	}

	/**
	 * Compares this class's four properties in declaration order and stops at the first mismatch.
	 * The parent's attributes are checked only when all four match.
	 */
	protected boolean attributesEquals(LoginForm otherLoginForm, boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(m_fields, otherLoginForm.m_fields, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_helptext, otherLoginForm.m_helptext, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_serverContext, otherLoginForm.m_serverContext, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_title, otherLoginForm.m_title, strict)) {
			return false;
		}
		return super.attributesEquals(otherLoginForm, strict);
	}

	/**
	 * Returns the live list, not a copy, so changes to it change this form.
	 */
	public DataList<LoginField> getFields() {
		return m_fields;
	}

	public DataList<String> getHelptext() {
		return m_helptext;
	}

	public DataMap<String, String> getServerContext() {
		return m_serverContext;
	}

	/**
	 * Immutability is checked before the old and new values reach checkAndSetChangedValue.
	 */
	public void setTitle(String value) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TITLE, m_title, value, (newValue) -> {
			m_title = newValue;
		});
	}

	public String getTitle() {
		return m_title;
	}

	/**
	 * Register or deregister listeners.
	 * @param registerListener if true then register listeners (add) else deregister listeners (remove).
	 */
	@Override
	protected void observingChanged(boolean registerListener) {
		// Only the three containers are passed here; the title changes only through setTitle.
		checkForObserving(registerListener, PROPERTY_FIELDS, m_fields);
		checkForObserving(registerListener, PROPERTY_HELPTEXT, m_helptext);
		checkForObserving(registerListener, PROPERTY_SERVERCONTEXT, m_serverContext);
		super.observingChanged(registerListener);
	}

	@Override
	protected void serializeToNFON(NFONSerializerAPI toNFONAPI) throws IOException {
		// serialize object class attributes
		toNFONAPI.serializeValue(PROPERTY_FIELDS, m_fields);
		toNFONAPI.serializeValue(PROPERTY_HELPTEXT, m_helptext);
		toNFONAPI.serializeValue(PROPERTY_SERVERCONTEXT, m_serverContext);
		// Containers are always written, even when empty. The title is written only when set, so a
		// null title reads back as null.
		if(m_title != null) {
			// only serialize title if value set
			toNFONAPI.serializeValue(PROPERTY_TITLE, m_title); // non-embedded object/value
		}// serialize attributes of parent classes (from the most top super class to the direct super)
		// Parent attributes are written after this class's own.
		super.serializeToNFON(toNFONAPI);
	}

	/**
	 * The type tag is written before any attribute and names this exact class.
	 */
	@Override
	public void toNFON(NFONSerializerAPI toNFONAPI) throws IOException {
		// Always serialize definitive model type
		toNFONAPI.serializeValue("@type", "n4.dataexchange.common.LoginForm");
		// Serialize class and inherited attributes 
		serializeToNFON(toNFONAPI);
	}

	@NFON_READ
	private String m_title;

	@NFON_READ
	private final ContentDataList<LoginField> m_fields;

	@NFON_READ
	private final DataList<String> m_helptext;

	@NFON_READ
	private final DataMap<String, String> m_serverContext;

	private static final long serialVersionUID = 20170622175522622L;

	/**
	 * This class has no defaults of its own; the title starts null.
	 */
	private final void _setupPropertyDefaults() {
	}

}
