/*
 * Builds sample dashboard widgets whose components get fixed demo data through delegates that
 * answer asynchronously. Each component factory attaches an anonymous delegate. On every request,
 * that delegate picks one of several hard-coded data sets by the type argument captured at
 * creation, then returns it through handlePromise. handlePromise wraps the value in a Promise
 * whose executor schedules a WaitRunnable on a lazily created N4ThreadCache. The runnable sleeps a
 * random delay, then resolves with the value or, on a small random share of calls, rejects with
 * null. createTestWidgets combines these into a fixed list of single- and two-component widgets,
 * each given a title and Edit and Delete actions by initWidget.
 */
package com.n4.framework.view.test.app;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui.data.chart.series.MultiPointSeries;
import com.n4.framework.ui.data.chart.series.SinglePointSeries;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.data.chart.line.LineChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartType;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeScaleStatusLevelConfig;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarData;
import com.n4.framework.ui_api.ui.data.progressbar.ProgressBarScaleStatusLevelConfig;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.TwoComponentWidget;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.ui_api.ui.widgets.components.ComponentBase;
import com.n4.framework.ui_api.ui.widgets.components.FlexibleWidthComponent;
import com.n4.framework.ui_api.ui.widgets.components.action.ActionComponent;
import com.n4.framework.ui_api.ui.widgets.components.action.ActionComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.chart.line.LineChartComponent;
import com.n4.framework.ui_api.ui.widgets.components.chart.line.LineChartComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponent;
import com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.circlegauge.CircleGaugeComponent;
import com.n4.framework.ui_api.ui.widgets.components.circlegauge.CircleGaugeComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.objectlist.ObjectListComponent;
import com.n4.framework.ui_api.ui.widgets.components.objectlist.ObjectListComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.progressbar.ProgressBarComponent;
import com.n4.framework.ui_api.ui.widgets.components.progressbar.ProgressBarComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryEntryStrength;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponent;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentData;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentDelegate;
import com.n4.framework.util.N4ThreadCache;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds the state shared by every promise one instance creates: one lazily built worker pool, the
 * lock for building it and one random generator, so all delegates of all components made by one
 * instance use the same pool.
 */
public class N4TestWidgetHelper {

    /**
     * Created on first use by executeRunnable; volatile so that a thread seeing it non-null in the
     * unlocked check also sees a fully constructed pool.
     */
    private volatile N4ThreadCache m_threadPool;
    /**
     * Lock guarding only the creation of m_threadPool; it is not held while tasks are submitted.
     */
    private Object m_sync = new Object();
    /**
     * Shared by every promise executor; java.util.Random may be called from several threads at
     * once.
     */
    private Random m_random = new Random();

    /**
     * The outer null check skips the lock once the pool exists. The inner check, made while
     * holding the lock, stops two threads that both saw null from each building a pool.
     */
    public void executeRunnable(Runnable runnable) {
        if(m_threadPool == null){
            synchronized (m_sync){
                //DCL
                if(m_threadPool == null){
                    m_threadPool = new N4ThreadCache(true);
                }
            }
        }

        // Nothing in this class resets the field to null, so once set it stays non-null for every
        // later call.
        m_threadPool.execute(runnable);
    }

    /**
     * Each call creates new ActionItem objects, so no widget shares an action instance with
     * another and changing one widget's actions leaves the rest untouched. title, icon and value
     * may each be null; createTestWidgets passes null icons throughout and null values for several
     * widgets.
     */
    private static void initWidget(WidgetBase widget, String title, String icon, String value){
        widget.title = title;
        widget.icon = icon;
        widget.value = value;

        ActionItem edit = new ActionItem();
        edit.title = "Edit";
        edit.icon = "edit";

        ActionItem remove = new ActionItem();
        remove.title = "Delete";
        remove.icon = "delete";
        // Only the Delete action is flagged destructive; Edit keeps whatever default ActionItem
        // has for this flag.
        remove.destructive = true;

        // The order is fixed: Edit first, then Delete.
        widget.actions = new ActionItem[] { edit, remove };
    }

