/*
 * Named constants for the kind of a time-dimensioned resource, with lookup by name and by index.
 * The name map, the name array and the instance array are filled from the same two constants and
 * must be changed together. Equality is identity, so an object made with the public constructor
 * never equals a constant, even with the same name. Serialization writes a name resolver in place
 * of the object.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * TimeBasedResourceClassification enumerates the kind of a resource, which is dimensioning time
 */
@SuppressWarnings("serial")
public class TimeBasedResourceClassificationType extends ValueObject implements N4NamedInstance
{
   private static final long serialVersionUID = 20200504190134706L;

   /**
    * SEATING_TABLE is a resource such as the seating capacity in a restaurant.
    */
   public static final TimeBasedResourceClassificationType SEATING_TABLE = new TimeBasedResourceClassificationType("SEATING_TABLE");

   /**
    * CONSULTATION_SPACE is a resource such as a salon assigned to a consultation service.
    */
   public static final TimeBasedResourceClassificationType CONSULTATION_SPACE = new TimeBasedResourceClassificationType("CONSULTATION_SPACE");

   private static final String[] s_instanceNames = { "SEATING_TABLE", "CONSULTATION_SPACE" };

   private static final TimeBasedResourceClassificationType[] s_allInstances = { TimeBasedResourceClassificationType.SEATING_TABLE, TimeBasedResourceClassificationType.CONSULTATION_SPACE };

   /**
    * Holds exactly the two constants; getInstance relies on it, so a new constant must be added
    * here as well.
    */
   private static final Map<String, TimeBasedResourceClassificationType> s_nameToInstance = new HashMap<String, TimeBasedResourceClassificationType>(4);

   static
   {
      s_nameToInstance.put("SEATING_TABLE", SEATING_TABLE);
      s_nameToInstance.put("CONSULTATION_SPACE", CONSULTATION_SPACE);
   }

   public final String name;

   public TimeBasedResourceClassificationType(java.lang.String n)
   {
      this.name = n;
   }

   /**
    * Returns null for a name that is not one of the two constants, including null.
    */
   public static TimeBasedResourceClassificationType getInstance(String name)
   {
      return s_nameToInstance.get(name);
   }

   /**
    * Returns the array held in the static field itself on each call.
    */
   public static String[] getInstanceNames()
   {
      return s_instanceNames;
   }

   public static TimeBasedResourceClassificationType[] getAllInstances()
   {
      return s_allInstances;
   }

   /**
    * Called by Java object serialization, which stores a resolver built from the class and name in
    * place of this object.
    */
   private Object writeReplace()
   {
      return new N4NamedInstanceNameResolver(this.getClass(), this.name());
   }

   @Override
   public String name()
   {
      return this.name;
   }

   /**
    * Identity comparison only; two instances carrying the same name are unequal unless they are
    * the same object.
    */
   @Override
   public boolean looseEquals(Object obj)
   {
      return this == obj;
   }

   @Override
   public boolean strictEquals(Object obj)
   {
      return this == obj;
   }
}
