package com.n4.framework.metacompany.pricerules;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;

/**
 * Helper methods for {@link PriceRule PriceRules}.
 *
 * Some helper methods to create new objects.
 *
 */
public class PriceRulesHelper {

	/**
	 * Create a new price rule value with the type PriceRuleValueType.PERCENTAGE
	 * and initializes the percent property
	 *
	 * @param percent
	 *            the initial value
	 * @return the new value object
	 */
	public static PriceRuleValue createPriceRuleValue(final FixedPoint6 percent) {
		// Only type and percent are set; amount and both quantities stay null. A null percent is
		// accepted because the setter allows null.
		final PriceRuleValue priceRuleValue = new PriceRuleValue(PriceRuleValueType.PERCENTAGE);
		priceRuleValue.setPercent(percent);
		return priceRuleValue;
	}

	/**
	 * Create a new price rule value with the type
	 * PriceRuleValueType.AMOUNT and initializes the
	 * amount/amountIncludesTax properties
	 *
	 * @param amount
	 *            the amount
	 * @param amountIncludesTax
	 *            if the amount includes tax values aka is a gross amount
	 * @return the new value object
	 */
	public static PriceRuleValue createPriceRuleValue(final Money amount, final Boolean amountIncludesTax) {
		// Percent and both quantities stay null; amountIncludesTax may be null.
		final PriceRuleValue priceRuleValue = new PriceRuleValue(PriceRuleValueType.AMOUNT);
		priceRuleValue.setAmount(amount);
		priceRuleValue.setAmountIncludesTax(amountIncludesTax);
		return priceRuleValue;
	}

	/**
	 * Create a new price rule value with the type
	 * PriceRuleValueType.QUANTITY and initializes the
	 * quantityAmount
	 *
	 * @param quantityAmount
	 *            the initial value
	 * @return the new value object
	 */
	public static PriceRuleValue createPriceRuleValue(final Quantity<? extends UnitOfMeasure> quantityAmount) {
		// Amount, percent and amountIncludesTax stay null.
		final PriceRuleValue priceRuleValue = new PriceRuleValue(PriceRuleValueType.QUANTITY);
		priceRuleValue.setQuantityAmount(quantityAmount);
		return priceRuleValue;
	}

	/**
	 * Create a new PriceRuleTarget with the given type and set the ref if not
	 * null (or maybe better say "not empty"/"not null" because the
	 * PDORef#getID() is empty (not null) ).
	 *
	 * @param targetType
	 *            the PriceRuleTarget#targetType to set (must not be null)
	 * @param ref
	 *            the PDORef to set in the new PriceRuleTarget - maybe with an
	 *            empty ID (not null) - a reference to the 'empty PDO' is not
	 *            valid
	 * @return the new rule target
	 */
	public static PriceRuleTarget createPriceRuleTarget(final PriceRuleTargetType targetType,
			final PDORef<? extends PersistableDataObject> ref) {
		// Passing no list means the ref alone decides the target reference.
		return createPriceRuleTarget(targetType, ref, null);
	}

	/**
	 * Create a new PriceRuleExpression
	 *
	 * @param expressionType
	 *            the type - must not be null
	 * @param expression
	 *            the expression - must not be null
	 * @return the new rule expression
	 */
	public static PriceRuleExpression createPriceRuleExpression(final PriceRuleExpressionType expressionType,
			final String expression) {
		final PriceRuleExpression result = new PriceRuleExpression(expression);
		result.setType(expressionType);
		return result;
	}

	/**
	 * Create a new CEL expression with the new CEL tag/resource reference
	 * expression
	 *
	 * @param expressionType
	 *            the PriceRuleExpression#type to set
	 * @param ref
	 *            the PDORef to set in the new PriceRuleExpression - maybe with
	 *            an empty ID (not null), a reference to the 'empty PDO' is not
	 *            valid
	 * @return the new rule expression
	 */
	public static PriceRuleExpression createPriceRuleExpression(final PriceRuleExpressionType expressionType,
			final PDORef<? extends PersistableDataObject> ref) {
		// The expression text is the literal "false"; the reference is set on the expression
		// alongside it.
		final PriceRuleExpression result = new PriceRuleExpression("false");
		result.setType(expressionType);
		result.setRef(ref);
		return result;
	}

