package n4.metacompany.discovery;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
* Runtime data of a discovered device.
*/
@SuppressWarnings("all")
public class n4_metacompany_discovery_Runtime
  implements Serializable
{
  /*
  * Attribute for timestamp.
  */
  private String timestamp;

  /*
  * Attribute for identifier.
  */
  private n4_metacompany_discovery_DeviceIdentifier identifier;

  /*
  * Attribute for connections.
  */
  private List<n4_metacompany_discovery_DeviceConnection> connections;

  /*
  * Attribute for blockTransferPort.
  */
  private long blockTransferPort;
  /**
   * Only blockTransferPort is optional. A value of 0 with the flag false means absent; with the
   * flag true it means an explicit port 0.
   */
  private boolean isSet_blockTransferPort;

  /*
  * Attribute for revisionNumber.
  */
  private long revisionNumber;

  /*
  * Attribute for serviceCount.
  */
  private long serviceCount;

  /*
  * Attribute for deviceCount.
  */
  private long deviceCount;

  /**
  * Constructor, fields are initialized with default values.
  */
  public n4_metacompany_discovery_Runtime()
  {
  }

  /**
  * Full constructor for all fields.
  */
  public n4_metacompany_discovery_Runtime(String timestamp, n4_metacompany_discovery_DeviceIdentifier identifier, List<n4_metacompany_discovery_DeviceConnection> connections, long blockTransferPort, boolean isSet_blockTransferPort, long revisionNumber, long serviceCount, long deviceCount)
  {
    this();
    this.timestamp = timestamp;
    this.identifier = identifier;
    // The list is kept by reference, so later addToConnections calls change the caller's list. An
    // unmodifiable list there makes adding throw UnsupportedOperationException.
    this.connections = connections;
    this.blockTransferPort = blockTransferPort;
    this.isSet_blockTransferPort = isSet_blockTransferPort;
    this.revisionNumber = revisionNumber;
    this.serviceCount = serviceCount;
    this.deviceCount = deviceCount;
  }

  /**
  * Clears the content of the class, resets the fields to their default values.
  */
  public void clear()
  {
    this.timestamp = null;
    this.identifier = null;
    this.connections = null;
    // The list reference is dropped, not emptied, so a list shared with other code keeps its
    // elements.
    this.isSet_blockTransferPort = false;
    this.blockTransferPort = 0;
    this.revisionNumber = 0;
    this.serviceCount = 0;
    this.deviceCount = 0;
  }

  /**
  * Gets timestamp.
  * @return timestamp
  */
  public String getTimestamp()
  {
    return this.timestamp;
  }

  /**
  * Sets timestamp.
  * @param timestamp
  */
  public void setTimestamp(String timestamp)
  {
    this.timestamp = timestamp;
  }

  /**
  * Gets identifier.
  * @return identifier
  */
  public n4_metacompany_discovery_DeviceIdentifier getIdentifier()
  {
    return this.identifier;
  }

  /**
  * Sets identifier.
  * @param identifier
  */
  public void setIdentifier(n4_metacompany_discovery_DeviceIdentifier identifier)
  {
    this.identifier = identifier;
  }

  /**
  * Gets the size of the connections list.
  * @return connections list size
  */
  public int getConnectionsSize()
  {
    // A null list counts as 0 connections.
    if (this.connections == null) return 0;
    else return this.connections.size();
  }

  /**
  * Queries the Iterator connections .
  * @return connections Iterator.
  */
  public Iterator<n4_metacompany_discovery_DeviceConnection> getConnectionsIterator()
  {
    // Unlike the size, a null list yields a null iterator, not an empty one, so callers must check
    // for null.
    if (this.connections == null) return null;
    else return this.connections.iterator();
  }

  /**
  * Adds the parameter to the connections.
  * @param connection element to add
  */
  public void addToConnections(final n4_metacompany_discovery_DeviceConnection connection)
  {
    // The list is created on first add. Nulls and duplicates are stored as given.
    if (this.connections == null) this.connections = new ArrayList<n4_metacompany_discovery_DeviceConnection>();

    this.connections.add(connection);
  }

  /**
  * Gets connections.
  * @return connections
  */
  public List<n4_metacompany_discovery_DeviceConnection> getConnections()
  {
    // Returns the live list or null; changes through it affect this object.
    return this.connections;
  }

  /**
  * Sets connections.
  * @param connections
  */
  public void setConnections(List<n4_metacompany_discovery_DeviceConnection> connections)
  {
    // Passing null makes the size 0 and the iterator null again.
    this.connections = connections;
  }

  /**
  * Gets blockTransferPort.
  * @return blockTransferPort
  */
  public long getBlockTransferPort()
  {
    return this.blockTransferPort;
  }

  /**
  * Sets blockTransferPort.
  * @param blockTransferPort
  */
  public void setBlockTransferPort(long blockTransferPort)
  {
    this.blockTransferPort = blockTransferPort;
    this.isSet_blockTransferPort = true;
  }

  /**
  * Gets revisionNumber.
  * @return revisionNumber
  */
  public long getRevisionNumber()
  {
    return this.revisionNumber;
  }

  /**
  * Sets revisionNumber.
  * @param revisionNumber
  */
  public void setRevisionNumber(long revisionNumber)
  {
    this.revisionNumber = revisionNumber;
  }

  /**
  * Gets serviceCount.
  * @return serviceCount
  */
  public long getServiceCount()
  {
    return this.serviceCount;
  }

  /**
  * Sets serviceCount.
  * @param serviceCount
  */
  public void setServiceCount(long serviceCount)
  {
    this.serviceCount = serviceCount;
  }

  /**
  * Gets deviceCount.
  * @return deviceCount
  */
  public long getDeviceCount()
  {
    return this.deviceCount;
  }

  /**
  * Sets deviceCount.
  * @param deviceCount
  */
  public void setDeviceCount(long deviceCount)
  {
    this.deviceCount = deviceCount;
  }

  /**
  * Queries whether optional field blockTransferPort is set or not.
  * @return isSetblockTransferPort
  */
  public boolean isSetBlockTransferPort()
  {
    return this.isSet_blockTransferPort;
  }

  /**
  * Converts the class to a string.
  */
  @Override
  public String toString()
  {
    StringBuilder sb = new StringBuilder();

    sb.append("n4_metacompany_discovery_Runtime");
    sb.append("(");

    sb.append("timestamp");
    sb.append(":");
    if (this.timestamp == null) sb.append("null");
    else sb.append(this.timestamp);

    sb.append(", ");

    sb.append("identifier");
    sb.append(":");
    if (this.identifier == null) sb.append("null");
    else sb.append(this.identifier);

    sb.append(", ");

    sb.append("connections");
    sb.append(":");
    // Each connection is printed through its own toString via the list's toString.
    if (this.connections == null) sb.append("null");
    else sb.append(this.connections);

    // The port is printed only when its flag is set, whatever its value.
    if (this.isSet_blockTransferPort)
    {
      sb.append(", ");

      sb.append("blockTransferPort");
      sb.append(":");
      sb.append(this.blockTransferPort);

    }
    sb.append(", ");

    sb.append("revisionNumber");
    sb.append(":");
    sb.append(this.revisionNumber);

    sb.append(", ");

    sb.append("serviceCount");
    sb.append(":");
    sb.append(this.serviceCount);

    sb.append(", ");

    sb.append("deviceCount");
    sb.append(":");
    sb.append(this.deviceCount);

    sb.append(")");

    return sb.toString();
  }

}
