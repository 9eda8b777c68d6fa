package com.n4.framework.util;

/**
 * Implemented by objects that can supply the name of a data object.
 *
 */
public interface N4NameFromDataObject
{
   /**
    * Returns the name of the data object this implementer supplies.
    */
   String getNameOfDataObject();
}
