/*
 * Shows chapters in a grid for choosing which to download, in three states: downloaded, flagged by
 * isOldDownloaded with the imgOld icon, and neither. Only the last two states can show a
 * checkmark, driven by each Chapter's selected flag; a downloaded chapter never shows one. The
 * list is public, so other code can read or change it directly, and those changes appear only
 * after the adapter is notified.
 */
package net.bravelio.bible.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import net.bravelio.audiobible.R;
import net.bravelio.bible.model.Chapter;

public class DownloadAdapter extends ArrayAdapter<Chapter> {

    /**
     * This is the same list object the caller passed in. getItem and getCount read it, while
     * ArrayAdapter's own storage stays empty.
     */
    public ArrayList<Chapter> mDataset;
    private Context mContext;

    private class ViewHolder {
        RelativeLayout layoutItem;
        ImageView imageCheckmark, imgOld;
        TextView textTitle;
    }

    public DownloadAdapter(Context context, ArrayList<Chapter> dataset) {
        super(context, 0);
        mContext = context;
        mDataset = dataset;
    }

    @Override
    public Chapter getItem(int position) {
        return mDataset.get(position);
    }

    @Override
    public int getCount() {
        return mDataset.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.download_chapter_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textTitle = convertView.findViewById(R.id.text_title);
            viewHolder.layoutItem = convertView.findViewById(R.id.layout_item);
            // Set only on inflation. Every bind of a non-null chapter below overwrites it with a
            // state colour.
            viewHolder.layoutItem.setBackgroundColor(500093);
            viewHolder.imageCheckmark = convertView.findViewById(R.id.image_checkmark);
            viewHolder.imgOld=convertView.findViewById(R.id.imgOld);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        try {

            Chapter currentChapter = getItem(position);
            if (currentChapter != null) {

                // Ids are zero-based, so id 9 shows as "10".
                viewHolder.textTitle.setText(String.valueOf(currentChapter.getId() + 1));

                // isDownloaded is checked first, so a chapter with both flags is drawn as
                // downloaded and shows no checkmark.
                if (currentChapter.isDownloaded()) {
                    viewHolder.layoutItem.setBackgroundColor(Color.rgb(137, 33, 60));
                    viewHolder.textTitle.setBackgroundColor(Color.rgb(137, 33, 60));
                    viewHolder.imageCheckmark.setVisibility(View.GONE);
                    viewHolder.imgOld.setVisibility(View.GONE);
                } else if(currentChapter.isOldDownloaded()){
                    viewHolder.layoutItem.setBackgroundColor(Color.rgb(137,33,60));
                    viewHolder.textTitle.setBackgroundColor(Color.rgb(137,33,60));
                    // This GONE is replaced at once by the selected check just below, so the
                    // selected flag alone decides the checkmark here.
                    viewHolder.imageCheckmark.setVisibility(View.GONE);
                    viewHolder.imgOld.setVisibility(View.VISIBLE);
                    if (currentChapter.isSelected()) {
                        viewHolder.imageCheckmark.setVisibility(View.VISIBLE);
                        // Both selectable states draw the checkmark in pink. Here it sits on the
                        // darker row.
                        viewHolder.imageCheckmark.setBackgroundColor(Color.rgb(189, 132, 154));
                    } else {
                        viewHolder.imageCheckmark.setVisibility(View.GONE);
                    }
                }
                else {
                    // Every branch sets imgOld because recycled cells keep its last visibility.
                    viewHolder.imgOld.setVisibility(View.GONE);
                    viewHolder.layoutItem.setBackgroundColor(Color.rgb(189, 132, 154));
                    viewHolder.textTitle.setBackgroundColor(Color.rgb(189, 132, 154));

                    if (currentChapter.isSelected()) {
                        viewHolder.imageCheckmark.setVisibility(View.VISIBLE);
                        viewHolder.imageCheckmark.setBackgroundColor(Color.rgb(189, 132, 154));
                    } else {
                        viewHolder.imageCheckmark.setVisibility(View.GONE);
                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }
}
