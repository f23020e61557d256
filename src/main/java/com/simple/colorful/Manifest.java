/*
 * Holds the TT_PANGOLIN permission name as a constant.
 */
package com.simple.colorful;

public final class Manifest {
  public static final class permission {
    public static final String TT_PANGOLIN="com.xiaookj.colorful.openadsdk.permission.TT_PANGOLIN";
  }
}
