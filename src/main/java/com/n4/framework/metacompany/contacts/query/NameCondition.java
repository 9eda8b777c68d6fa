/*
 * Holds a name filter for a contact query: first, full and last name strings plus a
 * LogicalOperator mode that defaults to OR. An instance is built empty, from a property map whose
 * known keys are removed as they are read, or as a clone. Output is a type tag, then the non-null
 * fields, then the superclass fields. Setters check immutability before changing a field, and
 * strict and loose equality share one field-by-field comparison.
 */
package com.n4.framework.metacompany.contacts.query;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.query.LogicalOperator;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NameCondition extends SimpleDataObject implements SupportsNFON
{
    private static final long serialVersionUID = 20170622175523062L;

    protected static final String PROPERTY_FIRSTNAME = "firstName";
    protected static final String PROPERTY_FULLNAME = "fullName";
    protected static final String PROPERTY_LASTNAME = "lastName";
    protected static final String PROPERTY_MODE = "mode";

    private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

    @NFON_READ
    private String m_firstName;
    @NFON_READ
    private String m_fullName;
    @NFON_READ
    private String m_lastName;
    @NFON_READ
    private LogicalOperator m_mode;

    static
    {
        s_platformDefaultValues.put("mode", LogicalOperator.OR);
    }

    /**
     * Sets only mode. The three name fields stay null until a setter or the map constructor fills
     * them.
     */
    private final void _setupPropertyDefaults()
    {
        m_mode = (LogicalOperator) _getPlatformDefaultAndUpdateState("mode");

    }

    public NameCondition() {
        super();
        _setupPropertyDefaults();
    }

    /**
     * All four fields are strings or an enum value and are assigned by reference. depth is passed
     * only to the superclass.
     */
    protected NameCondition(NameCondition toClone, int depth) {
        super(toClone, depth);
        m_firstName = toClone.m_firstName;
        m_fullName = toClone.m_fullName;
        m_lastName = toClone.m_lastName;
        m_mode = toClone.m_mode;
    }

    @Override
    protected N4Object _createClone(int depth) {
        return new NameCondition( this, depth );
    }

    /**
     * The superclass constructor sees the whole map first. Each known key is then removed as it is
     * read, so the caller's map keeps only the keys this class did not take. A non-String name
     * value throws ClassCastException at its cast.
     */
    public NameCondition(Map<String, Object> properties) {
        super(properties);

        if (properties.isEmpty())
        {
            _setupPropertyDefaults();
            return;
        }

        Object firstName = properties.remove(PROPERTY_FIRSTNAME);
        if(firstName != null)
            m_firstName = checkProperty(PROPERTY_FIRSTNAME, null, (String)firstName);
        Object fullName = properties.remove(PROPERTY_FULLNAME);
        if(fullName != null)
            m_fullName = checkProperty(PROPERTY_FULLNAME, null, (String)fullName);
        Object lastName = properties.remove(PROPERTY_LASTNAME);
        if(lastName != null)
            m_lastName = checkProperty(PROPERTY_LASTNAME, null, (String)lastName);
        // mode is the only key with a fallback. Example: {lastName="Smith"} sets lastName, leaves
        // firstName and fullName null, and takes mode from the platform default.
        Object mode = properties.remove(PROPERTY_MODE);
        if(mode != null)
            m_mode = checkProperty(PROPERTY_MODE, null, (LogicalOperator)mode);
        else
            m_mode = (LogicalOperator) _getPlatformDefaultAndUpdateState("mode");

    }

    @Override
    public boolean strictEquals(Object other) 
    {
        if ( this == other )
            return true;

        if ( ( other == null ) || !( other instanceof NameCondition ) )
            return false;

        return attributesEquals( ( NameCondition ) other, true);
    }

    @Override
    public boolean looseEquals(Object other) 
    {
        if ( this == other )
            return true;

        if ( ( other == null ) || !( other instanceof NameCondition ) )
            return false;

        return attributesEquals( ( NameCondition ) other, false );
    }

    /**
     * Checks the fields in declaration order and stops at the first mismatch. The superclass is
     * compared only after all four fields matched, and strict is passed through unchanged.
     */
    protected boolean attributesEquals (NameCondition other, boolean strict) 
    {
        if ( !CompareHelper.strictOrLooseEquals ( m_firstName, other.m_firstName, strict ))
            return false;
        if ( !CompareHelper.strictOrLooseEquals ( m_fullName, other.m_fullName, strict ))
            return false;
        if ( !CompareHelper.strictOrLooseEquals ( m_lastName, other.m_lastName, strict ))
            return false;
        if ( !CompareHelper.strictOrLooseEquals ( m_mode, other.m_mode, strict ))
            return false;

        return super.attributesEquals( other, strict );
    }

    public void setFirstName(String firstName)
    {
        // checkImmutable comes first, and the field is written only by the lambda given to
        // checkAndSetChangedValue.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_FIRSTNAME, m_firstName, firstName, (value) -> m_firstName = value);
    }

    public String getFirstName()
    {
        return m_firstName;
    }

    public void setFullName(String fullName)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_FULLNAME, m_fullName, fullName, (value) -> m_fullName = value);
    }

    public String getFullName()
    {
        return m_fullName;
    }

    public void setLastName(String lastName)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_LASTNAME, m_lastName, lastName, (value) -> m_lastName = value);
    }

    public String getLastName()
    {
        return m_lastName;
    }

    public void setMode(LogicalOperator mode)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_MODE, m_mode, mode, (value) -> m_mode = value);
    }

    public LogicalOperator getMode()
    {
        return m_mode;
    }


    @Override
    protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
    {
        // Null fields produce no key. The key strings must match the PROPERTY_ constants so the
        // map constructor can read this output back. A null mode returns as the default, not as
        // null.
        if ( m_firstName != null )
            serializer.serializeValue( "firstName", m_firstName );
        if ( m_fullName != null )
            serializer.serializeValue( "fullName", m_fullName );
        if ( m_lastName != null )
            serializer.serializeValue( "lastName", m_lastName );
        if ( m_mode != null )
            serializer.serializeValue( "mode", m_mode );

        super.serializeToNFON(serializer);
    }

    @Override
    public void toNFON(NFONSerializerAPI serializer) throws IOException
    {
        // The type tag always comes before the field values.
        serializer.serializeValue("@type", "n4.metacompany.contacts.query.NameCondition");
        serializeToNFON(serializer);
    }
}
