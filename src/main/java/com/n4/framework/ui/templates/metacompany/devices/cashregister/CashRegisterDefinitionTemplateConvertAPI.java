/*
 * Builds the list entry for a cash register definition. The definition's name is the primary info,
 * and the names of its tabs, joined by commas, are the secondary info. A translated line with the
 * tab count is then pushed onto the value list. The object passed in must be a
 * CashRegisterDefinition, or the cast throws.
 */
package com.n4.framework.ui.templates.metacompany.devices.cashregister;

import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterDefinition;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.util.I18N;

public class CashRegisterDefinitionTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
	{
		@Override
		public TemplateValue getTemplateValue( final Object object )
			{
				final CashRegisterDefinition cashRegisterDefinition = ( CashRegisterDefinition )object;
				final DataSet<? extends CashRegisterAbstractTab> cashRegisterTabs = cashRegisterDefinition.getTabs();
				final PlatformTemplateValue templateValue = new PlatformTemplateValue();
				templateValue.setPrimaryInfo( cashRegisterDefinition.getName() );
				// Sixteen characters per tab is only a starting capacity. The builder grows if the
				// names are longer.
				final StringBuilder tabsListBuilder = new StringBuilder( cashRegisterTabs.size() *16 );
				for( final CashRegisterAbstractTab cashRegisterTab : cashRegisterTabs )
					{
						// A comma goes only between names, with no space: tabs "Bar" and "Terrace"
						// give "Bar,Terrace", and a definition with no tabs gives an empty string.
						if( tabsListBuilder.length() != 0 )
							{
								tabsListBuilder.append( ',' );
							}
						tabsListBuilder.append( cashRegisterTab.getName() );
					}
				templateValue.setSecondaryInfo( tabsListBuilder.toString() );
				// The tab count is boxed as a Long under the "count" parameter of the translation
				// key.
				templateValue.getValues()
						.push( I18N.translateWithParams( "n4.applications.enforePOS.register.template.definitions.tabs" ,
								I18N.asParameterMap( "count" ,Long.valueOf( cashRegisterTabs.size() ) ) ) );
				return templateValue;
			}
	}
