/*
 * Defines a contact scope over ContactBase whose target list holds references to any ContactBase
 * subtype. Its three conditions are a name, an active-customer Boolean and a customer ID, and it
 * has one filter, generalLookup. The filter map, the target attribute set and the condition flag
 * map are each built on first access and then reused. The copy constructor, reached via
 * _createClone, gives a clone new copies of those collections and of objectState, while the target
 * list is shared with the source.
 */
package com.n4.framework.metacompany.contacts.query;

import com.n4.framework.N4Environment;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Filter;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomersWithAlternativePayer extends Scope<ContactBase> implements Serializable {

  private static final long serialVersionUID = 202003231722254403L;
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
  public final Class<?> _staticAppliesTo = ContactBase.class;
  public final String _jtlModuleName = "global";
  public final String _endpoint = "contacts/withalternativepayer";

  public CustomersWithAlternativePayer() {
    super("CustomersWithAlternativePayer", "n4.metacompany.contacts.query.CustomersWithAlternativePayer", "n4.metacompany.contacts.query.CustomersWithAlternativePayer", new String[] {  "sortName" });
  }
  
  /**
   * Lets the base class copy its own state first. A null collection in the source stays null here,
   * so the lazy getters rebuild it on the clone's first access. The new maps and set still hold
   * the same Filter and DataEnumSet objects as the source.
   */
  protected CustomersWithAlternativePayer(final CustomersWithAlternativePayer other, final int cloneType) {
    super(other, cloneType);
    
    if (other._filters != null) {
      _filters = new HashMap<String,Filter>(other._filters);
    }
    if (other.objectState != null) {
      this.objectState = new ArrayList<ObjectState>(other.objectState);
    }
    if (other.targetAttributes != null) {
      this.targetAttributes = new HashSet<String>(other.targetAttributes);
    }
    // Copied by reference, so changing this list in place shows in both the source and the clone.
    this.targetsAlternativePayerContact = other.targetsAlternativePayerContact;
    if (other.conditionAttributes != null) {
      this.conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>(other.conditionAttributes);
    }
    this.conditionsName = other.conditionsName;
    this.conditionsIsActiveCustomer = other.conditionsIsActiveCustomer;
    this.conditionsCustomerID = other.conditionsCustomerID;
    
  }

  protected Scope<ContactBase> _createClone(final int cloneType) {
    return new CustomersWithAlternativePayer(this, cloneType);
  }

  private Map<String,Filter> _filters;

  /**
   * Defines only generalLookup, with the same flags as in AllContacts; the three methods below
   * fetch it by this key, and a key mismatch would hand them null.
   */
  protected Map<String,Filter> _getFilters() {
    if (_filters == null) {
      _filters = new HashMap<String,Filter>();
      _filters.put("generalLookup", new Filter("generalLookup",ScopeAndFilterFlags.USES_CONDITION_TYPE,ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS));

    }
    return _filters;
  }

  public List<ObjectState> objectState;

  private Set<String> targetAttributes;

  /**
   * Names the single target field, targetsAlternativePayerContact, which accepts references to any
   * ContactBase subtype.
   */
  protected Set<String> _getTargetAttributes() {
    if (targetAttributes == null) {
      targetAttributes = new HashSet<String>();
      targetAttributes.add("targetsAlternativePayerContact");
    }
    return targetAttributes;
  }

  public List<PDORef<? extends ContactBase>> targetsAlternativePayerContact;
  private Map<String,DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;

  /**
   * All three conditions allow zero conditions, and none takes SUPPORTS_MULTIPLE_CONDITIONS,
   * matching their single-valued String and Boolean types.
   */
  protected Map<String,DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
    if (conditionAttributes == null) {
      conditionAttributes = new HashMap<String,DataEnumSet<ScopeAndFilterFlags>>();
      conditionAttributes.put("conditionsName", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      conditionAttributes.put("conditionsIsActiveCustomer", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
      conditionAttributes.put("conditionsCustomerID", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[] { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS }));
    }
    return conditionAttributes;
  }

  public String conditionsName;
  public Boolean conditionsIsActiveCustomer;
  public String conditionsCustomerID;

  /**
   * Fetches the filter by key on each call, building the map first if needed; this overload takes
   * a String value, and the no-argument overload and clearGeneralLookupFilter use the same key.
   */
  public void setGeneralLookupFilter(String value) {
    _setFilter(_getFilters().get("generalLookup"), value);
  }

  public void setGeneralLookupFilter() {
    _setFilter(_getFilters().get("generalLookup"));
  }

  public void clearGeneralLookupFilter() {
    _clearFilter(_getFilters().get("generalLookup"));
  }


  protected N4URI getN4URI() {
    return N4URI.fromCommandURI("n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/customersWithAlternativePayerScope");
  }
}
