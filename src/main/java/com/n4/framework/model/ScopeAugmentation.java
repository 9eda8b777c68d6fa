/*
 * Declares no members; it only pairs a scope type with a persistable-object type.
 */
package com.n4.framework.model;

public interface ScopeAugmentation<SCOPE_TYPE, PDO_TYPE> 
{
}
