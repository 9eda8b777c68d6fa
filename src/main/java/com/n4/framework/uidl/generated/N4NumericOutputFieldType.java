/*
 * Numeric output field node that declares no keys and does not override getKeyName or
 * createResourceObject, so naming and child construction are inherited from N4OutputFieldType. Its
 * static helpers take an N4OutputFieldComponentConfigurationType and cast the child that findChild
 * returns for a fixed index path.
 */
package com.n4.framework.uidl.generated;

import com.n4.framework.uidl.N4ResourceException;
import com.n4.framework.uidl.N4ResourceObjectBase;

public class N4NumericOutputFieldType extends N4OutputFieldType
{

    /**
     * Uses the same paths {0, 0, 0} and {0, 0, 11} as the helpers in N4NumericInputFieldType, but
     * on the output configuration type.
     */
    public static N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig get_SingleLine(N4OutputFieldComponentConfigurationType target)
    {
        return (N4OutputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineConfig)target.findChild(new int[]{0, 0, 0}, null);
    }

    public static N4DoubleLineValueType get_DoubleLineWithAdditionalInfo(N4OutputFieldComponentConfigurationType target)
    {
        return (N4DoubleLineValueType)target.findChild(new int[]{0, 0, 11}, null);
    }

    public static N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig get_ClearText(N4OutputFieldComponentConfigurationType target)
    {
        return (N4OutputFieldComponentConfigurationType.N4OtherConfig.N4ClearTextConfig)target.findChild(new int[]{1, 0}, null);
    }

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

    @Override
    public String getUIDLName()
    {
        return "NumericOutputField";
    }
    

}
