/*
 * Turns a floor plan tab into a single-line cell holding only its name, for the
 * "SelectFloorPlanTab" template. Every other template ID returns null.
 */
package com.n4.framework.ui.templates.metacompany.devices.cashregister;

import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class FloorPlanTabTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
	{

		@Override
		public N4TemplateValueWithTemplateID convertInstanceForTemplate( final String templateId, final Object templateValue )
			{
				if( "SelectFloorPlanTab".equals( templateId ) )
					{
						// A value that is not a FloorPlanTab throws ClassCastException. A null
						// value fails at getName.
						final FloorPlanTab floorPlanTab = ( FloorPlanTab )templateValue;
						final SingleLineTemplateValue templateCell = new SingleLineTemplateValue();
						templateCell.setPrimaryInfo( floorPlanTab.getName() );
						return new N4TemplateValueWithTemplateID( templateCell, null );
					}
				return null;
			}
	}
