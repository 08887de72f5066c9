/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.obdafen.boighor;

public class DataBindingTriggerClass {
}
