/*
 * Bit flags for the editors' options argument; each is a distinct power of two, so 0x1 | 0x8 gives
 * 9.
 */
package com.n4.framework.ui.customerprofile;

public interface N4OrderEntityEditorOptions
{
    public static final int REQUIRES_INVOICE_ADDRESS = 0x00000001;
    public static final int REQUIRES_EMAIL_OR_PHONE = 0x00000002;
    public static final int ALLOWS_UNKNWON_CUSTOMER = 0x00000004;
    public static final int REQUIRES_CONTACT_DETAILS = 0x00000008;
}
