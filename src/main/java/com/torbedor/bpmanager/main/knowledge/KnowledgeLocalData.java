/*
 * Holds one knowledge entry as five values: four Android resource ids for title, content, image
 * and color, plus a lock flag. It can travel between components as a Parcelable. Equality, hashing
 * and toString all use the same five fields. writeToParcel and Creator.createFromParcel must keep
 * the same field order, so that a round trip rebuilds an equal object.
 */
package com.torbedor.bpmanager.main.knowledge;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import app.analytics.EventTracker;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("ParcelCreator")
public final class KnowledgeLocalData implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<KnowledgeLocalData> CREATOR = new Creator();
    public final int colorResId;
    public final int contentResId;
    public final int imageResId;
    public final boolean lock;
    public final int titleResId;

    // Bit 0x10 of the mask forces lock to true.
    public KnowledgeLocalData(int titleResId, int contentResId, int imageResId, int colorResId, boolean z, int i) {
        // Example: mask 16 with z false gives lock true, and mask 0 passes z through unchanged;
        // other mask bits are ignored.
        this(titleResId, contentResId, imageResId, colorResId, ((i & 16) != 0) ? true : z);
    }

    public KnowledgeLocalData(int titleResId, int contentResId, int imageResId, int colorResId, boolean lock) {
        this.titleResId = titleResId;
        this.contentResId = contentResId;
        this.imageResId = imageResId;
        this.colorResId = colorResId;
        this.lock = lock;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KnowledgeLocalData)) {
            return false;
        }
        KnowledgeLocalData knowledgeLocalData = (KnowledgeLocalData) other;
        // Compares all five fields, so two entries that differ only in lock are not equal.
        return this.titleResId == knowledgeLocalData.titleResId && this.contentResId == knowledgeLocalData.contentResId && this.imageResId == knowledgeLocalData.imageResId && this.colorResId == knowledgeLocalData.colorResId && this.lock == knowledgeLocalData.lock;
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 in the order equals checks them. For example,
        // titleResId 1, the other ids 0 and lock true give 31^4 + 1 = 923522. Real resource ids
        // are large, so the products wrap around in int arithmetic, which does no harm to a hash.
        return (((((((this.titleResId * 31) + this.contentResId) * 31) + this.imageResId) * 31) + this.colorResId) * 31) + (this.lock ? 1 : 0);
    }

    public String toString() {
        StringBuilder sb = EventTracker.newBuilder("KnowledgeLocalData(titleResId=");
        sb.append(this.titleResId);
        sb.append(", contentResId=");
        sb.append(this.contentResId);
        sb.append(", imageResId=");
        sb.append(this.imageResId);
        sb.append(", colorResId=");
        sb.append(this.colorResId);
        sb.append(", lock=");
        sb.append(this.lock);
        sb.append(')');
        return sb.toString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.titleResId);
        parcel.writeInt(this.contentResId);
        parcel.writeInt(this.imageResId);
        parcel.writeInt(this.colorResId);
        // The boolean goes out as 1 or 0; the read side turns any nonzero int back into true.
        parcel.writeInt(this.lock ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the four readInt calls fill titleResId,
            // contentResId, imageResId and colorResId in the order writeToParcel wrote them.
            return new KnowledgeLocalData(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt() != 0);
        }

        public Object[] newArray(int size) {
            return new KnowledgeLocalData[size];
        }
    }
}
