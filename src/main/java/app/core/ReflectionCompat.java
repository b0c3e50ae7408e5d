/*
 * Holds a flag for API level 27 or above, computed at class load, plus two mutable static fields.
 */
package app.core;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class ReflectionCompat {
  public static final boolean isApi27OrAbove = Build.VERSION.SDK_INT >= 27;

  public static boolean initialized;
  public static Method cachedMethod;
}
