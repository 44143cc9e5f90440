/*
 * Lets the user pick note tags in a dialog. onCreate reloads the tag list from storage, wires the
 * back arrow and the save button, and shows the tags in a recycler with a centered flex-row
 * layout. The adapter puts a fixed add-notes item at position 0 and one item per tag after it, so
 * adapter position p shows tag p - 1. Tags in selectedTags get a highlighted background, and each
 * tag item's clicks go to a TagToggleClickListener given that tag and its holder.
 */
package app.track.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.torbedor.bpmanager.R;
import com.umeng.analytics.MobclickAgent;
import app.analytics.EventTracker;
import app.dialog.util.BaseDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class EditNoteDialog extends BaseDialog {

    /**
     * Callback for a list of tags. Nothing in this class assigns it.
     */
    public Function1<? super java.util.List<String>, Unit> onResult;
    public final NoteTagAdapter adapter = new NoteTagAdapter();
    /**
     * Tags currently marked as selected. Binding tests membership with contains, so tags match by
     * string equality.
     */
    public final java.util.List<String> selectedTags = new ArrayList<>();
    /**
     * Every tag on offer, reloaded in each onCreate. Clearing first means a dialog built again
     * does not duplicate the entries.
     */
    public final java.util.List<String> allTags = new ArrayList<>();

    public EditNoteDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_note);
        allTags.clear();
        allTags.addAll(NoteUtilsKt.loadSelectedNotes(getContext()));
        AppCompatImageView arrow = findViewById(R.id.arrow);
        arrow.setOnClickListener(new DismissClickListener(this));
        AppCompatButton save = findViewById(R.id.save);
        save.setOnClickListener(new SaveSelectionClickListener(this));
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        // A row direction with centered justify content lays the tags out left to right, with each
        // line centered.
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        RecyclerView recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView1 = findViewById(R.id.recycler);
        recyclerView1.setAdapter(adapter);
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        MobclickAgent.onEvent(context, "edit_note_alert", "viewed");
    }

    public final class NoteTagAdapter extends RecyclerView.Adapter {
        @Override
        public int getItemCount() {
            // 添加一个
            return allTags.size() + 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NoteTagAdapter.NoteTagViewHolder viewHolder = (NoteTagAdapter.NoteTagViewHolder) holder;
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            // Position 0 is always the add-notes item. It shows the check icon and spacer and gets
            // an AddNotesClickListener2 for this dialog.
            if (position == 0) {
                viewHolder.container.setBackgroundResource(R.drawable.bg_rect_c990ff_p9);
                viewHolder.checkIcon.setVisibility(View.VISIBLE);
                viewHolder.spacer.setVisibility(View.VISIBLE);
                viewHolder.label.setText(R.string.add_notes);
                viewHolder.itemView.setOnClickListener(new AddNotesClickListener2(EditNoteDialog.this));
            } else {
                // The index is shifted by one to skip the add-notes item, so position 3 shows
                // allTags.get(2).
                String label = allTags.get(position - 1);
                // Visibility is set on both branches because a recycled holder may last have shown
                // the add-notes item.
                viewHolder.checkIcon.setVisibility(View.GONE);
                viewHolder.spacer.setVisibility(View.GONE);
                viewHolder.label.setText(label);
                if (selectedTags.contains(label)) {
                    viewHolder.container.setBackgroundResource(R.drawable.bg_rect_f9ecff_p9);
                } else {
                    viewHolder.container.setBackgroundResource(R.drawable.bg_rect_ffffff_p9);
                }
                // A new listener is attached on every bind so it carries the label and holder
                // currently shown.
                viewHolder.itemView.setOnClickListener(new TagToggleClickListener(EditNoteDialog.this, label, viewHolder));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = EventTracker.inflateView(parent, "parent", R.layout.item_recycler_note, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new NoteTagAdapter.NoteTagViewHolder(view);
        }

        /**
         * Looks up the item's child views once per holder so that binding reuses them.
         */
        public final class NoteTagViewHolder extends RecyclerView.ViewHolder {
            public final View container;
            public final ImageView checkIcon;
            public final Space spacer;
            public final TextView label;

            NoteTagViewHolder(View view) {
                super(view);
                Intrinsics.checkNotNullParameter(view, "itemView");
                container = view.findViewById(R.id.item_container);
                checkIcon = view.findViewById(R.id.check_icon);
                spacer = view.findViewById(R.id.spacer);
                label = view.findViewById(R.id.label);
            }
        }
    }

}
