/*
 * A voucher template value for an active order that adds no fields of its own. Each constructor
 * hands its input to SalesVoucherTemplateValueBase, which owns and validates every voucher
 * property. Cloning goes through the protected copy constructor so the copy keeps this concrete
 * class. toNFON writes an "@type" tag naming this class and then lets the base class write the
 * properties.
 */
package com.n4.framework.ui.templates.sales.salesvoucher;

import java.io.Serializable;

public class SalesVoucherActiveOrderTemplateValue extends SalesVoucherTemplateValueBase implements com.n4.framework.model.SupportsNFON,Serializable {

	/**
	 * Java serialization checks this value when reading a stream, so changing it makes previously
	 * serialized instances of this class unreadable.
	 */
	private static final long serialVersionUID = 20181207104337199L;

		/**
		 * Leaves every voucher property null until a setter, or another constructor, supplies it.
		 */
		public SalesVoucherActiveOrderTemplateValue() {
			super();
		}

        /**
         * @param content STRING
         * @param expirationDate STRING
         * @param fallbackIconID STRING
         * @param invoiceInfo STRING
         * @param issueDate STRING
         * @param originalValue STRING
         * @param variantID STRING
         * @param voucherID STRING
         * @param voucherName STRING
         * @param voucherType STRING
         */
        public SalesVoucherActiveOrderTemplateValue( 
                        java.lang.String content, 
                        java.lang.String expirationDate, 
                        java.lang.String fallbackIconID, 
                        java.lang.String invoiceInfo, 
                        java.lang.String issueDate, 
                        java.lang.String originalValue, 
                        java.lang.String variantID, 
                        java.lang.String voucherID, 
                        java.lang.String voucherName, 
                        java.lang.String voucherType) {
                // Arguments are forwarded in the same order, and all of them are Strings, so
                // swapping two still compiles. identityImage, lastUsedDate and usableValue cannot
                // be passed here; they need their setters or the map constructor.
                super(content, 
                        expirationDate, 
                        fallbackIconID, 
                        invoiceInfo, 
                        issueDate, 
                        originalValue, 
                        variantID, 
                        voucherID, 
                        voucherName, 
                        voucherType);
        }

    /**
     * Reached only through _createClone; the base copies each property reference from other.
     */
    protected SalesVoucherActiveOrderTemplateValue(com.n4.framework.ui.templates.sales.salesvoucher.SalesVoucherActiveOrderTemplateValue other, int cloneFlags) {
        super(other, cloneFlags);
    }

    /**
     * The base constructor removes each voucher key it reads from props, so the caller's map is
     * changed.
     */
    public SalesVoucherActiveOrderTemplateValue(java.util.Map<java.lang.String, Object> props) {
        super(props);
    }

    /**
     * Building this class rather than the base keeps the clone's toNFON output tagged with this
     * class's type.
     */
    @Override
    protected com.n4.framework.model.N4Object _createClone(int cloneFlags) {
        return new com.n4.framework.ui.templates.sales.salesvoucher.SalesVoucherActiveOrderTemplateValue(this, cloneFlags);
    }

    /**
     * Adds nothing to the base output; the properties come from SalesVoucherTemplateValueBase.
     */
    @Override
    protected void serializeToNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException {
        super.serializeToNFON(api);
    }

    @Override
    public void toNFON(com.n4.framework.model.SupportsNFON.NFONSerializerAPI api) throws java.io.IOException {
		// The type tag is written before any property, and it is the only thing that tells this
		// output apart from the history variant's.
		api.serializeValue("@type","n4.ui.templates.sales.salesvoucher.SalesVoucherActiveOrderTemplateValue");
        serializeToNFON(api);
    }
}
