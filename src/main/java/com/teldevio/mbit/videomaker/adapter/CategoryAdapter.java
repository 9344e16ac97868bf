/*
 * Binds category names into a RecyclerView whose item root view must be a TextView, and reports
 * taps to one optional listener that the host sets. The adapter reads the caller's list directly,
 * so changes to that list show only after the caller notifies the adapter.
 */
package com.teldevio.mbit.videomaker.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.teldevio.mbit.videomaker.R;
import com.teldevio.mbit.videomaker.model.CategoryImg;

import java.util.ArrayList;

/**
 * One item per category, showing its name. A tap hands the position and the whole list to the
 * listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final ArrayList<CategoryImg> categories;
    /**
     * Optional; while it is null, taps are ignored. A listener set later takes effect on the next
     * tap, because the click lambda reads this field only then.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, ArrayList<CategoryImg> categories);
    }

    public CategoryAdapter(Activity activity, ArrayList<CategoryImg> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_category, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(categories.get(position).getCatName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(holder.getAdapterPosition(), categories);
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
