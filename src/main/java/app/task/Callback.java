/*
 * Listener with two hooks: onItem receives a label, key and value, and onDone receives nothing.
 */
package app.task;

public interface Callback {

  public void onItem(String label, String key, String value);

  public void onDone();
}
