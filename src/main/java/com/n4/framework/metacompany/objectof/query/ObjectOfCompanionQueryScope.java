package com.n4.framework.metacompany.objectof.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.objectof.ObjectOf;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.util.HashSet;
import java.util.Set;

/**
 * Companion query scope for {@link ObjectOf}.
 */
public  class ObjectOfCompanionQueryScope
  extends  com.n4.framework.model.query.Scope<com.n4.framework.metacompany.objectof.ObjectOf>
  implements java.io.Serializable
{
  private final static long serialVersionUID = 20170321201557863L;

  public final Class<?> appliesTo = com.n4.framework.metacompany.objectof.ObjectOf.class;

  // The following scope attributes can be specified

  public java.util.List<com.n4.framework.model.PDORef<? extends com.n4.framework.model.PersistableDataObject>> targetsCompanionOf;

  // The following attributes are part of conditions
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();

  /**
   * The name of module to use for filter and property evaluation
   */
  public final String _jtlModuleName ="com.n4.framework.metacompany.objectof.ObjectOf";

  /**
   * Default constructor.
   */
  public  ObjectOfCompanionQueryScope  () {
    super("companionQuery","companionQuery","n4.metacompany.objectof.query.ObjectOfCompanionQueryScope");
  }

  /**
   * Copy-constructor.
   *
   * @param other The original to copy from
   * @param copyFlags flags of scope-clone
   */
  protected ObjectOfCompanionQueryScope(final ObjectOfCompanionQueryScope other, final int copyFlags) {
    super( other, copyFlags);

    // The lazily built set is copied into a new HashSet, so changes to the clone's set leave the
    // original untouched. If the original never built one, the clone builds its own on first use.
    Set<String> targetAttributes = other.targetAttributes;
    if (targetAttributes != null) {
      this.targetAttributes = new java.util.HashSet<String>(targetAttributes);
    }

    // Only the reference is copied, so both scopes share one list and see each other's edits.
    this.targetsCompanionOf = other.targetsCompanionOf;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected Scope<ObjectOf> _createClone(int flags) {
    return new ObjectOfCompanionQueryScope(this, flags);
  }

  private Set<String> targetAttributes;

  /**
   * {@inheritDoc}
   */
  @Override
  protected Set<String> _getTargetAttributes() {
    // Built on the first call and cached after that; the single entry spells the name of the
    // public field targetsCompanionOf.
    if (targetAttributes == null) {
      targetAttributes = new HashSet<String>();
      targetAttributes.add("targetsCompanionOf");
    }
    return targetAttributes;
  }

}