    /**
     * Accepts any component type, while the two-component variant requires FlexibleWidthComponent
     * on both sides.
     */
    public SingleComponentWidget createSingleComponentWidget(String title, String icon, String value, ComponentBase component){
        SingleComponentWidget widget = new SingleComponentWidget();
        initWidget(widget, title, icon, value);

        widget.component = component;

        return widget;
    }

    /**
     * Both sides must be FlexibleWidthComponent. Since createTestWidgets passes value, action,
     * summary and object list components here, each of those types is accepted on either side.
     */
    public TwoComponentWidget createTwoComponentWidget(String title, String icon, String value, FlexibleWidthComponent leftComponent, FlexibleWidthComponent rightComponent){
        TwoComponentWidget widget = new TwoComponentWidget();
        initWidget(widget, title, icon, value);

        widget.leftComponent = leftComponent;
        widget.rightComponent = rightComponent;

        return widget;
    }

    /**
     * Type 2 gives a gauge from -100 to 100 reading -10, and type 1 a 0 to 100 gauge reading 30
     * with no scale config. Any other value, including 0, gives a 0 to 100 gauge reading 80. type
     * is final so the anonymous delegate can read it on every request.
     */
    public CircleGaugeComponent createCircleGaugeComponent(final int type){
        CircleGaugeComponent component = new CircleGaugeComponent();

        component.delegate = new CircleGaugeComponentDelegate(){
            @Override
            public Promise<CircleGaugeData, ?> getGaugeData(CircleGaugeComponent component) {
                // A new CircleGaugeData is built on each call rather than cached, so every request
                // gets its own object and its own random delay.
                CircleGaugeData data = new CircleGaugeData();

                if(type == 2){
                    data.value = -10.0d;
                    data.valueString = "-10";

                    data.valueStatusLevel = StatusLevel.BLUE;
                    data.min = -100.0d;
                    data.max = 100.0d;

                    // Both points passed to createROGConfig lie inside the -100 to 100 range and
                    // mirror each other around zero; the default branch passes 30 and 70 inside 0
                    // to 100.
                    data.scaleStatusLevelConfig = CircleGaugeScaleStatusLevelConfig.createROGConfig(-70.0d, 70.0d);
                }else if(type == 1){
                    data.value = 30.0d;
                    data.valueString = "30";

                    data.valueStatusLevel = StatusLevel.BLUE;
                    data.min = 0.0d;
                    data.max = 100.0d;
                }else{
                    data.value = 80.0d;
                    data.valueString = "80";

                    data.valueStatusLevel = StatusLevel.BLUE;
                    data.min = 0.0d;
                    data.max = 100.0d;

                    data.scaleStatusLevelConfig = CircleGaugeScaleStatusLevelConfig.createROGConfig(30.0d, 70.0d);
                }

                // Returns at once with a pending promise; the data arrives later on a pool thread,
                // or the promise is rejected.
                return handlePromise(data);
            }

            @Override
            public void handleComponentActivation(CircleGaugeComponent component) {
                // Activation only logs to standard output, and canActivateComponent below answers
                // true unconditionally.
                System.out.println("Activation");
            }

            @Override
            public boolean canActivateComponent(CircleGaugeComponent component) {
                return true;
            }
        };

        return component;
    }

