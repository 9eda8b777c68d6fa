/*
 * Pairs a reference with a decimal value and orders instances by that value.
 */
package n4.applications.enforePOS.shared.graphql;

import java.math.BigDecimal;

public class RefWithValue implements Comparable<RefWithValue> {
    
    public String ref;
    public BigDecimal value;
    
    public RefWithValue(final String ref, final BigDecimal value) {
        this.ref = ref;
        this.value = value;
    }
    
    // Sorts by descending value
    @Override
    public int compareTo(final RefWithValue o) {
        // Negating the natural order puts larger values first, so a sort places 5 before 3; value
        // must not be null on either side.
        return value.compareTo(o.value) * -1;
    }
    
}
