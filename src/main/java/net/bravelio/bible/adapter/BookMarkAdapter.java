/*
 * Lists saved bookmarks, each showing its selected text and a readable chapter label. Deleting a
 * row removes it from the bookmark database and from the list, and tapping a row opens
 * ContentActivity at the bookmarked place. The list passed in is kept, not copied, so a deletion
 * here also removes the entry from the caller's list.
 */
package net.bravelio.bible.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import net.bravelio.audiobible.R;
import net.bravelio.bible.ContentActivity;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.util.BookMarkDBManger;
import net.bravelio.bible.util.SelectedModel;

public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.GroceryViewHolder> {


    private ArrayList<SelectedModel> arrList;
    Context context;

    public BookMarkAdapter(ArrayList<SelectedModel> arrList, Context context) {
        this.arrList = arrList;
        this.context=context;
    }

    @Override
    public GroceryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_bookmark_item, parent, false);
        GroceryViewHolder viewHolder = new GroceryViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final GroceryViewHolder viewHolder, final int position) {

        viewHolder.txtview.setText(arrList.get(position).getSelectedtext());
        // Turns underscores and zero padding into spaces: "Book_005" becomes "Book 5" through
        // "_00", "Book_012" becomes "Book 12" through "_0", and "Book_123" becomes "Book 123"
        // through "_". The longer pattern must run first, or "Book_005" would come out as "Book
        // 05".
        viewHolder.txtChapter.setText(String.valueOf(arrList.get(position).getChapname()
                .replaceAll("_00", " ").replace("_0", " ").replace("_", " ")));

        viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new manager is opened and closed on each tap. The row is deleted from the
                // database by its id and then from the list, and the whole list is redrawn so that
                // later rows are bound again with their new positions.
                BookMarkDBManger dbManger=new BookMarkDBManger(context);
                dbManger.open();
                dbManger.delete(arrList.get(position).getId());
                arrList.remove(position);

                notifyDataSetChanged();
                dbManger.close();



            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The book folder, the min and max values and the chapter all come from the
                // bookmark at this row.
                Intent intent = new Intent(context, ContentActivity.class);
                intent.putExtra("key_book_folder", arrList.get(position).getBookfoldername());
                intent.putExtra("key_min", arrList.get(position).getMin());
                intent.putExtra("key_max", arrList.get(position).getMax());
                // The chapter is stored as JSON and rebuilt here.
                intent.putExtra("key_book", new Gson().fromJson(arrList.get(position).getChapter(), Chapter.class) );
                context.startActivity(intent);
            }
        });


    }
// Return the size arraylist
    @Override
    public int getItemCount() {
        return arrList.size();
    }

    public class GroceryViewHolder extends RecyclerView.ViewHolder{
        TextView txtview,txtChapter;
        ImageView imgDelete;

        public GroceryViewHolder(View view) {
            super(view);
            txtview = view.findViewById(R.id.desc);
            txtChapter= view.findViewById(R.id.txtChapter);
            imgDelete=view.findViewById(R.id.imgDelete);

        }
    }
}
