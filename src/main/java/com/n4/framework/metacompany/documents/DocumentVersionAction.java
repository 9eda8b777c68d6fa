/*
 * Describes one action taken on a document version, made up of a free-text description and an
 * action type, as a framework data object that can be written out as NFON. The object can be built
 * empty, from a type, from a map or by cloning. The type has a platform default registered under
 * the type property in a static table, and every constructor except the clone constructor applies
 * that default when no type is supplied; the clone constructor copies both fields from the
 * original. Equality, setters and serialization handle this class's own fields first and then the
 * superclass's.
 */
package com.n4.framework.metacompany.documents;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DocumentVersionAction extends SimpleDataObject implements SupportsNFON {

    protected static final String PROPERTY_DESCRIPTION = "description";

    protected static final String PROPERTY_TYPE = "type";

    private static final long serialVersionUID = 20170622175523197L;

    /**
     * Holds per-property platform defaults and is filled once in the static block below; only the
     * type property has an entry, which is set to ADDED.
     */
    private static final Map<String, Object> s_platformDefaultValues = new HashMap<String, Object>();

    @NFON_READ
    private String m_description;

    @NFON_READ
    private DocumentVersionActionType m_type;

    static {
        s_platformDefaultValues.put(PROPERTY_TYPE,
                DocumentVersionActionType.ADDED);
    }

    /**
     * Reads the default for type through _getPlatformDefaultAndUpdateState, using the same
     * property name as the static table; description has no default and stays null.
     */
    private final void _setupPropertyDefaults() {
        // Set the default value for each property that has one.
        m_type =
                (DocumentVersionActionType) _getPlatformDefaultAndUpdateState(PROPERTY_TYPE);

    }

    /**
     * Default constructor.
     */
    public DocumentVersionAction() {
        // Call default value initialization for every property with a default
        // value
        _setupPropertyDefaults();
    }

    /**
     * property constructor.
     * 
     * @param type
     *            Type.
     */
    public DocumentVersionAction(DocumentVersionActionType type) {
        // Call default value initialization for every property with a default
        // value
        _setupPropertyDefaults();
        // A null argument keeps the default. A non-null one is checked with the default as its
        // previous value, whereas the map constructor passes null as the previous value.
        if (type != null) {
            m_type =
                    this.<DocumentVersionActionType> checkProperty(PROPERTY_TYPE,
                            m_type, type);
        }
    }

    /**
     * Clone Constructor.
     * 
     * @param original
     *            Original object to be cloned.
     * @param cloneMode
     *            Mode of the clone.
     */
    protected DocumentVersionAction(DocumentVersionAction original, int cloneMode) {
        super(original, cloneMode);
        // Both fields are assigned directly after the superclass copies its state, and no default
        // is applied here.
        m_description = original.m_description;
        m_type = original.m_type;
    }

    @Override
    protected N4Object _createClone(int cloneMode) {
        return new DocumentVersionAction(this, cloneMode);
    }

    /**
     * Value constructor.
     * 
     * @param value
     *            Object value as map.
     */
    public DocumentVersionAction(Map<String, Object> value) {
        super(value);
        if (value.isEmpty()) {
            // An empty map only applies the defaults, so new DocumentVersionAction(new
            // HashMap<>()) and new DocumentVersionAction() both start with the default type.
            _setupPropertyDefaults();
            return;
        }
        // Keys are removed from the caller's map as they are read, and a null or missing value
        // leaves description null.
        Object _description = value.remove(PROPERTY_DESCRIPTION);
        if (_description != null) {
            m_description =
                    this.<String> checkProperty(PROPERTY_DESCRIPTION, null,
                            (String) _description);
        }
        Object _type = value.remove(PROPERTY_TYPE);
        if (_type != null) {
            m_type =
                    this.<DocumentVersionActionType> checkProperty(PROPERTY_TYPE,
                            null, (DocumentVersionActionType) _type);
        } else {
            // When a non-empty map lacks type, for example one holding only description, the type
            // still falls back to the platform default.
            m_type =
                    (DocumentVersionActionType) _getPlatformDefaultAndUpdateState(PROPERTY_TYPE);
        }

    }

    @Override
    public boolean strictEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || (!(o instanceof DocumentVersionAction))) {
            return false;
        }
        DocumentVersionAction other = (DocumentVersionAction) o;
        return attributesEquals(other, true);
    }

    @Override
    public boolean looseEquals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || (!(o instanceof DocumentVersionAction))) {
            return false;
        }
        DocumentVersionAction other = (DocumentVersionAction) o;
        return attributesEquals(other, false);
    }

    protected boolean attributesEquals(DocumentVersionAction _other, boolean _strict) {
        // Description is compared before type and the first mismatch returns false; the superclass
        // attributes are compared last with the same _strict flag.
        if (!CompareHelper.strictOrLooseEquals(m_description,
                _other.m_description, _strict)) {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_type, _other.m_type, _strict)) {
            return false;
        }
        return super.attributesEquals(_other, _strict);
    }

    /**
     * Set value of 'description'.
     * 
     * @param value
     *            Value to set.
     */
    public void setDescription(String value) {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DESCRIPTION, this.m_description, value,
                (v) -> this.m_description = v);
    }

    /**
     * Get value of 'description'.
     * 
     * @return Value of property
     */
    public String getDescription() {
        return m_description;
    }

    /**
     * Set value of 'type'.
     * 
     * @param value
     *            Value to set.
     */
    public void setType(DocumentVersionActionType value) {
        // checkImmutable runs before checkAndSetChangedValue, whose lambda performs the
        // assignment.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_TYPE, this.m_type, value, (v) -> this.m_type = v);
    }

    /**
     * Get value of 'type'.
     * 
     * @return Value of property
     */
    public DocumentVersionActionType getType() {
        return m_type;
    }

    @Override
    protected void serializeToNFON(NFONSerializerAPI api) throws IOException {
        // Null fields are omitted. This class's fields are written before the superclass's, and in
        // toNFON they come after the @type entry.
        if (m_description != null) {
            api.serializeValue(PROPERTY_DESCRIPTION, m_description);
        }
        if (m_type != null) {
            api.serializeValue(PROPERTY_TYPE, m_type);
        }
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(NFONSerializerAPI api) throws IOException {
        api.serializeValue("@type",
                "n4.metacompany.documents.DocumentVersionAction");
        serializeToNFON(api);
    }

}
