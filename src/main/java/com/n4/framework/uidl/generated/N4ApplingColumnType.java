/*
 * Describes a scrolling appling column with a header container and a body. The body holds an
 * activity feed navigator and the appling. Both outer children are read through getResourceObject
 * and cast to their types. Only the body config is created here from its type id; everything else
 * is left to the superclass.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ApplingColumnType extends N4ScrollContainerType {

	/**
	 * Keys start at 11 here, not 13 as in the flow-box types, because this extends
	 * N4ScrollContainerType; unlisted keys are named by super.getKeyName.
	 */
	public static final int KEY_HeaderContainerCC = 11;
	public static final int KEY_Body = 12;

	public N4DynamicHeaderContainerCCType get_HeaderContainerCC() {
		return (N4DynamicHeaderContainerCCType)getResourceObject(KEY_HeaderContainerCC);
	}

	public N4BodyConfig get_Body() {
		return (N4BodyConfig)getResourceObject(KEY_Body);
	}

	@Override
	public String getUIDLName() {
		return "ApplingColumn";
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
		}
		catch(Exception e) {
			throw new N4ResourceException(e);
		}
	}

	@Override
	public String getKeyName(int key) {
		switch (key) {
			case KEY_HeaderContainerCC:
				return "HeaderContainerCC";
			case KEY_Body:
				return "Body";
			default:
				return super.getKeyName(key);
		}
	}

	// the argument is the resource type id, not a key
	@Override
	protected N4ResourceObjectBase createResourceObject(int typeId) {
		// Only type id 772 builds N4BodyConfig here; the header container is not created at this
		// level, so its id goes to super.
		switch (typeId) {
			case 772:
				return new N4BodyConfig();
			default:
				return super.createResourceObject(typeId);
		}
	}

	/**
	 * Two required children at keys 13 and 14. With no createResourceObject override, both are
	 * built by the superclass.
	 */
	public static final class N4BodyConfig extends N4FlowBoxType {

		public static final int KEY_ActivityFeedNavigator = 13;
		public static final int KEY_Appling = 14;

		public N4ActivityFeedNavigatorType get_ActivityFeedNavigator() {
			return (N4ActivityFeedNavigatorType)getResourceObject(KEY_ActivityFeedNavigator);
		}

		public N4ApplingType get_Appling() {
			return (N4ApplingType)getResourceObject(KEY_Appling);
		}

		@Override
		public String getUIDLName() {
			return "Body";
		}

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
			}
			catch(Exception e) {
				throw new N4ResourceException(e);
			}
		}

		@Override
		public String getKeyName(int key) {
			switch (key) {
				case KEY_ActivityFeedNavigator:
					return "ActivityFeedNavigator";
				case KEY_Appling:
					return "Appling";
				default:
					return super.getKeyName(key);
			}
		}
	}

}
