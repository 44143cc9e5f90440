/*
 * RecyclerView adapter that draws each KnowledgeLocalData as a card with image, title, card color
 * and a lock marker. Each bind attaches a KnowledgeItemClickListener holding the row position, and
 * that listener forwards the click to the ItemClickListener stored here. The owner has to set
 * listener itself; while it is null, clicks on rows do nothing.
 */
package app.knowledge.detail;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.util.AppContextHolder;
import app.privacy.dialog.ItemClickListener;
import app.analytics.EventTracker;

import com.torbedor.bpmanager.R;
import com.torbedor.bpmanager.main.knowledge.KnowledgeLocalData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class KnowledgeAdapter extends RecyclerView.Adapter {
    /**
     * Stored by reference from the constructor, so the adapter and its owner index the same list;
     * a position passed to the listener can be used directly with the owner's list.
     */
    public final List<KnowledgeLocalData> items;

    /**
     * Null until the owner assigns it; KnowledgeItemClickListener checks for null before calling
     * it.
     */
    public ItemClickListener listener;

    public KnowledgeAdapter(List<KnowledgeLocalData> data) {
        this.items = data;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored and each new row view is wrapped
        // in a ViewHolder that finds its child views once.
        return new ViewHolder(EventTracker.inflate(parent, "parent", 2131558535, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        final KnowledgeLocalData knowledgeLocalData = items.get(position);
        // A new listener is made on each bind, holding the position passed to this bind.
        viewHolder.itemView.setOnClickListener(new KnowledgeItemClickListener(position, this));

        viewHolder.imageView.setImageResource(knowledgeLocalData.imageResId);
        viewHolder.titleView.setText(knowledgeLocalData.titleResId);
        // The color resource is turned into an ARGB int so it can be compared by value with the
        // reference color below and then used as the card background.
        int color = AppContextHolder.Companion.getContext().getResources().getColor(knowledgeLocalData.colorResId);
        TextView textView;
        // Dark text on the one light card color, white text on all others
        if (color == AppContextHolder.Companion.getContext().getResources()
                .getColor(2131099873)) {
            textView = viewHolder.titleView;
            int textColor = Color.BLACK;
            textView.setTextColor(textColor);
        } else {
            textView = viewHolder.titleView;
            int textColor = Color.WHITE;
            textView.setTextColor(textColor);
        }
        viewHolder.cardView.setCardBackgroundColor(color);
        // INVISIBLE rather than GONE keeps the marker's space in the layout, so locked and
        // unlocked cards line up the same way.
        viewHolder.vipLayout.setVisibility(knowledgeLocalData.lock ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Holds the four child views a bind needs, so onBindViewHolder does not search the view tree
     * each time.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final CardView cardView;
        public final ImageView imageView;
        public final TextView titleView;
        public final View vipLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each lookup is followed by a not-null check, so a layout without one of these ids
            // throws here, when the holder is created, rather than later during a bind.
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View findViewById = itemView.findViewById(R.id.cardView);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.cardView)");
            this.cardView = (CardView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.knowledgeImageView);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.knowledgeImageView)");
            this.imageView = (ImageView) findViewById2;
            View findViewById3 = itemView.findViewById(R.id.knowledgeTextView);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.knowledgeTextView)");
            this.titleView = (TextView) findViewById3;
            View findViewById4 = itemView.findViewById(R.id.userVIPLayout);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.userVIPLayout)");
            this.vipLayout = findViewById4;
        }
    }
}
