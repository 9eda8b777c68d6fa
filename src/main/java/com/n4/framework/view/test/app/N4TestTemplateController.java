/*
 * A test screen that shows one kind of sample chart or ribbon in a list, chosen by the int passed
 * to the constructor. setup() registers eight named view providers with the factory's template
 * provider. getContent() builds a DataList of sample items for the chosen kind and wraps it
 * through createCollectionContent. That content's delegate returns, for every item, the template
 * name for the same kind, and the provider registered under that name turns the item into a row of
 * cells. The stored template type is the state shared by both switches, so the data switch and the
 * name switch must cover the same codes.
 */
package com.n4.framework.view.test.app;

import android.content.Context;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.data.chart.series.MultiPointSeries;
import com.n4.framework.ui.data.chart.series.SinglePointSeries;
import com.n4.framework.ui.templates.N4TemplateProvider;
import com.n4.framework.ui.templates.RibbonAndBadgeCellDisplayMode;
import com.n4.framework.ui_api.app.controllers.appling.ApplingController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.AugmentationItemType;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.AddAnchorPosition;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.ListGroupHeaderStyle;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.data.chart.line.LineChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartType;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeScaleStatusLevelConfig;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarData;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarScaleStatusLevelConfig;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.generated.N4BasicTemplateStyleSetType;
import com.n4.framework.uidl.generated.N4TemplateBoxType;
import com.n4.framework.view.template.N4TemplateCellBaseContentAPI;
import com.n4.framework.view.template.N4TemplateCellGraphicAPI;
import com.n4.framework.view.template.N4TemplateCellView;
import com.n4.framework.view.template.N4TemplateChartCellView;
import com.n4.framework.view.template.N4TemplateFormattingClass;
import com.n4.framework.view.template.N4TemplateRibbonCellView;
import com.n4.framework.view.template.N4TemplateRow;
import com.n4.framework.view.template.N4TemplateRowAPI;
import com.n4.framework.view.template.N4TemplateTextCellView;
import com.n4.framework.view.template.content.N4TemplatePortionBuilder;

import java.lang.reflect.Array;
import java.util.HashSet;

/**
 * Holds no data of its own beyond the chosen template type; the sample data is rebuilt on each
 * getContent call and the templates live in the factory-wide template provider.
 */
public class N4TestTemplateController extends ContentViewController{

	//region Fields
	public static final int CHART_PROGRESSBAR = 0;
	/**
	 * The codes 0 to 7 select both the sample data in getContent and the template name in the
	 * delegate, and the constructor does not validate the value; any other value leads getContent
	 * to its default branch.
	 */
	public static final int CHART_HALFCIRCLE= 1;
	public static final int CHART_FULLCIRCLE= 2;
	public static final int CHART_BAR= 3;
	public static final int CHART_DOUGHNUT= 4;
	public static final int CHART_FUNNEL= 5;
	public static final int CHART_LINE= 6;
	public static final int RIBBON= 7;
	private static final String LOG_TAG = N4TestTemplateController.class.getSimpleName();
	/**
	 * These names are the keys shared between registration in createTemplates and the
	 * TemplateConfig returned by the delegate, so each name must be identical in both places.
	 */
	private static final String TEMPLATE_CHART_PROGRESSBAR_NAME = "TestTemplateController_Template_CHART_PROGRESSBAR";
	private static final String TEMPLATE_CHART_HALFCIRCLE_NAME = "TestTemplateController_Template_CHART_HALFCIRCLE";
	private static final String TEMPLATE_CHART_FULLCIRCLE_NAME = "TestTemplateController_Template_CHART_FULLCIRCLE";
	private static final String TEMPLATE_CHART_BAR_NAME = "TestTemplateController_Template_CHART_BAR";
	private static final String TEMPLATE_CHART_DOUGHNUT_NAME = "TestTemplateController_Template_CHART_DOUGHNUT";
	private static final String TEMPLATE_CHART_FUNNEL_NAME = "TestTemplateController_Template_CHART_FUNNEL";
	private static final String TEMPLATE_CHART_LINE_NAME = "TestTemplateController_Template_CHART_LINE";
	private static final String TEMPLATE_RIBBON_NAME = "TestTemplateController_Template_RIBBON";


