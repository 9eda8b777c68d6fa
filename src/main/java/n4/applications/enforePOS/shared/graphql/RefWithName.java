/*
 * Pairs a reference string with a display name in public fields.
 */
package n4.applications.enforePOS.shared.graphql;

public class RefWithName {
    
    public String ref;
    public String name;
    
    public RefWithName(final String ref, final String name) {
        this.ref = ref;
        this.name = name;
    }
    
}
