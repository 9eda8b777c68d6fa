/*
 * Base for resource types that decode values from a binary resource file. createAndReadValue
 * dispatches on a type id. Ids 0 to 12 are built-in kinds read directly from the stream. Any other
 * id gets a resource object from the N4ResourceManager singleton, which is initialised and then
 * fills itself from the same reader. Shared strings come from one static table loaded lazily from
 * the sharedData resource.
 */
package com.n4.framework.uidl;

import com.n4.framework.util.BinaryReaderWriter;
import com.n4.framework.util.N4ConstantObjectCache;

public abstract class N4ResourceBaseType {

    public static final int RESOURCE_STANDARD_TYPE_NULL = 0;

    public static final int RESOURCE_STANDARD_TYPE_RUNTIME = 1;

    public static final int RESOURCE_STANDARD_TYPE_INT = 2;

    public static final int RESOURCE_STANDARD_TYPE_LONG = 3;

    public static final int RESOURCE_STANDARD_TYPE_STRING = 4;

    public static final int RESOURCE_STANDARD_TYPE_SHARED_STRING = 5;

    public static final int RESOURCE_STANDARD_TYPE_BOOLEAN = 6;

    public static final int RESOURCE_STANDARD_TYPE_FLOAT = 7;

    public static final int RESOURCE_STANDARD_TYPE_DOUBLE = 8;

    public static final int RESOURCE_STANDARD_TYPE_INT_ARRAY = 9;

    public static final int RESOURCE_STANDARD_TYPE_STRING_ARRAY = 10;

    public static final int RESOURCE_STANDARD_TYPE_COLOR = 11;

    public static final int RESOURCE_STANDARD_TYPE_PIXEL = 12;

    /**
     * Ids from this value up are treated as resource object types rather than built-in values.
     */
    public static final int RESOURCE_FIRST_NONE_STANDARD_TYPE_ID = 13;

    /**
     * Loaded once on first use and shared by every resource file.
     */
    private static String s_sharedStrings[];

    protected N4ResourceObjectBase createResourceObject(int defaultResourceId) {

        N4ResourceObjectBase obj = N4ResourceManager.getInstance().createResourceObject(defaultResourceId);
        return obj;
    }

    protected void readResourceObjectData(N4ResourceFile resFile, int defaultResourceType, N4ResourceObjectBase obj,
                                          BinaryReaderWriter reader) {

        // The order is fixed: initData is called with the file and type first, then readData
        // consumes the stream.
        obj.initData(resFile, defaultResourceType);
        obj.readData(resFile, reader);
    }

    protected abstract N4ResourceObjectBase createNewInstance();

    public static final int readPixelValue(N4ResourceFile resFile, BinaryReaderWriter reader) {

        int value = reader.readInt();
        float resolutionFactor = resFile.getResolutionFactor();
        // Only positive values with none of the bits in 0x7C000000 set are scaled; zero and
        // negative values pass through unchanged. For example, 7 at factor 1.5 gives
        // Math.round(10.5) = 11.
        if (resolutionFactor != 1 && value > 0 && (value & 0x7C000000) == 0) {
            value = Math.round(value * resolutionFactor);
        }
        return value;
    }

    public static final String readSharedString(N4ResourceFile resFile, BinaryReaderWriter reader) throws N4ResourceException {

        // If loading fails, the table stays null and an N4ResourceException carrying the cause
        // message is thrown, so the next call tries again.
        if (s_sharedStrings == null) {
            byte[] data = null;
            try {
                data = N4ResourceManager.getInstance().readResourceData("sharedData", false);
                BinaryReaderWriter sharedReader = new BinaryReaderWriter();
                sharedReader.startReading(data);
                s_sharedStrings = sharedReader.readStringArray();
                sharedReader.endReading();
            } catch (Exception e) {
                throw new N4ResourceException("Can't read sharedData resource file: " + e.getMessage());
            }
        }
        // The index is read from the caller's reader only after the table is available.
        int index = reader.readInt();
        return s_sharedStrings[index];
    }

    protected Object createAndReadValue(N4ResourceFile resFile, BinaryReaderWriter reader, int defaultResourceType)
            throws N4ResourceException {

        switch (defaultResourceType) {
            case RESOURCE_STANDARD_TYPE_NULL: {
                return null;
            }
            case RESOURCE_STANDARD_TYPE_RUNTIME: {
                return N4ResourceObject.STATIC_RESOURCE_RUNTIME_TYPE;
            }
            case RESOURCE_STANDARD_TYPE_INT: {
                // Ints and booleans go through the constant cache, while long, float and double
                // values are boxed anew each time.
                return N4ConstantObjectCache.getInteger(reader.readInt());
            }
            case RESOURCE_STANDARD_TYPE_LONG: {
                return new Long(reader.readLong());
            }
            case RESOURCE_STANDARD_TYPE_STRING: {
                return reader.readString();
            }
            case RESOURCE_STANDARD_TYPE_BOOLEAN: {
                return N4ConstantObjectCache.getBoolean(reader.readBoolean());
            }
            case RESOURCE_STANDARD_TYPE_FLOAT: {
                return new Float(reader.readFloat());
            }
            case RESOURCE_STANDARD_TYPE_DOUBLE: {
                return new Double(reader.readDouble());
            }
            case RESOURCE_STANDARD_TYPE_INT_ARRAY: {
                return reader.readIntArray();
            }
            case RESOURCE_STANDARD_TYPE_STRING_ARRAY: {
                return reader.readStringArray();
            }
            case RESOURCE_STANDARD_TYPE_COLOR: {
                return N4Color.readColor(reader);
            }
            // Shared strings and pixel values need the resource file, for the string table and for
            // the resolution factor.
            case RESOURCE_STANDARD_TYPE_SHARED_STRING: {
                return readSharedString(resFile, reader);
            }
            case RESOURCE_STANDARD_TYPE_PIXEL: {
                return N4ConstantObjectCache.getInteger(readPixelValue(resFile, reader));
            }
        }
        // Reached for every id without a case above, which includes all ids from 13 up.
        N4ResourceObjectBase obj = createResourceObject(defaultResourceType);
        readResourceObjectData(resFile, defaultResourceType, obj, reader);
        return obj;
    }
}
