/*
 * Parses small JTL transformations from JSON with transformationFromJSON and evaluates them with
 * transform against an input object and a map of named variables. A selector "name##path" reads
 * the path below the named variable, while a plain path reads below the input. The
 * named-transformation test adds an entry to the static JTLTransformations.s_allTransformations
 * map and removes it in a finally block, because a static map outlives the test.
 */
package com.n4.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.model.persistence.NFON;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSONTransformatorTest {

    /**
     * Fails the test if parsing yields null. Binding the input as variable obj makes the "obj##"
     * selectors read from the same map that is passed as the input.
     */
    private static Object run(String jtl, Object obj) {
        JSONTransformator.JTLElement element = JSONTransformator.transformationFromJSON(jtl);
        assertTrue("parses: " + jtl, element != null);
        Map<String, Object> variables = new HashMap<>();
        variables.put("obj", obj);
        return JSONTransformator.transform(element, obj, variables);
    }

    /**
     * Pairs up alternating name and value arguments. An odd count throws
     * ArrayIndexOutOfBoundsException at i + 1, and a repeated name keeps its later value.
     */
    private static Map<String, Object> obj(Object... namesAndValues) {
        Map<String, Object> obj = new HashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            obj.put((String) namesAndValues[i], namesAndValues[i + 1]);
        }
        return obj;
    }

    @Test
    public void templateVariantIsBuiltFromVariantIdAndDefinedFields() {
        // SalesOfferTemplateValueTemplateAPI
        String jtl = "{\"Concat\":[\"\",{\"Select\":\"obj##variantID\"},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##invoiceAddress\"}},\"_withInvoiceAddress\",\"_noInvoiceAddress\"]}]}";

        assertEquals("Draft_withInvoiceAddress", run(jtl, obj("variantID", "Draft", "invoiceAddress", "Main St")));
        // A key missing from the map counts as undefined, so the else value "_noInvoiceAddress" is
        // appended to "Draft".
        assertEquals("Draft_noInvoiceAddress", run(jtl, obj("variantID", "Draft")));
    }

    @Test
    public void ifThenElseTakesTheFirstTrueConditionElseTheLastValue() {
        // AvailabilityTimesRegularHoursTemplateValueTemplateAPI: lengths are compared by value
        String jtl = "{\"IfThenElse\":[{\"Is\":[{\"Select\":\"obj##times.length\"},0]},\"None\",{\"Is\":[{\"Select\":\"obj##times.length\"},1]},\"One\",{\"Is\":[{\"Select\":\"obj##times.length\"},2]},\"Two\",\"More\"]}";

        // IfThenElse reads condition and value pairs followed by one default value. Length 0
        // matches the first pair and length 2 matches the third, while length 5 matches none and
        // falls through to "More".
        assertEquals("None", run(jtl, obj("times", Collections.emptyList())));
        assertEquals("Two", run(jtl, obj("times", Arrays.asList("a", "b"))));
        assertEquals("More", run(jtl, obj("times", Arrays.asList("a", "b", "c", "d", "e"))));
    }

    @Test
    public void noValueAddsNothingToAConcatenation() {
        // TripleLineWithIdentityImageAndStatusBadgeTemplateValueTemplateAPI
        String jtl = "{\"Concat\":[\"\",{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##identityImageReference\"}},\"withImageReference\",\"withImageIdentifier\"]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##primaryValue\"}},\"AndPrimaryValue\",{\"NoValue\":[]}]},{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##secondaryValue\"}},\"AndSecondaryValue\",{\"NoValue\":[]}]}]}";

        // primaryValue is missing, so its branch yields NoValue, which Concat drops. The result is
        // the image part followed by "AndSecondaryValue".
        assertEquals("withImageReferenceAndSecondaryValue", run(jtl, obj("identityImageReference", "img", "secondaryValue", "2")));
        assertEquals("withImageIdentifier", run(jtl, obj()));
    }

    @Test
    public void countOfEachGivesTheNumberOfEntries() {
        // SalesCategoryInReportTemplateValueTemplateAPI
        String jtl = "{\"IfThenElse\":[{\"IsGreater\":[{\"Count\":{\"Each\":[{\"Select\":\"obj##taxInfo\"},null]}},1]},\"MultipleTaxRates\",\"SingleTaxRate\"]}";

        assertEquals("MultipleTaxRates", run(jtl, obj("taxInfo", Arrays.asList("7%", "19%"))));
        assertEquals("SingleTaxRate", run(jtl, obj("taxInfo", Arrays.asList("19%"))));
        // A missing taxInfo must not fail. The expected SingleTaxRate shows that its count is not
        // greater than 1.
        assertEquals("SingleTaxRate", run(jtl, obj()));
    }

    @Test
    public void selectorsReadOnlyTheVariableTheyName() {
        JSONTransformator.JTLElement element = JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":{\"Select\":\"obj##currentDayRevenue\"}},\"WithRevenue\",\"NoRevenue\"]}");
        // A value of zero still counts as defined, so IsDefined tests whether the key is present,
        // not what its value is.
        Map<String, Object> value = obj("currentDayRevenue", 0L);

        assertEquals("WithRevenue", JSONTransformator.transform(element, value, Collections.singletonMap("obj", value)));
        // The same input bound under another variable name leaves obj##currentDayRevenue
        // undefined, because a "##" selector ignores the input.
        assertEquals("NoRevenue", JSONTransformator.transform(element, value, Collections.singletonMap("object", value)));
        // without "##" the path is selected below the input
        assertEquals(0L, JSONTransformator.transform(JSONTransformator.transformationFromJSON("{\"Select\":\"currentDayRevenue\"}"), value, null));
    }

    @Test
    public void constantIsComparedAsTheModelValueItNames() {
        // SalesItemInventoryTemplateValueTemplateAPI
        String jtl = "{\"IfThenElse\":[{\"Equals\":[{\"Select\":\"obj##classType\"},{\"Constant\":{\"@type\":\"n4.metacompany.resources.ResourceClassType\",\"value\":\"VARIANT_ROOT\"}}]},\"variantRoot\",\"nonVariantRoot\"]}";

        // The Constant names a model type and an enum value. Equals holds only against that same
        // ResourceClassType constant.
        assertEquals("variantRoot", run(jtl, obj("classType", ResourceClassType.VARIANT_ROOT)));
        assertEquals("nonVariantRoot", run(jtl, obj("classType", ResourceClassType.VARIANT)));
    }

    @Test
    public void malformedTransformationsGiveNull() {
        // Truncated JSON, two operation keys in one object, and Equals with a single operand each
        // make parsing return null instead of throwing.
        assertNull(JSONTransformator.transformationFromJSON("{\"IfThenElse\":[{\"IsDefined\":"));
        assertNull(JSONTransformator.transformationFromJSON("{\"IsDefined\":{\"Select\":\"obj##a\"},\"Not\":true}"));
        assertNull(JSONTransformator.transformationFromJSON("{\"Equals\":[1]}"));
    }

    @Test
    public void definedOperationsOfJTLTransformationsAreAvailable() {
        List<String> collection = Arrays.asList("a", "b", "c");
        Map<String, Object> variables = new HashMap<>();
        variables.put("list", collection);

        // IndexOf returns a zero-based Long: "c" is the third element, so it gives 2L, and an
        // absent value gives -1L.
        assertEquals(2L, JSONTransformator.transform(JSONTransformator.transformationFromJSON("{\"IndexOf\":[{\"Select\":\"list##\"},\"c\"]}"), null, variables));
        assertEquals(-1L, JSONTransformator.transform(JSONTransformator.transformationFromJSON("{\"IndexOf\":[{\"Select\":\"list##\"},\"x\"]}"), null, variables));

        // Attribute leaves out a name whose value is undefined
        Object object = JSONTransformator.transform(JSONTransformator.transformationFromJSON("{'Object':[{'Attribute':['first',{'Select':'obj##a'}]},{'Attribute':['second',{'Select':'obj##b'}]}]}"), null, Collections.singletonMap("obj", obj("a", "A")));
        // The single-quoted JSON is accepted. The variable b is undefined, so its Attribute is
        // left out, which leaves a map with one entry.
        assertEquals(Collections.singletonMap("first", "A"), object);
    }

    @Test
    public void versionIsRevisionTimesAMillionPlusMinorRevision() {
        String jtl = "{'Sum':[{'Multiply':[{'Select':'pdo##revision'},1000000]},{'Select':'pdo##minorRevision'}]}";

        // 3 × 1000000 = 3000000, plus 7 gives 3000007. The Integer and Long operands produce a
        // Long result.
        assertEquals(3000007L, JSONTransformator.transform(JSONTransformator.transformationFromJSON(jtl), null, Collections.singletonMap("pdo", obj("revision", 3, "minorRevision", 7L))));
        // The first Concat element is the separator, so "organization" and "o1" joined by ":" give
        // "organization:o1".
        assertEquals("organization:o1", JSONTransformator.transform(JSONTransformator.transformationFromJSON("{'Concat':[':','organization',{'Select':'pdo##spaceOrg'}]}"), null, Collections.singletonMap("pdo", obj("spaceOrg", "o1"))));
    }

    @Test
    public void namedTransformationsAreLookedUpInJTLTransformations() {
        // Scope.isPartOfScope
        String name = "m##scope_match_a.B";
        Map<String, Object> definition = NFON.parse("{\"IsGreaterOrEqual\":[{\"Select\":\"pdo##total\"},{\"Select\":\"scope##minimum\"}]}", NFON.NFONFMT_SIMPLEJSON);
        JTLTransformations.s_allTransformations.put(name, definition);
        try {
            assertTrue(JSONTransformator.existsTransformation(name));
            Map<String, Object> scope = obj("minimum", 10);
            // total is compared with scope##minimum: 10.5 ≥ 10 is TRUE and 9 ≥ 10 is FALSE, so
            // Double and Integer operands compare by numeric value.
            assertEquals(Boolean.TRUE, JSONTransformator.transformWithName(name, scope, false, I18N.asParameterMap("pdo", obj("total", 10.5), "scope", scope)));
            assertEquals(Boolean.FALSE, JSONTransformator.transformWithName(name, scope, false, I18N.asParameterMap("pdo", obj("total", 9), "scope", scope)));
        } finally {
            JTLTransformations.s_allTransformations.remove(name);
        }

        assertFalse(JSONTransformator.existsTransformation(name));
        try {
            // After removal the name is unknown, and a call with the flag set to true throws
            // IllegalArgumentException.
            JSONTransformator.transformWithName(name, null, true, null);
            fail("unknown transformation");
        } catch (IllegalArgumentException expected) {
        }
    }
}
