/*
 * Mutable holder of BitTorrent settings: directories, interfaces, retries, a four-part version,
 * and DHT and memory flags.
 */
package com.draravel.webbiebase.globalUtils.common.bittorrent;

import java.io.File;

public final class BTContext {

    public final int[] version = {0, 0, 0, 0};

    public File dataDir;
    public File torrentsDir;
    public File homeDir;
    public String interfaces;

    public int retries;

    public boolean enableDht = true;
    public boolean optimizeMemory;
}
