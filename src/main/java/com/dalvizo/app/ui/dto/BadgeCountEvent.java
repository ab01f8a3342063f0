/*
 * Empty marker event whose arrival makes MainActivity re-read and redisplay the saved badge count.
 */
package com.dalvizo.app.ui.dto;

/**
 * 徽标事件
 */
public class BadgeCountEvent {


    public BadgeCountEvent() {

    }
}
