package com.dalvizo.app.utils;

import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public class StringUtils extends org.apache.commons.lang3.StringUtils {

    /**
     * Accepts "true", "on" and "yes" in any case, and exactly "1". Everything else, including null
     * and "0", is false.
     */
    public static Boolean toBoolean(Object obj) {
        if (Objects.isNull(obj)) {
            return false;
        }
        String s = obj.toString();
        if (StringUtils.isNotEmpty(s) && (StringUtils.equalsIgnoreCase("true", s)
                || StringUtils.equalsIgnoreCase("on", s) ||
                StringUtils.equalsIgnoreCase("yes", s) || StringUtils.equals("1", s))) {
            return true;
        }
        return false;
    }

    public static Double toDouble(Object obj) {
        Double d = 0.0;
        if (Objects.isNull(obj)) {
            return d;
        }
        try {
            // The text is trimmed first, so " 3.5 " gives 3.5. For "abc" the parse throws and the
            // method returns 0.0.
            d = Double.valueOf(StringUtils.trim(obj.toString()));
        } catch (Exception e) {
            return d;
        }
        return d;
    }

    public static Float toFloat(Object obj) {
        Double d = toDouble(obj);
        return d.floatValue();
    }

    public static Long toLong(Object obj) {
        Double d = toDouble(obj);
        return d.longValue();
    }

    public static Integer toInteger(Object obj) {
        // Truncates through long, so "3.9" gives 3. Long.intValue keeps only the low 32 bits, so
        // values beyond int range wrap.
        Long l = toLong(obj);
        return l.intValue();
    }

    private static String encode(String plainText, String algorithm) {
        // Null or empty input returns an empty string, while an unknown algorithm returns null.
        if (TextUtils.isEmpty(plainText)) return "";
        String encodeStr = null;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            // getBytes uses the platform default charset, so non-ASCII input is hashed as that
            // encoding's bytes.
            messageDigest.update(plainText.getBytes());
            // Signum 1 keeps the digest positive; leading zero digits are kept.
            BigInteger bigInteger = new BigInteger(1, messageDigest.digest());
            // The width is twice the digest length: MD5's 16 bytes give 32 hex characters.
            encodeStr = String.format("%0" + messageDigest.getDigestLength() * 2 + "x", bigInteger);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return encodeStr;
    }

    public static String md5(String plainText) {
        return encode(plainText, "MD5");
    }
}