	/**
	 * Create a new CEL expression with the new CEL tag/resource reference
	 * expression
	 *
	 * @param expressionType
	 *            the PriceRuleExpression#type to set
	 * @param refs
	 *            the PriceRuleExpression#references list to add
	 * @return the new rule expression
	 */
	public static PriceRuleExpression createPriceRuleExpression(final PriceRuleExpressionType expressionType,
			final Iterable<PDORef<? extends PersistableDataObject>> refs) {
		final PriceRuleExpression result = new PriceRuleExpression("false");
		result.setType(expressionType);
		// A null refs argument leaves the references list as the constructor created it.
		if (refs != null) {
			result.getReferences().pushAll(refs);
		}
		return result;
	}

	/**
	 * Create a new PriceRuleTarget with the given type and set the ref if not
	 * null (or maybe better say "not empty"/"not null" because the
	 * PDORef#getID() is empty (not null) ).
	 *
	 * @param targetType
	 *            the PriceRuleTarget#targetType to set (must not be null)
	 * @param ref
	 *            the PDORef to set in the new PriceRuleTarget - maybe with an
	 *            empty ID (not null) - a reference to the 'empty PDO' is not
	 *            valid
	 * @param refLst
	 *            the PDORefs to add as PriceRuleTarget#getReferences() if more
	 *            than 1 (one) is in it - maybe with an empty ID (not null) - a
	 *            reference to the 'empty PDO' is not valid
	 * @return the new rule target
	 */
	public static PriceRuleTarget createPriceRuleTarget(final PriceRuleTargetType targetType,
			final PDORef<? extends PersistableDataObject> ref,
			final DataList<PDORef<? extends PersistableDataObject>> refLst) {
		final PriceRuleTarget result = new PriceRuleTarget(targetType);
		// With exactly one list entry, that entry becomes the ref and the ref parameter is
		// ignored. With two or more entries, all of them go into references, the ref parameter is
		// ignored and no ref is set. With a null or empty list, the ref parameter is used and may
		// be null.
		final int size = refLst != null ? refLst.size() : 0;
		if (1 == size) {
			result.setRef(refLst.get(0));
		} else if (1 < size) {
			refLst.forEach(r -> result.getReferences().push(r));
		} else {
			result.setRef(ref);
		}
		return result;
	}

	/**
	 * Converts a {@link DataList} of {@link PDORef}s to {@link AbstractCategory
	 * tags} into a {@link DataList} of {@link PDORef}s to
	 * {@link PersistableDataObject}.
	 *
	 * @param tagRefs
	 *            the {@link DataList} of {@link PDORef}s to {@link AbstractCategory
	 *            tags}
	 * @return the converted {@link DataList} of {@link PDORef}s to
	 *         {@link PersistableDataObject}.
	 */
	public static DataList<PDORef<? extends PersistableDataObject>> tagsRefsToPDORefLst(
			final DataList<PDORef<? extends AbstractCategory>> tagRefs) {
		// Only the element type is cast, and the same PDORef instances go into a new list. A null
		// tagRefs throws NullPointerException.
		return tagRefs.stream().map(ref -> (PDORef<? extends PersistableDataObject>) ref)
				.collect(DataList.toDataList());
	}

