/*
 * Asks the user what kind of return to record for a line item and writes the choice onto the
 * item's PDO type. setup picks the offered kinds from the delivery and purchasing flags, so it
 * must run before getContent reads that list. Choosing an option stores it, sets the type and
 * moves the guided flow straight on.
 */
package n4.applications.enforePOS.ordermgmt.controller.itemreturn;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4ConfigureReturnItemTypeSelectionStep extends N4ConfigureReturnItemFlowStep
{
	private static final long serialVersionUID = -1086119885136100921L;
	/**
	 * Option last picked; read and written only through the selection binding.
	 */
	private LineItemTypeTemplateValue m_selection;
	private List<LineItemTypeTemplateValue> m_types;
	private boolean m_isDelivery;
	private boolean m_isPurchasing;
	
	N4ConfigureReturnItemTypeSelectionStep(LineItemCDO cdo, boolean isDelivery, boolean isPurchasing)
	{
		super(cdo, 2);
		info = getStepInfo();
		m_isDelivery = isDelivery;
		m_isPurchasing = isPurchasing;
	}
	
	public static GuidedFlowStepInfo getStepInfo()
	{
		return new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.ordermanagement.returnItemFlow.typeSelectionStep.title")); 
	}
	
	/**
	 * For the four return kinds the label key is the typeSelectionStep prefix plus the enum name,
	 * so REPAIR uses the key ending in .REPAIR; other types get no label.
	 */
	LineItemTypeTemplateValue getTemplateValue(LineItemType type)
	{
		LineItemTypeTemplateValue value = new LineItemTypeTemplateValue();
		value.type = type;
		switch(type)
		{
		case CREDIT_REQUEST:
		case REPLACEMENT:
		case RETURN:
		case REPAIR:
			value.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.ordermanagement.returnItemFlow.typeSelectionStep." + type.name()));
			break;
		default:
			break;
		}
		return value;
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities)
	{
		SectionSingleSelection selection = new SectionSingleSelection<>();
		selection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.returnItemFlow.typeSelectionStep.selection.title");
		selection.options = m_types;
		// One pick completes the step: the item's type changes and the flow advances.
		selection.binding = Bindings.bidiBindComputed(this, context -> m_selection, (context, val) ->
		{
			m_selection = val;
			item.getPdo().setType(val.type);
			getGuidedFlowController().nextStep();
			return true;
		});
		selection.displayMode = new SelectionDisplayModeList();
		selection.delegate = new SectionSelectionDelegate<LineItemTypeTemplateValue, LineItemTypeTemplateValue>()
		{
			@Override
			public Promise<LineItemTypeTemplateValue, ?> convertToValue(
					SectionSelection<LineItemTypeTemplateValue, LineItemTypeTemplateValue> selection, LineItemTypeTemplateValue value)
			{
				// Options are already the values the binding stores, so they pass through
				// unchanged.
				return Promise.when(value);
			}
		};
		DetailContent content = new DetailContent();
		content.addSection(new SelectionSection(Collections.singletonList(selection)));
		return content;
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// Delivery is checked first, so with both flags set the offer is RETURN and REPAIR; with
		// neither, CREDIT_REQUEST comes before RETURN and REPLACEMENT.
		if(m_isDelivery)
		{
			m_types = Arrays.asList(getTemplateValue(LineItemType.RETURN),
					getTemplateValue(LineItemType.REPAIR));
		}
		else if (m_isPurchasing)
		{
			m_types = Arrays.asList(getTemplateValue(LineItemType.RETURN),
					getTemplateValue(LineItemType.REPLACEMENT));
		}
		else
		{
			m_types = Arrays.asList(getTemplateValue(LineItemType.CREDIT_REQUEST),
					getTemplateValue(LineItemType.RETURN),
					getTemplateValue(LineItemType.REPLACEMENT));
		}
		
		return Promise.when(null);
	}

	@Override
	boolean nextEnabled()
	{
		LineItemType type = item.getPdo().getType();
		// Checks the item's type rather than m_selection, so a type set before this step, such as
		// RETURN, enables Next without a new pick.
		return LineItemType.CREDIT_REQUEST == type || LineItemType.REPAIR == type || LineItemType.REPLACEMENT == type
				|| LineItemType.RETURN == type;
	}
	
	private static class LineItemTypeTemplateValue extends SingleLineTemplateValue
	{
		private static final long serialVersionUID = 171287716268411341L;
		LineItemType type;
	}

}
