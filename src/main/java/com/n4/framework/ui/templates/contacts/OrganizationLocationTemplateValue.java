package com.n4.framework.ui.templates.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Properties of a location of an organization <br>
 * This TemplateValue contains the property of the location but not the UUID
 */
public class OrganizationLocationTemplateValue
        extends
            TemplateValue
        implements
            SupportsNFON,
            Serializable {
    private static final long serialVersionUID = 20170405132224764L;

    /**
     * Name of property address
     */
    protected static final String PROPERTY_ADDRESS = "address";

    /**
     * Name of property departments
     */
    protected static final String PROPERTY_DEPARTMENTS = "departments";

    /**
     * Name of property iconIdentifier
     */
    protected static final String PROPERTY_ICONIDENTIFIER = "iconIdentifier";

    /**
     * Name of property name
     */
    protected static final String PROPERTY_NAME = "name";

    /**
     * Initializes the list properties with empty lists.
     */
    private final void _setupPropertyDefaults() {
        // Both lists start empty, so after the no-argument constructor or an empty map the list
        // getters return an empty list rather than null.
        m_address = new DataList<>();
        m_departments = new DataList<>();
    }

    /**
     * Create a new empty template value.
     * 
     */
    public OrganizationLocationTemplateValue() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * Copy constructor used by _createClone. The lists go through cloneCopy so cloningMode decides
     * whether they are shared or copied; the String fields are immutable and are always shared.
     */
    protected OrganizationLocationTemplateValue(
            OrganizationLocationTemplateValue original, int cloningMode) {
        super(original, cloningMode);

        this.m_address =
                N4Object.<DataList<String>>cloneCopy(original.m_address, cloningMode);
        this.m_departments =
                N4Object.<DataList<String>>cloneCopy(original.m_departments, cloningMode);
        this.m_iconIdentifier = original.m_iconIdentifier;
        this.m_name = original.m_name;

    }

    /**
     * Construct a template value from an attribute map.
     * <p>
     * The passed map is consumed, i.e., it will be destructively modified by this constructor.
     * </p>
     * 
     * @param values
     *            The map of properties used to initialize the newly created object
     */
    public OrganizationLocationTemplateValue(Map<String, Object> values) {
        super(values);

        // When nothing is left after the base constructor, the lists get empty defaults and
        // iconIdentifier and name stay null.
        if (values.isEmpty()) {
            _setupPropertyDefaults();
            return;
        }

        Object value = null;

        // Note: It is expected that the values map is correctly typed.
        // The following code will fail with an exception if this is not fulfilled.

        value = values.remove(PROPERTY_ADDRESS);
        // Each entry is removed from the map, so whatever remains afterwards was not consumed by
        // this class. A missing or null address becomes an empty list, as for departments below. A
        // value that is not a DataList fails here with ClassCastException.
        if (value != null) {
            DataList<String> address =
                    checkProperty(PROPERTY_ADDRESS, null,
                            (DataList<String>) value);
            this.m_address = address;
        }
        else {
            this.m_address = new DataList<>();
        }

        value = values.remove(PROPERTY_DEPARTMENTS);
        if (value != null) {
            DataList<String> departments =
                    checkProperty(PROPERTY_DEPARTMENTS, null,
                            (DataList<String>) value);
            this.m_departments = departments;
        }
        else {
            this.m_departments = new DataList<>();
        }

        // Unlike the lists, iconIdentifier and name have no default and stay null when their key
        // is absent.
        value = values.remove(PROPERTY_ICONIDENTIFIER);
        if (value != null) {
            this.m_iconIdentifier = (String) value;
        }

        value = values.remove(PROPERTY_NAME);
        if (value != null) {
            this.m_name = (String) value;
        }

    }

    /**
     * List of address information
     * 
     * @param anAddress
     *            The new address value
     */
    public void setAddress(DataList<String> anAddress) {
        // Assigns only when CompareHelper reports a difference. The argument is stored by
        // reference, not copied, so later changes to the passed list show through this value.
        if (!CompareHelper.strictOrLooseEquals(this.m_address, anAddress, true)) {
            this.m_address = anAddress;
        }
    }

    /**
     * List of address information
     * 
     * @return The value of the address field
     */
    public DataList<String> getAddress() {
        return this.m_address;
    }

    /**
     * List of department ids
     * 
     * @param aDepartments
     *            The new departments value
     */
    public void setDepartments(DataList<String> aDepartments) {
        // Same rule as setAddress: the list is stored by reference and only when it differs.
        if (!CompareHelper.strictOrLooseEquals(this.m_departments, aDepartments, true)) {
            this.m_departments = aDepartments;
        }
    }

    /**
     * List of department ids
     * 
     * @return The value of the departments field
     */
    public DataList<String> getDepartments() {
        return this.m_departments;
    }

    /**
     * A string identifier for the icon used to represent this organization, see N4IconHelper for details
     * 
     * @param anIconIdentifier
     *            The new iconIdentifier value
     */
    public void setIconIdentifier(String anIconIdentifier) {
        if (!CompareHelper.strictOrLooseEquals(this.m_iconIdentifier, anIconIdentifier, true)) {
            this.m_iconIdentifier = anIconIdentifier;
        }
    }

    /**
     * A string identifier for the icon used to represent this organization, see N4IconHelper for details
     * 
     * @return The value of the iconIdentifier field
     */
    public String getIconIdentifier() {
        return this.m_iconIdentifier;
    }

    /**
     * Display name of Location
     * 
     * @param aName
     *            The new name value
     */
    public void setName(String aName) {
        if (!CompareHelper.strictOrLooseEquals(this.m_name, aName, true)) {
            this.m_name = aName;
        }
    }

    /**
     * Display name of Location
     * 
     * @return The value of the name field
     */
    public String getName() {
        return this.m_name;
    }

    /**
     * Create a memberwise clone of this instance with the passed cloning mode.
     *
     * @param cloningMode
     *            The mode that controls if a deep copy is created
     * @return A copy of this instance.
     */

    protected N4Object _createClone(int cloningMode) {
        // Cloning goes through the copy constructor, so any field added here must also be copied
        // there.
        return new OrganizationLocationTemplateValue(this, cloningMode);
    }

    /**
     * Null fields are not written at all, while empty lists are written. The base class properties
     * are written after this class's own properties.
     */
    protected void serializeToNFON(NFONSerializerAPI serializer)
            throws IOException {

        DataList<String> address = this.m_address;
        if (address != null) {
            serializer.serializeValue(PROPERTY_ADDRESS, address);
        }

        DataList<String> departments = this.m_departments;
        if (departments != null) {
            serializer.serializeValue(PROPERTY_DEPARTMENTS, departments);
        }

        String iconIdentifier = this.m_iconIdentifier;
        if (iconIdentifier != null) {
            serializer.serializeValue(PROPERTY_ICONIDENTIFIER, iconIdentifier);
        }

        String name = this.m_name;
        if (name != null) {
            serializer.serializeValue(PROPERTY_NAME, name);
        }

        super.serializeToNFON(serializer);
    }

    public void toNFON(NFONSerializerAPI serializer)
            throws IOException {
        // The type tag is written before any property, and serializeToNFON then adds the
        // properties.
        serializer.serializeValue("@type",
                "n4.ui.templates.contacts.OrganizationLocationTemplateValue");
        this.serializeToNFON(serializer);
    }

    /**
     * List of address information
     */
    @NFON_READ private DataList<String> m_address;

    /**
     * List of department ids
     */
    @NFON_READ private DataList<String> m_departments;

    /**
     * A string identifier for the icon used to represent this organization, see N4IconHelper for details
     */
    @NFON_READ private String m_iconIdentifier;

    /**
     * Display name of Location
     */
    @NFON_READ private String m_name;
}
