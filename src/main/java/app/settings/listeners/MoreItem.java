/*
 * Value holder for a titled entry with an optional description, an optional image and two display
 * flags; equals, hashCode and toString all cover these five fields.
 */
package app.settings.listeners;

import app.analytics.EventTracker;
import kotlin.jvm.internal.Intrinsics;

public final class MoreItem {
    public final String title;
    public final String desc;

    public final boolean showBottomLine;

    public final boolean showBottomDivide;

    /**
     * The only non-final field; it stays null unless the five-argument constructor sets it.
     */
    public String image = null;

    /**
     * Leaves image null, because neither the image argument nor i is stored. Title must be
     * non-null, or the check throws.
     */
    public MoreItem(String title, String desc, boolean showBottomLine, boolean showBottomDivide, String image, int i) {
        String str = (i & 16) != 0 ? null : null;
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.desc = desc;
        this.showBottomLine = showBottomLine;
        this.showBottomDivide = showBottomDivide;
    }

    public MoreItem(String title, String desc, boolean showBottomLine, boolean showBottomDivide, String image) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.desc = desc;
        this.showBottomLine = showBottomLine;
        this.showBottomDivide = showBottomDivide;
        this.image = image;
    }

    /**
     * desc and image are compared null-safely, so two entries that both have a null desc match;
     * title is non-null from construction.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof MoreItem)) {
            return false;
        }
        MoreItem moreData = (MoreItem) obj;

        if (!Intrinsics.areEqual(this.title, moreData.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.desc, moreData.desc)) {
            return false;
        }
        if (this.showBottomLine != moreData.showBottomLine) {
            return false;
        }
        if (this.showBottomDivide != moreData.showBottomDivide) {
            return false;
        }
        return Intrinsics.areEqual(this.image, moreData.image);
    }

    /**
     * Folds the fields in declaration order with multiplier 31, counting a null string as 0 and a
     * flag as 1 or 0. For example, with desc and image null and both flags true, the result is
     * (((t*31)*31+1)*31+1)*31, where t is the title's hash.
     */
    public int hashCode() {
        int hashCode = this.title.hashCode() * 31;
        String str = this.desc;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        boolean z = this.showBottomLine;
        int i2 = 1;
        if (z) {
            z = true;
        }

        int i3 = (hashCode2 + (z ? 1 : 0)) * 31;
        boolean z2 = this.showBottomDivide;
        if (!z2) {
            i2 = 0;
        }

        int i4 = (i3 + i2) * 31;
        String str2 = this.image;
        if (str2 != null) {
            i = str2.hashCode();
        }

        return i4 + i;
    }

    /**
     * Appends each field as name=value after the prefix passed to EventTracker.newStringBuilder,
     * then closes with a parenthesis.
     */
    public String toString() {
        StringBuilder r = EventTracker.newStringBuilder("MoreData(title=");
        r.append(this.title);
        r.append(", desc=");
        r.append(this.desc);
        r.append(", showBottomLine=");
        r.append(this.showBottomLine);
        r.append(", showBottomDivide=");
        r.append(this.showBottomDivide);
        r.append(", image=");
        r.append(this.image);
        r.append(')');
        return r.toString();
    }
}
