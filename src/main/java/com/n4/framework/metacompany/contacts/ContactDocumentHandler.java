/*
 * Declares an empty class with no fields or methods, so only its type and default constructor
 * exist.
 */
package com.n4.framework.metacompany.contacts;

public class ContactDocumentHandler 
{
}