	/**
	 * Converts a {@link DataList} of {@link PDORef}s to {@link Resource
	 * resources} into a {@link DataList} of {@link PDORef}s to
	 * {@link PersistableDataObject}.
	 *
	 * @param variantRefs
	 *            the {@link DataList} of {@link PDORef}s to {@link Resource
	 *            resources}
	 * @return the converted {@link DataList} of {@link PDORef}s to
	 *         {@link PersistableDataObject}.
	 */
	public static DataList<PDORef<? extends PersistableDataObject>> variantsRefsToPDORefLst(
			final DataList<PDORef<? extends Resource>> variantRefs) {
		return variantRefs.stream().map(ref -> (PDORef<? extends PersistableDataObject>) ref)
				.collect(DataList.toDataList());
	}

	/**
	 * The builder method used to generate condition for evaluation for a list
	 * of tag references.
	 *
	 * @param tagRefs
	 *            the tag reference list to add to the condition expression to
	 *            evaluate
	 *
	 * @return the expression/condition to create cel tag totalamount expression
	 */
	public static String createTagAmountCondition(final DataList<PDORef<? extends AbstractCategory>> tagRefs) {
		// Two refs give tagTotalAmount("a","b"); an empty list gives tagTotalAmount().
		final StringBuilder buffer = new StringBuilder(80);
		tagRefs.forEach(ref -> {
			// The comma test relies on the buffer holding only IDs at this point. That is why the
			// prefix is inserted after the loop, since adding it first would put a comma before
			// the first ID.
			if (0 < buffer.length()) {
				buffer.append(',');
			}
			buffer.append('"');
			buffer.append(ref.getID());
			buffer.append('"');
		});
		buffer.insert(0, "tagTotalAmount(");
		buffer.append(')');
		return buffer.toString();
	}

	/**
	 * The builder method used to generate condition for evaluation for a list
	 * of tag references.
	 *
	 * @param tagRefs
	 *            the tag reference list to add to the condition expression to
	 *            evaluate
	 *
	 * @return the expression/condition to create cel tag quantity expression
	 */
	public static String createTagQuantityCondition(final DataList<PDORef<? extends AbstractCategory>> tagRefs) {
		// Built the same way as the total amount condition, for example tagQty("a","b").
		final StringBuilder buffer = new StringBuilder(80);
		tagRefs.forEach(ref -> {
			if (0 < buffer.length()) {
				buffer.append(',');
			}
			buffer.append('"');
			buffer.append(ref.getID());
			buffer.append('"');
		});
		buffer.insert(0, "tagQty(");
		buffer.append(')');
		return buffer.toString();
	}

	/**
	 * The builder method used to generate condition for evaluation for a list
	 * of resource references or a single resource reference.
	 *
	 * @param resource
	 *            the (single) resource reference - maybe null
	 * @param variantRefs
	 *            the resource reference list to add to the condition expression
	 *            to evaluate - maybe null
	 *
	 * @return the expression/condition to create cel resource quantity
	 *         expression to combine resource or resource and variants
	 */
	public static String createResourceQuantityCondition(final PDORef<? extends Resource> resource,
			final DataList<PDORef<? extends Resource>> variantRefs) {
		final StringBuilder buffer = new StringBuilder(80);

		// One variant gives resourceQty("v") and the resource argument is ignored. Two or more
		// give resourceQty("a","b") and ref stays null, so nothing more is appended. No variants
		// gives resourceQty for the resource, or an empty string when it is null too.
		final int sz = variantRefs != null ? variantRefs.size() : 0;
		PDORef<? extends Resource> ref;
		if (1 == sz) {
			ref = variantRefs.get(0);
		} else if (1 < sz) {
			ref = null;
			variantRefs.forEach(r -> {
				if (0 < buffer.length()) {
					buffer.append(',');
				}
				buffer.append('"');
				buffer.append(r.getID());
				buffer.append('"');
			});
			buffer.insert(0, "resourceQty(");
			buffer.append(')');
		} else {
			ref = resource;
		}
		if (ref != null) {
			buffer.append("resourceQty(\"");
			buffer.append(ref.getID());
			buffer.append("\")");
		}
		return buffer.toString();
	}
}
