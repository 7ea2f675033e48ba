/*
 * Fills a grid with one cell per BookJson, showing the title, a progress ring and the percentage
 * of chapters downloaded. Each cell's download button sends a message to the Handler given at
 * construction. super gets no list, so getItem and getCount read the caller's list directly, and
 * changes to that list appear only after the adapter is notified.
 */
package net.bravelio.bible.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import java.util.ArrayList;
import java.util.Locale;

import net.bravelio.audiobible.R;
import net.bravelio.bible.model.BookJson;

public class BookGridAdapter extends ArrayAdapter<BookJson> {

	/**
	 * The what code on every download-button message, so the receiving Handler can tell these
	 * messages from any others it handles.
	 */
	public static int HANDLER_WHAT = 123;

	private ArrayList<BookJson> mDataset;
	private Context mContext;
	private Handler mHandler;

	private class ViewHolder {
		CircleProgressView progressView;
		TextView textTitle;
		TextView textProgress;
		ImageButton buttonDownload;
	}

	public BookGridAdapter(Context context, ArrayList<BookJson> dataset, Handler handler){
		super(context, 0);
		mContext = context;
		mDataset = dataset;
		mHandler = handler;
	}

	@Override
	public BookJson getItem(int position){
		return mDataset.get(position);
	}

	@Override
	public int getCount(){
		return mDataset.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;

		// Views are recycled, so inflation and lookups run only for a new cell; a reused cell
		// brings its holder back through its tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			convertView = inflater.inflate(R.layout.book_grid_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.textTitle = convertView.findViewById(R.id.text_title);
			viewHolder.textProgress = convertView.findViewById(R.id.text_progress);
			viewHolder.progressView = convertView.findViewById(R.id.progress_ring);
			viewHolder.buttonDownload = convertView.findViewById(R.id.button_download);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		try {

			final BookJson currentBook = getItem(position);
			if (currentBook != null) {

				viewHolder.textTitle.setText(currentBook.getLangYoruba());
				viewHolder.progressView.setMaxValue(currentBook.getNumChapters());
				viewHolder.progressView.setValue(currentBook.getTotalNumDownloadedChapters());

				// Multiplying before dividing keeps the integer result usable: 1 of 3 chapters
				// gives 100 / 3 = 33, shown as "33%". With a chapter count of zero the division
				// throws, the catch prints it, and the rest of this cell's binding is skipped.
				int progress = currentBook.getTotalNumDownloadedChapters() * 100 / currentBook.getNumChapters();
				viewHolder.textProgress.setText(String.format(Locale.getDefault(), "%d%%", progress));

				// Both branches set visibility because a recycled cell may still hold the other
				// state.
				if(currentBook.getTotalNumDownloadedChapters() == 0){
					viewHolder.progressView.setVisibility(View.GONE);
					viewHolder.textProgress.setVisibility(View.GONE);
				} else {
					viewHolder.progressView.setVisibility(View.VISIBLE);
					viewHolder.textProgress.setVisibility(View.VISIBLE);
				}

				viewHolder.buttonDownload.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The message carries the row position, captured at bind time, in arg1 and
						// the book's title string in obj.
						Message message = mHandler.obtainMessage(HANDLER_WHAT);
						message.arg1 = position;
						message.obj = currentBook.getLangYoruba();
						message.sendToTarget();
					}
				});

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}


}
