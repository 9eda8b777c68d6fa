package com.n4.framework.view.widget;

/**
 *	Marker interface for compound value views.
 *
 */
public interface N4CompoundViewType {

}
