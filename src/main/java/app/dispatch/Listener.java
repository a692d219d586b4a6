/*
 * Callback contract with three no-argument notifications: start, completion and error.
 */
package app.dispatch;

public interface Listener {
  void onStart();

  void onDone();

  void onError();
}
