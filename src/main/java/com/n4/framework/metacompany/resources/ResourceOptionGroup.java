/*
 * Models a named group of resource options: a group type, two selection flags, a template and
 * companion reference, a usage count and an owned set of options. Instances come from the
 * no-argument or name constructor, from a property map, or by cloning. Setters check immutability
 * and route changes through checkAndSetChangedValue. Equality, NFON output and observation each
 * walk the same properties and then defer to the superclass. Display forms are built by named JSON
 * transformations.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataSet;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.content.ContentDataSet;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ResourceOptionGroup extends IdentifiableDataObject implements SupportsNFON {
	private static final long serialVersionUID = 201901171447337933L;

	/**
	 * These keys name the properties in the map constructor and NFON output, and
	 * ResourceOptionGroupDisplayObject reuses several of them, so renaming one changes the key in
	 * all those places.
	 */
	protected static final String PROPERTY_COMPANIONREFERENCE = "companionReference";
	protected static final String PROPERTY_GROUPTYPE = "groupType";
	protected static final String PROPERTY_MULTISELECTIONALLOWED = "multiSelectionAllowed";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_OPTIONS = "options";
	protected static final String PROPERTY_SELECTIONREQUIRED = "selectionRequired";
	protected static final String PROPERTY_TEMPLATE = "template";
	protected static final String PROPERTY_USAGECOUNT = "usageCount";

	@NFON_READ
	private IDORef< ? extends Resource, ResourceOptionGroup> m_companionReference;

	@NFON_READ
	private OptionGroupType m_groupType;

	@NFON_READ
	private Boolean m_multiSelectionAllowed;

	@NFON_READ
	private String m_name;

	/**
	 * Final and assigned on every constructor path; when no options are supplied it is created
	 * empty with this group as owner.
	 */
	@NFON_READ
	private final ContentDataSet< ResourceOption> m_options;

	@NFON_READ
	private Boolean m_selectionRequired;

	@NFON_READ
	private IDORef< ? extends Resource, ResourceOptionGroup> m_template;

	/**
	 * No setter changes it and it has no platform default, so it stays null unless a map supplies
	 * it or a copy carries it over.
	 */
	@NFON_READ
	private Long m_usageCount;

	/**
	 * Holds false for both selection flags; no other property has an entry.
	 */
	private final static Map< String, Object> s_platformDefaultValues = new HashMap< String, Object>();

	static {
		s_platformDefaultValues.put(PROPERTY_MULTISELECTIONALLOWED, Boolean.FALSE);
		s_platformDefaultValues.put(PROPERTY_SELECTIONREQUIRED, Boolean.FALSE);
	}

	/**
	 * Runs in the plain constructors before the options set is created, and in the map constructor
	 * only when the map is empty.
	 */
	private void _setupPropertyDefaults() {
		m_multiSelectionAllowed = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_MULTISELECTIONALLOWED);
		m_selectionRequired = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_SELECTIONREQUIRED);
	}

	public ResourceOptionGroup() {
		_setupPropertyDefaults();
		this.m_options = new ContentDataSet<ResourceOption>(this);
	}

	public ResourceOptionGroup(String name) {
		_setupPropertyDefaults();
		this.m_options = new ContentDataSet<ResourceOption>(this);

		// A null name skips checkProperty and leaves m_name null.
		if (name != null) {
			m_name = checkProperty(PROPERTY_NAME, m_name, name);
		}
	}

	/**
	 * Scalar fields and both references are shared by plain assignment; only the options pass
	 * through N4Object.cloneCopy with the same copyMode, then checkProperty.
	 */
	protected ResourceOptionGroup(ResourceOptionGroup object, int copyMode) {
		super(object, copyMode);

		this.m_companionReference = object.m_companionReference;
		this.m_groupType = object.m_groupType;
		this.m_multiSelectionAllowed = object.m_multiSelectionAllowed;
		this.m_name = object.m_name;
		this.m_options = checkProperty(PROPERTY_OPTIONS, null, N4Object.cloneCopy(object.m_options, copyMode));
		this.m_selectionRequired = object.m_selectionRequired;
		this.m_template = object.m_template;
		this.m_usageCount = object.m_usageCount;
	}

	@Override
	protected N4Object _createClone(int copyMode) {
		return new ResourceOptionGroup(this, copyMode);
	}

	/**
	 * Removes each key it reads, so the caller's map loses those entries. An empty map gives the
	 * same state as the no-argument constructor. A missing flag takes its platform default and
	 * missing options become a new empty set owned by this group. Any other missing property stays
	 * null, so a map holding only name="Size" leaves groupType, template and usageCount null.
	 */
	@SuppressWarnings("unchecked")
	public ResourceOptionGroup(Map< String, Object> map) {
		super(map);

		if (map.isEmpty()) {
			_setupPropertyDefaults();
			this.m_options = new ContentDataSet<ResourceOption>(this);
			return;
		}

		Object object;

		object = map.remove(PROPERTY_COMPANIONREFERENCE);
		if (object != null) {
			m_companionReference = checkProperty(PROPERTY_COMPANIONREFERENCE, null, (IDORef< ? extends Resource, ResourceOptionGroup>)object);
		}

		object = map.remove(PROPERTY_GROUPTYPE);
		if (object != null) {
			m_groupType = checkProperty(PROPERTY_GROUPTYPE, null, (OptionGroupType)object);
		}

		object = map.remove(PROPERTY_MULTISELECTIONALLOWED);
		if (object != null) {
			m_multiSelectionAllowed = checkProperty(PROPERTY_MULTISELECTIONALLOWED, null, (Boolean)object);
		} else {
			m_multiSelectionAllowed = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_MULTISELECTIONALLOWED);
		}

		object = map.remove(PROPERTY_NAME);
		if (object != null) {
			m_name = checkProperty(PROPERTY_NAME, null, (String)object);
		}

		object = map.remove(PROPERTY_OPTIONS);
		if (object != null) {
			// The value is checked as a DataSet and then cast to ContentDataSet, so any other
			// DataSet type supplied here throws ClassCastException.
			m_options = (ContentDataSet< ResourceOption>)checkProperty(PROPERTY_OPTIONS, null, (DataSet< ResourceOption>)object);
		} else {
			m_options = new ContentDataSet<ResourceOption>(this);
		}

		object = map.remove(PROPERTY_SELECTIONREQUIRED);
		if (object != null) {
			m_selectionRequired = checkProperty(PROPERTY_SELECTIONREQUIRED, null, (Boolean)object);
		} else {
			m_selectionRequired = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_SELECTIONREQUIRED);
		}

		object = map.remove(PROPERTY_TEMPLATE);
		if (object != null) {
			m_template = checkProperty(PROPERTY_TEMPLATE, null, (IDORef< ? extends Resource, ResourceOptionGroup>)object);
		}

		object = map.remove(PROPERTY_USAGECOUNT);
		if (object != null) {
			m_usageCount = checkProperty(PROPERTY_USAGECOUNT, null, (Long)object);
		}
	}

	/**
	 * Any ResourceOptionGroup, including a subclass instance, is compared field by field in strict
	 * mode.
	 */
	@Override
	public boolean strictEquals(Object object) {
		if (this == object) {
			return true;
		}

		if (object == null || !(object instanceof ResourceOptionGroup)) {
			return false;
		}

		return attributesEquals((ResourceOptionGroup)object, true);
	}

	/**
	 * Compares properties in declaration order and returns at the first mismatch. The superclass
	 * compares its own attributes only when all eight match. strictMode goes unchanged to
	 * CompareHelper for every field.
	 */
	protected boolean attributesEquals(ResourceOptionGroup object, boolean strictMode) {
		if (!CompareHelper.strictOrLooseEquals(m_companionReference, object.m_companionReference, strictMode)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_groupType, object.m_groupType, strictMode)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_multiSelectionAllowed, object.m_multiSelectionAllowed, strictMode)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_name, object.m_name, strictMode)) {
			return false;
		}

		if (!CompareHelper.strictOrLooseEquals(m_options, object.m_options, strictMode)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_selectionRequired, object.m_selectionRequired, strictMode)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_template, object.m_template, strictMode)) {
			return false;
		}
		if (!CompareHelper.strictOrLooseEquals(m_usageCount, object.m_usageCount, strictMode)) {
			return false;
		}

		return super.attributesEquals(object, strictMode);
	}

	/**
	 * Read-only here: the companion reference has no setter and is set only by the map and copy
	 * constructors.
	 */
	public IDORef< ? extends Resource, ResourceOptionGroup> getCompanionReference() {
		return m_companionReference;
	}

	/**
	 * Each setter checks immutability first, so a frozen instance rejects the change before any
	 * value is compared; the lambda performs the actual assignment.
	 */
	public void setGroupType(OptionGroupType groupType) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_GROUPTYPE, m_groupType, groupType, (OptionGroupType value) -> {
			m_groupType = value;
		});
	}

	public OptionGroupType getGroupType() {
		return m_groupType;
	}

	public void setMultiSelectionAllowed(Boolean multiSelectionAllowed) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_MULTISELECTIONALLOWED, m_multiSelectionAllowed, multiSelectionAllowed, (Boolean value) -> {
			m_multiSelectionAllowed = value;
		});
	}

	public Boolean getMultiSelectionAllowed() {
		return m_multiSelectionAllowed;
	}

	public void setName(String name) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, (String value) -> {
			m_name = value;
		});
	}

	public String getName() {
		return m_name;
	}

	/**
	 * Returns the owned set itself, so callers change options through it; there is no setter.
	 */
	public DataSet< ResourceOption> getOptions() {
		return m_options;
	}

	public void setSelectionRequired(Boolean selectionRequired) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_SELECTIONREQUIRED, m_selectionRequired, selectionRequired, (Boolean value) -> {
			m_selectionRequired = value;
		});
	}

	public Boolean getSelectionRequired() {
		return m_selectionRequired;
	}

	public void setTemplate(IDORef< ? extends Resource, ResourceOptionGroup> template) {
		checkImmutable();

		checkAndSetChangedValue(PROPERTY_TEMPLATE, m_template, template, (IDORef< ? extends Resource, ResourceOptionGroup> value) -> {
			m_template = value;
		});
	}

	public IDORef< ? extends Resource, ResourceOptionGroup> getTemplate() {
		return m_template;
	}

	public Long getUsageCount() {
		return m_usageCount;
	}

	/**
	 * Passes the options set with its key to checkForObserving before the superclass handles its
	 * own properties.
	 */
	@Override
	protected void observingChanged(boolean observing) {
		checkForObserving(observing, PROPERTY_OPTIONS, m_options);

		super.observingChanged(observing);
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The name string selects which transformation turns this instance into its display info;
		// the same holds for the display object below.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceOptionGroup##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.resources.ResourceOptionGroup##DisplayObject", this, true, null);
	}

	/**
	 * Both reference getters make the same call; this one keeps the inherited return type, the
	 * next casts to ResourceOptionGroupDORef.
	 */
	@Override
	public IDORef< ? extends PersistableDataObject, ResourceOptionGroup> getDOReference(boolean reduced) {
		return _getDOReference(ResourceOptionGroupDORef.class, reduced);
	}

	public ResourceOptionGroupDORef getResourceOptionGroupDOReference(boolean reduced) {
		return (ResourceOptionGroupDORef)_getDOReference(ResourceOptionGroupDORef.class, reduced);
	}

	/**
	 * Writes each non-null property under its key, then the superclass properties. Options are
	 * written unconditionally, so even an empty set appears in the output.
	 */
	@Override
	protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
		Object object;

		object = m_companionReference;
		if (object != null) {
			serializer.serializeValue(PROPERTY_COMPANIONREFERENCE, (IDORef< ? extends Resource, ResourceOptionGroup>)object);
		}

		object = m_groupType;
		if (object != null) {
			serializer.serializeValue(PROPERTY_GROUPTYPE, (OptionGroupType)object);
		}

		object = m_multiSelectionAllowed;
		if (object != null) {
			serializer.serializeValue(PROPERTY_MULTISELECTIONALLOWED, (Boolean)object);
		}

		object = m_name;
		if (object != null) {
			serializer.serializeValue(PROPERTY_NAME, (String)object);
		}
		serializer.serializeValue(PROPERTY_OPTIONS, m_options);

		object = m_selectionRequired;
		if (object != null) {
			serializer.serializeValue(PROPERTY_SELECTIONREQUIRED, (Boolean)object);
		}

		object = m_template;
		if (object != null) {
			serializer.serializeValue(PROPERTY_TEMPLATE, (IDORef< ? extends Resource, ResourceOptionGroup>)object);
		}

		object = m_usageCount;
		if (object != null) {
			serializer.serializeValue(PROPERTY_USAGECOUNT, (Long)object);
		}

		super.serializeToNFON(serializer);
	}

	@Override
	public void toNFON(NFONSerializerAPI serializer) throws IOException {
		// The type tag is written before any property.
		serializer.serializeValue("@type", "n4.metacompany.resources.ResourceOptionGroup");
		serializeToNFON(serializer);
	}

	@Override
	protected String getTypeShortName() {
		return "resources_optiongroup";
	}
}
