/*
 * Holds a custom C2D message permission name as a string constant.
 */
package com.talnora.template.sdk;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.id.finalfantasy.permission.C2D_MESSAGE";
  }
}
