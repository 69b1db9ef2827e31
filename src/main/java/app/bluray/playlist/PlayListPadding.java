/*
 * Declares an empty final class with no state or behavior.
 */
package app.bluray.playlist;

/**
 * Only the implicit public no-argument constructor exists, and final forbids subclasses.
 */
public final class PlayListPadding {}
