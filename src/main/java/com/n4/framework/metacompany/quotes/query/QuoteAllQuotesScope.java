/*
 * Defines a query scope over Quote objects, registered as "allQuotes" with "createdOn" as the one
 * entry of its string array. It carries two public target lists, targetsMcLocation and
 * targetsQuoteRef, and reports their names as its target attribute set, which it builds lazily.
 * Cloning goes through the copy constructor, which copies the attribute set but shares the lists.
 */
package com.n4.framework.metacompany.quotes.query;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.metacompany.quotes.Quote;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.query.Scope;
import com.n4.framework.model.query.ScopeAndFilterFlags;

import java.io.Serializable;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuoteAllQuotesScope
    extends Scope<Quote>
  implements Serializable
{
  private static final long serialVersionUID = 20170321201558241L;

  public final Class<?> appliesTo = Quote.class;
  public final DataEnumSet<ScopeAndFilterFlags> _conditionFlags = new DataEnumSet<ScopeAndFilterFlags>();
  public final String _jtlModuleName = "com.n4.framework.metacompany.quotes.Quote";

  public QuoteAllQuotesScope() {super("allQuotes", "allQuotes", "n4.metacompany.quotes.query.QuoteAllQuotesScope", new String[]{"createdOn"});}

  public List<PDORef<? extends PersistableDataObject>> targetsMcLocation;
  public List<PDORef<? extends PersistableDataObject>> targetsQuoteRef;

  private Set<String> targetAttributes;

  protected QuoteAllQuotesScope(final QuoteAllQuotesScope source, final int copyMode)
  {
    super(source, copyMode);
    // The set is copied so that edits on the clone's set do not reach the source's set; a null set
    // stays null, and _getTargetAttributes rebuilds it on first use.
    final Set<String> ta = source.targetAttributes;
    if (ta != null)
    {
      this.targetAttributes = new HashSet<String>(ta);
    }
    // The lists are assigned by reference, so the clone and its source share the same list
    // objects, and changes to one list show in both scopes.
    this.targetsMcLocation = source.targetsMcLocation;
    this.targetsQuoteRef = source.targetsQuoteRef;
  }

  @Override
  protected Scope<Quote> _createClone(int copyMode)
  {
    return new QuoteAllQuotesScope(this, copyMode);
  }

  @Override
  protected Set<String> _getTargetAttributes()
  {
    // The set is built once and the same mutable instance is returned on every call, so changes a
    // caller makes to it persist in this scope.
    if (targetAttributes == null)
    {
      targetAttributes = new HashSet<String>();
      targetAttributes.add("targetsMcLocation");
      targetAttributes.add("targetsQuoteRef");
    }
    return targetAttributes;
  }
}
