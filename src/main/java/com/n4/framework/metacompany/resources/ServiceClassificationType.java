package com.n4.framework.metacompany.resources;

import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * Describes the nature of a Service: Table Reservation, Consulation Space Reservation, etc
 * 
 */
public class ServiceClassificationType extends ValueObject implements N4NamedInstance {

  private static final long serialVersionUID = 20200504190134490L;

  // *** Constants (instances of this class)
  public final static ServiceClassificationType TABLE_RESERVATION = new ServiceClassificationType("TABLE_RESERVATION");
  public final static ServiceClassificationType CONSULTATION_SPACE_RESERVATION = new ServiceClassificationType("CONSULTATION_SPACE_RESERVATION");
  public final static ServiceClassificationType PERSONAL_SERVICE_RESERVATION = new ServiceClassificationType("PERSONAL_SERVICE_RESERVATION");

  // *** Public/Internal Accessors and Mutators

  /**
   * Returns the instance of this class that has been registered under the given name. If there is no such instance then <b>null</b> is returned.
   *
   * @param name
   *          The name of the instance
   * @return the instance that has been registered under the given name or <b>null</b> if there is no such instance
   */
  public static ServiceClassificationType getInstance(String name) {
    // Unknown names and null both give null.
    return s_nameToInstance.get(name);
  }

  /**
   * @return the names of all registered instances of this class
   */
  public static String[] getInstanceNames() {
    // Returns the shared array itself; writing to it changes what every later caller sees.
    return s_instanceNames;
  }

  /**
   * @return all registered instances of this class
   */
  public static ServiceClassificationType[] getAllInstances() {
    // Also the shared array, in the same order as getInstanceNames().
    return s_allInstances;
  }

  // Stores all registered names. The same order is used for s_allInstances.
  private final static String[] s_instanceNames = new String[] { "TABLE_RESERVATION", "CONSULTATION_SPACE_RESERVATION", "PERSONAL_SERVICE_RESERVATION" };

  // Stores all registered instances. The same order is used for s_instanceNames.
  private final static ServiceClassificationType[] s_allInstances = new ServiceClassificationType[] { TABLE_RESERVATION, CONSULTATION_SPACE_RESERVATION, PERSONAL_SERVICE_RESERVATION };

  // Stores all registered instances indexed by their names.
  private final static Map<String, ServiceClassificationType> s_nameToInstance = new HashMap<String, ServiceClassificationType>(2 * 3);

  // Registers each instance under its name.
  static {
    // Runs after the constants are created, so no null is registered. A new constant needs an
    // entry here, in s_instanceNames and in s_allInstances, in the same order.
    s_nameToInstance.put("TABLE_RESERVATION", TABLE_RESERVATION);
    s_nameToInstance.put("CONSULTATION_SPACE_RESERVATION", CONSULTATION_SPACE_RESERVATION);
    s_nameToInstance.put("PERSONAL_SERVICE_RESERVATION", PERSONAL_SERVICE_RESERVATION);
  }

  // *** Type Implementation

  // Stores this instance's name
  public final String name;

  /**
   * Instances made here are not registered and, with identity equality, equal only themselves.
   */
  public ServiceClassificationType(String argName) {
    name = argName;
  }

  // *** NamedInstance Implementation

  @Override
  public String name() {
    return this.name;
  }

  @Override
  public boolean looseEquals(Object other) {
    // Identity comparison; two instances with the same name are not equal.
    return this == other;
  }

  // *** ValueObject Implementation

  @Override
  public boolean strictEquals(Object other) {
    return this == other;
  }

  private Object writeReplace() {
    // Java serialization writes a N4NamedInstanceNameResolver holding the class and name in place
    // of this object.
    return new N4NamedInstanceNameResolver(this.getClass(), this.name());
  }
}
