/*
 * Declares an empty class with no fields or methods.
 */
package com.pelvelin.gifeditor;

public class DataBindingTriggerClass {
}
