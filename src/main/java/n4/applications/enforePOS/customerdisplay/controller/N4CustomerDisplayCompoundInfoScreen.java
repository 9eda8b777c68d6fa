/*
 * Builds the detail content that shows the current line item as one large compound field with
 * quantity, unit price and total, each bound by property name to the line item CDO. Quantity and
 * total turn blue when the change flags that updateLineItem sets are TRUE.
 */
package n4.applications.enforePOS.customerdisplay.controller;

import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.output.CompoundOutputField;
import com.n4.framework.ui_api.ui.fields.output.MoneyOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputFieldSize;
import com.n4.framework.ui_api.ui.fields.output.QuantityOutputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundOutputFieldSet;
import com.n4.framework.ui_api.ui.sections.OutputSection;
import com.n4.framework.util.I18N;

import java.util.function.Function;

import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayLineItemCDO;
import n4.applications.enforePOS.customerdisplay.data.N4CustomerDisplayData;

public class N4CustomerDisplayCompoundInfoScreen extends N4CustomerDisplayInfoScreen {

	private static final long serialVersionUID = -593219084043562619L;

	public N4CustomerDisplayCompoundInfoScreen(N4CustomerDisplayData data) {
		super(data, false);
		identifier = "n4_customer_screen_compound_info";
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		initFromGetContent();

		// Precondition: a current line item is set, as its quantity is read below without a null
		// check.
		CustomerDisplayLineItemCDO lineItem = m_data.data.getCurrentLineItem();

		Quantity<? extends UnitOfMeasure> quantity = lineItem.getQuantity();
		String quantityLabel = I18N.translate("n4.applications.enforePOS.register.customerDisplay.quantity");
		String unitPriceLabel = I18N.translate("n4.applications.enforePOS.register.customerDisplay.unit.price");
		String totalLabel = I18N.translate("n4.applications.enforePOS.register.customerDisplay.total");
		quantity.getUnit();
		UnitOfQuantity unit = UnitOfQuantity.PIECES;

		final CompoundOutputField cb;
		{
			QuantityOutputField b1 = new QuantityOutputField<>();
			{
				b1.label = quantityLabel;
				b1.format = null;
				b1.binding = Bindings.bind(lineItem, "quantity");
				// The provider ignores the quantity it is given and reads the flag, so the
				// highlight shows whether the last update changed the quantity: 2 to 3 gives BLUE,
				// 3 to 3 or a null flag gives NONE.
				b1.statusLevelProvider = (Function<Quantity, StatusLevel>) q -> {
					if (Boolean.TRUE.equals(lineItem.getQuantityChanged())) {
						return StatusLevel.BLUE;
					} else {
						return StatusLevel.NONE;
					}
				};
			}

			MoneyOutputField b2 = new MoneyOutputField();
			{
				b2.label = unitPriceLabel;
				b2.format = null;
				// No status provider, so the unit price is never highlighted.
				b2.binding = Bindings.bind(lineItem, "pricePerUnit");
			}

			MoneyOutputField b3 = new MoneyOutputField();
			{
				b3.label = totalLabel;
				b3.format = null;
				b3.binding = Bindings.bind(lineItem, "totalAmount");
				// Same rule for the total, using the total-amount change flag.
				b3.statusLevelProvider = (Function<Money, StatusLevel>) m -> {
					if (Boolean.TRUE.equals(lineItem.getTotalAmountChanged())) {
						return StatusLevel.BLUE;
					} else {
						return StatusLevel.NONE;
					}
				};
			}

			cb = new CompoundOutputField();
			{
				cb.fields = new OutputField[] { b1, b2, b3 };
			}
		}

		CompoundOutputFieldSet b = new CompoundOutputFieldSet();
		{
			b.fieldSize = OutputFieldSize.LARGE;
			b.numberOfColumns = 3;
			b.addField(cb);
		}

		OutputSection section = new OutputSection();
		section.addFieldSet(b);

		DetailContent content = new DetailContent();
		content.addSection(section);

		return content;
	}
}
