/*
 * Reads the optional license and paymentOptions entries from a torrent's info dictionary and keeps
 * them. All three constructors end in the TorrentInfo one, which turns the info entry into a map
 * through getInfo, whether it is stored as a dictionary or as preformatted bencoded bytes. A
 * missing license leaves the license field null, but missing payment options produce an empty
 * PaymentOptions, so getPaymentOptions never returns null. The gift string is always set as the
 * payment item name.
 */
package com.draravel.webbiebase.globalUtils.common.bittorrent;

import com.frostwire.jlibtorrent.Entry;
import com.frostwire.jlibtorrent.TorrentInfo;
import com.frostwire.jlibtorrent.swig.entry;

import java.io.File;
import java.util.Map;

public class BTInfoAdditionalMetadataHolder {
    private final CopyrightLicenseBroker license;
    private final PaymentOptions paymentOptions;

    public BTInfoAdditionalMetadataHolder(TorrentInfo info, String gift) {
        // The info entry is fetched through the Entry wrapper, but getInfo is given the underlying
        // swig entry so it can inspect the raw data type.
        Entry infoDict = info.toEntry().dictionary().get("info");
        Map<String, Entry> map = getInfo(infoDict.swig());

        Entry licenseEntry = map.get("license");
        Entry paymentOptionsEntry = map.get("paymentOptions");

        boolean hasLicense = licenseEntry != null;
        boolean hasPaymentOptions = paymentOptionsEntry != null;

        if (hasLicense) {
            license = new CopyrightLicenseBroker(licenseEntry.dictionary());
        }
        else {
            license = null;
        }

        if (hasPaymentOptions) {
            paymentOptions = new PaymentOptions(paymentOptionsEntry.dictionary());
        } else {
            paymentOptions = new PaymentOptions( null, null );
        }
        paymentOptions.setItemName( gift );
    }

    public BTInfoAdditionalMetadataHolder(File torrent, String gift) {
        this(new TorrentInfo(torrent), gift);
    }

    public BTInfoAdditionalMetadataHolder(byte[] torrent, String gift) {
        this(TorrentInfo.bdecode(torrent), gift);
    }

    // the info entry is either a dictionary or preformatted bencoded bytes
    private static Map<String,Entry> getInfo(entry eInfo) {
        Map<String,Entry> map = null;
        if (eInfo.type() == entry.data_type.dictionary_t){
            map = new Entry(eInfo).dictionary();
        } else if (eInfo.type() == entry.data_type.preformatted_t){
            entry e = entry.bdecode(eInfo.preformatted_bytes());
            map = new Entry(e).dictionary();
        }
        // Any entry type other than a dictionary or preformatted bytes leaves the map null.
        return map;
    }

    public PaymentOptions getPaymentOptions() {
        return this.paymentOptions;
    }
}
