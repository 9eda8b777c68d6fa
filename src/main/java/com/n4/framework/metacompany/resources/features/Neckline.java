/*
 * Defines twelve named neckline constants as shared instances. They can be looked up by name
 * through a static map and listed through two arrays kept in the same order. Equality is identity,
 * so only the constant objects themselves compare equal to each other. Java initializes static
 * fields in declaration order, so the constants exist before the arrays and the static block that
 * fill in the lookup structures.
 */
package com.n4.framework.metacompany.resources.features;

import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

public class Neckline
    extends ValueObject
    implements N4NamedInstance
{

    /**
     * Public, so callers can build instances outside the fixed set. Such an instance is not in the
     * lookup map and, because equality is identity, never equals the constant with the same name.
     */
    public Neckline(final String name)
    {
        super();
        this.name = name;
        return;
    }

    /**
     * Returns null for any name that is not one of the twelve keys, including null and names in a
     * different letter case.
     */
    public static Neckline getInstance(final String instanceName)
    {
        return s_nameToInstance.get(instanceName);
    }

    /**
     * Returns the shared static array itself rather than a copy, in declaration order.
     */
    public static String[] getInstanceNames()
    {
        return s_instanceNames;
    }

    /**
     * Returns the shared static array itself rather than a copy, in the same order as
     * getInstanceNames.
     */
    public static Neckline[] getAllInstances()
    {
        return s_allInstances;
    }

    // Serialized by name so that deserialization resolves to the shared instance
    private Object writeReplace()
    {
        return new N4NamedInstanceNameResolver(getClass(), name());
    }

    /**
     * Both loose and strict equality hold only for the very same instance.
     */
    public boolean looseEquals(final Object a_that)
    {
        return this == a_that;
    }

    public boolean strictEquals(final Object a_that)
    {
        return this == a_that;
    }

    public String name()
    {
        return name;
    }

    private static final long serialVersionUID = 20180524114027234L;

    public static final Neckline ENVELOPE = new Neckline("ENVELOPE");


    public static final Neckline LOW_V_NECK = new Neckline("LOW_V_NECK");


    public static final Neckline CACHE_COEUR = new Neckline("CACHE_COEUR");


    public static final Neckline CREW_NECK = new Neckline("CREW_NECK");


    public static final Neckline LOW_ROUND_NECK = new Neckline("LOW_ROUND_NECK");


    public static final Neckline BACKLESS = new Neckline("BACKLESS");


    public static final Neckline HENLEY = new Neckline("HENLEY");


    public static final Neckline COWL_NECK = new Neckline("COWL_NECK");


    public static final Neckline SQUARE_NECK = new Neckline("SQUARE_NECK");


    public static final Neckline BOAT_NECK = new Neckline("BOAT_NECK");


    public static final Neckline OFF_THE_SHOULDER = new Neckline("OFF_THE_SHOULDER");


    public static final Neckline V_NECK = new Neckline("V_NECK");

    /**
     * Same order as s_allInstances, so index i in each array refers to the same constant.
     */
    private static final String[] s_instanceNames = {
        "ENVELOPE",
        "LOW_V_NECK",
        "CACHE_COEUR",
        "CREW_NECK",
        "LOW_ROUND_NECK",
        "BACKLESS",
        "HENLEY",
        "COWL_NECK",
        "SQUARE_NECK",
        "BOAT_NECK",
        "OFF_THE_SHOULDER",
        "V_NECK" };

    private static final Neckline s_allInstances[] = {
        ENVELOPE,
        LOW_V_NECK,
        CACHE_COEUR,
        CREW_NECK,
        LOW_ROUND_NECK,
        BACKLESS,
        HENLEY,
        COWL_NECK,
        SQUARE_NECK,
        BOAT_NECK,
        OFF_THE_SHOULDER,
        V_NECK };

    /**
     * An initial capacity of 24 holds the twelve entries under the default load factor without
     * resizing.
     */
    private static final Map<String, Neckline> s_nameToInstance = new HashMap<String, Neckline>(
        24);

    /**
     * Set once in the constructor. It is the map key for each constant and the value name()
     * returns.
     */
    public final String name;

    /**
     * Comes after every constant and array in the class, so it runs once they are initialized, and
     * each put stores a non-null constant.
     */
    static 
    {
        s_nameToInstance.put("ENVELOPE", ENVELOPE);
        s_nameToInstance.put("LOW_V_NECK", LOW_V_NECK);
        s_nameToInstance.put("CACHE_COEUR", CACHE_COEUR);
        s_nameToInstance.put("CREW_NECK", CREW_NECK);
        s_nameToInstance.put("LOW_ROUND_NECK", LOW_ROUND_NECK);
        s_nameToInstance.put("BACKLESS", BACKLESS);
        s_nameToInstance.put("HENLEY", HENLEY);
        s_nameToInstance.put("COWL_NECK", COWL_NECK);
        s_nameToInstance.put("SQUARE_NECK", SQUARE_NECK);
        s_nameToInstance.put("BOAT_NECK", BOAT_NECK);
        s_nameToInstance.put("OFF_THE_SHOULDER", OFF_THE_SHOULDER);
        s_nameToInstance.put("V_NECK", V_NECK);
    }
}
