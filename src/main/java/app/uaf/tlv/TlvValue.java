/* One TLV record: its tag, length and raw value. */
package app.uaf.tlv;

public class TlvValue {
    public final int tag;
    public final int length;
    public final byte[] data;

    public TlvValue(int tag, byte[] data) {
        this.tag = tag;
        this.length = data.length;
        this.data = data;
    }

    @Override
    public String toString() {
        return Integer.toHexString(tag) + "(" + length + ")";
    }
}
