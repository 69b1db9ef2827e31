/* Part of the Blu-ray player's stand-in (stubs/): something that can be selected on the disc (a title). */
package javax.tv.service;

public interface Service {
}
