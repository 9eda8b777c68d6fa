/*
 * Models a graph user as a persistable data object that holds scalar profile properties, lists of
 * addresses, emails, phone numbers and web addresses, representation references, and an active
 * state. The public constructors start from platform defaults for alias, country, nickName and
 * isActive. The map constructor instead falls back to those defaults for each missing key, and
 * cloning copies the original's fields. Setters send every scalar change through checkImmutable
 * and checkAndSetChangedValue, while list contents change through the lists the getters return.
 * NFON output, display objects, the target URI and UserDORef references are all built from the
 * same fields.
 */
package com.n4.framework.coreservices.graph;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userfiles.UserFile;
import com.n4.framework.graph.Representation;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Gender;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class User extends PersistableDataObject implements GraphEntity, SupportsNFON {
	private static final long serialVersionUID = 20190904124924117L;
	
	/**
	 * These property keys are shared by the map constructor, checkProperty, change notification,
	 * observation and NFON output, so a key has to match everywhere or a stored value is not read
	 * back.
	 */
	protected static final String PROPERTY_ACTIVESTATEREASON = "activeStateReason";
	protected static final String PROPERTY_ADDRESSES = "addresses";
	protected static final String PROPERTY_ALIAS = "alias";
	protected static final String PROPERTY_BIRTHDAY = "birthday";
	protected static final String PROPERTY_BORNAFTER = "bornAfter";
	protected static final String PROPERTY_BORNBEFORE = "bornBefore";
	protected static final String PROPERTY_COUNTRY = "country";
	protected static final String PROPERTY_CURRENTCONTEXT = "currentContext";
	protected static final String PROPERTY_DEACTIVATIONDATE = "deactivationDate";
	protected static final String PROPERTY_EMAILS = "emails";
	protected static final String PROPERTY_GENDER = "gender";
	protected static final String PROPERTY_ISACTIVE = "isActive";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_NICKNAME = "nickName";
	protected static final String PROPERTY_PHONENUMBERS = "phoneNumbers";
	protected static final String PROPERTY_PRIMARYEMAIL = "primaryEmail";
	protected static final String PROPERTY_REPRESENTATIONS = "representations";
	protected static final String PROPERTY_TITLE = "title";
	protected static final String PROPERTY_USERFILE = "userFile";
	protected static final String PROPERTY_WEBADDRESSES = "webAddresses";



	/**
	 * Holds the platform defaults that _getPlatformDefaultAndUpdateState reads. The static block
	 * fills it once, with three entries.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();
	/**
	 * The list fields are final and assigned in every constructor, so only their contents change;
	 * the scalar fields are replaced through the setters.
	 */
	@NFON_READ
	private final ContentDataList<Address> m_addresses;
	@NFON_READ
	private String m_alias;
	@NFON_READ
	private Date m_birthday;
	@NFON_READ
	private Date m_bornAfter;
	@NFON_READ
	private Date m_bornBefore;
	@NFON_READ
	private Country m_country;
	@NFON_READ
	private String m_currentContext;
	@NFON_READ
	private final ContentDataList<Email> m_emails;
	@NFON_READ
	private Gender m_gender;
	@NFON_READ
	private Name m_name;
	@NFON_READ
	private String m_nickName;
	@NFON_READ
	private final ContentDataList<Phone> m_phoneNumbers;
	@NFON_READ
	private String m_primaryEmail;
	/**
	 * Unlike the ContentDataList fields, this list is created without the owning User passed in.
	 */
	@NFON_READ
	private final DataList<PDORef<? extends Representation>> m_representations;
	@NFON_READ
	private String m_title;
	@NFON_READ
	private PDORef<UserFile> m_userFile;
	@NFON_READ
	private final ContentDataList<WebAddress> m_webAddresses;
	@NFON_READ
	private String m_activeStateReason;
	@NFON_READ
	private DateTime m_deactivationDate;
	/**
	 * No setter for this field appears in this class; constructors set TRUE unless a property map
	 * supplies a value.
	 */
	@NFON_READ
	private Boolean m_isActive;




	static {
		// These keys are written as literals, so they must stay equal to PROPERTY_ALIAS,
		// PROPERTY_COUNTRY and PROPERTY_NICKNAME, which the constructors look up.
		s_platformDefaultValues.put("alias", "");
		s_platformDefaultValues.put("country", Country.DE);
		s_platformDefaultValues.put("nickName", "");
	}


	/**
	 * Runs before any explicit argument is applied, so constructor arguments override these
	 * defaults. isActive is set directly because the default map has no entry for it. The lists
	 * are left to the constructors, because final fields must be assigned there.
	 */
	private final void _setupPropertyDefaults() {
		m_alias = (String)_getPlatformDefaultAndUpdateState("alias");
		m_country = (Country)_getPlatformDefaultAndUpdateState("country");
		m_nickName = (String)_getPlatformDefaultAndUpdateState("nickName");
		m_isActive = Boolean.TRUE;

	}


	/**
	 * Default constructor.
	 */
	public User() {
		super();
		_setupPropertyDefaults();
		// Each ContentDataList receives this User as its constructor argument, while the
		// representations list gets none.
		m_addresses = new ContentDataList<Address>(this);
		m_emails = new ContentDataList<Email>(this);
		m_phoneNumbers = new ContentDataList<Phone>(this);
		m_representations = new DataList<PDORef<? extends Representation>>();
		m_webAddresses = new ContentDataList<WebAddress>(this);

	}


	/**
	 * Constructor for explicit initialization.
	 * @param alias
	 * @param country
	 * @param nickName
	 * @param primaryEmail
	 * @param userFile
	 */
	public User(String alias, Country country, String nickName, String primaryEmail, PDORef<UserFile> userFile) {
		super();
		_setupPropertyDefaults();

		m_addresses = new ContentDataList<Address>(this);
		m_emails = new ContentDataList<Email>(this);
		m_phoneNumbers = new ContentDataList<Phone>(this);
		m_representations = new DataList<PDORef<? extends Representation>>();
		m_webAddresses = new ContentDataList<WebAddress>(this);

		if(alias != null) {
			m_alias = checkProperty(PROPERTY_ALIAS, m_alias, alias);
		}
		if(country != null) {
			m_country = checkProperty(PROPERTY_COUNTRY, m_country, country);
		}
		if(nickName != null) {
			m_nickName = checkProperty(PROPERTY_NICKNAME, m_nickName, nickName);
		}
		if(primaryEmail != null) {
			m_primaryEmail = checkProperty(PROPERTY_PRIMARYEMAIL, m_primaryEmail, primaryEmail);
		}
		if(userFile != null) {
			m_userFile = checkProperty(PROPERTY_USERFILE, m_userFile, userFile);
		}

	}


	/**
	 * Constructor for explicit initialization of primary email and user file.
	 * @param primaryEmail
	 * @param userFile
	 */
	public User(String primaryEmail, PDORef<UserFile> userFile) {
		super();
		_setupPropertyDefaults();

		m_addresses = new ContentDataList<Address>(this);
		m_emails = new ContentDataList<Email>(this);
		m_phoneNumbers = new ContentDataList<Phone>(this);
		m_representations = new DataList<PDORef<? extends Representation>>();
		m_webAddresses = new ContentDataList<WebAddress>(this);

		// Only these two properties are set here; every other property keeps its default or stays
		// null.
		if(primaryEmail != null) {
			m_primaryEmail = checkProperty(PROPERTY_PRIMARYEMAIL, m_primaryEmail, primaryEmail);
		}
		if(userFile != null) {
			m_userFile = checkProperty(PROPERTY_USERFILE, m_userFile, userFile);
		}

	}


	/**
	 * Construcor for clone creation.
	 * @param original equivalent instance
	 * @param mode clone mode
	 */
	protected User(User original, int mode) {
		// Strings, Country, Gender, the Boolean and the userFile reference are assigned by
		// reference. Lists, dates, the name and deactivationDate go through N4Object.cloneCopy
		// with the same mode and then through checkProperty with no old value.
		super(original, mode);
		m_addresses = checkProperty(PROPERTY_ADDRESSES, null, N4Object.cloneCopy(original.m_addresses, mode));
		m_alias = original.m_alias;
		m_birthday = checkProperty(PROPERTY_BIRTHDAY, null, N4Object.cloneCopy(original.m_birthday, mode));
		m_bornAfter = checkProperty(PROPERTY_BORNAFTER, null, N4Object.cloneCopy(original.m_bornAfter, mode));
		m_bornBefore = checkProperty(PROPERTY_BORNBEFORE, null, N4Object.cloneCopy(original.m_bornBefore, mode));
		m_country = original.m_country;
		m_currentContext = original.m_currentContext;
		m_emails = checkProperty(PROPERTY_EMAILS, null, N4Object.cloneCopy(original.m_emails, mode));
		m_gender = original.m_gender;
		m_name = checkProperty(PROPERTY_NAME, null, N4Object.cloneCopy(original.m_name, mode));
		m_nickName = original.m_nickName;
		m_phoneNumbers = checkProperty(PROPERTY_PHONENUMBERS, null, N4Object.cloneCopy(original.m_phoneNumbers, mode));
		m_primaryEmail = original.m_primaryEmail;
		m_representations = checkProperty(PROPERTY_REPRESENTATIONS, null, N4Object.cloneCopy(original.m_representations, mode));
		m_title = original.m_title;
		m_userFile = original.m_userFile;
		m_webAddresses = checkProperty(PROPERTY_WEBADDRESSES, null, N4Object.cloneCopy(original.m_webAddresses, mode));
		m_activeStateReason = original.m_activeStateReason;
		m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE, null, N4Object.cloneCopy(original.m_deactivationDate, mode));
		m_isActive = original.m_isActive;


	}


	@Override
	protected N4Object _createClone(int mode) {
		// Lets the base clone mechanism produce a User by delegating to the copy constructor with
		// the requested mode.
		return new User(this, mode);
	}


	/**
	 * Restoring constructor from a property map.
	 * @param data property map
	 */
	public User(Map<String, Object> data) {
		// super(data) runs before any key is removed here, so the base constructor receives the
		// map as the caller passed it; isEmpty is checked only after super returns.
		super(data);
		// An empty map gives the same state as the default constructor.
		if(data.isEmpty()) {
			_setupPropertyDefaults();
			m_addresses = new ContentDataList<Address>(this);
			m_emails = new ContentDataList<Email>(this);
			m_phoneNumbers = new ContentDataList<Phone>(this);
			m_representations = new DataList<PDORef<? extends Representation>>();
			m_webAddresses = new ContentDataList<WebAddress>(this);
		} else {


			// read the property data from the map
			Object temp;
			// Each key is removed as it is read, which shrinks the caller's map. A missing list
			// key yields a new empty list owned by this User.
			temp = data.remove(PROPERTY_ADDRESSES);
			m_addresses = temp != null ? (ContentDataList<Address>)checkProperty(PROPERTY_ADDRESSES, null, (DataList<Address>)temp)
				: new ContentDataList<Address>(this);
			temp = data.remove(PROPERTY_ALIAS);
			if(temp != null) {
				m_alias = checkProperty(PROPERTY_ALIAS, null, (String)temp);
			} else {
				// A missing alias, country or nickName falls back to its platform default, while
				// other missing scalars stay null.
				m_alias = (String)_getPlatformDefaultAndUpdateState(PROPERTY_ALIAS);
			}
			temp = data.remove(PROPERTY_BIRTHDAY);
			if(temp != null) {
				m_birthday = checkProperty(PROPERTY_BIRTHDAY, null, (Date)temp);
			}
			temp = data.remove(PROPERTY_BORNAFTER);
			if(temp != null) {
				m_bornAfter = checkProperty(PROPERTY_BORNAFTER, null, (Date)temp);
			}
			temp = data.remove(PROPERTY_BORNBEFORE);
			if(temp != null) {
				m_bornBefore = checkProperty(PROPERTY_BORNBEFORE, null, (Date)temp);
			}
			temp = data.remove(PROPERTY_COUNTRY);
			if(temp != null) {
				m_country = checkProperty(PROPERTY_COUNTRY, null, (Country)temp);
			} else {
				m_country = (Country)_getPlatformDefaultAndUpdateState(PROPERTY_COUNTRY);
			}
			temp = data.remove(PROPERTY_CURRENTCONTEXT);
			if(temp != null) {
				m_currentContext = checkProperty(PROPERTY_CURRENTCONTEXT, null, (String)temp);
			}
			temp = data.remove(PROPERTY_EMAILS);
			m_emails = temp != null ? (ContentDataList<Email>)checkProperty(PROPERTY_EMAILS, null, (DataList<Email>)temp)
				: new ContentDataList<Email>(this);
			temp = data.remove(PROPERTY_GENDER);
			if(temp != null) {
				m_gender = checkProperty(PROPERTY_GENDER, null, (Gender)temp);
			}
			temp = data.remove(PROPERTY_NAME);
			if(temp != null) {
				m_name = checkProperty(PROPERTY_NAME, null, (Name)temp);
			}
			temp = data.remove(PROPERTY_NICKNAME);
			if(temp != null) {
				m_nickName = checkProperty(PROPERTY_NICKNAME, null, (String)temp);
			} else {
				m_nickName = (String)_getPlatformDefaultAndUpdateState(PROPERTY_NICKNAME);
			}
			temp = data.remove(PROPERTY_PHONENUMBERS);
			m_phoneNumbers = temp != null ? (ContentDataList<Phone>)checkProperty(PROPERTY_PHONENUMBERS, null, (DataList<Phone>)temp)
				: new ContentDataList<Phone>(this);
			temp = data.remove(PROPERTY_PRIMARYEMAIL);
			if(temp != null) {
				m_primaryEmail = checkProperty(PROPERTY_PRIMARYEMAIL, null, (String)temp);
			}
			temp = data.remove(PROPERTY_REPRESENTATIONS);
			// The representations list is taken as given, without conversion to a ContentDataList.
			m_representations = temp != null
				? checkProperty(PROPERTY_REPRESENTATIONS, null, (DataList<PDORef<? extends Representation>>)temp)
				: new DataList<PDORef<? extends Representation>>();
			temp = data.remove(PROPERTY_TITLE);
			if(temp != null) {
				m_title = checkProperty(PROPERTY_TITLE, null, (String)temp);
			}
			temp = data.remove(PROPERTY_USERFILE);
			if(temp != null) {
				m_userFile = checkProperty(PROPERTY_USERFILE, null, (PDORef<UserFile>)temp);
			}
			temp = data.remove(PROPERTY_WEBADDRESSES);
			m_webAddresses = temp != null ? (ContentDataList<WebAddress>)checkProperty(PROPERTY_WEBADDRESSES, null, (DataList<WebAddress>)temp)
				: new ContentDataList<WebAddress>(this);
			temp = data.remove(PROPERTY_ACTIVESTATEREASON);
			if(temp != null) {
				m_activeStateReason = checkProperty(PROPERTY_ACTIVESTATEREASON, null, (String)temp);
			}
			temp = data.remove(PROPERTY_DEACTIVATIONDATE);
			if(temp != null) {
				m_deactivationDate = checkProperty(PROPERTY_DEACTIVATIONDATE, null, (DateTime)temp);
			}
			temp = data.remove(PROPERTY_ISACTIVE);
			if(temp != null) {
				m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean)temp);
			}else {
				// A missing isActive entry means active, matching the other constructors.
				m_isActive = Boolean.TRUE;

			}


		}
	}


	@Override
	public boolean strictEquals(Object other) {
		// Identity returns true at once; a null or non-User value returns false; any other User is
		// compared field by field in strict mode.
		if(this == other) {
			return true;
		}
		if((other == null) || !(other instanceof User)) {
			return false;
		}
		return attributesEquals((User)other, true);
	}


	/**
	 * Compares all twenty User fields, returning false at the first mismatch, and strict selects
	 * CompareHelper's strict or loose comparison for each one. Base-class attributes are compared
	 * only after every User field matches.
	 */
	protected boolean attributesEquals(User other, boolean strict) {
		if(!CompareHelper.strictOrLooseEquals(m_addresses, other.m_addresses, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_alias, other.m_alias, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_birthday, other.m_birthday, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_bornAfter, other.m_bornAfter, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_bornBefore, other.m_bornBefore, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_country, other.m_country, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_currentContext, other.m_currentContext, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_emails, other.m_emails, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_gender, other.m_gender, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_nickName, other.m_nickName, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_phoneNumbers, other.m_phoneNumbers, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_primaryEmail, other.m_primaryEmail, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_representations, other.m_representations, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_title, other.m_title, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_userFile, other.m_userFile, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_webAddresses, other.m_webAddresses, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_activeStateReason, other.m_activeStateReason, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_deactivationDate, other.m_deactivationDate, strict)) {
			return false;
		}
		if(!CompareHelper.strictOrLooseEquals(m_isActive, other.m_isActive, strict)) {
			return false;
		}
		
		
		return super.attributesEquals(other, strict);
	}


	/**
	 * Returns the owned list itself, so callers add or remove addresses on it directly; there is
	 * no address setter.
	 */
	public DataList<Address> getAddresses() {
		return m_addresses;
	}


	public void setAlias(String alias) {
		checkImmutable();
		// checkImmutable runs before any change. checkAndSetChangedValue then receives the
		// property key, the old value, the new value and a lambda that writes the field, so the
		// field is written only through that call.
		checkAndSetChangedValue(PROPERTY_ALIAS, m_alias, alias, (String value) -> {
			m_alias = value;
		});
	}


	public String getAlias() {
		return m_alias;
	}


	/**
	 * Follows the same immutability check and change path as setAlias; the setters below do the
	 * same.
	 */
	public void setBirthday(Date birthday) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BIRTHDAY, m_birthday, birthday, (Date value) -> {
			m_birthday = value;
		});
	}


	/**
	 * @return Value of "Birthday"
	 */
	public Date getBirthday() {
		return m_birthday;
	}


	public void setBornAfter(Date bornAfter) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BORNAFTER, m_bornAfter, bornAfter, (Date value) -> {
			m_bornAfter = value;
		});
	}


	/**
	 * @return Value of "BornAfter"
	 */
	public Date getBornAfter() {
		return m_bornAfter;
	}


	public void setBornBefore(Date bornBefore) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_BORNBEFORE, m_bornBefore, bornBefore, (Date value) -> {
			m_bornBefore = value;
		});
	}


	/**
	 * @return Value of "BornBefore"
	 */
	public Date getBornBefore() {
		return m_bornBefore;
	}


	public void setCountry(Country country) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COUNTRY, m_country, country, (Country value) -> {
			m_country = value;
		});
	}


	/**
	 * @return Value of "Country"
	 */
	public Country getCountry() {
		return m_country;
	}


	public void setCurrentContext(String currentContext) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_CURRENTCONTEXT, m_currentContext, currentContext, (String value) -> {
			m_currentContext = value;
		});
	}


	/**
	 * @return Value of "currentContext"
	 */
	public String getCurrentContext() {
		return m_currentContext;
	}


	/**
	 * Returns the live email list; primaryEmail is a separate string and is not read from this
	 * list.
	 */
	public DataList<Email> getEmails() {
		return m_emails;
	}


	public void setGender(Gender gender) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_GENDER, m_gender, gender, (Gender value) -> {
			m_gender = value;
		});
	}


	/**
	 * @return Value of "gender"
	 */
	public Gender getGender() {
		return m_gender;
	}


	public void setName(Name name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (Name value) -> {
			m_name = value;
		});
	}


	/**
	 * @return Value of "name"
	 */
	public Name getName() {
		return m_name;
	}


	public void setNickName(String nickName) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NICKNAME, m_nickName, nickName, (String value) -> {
			m_nickName = value;
		});
	}


	public String getNickName() {
		return m_nickName;
	}


	public DataList<Phone> getPhoneNumbers() {
		return m_phoneNumbers;
	}


	public void setPrimaryEmail(String primaryEmail) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_PRIMARYEMAIL, m_primaryEmail, primaryEmail, (String value) -> {
			m_primaryEmail = value;
		});
	}


	public String getPrimaryEmail() {
		return m_primaryEmail;
	}


	/**
	 * Returns the live list of references, which can hold any Representation subtype.
	 */
	public DataList<PDORef<? extends Representation>> getRepresentations() {
		return m_representations;
	}


	public void setTitle(String title) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TITLE, m_title, title, (String value) -> {
			m_title = value;
		});
	}


	/**
	 * Title
	 * @return title
	 */
	public String getTitle() {
		return m_title;
	}


	/**
	 * Replaces the whole reference through the change path; the referenced UserFile itself is not
	 * modified.
	 */
	public void setUserFile(PDORef<UserFile> userFile) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_USERFILE, m_userFile, userFile, (PDORef<UserFile> value) -> {
			m_userFile = value;
		});
	}


	public PDORef<UserFile> getUserFile() {
		return m_userFile;
	}


	public DataList<WebAddress> getWebAddresses() {
		return m_webAddresses;
	}

	
	/**
	 * Uses the same change path as the other setters; deactivationDate and isActive have no setter
	 * in this class.
	 */
	@Override
	public void setActiveStateReason(String activeStateReason) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ACTIVESTATEREASON, m_activeStateReason, activeStateReason, (String value) -> {
			m_activeStateReason = value;
		});
	}

	
	@Override
	public String getActiveStateReason() {
		return m_activeStateReason;
	}

	
	@Override
	public DateTime getDeactivationDate() {
		return m_deactivationDate;
	}

	
	@Override
	public Boolean getIsActive() {
		return m_isActive;
	}



	@Override
	protected void observingChanged(boolean observing) {
		// Passes only the ten composite-valued properties to checkForObserving; strings, Country,
		// Gender, the Boolean and the userFile reference are not passed. The base class is updated
		// last.
		checkForObserving(observing, PROPERTY_ADDRESSES, m_addresses);
		checkForObserving(observing, PROPERTY_BIRTHDAY, m_birthday);
		checkForObserving(observing, PROPERTY_BORNAFTER, m_bornAfter);
		checkForObserving(observing, PROPERTY_BORNBEFORE, m_bornBefore);
		checkForObserving(observing, PROPERTY_EMAILS, m_emails);
		checkForObserving(observing, PROPERTY_NAME, m_name);
		checkForObserving(observing, PROPERTY_PHONENUMBERS, m_phoneNumbers);
		checkForObserving(observing, PROPERTY_REPRESENTATIONS, m_representations);
		checkForObserving(observing, PROPERTY_WEBADDRESSES, m_webAddresses);
		checkForObserving(observing, PROPERTY_DEACTIVATIONDATE, m_deactivationDate);
		super.observingChanged(observing);
	}


	@Override
	protected DisplayInfo _createDisplayInfo() {
		// Builds the display info through the JSONTransformator transform registered under this
		// type's name and casts the result.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.coreservices.graph.User##DisplayInfo", this, true, null);
	}


	@Override
	public DisplayObject _createDisplayObject() {
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.coreservices.graph.User##DisplayObject", this, true, null);
	}


	@Override
	public PDORef<User> getDOReference(boolean copyDisplayInfo) {
		// Both reference getters request a UserDORef from _getDOReference; this one returns it
		// typed as PDORef<User> to satisfy the override.
		return (PDORef<User>)_getDOReference(UserDORef.class, copyDisplayInfo);
	}


	/**
	 * Returns the same reference as getDOReference but typed as UserDORef, so callers get
	 * UserDisplayInfo without casting.
	 */
	public UserDORef getUserDOReference(boolean copyDisplayInfo) {
		return (UserDORef)_getDOReference(UserDORef.class, copyDisplayInfo);
	}


	@Override
	public N4URI getTargetURI() {
		// Identifies this user in the graph space by the type "user" and getID(), with null as the
		// second component.
		return new N4URI(SpaceType.GRAPH, null, "user", getID());
	}


	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		// List properties are written even when empty, but scalars are written only when non-null.
		// As a result, a null scalar comes back through the map constructor as its platform
		// default or as null, and base-class properties are written after the User ones.
		serializer.serializeValue(PROPERTY_ADDRESSES, m_addresses);
		if(m_alias != null) {
			serializer.serializeValue(PROPERTY_ALIAS, m_alias);
		}
		if(m_birthday != null) {
			serializer.serializeValue(PROPERTY_BIRTHDAY, m_birthday);
		}
		if(m_bornAfter != null) {
			serializer.serializeValue(PROPERTY_BORNAFTER, m_bornAfter);
		}
		if(m_bornBefore != null) {
			serializer.serializeValue(PROPERTY_BORNBEFORE, m_bornBefore);
		}
		if(m_country != null) {
			serializer.serializeValue(PROPERTY_COUNTRY, m_country);
		}
		if(m_currentContext != null) {
			serializer.serializeValue(PROPERTY_CURRENTCONTEXT, m_currentContext);
		}
		serializer.serializeValue(PROPERTY_EMAILS, m_emails);
		if(m_gender != null) {
			serializer.serializeValue(PROPERTY_GENDER, m_gender);
		}
		if(m_name != null) {
			serializer.serializeValue(PROPERTY_NAME, m_name);
		}
		if(m_nickName != null) {
			serializer.serializeValue(PROPERTY_NICKNAME, m_nickName);
		}
		serializer.serializeValue(PROPERTY_PHONENUMBERS, m_phoneNumbers);
		if(m_primaryEmail != null) {
			serializer.serializeValue(PROPERTY_PRIMARYEMAIL, m_primaryEmail);
		}
		serializer.serializeValue(PROPERTY_REPRESENTATIONS, m_representations);
		if(m_title != null) {
			serializer.serializeValue(PROPERTY_TITLE, m_title);
		}
		if(m_userFile != null) {
			serializer.serializeValue(PROPERTY_USERFILE, m_userFile);
		}
		serializer.serializeValue(PROPERTY_WEBADDRESSES, m_webAddresses);
		if(m_activeStateReason != null) {
			serializer.serializeValue(PROPERTY_ACTIVESTATEREASON, m_activeStateReason);
		}
		if(m_deactivationDate != null) {
			serializer.serializeValue(PROPERTY_DEACTIVATIONDATE, m_deactivationDate);
		}
		if(m_isActive != null) {
			serializer.serializeValue(PROPERTY_ISACTIVE, m_isActive);
		}
		
		super.serializeToNFON(serializer);
	}


	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The @type tag comes before every property that serializeToNFON writes.
		serializer.serializeValue("@type", "n4.coreservices.graph.User");
		serializeToNFON(serializer);
	}


	public static String getN4URI() {
		// Fixed type URI whose last segment matches the "user" type used by getTargetURI and
		// getTypeShortName.
		return "n4://graph/user";
	}

	
	@Override
	protected String getTypeShortName() {
		return "user";
	}
}
