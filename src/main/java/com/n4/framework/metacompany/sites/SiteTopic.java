/*
 * Represents one topic of a site: display and domain names, a type, single references to an entity
 * and to an external sales channel, and three reference lists for catalog sources, reservable
 * services and top-level categories. Constructors build it empty, from the name fields, from a
 * property map, or as a copy. Scalar setters go through checkImmutable and the base class. The
 * lists are final, returned live and registered for observing. It also supplies a short type name,
 * a display info and a display object that JSONTransformator builds from named transformations,
 * and typed references of class SiteTopicDORef.
 */
package com.n4.framework.metacompany.sites;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

public class SiteTopic extends IdentifiableDataObject implements SupportsNFON {

	protected static final String PROPERTY_CATALOGSOURCES = "catalogSources";
	protected static final String PROPERTY_DISPLAYNAME = "displayName";
	protected static final String PROPERTY_DOMAINNAME = "domainName";
	protected static final String PROPERTY_REFERENCE = "reference";
	protected static final String PROPERTY_RESERVABLESERVICES = "reservableServices";
	protected static final String PROPERTY_SALESCHANNEL = "salesChannel";
	protected static final String PROPERTY_TOPLEVELCATEGORIES = "topLevelCategories";
	protected static final String PROPERTY_TYPE = "type";
	private static final long serialVersionUID = 202006151334276553L;

	/**
	 * Like the other two lists, final and assigned exactly once on every constructor path, so none
	 * of them is ever null after construction.
	 */
	@NFON_READ
	private final DataList<PDORef<InternalSalesChannel>> m_catalogSources;
	@NFON_READ
	private String m_displayName;
	@NFON_READ
	private String m_domainName;
	@NFON_READ
	private PDORef<? extends PersistableDataObject> m_reference;
	@NFON_READ
	private final DataList<PDORef<Service>> m_reservableServices;
	@NFON_READ
	private PDORef<ExternalSalesChannel> m_salesChannel;
	@NFON_READ
	private final DataList<PDORef<? extends PersistableDataObject>> m_topLevelCategories;
	@NFON_READ
	private SiteTopicType m_type;

	public SiteTopic() {
		_setupPropertyDefaults();
		m_catalogSources = new DataList<PDORef<InternalSalesChannel>>();
		m_reservableServices = new DataList<PDORef<Service>>();
		m_topLevelCategories = new DataList<PDORef<? extends PersistableDataObject>>();
	}

	/**
	 * Null arguments are skipped, so new SiteTopic("Shop", null, SiteTopicType.SHOP) has a display
	 * name and a type but no domain name; the references start null and the lists start empty.
	 */
	public SiteTopic(String displayName, String domainName, SiteTopicType type) {
		_setupPropertyDefaults();
		m_catalogSources = new DataList<PDORef<InternalSalesChannel>>();
		m_reservableServices = new DataList<PDORef<Service>>();
		m_topLevelCategories = new DataList<PDORef<? extends PersistableDataObject>>();
		if (displayName != null) {
			m_displayName = super.<String>checkProperty(PROPERTY_DISPLAYNAME, m_displayName, displayName);
		}
		if (domainName != null) {
			m_domainName = super.<String>checkProperty(PROPERTY_DOMAINNAME, m_domainName, domainName);
		}
		if (type != null) {
			m_type = super.<SiteTopicType>checkProperty(PROPERTY_TYPE, m_type, type);
		}
	}

	protected SiteTopic(SiteTopic o, int copyMode) {
		super(o, copyMode);
		// Lists go through cloneCopy with copyMode, but the two PDORef fields are assigned
		// directly, so the copy and the original share the same reference objects.
		m_catalogSources = super.<DataList<PDORef<InternalSalesChannel>>>checkProperty(PROPERTY_CATALOGSOURCES, null, N4Object.<DataList<PDORef<InternalSalesChannel>>>cloneCopy(o.m_catalogSources, copyMode));
		this.m_displayName = o.m_displayName;
		this.m_domainName = o.m_domainName;
		this.m_reference = o.m_reference;
		m_reservableServices = super.<DataList<PDORef<Service>>>checkProperty(PROPERTY_RESERVABLESERVICES, null, N4Object.<DataList<PDORef<Service>>>cloneCopy(o.m_reservableServices, copyMode));
		this.m_salesChannel = o.m_salesChannel;
		m_topLevelCategories = super.<DataList<PDORef<? extends PersistableDataObject>>>checkProperty(PROPERTY_TOPLEVELCATEGORIES, null, N4Object.<DataList<PDORef<? extends PersistableDataObject>>>cloneCopy(o.m_topLevelCategories, copyMode));
		this.m_type = o.m_type;
	}

