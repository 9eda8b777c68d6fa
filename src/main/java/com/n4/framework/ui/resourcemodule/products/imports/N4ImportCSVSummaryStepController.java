package com.n4.framework.ui.resourcemodule.products.imports;

import com.n4.framework.async.Promise;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.sections.widget.WidgetSection;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.Collections;

/**
 * Controller for displaying the summary and the actions to be performed during the Import.
 * 
 */
public class N4ImportCSVSummaryStepController extends GuidedFlowStepController implements SummaryComponentDelegate
{
	/**
	 * This is the identifier given to the summary component built in getContent.
	 */
	private static final String WIDGET_ID = "summary";
	private static final long serialVersionUID = 3155300013570764655L;

	
	//// CUSTOM METHODS ////

	private static SummaryComponentEntry createSummaryEntry(
			String pTitleKey,
			String pValue,
			SummaryEntryStrength pStrength)
	{
		// The title is translated from pTitleKey; pValue is displayed as given and the entry
		// always has StatusLevel.NONE.
		String title = I18N.translate( pTitleKey );
		return new SummaryComponentEntry(
						null,
						title,
						null,
						pValue,
						StatusLevel.NONE,
						pStrength,
						false);
	}

	
	//// ATTRIBUTES ////

	/** Number of items that will be imported */
	private Long m_itemsCount = 0L;
	/** Number of categories */
	private Long m_categoriesCount = m_itemsCount;
	/** Number of images that will be imported */
	private Long m_imagesCount = m_categoriesCount;


	/**
	 * Constructor
	 */
	N4ImportCSVSummaryStepController()
	{
		// configure the common properties of this guided flow step
		info = new GuidedFlowStepInfo(
				I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.summaryStepController.info.label")
				);
	}


	@Override
	public GuidedFlowContent getContent(ContentUICapabilities pCapabilities)
	{
		// create the summary component
		SummaryComponent summaryComponent = new SummaryComponent();
		// As delegate, this controller supplies the entries through getSummaryEntries.
		summaryComponent.delegate = this;
		summaryComponent.identifier = WIDGET_ID;

		// create the widget to display the summary
		SingleComponentWidget summaryWidget = new SingleComponentWidget();
		summaryWidget.component = summaryComponent;
		summaryWidget.title = I18N.translate("n4.ui.sharedappcomponents.resources.imports.flow.summaryStepController.section.title");

		// create the section holding the widget
		WidgetSection summarySection = new WidgetSection();
		summarySection.widget = summaryWidget;

		// return the section as the content
		return new LightDetailContent(Collections.singleton(summarySection));
	}


	@Override
	public Promise<Void, ?> setup()
	{
		// Nothing needs to be loaded, so setup resolves immediately.
		return Promise.when(null);
	}


	@Override
	public Promise<SummaryComponentEntry[], ?> getSummaryEntries(SummaryComponent pSummaryComponent)
	{
		// The entries appear in this order, and only the item count is emphasised.
		return Promise.when( new SummaryComponentEntry[] {

				// number of items to be imported
				createSummaryEntry(
						// summary field title
						"n4.ui.sharedappcomponents.resources.imports.flow.summaryStepController.items.field.label",
						// value
						Long.toString(N4UIUtilities.toLong(m_itemsCount)),
						SummaryEntryStrength.EMPHASISED ),

				// number of categories
				createSummaryEntry(
						// summary field title
						"n4.ui.sharedappcomponents.resources.imports.flow.summaryStepController.categories.field.label",
						// value
						Long.toString(N4UIUtilities.toLong(m_categoriesCount)),
						SummaryEntryStrength.NORMAL ),

				// number of images to be imported
				createSummaryEntry(
						// summary field title
						"n4.ui.sharedappcomponents.resources.imports.flow.summaryStepController.images.field.label",
						// value
						Long.toString(N4UIUtilities.toLong(m_imagesCount)),
						SummaryEntryStrength.NORMAL )

		});
	}

}
