package com.n4.framework.graph.categories;

import com.n4.framework.NFON_READ;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.Map;

/**
 * Base class for categories, distinguished by their {@link CategoryType}.
 */

public abstract class AbstractCategory extends PersistableDataObject implements SupportsNFON {
	protected static final String PROPERTY_COLOR = "color";
	protected static final String PROPERTY_DESCRIPTION = "description";
	protected static final String PROPERTY_ICON = "icon";
	protected static final String PROPERTY_ISACTIVE = "isActive";
	protected static final String PROPERTY_NAME = "name";
	protected static final String PROPERTY_READONLY = "readOnly";
	protected static final String PROPERTY_TOTALCOUNT = "totalCount";
	protected static final String PROPERTY_TYPE = "type";
	private static final long serialVersionUID = 202004301349223513L;
	@NFON_READ
	private HighlightColor m_color;
	@NFON_READ
	private String m_description;
	@NFON_READ
	private String m_icon;
	@NFON_READ
	private Boolean m_isActive;
	@NFON_READ
	private String m_name;
	@NFON_READ
	private Boolean m_readOnly;
	@NFON_READ
	private Long m_totalCount;
	@NFON_READ
	private CategoryType m_type;

	/**
	 * Shared defaults for every constructor that starts from scratch. isActive and readOnly come
	 * from the platform defaults and totalCount starts at 0. Color, description, icon, name and
	 * type stay null.
	 */
	private final void _setupPropertyDefaults() {
		m_isActive = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVE);
		m_readOnly = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_READONLY);
		m_totalCount = (0L);
	}

	/**
	 * Construct a new AbstractCategory object without constructor-initializing attributes.
	 */
	public AbstractCategory() {
		super();
		_setupPropertyDefaults();
	}

	/**
	 * Construct a new AbstractCategory object with the given attributes; null arguments keep their defaults.
	 * 
	 * @param isActive
	 *            isActive
	 * @param name
	 *            name
	 * @param readOnly
	 *            readOnly
	 * @param type
	 *            type
	 */
	public AbstractCategory(Boolean isActive, String name, Boolean readOnly, CategoryType type) {
		super();
		_setupPropertyDefaults();
		// Defaults are set first, so a null argument leaves the default in place. checkProperty
		// receives the current default as the old value.
		if (isActive!=null) m_isActive = checkProperty(PROPERTY_ISACTIVE, m_isActive, isActive);
		if (name!=null) m_name = checkProperty(PROPERTY_NAME, m_name, name);
		if (readOnly!=null) m_readOnly = checkProperty(PROPERTY_READONLY, m_readOnly, readOnly);
		if (type!=null) m_type = checkProperty(PROPERTY_TYPE, m_type, type);
	}

	/**
	 * Construct a new AbstractCategory object with the given attributes name and type.
	 * 
	 * @param name
	 *            name
	 * @param type
	 *            type
	 */
	public AbstractCategory(String name, CategoryType type) {
		super();
		_setupPropertyDefaults();
		if (name!=null) m_name = checkProperty(PROPERTY_NAME, m_name, name);
		if (type!=null) m_type = checkProperty(PROPERTY_TYPE, m_type, type);
	}

	/**
	 * Copy constructor. All fields are copied by reference, and platform defaults are not queried
	 * again.
	 */
	protected AbstractCategory(AbstractCategory other, int mode) {
		super(other, mode);
		m_color = other.m_color;
		m_description = other.m_description;
		m_icon = other.m_icon;
		m_isActive = other.m_isActive;
		m_name = other.m_name;
		m_readOnly = other.m_readOnly;
		m_totalCount = other.m_totalCount;
		m_type = other.m_type;
	}

	/**
	 * Construct a new AbstractCategory object, setting all attributes to their initial values.
	 * 
	 * @param initialValues
	 *            Map of initial values for the attributes. Used entries are removed from the map; missing ones get their defaults.
	 * 
	 */
	public AbstractCategory(Map<String, Object> initialValues) {
		super(initialValues);
		// An empty map gets the same defaults as the no-argument constructor.
		if (initialValues.isEmpty()) {
			_setupPropertyDefaults();
			return;
		}
		// Each entry is removed from the map as it is used, so the caller can see which keys were
		// not consumed. A value of the wrong type fails the cast with a ClassCastException. The
		// old value passed to checkProperty is null because no field has been set yet.
		Object color = initialValues.remove(PROPERTY_COLOR);
		if (color!=null) {
			m_color = checkProperty(PROPERTY_COLOR, null, (HighlightColor)color);
		}
		Object description = initialValues.remove(PROPERTY_DESCRIPTION);
		if (description!=null) {
			m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)description);
		}
		Object icon = initialValues.remove(PROPERTY_ICON);
		if (icon!=null) {
			m_icon = checkProperty(PROPERTY_ICON, null, (String)icon);
		}
		Object isActive = initialValues.remove(PROPERTY_ISACTIVE);
		if (isActive!=null) {
			m_isActive = checkProperty(PROPERTY_ISACTIVE, null, (Boolean)isActive);
		} else {
			  m_isActive = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_ISACTIVE);
		}
		Object name = initialValues.remove(PROPERTY_NAME);
		if (name!=null) {
			m_name = checkProperty(PROPERTY_NAME, null, (String)name);
		}
		Object readOnly = initialValues.remove(PROPERTY_READONLY);
		if (readOnly!=null) {
			m_readOnly = checkProperty(PROPERTY_READONLY, null, (Boolean)readOnly);
		} else {
			  m_readOnly = (Boolean)_getPlatformDefaultAndUpdateState(PROPERTY_READONLY);
		}
		// There is no setter for totalCount, so it is set only here, by the defaults or by the
		// copy constructor.
		Object totalCount = initialValues.remove(PROPERTY_TOTALCOUNT);
		if (totalCount!=null) {
			m_totalCount = checkProperty(PROPERTY_TOTALCOUNT, null, (Long)totalCount);
		} else {
			  m_totalCount = (0L);
		}
		Object type = initialValues.remove(PROPERTY_TYPE);
		if (type!=null) {
			m_type = checkProperty(PROPERTY_TYPE, null, (CategoryType)type);
		}
	}

	@Override
	public boolean strictEquals(final Object otherObject) {
		if (this==otherObject) return true;
		// instanceof also accepts subclasses, so they are compared on the attributes declared here
		// plus those of the superclass.
		if ((otherObject==null) || !(otherObject instanceof AbstractCategory)) return false;
		return attributesEquals((AbstractCategory)otherObject, true);
	}

	/**
	 * Compares the attributes declared here first and those of the superclass last, returning
	 * false at the first mismatch. The strict flag decides the kind of comparison applied to each
	 * pair.
	 */
	protected boolean attributesEquals(AbstractCategory other, boolean strict) {
		if (!CompareHelper.strictOrLooseEquals(m_color, other.m_color, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_icon, other.m_icon, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_isActive, other.m_isActive, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_name, other.m_name, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_readOnly, other.m_readOnly, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_totalCount, other.m_totalCount, strict)) return false;
		if (!CompareHelper.strictOrLooseEquals(m_type, other.m_type, strict)) return false;
		if (!super.attributesEquals(other, strict)) return false;
		return true;
	}

	@Override
	protected String getTypeShortName() {
		return null;
	}

	/**
	 * Set the 'color' attribute to the new color value. If the given value equals the 'color' attribute of this context, the call is ignored.
	 * 
	 * @param color
	 *            The new value for the 'color' attribute of this context.
	 * 
	 */
	public void setColor(HighlightColor color) {
		// The immutability check runs before the value is compared, so it applies even when the
		// new value equals the current one. The other setters follow the same pattern.
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_COLOR, m_color, color, value -> m_color = value);
	}

	/**
	 * Gets color
	 * 
	 * @return The value of the 'color' attribute of this context
	 */
	public HighlightColor getColor() {
		return m_color;
	}

	/**
	 * Set the 'description' attribute to the new description value. If the given value equals the 'description' attribute of this context, the call is ignored.
	 * 
	 * @param description
	 *            The new value for the 'description' attribute of this context.
	 * 
	 */
	public void setDescription(String description) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, description, value -> m_description = value);
	}

	/**
	 * Get the 'description' attribute of this context.
	 * 
	 * @return The value of the 'description' attribute of this context
	 */
	public String getDescription() {
		return m_description;
	}

	/**
	 * Set the 'icon' attribute to the new icon value. If the given value equals the 'icon' attribute of this context, the call is ignored.
	 * 
	 * @param icon
	 *            The new value for the 'icon' attribute of this context.
	 * 
	 */
	public void setIcon(String icon) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ICON, m_icon, icon, value -> m_icon = value);
	}

	/**
	 * Get the 'icon' attribute of this context.
	 * 
	 * @return The value of the 'icon' attribute of this context
	 */
	public String getIcon() {
		return m_icon;
	}

	/**
	 * Set the 'isActive' attribute to the new isActive value. If the given value equals the 'isActive' attribute of this context, the call is ignored.
	 * 
	 * @param isActive
	 *            The new value for the 'isActive' attribute of this context.
	 * 
	 */
	public void setIsActive(Boolean isActive) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_ISACTIVE, m_isActive, isActive, value -> m_isActive = value);
	}

	/**
	 * Get the 'isActive' attribute of this context.
	 * 
	 * @return The value of the 'isActive' attribute of this context
	 */
	public Boolean getIsActive() {
		return m_isActive;
	}

	/**
	 * Set the 'name' attribute to the new name value. If the given value equals the 'name' attribute of this context, the call is ignored.
	 * 
	 * @param name
	 *            The new value for the 'name' attribute of this context.
	 * 
	 */
	public void setName(String name) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_NAME, m_name, name, value -> m_name = value);
	}

	/**
	 * Get the 'name' attribute of this context.
	 * 
	 * @return The value of the 'name' attribute of this context
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * Set the 'readOnly' attribute to the new readOnly value. If the given value equals the 'readOnly' attribute of this context, the call is ignored.
	 * 
	 * @param readOnly
	 *            The new value for the 'readOnly' attribute of this context.
	 * 
	 */
	public void setReadOnly(Boolean readOnly) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_READONLY, m_readOnly, readOnly, value -> m_readOnly = value);
	}

	/**
	 * Get the 'readOnly' attribute of this context.
	 * 
	 * @return The value of the 'readOnly' attribute of this context
	 */
	public Boolean getReadOnly() {
		return m_readOnly;
	}

	/**
	 * Gets totalCount
	 * 
	 * @return The value of the 'totalCount' attribute of this context
	 */
	public Long getTotalCount() {
		return m_totalCount;
	}

	/**
	 * Set the 'type' attribute to the new type value. If the given value equals the 'type' attribute of this context, the call is ignored.
	 * 
	 * @param type
	 *            The new value for the 'type' attribute of this context.
	 * 
	 */
	public void setType(CategoryType type) {
		checkImmutable();
		checkAndSetChangedValue(PROPERTY_TYPE, m_type, type, value -> m_type = value);
	}

	/**
	 * Get the 'type' attribute of this context.
	 * 
	 * @return The value of the 'type' attribute of this context
	 */
	public CategoryType getType() {
		return m_type;
	}

	@Override
	protected DisplayInfo _createDisplayInfo() {
		// The transform is looked up by this exact name string, and renaming the class does not
		// update it.
		return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.graph.categories.AbstractCategory##DisplayInfo", this, true, null);
	}

	@Override
	public DisplayObject _createDisplayObject() {
		// Same lookup by name as for DisplayInfo, using the DisplayObject variant.
		return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.graph.categories.AbstractCategory##DisplayObject", this, true, null);
	}

	@SuppressWarnings("boxing")
	@Override
	protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
		// Null attributes are left out of the output entirely. Attributes declared here are
		// written before those of the superclass.
		if (m_color!=null) serializer.serializeValue(PROPERTY_COLOR, m_color);
		if (m_description!=null) serializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
		if (m_icon!=null) serializer.serializeValue(PROPERTY_ICON, m_icon);
		if (m_isActive!=null) serializer.serializeValue(PROPERTY_ISACTIVE, m_isActive);
		if (m_name!=null) serializer.serializeValue(PROPERTY_NAME, m_name);
		if (m_readOnly!=null) serializer.serializeValue(PROPERTY_READONLY, m_readOnly);
		if (m_totalCount!=null) serializer.serializeValue(PROPERTY_TOTALCOUNT, m_totalCount);
		if (m_type!=null) serializer.serializeValue(PROPERTY_TYPE, m_type);
		super.serializeToNFON(serializer);
	}
}
