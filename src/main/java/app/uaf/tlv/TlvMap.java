/* The records of a parsed assertion by tag, nested records included. */
package app.uaf.tlv;

import java.util.LinkedHashMap;
import java.util.Map;

public class TlvMap {
    private final Map<Integer, TlvValue> entries = new LinkedHashMap<>();

    public Map<Integer, TlvValue> getEntries() {
        return entries;
    }

    @Override
    public String toString() {
        return entries.values().toString();
    }
}
