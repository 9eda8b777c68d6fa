/*
 * Holds label display settings: line counts for primary and additional info, context visibility
 * and decoration. Equality and hash code use all four fields, so configs with the same settings
 * are equal.
 */
package com.n4.framework.ui_api.ui;

public class ComplexLabelConfig {
    public short numberOfLinesForPrimaryInfo = 1;
    public short numberOfLinesForAdditionalInfo = 0;
    public boolean showContext = false;
    public ComplexLabelDecoration showDecoration = ComplexLabelDecoration.NONE;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(o instanceof ComplexLabelConfig)) {
            return false;
        }

        ComplexLabelConfig config = (ComplexLabelConfig) o;
        if (this.numberOfLinesForPrimaryInfo != config.numberOfLinesForPrimaryInfo) {
            return false;
        }
        if (this.numberOfLinesForAdditionalInfo != config.numberOfLinesForAdditionalInfo) {
            return false;
        }
        if (this.showContext != config.showContext) {
            return false;
        }
        if (this.showDecoration != config.showDecoration) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = numberOfLinesForPrimaryInfo;
        result = 31 * result + numberOfLinesForAdditionalInfo;
        result = 31 * result + (showContext ? 1 : 0);
        // A null decoration hashes as 0, matching equals, which compares the enum by reference and
        // treats two nulls as equal.
        result = 31 * result + (showDecoration != null ? showDecoration.hashCode() : 0);
        return result;
    }
}
