/*
 * Multi-select section for picking discounts, shown as a list of DiscountCDO options that map to
 * themselves as values and all use the "ActiveDiscounts" template. The section is always collapsed
 * behind a call-to-action taken from the register data and expands in place. While collapsed, the
 * chosen discounts appear as a wrapped enumeration, each labelled by its name and its amount
 * negated and formatted as money.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DiscountCDO;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SelectionCollapsionMode;
import com.n4.framework.ui_api.ui.selections.section.SelectionExpansionMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class DiscountSelection extends SectionMultiSelection<DiscountCDO, DiscountCDO>
{
	/*
	 * Private constants
	 */
	private static final TemplateConfig<DiscountCDO>			TEMPLATE_CONFIG_DISCOUNT = new TemplateConfig<DiscountCDO>("ActiveDiscounts");

	/*
	 * Private member data
	 */	
	private N4RegisterData											m_data;

	/*
	 * Constructors
	 */
	public DiscountSelection(N4RegisterData data)
	{
		// Register data is kept only to read the collapsed call-to-action below.
		m_data = data;
		title = I18N.translate("n4.applications.enforePOS.register.controller.lineitem.discount.allOptions.label");
		displayMode = new SelectionDisplayModeList();
		delegate = new SectionSelectionDelegate<DiscountCDO, DiscountCDO>()
		{
			@Override
			public Promise<DiscountCDO,?> convertToValue(SectionSelection<DiscountCDO, DiscountCDO> selection, DiscountCDO value)
			{
				// Options and values are the same DiscountCDO, so the conversion resolves at once
				// with the option unchanged.
				return Promise.when(value);
			}
	
			@Override
			public TemplateConfig<DiscountCDO> getTemplateConfigForOption(SectionSelection<DiscountCDO, DiscountCDO> selection, DiscountCDO discountCDO)
			{
				return TEMPLATE_CONFIG_DISCOUNT;
			}

			@Override
			public String getAllOptionsLabel(SectionSelection<DiscountCDO, DiscountCDO> selection)
			{
				return null;
			}

			@Override
			public Object getFavoriteOptions(SectionSelection<DiscountCDO, DiscountCDO> selection)
			{
				return null;
			}

			@Override
			public String getFavoriteOptionsLabel(SectionSelection<DiscountCDO, DiscountCDO> selection)
			{
				return null;
			}
		};

		/*
		 * This section is always collapsed with 'discounts + ' display
		 */
		collapsedAnchorCallToAction = m_data.lineItemContentDiscountAllCTA;
		expansionMode = SelectionExpansionMode.IN_PLACE;
		collapsionMode = SelectionCollapsionMode.ALWAYS;
		collapsedDisplayMode = CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION;

		collapsedDisplayModeDelegate = new CollectionValueDisplayDelegate<SectionMultiSelection<DiscountCDO, DiscountCDO>, DiscountCDO>()
		{
			@Override
			public String getTextForValue(SectionMultiSelection<DiscountCDO, DiscountCDO> selection, DiscountCDO d)
			{
				// A null value renders as empty text rather than failing on getName.
				if (d == null)
				{
					return "";
				}
				
				String name = d.getName();
				Money amount = d.getAmount();

				if (amount != null)
				{
					// The stored amount is negated before formatting, so a discount of 5.00 named
					// "Staff" reads as "Staff" followed by the formatted negative amount in
					// brackets.
					String discount = FormatHelper.formatMoney(amount.negate());
					
					// With no name the label is just the amount; with no amount the name is
					// returned as it is, even when empty or null.
					if (StringHelper.isEmpty(name))
					{
						name = discount;
					}
					else
					{
						name += " (" + discount + ")";
					}
				}
				
				return name;
			}
		};
	}
}
