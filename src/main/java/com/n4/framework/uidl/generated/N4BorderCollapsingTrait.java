/*
 * Marker interface with no members: implementing it adds only a type tag.
 */
package com.n4.framework.uidl.generated;

public interface N4BorderCollapsingTrait {
}
