package com.n4.framework.metacompany.contacts.display;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/* Staff role data prepared for display. */
public class StaffRoleForDisplayInfo extends SimpleDataObject implements SupportsNFON {

    /**
     * These names are the keys read by the map constructor, used for change notification, and
     * written as NFON field names. Renaming one changes the serialized form.
     */
    protected static final String PROPERTY_ISACTIVESTAFF = "isActiveStaff";
    protected static final String PROPERTY_MANAGEDBY = "managedBy";
    protected static final String PROPERTY_STAFFID = "staffID";

    /**
     * Changing this value makes previously Java-serialized instances of this class unreadable.
     */
    private static final long serialVersionUID = 20170622175523053L;

    /* True if the social man is active staff member of the organization */
    @NFON_READ
    private Boolean m_isActiveStaff;
    /* Identity ID that manages this social man */
    @NFON_READ
    private String m_managedBy;
    /* ID of the professional identity who represents this staff */
    @NFON_READ
    private String m_staffID;


    /* Constructs new StaffRoleForDisplayInfo initialized to the default values. */
    public StaffRoleForDisplayInfo() {

    }

    /**
     * All three fields are immutable values, so plain assignment is enough when cloning.
     */
    protected StaffRoleForDisplayInfo(StaffRoleForDisplayInfo source, int options) {
        super(source, options);

        m_isActiveStaff = source.m_isActiveStaff;

        m_managedBy = source.m_managedBy;

        m_staffID = source.m_staffID;
    }

    @Override
    protected N4Object _createClone(int options) {
        return new StaffRoleForDisplayInfo(this, options);
    }


    /* Constructs new StaffRoleForDisplayInfo with the given properties (not cloned). */
    public StaffRoleForDisplayInfo(Map<String, Object> properties) {
        // There are no collection fields, so an empty map leaves every field null. Each key that
        // is read is removed from the caller's map.
        super(properties);

        // nothing to read from an empty map
        if(properties.isEmpty()) {
            return;
        }

        Object propertyValue;
        // A missing key and a null value both leave the field null. A wrong type fails its cast.
        propertyValue = properties.remove(PROPERTY_ISACTIVESTAFF);
        if(propertyValue != null) {
            m_isActiveStaff = checkProperty(PROPERTY_ISACTIVESTAFF, null, (Boolean) propertyValue);
        }

        propertyValue = properties.remove(PROPERTY_MANAGEDBY);
        if(propertyValue != null) {
            m_managedBy = checkProperty(PROPERTY_MANAGEDBY, null, (String) propertyValue);
        }

        propertyValue = properties.remove(PROPERTY_STAFFID);
        if(propertyValue != null) {
            m_staffID = checkProperty(PROPERTY_STAFFID, null, (String) propertyValue);
        }
    }

    /* Returns true if the given object is equal to StaffRoleForDisplayInfo and all data-properties have the same value. The strict comparison type is used here. */
    @Override
    public boolean strictEquals(Object obj) {
        if(this == obj) {
            return true;
        }
        // Subclass instances pass this check. Only the fields here and those compared by the
        // superclass are taken into account.
        if(obj == null || !(obj instanceof StaffRoleForDisplayInfo)) {
            return false;
        }
        return attributesEquals((StaffRoleForDisplayInfo) obj, true);
    }

    /* Returns true if the given object is equal to StaffRoleForDisplayInfo and all data-properties have the same value. The loose comparison type is used here. */
    @Override
    public boolean looseEquals(Object obj) {
        if(this == obj) {
            return true;
        }
        if(obj == null || !(obj instanceof StaffRoleForDisplayInfo)) {
            return false;
        }
        return attributesEquals((StaffRoleForDisplayInfo) obj, false);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    protected boolean attributesEquals(StaffRoleForDisplayInfo other, boolean strict) {
        if(!CompareHelper.strictOrLooseEquals(m_isActiveStaff, other.m_isActiveStaff, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_managedBy, other.m_managedBy, strict)) {
            return false;
        }
        if(!CompareHelper.strictOrLooseEquals(m_staffID, other.m_staffID, strict)) {
            return false;
        }
        return super.attributesEquals(other, strict);
    }

    /* True if the social man is active staff member of the organization */
    public void setIsActiveStaff(Boolean isActiveStaff) {
        // The immutability check runs before any value or change notification is touched.
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_ISACTIVESTAFF, m_isActiveStaff, isActiveStaff, v -> m_isActiveStaff = v);
    }

    /* True if the social man is active staff member of the organization */
    public Boolean getIsActiveStaff() {
        return m_isActiveStaff;
    }

    /* Identity ID that manages this social man */
    public void setManagedBy(String managedBy) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_MANAGEDBY, m_managedBy, managedBy, v -> m_managedBy = v);
    }

    /* Identity ID that manages this social man */
    public String getManagedBy() {
        return m_managedBy;
    }

    /* ID of the professional identity who represents this staff */
    public void setStaffID(String staffID) {
        checkImmutable();

        checkAndSetChangedValue(PROPERTY_STAFFID, m_staffID, staffID, v -> m_staffID = v);
    }

    /* ID of the professional identity who represents this staff */
    public String getStaffID() {
        return m_staffID;
    }

    /**
     * Null fields are omitted, so reading the output back yields null for them.
     */
    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException {
        if(m_isActiveStaff != null) {
            serializer.serializeValue(PROPERTY_ISACTIVESTAFF, m_isActiveStaff);
        }
        if(m_managedBy != null) {
            serializer.serializeValue(PROPERTY_MANAGEDBY, m_managedBy);
        }
        if(m_staffID != null) {
            serializer.serializeValue(PROPERTY_STAFFID, m_staffID);
        }

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException {
        // The type tag is written before any property.
        serializer.serializeValue("@type", "n4.metacompany.contacts.display.StaffRoleForDisplayInfo");

        serializeToNFON(serializer);
    }

}