    /**
     * Follows the same three-way choice as the gauge. Type 2 spans -100 to 100 at -10 with a GREY
     * value level, and type 1 spans 0 to 100 at 30 without a scale config. Any other value repeats
     * the type 1 numbers but adds a scale config at 30 and 70. Unlike the gauge data, min and max
     * also get display strings here.
     */
    public ProgressBarComponent createProgressBarComponent(final int type){
        ProgressBarComponent component = new ProgressBarComponent();

        component.delegate = new ProgressBarComponentDelegate(){
            @Override
            public Promise<ProgressBarData, ?> getProgressData(ProgressBarComponent component) {
                ProgressBarData data = new ProgressBarData();

                if(type == 2){
                    data.value = -10.0d;
                    // valueString is set separately from value and carries a prefix, so editing
                    // one leaves the other unchanged.
                    data.valueString = "val: -10";

                    data.valueStatusLevel = StatusLevel.GREY;
                    data.max = 100.0d;
                    data.min = -100.0d;
                    data.minString = "-100";
                    data.maxString = "100";

                    data.scaleStatusLevelConfig = ProgressBarScaleStatusLevelConfig.createROGConfig(-70.0d, 70.0d);
                }else if(type == 1){
                    data.value = 30.0d;
                    data.valueString = "val: 30";

                    data.valueStatusLevel = StatusLevel.BLUE;
                    data.max = 100.0d;
                    data.min = 0.0d;
                    data.minString = "0";
                    data.maxString = "100";
                }else{
                    data.value = 30.0d;
                    data.valueString = "val: 30";

                    data.valueStatusLevel = StatusLevel.BLUE;
                    data.max = 100.0d;
                    data.min = 0.0d;
                    data.minString = "0";
                    data.maxString = "100";

                    data.scaleStatusLevelConfig = ProgressBarScaleStatusLevelConfig.createROGConfig(30.0d, 70.0d);
                }

                return handlePromise(data);
            }

            @Override
            public void handleComponentActivation(ProgressBarComponent component) {
                System.out.println("Activation");
            }

            @Override
            public boolean canActivateComponent(ProgressBarComponent component) {
                return true;
            }
        };

        return component;
    }

    /**
     * Type 2 gives two series of different lengths, 8 and 5 points, plus an 8-point comparator
     * series. Type 1 gives one 10-point series with maxPointValue 100, and any other value gives
     * two 10-point series.
     */
    public LineChartComponent createLineChartComponent(final int type){
        LineChartComponent component = new LineChartComponent();

        component.delegate = new LineChartComponentDelegate(){
            @Override
            public Promise<LineChartData, ?> getChartData(LineChartComponent component) {
                LineChartData data = new LineChartData();

                if(type == 2){
                    data.dataSeries = new MultiPointSeries[]{
                            new MultiPointSeries(null, new DataList<>(new Double[]{3.0d, 16.0d, 13.5d, 37.0d, 25.0d, 19.0d, 31.0d, 38.0d})),
                            new MultiPointSeries(null, new DataList<>(new Double[]{40.0d, 30.0d, -10.0d, 20.0d, 40.0d})),
                    };

                    // The comparator is kept apart from dataSeries, so the labelling loop below
                    // never gives it a label.
                    data.comparatorSeries = new MultiPointSeries(null, new DataList<>(new Double[]{9.0d, 19.0d, 10.5d, 30.0d, 30.0d, 25.0d, 28.0d, 20.0d}));

                    data.dataSeries[0].setStatusLevel(StatusLevel.BLUE);
                    data.dataSeries[1].setStatusLevel(StatusLevel.GREEN);
                }else if(type == 1){
                    // maxPointValue is set only on this branch; the series below includes 140 and
                    // -40, which lie outside 0 to 100.
                    data.maxPointValue = 100.0d;
                    data.dataSeries = new MultiPointSeries[]{
                            new MultiPointSeries(null, new DataList<>(new Double[]{40.0d, 60.0d, 140.0d, 60.0d, 80.0d, -40.0d, 20.0d, 60.0d, 40.0d, 80.0d})),
                    };

                    data.dataSeries[0].setStatusLevel(StatusLevel.BLUE);
                }else{
                    data.dataSeries = new MultiPointSeries[]{
                            new MultiPointSeries(null, new DataList<>(new Double[]{40.0d, 60.0d, 100.0d, 60.0d, 80.0d, 0.0d, 20.0d, 60.0d, 40.0d, 80.0d})),
                            new MultiPointSeries(null, new DataList<>(new Double[]{20.0d, 40.0d, 20.0d, 40.0d, 40.0d, 20.0d, 40.0d, 60.0d, 60.0d, 80.0d})),
                    };

                    data.dataSeries[0].setStatusLevel(StatusLevel.BLUE);
                    data.dataSeries[1].setStatusLevel(StatusLevel.ORANGE);
                }

                // Numbers the series from 1 in array order; the post-increment uses the current
                // value and then advances it, so the default branch yields Serie 1 and Serie 2.
                int index = 1;
                for(MultiPointSeries s : data.dataSeries){
                    s.setLabel("Serie " + index++);
                }

                return handlePromise(data);
            }

            @Override
            public void handleComponentActivation(LineChartComponent component) {
                System.out.println("Activation");
            }

            @Override
            public boolean canActivateComponent(LineChartComponent component) {
                return true;
            }
        };

        return component;
    }

