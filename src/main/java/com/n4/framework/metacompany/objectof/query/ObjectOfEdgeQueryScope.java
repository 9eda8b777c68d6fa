/*
 * Describes an edge query over ObjectOf objects. Its public fields hold the filter values, and the
 * two overridden hooks tell the Scope base class, by field name, which of those fields are target
 * attributes and which are condition attributes. Both hooks build their collections on the first
 * call and cache them in private fields. The copy constructor, reached through _createClone,
 * shares the value lists with the original but gives the clone its own copies of any cached
 * collections.
 */
package com.n4.framework.metacompany.objectof.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.objectof.ObjectOf;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Edge query scope for {@link ObjectOf}.
 */
public  class ObjectOfEdgeQueryScope
  extends  com.n4.framework.model.query.Scope<com.n4.framework.metacompany.objectof.ObjectOf>
  implements java.io.Serializable
{
  private final static long serialVersionUID = 201703212015578633L;

  public final Class<?> appliesTo = com.n4.framework.metacompany.objectof.ObjectOf.class;

  // The following scope attributes can be specified

  public java.util.List<com.n4.framework.metacompany.objectof.ObjectOfMeaning> type;

  // The following attributes are part of conditions
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_MULTIPLE_TYPES);
  /**
   * targetsFrom and targetsTo appear by these exact names as strings in _getTargetAttributes, so
   * renaming either field means changing that string too.
   */
  public java.util.List<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> targetsFrom;
  public java.util.List<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> targetsTo;
  /**
   * Named as a condition attribute in _getConditionAttributes, so the same renaming rule applies
   * here.
   */
  public java.util.List<String> conditionsObjectType;

  /**
   * The name of module to use for filter and property evaluation
   */
  public final String _jtlModuleName ="com.n4.framework.metacompany.objectof.ObjectOf";

  /**
   * Default constructor.
   */
  public  ObjectOfEdgeQueryScope  () {
    super("edgeQuery","edgeQuery","n4.metacompany.objectof.query.ObjectOfEdgeQueryScope");
  }

  /**
   * Copy-constructor.
   *
   * @param other The original to copy from
   * @param copyFlags flags of scope-clone
   */
  protected ObjectOfEdgeQueryScope(final ObjectOfEdgeQueryScope other, final int copyFlags) {
    super( other, copyFlags);
    this.type = other.type;

    // A cached set is copied so that the clone and the original never share it. If the original
    // has not built its set yet, the clone builds its own on first request.
    Set<String> targetAttributes = other.targetAttributes;
    if (targetAttributes != null) {
      this.targetAttributes = new java.util.HashSet<String>(targetAttributes);
    }

    // The filter lists are shared by reference, so adding to a list in the clone also changes the
    // original.
    this.targetsFrom = other.targetsFrom;

    this.targetsTo = other.targetsTo;

    // The map itself is copied, but its DataEnumSet values are the same objects in both scopes.
    Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes = other.conditionAttributes;
    if (conditionAttributes != null) {
      this.conditionAttributes = new java.util.HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(conditionAttributes);
    }

    this.conditionsObjectType = other.conditionsObjectType;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Scope<ObjectOf> _createClone(int flags) {
    return new ObjectOfEdgeQueryScope(this, flags);
  }

  private Set<String> targetAttributes;

  /**
   * {@inheritDoc}
   */
  @Override
  protected Set<String> _getTargetAttributes() {
    // Built only on the first call and then reused, so every later call returns the same mutable
    // set.
    if (targetAttributes == null) {
      targetAttributes = new HashSet<String>();
      targetAttributes.add("targetsFrom");
      targetAttributes.add("targetsTo");
    }
    return targetAttributes;
  }

  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

  /**
   * {@inheritDoc}
   */
  @Override
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
    if (conditionAttributes == null) {
      conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
      // This attribute is tagged with both SUPPORTS_ZERO_CONDITIONS and
      // SUPPORTS_MULTIPLE_CONDITIONS.
      conditionAttributes.put("conditionsObjectType", new DataEnumSet<ScopeAndFilterFlags>(ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS,
                                  ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS));
    }
    return conditionAttributes;
  }
}
