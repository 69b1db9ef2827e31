/*
 * An empty interface that adds no methods to its implementers.
 */
package app.service;

public interface Marker {
}
