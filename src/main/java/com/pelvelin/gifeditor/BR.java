/*
 * Integer ids for bindable property names, numbered 0 to 16 in alphabetical order of name, which
 * data-binding code passes to refer to a variable or property.
 */
package com.pelvelin.gifeditor;

public class BR {
  /**
   * Id 0 is the data-binding id that stands for every property at once.
   */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int direction = 2;

  public static final int drawEndIndex = 3;

  public static final int drawStartIndex = 4;

  public static final int effectEndIndex = 5;

  public static final int effectStartIndex = 6;

  public static final int frameEndIndex = 7;

  public static final int frameStartIndex = 8;

  public static final int intSpeed = 9;

  public static final int model = 10;

  public static final int speed = 11;

  public static final int toolAdjustmentId = 12;

  public static final int toolColorId = 13;

  public static final int toolColourText = 14;

  public static final int toolDrawId = 15;

  public static final int toolId = 16;
}
