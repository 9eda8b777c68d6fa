/*
 * Abstract base giving selection fields untyped options and a typed selection delegate.
 */
package com.n4.framework.ui_api.ui.fields.output;

public abstract class SelectionOutputField<VALUE, OPTION> extends OutputField {
	public Object options;
	public SelectionOutputFieldDelegate<SelectionOutputField<VALUE, OPTION>, VALUE, OPTION> delegate;
}
