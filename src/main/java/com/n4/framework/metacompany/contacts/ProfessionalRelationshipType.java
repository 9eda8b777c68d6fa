/*
 * Enumerates the kinds of professional relationship: boss, assistant, co-worker.
 */
package com.n4.framework.metacompany.contacts;

import com.n4.framework.lang.N4EnumObject;

public enum ProfessionalRelationshipType implements N4EnumObject {
    BOSS,
    ASSISTANT,
    CO_WORKER;
}
