/*
 * Bundles a device descriptor, driver info and a size in bytes into a serializable bean that is
 * sent as the content of the driver upload preparation request. clear() sets both references to
 * null and the size to 0. toString() writes each field by name.
 */
package com.n4.framework.servicemessage.installing;

import com.n4.framework.servicemessage.NFDeviceDescriptor;
import com.n4.framework.servicemessage.NFDeviceDriverInfo;

import java.io.Serializable;

public class DriverPackage implements Serializable
{
	public DriverPackage()
	{
	}

	public DriverPackage(NFDeviceDescriptor deviceDescriptor, NFDeviceDriverInfo driverInfo,int sizeInBytes)
	{
		this();
		this.deviceDescriptor = deviceDescriptor;
		this.driverInfo = driverInfo;
		this.sizeInBytes = sizeInBytes;
	}

	/** Sets all mandatory and optional fields of this class to type specific null value.*/
	public void clear()
	{
		deviceDescriptor = null;
		driverInfo = null;
		sizeInBytes = 0;
	}

	private NFDeviceDescriptor deviceDescriptor;

	private NFDeviceDriverInfo driverInfo;

	private int sizeInBytes;

	public NFDeviceDescriptor getDeviceDescriptor()
	{
		return this.deviceDescriptor;
	}

	public void setDeviceDescriptor(NFDeviceDescriptor deviceDescriptor)
	{
		this.deviceDescriptor = deviceDescriptor;
	}

	public NFDeviceDriverInfo getDriverInfo()
	{
		return this.driverInfo;
	}

	public void setDriverInfo(NFDeviceDriverInfo driverInfo)
	{
		this.driverInfo = driverInfo;
	}

	public int getSizeInBytes()
	{
		return this.sizeInBytes;
	}

	public void setSizeInBytes(int sizeInBytes)
	{
		this.sizeInBytes = sizeInBytes;
	}

	@Override
	public String toString()
	{
		StringBuilder builder = new StringBuilder();
		builder.append("DriverPackage").append("(");
		builder.append("deviceDescriptor:");
		// A null reference is printed as the word null; a non-null one is appended through its own
		// toString.
		if (deviceDescriptor == null)
		{
			builder.append("null");
		}
		else
		{
			builder.append(deviceDescriptor);
		}
		builder.append(", ");
		builder.append("driverInfo:");
		if (driverInfo == null)
		{
			builder.append("null");
		}
		else
		{
			builder.append(driverInfo);
		}
		builder.append(", ");
		// Example: a cleared package prints DriverPackage(deviceDescriptor:null, driverInfo:null,
		// sizeInBytes:0).
		builder.append("sizeInBytes:").append(sizeInBytes).append(")");
		return builder.toString();
	}
}
