package n4.metacompany.discovery;

import java.io.Serializable;

/**
* Connection data of a discovered device.
*/
@SuppressWarnings("all")
public class n4_metacompany_discovery_DeviceConnection
  implements Serializable
{
  /*
  * Attribute for address.
  */
  private String address;

  /*
  * Attribute for port.
  */
  private long port;

  /*
  * Attribute for router.
  */
  private String router;
  /**
   * Router is the only optional field. The flag, not a null check, decides whether it counts as
   * present.
   */
  private boolean isSet_router;

  /**
  * Constructor, fields are initialized with default values.
  */
  public n4_metacompany_discovery_DeviceConnection()
  {
  }

  /**
  * Full constructor for all fields.
  */
  public n4_metacompany_discovery_DeviceConnection(String address, long port, String router, boolean isSet_router)
  {
    // The flag is taken as given. A router value with the flag false stays hidden from toString.
    this();
    this.address = address;
    this.port = port;
    this.router = router;
    this.isSet_router = isSet_router;
  }

  /**
  * Clears the content of the class, resets the fields to their default values.
  */
  public void clear()
  {
    this.address = null;
    this.port = 0;
    this.router = null;
    this.isSet_router = false;
  }

  /**
  * Gets address.
  * @return address
  */
  public String getAddress()
  {
    return this.address;
  }

  /**
  * Sets address.
  * @param address
  */
  public void setAddress(String address)
  {
    this.address = address;
  }

  /**
  * Gets port.
  * @return port
  */
  public long getPort()
  {
    return this.port;
  }

  /**
  * Sets port.
  * @param port
  */
  public void setPort(long port)
  {
    this.port = port;
  }

  /**
  * Gets router.
  * @return router
  */
  public String getRouter()
  {
    return this.router;
  }

  /**
  * Sets router.
  * @param router
  */
  public void setRouter(String router)
  {
    // Any call marks the router as set, even with null. Only clear() unsets it again.
    this.router = router;
    this.isSet_router = true;
  }

  /**
  * Queries whether optional field router is set or not.
  * @return isSetrouter
  */
  public boolean isSetRouter()
  {
    return this.isSet_router;
  }

  /**
  * Converts the class to a string.
  */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();

    sb.append("n4_metacompany_discovery_DeviceConnection");
    sb.append("(");

    sb.append("address");
    sb.append(":");
    if (this.address == null) sb.append("null");
    else sb.append(this.address);

    sb.append(", ");

    sb.append("port");
    sb.append(":");
    sb.append(this.port);

    // With the flag false the router is left out entirely, for example
    // "n4_metacompany_discovery_DeviceConnection(address:null, port:0)".
    if (this.isSet_router)
    {
      sb.append(", ");

      sb.append("router");
      sb.append(":");
      if (this.router == null) sb.append("null");
      else sb.append(this.router);

    }
    sb.append(")");

    return sb.toString();
  }

}
