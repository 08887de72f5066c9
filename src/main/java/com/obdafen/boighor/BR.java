/*
 * Declares one constant, _all, with the value zero, and nothing else.
 */
package com.obdafen.boighor;

public class BR {
  public static final int _all = 0;
}
