/*
 * Declares an empty class with no fields or methods.
 */
package com.n4.framework.ui.businesscomponents.editors.timeconstraints;

public class N4TimeConstraintsEditorResources {

}
