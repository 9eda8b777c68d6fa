/*
 * Turns a UTF-8 JSON stream into plain Java values: objects become HashMaps, arrays ArrayLists,
 * numbers Long or Double, booleans Boolean and JSON null Java null. parse opens a lenient
 * JsonReader and hands it to the recursive specToObject, which passes down the member name each
 * value sits under. Object elements of any array found under the name "items" are wrapped as
 * N4CustomSearchResultItem, giving the shape the Google media classes read. Read errors are logged
 * and yield a null result, and main parses a local file and prints each item.
 */
package com.n4.framework.ui.media.providers.google;

import android.util.JsonReader;
import android.util.JsonToken;

import com.n4.framework.util.N4Log;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class N4CustomSearchResponseParser {

    private static final String LOG_TAG = N4CustomSearchResponseParser.class.getSimpleName();

    /**
     * Given an {@link InputStream}, parses all json objects and
     *   json arrays into map and arraylist types.
     *
     * @param inputStream is any {@link InputStream}
     * @param <T>         is the root type returned by the parser.
     * @return result of the parse, or null if no data or reading failed.
     */
    @SuppressWarnings("unchecked")
    public static <T> T parse(InputStream inputStream) {
        // Stays null when the stream is empty, holds only a JSON null, or an IOException occurs.
        T result = null;
        JsonReader jsonReader = null;
        try {
            jsonReader = new JsonReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
            // Lenient mode accepts input that strict JSON rejects, such as unquoted names or NaN
            // and Infinity literals.
            jsonReader.setLenient(true);
            N4Log.v(LOG_TAG, "parse start");
            // Unchecked cast: the caller's T must match the JSON root, for example Map for an
            // object, or a ClassCastException surfaces at the caller.
            result = (T) specToObject(jsonReader, null);
        } catch(IOException e) {
            N4Log.e(LOG_TAG, e);
        } finally {
            N4Log.v(LOG_TAG, "parse end");
            // Null only when the reader could not be built, so there is nothing to close.
            if(jsonReader != null) {
                try {
                    jsonReader.close();
                } catch (IOException e) {
                    // ignore even close failed here.
                }
            }
        }
        return result;
    }

    /**
     * Converts to an object using basic types.
     *
     * @param jsonReader is the jsonReader used to get some data.
     * @param key        is the key under which the value was found.
     * @return the object found.
     * @throws IOException is thrown when there is trouble reading.
     */
    private static Object specToObject(JsonReader jsonReader, final String key) throws IOException {
        // Peeking picks the branch without consuming anything, so each case reads exactly one
        // complete value and leaves the reader on the next one.
        JsonToken token = jsonReader.peek();
        Object result = null;

        switch (token) {
            case BEGIN_ARRAY:
                jsonReader.beginArray();

                List list = new ArrayList();
                try {
                    while (jsonReader.hasNext()) {
                        // Array elements get a null key, so the items rule applies only to direct
                        // elements of an "items" array and not to arrays nested inside it.
                        Object data = specToObject(jsonReader, null);
                        // Null elements, whether JSON null or numbers toNumber rejects, are
                        // dropped, so the list can be shorter than the JSON array.
                        if (data != null) {
                            // The item constructor removes its top-level fields from this map;
                            // elements that are not objects are kept unchanged.
                            if(("items".equals(key)) && (data instanceof Map) ) {
                                Map item = (Map) data;
                                N4CustomSearchResultItem result_item = new N4CustomSearchResultItem(item);
                                list.add(result_item);
                            } else {
                                list.add(data);
                            }
                        }
                    }
                } finally {
                    // Consume the rest if it breaks.
                    while (jsonReader.hasNext()) {
                        jsonReader.skipValue();
                    }
                    // On a failure inside the loop the array is still closed here, and the
                    // exception then propagates.
                    jsonReader.endArray();
                }
                result = list;
                break;

            case BEGIN_OBJECT:
                jsonReader.beginObject();

                Map map = new HashMap();
                result = map;
                try {
                    while (jsonReader.hasNext()) {
                        final String newKey = jsonReader.nextName();
                        // The member name is passed down, so an "items" array at any depth is
                        // converted, not only one at the root.
                        Object data = specToObject(jsonReader, newKey);
                        // Unlike in arrays, a null value is stored, and a repeated name keeps its
                        // last value.
                        map.put(newKey, data);
                    }
                } finally {
                    while (jsonReader.hasNext()) {
                        jsonReader.skipValue();
                    }
                    jsonReader.endObject();
                }
                break;

            case STRING:
                result = jsonReader.nextString();
                break;

            case NUMBER:
                // Read as text so toNumber can choose between Long and Double.
                result = toNumber(jsonReader.nextString());
                break;

            case BOOLEAN:
                result = Boolean.valueOf(jsonReader.nextBoolean());
                break;

            case NULL:
                jsonReader.nextNull();
                break;

            default:
                // do nothing.
        }
        return result;
    }


    /**
     * Gives a Long for integer text, a Double for text with a point or exponent, and null
     * otherwise: "42" gives 42L and "1.5e3" gives 1500.0. "007" parses to 7, but its text "7"
     * differs, so it gives null. A value beyond the long range throws, is caught and gives null.
     */
    private static Object toNumber(String nextString) {
        Object result = null;
        // Text that does not start with a digit or minus, as the lenient NaN and Infinity literals
        // do, gives null.
        char a = nextString.charAt(0);
        if ((a >= '0' && a <= '9') || (a == '-')) {
            try {
                if (nextString.indexOf('.') > -1 ||
                        nextString.indexOf('e') > -1 ||
                        nextString.indexOf('E') > -1) {
                    Double d = Double.valueOf(nextString);
                    // Text that overflows, such as "1e400", gives null instead of an infinite
                    // Double.
                    if (!d.isInfinite() && !d.isNaN()) {
                        result = d;
                    }
                } else {
                    Long myLong = new Long(nextString);
                    if (nextString.equals(myLong.toString())) {
                        result = myLong;
                    }
                }
            } catch (Exception ignore) {

            }
        }
        return result;
    }


    /**
     * Parses a fixed local file and prints the display link, MIME type and size of each item; a
     * missing file prints the stack trace.
     */
    public static void main(String args[]) {
        try {
            FileInputStream fis;
            fis = new FileInputStream("/Users/example_user/google_res.json");

            Map<String, Object> result = (Map<String, Object>) parse(fis);

            List<N4CustomSearchResultItem> items = (List<N4CustomSearchResultItem>) result.get("items");
            if((items != null) && !items.isEmpty()) {
                items.forEach(item -> {
                    System.out.println("Image: dispLink=" + item.displayLink
                            + ", mimeType=" + item.mimeType + ", size=" + item.width + "/" + item.height);
                });
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
