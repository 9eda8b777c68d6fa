/*
 * Display object for an order singleton with no fields of its own. It delegates reading and
 * writing to the superclass and adds only its own "@type" tag.
 */
package com.n4.framework.metacompany.jobs;

import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.SupportsNFON;

import java.io.IOException;
import java.util.Map;

public class OrderSingletonDisplayObject extends DisplayObject {

  private static final long serialVersionUID = 201712121943312703L;

  /**
   * The empty body still runs the superclass no-argument constructor implicitly.
   */
  public OrderSingletonDisplayObject() {

  }


  public OrderSingletonDisplayObject(Map<String, Object> nfon) {
    super(nfon);
  }

  /**
   * Writes only the superclass fields, because this class declares none.
   */
  @Override
  protected void serializeToNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
    super.serializeToNFON(nfonSerializer);
  }

  @Override
  public void toNFON(SupportsNFON.NFONSerializerAPI nfonSerializer) throws IOException {
    nfonSerializer.serializeValue("@type", "n4.metacompany.jobs.OrderSingletonDisplayObject");
    serializeToNFON(nfonSerializer);
  }
}
