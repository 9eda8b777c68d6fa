package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

/**
    A dashboard component that presents a chart, made of a PlotArea and a Legend.
 */

public class N4DashboardChartComponentType extends N4DashboardComponentBaseType
{
    /** Key constant for property "Chart" */
    public static final int KEY_Chart = 11;
    
    /** Returns the property "Chart". */
    public N4DashboardChartComponentType.N4ChartConfig get_Chart()
    {
        // The value is the nested N4ChartConfig, which createResourceObject builds from class id
        // 1226.
        return (N4DashboardChartComponentType.N4ChartConfig) getResourceObject(KEY_Chart);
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
            case KEY_Chart:
                return "Chart";
        }
        
        return super.getKeyName(key);
    }
    
    /** Internal method to construct a new untyped child instance. */
    @Override
    protected N4ResourceObjectBase createResourceObject(int key)
    {
        switch (key)
        {
            // This switch takes a class id, not a property key. Ids not matched here fall through
            // to the superclass.
            case 1226: // class id of N4ChartConfig
                return new N4DashboardChartComponentType.N4ChartConfig();
        }
        
        return super.createResourceObject(key);
    }
    
    /** Returns the UIDL name of this class, or null if the class has no UIDL representation. */
    @Override
    public String getUIDLName()
    {
        return "DashboardChartComponent";
    }
    
    /**
     * Holds the plot area and the legend. It declares no states, so it overrides neither
     * readStateMapData nor hasStates.
     */
    public static final class N4ChartConfig extends N4FlowBoxType
    {
        /** Key constant for property "PlotArea" */
        public static final int KEY_PlotArea = 13;
        
        /** Key constant for property "Legend" */
        public static final int KEY_Legend = 14;
        
        /** Returns the property "PlotArea". */
        public N4DashboardChartPlotAreaType get_PlotArea()
        {
            return (N4DashboardChartPlotAreaType) getResourceObject(KEY_PlotArea);
        }
        
        /** Returns the property "Legend". */
        public N4DashboardSummaryTableType get_Legend()
        {
            // The legend is read as an N4DashboardSummaryTableType. The cast throws
            // ClassCastException for any other stored type.
            return (N4DashboardSummaryTableType) getResourceObject(KEY_Legend);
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
                case KEY_PlotArea:
                    return "PlotArea";
                case KEY_Legend:
                    return "Legend";
            }
            
            return super.getKeyName(key);
        }
        
        /** Returns the UIDL name of this class, or null if the class has no UIDL representation. */
        @Override
        public String getUIDLName()
        {
            // The UIDL name matches the outer property name "Chart".
            return "Chart";
        }
    }
}