    /**
     * chartType both sets the component's type and chooses the data table. BAR has its own three
     * data sets, while every other chart type, such as DOUGHNUT and FUNNEL in createTestWidgets,
     * shares the second table. Within a table, type picks the set as elsewhere: 2, 1, or anything
     * else.
     */
    public SinglePointChartComponent createSinglePointChartComponent(final SinglePointChartType chartType, final int type){
        SinglePointChartComponent component = new SinglePointChartComponent();
        component.type = chartType;

        component.delegate = new SinglePointChartComponentDelegate(){
            @Override
            public Promise<SinglePointChartData, ?> getChartData(SinglePointChartComponent component) {
                SinglePointChartData data = new SinglePointChartData();

                if(chartType == SinglePointChartType.BAR){
                    if(type == 2){
                        data.series = new SinglePointSeries[]{
                                new SinglePointSeries(null, 3.0d),
                                new SinglePointSeries(null, 13.5d),
                                new SinglePointSeries(null, 15.0d),
                                new SinglePointSeries(null, 11.0d),
                        };

                        for(SinglePointSeries s : data.series){
                            s.setStatusLevel(StatusLevel.NONE);
                        }
                    }else if(type == 1){
                        // Only this branch sets maxPointValue; 35 is below the 40 held by the
                        // first and last bars.
                        data.maxPointValue = 35.0d;
                        data.series = new SinglePointSeries[]{
                                new SinglePointSeries(null, 40.0d),
                                new SinglePointSeries(null, 30.0d),
                                new SinglePointSeries(null, -10.0d),
                                new SinglePointSeries(null, 20.0d),
                                new SinglePointSeries(null, 40.0d)
                        };

                        // Each of the five bars gets its own status level by index, so the array
                        // must keep exactly five entries for these assignments to stay in bounds.
                        data.series[0].setStatusLevel(StatusLevel.GREY);
                        data.series[1].setStatusLevel(StatusLevel.BLUE);
                        data.series[2].setStatusLevel(StatusLevel.GREEN);
                        data.series[3].setStatusLevel(StatusLevel.RED);
                        data.series[4].setStatusLevel(StatusLevel.ORANGE);
                    }else{
                        data.series = new SinglePointSeries[]{
                                new SinglePointSeries(null, 15.0d),
                                new SinglePointSeries(null, 25.0d),
                                new SinglePointSeries(null, 35.0d),
                                new SinglePointSeries(null, 45.0d),
                        };

                        for(SinglePointSeries s : data.series){
                            s.setStatusLevel(StatusLevel.NONE);
                        }
                    }
                }else{
                    if(type == 2){
                        data.series = new SinglePointSeries[]{
                                new SinglePointSeries(null, 3.0d),
                                new SinglePointSeries(null, 13.5d),
                                new SinglePointSeries(null, 15.0d),
                                new SinglePointSeries(null, 11.0d),
                        };

                        for(SinglePointSeries s : data.series){
                            s.setStatusLevel(StatusLevel.NONE);
                        }
                    }else if(type == 1){
                        data.series = new SinglePointSeries[]{
                                new SinglePointSeries(null, 20.0d),
                                new SinglePointSeries(null, 20.0d),
                                new SinglePointSeries(null, 20.0d),
                        };

                        for(SinglePointSeries s : data.series){
                            s.setStatusLevel(StatusLevel.NONE);
                        }
                    }else{
                        data.series = new SinglePointSeries[]{
                                new SinglePointSeries(null, 20.0d),
                                new SinglePointSeries(null, 20.0d),
                                new SinglePointSeries(null, 20.0d),
                        };

                        data.series[0].setStatusLevel(StatusLevel.RED);
                        data.series[1].setStatusLevel(StatusLevel.BLUE);
                        data.series[2].setStatusLevel(StatusLevel.GREY);
                    }
                }

                // Runs after every branch, so each chart gets labels Serie 1 to Serie n, where n
                // is its series count: for example Serie 1 to Serie 5 for BAR type 1.
                int index = 1;
                for(SinglePointSeries s : data.series){
                    s.setLabel("Serie " + index++);
                }

                return handlePromise(data);
            }

            @Override
            public void handleComponentActivation(SinglePointChartComponent component) {
                System.out.println("Activation");
            }

            @Override
            public boolean canActivateComponent(SinglePointChartComponent component) {
                return true;
            }
        };

        return component;
    }

