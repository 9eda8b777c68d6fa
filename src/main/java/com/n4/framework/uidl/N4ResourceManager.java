package com.n4.framework.uidl;

import com.n4.framework.factory.N4Factory;
import com.n4.framework.util.BinaryReaderWriter;
import com.n4.framework.util.FileHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/**
 * This class reads/gets resources from resource files and creates resource objects
 */
public final class N4ResourceManager
{
	/**
	 * This asset directory contains all fonts
	 */
	public static final String RES_ASSET_FONTS = "fonts";	
	public static final String RES_DEFAULT_EXT = ".res";
	
	/**
	 * The single instance is created eagerly, so getInstance never returns null.
	 */
	private static final N4ResourceManager s_manager = new N4ResourceManager();
	
	private N4ResourceObjectCreator m_creator = null;
		
	/**
	 * The private constructor
	 */
	private N4ResourceManager()
	{
		// Nothing for this dummy object
	}
	
	public static final N4ResourceManager getInstance()
	{
		return s_manager;
	}
	
	/**
	 * Set the resource object creator. The default resource manager only knows the resource base type and
	 * not the implemented resource object types
	 * @param p_objectCreator The resource object creator
	 */
	public void setResourceObjectCreator(N4ResourceObjectCreator p_objectCreator)
	{
		m_creator = p_objectCreator;
	}
	
	/**
	 * Return the resource object for the given resource object type
	 * @param p_type The resource object type
	 */
	protected N4ResourceObjectBase createResourceObject(int p_type) throws N4ResourceException
	{
		// Resource objects can only be built after setResourceObjectCreator has been called; the
		// manager itself knows no concrete types.
		if (m_creator == null)
			throw new N4ResourceException("No resource object creator is set at the default resource manager");
		
		N4ResourceObjectBase theObj = null;
		if (m_creator != null)
			theObj = m_creator.createResourceObject(p_type);
		
		// A creator returning null for an unknown type is turned into an exception, so callers
		// never get a null object.
		if (theObj == null)
			throw new N4ResourceException("Can't create resource object for type: " + p_type);			
		
		return theObj;
	}
	
	/**
	 * Read one resource object from the the given resource file name
	 * @param p_resourceName The resource file name
	 * @return The resource object
	 */
	public final N4ResourceObjectBase readResource(String p_resourceName) throws N4ResourceException, IOException
	{
		return readResource(p_resourceName, 1.0f);
	}
	
	/**
	 * Read one resource object from the the given resource file name
	 * @param p_resourceName The resource file name
	 * @param p_scale The scale factor
	 * @return The resource object
	 */
	public final N4ResourceObjectBase readResource(String p_resourceName, float p_scale) throws N4ResourceException, IOException
	{		
		// Resource files read this way are always treated as GZIP compressed.
		byte[] theData = readResourceData(p_resourceName, true);		
		N4ResourceFile theFile = new N4ResourceFile(theData, p_scale);
		return theFile.readRootObject(this);
	}
		
	/**
	 * Read the resource data from the given resource file name
	 * @param p_resourceName The resource file name
	 * @param p_compressed True if the resource is GZIP compressed
	 * @return The resource file data as byte array
	 */
	public final byte[] readResourceData(String p_resourceName, boolean p_compressed) throws IOException
	{
		N4ResourceFileAccess theFileAccess = N4Factory.getInstance().getResourceFileAccess();
		if (theFileAccess == null)
			throw new N4ResourceException("No resource file access is set at the N4Factory");
		
		System.out.println("Read Resource File: " + p_resourceName);
				
		// Open the input stream
		InputStream theStream = theFileAccess.openResource(p_resourceName);
		if (theStream == null)
			throw new N4ResourceException("No resource file found for resource file name: " + p_resourceName);							
		
		// GZIP compressed? Estimate the uncompressed size from the available bytes
		int theSize = -1;		
		if (p_compressed)
		{
			// The available byte count is taken before wrapping, so it is the compressed size.
			theSize = theStream.available();
			try
			{
				theStream = new GZIPInputStream(theStream);
			}
			catch (IOException e)
			{
				theStream.close();
				throw e;
			}
			// Guess the uncompressed size as five times the compressed size, e.g. 2000 available
			// bytes give 10000. With zero or one available bytes, 4096 is used. Uncompressed reads
			// pass -1.
			theSize = theSize > 1 ? (theSize * 5) : (4 * 1024);
		}
		
		byte[] theData = FileHelper.readStreamAsByteArray(theStream, theSize, true);
		return theData;
	}
	
	/**
	 * Return the binary reader/writer for the given resource file
	 * @param p_resourceName The resource file name
	 * @param p_compressed True if the resource is GZIP compressed
	 * @return The reader/writer
	 */
	public final BinaryReaderWriter getResourceBinaryReader(String p_resourceName, boolean p_compressed) throws IOException
	{		
		// Read now the resource file data
		byte[] theData = readResourceData(p_resourceName, p_compressed);
		
		// Return now the binary reader/write for reading from data
		BinaryReaderWriter theReader = new BinaryReaderWriter();
		theReader.startReading(theData);
		return theReader;
	}
	
	/**
	 * Return the binary reader/writer for the given uncompressed resource file
	 * @param p_assetName The resource file name
	 * @return The reader/writer
	 */
	public final BinaryReaderWriter getResourceBinaryReader(String p_assetName) throws IOException
	{
		// This overload always reads the data uncompressed.
		return getResourceBinaryReader(p_assetName, false);
	}
}
