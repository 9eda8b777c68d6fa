/*
 * Adds no state of its own to AnimalLeg and forwards construction, cloning, equality and NFON
 * writing to it, overriding each so that the result stays typed as AnimalPegLeg. A static table
 * pairs property names with default values: fixed values for simple types, and Suppliers for dates
 * and statuses. The class also builds a command that carries a new number, and typed references to
 * itself.
 */
package com.n4.framework.test;

import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.auth.AuthPermissionGroup;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class AnimalPegLeg
		extends com.n4.framework.test.AnimalLeg
		implements SupportsNFON
{
	private static final long serialVersionUID = 201812041227133813L;
	/**
	 * Keyed by property name. A value is either the default itself or a Supplier whose get()
	 * builds a new Date, DateTime or Status on each call, so callers that use the Supplier do not
	 * share one mutable default instance.
	 */
	private static final Map<String, Object> s_platformDefaultValues = new HashMap<>();

	static {
		s_platformDefaultValues.put("boolData", Boolean.TRUE);
		s_platformDefaultValues.put("date",
				new Supplier<Date>() {
					public Date get()
					{
						return new Date();
					}
				});
		s_platformDefaultValues.put("dateTime",
				new Supplier<DateTime>() {
					public DateTime get()
					{
						return new DateTime();
					}
				});
		// The cast makes the boxed default a Long; a bare 0 would be boxed as an Integer.
		s_platformDefaultValues.put("number", (long) 0);
		s_platformDefaultValues.put("status",
				new Supplier<Status<AuthPermissionGroup>>() {
					public Status<AuthPermissionGroup> get()
					{
						return new Status<AuthPermissionGroup>(AuthPermissionGroup.ALL);
					}
				});
		s_platformDefaultValues.put("type", AuthPermissionGroup.ALL);
	}

	public AnimalPegLeg()
	{}
	
	public AnimalPegLeg(Boolean boolData, Date date, DateTime dateTime, Long number, com.n4.framework.model.common.Status<com.n4.framework.model.common.auth.AuthPermissionGroup> status, com.n4.framework.model.common.auth.AuthPermissionGroup type)
	{
		super(boolData, date, dateTime, number, status, type);
	}


	/**
	 * Copy constructor used by _createClone; the cloneMode flags pass straight to AnimalLeg.
	 */
	protected AnimalPegLeg(AnimalPegLeg source, int cloneMode)
	{
		super(source, cloneMode);
	}

	/**
	 * Overridden so that clones of a peg leg are built as AnimalPegLeg and not as the parent type.
	 */
	protected N4Object _createClone(int cloneMode)
	{
		return new AnimalPegLeg(this, cloneMode);
	}

	public AnimalPegLeg(Map<String, Object> props)
	{
		super(props);
	}

	/**
	 * Returns true for the same instance. Otherwise it returns false unless o is an AnimalPegLeg,
	 * so a plain AnimalLeg with identical values is not equal. Matching types then compare
	 * attributes with strict=true.
	 */
	@Override
	public boolean strictEquals(Object o)
	{
		if (this == o) {
			return true;
		}
		if (o == null ||
				!(o instanceof AnimalPegLeg)) {
			return false;
		}
		return attributesEquals((AnimalPegLeg) o, true);
	}

	/**
	 * This type adds no fields, so the comparison is the parent's unchanged.
	 */
	protected boolean attributesEquals(AnimalPegLeg o, boolean strict)
	{
		return super.attributesEquals(o, strict);
	}
	
	/**
	 * The number goes into the command data under "number" and also into a single
	 * ApplyCommandParameter. The command is created against this object and requires the
	 * N4_TOKEN_SCOPE permission group.
	 */
	public BatchableQueueableCommand<Void, Void> getChangeNumberDerivedCommand(Long number)
	{
		Map<String, Object> cmdData = new HashMap<String, Object>();
		cmdData.put("number", number);
		
		BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(
				this, "n4.test.animalleg.ChangeNumberDerivedCommand", PersistenceOperation.OTHER, "changeNumberDerived", false,
				cmdData, new AuthPermissionGroup[]{AuthPermissionGroup.N4_TOKEN_SCOPE});
		
		cmd.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, number)});

		
		return cmd;
	}
	
	/**
	 * Both reference getters pass AnimalPegLegDORef.class to _getDOReference; this one exposes the
	 * result as the generic IDORef type.
	 */
	public IDORef<? extends PersistableDataObject, AnimalPegLeg> getDOReference(boolean reduced)
	{
		return this._getDOReference(AnimalPegLegDORef.class, reduced);
	}
	
	public AnimalPegLegDORef getAnimalPegLegDOReference(boolean reduced)
	{
		return this._getDOReference(AnimalPegLegDORef.class, reduced);
	}
	
	protected void serializeToNFON(NFONSerializerAPI nfonWriter) throws IOException
	{
		super.serializeToNFON(nfonWriter);
	}
	
	public void toNFON(NFONSerializerAPI nfonWriter) throws IOException
	{
		nfonWriter.serializeValue("@type", "n4.test.AnimalPegLeg");
		
		serializeToNFON(nfonWriter);
	}
	
	/**
	 * Fixed short name for this type.
	 */
	@Override
	protected String getTypeShortName() {
		return "test_animal_peg_leg";
	}
}
