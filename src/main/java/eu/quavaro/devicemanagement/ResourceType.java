package eu.quavaro.devicemanagement;

/**
 * Kind of resource uploaded to a device through the configuration service. The program only passes
 * it along and names none of its values.
 */
public enum ResourceType {
}