    public ValueComponent createValueComponent(final int type){
        ValueComponent component = new ValueComponent();

        component.delegate = new ValueComponentDelegate(){
            @Override
            public Promise<ValueComponentData, ?> getValueData(ValueComponent component) {
                ValueComponentData data = new ValueComponentData();

                // Types 2 and 1 form an outcome and income pair that createTestWidgets shows side
                // by side; any other value gives placeholder text. Every field is a preformatted
                // string, so nothing here is parsed or computed.
                if(type == 2){
                    data.title = "Outcome";
                    data.value = "-12,750$";
                    data.additionalValue = "Last Transfer: 69.66$";
                    data.statusLevel = StatusLevel.RED;
                }else if(type == 1){
                    data.title = "Income";
                    data.value = "12,750$";
                    data.additionalValue = "Last Transfer: 4,569.12$";
                    data.statusLevel = StatusLevel.GREEN;
                }else {
                    data.title = "Title";
                    data.value = "Value";
                    data.additionalValue = "Additional Value";
                    data.statusLevel = StatusLevel.NONE;
                }

                return handlePromise(data);
            }

            @Override
            public void handleComponentActivation(ValueComponent component) {
                System.out.println("Activation");
            }

            @Override
            public boolean canActivateComponent(ValueComponent component) {
                return true;
            }
        };

        return component;
    }

    public SummaryComponent createSummaryComponent(final int type){
        SummaryComponent component = new SummaryComponent();

        component.delegate = new SummaryComponentDelegate() {
            @Override
            public Promise<SummaryComponentEntry[], ?> getSummaryEntries(SummaryComponent component) {
                SummaryComponentEntry[] entries;

                if (type == 2) {
                    entries = new SummaryComponentEntry[3];

                    SummaryComponentEntry entry = new SummaryComponentEntry();
                    entry.label = "Line 1";
                    entry.icon = "clock";
                    entries[0] = entry;

                    // The local entry variable is reassigned to a new object before it is filled,
                    // so no two array slots refer to the same entry.
                    entry = new SummaryComponentEntry();
                    entry.label = "Line 2";
                    entries[1] = entry;

                    entry = new SummaryComponentEntry();
                    entry.label = "Line 3";
                    entry.icon = "clock";
                    entries[2] = entry;


                }else if (type == 1) {
                    entries = new SummaryComponentEntry[3];

                    SummaryComponentEntry entry = new SummaryComponentEntry();
                    entry.label = "Line 1";
                    entry.statusLevel = StatusLevel.GREEN;
                    entries[0] = entry;

                    entry = new SummaryComponentEntry();
                    entry.label = "Line 2";
                    entry.strength = SummaryEntryStrength.EMPHASISED;
                    entries[1] = entry;

                    entry = new SummaryComponentEntry();
                    entry.label = "Line 3";
                    entry.statusLevel = StatusLevel.RED;
                    entries[2] = entry;
                }else{
                    entries = new SummaryComponentEntry[3];

                    SummaryComponentEntry entry = new SummaryComponentEntry();
                    entry.label = "Line 1";
                    entries[0] = entry;

                    entry = new SummaryComponentEntry();
                    entry.label = "Line 2";
                    entries[1] = entry;

                    entry = new SummaryComponentEntry();
                    entry.label = "Line 3";
                    entries[2] = entry;
                }

                return handlePromise(entries);
            }

            @Override
            public void handleEntryActivation(SummaryComponent component, SummaryComponentEntry entry) {
                System.out.println("Entry Activation: " + entry.label);
            }

            @Override
            public boolean canActivateEntry(SummaryComponent component, SummaryComponentEntry entry) {
                return true;
            }
        };

        return component;
    }

