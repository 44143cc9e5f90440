/*
 * Subclasses FileProvider without changing anything, so it behaves exactly like its AndroidX base.
 */
package com.torbedor.bpmanager.common

import androidx.core.content.FileProvider

class BPManagerFileProvider : FileProvider() {
}
