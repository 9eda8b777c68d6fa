package com.n4.framework.user.sharing.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.user.sharing.UserShareObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This represents a query scope for UserShareObject
 */
public class UserShareObjectCompanionQueryScope extends Scope<UserShareObject> implements Serializable {
  private static final long serialVersionUID = 20170321201601926L;
  /* Condition flags of this scope */
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
  /* Name of the module this scope belongs to */
  public final String _jtlModuleName = "com.n4.framework.user.sharing.UserShareObject";
  /* Target type of this scope */
  public final Class<?> appliesTo = UserShareObject.class;
  /**
   * Object states of this scope
   */
  public List<ObjectState> objectState;
  /**
   * This holds all target attributes that belong to this scope
   */
  private Set<String> targetAttributes;
  /**
   * This holds the value for the local target with the same name
   */
  public List<PDORef<? extends PersistableDataObject>> targetsCompanionOf;

  public UserShareObjectCompanionQueryScope() {
    super("companionQuery", "companionQuery", "n4.user.sharing.query.UserShareObjectCompanionQueryScope",
        new String[]{"sharedOn"});
  }

  /**
   * objectState and targetAttributes get new collections, so changing them in the clone leaves the
   * original unchanged.
   */
  protected UserShareObjectCompanionQueryScope(UserShareObjectCompanionQueryScope other, int cloneMode) {
    super(other, cloneMode);
    if (other.objectState != null) {
      objectState = new ArrayList<>(other.objectState);
    }
    if (other.targetAttributes != null) {
      targetAttributes = new HashSet<>(other.targetAttributes);
    }
    // Only the reference is copied here. The clone and the original share one targetsCompanionOf
    // list, so changing its contents in either one shows in both.
    targetsCompanionOf = other.targetsCompanionOf;
  }

  @Override
  protected Scope<UserShareObject> _createClone(int cloneMode) {
    return new UserShareObjectCompanionQueryScope(this, cloneMode);
  }

  @Override
  protected Set<String> _getTargetAttributes() {
    // Built on first request. The entry must stay "targetsCompanionOf" to match the field of that
    // name.
    if (targetAttributes == null) {
      targetAttributes = new HashSet<>();
      targetAttributes.add("targetsCompanionOf");
    }
    return targetAttributes;
  }
}
