/*
 * Describes a "ProgressBarWithLegend" flow box whose children, a progress bar and a legend, are
 * read by key through getResourceObject. createResourceObject supplies the nested N4LegendConfig
 * for key 1233. That config is itself a flow box with Start and End text boxes. ProgressBarValue
 * reaches this type through its ProgressBar child.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4ProgressBarWithLegendType extends N4FlowBoxType
{
    /**
     * Child keys; get_Bar casts to N4ProgressBarType and get_Legend to the nested N4LegendConfig.
     */
    public static final int KEY_Bar = 13;
    public static final int KEY_Legend = 14;

    public N4ProgressBarType get_Bar() {
        return (N4ProgressBarType)getResourceObject(KEY_Bar);
    }

    /**
     * Casts to the nested class that createResourceObject builds for key 1233.
     */
    public N4LegendConfig get_Legend() {
        return (N4LegendConfig)getResourceObject(KEY_Legend);
    }

    
    /**
     * Default constructor for reflection-based usage.
     */
    public N4ProgressBarWithLegendType () {
    }

    @Override
    protected N4ResourceObjectBase createNewInstance() {
        try {
            return (N4ResourceObjectBase)(getClass().getConstructor().newInstance());
        }
        catch (Exception e) {
            throw new N4ResourceException(e);
        }
    }

    @Override
    public String getKeyName(int key) {
        switch (key) {
            case KEY_Bar:	return "Bar";
            case KEY_Legend:	return "Legend";
            default:
                return super.getKeyName(key);
        }
    }

    @Override
    public String getUIDLName() {
        return "ProgressBarWithLegend";
    }

    @Override
    protected N4ResourceObjectBase createResourceObject(int key) {
        // Key 1233, not KEY_Legend, selects a new empty N4LegendConfig; any other key is left to
        // N4FlowBoxType.
        if (key == 1233)
            return new N4LegendConfig();
        else
            return super.createResourceObject(key);
    }

    /**
     * A legend holding two text boxes, Start and End, read by key and named in getKeyName.
     */
    public static final class N4LegendConfig extends N4FlowBoxType
    {
        /**
         * These keys reuse the numbers 13 and 14 from the outer class, but they stay separate
         * because each class answers getKeyName for its own keys.
         */
        public static final int KEY_Start = 13;
        public static final int KEY_End = 14;

        public N4TextBoxType get_Start() {
            return (N4TextBoxType)getResourceObject(KEY_Start);
        }

        public N4TextBoxType get_End() {
            return (N4TextBoxType)getResourceObject(KEY_End);
        }

        
        /**
         * Default constructor for reflection-based usage.
         */
        public N4LegendConfig () {
        }

        @Override
        protected N4ResourceObjectBase createNewInstance() {
            try {
                // Uses the same reflective pattern; this nested static class still needs its
                // public no-argument constructor for getConstructor to find it.
                return (N4ResourceObjectBase)(getClass().getConstructor().newInstance());
            }
            catch (Exception e) {
                throw new N4ResourceException(e);
            }
        }

        @Override
        public String getKeyName(int key) {
            switch (key) {
                case KEY_Start:	return "Start";
                case KEY_End:	return "End";
                default:
                    return super.getKeyName(key);
            }
        }

        @Override
        public String getUIDLName() {
            return "Legend";
        }
    }
}
