/*
 * Abstract Android Service base that only adds a zero default-flags constant.
 */
package app.dispatch;

import android.app.Service;

public abstract class BaseService extends Service {
  public static final int DEFAULT_FLAGS = 0;
}
