/*
 * Feeds a list of PostTaskModel entries to a RecyclerView using the rv_cats_item row layout. Each
 * row's desc text shows the entry's getSub() value. The view holder looks up its row views once
 * when created, and onBindViewHolder reuses them for whichever position it is given.
 */
package net.bravelio.bible;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.bravelio.audiobible.R;
import net.bravelio.bible.model.PostTaskModel;

public class CatsRVAdapter extends RecyclerView.Adapter<CatsRVAdapter.GroceryViewHolder> {
    /**
     * The adapter keeps the caller's list rather than a copy, so any changes to it must be
     * followed by a notify call to stay in sync.
     */
    private ArrayList<PostTaskModel> arrList;
    Context context;

    public CatsRVAdapter(ArrayList<PostTaskModel> arrayList, Context context) {
        this.arrList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public GroceryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates without attaching because RecyclerView adds the row itself. Passing parent
        // still gives the row proper layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_cats_item, parent, false);
        return new GroceryViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull GroceryViewHolder holder, final int position) {
        // position indexes straight into arrList and must be below its size. If the list shrinks
        // without notifying the adapter, this throws IndexOutOfBoundsException.
        holder.txtview.setText(arrList.get(position).getSub());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count equals the list size, so an empty list shows no rows.
        return arrList.size();
    }


    /**
     * Caches the row's views so binding does not repeat findViewById. Only bg and desc are looked
     * up here.
     */
    public class GroceryViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView txtview, tvprice;


        public GroceryViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.bg);
            txtview = itemView.findViewById(R.id.desc);

        }
    }
}
