package com.dalvizo.app.business.retrofit;

public class Constants {

    /**
     * The system property api.base.url points the app at another server, e.g. the local stand-in.
     */
    public static String BASE_URL = System.getProperty("api.base.url", "https://api.service.example/");

    /**
     * In seconds, used separately for the connect, read and write timeouts.
     */
    public static final int NETWORK_TIME_OUT = 10;

    /**
     * Built once at class load, so later changes to BASE_URL do not change it.
     */
    public static final String BASE_API_URL = BASE_URL + "app/";

    public static final String FILE_SAVE_DIR = "kaj/compress";

    public static final String FILE_GESTURE_DIR = "kaj/gesture";

    public static final int PAGE_SIZE = 10;

}
