/*
 * Parcelable card entry made of resource IDs; it has no colour and is locked by default.
 */
package com.torbedor.bpmanager.modules.knowledge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class KnowledgeData(
    val titleResId: Int,
    val contentResId: Int,
    val imageResId: Int,
    val colorResId: Int? = null,
    val lock: Boolean = true
) : Parcelable
