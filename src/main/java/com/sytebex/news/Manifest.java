/*
 * Defines permission name constants: a package-specific C2D_MESSAGE permission and the platform
 * wake-lock permission.
 */
package com.sytebex.news;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.sytebex.news.permission.C2D_MESSAGE";
    public static final String WAKE_LOCK = "android.permission.WAKE_LOCK";
  }
}
