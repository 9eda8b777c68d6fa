/*
 * Abstract base for payment processing data that adds no fields to SimpleDataObject. Its
 * constructors only forward to the superclass, its equality checks accept any
 * PaymentProcessingData subtype and defer to the superclass comparison, and serializeToNFON writes
 * only what the superclass writes.
 */
package com.n4.framework.metacompany.ledger;

import com.n4.framework.model.SimpleDataObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

/**
 * Base class for payment processing data
 */
public abstract class PaymentProcessingData extends SimpleDataObject implements SupportsNFON {

  private static final long serialVersionUID = 20171204124624846L;

  public PaymentProcessingData() {}

  protected PaymentProcessingData(PaymentProcessingData source, int flags) {
    super(source, flags);
  }

  public PaymentProcessingData(Map<String, Object> properties) {
    super(properties);
  }

  @Override
  public boolean strictEquals(Object other) {
    if(this == other) {
      return true;
    }
    if(other == null) {
      return false;
    }
    // Any subclass instance passes this check, so two different subclasses with equal superclass
    // attributes compare equal unless a subclass overrides these methods.
    if(!(other instanceof PaymentProcessingData)) {
      return false;
    }
    return attributesEquals((PaymentProcessingData) other, true);
  }

  @Override
  public boolean looseEquals(Object other) {
    if(this == other) {
      return true;
    }
    if(other == null) {
      return false;
    }
    if(!(other instanceof PaymentProcessingData)) {
      return false;
    }
    return attributesEquals((PaymentProcessingData) other, false);
  }

  protected boolean attributesEquals(final PaymentProcessingData other, final boolean isStrict) {
    return super.attributesEquals(other, isStrict);
  }


  @Override
  protected void serializeToNFON(NFONSerializerAPI $_serializer$) throws IOException {
    super.serializeToNFON($_serializer$);
  }


}
