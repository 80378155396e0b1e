/*
 * Gives each bindable variable name a fixed int id, from 0 for _all through 15 for window. The
 * names are numbered in alphabetical order, so adding a name shifts the ids of every later name.
 */
package cn.com.wellevia;

public class BR {
  public static final int _all = 0;

  public static final int account = 1;

  public static final int mainClickHandler = 2;

  public static final int mobileNo = 3;

  public static final int model = 4;

  public static final int present = 5;

  public static final int presenter = 6;

  public static final int pwd = 7;

  public static final int pwd1 = 8;

  public static final int pwd2 = 9;

  public static final int show = 10;

  public static final int time = 11;

  public static final int verify = 12;

  public static final int viewModel = 13;

  public static final int vm = 14;

  public static final int window = 15;
}
