package com.n4.framework.metacompany.pricerules;

import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.uri.N4URI;

/**
 * DO reference to a PriceRuleExpression.
 */
public class PriceRuleExpressionDORef extends IDORef<PersistableDataObject, PriceRuleExpression> {

  //##### SERIAL VERSION ID #####

  private static final long serialVersionUID = 20170214175659217L;

  //##### CONSTRUCTORS #####

  /**
   * Default constructor.
   */
  public PriceRuleExpressionDORef() {

    // This creates a reference with no target set.
    super();
  }

  /**
   * Main useful constructor.
   *
   * @param ref the referenced expression
   * @param presenterInfo presenter display info
   * @param preferredPresenterInfo preferred presenter display info
   * @param preferredPresenterURI URI for the preferred presenter
   */
  public PriceRuleExpressionDORef(PriceRuleExpression ref, DisplayInfo presenterInfo, DisplayInfo preferredPresenterInfo, N4URI preferredPresenterURI) {

    // Call down the inheritance chain
    super(ref, presenterInfo, preferredPresenterInfo, preferredPresenterURI);
  }

  /**
   * Protected constructor used by _createClone(). Initialize object with values copied from the
   * provided object.
   *
   * @param objToCopy Object to copy values from
   * @param copyDepth depth up to which children are copied
   */
  protected PriceRuleExpressionDORef(PriceRuleExpressionDORef objToCopy, int copyDepth) {
    // All copying happens in the superclass, because this class adds no fields of its own.
    super(objToCopy, copyDepth);
  }

  /**
   * Create a (possibly reduced) clone of current object.
   * @param copyDepth What level of children should be cloned
   *
   * @return the clone
   */
  @Override protected DORef<PriceRuleExpression> _createClone(int copyDepth) {
    // This returns the subclass rather than a plain DORef, so a clone can still be cast to
    // PriceRuleExpressionDORef.
    return new PriceRuleExpressionDORef(this, copyDepth);
  }
}
