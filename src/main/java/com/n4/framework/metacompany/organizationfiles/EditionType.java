/*
 * Defines a closed set of three edition constants that are compared by identity and looked up by
 * name through a static map. The constant fields, both static arrays and the map filled in the
 * static block have to stay in step, so adding an edition means a new constant, an entry in each
 * array and a put in the static block. For Java serialization, writeReplace puts an
 * N4NamedInstanceNameResolver holding the class and name in place of the object.
 */
package com.n4.framework.metacompany.organizationfiles;

import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

public class EditionType extends ValueObject implements N4NamedInstance {

    public static final EditionType STANDARD = new EditionType("STANDARD");

    public static final EditionType ENFORE = new EditionType("ENFORE");

    public static final EditionType GASTRO_EDITION_PICKUP_AND_DELIVERY = new EditionType("GASTRO_EDITION_PICKUP_AND_DELIVERY");

    private static final long serialVersionUID = 20200428164030448L;

    private static final String[] s_instanceNames = {
            "STANDARD",
            "ENFORE",
            "GASTRO_EDITION_PICKUP_AND_DELIVERY"
    };

    private static final EditionType[] s_allInstances = { STANDARD, ENFORE, GASTRO_EDITION_PICKUP_AND_DELIVERY };

    private static final Map<String, EditionType> s_nameToInstance = new HashMap<>(6);

    static {
        // Each key must equal the constant's own name string, because getInstance finds only names
        // registered here.
        s_nameToInstance.put("STANDARD", STANDARD);
        s_nameToInstance.put("ENFORE", ENFORE);
        s_nameToInstance.put("GASTRO_EDITION_PICKUP_AND_DELIVERY", GASTRO_EDITION_PICKUP_AND_DELIVERY);
    }

    public final String name;

    /**
     * An instance made through this public constructor is not in the map, so getInstance never
     * returns it, and under identity equality it equals no constant even with the same name.
     */
    public EditionType(String name) {
        this.name = name;
    }

    /**
     * Returns null for any name not put into the map, null included.
     */
    public static EditionType getInstance(String name) {
        return s_nameToInstance.get(name);
    }

    public static String[] getInstanceNames() {
        return s_instanceNames;
    }

    public static EditionType[] getAllInstances() {
        return s_allInstances;
    }

    /**
     * Java serialization calls writeReplace, so the stream holds the resolver rather than this
     * object.
     */
    private Object writeReplace() {
        return new N4NamedInstanceNameResolver(getClass(), name());
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public boolean looseEquals(Object other) {
        // Identity comparison: two objects with the same name differ unless they are the same
        // instance.
        return this ==  other;
    }

    @Override
    public boolean strictEquals(Object other) {
        return this ==  other;
    }

}
