package com.n4.framework.model.common;

import com.n4.framework.lang.N4EnumObject;

/**
 * International direct dialing code of a phone number (the country code of Phone). No code is
 * named in this program, so none is declared; a value read from NFON that is not declared here
 * reads as null.
 */
public enum IDDCode implements N4EnumObject
{
}