    /**
     * The type picks the second argument to createTestData: 48 for 3, 16 for 2, 9 for 1 and 4
     * otherwise, while the first argument is always 1000. createTestWidgets sets each widget's
     * value string to that same number. This is the only factory with a type 3 case.
     */
    public ObjectListComponent<N4TestItemData> createObjectListComponent(final int type){
        ObjectListComponent component = new ObjectListComponent();

        component.delegate = new ObjectListComponentDelegate<N4TestItemData>() {
            @Override
            public Promise<Iterable<N4TestItemData>, ?> getObjects(ObjectListComponent<N4TestItemData> component) {
                DataList<N4TestItemData> data;

                if(type == 3){
                    data = N4TestItemData.createTestData(1000, 48);
                }else if(type == 2){
                    data = N4TestItemData.createTestData(1000, 16);
                }else if(type == 1){
                    data = N4TestItemData.createTestData(1000, 9);
                }else{
                    data = N4TestItemData.createTestData(1000, 4);
                }

                return handlePromise(data);
            }

            @Override
            public Object getImageForObject(ObjectListComponent<N4TestItemData> component, N4TestItemData obj) {
                // The image comes straight from the item; the delegate adds no lookup or caching
                // of its own.
                return obj.getImage();
            }

            @Override
            public void handleObjectActivation(ObjectListComponent<N4TestItemData> component, N4TestItemData data) {
                System.out.println("Object Activation: " + data.getName());
            }

            @Override
            public boolean canActivateObject(ObjectListComponent<N4TestItemData> component, N4TestItemData data) {
                return true;
            }
        };

        return component;
    }

    /**
     * Type 2 answers a badge count of 55 and type 1 a count of 3. Any other type makes
     * getBadgeCount return null instead of a promise, so neither the random delay nor the random
     * failure applies there.
     */
    public ActionComponent createActionComponent(final int type){
        ActionComponent component = new ActionComponent();
        // The icon is the same for every type; only the badge count differs.
        component.icon = "account";

        component.delegate = new ActionComponentDelegate() {
            @Override
            public Promise<Integer, ?> getBadgeCount(ActionComponent component) {
                if(type == 2){
                    return handlePromise(55);
                }else if(type == 1){
                    return handlePromise(3);
                }

                return null;
            }

            @Override
            public void handleComponentActivation(ActionComponent component) {
                System.out.println("Activation");
            }

            @Override
            public boolean canActivateComponent(ActionComponent component) {
                return true;
            }
        };

        return component;
    }

    /**
     * Wraps a ready value in a promise that settles later on a pool thread. The executor picks the
     * delay and whether to fail, then hands both to a WaitRunnable, so the thread running the
     * executor never sleeps.
     */
    private <T>Promise<T, Void> handlePromise(final T data){
        return new Promise<T, Void>(new Promise.PromiseExecutor<T, Void>(){

            @Override
            public void execute(Promise<T, Void> context, Promise.PromiseFunction<T> resolve, Promise.PromiseFunction<Void> reject) {
                // nextInt(4250) yields 0 to 4249, and integer division by 5 maps that to a delay
                // of 0 to 849 milliseconds, each equally likely. For example, a draw of 1000 gives
                // 200 ms.
                int time = m_random.nextInt(5000 - 750) / 5;
                // Failure is tied to the delay: only multiples of 15 (0, 15, up to 840) fail,
                // which is 57 of the 850 possible delays, about 6.7 percent. A draw of 300 gives
                // 60 ms, and 60 % 15 is 0, so that call rejects; 200 ms leaves remainder 5 and
                // resolves.
                boolean fail = (time % 15 == 0);

                // On this path a runnable built with failure = true is scheduled instead, so the
                // promise is rejected after the delay.
                if(fail){
                    executeRunnable(new WaitRunnable<T>(data, time, resolve, reject, true));
                    return;
                }

               // Same delay as the failing path, but the runnable is told to resolve with the
               // data.
               executeRunnable(new WaitRunnable<T>(data, time, resolve, reject, false));
            }
        });
    }

