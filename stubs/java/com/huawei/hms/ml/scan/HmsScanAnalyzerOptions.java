/* Stand-in for HMS Scan Kit's analyser options: the scan types asked for. */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public int[] scanTypes;

    public static class Creator {
        private final HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions();

        public Creator setHmsScanTypes(int... types) {
            options.scanTypes = types;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return options;
        }
    }
}
