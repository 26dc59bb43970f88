/*
 * Reads zip archives through java.util.zip.ZipFile. One method lists the entry names; the other
 * copies each entry's bytes to files beneath an output folder, checks each entry's resolved path
 * before writing it, and logs failures through Logger.
 */
package com.draravel.webbiebase.globalUtils.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ZipUtils {

    private static final Logger LOG = Logger.getLogger(ZipUtils.class);

    private ZipUtils() {
    }

    /**
     * The names of the archive's entries, folders included, in archive order.
     */
    public static List<String> getEntries(File zip) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile file = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                names.add(entries.nextElement().getName());
            }
        }
        return names;
    }

    /**
     * Extracts every entry under outputDir. False, with nothing more written, when the archive
     * cannot be read or an entry would land outside outputDir.
     */
    public static boolean unzip(File zip, File outputDir) {
        try (ZipFile file = new ZipFile(zip)) {
            // The trailing separator makes the prefix test exact: with outputDir /data/out, an
            // entry "../out2/a" resolves to /data/out2/a, which would pass a bare "/data/out" test
            // but fails "/data/out/".
            String root = outputDir.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(outputDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(root)) {
                    LOG.error("Zip entry outside the output folder: " + entry.getName());
                    // Entries extracted before this one stay on disk.
                    return false;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Creates the parent folders too, since an archive may list a file without a
                // folder entry for it.
                target.getParentFile().mkdirs();
                try (InputStream in = file.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    // Copies in 8 KiB chunks until read returns -1; both streams are closed after
                    // each entry.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            LOG.error("Error unzipping " + zip, e);
            return false;
        }
    }
}
