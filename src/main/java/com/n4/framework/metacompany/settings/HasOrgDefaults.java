/*
 * Declares no members, so implementing it adds no methods or behaviour.
 */
package com.n4.framework.metacompany.settings;

public interface HasOrgDefaults {

}
