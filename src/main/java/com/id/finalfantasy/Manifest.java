/*
 * Holds the permission name string for C2D messages under this package.
 */
package com.id.finalfantasy;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.id.finalfantasy.permission.C2D_MESSAGE";
    }
}
