/*
 * Shows chapters in a grid for choosing which to delete. Downloaded chapters get the darker colour
 * and a checkmark when selected, and the rest are pink and never show one. Selection is read from
 * each Chapter's own flag, so toggling it elsewhere shows here only after the adapter is notified.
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

public class DeleteChapterAdapter extends ArrayAdapter<Chapter> {

	private ArrayList<Chapter> mDataset;
	private Context mContext;

	private class ViewHolder {
		RelativeLayout layoutItem;
		ImageView imageCheckmark;

		TextView textTitle;
	}

	public DeleteChapterAdapter(Context context, ArrayList<Chapter> dataset){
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

		// Inflation and lookups happen only for a new cell; a reused cell brings its holder back
		// through its tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.delete_chapter_list_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.textTitle = convertView.findViewById(R.id.text_title);
			viewHolder.layoutItem = convertView.findViewById(R.id.layout_item);
			viewHolder.imageCheckmark = convertView.findViewById(R.id.image_checkmark);


			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		try {

			Chapter currentChapter = getItem(position);
			if (currentChapter != null) {

				// Ids are shown one-based, so id 4 reads "5".
				viewHolder.textTitle.setText(String.valueOf(currentChapter.getId() + 1));

				// Only downloaded chapters can show the checkmark. A chapter that is not
				// downloaded hides it even if its selected flag is set.
				if( currentChapter.isDownloaded() ){
					viewHolder.layoutItem.setBackgroundColor(Color.rgb(137,33,60));
					viewHolder.textTitle.setBackgroundColor(Color.rgb(137,33,60));

					if(currentChapter.isSelected()){
						viewHolder.imageCheckmark.setVisibility(View.VISIBLE);
						viewHolder.imageCheckmark.setBackgroundColor(Color.rgb(137,33,60));
					} else {
						viewHolder.imageCheckmark.setVisibility(View.GONE);
					}
				} else {
					viewHolder.layoutItem.setBackgroundColor(Color.rgb(189, 132, 154)); // pink
					viewHolder.textTitle.setBackgroundColor(Color.rgb(189, 132, 154));
					// Hidden explicitly, because a recycled cell may have shown a checkmark for an
					// earlier chapter.
					viewHolder.imageCheckmark.setVisibility(View.GONE);

				}

				}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}
}
