/*
 * Fills a fixed list of three rows, each with hard-coded text and an avatar drawable chosen by
 * position. It holds no data set, so changing the rows means editing onBindViewHolder and
 * getItemCount together.
 */
package net.bravelio.bible.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.bravelio.audiobible.R;

public class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImageAvatar;
        public TextView mTextName;

        public ViewHolder(View itemView) {
            super(itemView);
            mImageAvatar = itemView.findViewById(R.id.image_avatar);
            mTextName = itemView.findViewById(R.id.text_name);

        }
    }

    @Override
    public PersonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.person_item, parent, false);
        view.setBackgroundColor(500057);
        PersonAdapter.ViewHolder vh = new PersonAdapter.ViewHolder(view);
        return vh;
    }

    /**
     * This method is invoked by the layout manager
     * */
    @Override
    public void onBindViewHolder(PersonAdapter.ViewHolder holder, int position) {
        // Each text is a name and a role on two lines, split by a newline.
        if(position ==0) {
            holder.mTextName.setText("Alex Morgan\nApp Developer");
            holder.mImageAvatar.setImageResource(R.drawable.avatar_sanmi);

        }
        else if(position == 1) {
            holder.mTextName.setText("Jordan Lee\nAudio Director");
            holder.mImageAvatar.setImageResource(R.drawable.avatar_abiola);

        }
        // This is a plain if rather than else-if, which gives the same result because a position
        // matches at most one test.
        if(position==2){
            holder.mTextName.setText("Casey Reed\nProject Lead");
            holder.mImageAvatar.setImageResource(R.drawable.avatar_demilade);

        }
    }

    @Override
    public int getItemCount() {
        // This must match the positions handled in onBindViewHolder. A higher position would bind
        // no text or image and keep whatever a recycled row last showed.
        return 3;
    }
}
