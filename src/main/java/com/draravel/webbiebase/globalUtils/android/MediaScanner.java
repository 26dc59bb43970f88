/*
 * Package-private final class that holds only a logger bound to its own type.
 */
package com.draravel.webbiebase.globalUtils.android;

import com.draravel.webbiebase.globalUtils.common.util.Logger;

final class MediaScanner {

    private static final Logger LOG = Logger.getLogger(MediaScanner.class);

}
