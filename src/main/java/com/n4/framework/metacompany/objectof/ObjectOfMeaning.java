package com.n4.framework.metacompany.objectof;

import com.n4.framework.lang.N4EnumObject;

/**
 * The kinds of "object of" relation that ObjectOfEdgeQueryScope's type list selects. Nothing in
 * the project names a kind, so no constant is declared yet.
 */
public enum ObjectOfMeaning
    implements N4EnumObject
{
}
