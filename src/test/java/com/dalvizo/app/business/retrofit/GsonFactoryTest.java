/*
 * Checks the app's shared Gson against loose server input. Dates may come as full or date-only
 * text, as a blank string, or as epoch milliseconds, and integers may come with or without quotes.
 * It runs as plain JUnit.
 */
package com.dalvizo.app.business.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalvizo.app.business.service.dto.DriverWithdrawApplyDTO;
import com.google.gson.Gson;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

public class GsonFactoryTest {

    private final Gson gson = GsonFactory.getInstance();

    @Test
    public void datesComeFromTextBlankOrMillis() throws Exception {
        DriverWithdrawApplyDTO dto = gson.fromJson(
                "{\"createdTime\":\"2025-06-02 10:15:00\",\"auditedTime\":\" \"}", DriverWithdrawApplyDTO.class);
        // Expected dates are parsed in the JVM's default time zone, so these pass only if the
        // factory also parses text in that zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2025-06-02 10:15:00"), dto.getCreatedTime());
        // A blank string gives null rather than an error.
        assertNull(dto.getAuditedTime());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2025-06-02"), gson.fromJson("\"2025-06-02\"", Date.class));
        assertEquals(new Date(1748830500000L), gson.fromJson("1748830500000", Date.class));
    }

    @Test
    public void integersComeQuotedOrPlain() {
        assertEquals(12, gson.fromJson("{\"total\":\"12\"}", Page.class).getTotal());
        assertEquals(12, gson.fromJson("{\"total\":12}", Page.class).getTotal());
        assertEquals(Integer.valueOf(7), gson.fromJson("\"7\"", Integer.class));
        assertEquals(Integer.valueOf(7), gson.fromJson("7", Integer.class));
    }
}
