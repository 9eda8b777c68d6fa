package com.n4.framework.servicemessage.payment.configuration;

import java.io.Serializable;

/**
 *  AssetMetaData encapsulates all information necessary for
        indexing a file within a device
 */
public class AssetMetaData implements Serializable {
	
	/**
	 * Identifies the binary file segment or the uploaded file that shall be added to the device index.
	 */
	private int fileID;
	
	/**
	 * The size of the plain file segment.
	 */
	private int length;
	
	/**
	 * Indicates the type of the binary file.
	 */
	private FileType type;
	
	/**
	 * Optional name that may be used by the file system for caching.
	 */
	private String name;
	/**
	 * Marks whether the optional name is present. fileID, length and type carry no flag and are
	 * always printed.
	 */
	private boolean isSet_name;
	public AssetMetaData(){
	}
	/**
	 * The flag is taken as given, so passing a name with isSet_name false leaves it out of
	 * toString.
	 */
	public AssetMetaData(
		int fileID, 
		int length, 
		FileType type, 
		String name, 
		boolean isSet_name
	) {
		this();
		this.fileID = fileID;
		this.length = length;
		this.type = type;
		this.name = name;
		this.isSet_name = isSet_name;
	}
	public void clear() {
		this.fileID = 0;
		this.length = 0;
		this.type = null;
		this.name = null;
		this.isSet_name = false;
	}
	public int getFileID() {
		return fileID;
	}
	public void setFileID(int fileID) {
		this.fileID = fileID;
	}
	public int getLength() {
		return length;
	}
	public void setLength(int length) {
		this.length = length;
	}
	public FileType getType() {
		return type;
	}
	public void setType(FileType type) {
		this.type = type;
	}
	public String getName() {
		return name;
	}
	/**
	 * Any call, including one with null, marks the name as present.
	 */
	public void setName(String name) {
		this.name = name;
		this.isSet_name = true;
	}
	public boolean isSetName() {
		return this.isSet_name;
	}
	public java.lang.String toString() {
		StringBuilder builder = new StringBuilder("AssetMetaData(");
		builder.append("fileID:");
		builder.append(this.fileID);
		builder.append(", ");
		builder.append("length:");
		builder.append(this.length);
		builder.append(", ");
		builder.append("type:");
		if (null == this.type) {
			builder.append("null");
		} else {
			builder.append(this.type);
		}
		// The name is printed only when its flag is set, so "name:null" means it was set
		// explicitly to null.
		if (isSetName()) {
			builder.append(", ");
			builder.append("name:");
			if (null == this.name) {
				builder.append("null");
			} else {
				builder.append(this.name);
			}
		}
		builder.append(")");
		return builder.toString();
	}
}
