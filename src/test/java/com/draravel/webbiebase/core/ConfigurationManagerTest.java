/*
 * Checks that the app's settings manager keeps what it is given beyond its own memory, so that a
 * second manager built from the same application reads back the string, int and boolean that the
 * shared instance set. It also checks that keys never set answer with their own defaults or with a
 * fallback the caller passes.
 */
package com.draravel.webbiebase.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.draravel.webbiebase.WebbieTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(WebbieTestRunner.class)
public class ConfigurationManagerTest {

    @Test
    public void keepsValuesAcrossInstances() {
        ConfigurationManager.instance().setString("webbie.prefs.web_search.url", "https://example.org/?q=");
        ConfigurationManager.instance().setInt("webbie.prefs.core.sort_transfers_by", 2);
        ConfigurationManager.instance().setBoolean("webbie.prefs.search.use_tpb", false);

        // create builds a separate manager over the same application, so matching values here show
        // that the setters did more than fill the shared instance's memory.
        ConfigurationManager fresh = ConfigurationManager.create(RuntimeEnvironment.getApplication());
        assertEquals("https://example.org/?q=", fresh.getString("webbie.prefs.web_search.url"));
        assertEquals(2, fresh.getInt("webbie.prefs.core.sort_transfers_by"));
        assertFalse(fresh.getBoolean("webbie.prefs.search.use_tpb"));
    }

    @Test
    public void givesDefaultsForUnsetKeys() {
        ConfigurationManager config = ConfigurationManager.instance();
        assertEquals("Default", config.getString("webbie.prefs.web_search.url"));
        assertEquals("{}", config.getString("webbie.prefs.achievements"));
        // A key with no value and no default of its own yields the fallback handed in, and so does
        // the int key below, where 7 comes back.
        assertEquals("fallback", config.getString("webbie.prefs.unknown", "fallback"));
        assertTrue(config.getBoolean("webbie.prefs.search.use_nyaa"));
        assertTrue(config.getBoolean("webbie.prefs.core.show_stream_guide"));
        assertFalse(config.getBoolean("webbie.core.subscription.active"));
        assertEquals(0, config.getInt("webbie.prefs.core.sort_transfers_order"));
        assertEquals(7, config.getInt("webbie.core.theme.splash.intensity", 7));
    }
}
