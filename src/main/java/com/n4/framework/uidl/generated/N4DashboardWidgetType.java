/*
 * Describes a dashboard widget as a flow box with three children: a header under key 13, a body
 * under key 14, and a footer under key 15. The footer is read with optResourceObject rather than
 * getResourceObject. The widget carries one state flag, reads its state map through readStateMap
 * and reports hasStates as true.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4DashboardWidgetType extends N4FlowBoxType {



	/**
	 * exportedVar config.containsSingleTemplateComponent
	 */
	public static final long STATE_containsSingleTemplateComponent = 0x10000000000L;
	/**
	 * The flag is the single bit 1<<40, so the mask equals the value; test it with (states &
	 * STATE_containsSingleTemplateComponent_MASK) != 0.
	 */
	public static final long STATE_containsSingleTemplateComponent_MASK = 0x10000000000L;




	/**
	 * key for {@link #get_Body()}
	 */
	public static final int KEY_Body = 14;

	/**
	 * key for {@link #opt_Footer()}
	 */
	public static final int KEY_Footer = 15;

	/**
	 * key for {@link #get_Header()}
	 */
	public static final int KEY_Header = 13;



	/**
	 * resourceObject Header<br>
	 * {@link N4DashboardWidgetHeaderType}
	 */
	public N4DashboardWidgetHeaderType get_Header() {
		return (N4DashboardWidgetHeaderType)getResourceObject(13);
	}

	/**
	 * resourceObject Body<br>
	 * {@link N4DashboardWidgetBodyType}
	 */
	public N4DashboardWidgetBodyType get_Body() {
		return (N4DashboardWidgetBodyType)getResourceObject(14);
	}

	/**
	 * optional resourceObject Footer<br>
	 * {@link N4DashboardWidgetFooterType}
	 */
	public N4DashboardWidgetFooterType opt_Footer() {
		return (N4DashboardWidgetFooterType)optResourceObject(15);
	}





	@Override
	public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException {
		readStateMap(reader);
	}

	@Override
	public N4DashboardWidgetType applyStates(N4States states) throws N4ResourceStateException {
		// Narrows the superclass result to this type; the cast throws ClassCastException if
		// super.applyStates returns an object of another class.
		return (N4DashboardWidgetType)super.applyStates(states);
	}

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		try {
			// Reflection on the runtime class means a subclass gets an instance of itself, as long
			// as it keeps a public no-argument constructor.
			return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
		} catch (Exception e) {
			throw new N4ResourceException(e); // should never occur
		}
	}



	@Override
	public String getKeyName(int key) {
		switch (key) {
		case N4DashboardWidgetType.KEY_Body: return "Body";
		case N4DashboardWidgetType.KEY_Footer: return "Footer";
		case N4DashboardWidgetType.KEY_Header: return "Header";
			default:
				return super.getKeyName(key);
		}
	}


	@Override
	public String getUIDLName() { return "DashboardWidget"; }


	@Override
	public boolean hasStates() { return true; }

}