	@Override
	protected N4Object _createClone(int copyMode) {
		return new SiteTopic(this, copyMode);
	}

	public SiteTopic(Map<String, Object> src) {
		super(src);
		// Checked after the superclass constructor has received the map; an empty map yields the
		// same state as the no-argument constructor.
		if (src.isEmpty()) {
			_setupPropertyDefaults();
			m_catalogSources = new DataList<PDORef<InternalSalesChannel>>();
			m_reservableServices = new DataList<PDORef<Service>>();
			m_topLevelCategories = new DataList<PDORef<? extends PersistableDataObject>>();
			return;
		}
		Object catalogSources;
		// Keys are removed from the caller's map as they are consumed; a missing list key gives a
		// fresh empty list, and a missing scalar key leaves the field null.
		catalogSources = src.remove(PROPERTY_CATALOGSOURCES);
		if (catalogSources != null) {
			m_catalogSources = super.<DataList<PDORef<InternalSalesChannel>>>checkProperty(PROPERTY_CATALOGSOURCES, null, (DataList<PDORef<InternalSalesChannel>>) catalogSources);
		} else {
			m_catalogSources = new DataList<PDORef<InternalSalesChannel>>();
		}
		Object displayName;
		displayName = src.remove(PROPERTY_DISPLAYNAME);
		if (displayName != null) {
			this.m_displayName = super.<String>checkProperty(PROPERTY_DISPLAYNAME, null, (String) displayName);
		}
		Object domainName;
		domainName = src.remove(PROPERTY_DOMAINNAME);
		if (domainName != null) {
			this.m_domainName = super.<String>checkProperty(PROPERTY_DOMAINNAME, null, (String) domainName);
		}
		Object reference;
		reference = src.remove(PROPERTY_REFERENCE);
		if (reference != null) {
			// The PDORef and list casts are unchecked because of erasure, so only the raw class is
			// verified; a value of another class throws ClassCastException.
			this.m_reference = super.<PDORef<? extends PersistableDataObject>>checkProperty(PROPERTY_REFERENCE, null, (PDORef<? extends PersistableDataObject>) reference);
		}
		Object reservableServices;
		reservableServices = src.remove(PROPERTY_RESERVABLESERVICES);
		if (reservableServices != null) {
			m_reservableServices = super.<DataList<PDORef<Service>>>checkProperty(PROPERTY_RESERVABLESERVICES, null, (DataList<PDORef<Service>>) reservableServices);
		} else {
			m_reservableServices = new DataList<PDORef<Service>>();
		}
		Object salesChannel;
		salesChannel = src.remove(PROPERTY_SALESCHANNEL);
		if (salesChannel != null) {
			this.m_salesChannel = super.<PDORef<ExternalSalesChannel>>checkProperty(PROPERTY_SALESCHANNEL, null, (PDORef<ExternalSalesChannel>) salesChannel);
		}
		Object topLevelCategories;
		topLevelCategories = src.remove(PROPERTY_TOPLEVELCATEGORIES);
		if (topLevelCategories != null) {
			m_topLevelCategories = super.<DataList<PDORef<? extends PersistableDataObject>>>checkProperty(PROPERTY_TOPLEVELCATEGORIES, null, (DataList<PDORef<? extends PersistableDataObject>>) topLevelCategories);
		} else {
			m_topLevelCategories = new DataList<PDORef<? extends PersistableDataObject>>();
		}
		Object type;
		type = src.remove(PROPERTY_TYPE);
		if (type != null) {
			// Expects an already converted SiteTopicType, not its name as a String, which would
			// fail the cast.
			this.m_type = super.<SiteTopicType>checkProperty(PROPERTY_TYPE, null, (SiteTopicType) type);
		}
	}

