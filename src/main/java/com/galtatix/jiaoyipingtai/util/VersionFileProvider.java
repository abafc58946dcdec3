/*
 * Subclasses FileProvider without changes, so it serves files exactly as FileProvider does.
 */
package com.galtatix.jiaoyipingtai.util;

import androidx.core.content.FileProvider;

public class VersionFileProvider extends FileProvider {
}
