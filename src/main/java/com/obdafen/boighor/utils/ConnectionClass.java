/*
 * Two static flags that this package and subclasses can read and write.
 */
package com.obdafen.boighor.utils;

public class ConnectionClass
{
    protected static boolean locked;
    protected static boolean premium;
}