	/**
	 * Set once in the constructor and read by getContent and by the anonymous delegate, which
	 * reaches it through the enclosing instance.
	 */
	private int m_templateType;

	/**
	 * Fixed serialization id for this controller class.
	 */
	private static final long serialVersionUID = -5368447340991060234L;
	//endregion

	//region Constructor
	public N4TestTemplateController(final int templateType)
	{

		// title is inherited from ContentViewController and is the same for all eight template
		// types.
		title = "Template tests";
		m_templateType = templateType;
	}
	//endregion
	//region Override ContentViewController methods
	@Override
	public Promise<Void, ?> setup() {
		// Registers all eight providers on every setup call, not only the one for m_templateType,
		// and does so synchronously.
		createTemplates();

		// No asynchronous work is pending once createTemplates returns, so setup hands back
		// Promise.when(null) right away.
		return Promise.when(null);
	}

	/**
	 * Builds three sample items for each chart kind and four for the ribbon, then wraps them with
	 * createCollectionContent; an unknown type yields an empty DetailContent instead of a
	 * collection.
	 */
	@Override
	public ContentViewContent getContent(final ContentUICapabilities contentUICapabilities, ContentSwitcherTab tab) {

		// Each case returns, so no branch falls into the next one except the paired labels that
		// share a block on purpose.
		switch(m_templateType)
		{

			//region case ProgressBar
			case CHART_PROGRESSBAR:
			{
				// The list element type must match the instanceof check in the provider registered
				// for this type, or the row is left empty.
				DataList<ProgressBarData> dataList = new DataList<>();

				// The first item has no scale status-level configuration and serves as the plain
				// baseline.
				ProgressBarData data0 = new ProgressBarData();
				data0.value = 30.0;
				data0.valueString = "val: 30";
				data0.valueStatusLevel = StatusLevel.BLUE;
				data0.max = 100.0;
				data0.min = 0.0;
				data0.minString = "0";
				data0.maxString = "100";
				dataList.push(data0);

				ProgressBarData data1 = new ProgressBarData();
				data1.value = 30.0;
				data1.valueString = "val: 30";
				data1.valueStatusLevel = StatusLevel.BLUE;
				data1.max = 100.0;
				data1.min = 0.0;
				data1.minString = "0";
				data1.maxString = "100";
				// Same value and range as data0 but with a scale configuration bounded at 30 and
				// 70, so the two rows differ only in that setting; the value 30 sits exactly on
				// the lower bound.
				data1.scaleStatusLevelConfig = ProgressBarScaleStatusLevelConfig.createROGConfig(30.0, 70.0);
				dataList.push(data1);

				ProgressBarData data2 = new ProgressBarData();
				// The range -100 to 100 crosses zero; -10 lies at (-10 - (-100)) / 200 = 45% of
				// the span, just left of the midpoint.
				data2.value = -10.0;
				data2.valueString = "val: -10";
				data2.valueStatusLevel = StatusLevel.GREY;
				data2.max = 100.0;
				data2.min = -100.0;
				data2.minString = "-100";
				data2.maxString = "100";
				// Bounds -70 and 70 are symmetric around zero, matching the symmetric min and max
				// of this item.
				data2.scaleStatusLevelConfig = ProgressBarScaleStatusLevelConfig.createROGConfig(-70.0, 70.0);
				dataList.push(data2);

				return createCollectionContent(dataList);
			}
			//endregion
			//region case Circle Gauge
			case CHART_HALFCIRCLE:
			// Half and full circle share one data set; only the registered provider differs, in
			// the flag it passes to setCircleGauge.
			case CHART_FULLCIRCLE:
			{
				DataList<CircleGaugeData> dataList = new DataList<>();

				CircleGaugeData data0 = new CircleGaugeData();
				data0.value = 30.0;
				data0.valueString = "30";
				data0.valueStatusLevel = StatusLevel.BLUE;
				data0.min = 0.0;
				data0.max = 100.0;
				dataList.push(data0);

				CircleGaugeData data1 = new CircleGaugeData();
				// 80 lies above the upper scale bound of 70 set below, while data0 at 30 has no
				// scale at all.
				data1.value = 80.0;
				data1.valueString = "80";
				data1.valueStatusLevel = StatusLevel.BLUE;
				data1.min = 0.0;
				data1.max = 100.0;
				data1.scaleStatusLevelConfig = CircleGaugeScaleStatusLevelConfig.createROGConfig(30.0, 70.0);
				dataList.push(data1);

				CircleGaugeData data2 = new CircleGaugeData();
				// Negative value in a range crossing zero, as in the third progress bar item.
				data2.value = -10.0;
				data2.valueString = "-10";
				data2.valueStatusLevel = StatusLevel.BLUE;
				data2.min = -100.0;
				data2.max = 100.0;
				data2.scaleStatusLevelConfig = CircleGaugeScaleStatusLevelConfig.createROGConfig(-70.0, 70.0);
				dataList.push(data2);

				return createCollectionContent(dataList);
			}
			//endregion
			//region case CHART BAR
			case CHART_BAR:
			{
				// Bar data: three items with 8, 5 and 12 series, each series holding one value.
				DataList<SinglePointChartData> dataList = new DataList<>();

				SinglePointChartData data0 = new SinglePointChartData();
				// Every series is built with a null first argument and a single value.
				data0.series = new SinglePointSeries[]{
						new SinglePointSeries(null, 3.0),
						new SinglePointSeries(null, 7.0),
						new SinglePointSeries(null, 13.5),
						new SinglePointSeries(null, 17.0),
						new SinglePointSeries(null, 15.0),
						new SinglePointSeries(null, 9.0),
						new SinglePointSeries(null, 11.0),
						new SinglePointSeries(null, 8.0)
				};

				// Sets StatusLevel.NONE on each series so that all bars of this item share one
				// level.
				for(SinglePointSeries singlePointSeries : data0.series)
				{
					singlePointSeries.setStatusLevel(StatusLevel.NONE);
				}
				dataList.push(data0);

				SinglePointChartData data1 = new SinglePointChartData();
				// The maximum of 35 is below two of the values (40) and there is a negative value
				// (-10), so this item exercises points outside the 0 to 35 range.
				data1.maxPointValue = 35.0;
				data1.series = new SinglePointSeries[]{
						new SinglePointSeries(null, 40.0),
						new SinglePointSeries(null, 30.0),
						new SinglePointSeries(null, -10.0),
						new SinglePointSeries(null, 20.0),
						new SinglePointSeries(null, 40.0),
				};

				// The five indexes match the five series above; changing the array length requires
				// updating these lines or an ArrayIndexOutOfBoundsException follows.
				data1.series[0].setStatusLevel(StatusLevel.GREY);
				data1.series[1].setStatusLevel(StatusLevel.BLUE);
				data1.series[2].setStatusLevel(StatusLevel.GREEN);
				data1.series[3].setStatusLevel(StatusLevel.RED);
				data1.series[4].setStatusLevel(StatusLevel.ORANGE);

				dataList.push(data1);

				SinglePointChartData data2 = new SinglePointChartData();
				// Twelve steadily increasing values, from 5 to 60 in steps of 5.
				data2.series = new SinglePointSeries[]{
						new SinglePointSeries(null, 5.0),
						new SinglePointSeries(null, 10.0),
						new SinglePointSeries(null, 15.0),
						new SinglePointSeries(null, 20.0),
						new SinglePointSeries(null, 25.0),
						new SinglePointSeries(null, 30.0),
						new SinglePointSeries(null, 35.0),
						new SinglePointSeries(null, 40.0),
						new SinglePointSeries(null, 45.0),
						new SinglePointSeries(null, 50.0),
						new SinglePointSeries(null, 55.0),
						new SinglePointSeries(null, 60.0)
				};

				for(SinglePointSeries singlePointSeries : data2.series)
				{
					singlePointSeries.setStatusLevel(StatusLevel.NONE);
				}
				dataList.push(data2);

				return createCollectionContent(dataList);
			}
			//endregion
			//region case CHART DOUGHNUT/FUNNEL
			case CHART_DOUGHNUT:
			// Doughnut and funnel share this data; the chart type is chosen only inside the
			// provider registered for each name.
			case CHART_FUNNEL:
			{
				DataList<SinglePointChartData> dataList = new DataList<>();

				SinglePointChartData data0 = new SinglePointChartData();
				// Same eight values as the first bar item, so the bar, doughnut and funnel views
				// can be compared on identical data.
				data0.series = new SinglePointSeries[]{
						new SinglePointSeries(null, 3.0),
						new SinglePointSeries(null, 7.0),
						new SinglePointSeries(null, 13.5),
						new SinglePointSeries(null, 17.0),
						new SinglePointSeries(null, 15.0),
						new SinglePointSeries(null, 9.0),
						new SinglePointSeries(null, 11.0),
						new SinglePointSeries(null, 8.0)
				};

				for(SinglePointSeries singlePointSeries : data0.series)
				{
					singlePointSeries.setStatusLevel(StatusLevel.NONE);
				}
				dataList.push(data0);

				SinglePointChartData data1 = new SinglePointChartData();
				// Six equal values of 20, so each series is one sixth of the total of 120.
				data1.series = new SinglePointSeries[]{
						new SinglePointSeries(null, 20.0),
						new SinglePointSeries(null, 20.0),
						new SinglePointSeries(null, 20.0),
						new SinglePointSeries(null, 20.0),
						new SinglePointSeries(null, 20.0),
						new SinglePointSeries(null, 20.0)
				};

				for(SinglePointSeries singlePointSeries : data1.series)
				{
					singlePointSeries.setStatusLevel(StatusLevel.NONE);
				}
				dataList.push(data1);

				SinglePointChartData data2 = new SinglePointChartData();
				// Three equal values, each a third of 60, distinguished only by the three status
				// levels set below.
				data2.series = new SinglePointSeries[]{
						new SinglePointSeries(null, 20.0),
						new SinglePointSeries(null, 20.0),
						new SinglePointSeries(null, 20.0)
				};

				// Indexes 0 to 2 must stay within the three-element array above.
				data2.series[0].setStatusLevel(StatusLevel.RED);
				data2.series[1].setStatusLevel(StatusLevel.BLUE);
				data2.series[2].setStatusLevel(StatusLevel.GREY);

				dataList.push(data2);

				return createCollectionContent(dataList);
			}
			//endregion
			//region case CHART LINE
			case CHART_LINE:
			{
				// Line data: each item holds one or two value series, and the first item also has
				// a comparator series.
				DataList<LineChartData> dataList = new DataList<>();

				LineChartData data0 = new LineChartData();
				// The two series have different lengths, 8 and 5 points, so this item shows lines
				// of unequal length in one chart.
				data0.dataSeries = new MultiPointSeries[]{
						new MultiPointSeries(null,
								new DataList<Double>(new Double[]
										{
												3.0,
												16.0,
												13.5,
												37.0,
												25.0,
												19.0,
												31.0,
												38.0
										})),
						new MultiPointSeries(null,
								new DataList<Double>(new Double[]
										{
												40.0,
												30.0,
												-10.0,
												20.0,
												40.0
										})),
				};

				// The comparator has 8 points, as many as the first data series.
				data0.comparatorSeries = new MultiPointSeries(null,
						new DataList<Double>(new Double[]
								{
										9.0,
										19.0,
										10.5,
										30.0,
										30.0,
										25.0,
										28.0,
										20.0
								}));

				// Levels are set per series after construction; indexes 0 and 1 match the two
				// entries of dataSeries.
				data0.dataSeries[0].setStatusLevel(StatusLevel.BLUE);
				data0.dataSeries[1].setStatusLevel(StatusLevel.GREEN);


				dataList.push(data0);

				LineChartData data1 = new LineChartData();
				// A maximum of 100 while the series holds 140 and -40, so two points fall outside
				// 0 to 100.
				data1.maxPointValue = 100.0;
				data1.dataSeries = new MultiPointSeries[]{
						new MultiPointSeries(null,
								new DataList<Double>(new Double[]
										{
												40.0,
												60.0,
												140.0,
												60.0,
												80.0,
												-40.0,
												20.0,
												60.0,
												40.0,
												80.0
										}))
				};

				data1.dataSeries[0].setStatusLevel(StatusLevel.BLUE);

				dataList.push(data1);

				LineChartData data2 = new LineChartData();
				// Two series of ten points each; the first stays within 0 to 100, unlike data1.
				data2.dataSeries = new MultiPointSeries[]{
						new MultiPointSeries(null,
								new DataList<Double>(new Double[]
										{
												40.0,
												60.0,
												100.0,
												60.0,
												80.0,
												0.0,
												20.0,
												60.0,
												40.0,
												80.0
										})),
						new MultiPointSeries(null,
								new DataList<Double>(new Double[]
										{
												20.0,
												40.0,
												20.0,
												40.0,
												40.0,
												20.0,
												40.0,
												60.0,
												60.0,
												80.0
										}))
				};

				// Two levels, BLUE and ORANGE, one per series, so the two lines are told apart by
				// level.
				data2.dataSeries[0].setStatusLevel(StatusLevel.BLUE);
				data2.dataSeries[1].setStatusLevel(StatusLevel.ORANGE);

				dataList.push(data2);

				return createCollectionContent(dataList);
			}
			//endregion
			//region case CHART RIBBON
			case RIBBON:
			{
				// Each entry is {primary text, icon, value, context}; null marks an absent icon or
				// context, and the ribbon provider accepts only arrays of length 4.
				DataList<String[]> dataList = new DataList<>();

				// The four rows cover value only, value with context, icon with value, and all
				// three parts.
				dataList.push(new String[]{"RibbonCell only value", null, "any value", null});
				dataList.push(new String[]{"RibbonCell value and context", null, "value", "context"});
				dataList.push(new String[]{"RibbonCell icon and value", "alarm", "value", null});
				dataList.push(new String[]{"RibbonCell icon, value, context", "alarm", "value", "context"});

				return createCollectionContent(dataList);
			}
			//endregion
			//region switch default
			default:
			{
				// Reached for any code outside 0 to 7; no collection, delegate or template is
				// involved on this path.
				return new DetailContent();
			}
			//endregion
		}
	}
	//endregion

