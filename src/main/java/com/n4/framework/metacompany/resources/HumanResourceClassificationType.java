/*
 * Defines a fixed set of named values with the single instance STAFF, which can be looked up by
 * name, listed by name or as an array, and compared by identity.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * Named instances classifying a human resource.
 */
public class HumanResourceClassificationType extends ValueObject implements N4NamedInstance
{
    private static final long serialVersionUID = 20200504190134225L;

    public static final HumanResourceClassificationType STAFF = new HumanResourceClassificationType("STAFF");
    

    private static final String[] s_instanceNames = new String[]
    {
        "STAFF",
    };

    private static final HumanResourceClassificationType[] s_allInstances = new HumanResourceClassificationType[]
    {
        STAFF,
    };

    /**
     * Holds the same entries as the two arrays. Lookup is exact and case-sensitive, so
     * getInstance("staff") returns null, as HashMap.get does for any absent key.
     */
    private static final Map<String, HumanResourceClassificationType> s_nameToInstance = new HashMap<String, HumanResourceClassificationType>(2);
    static
    {
        s_nameToInstance.put("STAFF", STAFF);
    }


    public HumanResourceClassificationType(String name)
    {
        this.name = name;
    }

    public static HumanResourceClassificationType getInstance(String name)
    {
        return s_nameToInstance.get(name);
    }

    public static String[] getInstanceNames()
    {
        return s_instanceNames;
    }

    public static HumanResourceClassificationType[] getAllInstances()
    {
        return s_allInstances;
    }


    /**
     * During Java serialization the stream receives a resolver holding the class and name, not
     * this object's fields.
     */
    private Object writeReplace()
    {
        return new N4NamedInstanceNameResolver(this.getClass(), this.name());
    }


    public String name()
    {
        return name;
    }

    /**
     * Identity comparison means that a second instance built through the public constructor with
     * the name "STAFF" is not equal to STAFF.
     */
    public boolean looseEquals(Object o)
    {
        return (this==o);
    }

    public boolean strictEquals(Object o)
    {
        return (this==o);
    }


    /**
     * The name of the instance - by default initialized with the variable name.
     */
    public final String name;

}
