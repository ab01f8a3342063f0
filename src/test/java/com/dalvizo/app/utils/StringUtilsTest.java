/*
 * Checks that StringUtils.md5 returns the lowercase 32-digit hex MD5 of its input. The second
 * digest starts with eight zeros, so leading zeros must be kept.
 */
package com.dalvizo.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void md5IsTheFull32DigitHexOfThePassword() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", StringUtils.md5("123456"));
        assertEquals("0000000018e6137ac2caab16074784a6", StringUtils.md5("jk8ssl"));
    }
}
