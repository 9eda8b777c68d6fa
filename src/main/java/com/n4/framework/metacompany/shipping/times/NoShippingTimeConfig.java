/*
 * Shipping time configuration that adds no properties of its own: construction, cloning, equality
 * and NFON output all defer to AbstractShippingTimeConfig. The class contributes only its "@type"
 * name, a create command and organization-space addressing. getTargetURI, getN4URI and
 * getTypeShortName all use the segment "no_shipping_time_config". loadByID resolves IDs under the
 * current organization context.
 */
package com.n4.framework.metacompany.shipping.times;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.QueueableCommand;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class NoShippingTimeConfig extends AbstractShippingTimeConfig implements SupportsNFON {

  private static final long serialVersionUID = 201912101901255103L;

  public NoShippingTimeConfig() {

  }

  protected NoShippingTimeConfig(NoShippingTimeConfig other, int depth) {
    super(other, depth);

  }

  @Override
  protected N4Object _createClone(int depth) {
    return new NoShippingTimeConfig(this, depth);
  }

  public NoShippingTimeConfig(Map<String, Object> parsedNFON) {
    // All keys in the parsed map are left to the superclass; this class removes none.
    super(parsedNFON);
  }

  @Override
  public boolean strictEquals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null || !(other instanceof NoShippingTimeConfig)) {
      return false;
    }
    // Only superclass attributes take part, so two instances are equal when their base fields
    // match under the strict comparison.
    return attributesEquals((NoShippingTimeConfig) other, true);
  }

  protected boolean attributesEquals(
    NoShippingTimeConfig other,
    boolean strict
  ) {          
    return super.attributesEquals(other, strict);
  }

  public QueueableCommand<NoShippingTimeConfig, Void> getCreateCommand() {
    Map<String, Object> parameters = new HashMap<String, Object>();

    // The command has an empty parameter map. The object itself is passed as its first argument
    // with operation CREATE.
    return new QueueableCommand<NoShippingTimeConfig, Void>(
      this,
      "n4.metacompany.shipping.commands.CreateNoShippingTimeConfigCommand",
      PersistenceOperation.CREATE,
      "create",
      false,
      parameters
    );
  }

  @Override
  public PDORef<NoShippingTimeConfig> getDOReference(boolean copyDisplayInfo) {
    return _getDOReference(NoShippingTimeConfigDORef.class, copyDisplayInfo);
  }

  public NoShippingTimeConfigDORef getNoShippingTimeConfigDOReference(
      boolean copyDisplayInfo) {
    return (NoShippingTimeConfigDORef) _getDOReference(NoShippingTimeConfigDORef.class, copyDisplayInfo);
  }

  @Override
  public N4URI getTargetURI() {
    // Built from this object's own space organization and ID, unlike getN4URI, which uses the
    // current environment's organization.
    return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(),
        "no_shipping_time_config", getID());
  }

  /**
   * Get an n4 URI fragment for use with this shipping time configs class as it is only per Tenant/Organization
   *
   * @return String an shipping time configs specific n4:URI base fragment
   */
  public static String getN4URI() {
    return "n4://organization:" + N4Environment.getCurrentOrganizationContext()
        + "/no_shipping_time_config";
  }

  /**
   * Load an NoShippingTimeConfig by its ID/URI
   *
   * @param uriFragment the uri fragment
   * @return an Promise to the loaded object
   */

  public static Promise<NoShippingTimeConfig, ?> loadByID(String uriFragment) {
    return PersistableDataObject._loadByID(getN4URI(), uriFragment);
  }

  @Override
  protected void serializeToNFON(NFONSerializerAPI builder) throws IOException {

    // This class has no fields of its own to write, so everything after "@type" comes from the
    // superclass.
    super.serializeToNFON(builder);
  }

  @Override
  public void toNFON(NFONSerializerAPI builder) throws IOException {
    builder.serializeValue("@type", "n4.metacompany.shipping.times.NoShippingTimeConfig");
    serializeToNFON(builder);
  }

  /**
   * @return SHORT NAME FOR THIS TYPE USED IN VARIOUS REF CLASSES
   */
  @Override
  protected String getTypeShortName() {
    return "no_shipping_time_config";
  }
}
