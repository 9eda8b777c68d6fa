/*
 * Defines a contact scope over ContactBase that takes exactly two String conditions,
 * conditionsCustomerID and conditionsParty, with no filters, targets or grouping. Its condition
 * flag map is built on the first call and reused. The copy constructor, reached through
 * _createClone, gives a clone its own copy of that map and of objectState and copies the two
 * strings directly.
 */
package com.n4.framework.metacompany.contacts.query;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsByThirdPartyCustomerId extends Scope<ContactBase> implements Serializable {

  private static final long serialVersionUID = 20170214175705114L;
  /**
   * Empty scope-level flag set, unlike AllContacts, which carries SUPPORTS_MULTIPLE_TYPES.
   */
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
  public final Class<?> _staticAppliesTo = ContactBase.class;
  public final String _jtlModuleName = "global";
  public final String _endpoint = "contacts/thrirdparty";

  public ContactsByThirdPartyCustomerId() {
    super("ContactsByThirdPartyCustomerId", "n4.metacompany.contacts.query.ContactsByThirdPartyCustomerId", "n4.metacompany.contacts.query.ContactsByThirdPartyCustomerId", new String[] {  "sortName" });
  }
  
  /**
   * A null map or objectState in the source stays null, so the lazy getter rebuilds the map on the
   * clone's first access.
   */
  protected ContactsByThirdPartyCustomerId(final ContactsByThirdPartyCustomerId other, final int cloneType) {
    super(other, cloneType);
    
    if (other.objectState != null) {
      this.objectState = new ArrayList<ObjectState>(other.objectState);
    }
    if (other.conditionAttributes != null) {
      this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(other.conditionAttributes);
    }
    this.conditionsCustomerID = other.conditionsCustomerID;
    this.conditionsParty = other.conditionsParty;
    
  }

  protected Scope<ContactBase> _createClone(final int cloneType) {
    return new ContactsByThirdPartyCustomerId(this, cloneType);
  }

  public List<ObjectState> objectState;
  private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

  /**
   * Both conditions get an empty flag set, so neither declares SUPPORTS_ZERO_CONDITIONS, which
   * every condition in the other two contact scopes here does. The keys match the field names
   * exactly.
   */
  protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
    if (conditionAttributes == null) {
      conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
      conditionAttributes.put("conditionsCustomerID", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { }));
      conditionAttributes.put("conditionsParty", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { }));
    }
    return conditionAttributes;
  }

  public String conditionsCustomerID;
  public String conditionsParty;

  protected N4URI getN4URI() {
    return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/thrirdpartyscope");
  }
}
