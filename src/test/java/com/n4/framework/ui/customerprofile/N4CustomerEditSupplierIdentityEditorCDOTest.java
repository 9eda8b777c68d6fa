/*
 * Fills every supplier field of an identity editor CDO, clones it with cloneObject, and checks
 * that the clone has the same runtime type, the same identifier fields and strict equality with
 * the source.
 */
package com.n4.framework.ui.customerprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.n4.framework.model.N4Object;

import org.junit.Test;

public class N4CustomerEditSupplierIdentityEditorCDOTest {

    @Test
    public void aCloneOfASupplierKeepsItsSupplierValues() {
        N4CustomerEditSupplierIdentityEditorCDO supplier = new N4CustomerEditSupplierIdentityEditorCDO();
        supplier.setName("Mill & Co");
        supplier.setGln("4012345000009");
        supplier.setTaxRegistrationNumber("27/123/45678");
        supplier.setEuVatNumber("DE123456789");
        supplier.setEscrowSupplier(Boolean.TRUE);
        supplier.setSeparateInvoiceRequired(Boolean.TRUE);

        // cloneObject is declared to return N4Object, so the type check comes before the cast.
        N4Object clone = supplier.cloneObject();

        assertTrue(clone instanceof N4CustomerEditSupplierIdentityEditorCDO);
        N4CustomerEditSupplierIdentityEditorCDO copy = (N4CustomerEditSupplierIdentityEditorCDO) clone;
        assertEquals("4012345000009", copy.getGln());
        assertEquals("27/123/45678", copy.getTaxRegistrationNumber());
        assertEquals("DE123456789", copy.getEuVatNumber());
        // The name and the two Boolean flags are checked here only through strictEquals, not one
        // by one.
        assertTrue(supplier.strictEquals(copy));
    }
}
