/*
 * Describes a dashboard widget footer as a flow box with one child under key 13. The nested
 * N4ActionConfig adds an icon child under key 10, reads its own state map and reports hasStates as
 * true. The footer's createResourceObject builds that nested class for trait id 0x04c7, which is
 * what lets get_Action cast its child to it.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
 * generated sharedResourceObject with 1 children (kind: resourceObjects)
 * <pre>
 * Action:              Action:[Actionable]
 * </pre>
 */
public class N4DashboardWidgetFooterType extends N4FlowBoxType {



	/**
	 * key for {@link #get_Action()}
	 */
	public static final int KEY_Action = 13;



	/**
	 * resourceObject Action<br>
	 * {@link N4ActionConfig}
	 */
	public N4ActionConfig get_Action() {
		// The literal 13 must stay equal to KEY_Action, which getKeyName uses to name the same
		// slot; a stored child of another class makes the cast throw ClassCastException.
		return (N4ActionConfig)getResourceObject(13);
	}







	/**
	 * state config for Action
	 */
	public static final class N4ActionConfig extends N4StyledBoxType implements N4ActionableTrait
	{
		/**
		 * key for {@link #get_Icon()}
		 */
		public static final int KEY_Icon = 10;



		/**
		 * resourceObject Icon<br>
		 * {@link N4IconBoxType}
		 */
		public N4IconBoxType get_Icon() {
			return (N4IconBoxType)getResourceObject(10);
		}







		@Override
		public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
			readStateMap(reader);
		}

		@Override
		public N4ActionConfig applyStates(N4States states) throws N4ResourceStateException {
			return (N4ActionConfig)super.applyStates(states);
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				// Uses the public no-argument constructor of the runtime class, so a new instance
				// keeps its concrete type. Any reflective failure is rethrown wrapped in
				// N4ResourceException, which must be unchecked because the method declares no
				// throws.
				return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e); // should never occur
			}
		}



		@Override
		public String getKeyName(int key) {
			switch (key) {
			case N4ActionConfig.KEY_Icon: return "Icon";
				default:
					return super.getKeyName(key);
			}
		}


		@Override
		public String getUIDLName() { return "Action"; }


		@Override
		public boolean hasStates() { return true; }

	}


	@Override
	public String getKeyName(int key) {
		switch (key) {
		case N4DashboardWidgetFooterType.KEY_Action: return "Action";
			default:
				return super.getKeyName(key);
		}
	}



	@Override
	protected N4ResourceObjectBase createResourceObject(int traitId) {
		switch (traitId) {
		case 0x04c7: return new N4ActionConfig();
			default:
				return super.createResourceObject(traitId);
		}

	}



	@Override
	public String getUIDLName() { return "DashboardWidgetFooter"; }
}
