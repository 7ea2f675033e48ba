/*
 * Shows one cell per chapter, labelled with its number and coloured by state: downloaded, flagged
 * by isOldDownloaded (which also shows the imgOld icon), or neither in pink. super gets no list,
 * so the caller's list is read directly, and changes show only after a notify call.
 */
package net.bravelio.bible.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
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

public class ChapterAdapter extends ArrayAdapter<Chapter> {

	private ArrayList<Chapter> mDataset;
	private Context mContext;

	private class ViewHolder {
		RelativeLayout layoutItem;
		ImageView imgOld;

		TextView textTitle;
	}

	public ChapterAdapter(Context context, ArrayList<Chapter> dataset){
		super(context, 0);
		mContext = context;
		mDataset = dataset;

	}

	@Override
	public Chapter getItem(int position){
		return mDataset.get(position);
	}

	@Override
	public int getCount(){
		return mDataset.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.chapter_list_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.textTitle = convertView.findViewById(R.id.text_title);
            viewHolder.imgOld=convertView.findViewById(R.id.imgOld);
			viewHolder.layoutItem = convertView.findViewById(R.id.layout_item);


			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		try {

			Chapter currentChapter = getItem(position);
			if (currentChapter != null) {

				// Ids start at zero, so id 0 is shown as "1".
				viewHolder.textTitle.setText(String.valueOf(currentChapter.getId() + 1));

				// isDownloaded is tested first, so a chapter with both flags is drawn as
				// downloaded, without the icon. Every branch sets the icon and both backgrounds,
				// because a recycled cell would otherwise keep the previous chapter's look.
				if (currentChapter.isDownloaded()) {
					Log.i("check_color", "changing it");
					viewHolder.imgOld.setVisibility(View.GONE);
					viewHolder.layoutItem.setBackgroundColor(Color.rgb(137,33,60));
					viewHolder.textTitle.setBackgroundColor(Color.rgb(137,33,60));
				}else if(currentChapter.isOldDownloaded()) {
					Log.i("check_color", "changing it");
                    viewHolder.imgOld.setVisibility(View.VISIBLE);
					viewHolder.layoutItem.setBackgroundColor(Color.rgb(137,33,60));
					viewHolder.textTitle.setBackgroundColor(Color.rgb(137,33,60));
				}else {
					Log.i("check_color", "changing it");
                    viewHolder.imgOld.setVisibility(View.GONE);
					viewHolder.layoutItem.setBackgroundColor(Color.rgb(189, 132, 154)); // pink
					viewHolder.textTitle.setBackgroundColor(Color.rgb(189, 132, 154));
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
}
