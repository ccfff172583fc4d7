package com.evlato.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Permission names, each built from the package name com.evlato.base.
   */
  public static final class permission {
    public static final String base = "getui.permission.GetuiService.com.track.base";

    public static final String JPUSH_MESSAGE = "com.evlato.base.permission.JPUSH_MESSAGE";

  }
}
