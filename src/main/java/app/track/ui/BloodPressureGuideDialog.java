/*
 * Shows a dialog that lists six blood pressure categories, each with a colour, a name and a range
 * text. The range text is built from stored thresholds. A RecyclerView adapter fills one row per
 * category, and a click on a row goes to KnowledgeDetailClickListener with that row's position.
 * The dialog also wires a customize entry, an accept button and an analytics event when it is
 * created. Neighbouring categories read the same threshold keys. Editing one stored value
 * therefore changes two rows: the upper bound of one category and the lower bound of the next.
 */
package app.track.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventTracker;
import com.torbedor.bpmanager.R;
import com.umeng.analytics.MobclickAgent;

import app.dialog.util.BaseDialog;
import kotlin.jvm.internal.Intrinsics;

public final class BloodPressureGuideDialog extends BaseDialog {

    /**
     * Fixed-size adapter with no data list. The row's position alone picks which category is
     * drawn, so rows 0 to 5 must stay in the same order as the switch cases below.
     */
    public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        public CategoryAdapter() {
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The chevron is made visible on every bind, for every category.
            holder.chevronImage.setVisibility(View.VISIBLE);
            // A new listener is made on each bind, so a recycled row always reports its current
            // position and not an old one.
            holder.itemView.setOnClickListener(new KnowledgeDetailClickListener(BloodPressureGuideDialog.this, position));
            String string;
            String str;
            // Range limits come from MMKV, falling back to the default thresholds.
            switch (position) {
                // Lowest category: the two format arguments are the hypotension systolic and
                // diastolic values, with defaults 90 and 60.
                case 0:
                    holder.roundImage.setColorFilter(BloodPressureGuideDialog.this.getContext().getResources().getColor(R.color.category_low));
                    holder.typeText.setText(R.string.low_blood_pressure);
                    string = BloodPressureGuideDialog.this.getContext().getResources().getString(R.string.blood_pressure_guide_low_detail, EventTracker.readInt("MMKV_HYPOTENSION_SYSTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPOTENSION_SYSTOLIC_NUM", 90), EventTracker.readInt("MMKV_HYPOTENSION_DIASTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPOTENSION_DIASTOLIC_NUM", 60));
                    str = "context.resources.getStr….hypotensionDiastolicNum)";
                    break;
                // Each of cases 1 to 4 passes four arguments in this order: systolic lower,
                // systolic upper, diastolic lower, diastolic upper. The lower bounds come from
                // readInt on this category's own keys. The upper bounds come from readIntMinus on
                // the next category's keys, with that key's default and 1. Here the defaults are
                // 90, 120, 60 and 80.
                case 1:
                    holder.roundImage.setColorFilter(BloodPressureGuideDialog.this.getContext().getResources().getColor(R.color.category_ideal));
                    holder.typeText.setText(R.string.ideal_range);
                    string = BloodPressureGuideDialog.this.getContext().getResources().getString(R.string.blood_pressure_guide_ideal_detail, EventTracker.readInt("MMKV_HYPOTENSION_SYSTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPOTENSION_SYSTOLIC_NUM", 90), EventTracker.readIntMinus("MMKV_ELEVATED_SYSTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_ELEVATED_SYSTOLIC_NUM", 120, 1), EventTracker.readInt("MMKV_HYPOTENSION_DIASTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPOTENSION_DIASTOLIC_NUM", 60), EventTracker.readIntMinus("MMKV_ELEVATED_DIASTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_ELEVATED_DIASTOLIC_NUM", 80, 1));
                    str = "context.resources.getStr…elevatedDiastolicNum - 1)";
                    break;
                // Reuses the elevated keys that case 1 read as its upper bounds, here as lower
                // bounds (defaults 120 and 80). Its upper bounds come from the hypertension1 keys
                // (defaults 140 and 90).
                case 2:
                    holder.roundImage.setColorFilter(BloodPressureGuideDialog.this.getContext().getResources().getColor(R.color.category_elevated));
                    holder.typeText.setText(R.string.elevated);
                    string = BloodPressureGuideDialog.this.getContext().getResources().getString(R.string.blood_pressure_guide_elevated_detail, EventTracker.readInt("MMKV_ELEVATED_SYSTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_ELEVATED_SYSTOLIC_NUM", 120), EventTracker.readIntMinus("MMKV_HYPERTENSION1_SYSTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPERTENSION1_SYSTOLIC_NUM", 140, 1), EventTracker.readInt("MMKV_ELEVATED_DIASTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_ELEVATED_DIASTOLIC_NUM", 80), EventTracker.readIntMinus("MMKV_HYPERTENSION1_DIASTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPERTENSION1_DIASTOLIC_NUM", 90, 1));
                    str = "context.resources.getStr…tension1DiastolicNum - 1)";
                    break;
                // Lower bounds 140 and 90 by default. Upper bounds are taken from the
                // hypertension2 keys, whose defaults are 160 and 100.
                case 3:
                    holder.roundImage.setColorFilter(BloodPressureGuideDialog.this.getContext().getResources().getColor(R.color.category_hypertension_1));
                    holder.typeText.setText(R.string.hypertension_level_1_market);
                    string = BloodPressureGuideDialog.this.getContext().getResources().getString(R.string.blood_pressure_guide_hypertension_level_1_detail, EventTracker.readInt("MMKV_HYPERTENSION1_SYSTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPERTENSION1_SYSTOLIC_NUM", 140), EventTracker.readIntMinus("MMKV_HYPERTENSION2_SYSTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPERTENSION2_SYSTOLIC_NUM", 160, 1), EventTracker.readInt("MMKV_HYPERTENSION1_DIASTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPERTENSION1_DIASTOLIC_NUM", 90), EventTracker.readIntMinus("MMKV_HYPERTENSION2_DIASTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPERTENSION2_DIASTOLIC_NUM", 100, 1));
                    str = "context.resources.getStr…tension2DiastolicNum - 1)";
                    break;
                // Lower bounds 160 and 100 by default. Upper bounds are taken from the
                // hypertension3 keys, whose defaults are 180 and 110.
                case 4:
                    holder.roundImage.setColorFilter(BloodPressureGuideDialog.this.getContext().getResources().getColor(R.color.category_hypertension_2));
                    holder.typeText.setText(R.string.hypertension_level_2_market);
                    string = BloodPressureGuideDialog.this.getContext().getResources().getString(R.string.blood_pressure_guide_hypertension_level_2_detail, EventTracker.readInt("MMKV_HYPERTENSION2_SYSTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPERTENSION2_SYSTOLIC_NUM", 160), EventTracker.readIntMinus("MMKV_HYPERTENSION3_SYSTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPERTENSION3_SYSTOLIC_NUM", 180, 1), EventTracker.readInt("MMKV_HYPERTENSION2_DIASTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPERTENSION2_DIASTOLIC_NUM", 100), EventTracker.readIntMinus("MMKV_HYPERTENSION3_DIASTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPERTENSION3_DIASTOLIC_NUM", 110, 1));
                    str = "context.resources.getStr…tension3DiastolicNum - 1)";
                    break;
                // The top category has no next category to bound it. Only two arguments are
                // passed, the hypertension3 systolic and diastolic values (defaults 180 and 110),
                // so its detail string must expect two values.
                case 5:
                    holder.roundImage.setColorFilter(BloodPressureGuideDialog.this.getContext().getResources().getColor(R.color.category_hypertension_3));
                    holder.typeText.setText(R.string.hypertension_level_3_market);
                    string = BloodPressureGuideDialog.this.getContext().getResources().getString(R.string.blood_pressure_guide_hypertension_level_3_detail, EventTracker.readInt("MMKV_HYPERTENSION3_SYSTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPERTENSION3_SYSTOLIC_NUM", 180), EventTracker.readInt("MMKV_HYPERTENSION3_DIASTOLIC_NUM", "key", "hbmmkv_file_default", 2, "mmkvWithID(HBMMKV_FILE_D… MMKV.MULTI_PROCESS_MODE)", "MMKV_HYPERTENSION3_DIASTOLIC_NUM", 110));
                    str = "context.resources.getStr…ypertension3DiastolicNum)";
                    break;
                // getItemCount returns 6, so only positions 0 to 5 reach this switch. An unknown
                // position returns early and leaves the row's old texts and colour as they were.
                default:
                    return;
            }
            // str is only the message used if getString gave back null. A failed check throws
            // here, before rangeText is touched.
            Intrinsics.checkNotNullExpressionValue(string, str);
            holder.rangeText.setText(string);
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = EventTracker.inflate(parent, "parent", R.layout.bp_category_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new CategoryViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return 6;
        }

        /**
         * Looks up its four child views once, when the holder is made, so binding does no view
         * lookups.
         */
        public final class CategoryViewHolder extends RecyclerView.ViewHolder {
            public final ImageView chevronImage;
            public final ImageView roundImage;
            public final TextView rangeText;
            public final TextView typeText;

            public CategoryViewHolder(View itemView) {
                super(itemView);
                Intrinsics.checkNotNullParameter(itemView, "itemView");
                // Each lookup is checked for null, so a layout that lacks one of these ids fails
                // when the holder is created and not later during a bind.
                View findViewById = itemView.findViewById(R.id.roundImageView);
                Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.roundImageView)");
                this.roundImage = (ImageView) findViewById;
                View findViewById2 = itemView.findViewById(R.id.typeTextView);
                Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.typeTextView)");
                this.typeText = (TextView) findViewById2;
                View findViewById3 = itemView.findViewById(R.id.rangeTextView);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.rangeTextView)");
                this.rangeText = (TextView) findViewById3;
                View findViewById4 = itemView.findViewById(R.id.chevronImageView);
                Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.chevronImageView)");
                this.chevronImage = (ImageView) findViewById4;
            }
        }
    }

    /**
     * The context is checked for null after the super call has already been given it.
     */
    public BloodPressureGuideDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The customize row and the accept button get listeners that hold this dialog. The
        // category list gets a new CategoryAdapter.
        setContentView(R.layout.dialog_bp_category);
        ((LinearLayout) findViewById(R.id.bottomCustomizeLayout)).setOnClickListener(new CustomizeBpDialogListener(this));
        ((AppCompatButton) findViewById(R.id.acceptButton)).setOnClickListener(new DismissDialogClickListener(this));
        ((RecyclerView) findViewById(R.id.categoryRecyclerView)).setAdapter(new CategoryAdapter());
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("stage_type_question_alert", "eventId");
        Intrinsics.checkNotNullParameter("viewed", "eventValue");
        // Records the "viewed" value under stage_type_question_alert through the analytics
        // library. It is sent each time the dialog is created, not each time it is shown.
        MobclickAgent.onEvent(context, "stage_type_question_alert", "viewed");
    }
}
