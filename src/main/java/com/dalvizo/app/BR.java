/*
 * Holds integer IDs for bindable property names, sorted by name and numbered 0 to 19.
 * DataBinderMapperImpl's BR lookup maps these same numbers back to the names.
 */
package com.dalvizo.app;

public class BR {
  /**
   * Zero belongs to _all, and the named properties follow from 1.
   */
  public static final int _all = 0;

  public static final int bankCard = 1;

  public static final int bankCardDTO = 2;

  public static final int callback = 3;

  public static final int cardShow = 4;

  public static final int forgetPwd = 5;

  public static final int item = 6;

  public static final int login = 7;

  public static final int order = 8;

  public static final int orderDTO = 9;

  public static final int picHeader = 10;

  public static final int picType = 11;

  public static final int pictureDTO = 12;

  public static final int pictureData = 13;

  public static final int picturePath = 14;

  public static final int remarkDTO = 15;

  public static final int show = 16;

  public static final int stationDTO = 17;

  public static final int testResult = 18;

  public static final int withdrawDTO = 19;
}