    /**
     * Builds 17 widgets in a fixed order, each with newly created components and delegates. No
     * component instance is shared even where a factory and type repeat, such as
     * createSummaryComponent(2) in the last three widgets.
     */
    public ArrayList<WidgetBase> createTestWidgets(){
        ArrayList<WidgetBase> widgets = new ArrayList<>();

        widgets.add(createSingleComponentWidget("Projects", null, null, createCircleGaugeComponent(0)));
        widgets.add(createSingleComponentWidget("Projects", null, null, createProgressBarComponent(0)));
        widgets.add(createSingleComponentWidget("Money", null, "March 2016", createSinglePointChartComponent(SinglePointChartType.DOUGHNUT, 0)));
        widgets.add(createSingleComponentWidget("Money", null, "March 2016", createSinglePointChartComponent(SinglePointChartType.FUNNEL, 0)));
        widgets.add(createSingleComponentWidget("Money", null, "March 2016", createSinglePointChartComponent(SinglePointChartType.BAR, 0)));
        widgets.add(createSingleComponentWidget("Title", null, "Value", createValueComponent(0)));
        // Pairs the income value (type 1) on the left with the outcome value (type 2) on the
        // right.
        widgets.add(createTwoComponentWidget("Balance", null, "This Year", createValueComponent(1), createValueComponent(2)));
        widgets.add(createSingleComponentWidget("Summary", null, "Normal", createSummaryComponent(0)));
        widgets.add(createSingleComponentWidget("Summary", null, "Status", createSummaryComponent(1)));
        widgets.add(createSingleComponentWidget("Summary", null, "Icon", createSummaryComponent(2)));

        // Each widget's value string names the count passed to createTestData for its list type.
        widgets.add(createSingleComponentWidget("ObjectList", null, "4", createObjectListComponent(0)));
        widgets.add(createSingleComponentWidget("ObjectList", null, "9", createObjectListComponent(1)));
        widgets.add(createSingleComponentWidget("ObjectList", null, "16", createObjectListComponent(2)));
        widgets.add(createSingleComponentWidget("ObjectList", null, "48", createObjectListComponent(3)));

        // The first Staff widget uses action type 0, whose delegate returns null for the badge
        // count; the second uses type 2, with a count of 55.
        widgets.add(createTwoComponentWidget("Staff", null, null, createActionComponent(0), createSummaryComponent(2)));
        widgets.add(createTwoComponentWidget("Staff", null, null, createActionComponent(2), createSummaryComponent(2)));

        widgets.add(createTwoComponentWidget("Puichon", null, null, createObjectListComponent(2), createSummaryComponent(2)));


        return widgets;
    }

    /**
     * Settles one promise on a pool thread: it waits the given time, then calls one of the two
     * callbacks. If resolve itself throws, reject runs after it as well.
     */
    private static final class WaitRunnable<T> implements Runnable {

        private T m_data;
        private int m_waitTime;
        private Promise.PromiseFunction<T> m_resolve;
        private Promise.PromiseFunction<Void> m_reject;
        /**
         * Fixed by handlePromise before scheduling; when true, the data is never delivered.
         */
        private boolean m_failure;


        public WaitRunnable(T data, int waitTime, Promise.PromiseFunction<T> resolve, Promise.PromiseFunction<Void> reject, boolean failure){
            m_data = data;
            m_waitTime = waitTime;
            m_resolve = resolve;
            m_reject = reject;
            m_failure = failure;
        }

        @Override
        public void run() {
            try {
                // Blocks the pool thread for the whole delay, between 0 and 849 ms as chosen in
                // handlePromise.
                Thread.sleep(m_waitTime);

                if(m_failure){
                    // The rejection carries no reason: the reject side is typed Void, so null is
                    // the only value passed.
                    m_reject.call(null);
                }else{
                    m_resolve.call(m_data);
                }
            }catch (Exception e){
                m_reject.call(null);
            }
        }
    }
}
