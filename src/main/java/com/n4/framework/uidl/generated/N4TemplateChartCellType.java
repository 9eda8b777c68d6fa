/*
 * Describes a chart cell that holds seven integer aspect ratios under keys 10–16 and six chart
 * children under keys 17–22. It declares a required three-bit size state, and its nested circle
 * gauge config declares a required two-bit mode state. Each class's checkStates runs its own
 * requirement before the superclass checks. Type id 690 makes the factory build the gauge config
 * that get_CircleGauge casts to.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

public class N4TemplateChartCellType extends N4StyledBoxType implements N4ActionableTrait
{

    /**
     * Keys 10–16 are plain int properties and 17–22 are child objects; each aspect-ratio key pairs
     * by name with one chart kind, and the two circle-gauge ratios (half and full) share the
     * single CircleGauge child.
     */
    public final static int KEY_aspectRatioForBarChart = 10;
    public final static int KEY_aspectRatioForDoughnutChart = 11;
    public final static int KEY_aspectRatioForLineChart = 12;
    public final static int KEY_aspectRatioForFunnelChart = 13;
    public final static int KEY_aspectRatioForHalfCircleGauge = 14;
    public final static int KEY_aspectRatioForFullCircleGauge = 15;
    public final static int KEY_aspectRatioForProgressBar = 16;
    public final static int KEY_BarChart = 17;
    public final static int KEY_DoughnutChart = 18;
    public final static int KEY_LineChart = 19;
    public final static int KEY_FunnelChart = 20;
    public final static int KEY_CircleGauge = 21;
    public final static int KEY_ProgressBar = 22;

    public N4TemplateChartCellType()
    {
    }

    public int get_aspectRatioForBarChart()
    {
        return getInt(KEY_aspectRatioForBarChart);
    }

    public int get_aspectRatioForDoughnutChart()
    {
        return getInt(KEY_aspectRatioForDoughnutChart);
    }

    public int get_aspectRatioForLineChart()
    {
        return getInt(KEY_aspectRatioForLineChart);
    }

    public int get_aspectRatioForFunnelChart()
    {
        return getInt(KEY_aspectRatioForFunnelChart);
    }

    public int get_aspectRatioForHalfCircleGauge()
    {
        return getInt(KEY_aspectRatioForHalfCircleGauge);
    }

    public int get_aspectRatioForFullCircleGauge()
    {
        return getInt(KEY_aspectRatioForFullCircleGauge);
    }

    public int get_aspectRatioForProgressBar()
    {
        return getInt(KEY_aspectRatioForProgressBar);
    }

    /**
     * The chart accessors cast the stored child to its chart type, so a child of another type
     * under that key throws ClassCastException.
     */
    public N4SimpleBarChartType get_BarChart()
    {
        return (N4SimpleBarChartType)getResourceObject(KEY_BarChart);
    }

    public N4SimpleDoughnutChartType get_DoughnutChart()
    {
        return (N4SimpleDoughnutChartType)getResourceObject(KEY_DoughnutChart);
    }

    public N4SimpleLineChartType get_LineChart()
    {
        return (N4SimpleLineChartType)getResourceObject(KEY_LineChart);
    }

    public N4SimpleFunnelChartType get_FunnelChart()
    {
        return (N4SimpleFunnelChartType)getResourceObject(KEY_FunnelChart);
    }

    public N4CircleGaugeConfig get_CircleGauge()
    {
        return (N4CircleGaugeConfig)getResourceObject(KEY_CircleGauge);
    }

    public N4ProgressBarValueType get_ProgressBar()
    {
        return (N4ProgressBarValueType)getResourceObject(KEY_ProgressBar);
    }

    /**
     * Checks the "size" field with the same mask as STATE_size_MASK before the superclass checks;
     * if checkRequiredState throws, super.checkStates is not reached.
     */
    @Override
    public void checkStates(long states)
        throws N4ResourceStateException
    {
        checkRequiredState( "size", states, 0x0000070000000000L );
        super.checkStates(states);
    }

    @Override
    public void readStateMapData(BinaryReaderWriter reader)
        throws N4ResourceException
    {
        readStateMap(reader);
    }

    @Override
    public N4TemplateChartCellType applyStates(N4States states)
        throws N4ResourceStateException
    {
        return (N4TemplateChartCellType)super.applyStates(states);
    }

	/**
     * Defines the size of the widget
     */
    public final static long STATE_size_MASK = 0x0000070000000000L;
    /**
     * Size is a three-bit field in bits 40–42 whose value grows with size: xxs 1, xs 2, s 3, m 4,
     * l 5, xl 6, xxl 7, and field value 0 has no constant. Example: states & STATE_size_MASK equal
     * to 0x0000040000000000L selects size m.
     */
    public final static long STATE_size_l = 0x0000050000000000L;
    public final static long STATE_size_m = 0x0000040000000000L;
    public final static long STATE_size_s = 0x0000030000000000L;
    public final static long STATE_size_xl = 0x0000060000000000L;
    public final static long STATE_size_xs = 0x0000020000000000L;
    public final static long STATE_size_xxl = 0x0000070000000000L;
    public final static long STATE_size_xxs = 0x0000010000000000L;

    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            // Reflectively builds a copy of the runtime class; any failure comes back as
            // N4ResourceException.
            return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
        }
        catch(Exception e)
        {
            throw new N4ResourceException(e);
        }
    }

    /**
     * Names keys 10–22 and sends every other key to the superclass.
     */
    public String getKeyName(int key)
    {
        switch(key)
        {
            case KEY_aspectRatioForBarChart:
                return "aspectRatioForBarChart";

            case KEY_aspectRatioForDoughnutChart:
                return "aspectRatioForDoughnutChart";

            case KEY_aspectRatioForLineChart:
                return "aspectRatioForLineChart";

            case KEY_aspectRatioForFunnelChart:
                return "aspectRatioForFunnelChart";

            case KEY_aspectRatioForHalfCircleGauge:
                return "aspectRatioForHalfCircleGauge";

            case KEY_aspectRatioForFullCircleGauge:
                return "aspectRatioForFullCircleGauge";

            case KEY_aspectRatioForProgressBar:
                return "aspectRatioForProgressBar";

            case KEY_BarChart:
                return "BarChart";

            case KEY_DoughnutChart:
                return "DoughnutChart";

            case KEY_LineChart:
                return "LineChart";

            case KEY_FunnelChart:
                return "FunnelChart";

            case KEY_CircleGauge:
                return "CircleGauge";

            case KEY_ProgressBar:
                return "ProgressBar";

            default:
                return super.getKeyName(key);
        }
    }

    // the cases are resource type ids, not keys
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        // Id 690 produces a fresh N4CircleGaugeConfig; the other chart children are built by the
        // superclass factory.
        switch(key)
        {
            case 690:
                return new N4TemplateChartCellType.N4CircleGaugeConfig();

            default:
                return super.createResourceObject(key);
        }
    }

    public String getUIDLName()
    {
        return "TemplateChartCell";
    }

    public boolean hasStates()
    {
        return true;
    }

    /**
     * Circle gauge config that adds a required mode state to N4CircleGaugeType.
     */
    public static final class N4CircleGaugeConfig extends N4CircleGaugeType
    {

        /**
         * Defines the size and the mode of the widget.
         */
        public final static long STATE_mode_MASK = 0x0000030000000000L;
        /**
         * Mode is a two-bit field in bits 40–41: 1 is fullCircle, 2 is halfCircle, and neither 0
         * nor 3 has a constant.
         */
        public final static long STATE_mode_fullCircle = 0x0000010000000000L;
        public final static long STATE_mode_halfCircle = 0x0000020000000000L;

        public N4CircleGaugeConfig()
        {
        }

        @Override
        public void checkStates(long states)
            throws N4ResourceStateException
        {
            // Checks the "mode" field under the same mask as STATE_mode_MASK, then the superclass
            // states, in that order.
            checkRequiredState( "mode", states, 0x0000030000000000L );
            super.checkStates(states);
        }

        @Override
        public void readStateMapData(BinaryReaderWriter reader)
            throws N4ResourceException
        {
            readStateMap(reader);
        }

        @Override
        public N4TemplateChartCellType.N4CircleGaugeConfig applyStates(N4States states)
            throws N4ResourceStateException
        {
            return (N4TemplateChartCellType.N4CircleGaugeConfig)super.applyStates(states);
        }


        @Override
        protected N4ResourceObjectBase createNewInstance()
        {
            try
            {
                return (N4ResourceObjectBase)getClass().getConstructor().newInstance();
            }
            catch(Exception e)
            {
                throw new N4ResourceException(e);
            }
        }

        public String getUIDLName()
        {
            return "CircleGauge";
        }

        public boolean hasStates()
        {
            return true;
        }

    }

}