	@Override
	public boolean strictEquals(Object obj) {
		if (this == obj) return true;
        if (obj == null || !(obj instanceof SiteTopic)) return false;
        return attributesEquals((SiteTopic) obj, true);
	}

	/**
	 * Checks the eight properties in declaration order, returning false at the first difference
	 * before deferring to the superclass.
	 */
	protected boolean attributesEquals(SiteTopic o, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_catalogSources, o.m_catalogSources, strict)) {
            return false;
        }
		if (!CompareHelper.strictOrLooseEquals(m_displayName, o.m_displayName, strict)) {
            return false;
        }
		if (!CompareHelper.strictOrLooseEquals(m_domainName, o.m_domainName, strict)) {
            return false;
        }
		if (!CompareHelper.strictOrLooseEquals(m_reference, o.m_reference, strict)) {
            return false;
        }
		if (!CompareHelper.strictOrLooseEquals(m_reservableServices, o.m_reservableServices, strict)) {
            return false;
        }
		if (!CompareHelper.strictOrLooseEquals(m_salesChannel, o.m_salesChannel, strict)) {
            return false;
        }
		if (!CompareHelper.strictOrLooseEquals(m_topLevelCategories, o.m_topLevelCategories, strict)) {
            return false;
        }
		if (!CompareHelper.strictOrLooseEquals(m_type, o.m_type, strict)) {
            return false;
        }
        return super.attributesEquals(o, strict);
	}

	/**
	 * All category sources which are inside of the site.
	 */
	public DataList<PDORef<InternalSalesChannel>> getCatalogSources() {
		// Returns the live list with no setter; callers add and remove entries in place, and
		// observingChanged registers this list.
		return m_catalogSources;
	}

	/**
	 * The name is in the users language. Use domainName for referencing this topic.
	 */
	public void setDisplayName(String displayName) {
		checkImmutable();
		// As in every setter here, checkImmutable runs first, then the base class receives the
		// property name, the old value, the new value and a lambda, which is the only place the
		// field is written.
		this.<String>checkAndSetChangedValue(PROPERTY_DISPLAYNAME, m_displayName, displayName, (x) -> {
			this.m_displayName = x;
		});
	}

	public String getDisplayName() {
		return m_displayName;
	}

	/**
	 * The domain name used for referencing this topic.
	 */
	public void setDomainName(String domainName) {
		checkImmutable();
		this.<String>checkAndSetChangedValue(PROPERTY_DOMAINNAME, m_domainName, domainName, (x) -> {
			this.m_domainName = x;
		});
	}

	public String getDomainName() {
		return m_domainName;
	}

	/**
	 * The reference to the entity which is used for the SiteTopic.
	 */
	public void setReference(PDORef<? extends PersistableDataObject> reference) {
		checkImmutable();
		this.<PDORef<? extends PersistableDataObject>>checkAndSetChangedValue(PROPERTY_REFERENCE, m_reference, reference, (x) -> {
			this.m_reference = x;
		});
	}

	public PDORef<? extends PersistableDataObject> getReference() {
		return m_reference;
	}

	/**
	 * All services inside of this site.
	 */
	public DataList<PDORef<Service>> getReservableServices() {
		// Live list with no setter, edited in place like the other two lists.
		return m_reservableServices;
	}

	/**
	 * The reference to the sales channel.
	 */
	public void setSalesChannel(PDORef<ExternalSalesChannel> salesChannel) {
		checkImmutable();
		this.<PDORef<ExternalSalesChannel>>checkAndSetChangedValue(PROPERTY_SALESCHANNEL, m_salesChannel, salesChannel, (x) -> {
			this.m_salesChannel = x;
		});
	}

	public PDORef<ExternalSalesChannel> getSalesChannel() {
		return m_salesChannel;
	}

	/**
	 * All highest categories which are inside of the site.
	 */
	public DataList<PDORef<? extends PersistableDataObject>> getTopLevelCategories() {
		// Live list with no setter; its entries may reference any persistable type, unlike the two
		// typed lists.
		return m_topLevelCategories;
	}

	/**
	 * Specifies the type of the site.
	 */
	public void setType(SiteTopicType type) {
		checkImmutable();
		this.<SiteTopicType>checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, (x) -> {
			this.m_type = x;
		});
	}

	public SiteTopicType getType() {
		return m_type;
	}

	@Override
	protected void observingChanged(boolean observing) {
		// The three lists are registered because they change in place rather than through setters;
		// the superclass call comes last.
		checkForObserving(observing, PROPERTY_CATALOGSOURCES, m_catalogSources);
		checkForObserving(observing, PROPERTY_RESERVABLESERVICES, m_reservableServices);
		checkForObserving(observing, PROPERTY_TOPLEVELCATEGORIES, m_topLevelCategories);
		super.observingChanged(observing);
	}
	
	@Override
	protected String getTypeShortName() {
		// Fixed string returned to the base class, independent of instance state.
		return "sites_topic";
	}
	
	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The transformation is looked up by the fully qualified class name plus a "##DisplayInfo"
		// suffix; its result is cast, so a transformation yielding another type throws
		// ClassCastException.
		DisplayInfo info = (DisplayInfo) JSONTransformator.transformWithName("com.n4.framework.metacompany.sites.SiteTopic##DisplayInfo", this, true, null);
		
		return info;
	}
	
	@Override
	public DisplayObject _createDisplayObject() {
		// Same lookup with the "##DisplayObject" suffix, cast to DisplayObject.
		DisplayObject displayObject = (DisplayObject) JSONTransformator.transformWithName("com.n4.framework.metacompany.sites.SiteTopic##DisplayObject", this, true, null);
		return displayObject;		
	}
	
	@Override
	public IDORef<? extends PersistableDataObject, SiteTopic> getDOReference(boolean reduced) {
		// Both reference getters ask _getDOReference for SiteTopicDORef; this one returns the
		// wider type the override declares.
		return _getDOReference(SiteTopicDORef.class, reduced);
	}

	public SiteTopicDORef getSiteTopicDOReference(boolean reduced) {
		// The cast succeeds as long as _getDOReference returns an instance of the class it is
		// given.
		return ((SiteTopicDORef) _getDOReference(SiteTopicDORef.class, reduced));		
	}


	@Override
	protected void serializeToNFON(NFONSerializerAPI out) throws IOException {
		// Lists are always written, even when empty, while the five scalar properties appear only
		// when non-null, matching how the map constructor treats missing keys.
		out.serializeValue(PROPERTY_CATALOGSOURCES, m_catalogSources);
		if (m_displayName != null) {
			out.serializeValue(PROPERTY_DISPLAYNAME, m_displayName);
		}
		if (m_domainName != null) {
			out.serializeValue(PROPERTY_DOMAINNAME, m_domainName);
		}
		if (m_reference != null) {
			out.serializeValue(PROPERTY_REFERENCE, m_reference);
		}
		out.serializeValue(PROPERTY_RESERVABLESERVICES, m_reservableServices);
		if (m_salesChannel != null) {
			out.serializeValue(PROPERTY_SALESCHANNEL, m_salesChannel);
		}
		out.serializeValue(PROPERTY_TOPLEVELCATEGORIES, m_topLevelCategories);
		if (m_type != null) {
			out.serializeValue(PROPERTY_TYPE, m_type);
		}
		super.serializeToNFON(out);
	}

	@Override
	public void toNFON(NFONSerializerAPI out) throws IOException {
		// The "@type" tag precedes all properties, which then follow as this class's fields and
		// then the superclass fields.
		out.serializeValue("@type", "n4.metacompany.sites.SiteTopic");
		serializeToNFON(out);
	}

	/**
	 * Called by the no-argument, name and empty-map constructors; the body sets nothing, so scalar
	 * properties start null.
	 */
	private final void _setupPropertyDefaults() {
	}
}
