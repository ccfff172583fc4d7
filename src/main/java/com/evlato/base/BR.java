package com.evlato.base;

/**
 * The BR contains a number of constants which are used as keys
 * in resources like layouts and as IDs within generated data binding classes.
 */
public class BR {
  /**
   * Binding ids, counted up from zero with no gaps; _all takes 0 and the others follow in
   * alphabetical order, so onClickListener and onclickListener hold two separate ids.
   */
  public static final int _all = 0;
  public static final int bean = 1;
  public static final int dtype = 2;
  public static final int info = 3;
  public static final int islike = 4;
  public static final int member = 5;
  public static final int message = 6;
  public static final int model = 7;
  public static final int onClickListener = 8;
  public static final int onclickListener = 9;
  public static final int open = 10;
  public static final int pears = 11;
  public static final int state = 12;
  public static final int title = 13;
}
