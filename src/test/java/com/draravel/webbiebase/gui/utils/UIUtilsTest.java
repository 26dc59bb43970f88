/*
 * Checks UIUtils formatting: sizes step by 1024 from B through TB, with one decimal above bytes
 * and none below; negative sizes read as 0 B; 2048 TB stays in TB, as no larger unit follows;
 * speeds split into a value and a unit, and zero gives "0" and "B/s".
 */
package com.draravel.webbiebase.gui.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.draravel.webbiebase.WebbieTestRunner;

@RunWith(WebbieTestRunner.class)
public class UIUtilsTest {

    @Test
    public void bytesAndSpeedsInHumanUnits() {
        assertEquals("0 B", UIUtils.getBytesInHuman(-5L));
        assertEquals("1023 B", UIUtils.getBytesInHuman(1023L));
        assertEquals("1.0 KB", UIUtils.getBytesInHuman(1024L));
        assertEquals("1.5 MB", UIUtils.getBytesInHuman(1.5 * 1024 * 1024));
        assertEquals("3.0 GB", UIUtils.getBytesInHuman(3L * 1024 * 1024 * 1024));
        assertEquals("2048.0 TB", UIUtils.getBytesInHuman(2048.0 * 1024 * 1024 * 1024 * 1024));
        assertArrayEquals(new String[] {"10.0", "MB/s"}, UIUtils.getSpeedValueAndUnits(10L * 1024 * 1024));
        assertArrayEquals(new String[] {"0", "B/s"}, UIUtils.getSpeedValueAndUnits(0));
    }
}
