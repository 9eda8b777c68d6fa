/*
 * Marker interface that declares no methods.
 */
package com.n4.framework.view.augmentation;

public interface N4AugmentationRowElementHandler {

}
