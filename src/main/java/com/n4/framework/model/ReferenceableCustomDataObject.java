/*
 * Gives custom referenceable data objects stub behaviour: the persistence, containment and command
 * hooks inherited from ReferenceableDataObject are overridden to return null, zero or the input
 * unchanged, or to do nothing. Identity still comes from the superclass constructors, which keep,
 * copy or create the id, so subclasses only add their own data.
 */
package com.n4.framework.model;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;

import java.util.Map;

public abstract class ReferenceableCustomDataObject extends ReferenceableDataObject {

	private static final long serialVersionUID = -8157618720256660176L;
	
	/**
	 * The default persistable delegate for this object; it does nothing.
	 */
	private static PersistableDataObjectDelegate s_defaultDelegate = pdo -> {};
	
	protected ReferenceableCustomDataObject() 
	{}
	
	protected ReferenceableCustomDataObject(final ReferenceableCustomDataObject object, final int flags) 
	{
		super( object, flags);
	}
	
	/**
	 * The map is passed to the superclass, which reads the stored id and other properties from it.
	 */
	protected ReferenceableCustomDataObject(final Map<String, Object> properties)
	{
		super( properties);
	}
	
	@Override
	protected String getTypeShortName() {
		// With null here, the superclass's attributesEquals compares two custom objects by id and
		// inherited attributes, with the type names both null.
		return null;
	}

	@Override
	protected void observingChanged(boolean observing) {
	}

	/**
	 * Revisions are fixed at zero, so two instances can never be ordered by revision.
	 */
	@Override
	public long getMinorRevision() {
		return 0;
	}

	@Override
	public long getRevision() {
		return 0;
	}

	/**
	 * Returns the one static no-op delegate, so every instance shares the same object.
	 */
	public PersistableDataObjectDelegate getDefaultDelegate() {
		return s_defaultDelegate;
	}

	@Override
	public N4URI getTargetURI() {
		return null;
	}
	
	@Override
	public <T> T setupValueForContainment (final T value)
	{
		return value;
	}
	
	@Override
	public void clearContainment( final ITechnicalContentAware containingParent) 
	{}

	/**
	 * Returns null for either flag value, so callers get no DO reference from these objects.
	 */
	@Override
	public DORef<? extends ReferenceableDataObject> getDOReference(boolean create) {
		return null;
	}
	
	/**
	 * Returns null rather than a Promise, so any caller that chains on the result must test for
	 * null first.
	 */
	@Override
	public <PRIMARY_TYPE,SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> 
	 _applyCommand(CommandObject commandObject)
	{
		return null;
	}
}
