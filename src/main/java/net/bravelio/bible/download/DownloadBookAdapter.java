/*
 * Shows one row per chapter with its name, and a green background once the chapter is downloaded.
 * It reads from the list passed in, not from ArrayAdapter's own storage, so getCount and getItem
 * are overridden to use mDataSet.
 */
package net.bravelio.bible.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import net.bravelio.audiobible.R;
import net.bravelio.bible.model.Chapter;

public class DownloadBookAdapter extends ArrayAdapter<Chapter> {
    private ArrayList<Chapter> mDataSet;
    public DownloadBookAdapter(@NonNull Context context, ArrayList<Chapter> chapters) {
        // Resource 0 is passed because getView inflates its own row layout.
        super(context, 0);
        this.mDataSet = chapters;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of throwing.
        return mDataSet == null? 0:mDataSet.size();
    }

    @Nullable
    @Override
    public Chapter getItem(int position) {
        return  mDataSet == null? null:mDataSet.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A new row is inflated on every call, so each row's background is set from the chapter's
        // current state.
        convertView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_download_chapter_list_item, null);
        TextView chapterName = convertView.findViewById(R.id.tv_chapter_name);
        chapterName.setText(getItem(position).getChapterName());
        if (getItem(position).isDownloaded()){
            convertView.setBackgroundColor(getContext().getResources().getColor(android.R.color.holo_green_light) );
        }else {
            convertView.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent) );
        }

        return convertView;
    }
}
