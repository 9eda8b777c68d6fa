/*
 * Models a department as four optional properties, code, area, description and name, on top of
 * IdentifiableDataObject. Values enter through the name constructor, the property-map constructor
 * or the setters; the setters pass each change through checkImmutable and checkAndSetChangedValue
 * instead of assigning the field directly. The clone constructor copies all four fields.
 * strictEquals compares the four fields and then the superclass attributes. serializeToNFON writes
 * the non-null fields before handing the serializer to the superclass.
 */
package com.n4.framework.model.common;

import com.n4.framework.NFON_READ;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IdentifiableDataObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.util.CompareHelper;

import java.io.IOException;
import java.util.Map;

/**
 * A department of an organization: its name, a description, a code and the area it works in.
 * It has no platform defaults, so every field stays null until set or read from NFON.
 */
public class Department
    extends IdentifiableDataObject
    implements SupportsNFON
{
    /**
     * Keys used both in the property map and in the NFON output.
     */
    protected final static String PROPERTY_CODE = "code";
    protected final static String PROPERTY_DEPARTMENTAREA = "departmentArea";
    protected final static String PROPERTY_DESCRIPTION = "description";
    protected final static String PROPERTY_NAME = "name";
    
    private static final long serialVersionUID = 201706221755242595L;
    
    public Department()
    {
        super();
    }
    
    /**
     * A null name leaves the property unset.
     */
    public Department(String name)
    {
        super();
        // The name goes through checkProperty with the still-null current value, as the map
        // constructor does for its values.
        if (name != null)
        {
            m_name = checkProperty(PROPERTY_NAME,m_name,name);
        }
    }
    
    /**
     * Clone copy constructor. All fields are immutable values and are shared with the source.
     */
    protected Department(Department src , final int cloneLevel)
    {
        super(src , cloneLevel);
        m_code = src.m_code;
        m_departmentArea = src.m_departmentArea;
        m_description = src.m_description;
        m_name = src.m_name;
    }
    
    @Override
    protected N4Object _createClone(final int cloneLevel)
    {
        return new Department(this , cloneLevel);
    }
    
    /**
     * Each consumed key is removed from the caller's map, and a null value counts as absent.
     */
    public Department(Map<String,Object> values)
    {
        super(values);
        // With an empty map the four removals would all find nothing, so returning early gives the
        // same result.
        if (values.isEmpty())
        {
            return;
        }
        // Only these four keys are removed; anything else in the map stays there after the
        // constructor. A value of the wrong type, such as an Integer under code, fails its cast
        // with a ClassCastException.
        Object value;
        value = values.remove(PROPERTY_CODE);
        if (value != null)
        {
            m_code = checkProperty(PROPERTY_CODE,null,(String)value);
        }
        value = values.remove(PROPERTY_DEPARTMENTAREA);
        if (value != null)
        {
            m_departmentArea = checkProperty(PROPERTY_DEPARTMENTAREA,null,(DepartmentArea)value);
        }
        value = values.remove(PROPERTY_DESCRIPTION);
        if (value != null)
        {
            m_description = checkProperty(PROPERTY_DESCRIPTION,null,(String)value);
        }
        value = values.remove(PROPERTY_NAME);
        if (value != null)
        {
            m_name = checkProperty(PROPERTY_NAME,null,(String)value);
        }
    }
    
    
    @Override
    public boolean strictEquals(Object other)
    {
        if (this == other)
            return true;
        // Null or an argument that is not a Department returns false before any field is read.
        if ((other == null) || !(other instanceof Department))
            return false;
        return attributesEquals((Department)other,true);
    }
    
    
    /**
     * The boolean named introspectionStarted is the strict flag, passed unchanged to every field
     * comparison and to the superclass; strictEquals passes true. Fields are compared as code,
     * area, description, name, and the first mismatch returns false. Two departments differing
     * only in name pass three checks and fail on the fourth without reaching super.
     */
    protected boolean attributesEquals(Department other , final boolean introspectionStarted)
    {
        if (!CompareHelper.strictOrLooseEquals(m_code,other.m_code,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_departmentArea,other.m_departmentArea,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_description,other.m_description,introspectionStarted))
        {
            return false;
        }
        if (!CompareHelper.strictOrLooseEquals(m_name,other.m_name,introspectionStarted))
        {
            return false;
        }
        return super.attributesEquals(other,introspectionStarted);
    }
    
    
    @NFON_READ
    private String m_code;
    public void setCode(String value)
    {
        // checkImmutable runs first; the setter writes m_code only through the lambda handed to
        // checkAndSetChangedValue along with the old value.
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_CODE,m_code,value,(String newValue) -> { this.m_code = newValue; });
    }
    public String getCode()
    {
        return m_code;
    }
    
    
    @NFON_READ
    private DepartmentArea m_departmentArea;
    public void setDepartmentArea(DepartmentArea value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_DEPARTMENTAREA,m_departmentArea,value,(DepartmentArea newValue) -> { this.m_departmentArea = newValue; });
    }
    public DepartmentArea getDepartmentArea()
    {
        return m_departmentArea;
    }
    
    
    @NFON_READ
    private String m_description;
    public String getDescription()
    {
        return m_description;
    }
    
    
    @NFON_READ
    private String m_name;
    public void setName(String value)
    {
        checkImmutable();
        checkAndSetChangedValue(PROPERTY_NAME,m_name,value,(String newValue) -> { this.m_name = newValue; });
    }
    public String getName()
    {
        return m_name;
    }
    
    
    @Override
    public IDORef<? extends PersistableDataObject , Department> getDOReference(final boolean reduced)
    {
        return _getDOReference(DepartmentDORef.class,reduced);
    }
    
    
    @Override
    protected void serializeToNFON(final SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
    {
        // Each field is read into a local once and written only when non-null, so unset properties
        // are absent from the output instead of being written as null. The order is code,
        // departmentArea, description, name, then the superclass fields.
        SupportsNFON.NFONSerializerAPI api = serializerAPI;
        String code = m_code;
        if (code != null)
        {
            api.serializeValue(PROPERTY_CODE,code);
        }
        DepartmentArea departmentArea = m_departmentArea;
        if (departmentArea != null)
        {
            api.serializeValue(PROPERTY_DEPARTMENTAREA,departmentArea);
        }
        String description = m_description;
        if (description != null)
        {
            api.serializeValue(PROPERTY_DESCRIPTION,description);
        }
        String name = m_name;
        if (name != null)
        {
            api.serializeValue(PROPERTY_NAME,name);
        }
        super.serializeToNFON(serializerAPI);
    }
    
    @Override
    public void toNFON(final SupportsNFON.NFONSerializerAPI serializerAPI) throws IOException
    {
        // The type tag is written before any property, then serializeToNFON adds the fields.
        serializerAPI.serializeValue("@type","n4.model.common.Department");
        serializeToNFON(serializerAPI);
    }
    
    
    @Override
    protected String getTypeShortName()
    {
        return "department";
    }
    
    
}
