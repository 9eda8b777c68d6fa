package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
 * generated sharedResourceObject with 8 children (kind: resourceObjects)
 * <pre>
 * Action:              DashboardActionComponent
 * Chart:               DashboardChartComponent
 * CircleGauge:         DashboardCircleGaugeComponent
 * ProgressBar:         DashboardProgressBarComponent
 * ObjectList:          DashboardObjectListComponent
 * Summary:             DashboardSummaryComponent
 * Template:            DashboardTemplateComponent
 * Value:               DashboardValueComponent
 * </pre>
 */
public class N4DashboardWidgetBodyType extends N4FlowBoxType {



	/**
	 * key for {@link #get_Action()}
	 */
	public static final int KEY_Action = 13;

	/**
	 * key for {@link #get_Chart()}
	 */
	public static final int KEY_Chart = 14;

	/**
	 * key for {@link #get_CircleGauge()}
	 */
	public static final int KEY_CircleGauge = 15;

	/**
	 * key for {@link #get_ObjectList()}
	 */
	public static final int KEY_ObjectList = 17;

	/**
	 * key for {@link #get_ProgressBar()}
	 */
	public static final int KEY_ProgressBar = 16;

	/**
	 * key for {@link #get_Summary()}
	 */
	public static final int KEY_Summary = 18;

	/**
	 * key for {@link #get_Template()}
	 */
	public static final int KEY_Template = 19;

	/**
	 * key for {@link #get_Value()}
	 */
	public static final int KEY_Value = 20;



	/**
	 * resourceObject Action<br>
	 * {@link N4DashboardActionComponentType}
	 */
	public N4DashboardActionComponentType get_Action() {
		// The literal 13 repeats KEY_Action, and every getter here must stay in step with its
		// constant. Keys follow the order in the class comment, so ProgressBar is 16 and
		// ObjectList 17, although their constants are declared the other way round.
		return (N4DashboardActionComponentType)getResourceObject(13);
	}

	/**
	 * resourceObject Chart<br>
	 * {@link N4DashboardChartComponentType}
	 */
	public N4DashboardChartComponentType get_Chart() {
		return (N4DashboardChartComponentType)getResourceObject(14);
	}

	/**
	 * resourceObject CircleGauge<br>
	 * {@link N4DashboardCircleGaugeComponentType}
	 */
	public N4DashboardCircleGaugeComponentType get_CircleGauge() {
		return (N4DashboardCircleGaugeComponentType)getResourceObject(15);
	}

	/**
	 * resourceObject ProgressBar<br>
	 * {@link N4DashboardProgressBarComponentType}
	 */
	public N4DashboardProgressBarComponentType get_ProgressBar() {
		return (N4DashboardProgressBarComponentType)getResourceObject(16);
	}

	/**
	 * resourceObject ObjectList<br>
	 * {@link N4DashboardObjectListComponentType}
	 */
	public N4DashboardObjectListComponentType get_ObjectList() {
		return (N4DashboardObjectListComponentType)getResourceObject(17);
	}

	/**
	 * resourceObject Summary<br>
	 * {@link N4DashboardSummaryComponentType}
	 */
	public N4DashboardSummaryComponentType get_Summary() {
		return (N4DashboardSummaryComponentType)getResourceObject(18);
	}

	/**
	 * resourceObject Template<br>
	 * {@link N4DashboardTemplateComponentType}
	 */
	public N4DashboardTemplateComponentType get_Template() {
		return (N4DashboardTemplateComponentType)getResourceObject(19);
	}

	/**
	 * resourceObject Value<br>
	 * {@link N4DashboardValueComponentType}
	 */
	public N4DashboardValueComponentType get_Value() {
		return (N4DashboardValueComponentType)getResourceObject(20);
	}









	// helper methods

	@Override
	protected N4ResourceObjectBase createNewInstance() {
		// Creates an empty instance of the runtime class, so any subclass also needs a public
		// no-argument constructor.
		try {
			return (N4ResourceObjectBase)this.getClass().getConstructor().newInstance();
		} catch (Exception e) {
			// A reflection failure is rethrown as N4ResourceException, which compiles without a
			// throws clause here because it is unchecked.
			throw new N4ResourceException(e); // should never occur
		}
	}



	@Override
	public String getKeyName(int key) {
		// Only keys 13 to 20 are named here. Every other key falls through to the superclass, so a
		// new key must not reuse a number the superclass already names.
		switch (key) {
		case N4DashboardWidgetBodyType.KEY_Action: return "Action";
		case N4DashboardWidgetBodyType.KEY_Chart: return "Chart";
		case N4DashboardWidgetBodyType.KEY_CircleGauge: return "CircleGauge";
		case N4DashboardWidgetBodyType.KEY_ObjectList: return "ObjectList";
		case N4DashboardWidgetBodyType.KEY_ProgressBar: return "ProgressBar";
		case N4DashboardWidgetBodyType.KEY_Summary: return "Summary";
		case N4DashboardWidgetBodyType.KEY_Template: return "Template";
		case N4DashboardWidgetBodyType.KEY_Value: return "Value";
			default:
				return super.getKeyName(key);
		}
	}


	/**
	 * The parent N4DashboardWidgetType reports this child under key 14 as Body.
	 */
	@Override
	public String getUIDLName() { return "DashboardWidgetBody"; }
}
