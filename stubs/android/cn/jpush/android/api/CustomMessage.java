// Stand-in for the JPush SDK custom message: its text and extra data.
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
    public String extra;
}
