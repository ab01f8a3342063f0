// Stand-in for the JPush SDK command result; the app only logs it.
package cn.jpush.android.api;

public class CmdMessage {
}
