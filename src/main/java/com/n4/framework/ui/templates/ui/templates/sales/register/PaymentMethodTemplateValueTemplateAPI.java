/*
 * Supplies a three-line, left-aligned template for PaymentMethodTemplateValue items in the placard
 * card and output-selection modes. getTemplateIDFor checks mode and metaInfo, evaluates a constant
 * JTL expression against the data object, and returns a fill callback only when the result is
 * Generic, otherwise null. The callback adds three text rows (payment method, customer/gift
 * card/device line, balance or remaining credit) with no spacer rows. It then returns an update
 * provider that refills those same cells from each data object, taking the third line's status
 * level from the data.
 */
package com.n4.framework.ui.templates.ui.templates.sales.register;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.templates.N4TemplateAPIBase;
import com.n4.framework.ui.templates.N4TemplateAPIFillTemplateView;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.TemporalValue;
import com.n4.framework.ui.templates.sales.register.PaymentMethodTemplateValue;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.util.JSONTransformator;
import com.n4.framework.view.template.N4TemplateBaseContentCellView;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.N4TemplateVerticalAlignment;
import com.n4.framework.view.template.content.N4TemplateBuilderBase;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("SpellCheckingInspection")
public class PaymentMethodTemplateValueTemplateAPI extends N4TemplateAPIBase {
	@Override
	public N4TemplateAPIFillTemplateView getTemplateIDFor(Object dataObject, int position, String modeOrStyle, int windowWidth, String metaInfo) {
		// Three modes are accepted here; PLACARD_HEADER, which the centered-label template
		// accepts, is not among them.
		if (("PLACARD_CARD".equals(modeOrStyle) || "OUTPUT_SELECTION".equals(modeOrStyle) || "OUTPUT_SELECTION_CUSTOMIZABLE".equals(modeOrStyle)) &&
				(metaInfo == null || metaInfo.equals("n4.ui.templates.sales.register.PaymentMethodTemplateValue.PaymentMethod"))) {
			// call JTL matcher
			JSONTransformator.JTLElement jtlElement = JSONTransformator.transformationFromJSON("{\"Concat\":[\"\",\"Generic\",\"\"]}");
			if (jtlElement == null) {
				//noinspection DuplicateStringLiteralInspection
				throw new IllegalArgumentException("Generated JTL is invalid");
			}
			//noinspection unchecked
			Map<String, Object> jtlParams = new HashMap();
			jtlParams.put("obj", dataObject);
			String jtlResult = (String) JSONTransformator.transform(jtlElement, dataObject, jtlParams);
			// The Generic builder is returned only when the transform yields exactly Generic; any
			// other result, null included, leads to the null return.
			if ("Generic".equals(jtlResult)) {
				return (api, item, ignorable, n4TemplateBoxType, n4BasicTemplateStyleSetType) ->
						buildGenericPaymentView(api, item, ignorable, n4TemplateBoxType, n4BasicTemplateStyleSetType);
			}
		}

		// Null signals that no template applies for this object, mode and metaInfo.
		return null;
	}

    /** Construct the rows and cells of the generic variant */
    private static N4TemplateProvider.TemplateUpdateProvider buildGenericPaymentView(N4TemplateRowAPI api, Object item, Object ignorable, N4TemplateBoxType n4TemplateBoxType, N4BasicTemplateStyleSetType n4BasicTemplateStyleSetType) {
        // No spacer rows are added, so the api gets exactly three content rows, each holding one
        // auto-sized, left-aligned text cell.
        final Context context = api.getViewContext();
        final PaymentMethodTemplateValue layoutContext = (PaymentMethodTemplateValue)item;
		// Arrange cells in a Row
        final N4TemplateRow firstRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView0;

        // Create cellView 0 with N4TemplateBaseContentCellView 0
        cellView0 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content0 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.PRIMARY);
        content0.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content0.setLineSpacing(2);
        content0.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView0.setContentView(content0);
        firstRow.addCell(cellView0);
        api.addRow(firstRow);

        // Arrange cells in a Row
        final N4TemplateRow secondRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView1;

        // Create cellView 1 with N4TemplateBaseContentCellView 0
        cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        // The second and third lines use the SECONDARY formatting class, setting them apart from
        // the primary payment-method line.
        final N4TemplateTextCellView content1 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        content1.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content1.setLineSpacing(2);
        content1.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView1.setContentView(content1);
        secondRow.addCell(cellView1);
        api.addRow(secondRow);

        // Arrange cells in a Row
        final N4TemplateRow thirdRow = new N4TemplateRow(N4TemplateRow.RowSpacing.M);
        final N4TemplateCellView cellView2;

        // Create cellView 2 with N4TemplateBaseContentCellView 0
        cellView2 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);
        final N4TemplateTextCellView content2 = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.M, N4TemplateFormattingClass.SECONDARY);
        content2.setHorizontalAlignment(N4TemplateBaseContentCellView.HorizontalAligmnent.LEFT);
        content2.setLineSpacing(2);
        content2.setVerticalAlignment(N4TemplateVerticalAlignment.TEXT_BASELINE);
        cellView2.setContentView(content2);
        thirdRow.addCell(cellView2);
        api.addRow(thirdRow);

		// The provider captures content0 to content2 and refills them on each call; a fresh
		// portion builder per cell means text never accumulates across updates.
		return new N4TemplateProvider.TemplateUpdateProvider() {
			@Override
			public void updateTemplate(Object data, Object param, N4TemplateBoxType layout, N4BasicTemplateStyleSetType style) {
				// The cast throws ClassCastException if the update data is not a
				// PaymentMethodTemplateValue.
				final PaymentMethodTemplateValue layoutContext = (PaymentMethodTemplateValue) data;
                content0.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content0.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder content0Builder = new N4TemplatePortionBuilder(layoutContext);
                    content0Builder.appendValue(layoutContext.getPaymentMethod(), null);
					content0.setContent(content0Builder.getSpannableText());
				}
                content1.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                content1.setStatusLevel(N4TemplateBuilderBase.chooseValue(null, StatusLevel.NONE, StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder content1Builder = new N4TemplatePortionBuilder(layoutContext);
                    content1Builder.appendValue(layoutContext.getCustomerOrGiftCardNumberOrDeviceName(), null);
					content1.setContent(content1Builder.getSpannableText());
				}
                content2.setTemporalValue(N4TemplateBuilderBase.chooseValue(null, TemporalValue.NONE, TemporalValue.NONE));
                // Only this cell's status level depends on the data: the object's balance status
                // level is the first argument, with StatusLevel.NONE as the last argument.
                content2.setStatusLevel(N4TemplateBuilderBase.chooseValue(layoutContext.getBalanceOrRemainingCreditStatusLevel(), null, StatusLevel.NONE));
				{
					final N4TemplatePortionBuilder content2Builder = new N4TemplatePortionBuilder(layoutContext);
                    content2Builder.appendValue(layoutContext.getBalanceOrRemainingCredit(), null);
					content2.setContent(content2Builder.getSpannableText());
				}
			}
		};
    }
}
