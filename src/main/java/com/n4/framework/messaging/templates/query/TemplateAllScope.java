/*
 * Defines the "all" query scope over Template objects. It passes a name, a key, a type name and
 * the single field creationDate to Scope, and keeps a default sort of "-creationDate". Cloning
 * goes through _createClone to the copy constructor.
 */
package com.n4.framework.messaging.templates.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.messaging.templates.Template;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;

public class TemplateAllScope extends Scope<Template> implements Serializable {
	private static final long serialVersionUID = 20200514154751688L;
	public final Class<?> appliesTo = Template.class;
	public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<>();
	public String defaultSort = "-creationDate";
	public final String _jtlModuleName = "com.n4.framework.messaging.templates.Template";

	public TemplateAllScope() {
		super("all", "all", "n4.messaging.templates.query.TemplateAllScope", new String[] { "creationDate" });
	}

	/**
	 * Copy constructor
	 */
	protected TemplateAllScope(TemplateAllScope original, int maxDepth) {
		super(original, maxDepth);
		// Only defaultSort is copied, because it is the one non-final field here; the final fields
		// already take their values from their initializers.
		this.defaultSort = original.defaultSort;
	}

	/**
	 * Generated method to implement deep cloning for the generated
	 * TemplateAllScope
	 */
	@Override
	protected Scope<Template> _createClone(int maxDepth) {
		return new TemplateAllScope(this, maxDepth);
	}

}
