/*
 * Parses a base64url UAF assertion into its TLV records, descending into composite tags. A record
 * that runs past the end of the data ends the parse with an IllegalArgumentException.
 */
package app.uaf.tlv;

import app.crypto.Base64Codec;

import java.util.Arrays;

public class TlvParser {

    public TlvMap parse(String base64) {
        TlvMap map = new TlvMap();
        parse(Base64Codec.decodeBase64(base64), 0, -1, map);
        return map;
    }

    private void parse(byte[] bytes, int from, int to, TlvMap map) {
        int end = to < 0 ? bytes.length : to;
        int pos = from;
        while (pos + 4 <= end) {
            int tag = (bytes[pos] & 0xFF) | (bytes[pos + 1] & 0xFF) << 8;
            int length = (bytes[pos + 2] & 0xFF) | (bytes[pos + 3] & 0xFF) << 8;
            pos += 4;
            if (pos + length > end) {
                throw new IllegalArgumentException("TLV record " + Integer.toHexString(tag) + " runs past the data");
            }
            map.getEntries().put(tag, new TlvValue(tag, Arrays.copyOfRange(bytes, pos, pos + length)));
            if ((tag & 0x1000) != 0) {
                parse(bytes, pos, pos + length, map);
            }
            pos += length;
        }
    }
}
