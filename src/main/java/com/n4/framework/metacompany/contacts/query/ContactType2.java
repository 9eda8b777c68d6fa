/*
 * Enumerates the values AllContacts accepts in its type list: ALL, INDIVIDUAL, ORGANIZATION, seven
 * roles, and an INACTIVE_ counterpart for each role.
 */
package com.n4.framework.metacompany.contacts.query;

import com.n4.framework.lang.N4EnumObject;

public enum ContactType2 implements N4EnumObject {
  ALL,
  INDIVIDUAL,
  ORGANIZATION,
  B2CCUSTOMER,
  B2BCUSTOMER,
  STAFF,
  B2BSUPPLIER,
  B2CSUPPLIER,
  B2B_ALTERNATIVE_PAYER,
  B2C_ALTERNATIVE_PAYER,
  INACTIVE_B2CCUSTOMER,
  INACTIVE_B2BCUSTOMER,
  INACTIVE_STAFF,
  INACTIVE_B2BSUPPLIER,
  INACTIVE_B2CSUPPLIER,
  INACTIVE_B2B_ALTERNATIVE_PAYER,
  INACTIVE_B2C_ALTERNATIVE_PAYER
}
