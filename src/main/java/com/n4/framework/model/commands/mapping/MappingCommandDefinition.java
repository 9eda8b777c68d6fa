/*
 * Describes one mapping command: its name, parameter entries, hint, persistence operation type,
 * flags for revision, continual results and multiple use, an extra path, and an optional condition
 * function. All fields are final and public and are set once by the constructor. The static helper
 * compares a condition value with an IDL value by runtime type, returning whether they match.
 */
package com.n4.framework.model.commands.mapping;

import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.N4Log;

import java.math.BigDecimal;
import java.util.Date;
import java.util.function.Function;

public class MappingCommandDefinition {

    private static final String LOG_TAG = MappingCommandDefinition.class.getSimpleName();

    public final String name;
    public final MappingCommandParameterEntry[] params;
    public final MappingCommandHint hintID;
    public final PersistenceOperation operationType;
    public final boolean requiresRevision;
    public final boolean hasContinualResults;
    public final String additionalPath;
    public final Function<Object, Boolean> checkCondition;
    public final boolean allowMultiple;
    public final String[] allowedSecondaryCommandPayloads;

    public MappingCommandDefinition(String name, MappingCommandParameterEntry[] params,
                                    MappingCommandHint hintID, PersistenceOperation operationType, boolean requiresRevision, boolean hasContinualResults, String additionalPath, boolean allowMultiple, Function<Object, Boolean> checkCondition,
                                    String[] script) {
        this.name = name;
        this.requiresRevision = requiresRevision;
        this.hasContinualResults = hasContinualResults;
        this.additionalPath = additionalPath;
        this.operationType = operationType;
        this.params = params;
        this.checkCondition = checkCondition;
        this.hintID = hintID;
        this.allowMultiple = allowMultiple;
        // The constructor's script argument is stored here as allowedSecondaryCommandPayloads.
        this.allowedSecondaryCommandPayloads = script;
    }

    /**
     * Returns true only on a match. A null condition matches only a null IDL value, and strings,
     * booleans and dates use equals. Two numbers compare numerically. Any other pairing, including
     * a number against a non-number, logs a warning and returns false. Example: condition 5
     * (Integer) against 5L (Long) takes the long branch and matches.
     */
    public static boolean checkConditionValue(Object conditionValue, Object idlValue) {

        boolean result = true;

        if (conditionValue == null) {
            if (idlValue != null) {
                result = false;
            }
        }
        else if (conditionValue instanceof String || conditionValue instanceof Boolean || conditionValue instanceof Date) {
            // Equals is type-sensitive here, so the String "1" never matches the Integer 1, and a
            // non-null condition against a null IDL value gives false.
            result = conditionValue.equals(idlValue);
        }
        else if (conditionValue instanceof Number && idlValue instanceof Number) {

            // If either side is a Double, Float or BigDecimal, both compare as doubles, so Long 2
            // matches Double 2.0. Otherwise both are whole numbers and compare as long.
            if (conditionValue instanceof Double || idlValue instanceof Double
                    || conditionValue instanceof Float || idlValue instanceof Float
                    || conditionValue instanceof BigDecimal || idlValue instanceof BigDecimal) {
                result = (((Number)conditionValue).doubleValue() == ((Number)idlValue).doubleValue());
            }
            else {
                result = (((Number)conditionValue).longValue() == ((Number)idlValue).longValue());
            }
        }
        else {
            N4Log.w(LOG_TAG, "checkConditionValue: Undefined value type compared against IDL value");
            result = false;
        }

        return result;
    }

}
