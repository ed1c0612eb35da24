/*
 * Checks how a server's open time is worded relative to the server clock passed in as the second
 * argument. Times at or before now read as already open, later times on the same day read as
 * "today" plus the time, and later days read as month-day plus the time.
 */
package com.brivivia.android.ui.adapter;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class GameDetailOpenServerAdapterTest {

    @Test
    public void openTimeIsToldAgainstTheServerClock() throws Exception {
        // The time is parsed in the JVM's default time zone and divided by 1000, so both arguments
        // are Unix seconds.
        long now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse("2026-12-15 09:00").getTime() / 1000;
        // Both a time one minute in the past and a time equal to now give the already-open text,
        // so the boundary counts as open.
        assertEquals("已开服", GameDetailOpenServerAdapter.openTimeText(now - 60, now));
        assertEquals("已开服", GameDetailOpenServerAdapter.openTimeText(now, now));
        // 09:00 plus 11 h 30 min is 20:30 on the same day, which gets the "today" wording.
        assertEquals("今日 20:30", GameDetailOpenServerAdapter.openTimeText(now + 11 * 3600 + 1800, now));
        // 09:00 plus 15 h 10 min crosses midnight to 00:10 on the next day, so the date is written
        // out as 12-16.
        assertEquals("12-16 00:10", GameDetailOpenServerAdapter.openTimeText(now + 15 * 3600 + 600, now));
    }
}
