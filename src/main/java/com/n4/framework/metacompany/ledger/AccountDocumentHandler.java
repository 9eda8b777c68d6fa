/*
 * Declares an empty ledger class with no fields or methods.
 */
package com.n4.framework.metacompany.ledger;

public class AccountDocumentHandler {
}
