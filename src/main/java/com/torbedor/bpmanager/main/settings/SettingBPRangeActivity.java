/*
 * Settings screen that shows the blood-pressure category thresholds as six rows in a RecyclerView
 * and lets the user edit five of them. populateItems fills the shared items list from the
 * BloodPressureThresholdsKt getters and notifies the inner BpRangeAdapter. The adapter reads that
 * same list and binds each row into two number fields, with text watchers built on the row's
 * BpRangeItem. The close icon, the reset text and the save button each get a listener holding this
 * activity. The adapter keeps no copy of the list, so it must be notified whenever items changes.
 */
package com.torbedor.bpmanager.main.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import com.torbedor.bpmanager.R;

import com.umeng.analytics.MobclickAgent;

import app.dialog.util.BaseActivity;
import app.bp.track.storage.BloodPressureThresholdsKt;
import app.settings.listeners.BackClickListener;
import app.settings.listeners.BloodPressureRangeSaveListener;
import app.settings.listeners.BpRangeTextWatcher;
import app.settings.listeners.ResetBloodPressureRangeListener;
import app.settings.listeners.BPRangeTextWatcher;

import app.analytics.EventTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SettingBPRangeActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * An inner class, so it reads items straight from this activity; both fields exist before
     * onCreate runs.
     */
    public final BpRangeAdapter adapter = new BpRangeAdapter();
    public final List<BpRangeItem> items = new ArrayList<>();
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Only non-null results are cached, so a missing id is searched again on every call.
     */
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                cache.put(id, view);
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_bp_range);

        ((ImageView) findCachedView(R.id.titleCloseIcon)).setOnClickListener(new BackClickListener(this));

        ((TextView) findCachedView(R.id.titleTextView)).setText(getString(R.string.setting_bp_range));
        ((TextView) findCachedView(R.id.deleteTextView)).setVisibility(View.VISIBLE);
        ((TextView) findCachedView(R.id.deleteTextView)).setText(getString(R.string.reset_default));
        ((TextView) findCachedView(R.id.deleteTextView)).setOnClickListener(new ResetBloodPressureRangeListener(this));

        ((RecyclerView) findCachedView(R.id.recyclerView)).setAdapter(this.adapter);
        // The adapter is already attached, so the rows appear as soon as populateItems notifies
        // it.
        populateItems();

        ((AppCompatButton) findCachedView(R.id.saveButton)).setOnClickListener(
            new BloodPressureRangeSaveListener(this));

        Intrinsics.checkNotNullParameter(this, "context");
        Intrinsics.checkNotNullParameter("bp_range_setting", "eventId");
        Intrinsics.checkNotNullParameter("viewed", "eventValue");
        // Records event id bp_range_setting with value viewed each time the screen is created.
        MobclickAgent.onEvent(this, "bp_range_setting", "viewed");
    }

    /**
     * Rebuilds all six rows from the current thresholds. It clears the list first, so a second
     * call replaces the rows instead of appending to them. Row order is hypotension, normal,
     * elevated, hypertension 1, 2 and 3, and that order is the position order the adapter binds.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public final void populateItems() {
        this.items.clear();

        List<BpRangeItem> list = this.items;
        int color = getResources().getColor(R.color.status_abnormal);
        String str = getString(R.string.hypotension);
        Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.hypotension)");
        String str2 = getResources().getString(R.string.systolic_lower);
        Intrinsics.checkNotNullExpressionValue(str2, "resources.getString(R.string.systolic_lower)");
        // The hypotension row stores the hypotension thresholds themselves, with the
        // systolic_lower and diastolic_lower labels.
        int hypotensionSystolic = BloodPressureThresholdsKt.getHypotensionSystolic();
        String str3 = getResources().getString(R.string.diastolic_lower);
        Intrinsics.checkNotNullExpressionValue(str3, "resources.getString(R.string.diastolic_lower)");
        // Mask 64 overrides the false flag and makes this row editable; the next four rows do the
        // same.
        list.add(new BpRangeItem(color, str, str2, hypotensionSystolic, str3, BloodPressureThresholdsKt.getHypotensionDiastolic(), false, 64));

        List<BpRangeItem> list2 = this.items;
        int color2 = getResources().getColor(R.color.status_approve);
        String str4 = getString(R.string.normal);
        Intrinsics.checkNotNullExpressionValue(str4, "getString(R.string.normal)");
        // Each middle row's label is formatted with the previous category's threshold, and its
        // stored value is the next category's threshold minus 1. Say getElevatedSystolic() returns
        // 120: the normal row then stores 119 as its systolic bound.
        String string = getResources().getString(R.string.systolic_above, Integer.valueOf(BloodPressureThresholdsKt.getHypotensionSystolic()));
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…r.hypotensionSystolicNum)");
        int elevatedSystolic = BloodPressureThresholdsKt.getElevatedSystolic() - 1;
        String string2 = getResources().getString(R.string.diastolic_above, Integer.valueOf(BloodPressureThresholdsKt.getHypotensionDiastolic()));
        Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.st….hypotensionDiastolicNum)");
        list2.add(new BpRangeItem(color2, str4, string, elevatedSystolic, string2, BloodPressureThresholdsKt.getElevatedDiastolic() - 1, false, 64));

        List<BpRangeItem> list3 = this.items;
        int color3 = getResources().getColor(R.color.status_low);
        String str5 = getString(R.string.elevated);
        Intrinsics.checkNotNullExpressionValue(str5, "getString(R.string.elevated)");
        String string3 = getResources().getString(R.string.systolic_above, Integer.valueOf(BloodPressureThresholdsKt.getElevatedSystolic()));
        Intrinsics.checkNotNullExpressionValue(string3, "resources.getString(R.st…lper.elevatedSystolicNum)");
        int hypertension1Systolic = BloodPressureThresholdsKt.getHypertension1Systolic() - 1;
        String string4 = getResources().getString(R.string.diastolic_above, Integer.valueOf(BloodPressureThresholdsKt.getElevatedDiastolic()));
        Intrinsics.checkNotNullExpressionValue(string4, "resources.getString(R.st…per.elevatedDiastolicNum)");
        list3.add(new BpRangeItem(color3, str5, string3, hypertension1Systolic, string4, BloodPressureThresholdsKt.getHypertension1Diastolic() - 1, false, 64));

        List<BpRangeItem> list4 = this.items;
        int color4 = getResources().getColor(R.color.status_high_1);
        String str6 = getString(R.string.hypertension_1);
        Intrinsics.checkNotNullExpressionValue(str6, "getString(R.string.hypertension_1)");
        String string5 = getResources().getString(R.string.systolic_above, Integer.valueOf(BloodPressureThresholdsKt.getHypertension1Systolic()));
        Intrinsics.checkNotNullExpressionValue(string5, "resources.getString(R.st…hypertension1SystolicNum)");
        int hypertension2Systolic = BloodPressureThresholdsKt.getHypertension2Systolic() - 1;
        String string6 = getResources().getString(R.string.diastolic_above, Integer.valueOf(BloodPressureThresholdsKt.getHypertension1Diastolic()));
        Intrinsics.checkNotNullExpressionValue(string6, "resources.getString(R.st…ypertension1DiastolicNum)");
        list4.add(new BpRangeItem(color4, str6, string5, hypertension2Systolic, string6, BloodPressureThresholdsKt.getHypertension2Diastolic() - 1, false, 64));

        List<BpRangeItem> list5 = this.items;
        int color5 = getResources().getColor(R.color.status_high_2);
        String str7 = getString(R.string.hypertension_2);
        Intrinsics.checkNotNullExpressionValue(str7, "getString(R.string.hypertension_2)");
        String string7 = getResources().getString(R.string.systolic_above, Integer.valueOf(BloodPressureThresholdsKt.getHypertension2Systolic()));
        Intrinsics.checkNotNullExpressionValue(string7, "resources.getString(R.st…hypertension2SystolicNum)");
        int hypertension3Systolic = BloodPressureThresholdsKt.getHypertension3Systolic() - 1;
        String string8 = getResources().getString(R.string.diastolic_above, Integer.valueOf(BloodPressureThresholdsKt.getHypertension2Diastolic()));
        Intrinsics.checkNotNullExpressionValue(string8, "resources.getString(R.st…ypertension2DiastolicNum)");
        list5.add(new BpRangeItem(color5, str7, string7, hypertension3Systolic, string8, BloodPressureThresholdsKt.getHypertension3Diastolic() - 1, false, 64));

        List<BpRangeItem> list6 = this.items;
        int color6 = getResources().getColor(R.color.status_high_3);
        String str8 = getString(R.string.hypertension_3);
        Intrinsics.checkNotNullExpressionValue(str8, "getString(R.string.hypertension_3)");
        String str9 = getResources().getString(R.string.systolic_bigger);
        Intrinsics.checkNotNullExpressionValue(str9, "resources.getString(R.string.systolic_bigger)");
        // The top row stores the hypertension 3 thresholds unchanged, since there is no higher
        // category to subtract from.
        int hypertension3Systolic2 = BloodPressureThresholdsKt.getHypertension3Systolic();
        String str10 = getResources().getString(R.string.diastolic_bigger);
        Intrinsics.checkNotNullExpressionValue(str10, "resources.getString(R.string.diastolic_bigger)");
        // Built with the seven-argument constructor and editable false, so this is the only
        // read-only row; the adapter gives it disabled fields and no watchers.
        list6.add(new BpRangeItem(color6, str8, str9, hypertension3Systolic2, str10, BloodPressureThresholdsKt.getHypertension3Diastolic(), false));

        // The whole list was replaced, so every row is redrawn rather than single positions.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Binds items by position. Each holder remembers its current watchers in the EditText tags so
     * that rebinding a recycled holder can detach them.
     */
    public final class BpRangeAdapter extends RecyclerView.Adapter {

        /**
         * Looks up the six row views once per holder. The null checks throw at once if the row
         * layout lacks any of the ids.
         */
        public final class BpViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;
            public final EditText sysInput;
            public final TextView sysDescText;
            public final EditText diaInput;
            public final TextView diaDescText;
            public final TextView typeText;

            public BpViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                View bindView = itemView.findViewById(R.id.bpImageView);
                Intrinsics.checkNotNullExpressionValue(bindView, "itemView.findViewById(R.id.bpImageView)");
                this.imageView = (ImageView) bindView;
                View bindView2 = itemView.findViewById(R.id.bpTextView);
                Intrinsics.checkNotNullExpressionValue(bindView2, "itemView.findViewById(R.id.bpTextView)");
                this.typeText = (TextView) bindView2;
                View bindView3 = itemView.findViewById(R.id.bpSysTextView);
                Intrinsics.checkNotNullExpressionValue(bindView3, "itemView.findViewById(R.id.bpSysTextView)");
                this.sysDescText = (TextView) bindView3;
                View bindView4 = itemView.findViewById(R.id.bpSysEditText);
                Intrinsics.checkNotNullExpressionValue(bindView4, "itemView.findViewById(R.id.bpSysEditText)");
                this.sysInput = (EditText) bindView4;
                View bindView5 = itemView.findViewById(R.id.bpDiaTextView);
                Intrinsics.checkNotNullExpressionValue(bindView5, "itemView.findViewById(R.id.bpDiaTextView)");
                this.diaDescText = (TextView) bindView5;
                View bindView6 = itemView.findViewById(R.id.bpDiaEditText);
                Intrinsics.checkNotNullExpressionValue(bindView6, "itemView.findViewById(R.id.bpDiaEditText)");
                this.diaInput = (EditText) bindView6;
            }
        }

        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");

            BpViewHolder bpViewHolder = (BpViewHolder) holder;
            BpRangeItem bpRangeItem = SettingBPRangeActivity.this.items.get(position);

            bpViewHolder.imageView.setColorFilter(bpRangeItem.color);
            bpViewHolder.typeText.setText(bpRangeItem.getType());
            bpViewHolder.sysDescText.setText(bpRangeItem.bpSysDesc);
            bpViewHolder.diaDescText.setText(bpRangeItem.bpDiaDesc);

            // Watchers must come off before setText. A recycled holder still carries the watchers
            // of the row it showed before, and setText would fire them, writing this row's numbers
            // into that earlier BpRangeItem.
            removeWatcher(bpViewHolder.sysInput);
            removeWatcher(bpViewHolder.diaInput);
            bpViewHolder.sysInput.setText(String.valueOf(bpRangeItem.bpSys));
            bpViewHolder.diaInput.setText(String.valueOf(bpRangeItem.bpDia));

            // Editable rows get number input and fresh watchers built on this row's item. Each
            // watcher is also stored as the field's tag so the next bind can find and remove it.
            if (bpRangeItem.editable) {
                bpViewHolder.sysInput.setFocusable(true);
                setEditable(bpViewHolder.sysInput, true);
                bpViewHolder.sysInput.setBackgroundResource(R.drawable.shape_range_edit_enabled);

                bpViewHolder.diaInput.setFocusable(true);
                setEditable(bpViewHolder.diaInput, true);
                bpViewHolder.diaInput.setBackgroundResource(R.drawable.shape_range_edit_enabled);

                // The systolic and diastolic fields use two different watcher classes,
                // BPRangeTextWatcher and BpRangeTextWatcher, each built on the same item.
                TextWatcher sysWatcher = new BPRangeTextWatcher(bpRangeItem);
                bpViewHolder.sysInput.addTextChangedListener(sysWatcher);
                bpViewHolder.sysInput.setTag(sysWatcher);
                TextWatcher diaWatcher = new BpRangeTextWatcher(bpRangeItem);
                bpViewHolder.diaInput.addTextChangedListener(diaWatcher);
                bpViewHolder.diaInput.setTag(diaWatcher);
            } else {
                // The read-only row gets no watchers, so no text change can reach its item.
                bpViewHolder.sysInput.setFocusable(false);
                setEditable(bpViewHolder.sysInput, false);
                bpViewHolder.sysInput.setBackgroundResource(R.drawable.shape_range_edit_disabled);

                setEditable(bpViewHolder.diaInput, false);
                bpViewHolder.diaInput.setBackgroundResource(R.drawable.shape_range_edit_disabled);
            }
        }

        /**
         * Every row uses the same layout, so viewType is not consulted.
         */
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = EventTracker.inflate(parent, "parent", R.layout.item_setting_bp_range, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            return new BpViewHolder(inflate);
        }

        public int getItemCount() {
            // Counts the shared list on each call; it is 6 after populateItems.
            return SettingBPRangeActivity.this.items.size();
        }

        /**
         * Clearing the tag after removal makes a second call on the same field do nothing. Tags
         * that are not TextWatchers are left in place.
         */
        private void removeWatcher(EditText editText) {
            Object tag = editText.getTag();
            if (tag instanceof TextWatcher) {
                editText.removeTextChangedListener((TextWatcher) tag);
                editText.setTag(null);
            }
        }

        /**
         * The four properties are set together, since focusable alone would still leave long-press
         * and input type unchanged. TYPE_CLASS_NUMBER limits editable fields to digit entry, and
         * TYPE_NULL gives the read-only fields no input type.
         */
        public final void setEditable(EditText editText, boolean isEditable) {
            editText.setFocusable(isEditable);
            editText.setFocusableInTouchMode(isEditable);
            editText.setLongClickable(isEditable);
            editText.setInputType(isEditable ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_NULL);
        }
    }

    /**
     * One row's data. bpSys, bpDia and both descriptions are not final, so code holding the item
     * can change them in place, while type, color and editable stay fixed.
     */
    public static final class BpRangeItem {

        public String bpDiaDesc;

        public String bpSysDesc;

        public final String type;
        public final int color;
        public final boolean editable;

        public int bpSys;
        public int bpDia;

        public BpRangeItem(int color, String type, String bpSysDesc, int bpSys, String bpDiaDesc, int bpDia, boolean editable) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(bpSysDesc, "bpSysDesc");
            Intrinsics.checkNotNullParameter(bpDiaDesc, "bpDiaDesc");
            this.color = color;
            this.type = type;
            this.bpSysDesc = bpSysDesc;
            this.bpSys = bpSys;
            this.bpDiaDesc = bpDiaDesc;
            this.bpDia = bpDia;
            this.editable = editable;
        }

        // Bit 0x40 of the mask makes the row editable whatever the flag says.
        public BpRangeItem(int color, String type, String sysDesc, int bpSys, String diaDesc, int bpDia, boolean editable, int mask) {
            // Example: mask 64 with editable false gives an editable row, and mask 0 keeps the
            // flag as passed.
            this(color, type, sysDesc, bpSys, diaDesc, bpDia, (mask & 64) != 0 ? true : editable);
        }

        /**
         * Compares all seven fields, including bpSys and bpDia, so an item stops equalling an
         * earlier copy once its values are edited.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BpRangeItem)) {
                return false;
            }
            BpRangeItem item = (BpRangeItem) other;

            if (this.color != item.color) {
                return false;
            }
            if (!Intrinsics.areEqual(this.type, item.type)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bpSysDesc, item.bpSysDesc)) {
                return false;
            }
            if (this.bpSys != item.bpSys) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bpDiaDesc, item.bpDiaDesc)) {
                return false;
            }
            if (this.bpDia != item.bpDia) {
                return false;
            }
            return this.editable == item.editable;
        }

        /**
         * Combines the fields in the order equals checks them, seeded with color times 31. bpSys
         * and bpDia change as the user edits, so an item's hash changes with them; do not keep one
         * as a key in a hashed collection across edits.
         */
        public int hashCode() {
            int i = this.color * 31;
            int typeHash = EventTracker.mixHash(this.type, i, 31);
            int sysHash = (EventTracker.mixHash(this.bpSysDesc, typeHash, 31) + this.bpSys) * 31;
            int diaHash = (EventTracker.mixHash(this.bpDiaDesc, sysHash, 31) + this.bpDia) * 31;
            return diaHash + (this.editable ? 1 : 0);
        }

        public String toString() {
            StringBuilder sb = EventTracker.newBuilder("SettingBPRange(color=");
            sb.append(this.color);
            sb.append(", type=");
            sb.append(this.type);
            sb.append(", bpSysDesc=");
            sb.append(this.bpSysDesc);
            sb.append(", bpSys=");
            sb.append(this.bpSys);
            sb.append(", bpDiaDesc=");
            sb.append(this.bpDiaDesc);
            sb.append(", bpDia=");
            sb.append(this.bpDia);
            sb.append(", editable=");
            sb.append(this.editable);
            sb.append(')');
            return sb.toString();
        }

        public final String getType() {
            return this.type;
        }
    }
}