	private <TYPE> CollectionContent<TYPE> createCollectionContent(DataList<TYPE> dataList)
	{
		// Generic over the item type, so the same builder serves progress bars, gauges, charts and
		// string arrays.
		final CollectionContent<TYPE>collectionContent = new CollectionContent<>();
		collectionContent.setCollection(dataList);
		// Array.newInstance with length 1 gives the same result as new CollectionDisplayMode[1];
		// the single slot is filled with the list mode below.
		CollectionDisplayMode[] displayModes = (CollectionDisplayMode [])Array.newInstance(CollectionDisplayMode.class, 1);
		CollectionDisplayModeList<TYPE> myListViewMode = new CollectionDisplayModeList<>();
		// List mode settings are identical for every template type; only the item template differs
		// per type.
		myListViewMode.itemSize = ItemSize3.S;
		myListViewMode.addAnchorPosition = AddAnchorPosition.TOP;
		myListViewMode.groupStyle = ListGroupHeaderStyle.TEXT_HEADER;
		// Every list built here holds at most four items, so this limit of five is never reached
		// by the sample data.
		myListViewMode.maxItemsShownPerGroup = 5;
		// The identifier is the string "0", matching the single mode's index in displayModes.
		myListViewMode.identifier = Integer.toString(0);
		myListViewMode.emptyCollectionText = "My empty DataList";
		// Both providers ignore the entity and return NONE, so no row is highlighted or given a
		// row-level status.
		myListViewMode.highlightProvider = entity -> HighlightColor.NONE;
		myListViewMode.statusLevelProvider = entity -> StatusLevel.NONE;
		myListViewMode.enabledAugmentationItems = new HashSet<>();
		myListViewMode.enabledAugmentationItems.add(AugmentationItemType.TODOS);
		// The footer text is bound as a constant rather than to changing data.
		myListViewMode.footer = new TextInlineFooter(Bindings.bindConstant(new StructuredText("The footer text")));
		myListViewMode.showEmptyGroups = true;

		// Fills the only element of the array allocated above.
		displayModes[0] = myListViewMode;

		collectionContent.displayModes = displayModes;

		// An anonymous delegate that reads m_templateType from the enclosing controller, so every
		// item in one collection maps to the same template.
		collectionContent.delegate = new CollectionContentDelegate<TYPE>() {
			@Override
			public TemplateConfig<TYPE> getTemplateConfigForItem(CollectionContent<TYPE> parentContent, TYPE item, CollectionTemplateUseCase useCase) {
				// Mirrors the switch in getContent: the name returned here must belong to the
				// provider whose instanceof check matches the item type built there.
				switch (m_templateType)
				{
					//region case PROGRESSBAR
					case CHART_PROGRESSBAR:
						return new TemplateConfig<>(TEMPLATE_CHART_PROGRESSBAR_NAME);
					//endregion
					//region case HALF CIRCLE
					case CHART_HALFCIRCLE:
						return new TemplateConfig<>(TEMPLATE_CHART_HALFCIRCLE_NAME);
					//endregion
					//region case FULL CIRCLE
					case CHART_FULLCIRCLE:
						return new TemplateConfig<>(TEMPLATE_CHART_FULLCIRCLE_NAME);
					//endregion
					//region case BAR
					case CHART_BAR:
						return new TemplateConfig<>(TEMPLATE_CHART_BAR_NAME);
					//endregion
					//region case DOUGHNUT
					case CHART_DOUGHNUT:
						return new TemplateConfig<>(TEMPLATE_CHART_DOUGHNUT_NAME);
					//endregion
					//region case FUNNEL
					case CHART_FUNNEL:
						return new TemplateConfig<>(TEMPLATE_CHART_FUNNEL_NAME);
					//endregion
					//region case LINE
					case CHART_LINE:
						return new TemplateConfig<>(TEMPLATE_CHART_LINE_NAME);
					//endregion
					//region case RIBBON
					case RIBBON:
						return new TemplateConfig<>(TEMPLATE_RIBBON_NAME);
					//endregion
				}
				// Reached only for a code outside 0 to 7, which getContent never wraps in a
				// collection, so this path is not taken from the shown calls.
				return null;
			}

			// Left empty because canActivateItem returns false for every item.
			@Override
			public void handleItemActivation(CollectionContent<TYPE> parentContent, TYPE item) {

			}

			// No custom more-items action is handled.
			@Override
			public void handleCustomMoreItemsAction(CollectionContent<TYPE> parentContent, Object userInfo) {

			}

			// No per-item image; rows are drawn only by the registered templates.
			@Override
			public Object getImageForItem(CollectionContent<TYPE> parentContent, TYPE item) {
				return null;
			}

			@Override
			public ComplexLabel getLabelForItem(CollectionContent<TYPE> parentContent, TYPE item) {
				return null;
			}

			@Override
			public Object getImagesForCompoundItem(CollectionContent<TYPE> parentContent, TYPE compoundItem) {
				return null;
			}

			// No context menu for any item.
			@Override
			public ActionItem[] getContextMenu(CollectionContent<TYPE> parentContent, TYPE item) {
				return null;
			}

			// Returning false for every item means activation is never offered, matching the empty
			// handler above.
			@Override
			public boolean canActivateItem(CollectionContent<TYPE> parentContent, TYPE item) {
				return false;
			}

			// Nothing is added; the promise is returned at once, as in setup.
			@Override
			public Promise<Void, ?> handleAddItem(CollectionContent<TYPE> parentContent, TYPE groupItem) {
				return Promise.when(null);
			}
		};

		return collectionContent;
	}

