package app.settings.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torbedor.bpmanager.R;

import java.util.List;

import app.privacy.dialog.ItemClickListener;

/**
 * Rows of a settings list: title, description or image on the right, and the bottom line or
 * divider each MoreItem asks for. A tap is handed to itemClickListener with the row's position.
 */
public final class RowAdapter extends RecyclerView.Adapter<RowAdapter.RowViewHolder> {
    public final List<MoreItem> items;
    public ItemClickListener itemClickListener;

    public RowAdapter(List<MoreItem> items) {
        this.items = items;
    }

    public static final class RowViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView descView;
        public final ImageView imageView;
        public final View bottomLine;
        public final View bottomDivide;

        public RowViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.moreTitle);
            descView = itemView.findViewById(R.id.moreDesc);
            imageView = itemView.findViewById(R.id.moreImage);
            bottomLine = itemView.findViewById(R.id.moreBottomLine);
            bottomDivide = itemView.findViewById(R.id.moreBottomDivide);
        }
    }

    @Override
    public RowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more, parent, false));
    }

    @Override
    public void onBindViewHolder(RowViewHolder holder, int position) {
        MoreItem item = items.get(position);
        holder.titleView.setText(item.title);
        holder.descView.setText(item.desc);
        // Only a row with an image shows it, in place of the description.
        if (item.image != null) {
            holder.imageView.setVisibility(View.VISIBLE);
            Glide.with(holder.imageView).load(item.image).placeholder(R.drawable.arkhom_default_head).into(holder.imageView);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        holder.bottomLine.setVisibility(item.showBottomLine ? View.VISIBLE : View.GONE);
        holder.bottomDivide.setVisibility(item.showBottomDivide ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new OptionClickListener(position, this));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
