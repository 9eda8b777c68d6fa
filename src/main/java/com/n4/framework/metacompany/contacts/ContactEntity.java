/*
 * Models a contact entity that holds a nullable description and a list of references to other
 * referenceable data objects. Every constructor path assigns the final elements list: new, from a
 * description, by deep copy, or from a value map. The description changes only through
 * setDescription, while the list is handed out live and registered for observation. NFON output
 * writes a type tag, then this class's fields, then the parent's fields.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.NFON_READ;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

@SuppressWarnings("unused")
public class ContactEntity extends IdentifiableDataObject implements SupportsNFON {

    protected static final String PROPERTY_DESCRIPTION = "description";
    protected static final String PROPERTY_ELEMENTS = "elements";

    private static final long serialVersionUID = 20170622175522967L;

    @NFON_READ
    private final DataList<DORef<? extends ReferenceableDataObject>> m_elements;
    @NFON_READ
    private String m_description;

    public ContactEntity() {
        super();
        _setupPropertyDefaults();

        m_elements = new DataList<>();
    }

    /**
     * Creates an entity with the given description.
     */
    public ContactEntity(final String description) {
        super();
        _setupPropertyDefaults();

        m_elements = new DataList<>();

        // A null description leaves the field null instead of passing null through checkProperty.
        if (description != null)
            m_description = checkProperty(PROPERTY_DESCRIPTION, m_description, description);
    }

    protected ContactEntity(final ContactEntity other, final int depth) {
        super(other, depth);
        m_description = other.m_description;
        // The description is shared by reference. The elements list is deep-copied by
        // N4Object.cloneCopy to the given depth and passed through checkProperty with no previous
        // value.
        m_elements = checkProperty(PROPERTY_ELEMENTS, null, N4Object.cloneCopy(other.m_elements, depth));
    }

    @Override
    protected N4Object _createClone(final int depth) {
        return new ContactEntity(this, depth);
    }

    public ContactEntity(final Map<String, Object> values) {
        // The parent constructor sees the map first. This class then removes its own keys, so the
        // caller's map is changed.
        super(values);
        // An empty map gives the same state as the no-argument constructor. The early return is
        // allowed because m_elements, which is final, is also assigned in this branch.
        if (values.isEmpty()) {
            _setupPropertyDefaults();
            m_elements = new DataList<>();

            return;
        }

        Object value;

        value = values.remove(PROPERTY_DESCRIPTION);
        if (value != null)
            m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)value);

        value = values.remove(PROPERTY_ELEMENTS);
        // A missing or null elements entry gives an empty list, never null. A present value must
        // be a DataList, or the cast fails.
        if (value != null)
            m_elements = checkProperty(PROPERTY_ELEMENTS, null, (DataList<DORef<? extends ReferenceableDataObject>>)value);
        else
            m_elements = new DataList<>();
    }

    @Override
    public boolean strictEquals(final Object value) {
        if (this == value) return true;
        if (value == null || !(value instanceof ContactEntity)) return false;
        return attributesEquals((ContactEntity)value, true);
    }

    /**
     * Returns false at the first differing field, so the parent's attributes are compared only
     * when both description and elements match.
     */
    protected boolean attributesEquals(final ContactEntity other, final boolean isStrictEquals) {
        if (!CompareHelper.strictOrLooseEquals(m_description, other.m_description, isStrictEquals)) return false;
        if (!CompareHelper.strictOrLooseEquals(m_elements, other.m_elements, isStrictEquals)) return false;
        return super.attributesEquals(other, isStrictEquals);
    }

    /**
     * @summary The description of this entity.
     *
     * @param value   the description to set
     */
    public void setDescription(final String value) {
        // Checks immutability before any change. The field is written only through the lambda
        // handed to checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DESCRIPTION, m_description, value, newValue -> m_description = newValue);
    }

    /**
     * @summary The description of this entity.
     *
     * @return the description
     */
    public String getDescription() {
        return m_description;
    }


    /**
     * @return the elements
     */
    public DataList<DORef<? extends ReferenceableDataObject>> getElements() {
        // Returns the field itself, so callers change this entity's list directly.
        return m_elements;
    }

    @Override
    protected void observingChanged(final boolean isObserving) {

        // Runs before the parent call so the elements list is switched for observing under the
        // "elements" property.
        checkForObserving(isObserving, PROPERTY_ELEMENTS, m_elements);

        super.observingChanged(isObserving);
    }

    @Override
    public IDORef<? extends PersistableDataObject, ContactEntity> getDOReference(final boolean reduced) {
        return _getDOReference(ContactEntityDORef.class, reduced);
    }

    public ContactEntityDORef getContactEntityDOReference(final boolean reduced) {
        return (ContactEntityDORef)_getDOReference(ContactEntityDORef.class, reduced);
    }

    @Override
    protected void serializeToNFON(final NFONSerializerAPI serializer) throws IOException {
        final String description = m_description;
        // A null description is left out of the output, while the elements list is always written,
        // even when empty.
        if (description != null) serializer.serializeValue(PROPERTY_DESCRIPTION, description);
        serializer.serializeValue(PROPERTY_ELEMENTS, m_elements);
        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(final NFONSerializerAPI serializer) throws IOException {
        serializer.serializeValue("@type", "n4.metacompany.contacts.ContactEntity");
        serializeToNFON(serializer);
    }

    private final void _setupPropertyDefaults() {
    }

    @Override
    protected String getTypeShortName() {
        return "contactentity";
    }
}
