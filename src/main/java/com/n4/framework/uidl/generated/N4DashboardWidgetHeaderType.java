package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * generated sharedResourceObject with 2 children (kind: resourceObjects)
 * <pre>
 * TextContainer:       TextContainer:[CustomClass] required
 * ActionArea:          ActionArea                  optional
 * </pre>
 */
public class N4DashboardWidgetHeaderType extends N4FlowBoxType {



	/**
	 * key for {@link #opt_ActionArea()}
	 */
	public static final int KEY_ActionArea = 14;

	/**
	 * key for {@link #get_TextContainer()}
	 */
	public static final int KEY_TextContainer = 13;



	/**
	 * resourceObject TextContainer<br>
	 * {@link N4TextContainerConfig}
	 */
	public N4TextContainerConfig get_TextContainer() {
		// TextContainer is required per the class comment and is read with getResourceObject.
		// ActionArea below is optional and is read with optResourceObject.
		return (N4TextContainerConfig)getResourceObject(13);
	}

	/**
	 * optional resourceObject ActionArea<br>
	 * {@link N4ActionAreaType}
	 */
	public N4ActionAreaType opt_ActionArea() {
		return (N4ActionAreaType)optResourceObject(14);
	}






	/**
	 * generated sharedResourceObject with 2 children (kind: exportedVars)
	 * <pre>
	 * Title:               Title required
	 * Value:               Value optional
	 * </pre>
	 */
	public static final class N4TextContainerConfig extends N4FlowBoxType
	{



		/**
		 * key for {@link #get_Title()}
		 */
		public static final int KEY_Title = 13;

		/**
		 * key for {@link #opt_Value()}
		 */
		public static final int KEY_Value = 14;



		/**
		 * exportedVar Title<br>
		 * {@link N4LabelBoxType}
		 */
		public N4LabelBoxType get_Title() {
			// Title and Value use keys 13 and 14 inside this nested class, separate from the
			// header's own keys 13 and 14.
			return (N4LabelBoxType)getResourceObject(13);
		}

		/**
		 * optional exportedVar Value<br>
		 * {@link N4TextBoxType}
		 */
		public N4TextBoxType opt_Value() {
			return (N4TextBoxType)optResourceObject(14);
		}





		// helper methods

		@Override
		protected N4ResourceObjectBase createNewInstance() {
			try {
				return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
			} catch (Exception e) {
				throw new N4ResourceException(e); // should never occur
			}
		}



		@Override
		public String getKeyName(int key) {
			switch (key) {
			case N4TextContainerConfig.KEY_Title: return "Title";
			case N4TextContainerConfig.KEY_Value: return "Value";
				default:
					return super.getKeyName(key);
			}
		}


		/**
		 * Matches the child name TextContainer that the header reports for key 13.
		 */
		@Override
		public String getUIDLName() { return "TextContainer"; }
	}


	@Override
	public String getKeyName(int key) {
		switch (key) {
		// Cases are listed alphabetically, not by key number; the order has no effect.
		case N4DashboardWidgetHeaderType.KEY_ActionArea: return "ActionArea";
		case N4DashboardWidgetHeaderType.KEY_TextContainer: return "TextContainer";
			default:
				return super.getKeyName(key);
		}
	}



	@Override
	protected N4ResourceObjectBase createResourceObject(int traitId) {
		switch (traitId) {
		// This trait id yields the nested TextContainer config; other ids go to the superclass.
		case 0x04c6: return new N4TextContainerConfig();
			default:
				return super.createResourceObject(traitId);
		}

	}



	@Override
	public String getUIDLName() { return "DashboardWidgetHeader"; }
}
