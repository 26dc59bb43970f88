/*
 * Checks small helpers on fixed input: file extensions, URL encoding, a JSON round trip, listing
 * and extracting zip archives, and a throttle keyed by name that runs on Robolectric's clock. The
 * zip test writes real archives into a temporary folder that JUnit removes after each test.
 */
package com.draravel.webbiebase.globalUtils.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draravel.webbiebase.entities.webbie.WebbieLocalServerPingResponse;
import com.draravel.webbiebase.globalUtils.FilenameUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import com.draravel.webbiebase.WebbieTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(WebbieTestRunner.class)
public class UtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void filenameExtensions() {
        assertEquals("mkv", FilenameUtils.getExtension("/sdcard/Movies/My.Movie.2020.mkv"));
        // A dot counts only in the last part of the path: folder.d names a directory, so README
        // has no extension.
        assertEquals("", FilenameUtils.getExtension("/sdcard/folder.d/README"));
        assertEquals("", FilenameUtils.getExtension("noextension"));
        // Only the text after the last dot is returned, so tar.gz yields gz.
        assertEquals("gz", FilenameUtils.getExtension("archive.tar.gz"));
        assertNull(FilenameUtils.getExtension(null));
    }

    @Test
    public void urlEncoding() {
        // Spaces become %20 rather than +, and reserved characters such as & = / ? are escaped as
        // well.
        assertEquals("ubuntu%2022.04%20iso", UrlUtils.encode("ubuntu 22.04 iso"));
        assertEquals("a%26b%3Dc%2Fd%3F", UrlUtils.encode("a&b=c/d?"));
        // Non-ASCII characters are encoded as their UTF-8 bytes: é becomes the two bytes C3 and
        // A9.
        assertEquals("%C3%A9t%C3%A9", UrlUtils.encode("été"));
    }

    @Test
    public void jsonRoundTripOfAPingResponse() {
        String json = JsonUtils.toJson(new WebbieLocalServerPingResponse("I am alive!!", "192.0.2.7", 40999));
        WebbieLocalServerPingResponse back = JsonUtils.toObject(json, WebbieLocalServerPingResponse.class);
        assertEquals("I am alive!!", back.status);
        assertEquals("192.0.2.7", back.ip);
        assertEquals(40999, back.port);
    }

    @Test
    public void unzipsARealArchiveAndRefusesEscapingEntries() throws Exception {
        File zip = folder.newFile("subs.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("movie.en.srt"));
            out.write("1\n00:00:01,000 --> 00:00:02,000\nHello\n".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("extra/movie.fr.srt"));
            out.write("Bonjour".getBytes(StandardCharsets.UTF_8));
        }
        // Entries are listed in the order they were written, each with its path inside the
        // archive.
        assertEquals(Arrays.asList("movie.en.srt", "extra/movie.fr.srt"), ZipUtils.getEntries(zip));
        File target = folder.newFolder("unzipped");
        assertTrue(ZipUtils.unzip(zip, target));
        assertEquals("Bonjour", new String(Files.readAllBytes(new File(target, "extra/movie.fr.srt").toPath()), StandardCharsets.UTF_8));

        File evil = folder.newFile("evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(evil))) {
            // An entry whose path climbs out of the target with .. must make unzip return false
            // and write nothing beside the folder it was given.
            out.putNextEntry(new ZipEntry("../outside.txt"));
            out.write(1);
        }
        assertFalse(ZipUtils.unzip(evil, folder.newFolder("second")));
        assertFalse(new File(folder.getRoot(), "outside.txt").exists());
        // An empty file named like a zip also yields false rather than an exception.
        assertFalse(ZipUtils.unzip(folder.newFile("not-a-zip.zip"), target));
    }

    @Test
    public void taskThrottleLetsATaskRunOncePerInterval() {
        // The first call for a key is allowed and starts that key's interval; a second key keeps
        // an interval of its own.
        assertTrue(TaskThrottle.isReadyToSubmitTask("fetch", 1000));
        assertFalse(TaskThrottle.isReadyToSubmitTask("fetch", 1000));
        assertTrue(TaskThrottle.isReadyToSubmitTask("other", 1000));
        // At 999 ms the 1000 ms interval has not passed; one more millisecond reaches it exactly,
        // and the call is allowed, so the boundary counts as elapsed.
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertFalse(TaskThrottle.isReadyToSubmitTask("fetch", 1000));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(TaskThrottle.isReadyToSubmitTask("fetch", 1000));
    }
}
