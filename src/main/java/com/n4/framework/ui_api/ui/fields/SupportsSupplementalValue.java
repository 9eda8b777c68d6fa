/*
 * Lets a field take a SupplementalValueConfig of any value type and read it back.
 */
package com.n4.framework.ui_api.ui.fields;

public interface SupportsSupplementalValue {

    void setSupplementalValueConfig(SupplementalValueConfig<?> visibility);
    SupplementalValueConfig<?> getSupplementalValueConfig();
}