	/**
	 * Registers eight providers on the factory's template provider. Each provider clears the
	 * incoming row and, if the item has the expected type, builds one row with one fixed-size cell
	 * holding an XXL view for its chart kind. The ribbon provider builds a text cell and a ribbon
	 * cell instead.
	 */
	private static void createTemplates()
	{
		//region Progress bar template
		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_CHART_PROGRESSBAR_NAME,
			new N4TemplateProvider.TemplateID2ViewProvider() {
				@Override
				public void fillTemplateView(N4TemplateRowAPI templateRow, Object itemData, Object parentData,
											 String id, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

					// The context is taken from the row so new views are created for the same host
					// as templateRow.
					Context context = templateRow.getViewContext();
					// Clears earlier rows first, so each fill starts empty and an item of the
					// wrong type leaves the row blank.
					templateRow.removeAllRows();

					// instanceof is also false for null, so a null item leaves the row empty
					// without an exception.
					if (itemData instanceof ProgressBarData)
					{
						ProgressBarData progressBarData = (ProgressBarData)itemData;

						// Nesting order: the chart view goes into the cell, the cell into this
						// row, and the row into templateRow.
						N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

						N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

						N4TemplateChartCellView chartCellView = new N4TemplateChartCellView(context, N4TemplateCellGraphicAPI.CellSize.XXL);

						// The chart view is given the data before being placed in the cell.
						chartCellView.setProgressBar(progressBarData);

						cellView.setContentView(chartCellView);

						row.addCell(cellView);

						templateRow.addRow(row);
					}
				}
			});
		//endregion

