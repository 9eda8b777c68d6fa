package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;
import com.n4.framework.uidl.N4ResourceStateException;
import com.n4.framework.uidl.N4States;
import com.n4.framework.util.BinaryReaderWriter;

/**
    A styled box that holds the simple chart types (bar, doughnut, line and funnel) of a dashboard chart.
 */

public class N4DashboardChartPlotAreaType extends N4StyledBoxType implements N4ActionableTrait
{
    /** Key constant for property "BarChart" */
    public static final int KEY_BarChart = 10;
    
    /** Key constant for property "DoughnutChart" */
    public static final int KEY_DoughnutChart = 11;
    
    /** Key constant for property "LineChart" */
    public static final int KEY_LineChart = 12;
    
    /** Key constant for property "FunnelChart" */
    public static final int KEY_FunnelChart = 13;
    
    /** Returns the property "BarChart". */
    public N4SimpleBarChartType get_BarChart()
    {
        // Each chart kind has its own key, 10 to 13, after the keys its N4StyledBoxType base
        // resolves.
        return (N4SimpleBarChartType) getResourceObject(KEY_BarChart);
    }
    
    /** Returns the property "DoughnutChart". */
    public N4SimpleDoughnutChartType get_DoughnutChart()
    {
        return (N4SimpleDoughnutChartType) getResourceObject(KEY_DoughnutChart);
    }
    
    /** Returns the property "LineChart". */
    public N4SimpleLineChartType get_LineChart()
    {
        return (N4SimpleLineChartType) getResourceObject(KEY_LineChart);
    }
    
    /** Returns the property "FunnelChart". */
    public N4SimpleFunnelChartType get_FunnelChart()
    {
        return (N4SimpleFunnelChartType) getResourceObject(KEY_FunnelChart);
    }
    
    /** Internal method for reading state map data from resource file. */
    @Override
    public void readStateMapData(BinaryReaderWriter reader) throws N4ResourceException
    {
        // This is overridden because hasStates returns true for this class.
        readStateMap(reader);
    }
    
    /**
        Applies a set of states to this instance and returns the resulting configuration cast to this type.
     */
    @Override
    public N4DashboardChartPlotAreaType applyStates(N4States states) throws N4ResourceStateException
    {
        // The cast throws ClassCastException if the superclass returns an object of another class.
        return (N4DashboardChartPlotAreaType) super.applyStates(states);
    }
    
    /** Internal method for creating a new instance with the same class as this object. */
    @Override
    protected N4ResourceObjectBase createNewInstance()
    {
        try
        {
            return getClass().getConstructor().newInstance();
        }
        catch (Exception e)
        {
            throw new N4ResourceException(e);
        }
    }
    
    /**
        Returns the internal key name for the property with the specified key; other keys are resolved by the
        super class.
     */
    @Override
    public String getKeyName(int key)
    {
        switch (key)
        {
            case KEY_BarChart:
                return "BarChart";
            case KEY_DoughnutChart:
                return "DoughnutChart";
            case KEY_LineChart:
                return "LineChart";
            case KEY_FunnelChart:
                return "FunnelChart";
        }
        
        // Keys 10 to 13 are named here before the superclass is asked. A clash with a superclass
        // key would hide that name.
        return super.getKeyName(key);
    }
    
    /** Returns the UIDL name of this class, or null if the class has no UIDL representation. */
    @Override
    public String getUIDLName()
    {
        return "DashboardChartPlotArea";
    }
    
    /** Returns true, if this class declares states. */
    @Override
    public boolean hasStates()
    {
        // This reports states but adds no checkStates override, so it declares no required group
        // of its own.
        return true;
    }
}
