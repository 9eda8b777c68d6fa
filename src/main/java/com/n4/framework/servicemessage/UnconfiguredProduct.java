package com.n4.framework.servicemessage;

import java.io.Serializable;

/**
 * A product (vendor and product ID) to look for among hosts that are not yet configured.
 */
public class UnconfiguredProduct implements Serializable {

	private final int vendorId;
	private final int productId;

	public UnconfiguredProduct(int vendorId, int productId) {
		this.vendorId = vendorId;
		this.productId = productId;
	}

	public int getVendorId() {
		return this.vendorId;
	}

	public int getProductId() {
		return this.productId;
	}
}
