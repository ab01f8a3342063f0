/*
 * Holds shared string keys and int codes as constants; it has no logic, so each value matters only
 * where other code passes or compares it.
 */
package com.dalvizo.app.utils;

public class Actions {
    public static final String LOGIN_ALERT="login_alert";//登录再次场景判断
    public static final String SELECT_CARD="selectCard";
    public static final String ACTION_ORDER_ID="ORDER_ID";//订单id
    public static final int REQUEST_CODE=600;
    public static final int RESULT_CODE=601;
    /**
     * 导航目的地类型：1：去接车2：去验车3，还车
     */
    public static final int NAVI_TYPE_PICK = 1;
    public static final int NAVI_TYPE_INSPECT = 2;
    public static final int NAVI_TYPE_RETURN = 3;
    /**
     * Picture types reuse the values 1 to 3 of the navigation types, so a bare int cannot tell the
     * two sets apart.
     */
    public static final int PIC_TYPE_PICK=1;
    public static final int PIC_TYPE_TEST=2;
    public static final int PIC_TYPE_SIGNATURE=3;
    public static final String TEST_STATION_ID="TEST_STATION_ID";//验车订单状态Activity标识站点id
    /**
     * 支付还车图标跳入银行卡列表页面的标识
     */
    public static final String BANK_CARD = "bank_card";
}