		//region Circle gauge template
		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_CHART_HALFCIRCLE_NAME,
				new N4TemplateProvider.TemplateID2ViewProvider() {
					@Override
					public void fillTemplateView(N4TemplateRowAPI templateRow, Object itemData, Object parentData,
												 String id, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

						Context context = templateRow.getViewContext();
						templateRow.removeAllRows();

						if (itemData instanceof CircleGaugeData)
						{
							CircleGaugeData data = (CircleGaugeData)itemData;

							N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

							N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

							N4TemplateChartCellView chartCellView = new N4TemplateChartCellView(context, N4TemplateCellGraphicAPI.CellSize.XXL);

							// Passes true here and false in the full-circle provider; that flag is
							// the only difference between the two providers.
							chartCellView.setCircleGauge(data, true);

							cellView.setContentView(chartCellView);

							row.addCell(cellView);

							templateRow.addRow(row);
						}
					}
				});

		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_CHART_FULLCIRCLE_NAME,
				new N4TemplateProvider.TemplateID2ViewProvider() {
					@Override
					public void fillTemplateView(N4TemplateRowAPI templateRow, Object itemData, Object parentData,
												 String id, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

						Context context = templateRow.getViewContext();
						templateRow.removeAllRows();

						if (itemData instanceof CircleGaugeData)
						{
							CircleGaugeData data = (CircleGaugeData)itemData;

							N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

							N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

							N4TemplateChartCellView chartCellView = new N4TemplateChartCellView(context, N4TemplateCellGraphicAPI.CellSize.XXL);

							// false here against true in the half-circle provider, with the same
							// data, cell and size otherwise.
							chartCellView.setCircleGauge(data, false);

							cellView.setContentView(chartCellView);

							row.addCell(cellView);

							templateRow.addRow(row);
						}
					}
				});
		//endregion

		//region Chart bar template
		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_CHART_BAR_NAME,
				new N4TemplateProvider.TemplateID2ViewProvider() {
					@Override
					public void fillTemplateView(N4TemplateRowAPI templateRow, Object itemData, Object parentData,
												 String id, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

						Context context = templateRow.getViewContext();
						templateRow.removeAllRows();

						if (itemData instanceof SinglePointChartData)
						{
							SinglePointChartData data = (SinglePointChartData)itemData;

							N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

							N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

							N4TemplateChartCellView chartCellView = new N4TemplateChartCellView(context, N4TemplateCellGraphicAPI.CellSize.XXL);

							// The bar, doughnut and funnel providers receive the same data class;
							// only the SinglePointChartType passed here differs.
							chartCellView.setSimpleSeriesChart(SinglePointChartType.BAR, data);

							cellView.setContentView(chartCellView);

							row.addCell(cellView);

							templateRow.addRow(row);
						}
					}
				});
		//endregion

		//region Chart doughnut template
		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_CHART_DOUGHNUT_NAME,
				new N4TemplateProvider.TemplateID2ViewProvider() {
					@Override
					public void fillTemplateView(N4TemplateRowAPI templateRow, Object itemData, Object parentData,
												 String id, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

						Context context = templateRow.getViewContext();
						templateRow.removeAllRows();

						if (itemData instanceof SinglePointChartData)
						{
							SinglePointChartData data = (SinglePointChartData)itemData;

							N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

							N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

							N4TemplateChartCellView chartCellView = new N4TemplateChartCellView(context, N4TemplateCellGraphicAPI.CellSize.XXL);

							// Same structure as the bar provider, with DOUGHNUT as the chart type.
							chartCellView.setSimpleSeriesChart(SinglePointChartType.DOUGHNUT, data);

							cellView.setContentView(chartCellView);

							row.addCell(cellView);

							templateRow.addRow(row);
						}
					}
				});
		//endregion

		//region Chart funnel template
		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_CHART_FUNNEL_NAME,
				new N4TemplateProvider.TemplateID2ViewProvider() {
					@Override
					public void fillTemplateView(N4TemplateRowAPI templateRow, Object itemData, Object parentData,
												 String id, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

						Context context = templateRow.getViewContext();
						templateRow.removeAllRows();

						if (itemData instanceof SinglePointChartData)
						{
							SinglePointChartData data = (SinglePointChartData)itemData;

							N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

							N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

							N4TemplateChartCellView chartCellView = new N4TemplateChartCellView(context, N4TemplateCellGraphicAPI.CellSize.XXL);

							// Same structure as the bar provider, with FUNNEL as the chart type.
							chartCellView.setSimpleSeriesChart(SinglePointChartType.FUNNEL, data);

							cellView.setContentView(chartCellView);

							row.addCell(cellView);

							templateRow.addRow(row);
						}
					}
				});
		//endregion

		//region Chart line template
		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_CHART_LINE_NAME,
				new N4TemplateProvider.TemplateID2ViewProvider() {
					@Override
					public void fillTemplateView(N4TemplateRowAPI templateRow, Object itemData, Object parentData,
												 String id, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

						Context context = templateRow.getViewContext();
						templateRow.removeAllRows();

						// Only LineChartData is accepted, so single-point data passed to the line
						// template yields an empty row.
						if (itemData instanceof LineChartData)
						{
							LineChartData data = (LineChartData)itemData;

							N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

							N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.FIX_SIZE);

							N4TemplateChartCellView chartCellView = new N4TemplateChartCellView(context, N4TemplateCellGraphicAPI.CellSize.XXL);

							// The line view receives both dataSeries and the optional comparator
							// series through this one object.
							chartCellView.setLineChart(data);

							cellView.setContentView(chartCellView);

							row.addCell(cellView);

							templateRow.addRow(row);
						}
					}
				});
		//endregion

		//region Ribbon template
		N4Factory.getInstance().getTemplateProvider().registerTemplateID2ViewProvider(TEMPLATE_RIBBON_NAME,
				new N4TemplateProvider.TemplateID2ViewProvider() {
					@Override
					public void fillTemplateView(N4TemplateRowAPI templateRow, Object itemData, Object parentData,
												 String id, N4TemplateBoxType boxType, N4BasicTemplateStyleSetType styleSet) {

						Context context = templateRow.getViewContext();
						templateRow.removeAllRows();

						// expects {primary text, icon, value, context}
						if (itemData != null && itemData.getClass().isArray() && 4 == Array.getLength(itemData))
						{

							// One row holding two cells: the primary text on the left and the
							// ribbon after it.
							N4TemplateRow row = new N4TemplateRow(N4TemplateRow.RowSpacing.M);

							// The text cell uses AUTO_SIZE, while the ribbon cell below uses
							// CONTENT_SIZE.
							N4TemplateCellView cellView = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.AUTO_SIZE);

							// Element 0 must be a String or null, as the cast in the next step
							// requires.
							N4TemplatePortionBuilder portionBuilder = new N4TemplatePortionBuilder(null);
							portionBuilder.appendString((String) Array.get(itemData, 0)); // primary text

							// The text view takes the primary formatting class and no fixed cell
							// size.
							N4TemplateTextCellView view = new N4TemplateTextCellView(context, N4TemplateCellBaseContentAPI.CellSize.NONE, N4TemplateFormattingClass.PRIMARY);
							view.setContent(portionBuilder.getSpannableText());

							cellView.setContentView(view);

							row.addCell(cellView);

							// A second cell for the ribbon, sized to its content.
							N4TemplateCellView cellView1 = new N4TemplateCellView(context, N4TemplateCellView.TemplateType.CONTENT_SIZE);

							N4TemplateRibbonCellView ribbonCellView = new N4TemplateRibbonCellView(context, RibbonAndBadgeCellDisplayMode.NORMAL);
							// Elements 1, 2 and 3 are passed in the order icon, value, context;
							// each must be a String or null, and the sample data uses null for a
							// missing icon or context.
							ribbonCellView.setText((String) Array.get(itemData, 1), (String) Array.get(itemData, 2), (String) Array.get(itemData, 3));

							cellView1.setContentView(ribbonCellView);

							row.addCell(cellView1);

							templateRow.addRow(row);
						}
					}
				});
		//endregion
	}

	/**
	 * Returns null because this test screen provides no appling, matching shouldShowAppling below.
	 */
	@Override
	public ApplingController getApplingController() {
		return null;
	}

	@Override
	public boolean shouldShowAppling() {
		// Always false, so the null returned by getApplingController is not meant to be shown.
		return false;
	}
}
