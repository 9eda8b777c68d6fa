/*
 * Builds the list entry for a floor plan definition. The definition name is the primary info, the
 * comma-joined names of its floor plan tabs are the secondary info, and a translated tab-count
 * line is pushed onto the values. The object must be a FloorPlanDefinition, or the cast throws.
 */
package com.n4.framework.ui.templates.metacompany.devices.cashregister;

import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanDefinition;
import com.n4.framework.metacompany.devices.cashregister.FloorPlanTab;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.util.I18N;

public class FloorPlanDefinitionTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
	{

		@Override
		public TemplateValue getTemplateValue( final Object o )
			{
			    final FloorPlanDefinition floorPlanDefinition = (FloorPlanDefinition) o;
				final DataSet<FloorPlanTab> floorplanTabs = floorPlanDefinition.getTabs();
				final PlatformTemplateValue templateValue = new PlatformTemplateValue();
				templateValue.setPrimaryInfo( floorPlanDefinition.getName() );
				// The capacity of size times 16 is just an initial guess. With zero tabs it is 0,
				// and the builder still grows as needed.
				final StringBuilder tabsListBuilder = new StringBuilder( floorplanTabs.size() *16 );
				for( final FloorPlanTab floorPlanTab : floorplanTabs )
					{
						// The length check puts commas only between names: "Hall" and "Patio"
						// become "Hall,Patio", and no tabs leave the secondary info empty.
						if( tabsListBuilder.length() != 0 )
							{
								tabsListBuilder.append( ',' );
							}
						tabsListBuilder.append( floorPlanTab.getName() );
					}
				templateValue.setSecondaryInfo( tabsListBuilder.toString() );
				// The count is passed as a Long under the "count" key of the floor plan tab label.
				templateValue.getValues()
						.push( I18N.translateWithParams( "n4.applications.enforePOS.register.template.floorplan.definitions.tabs" ,
								I18N.asParameterMap( "count" ,Long.valueOf( floorplanTabs.size() ) ) ) );
				return templateValue;
			}
	}
