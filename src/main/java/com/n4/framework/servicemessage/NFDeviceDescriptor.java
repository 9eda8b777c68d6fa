package com.n4.framework.servicemessage;

import java.io.Serializable;

/**
 * What kind of device something is: USB-style vendor and product IDs, and optionally the vendor
 * and product names. Each name has an isSet flag, stored as given.
 */
public class NFDeviceDescriptor implements Serializable {

	private int vendorId;
	private int productId;
	private String vendor;
	private boolean isSet_vendor;
	private String product;
	private boolean isSet_product;

	public NFDeviceDescriptor() {
	}

	public NFDeviceDescriptor(int vendorId, int productId, String vendor, boolean isSet_vendor, String product, boolean isSet_product) {
		this();
		this.vendorId = vendorId;
		this.productId = productId;
		this.vendor = vendor;
		this.isSet_vendor = isSet_vendor;
		this.product = product;
		this.isSet_product = isSet_product;
	}

	public int getVendorId() {
		return this.vendorId;
	}

	public int getProductId() {
		return this.productId;
	}

	public String getVendor() {
		return this.vendor;
	}

	public boolean isSetVendor() {
		return this.isSet_vendor;
	}

	public String getProduct() {
		return this.product;
	}

	public boolean isSetProduct() {
		return this.isSet_product;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof NFDeviceDescriptor)) {
			return false;
		}
		NFDeviceDescriptor other = (NFDeviceDescriptor) o;
		return vendorId == other.vendorId && productId == other.productId;
	}

	@Override
	public int hashCode() {
		return vendorId * 31 + productId;
	}

	/**
	 * The IDs print as hex, e.g. "NFDeviceDescriptor(vendorId:4e34, productId:1101, vendor:Enfore)".
	 * Names appear only when their flag is set.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("NFDeviceDescriptor(");
		sb.append("vendorId:").append(Integer.toHexString(vendorId));
		sb.append(", productId:").append(Integer.toHexString(productId));
		if (isSet_vendor) {
			sb.append(", vendor:").append(vendor);
		}
		if (isSet_product) {
			sb.append(", product:").append(product);
		}
		sb.append(")");
		return sb.toString();
	}
}
