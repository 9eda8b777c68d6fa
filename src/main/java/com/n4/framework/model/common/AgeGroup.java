package com.n4.framework.model.common;

import com.n4.framework.model.N4NamedInstance;
import com.n4.framework.model.ValueObject;
import com.n4.framework.util.N4NamedInstanceNameResolver;

import java.util.HashMap;
import java.util.Map;

/**
 * Value object for audience age group. In this model the age group is just declarative.
 */
public class AgeGroup extends ValueObject implements N4NamedInstance {

  /**
   * Serializes the instance by its logical name.
   */
  private Object writeReplace() {
    // Java serialization writes this resolver in place of the instance, so the stream carries only
    // the class and the logical name.
    return new N4NamedInstanceNameResolver(getClass(), name());
  }

  private static final long serialVersionUID = 20180524114027438L;
  public final String englishTranslation;
  public final String name;
  /**
   * The second argument is the logical name used by name() and getInstance; the first is only the
   * English text. These constants must stay above s_allInstances and the name map, or those would
   * capture null during class initialization.
   */
  public static final AgeGroup BABY = new AgeGroup("baby", "BABY");
  public static final AgeGroup KID = new AgeGroup("kid", "KID");
  public static final AgeGroup TEEN = new AgeGroup("teen", "TEEN");
  public static final AgeGroup TWEN = new AgeGroup("twen", "TWEN");
  public static final AgeGroup ADULT = new AgeGroup("adult", "ADULT");
  public static final AgeGroup SENIOR = new AgeGroup("senior", "SENIOR");

  /**
   * The logical names of all values for this enumeration.
   */
  private static final String[] s_instanceNames = {"BABY", "KID", "TEEN", "TWEN", "ADULT", "SENIOR"};

  /**
   * Returns the logical names of all values.
   */
  public static String[] getInstanceNames() {
      return s_instanceNames;
  }

  /**
   * All values for this enumeration.
   */
  private static final AgeGroup[] s_allInstances = {
      BABY,
      KID,
      TEEN,
      TWEN,
      ADULT,
      SENIOR
  };

  /**
   * Returns all values.
   */
  public static AgeGroup[] getAllInstances() {
      return s_allInstances;
  }

  /**
   * Maps the logical names to the values.
   */
  private static final Map<String, AgeGroup> s_nameToInstance = new HashMap<String, AgeGroup>(12);
  static {
    // Keys are the upper-case logical names. A capacity of 12 rounds up to 16 with a threshold of
    // 12 at load factor 0.75, so the 6 entries never cause a resize.
    s_nameToInstance.put("BABY", BABY);
    s_nameToInstance.put("KID", KID);
    s_nameToInstance.put("TEEN", TEEN);
    s_nameToInstance.put("TWEN", TWEN);
    s_nameToInstance.put("ADULT", ADULT);
    s_nameToInstance.put("SENIOR", SENIOR);
  }

  /**
   * Returns the instance by its logical name, or null.
   */
  public static AgeGroup getInstance(String name) {
      // The lookup is case-sensitive and uses the logical name: "BABY" finds BABY, while "baby"
      // returns null.
      return s_nameToInstance.get(name);
  }

  /**
   * Constructs a new AgeGroup.
   * @param englishTranslation Used to store an english translation for the instance.
   * @param name Used to save the logical name of the instance.
   */
  public AgeGroup(String englishTranslation, String name) {
    this.englishTranslation = englishTranslation;
    this.name = name;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public boolean strictEquals(Object other) {
    // Equality is identity, so an AgeGroup built with the public constructor never equals a
    // constant, even when both names match.
    return this == other;
  }

  @Override
  public boolean looseEquals(Object other) {
    return this == other;
  }

}
