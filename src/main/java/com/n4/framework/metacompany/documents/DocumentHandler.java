/*
 * Declares an empty public class whose only member is the implicit no-argument constructor.
 */
package com.n4.framework.metacompany.documents;

public class DocumentHandler
{

}
