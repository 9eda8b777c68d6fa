/*
 * Describes the allPaymentTerms query scope over PaymentTerm, passing Scope its name, type tag and
 * a one-element array holding "name". Public lists hold filter values for object state and rule
 * status, and _getConditionAttributes lazily builds the map of flags per condition. Cloning copies
 * each list and the map into new containers.
 */
package com.n4.framework.metacompany.terms.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.terms.PaymentTerm;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;
import com.n4.framework.rules.RuleStatusType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaymentTermAllPaymentTermsScope extends Scope<PaymentTerm> implements Serializable
{
  private static final long serialVersionUID = 20170321201559875L;

  public final Class<?> appliesTo = PaymentTerm.class;
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
  public final String _jtlModuleName = "com.n4.framework.metacompany.terms.PaymentTerm";
  public List<ObjectState> objectState;
  private Map<String, DataEnumSet<ScopeAndFilterFlags>> conditionAttributes;
  public List<RuleStatusType> conditionsStatusType;

  public PaymentTermAllPaymentTermsScope()
  {
    super("allPaymentTerms", "allPaymentTerms", "n4.metacompany.terms.query.PaymentTermAllPaymentTermsScope", new String[]
    { "name" });
  }

  protected PaymentTermAllPaymentTermsScope(PaymentTermAllPaymentTermsScope o, int cloneDepth)
  {
    super(o, cloneDepth);
    // A null list in the source stays null in the copy.
    if (o.objectState != null)
    {
      this.objectState = new ArrayList<ObjectState>(o.objectState);
    }
    if (o.conditionAttributes != null)
    {
      // The map copy is shallow: the DataEnumSet values are the same instances as in the source.
      this.conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>(o.conditionAttributes);
    }
    // This list is copied into a new container like the others; the elements are shared.
    if (o.conditionsStatusType != null)
    {
      this.conditionsStatusType = new ArrayList<RuleStatusType>(o.conditionsStatusType);
    }
  }

  @Override
  protected Scope<PaymentTerm> _createClone(int cloneDepth)
  {
    return new PaymentTermAllPaymentTermsScope(this, cloneDepth);
  }

  @Override
  protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes()
  {
    // Built on the first call and kept in the field, so later calls return the same map. Only
    // conditionsStatusType is registered, flagged to accept zero or multiple conditions;
    // objectState gets no entry.
    if (conditionAttributes == null)
    {
      conditionAttributes = new HashMap<String, DataEnumSet<ScopeAndFilterFlags>>();
      conditionAttributes.put("conditionsStatusType", new DataEnumSet<ScopeAndFilterFlags>(new ScopeAndFilterFlags[]
      { ScopeAndFilterFlags.SUPPORTS_ZERO_CONDITIONS, ScopeAndFilterFlags.SUPPORTS_MULTIPLE_CONDITIONS }));
    }
    return conditionAttributes;
  }
}
