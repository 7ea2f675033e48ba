package net.bravelio.bible.adapter;

import android.content.res.AssetManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;

import java.util.List;

import net.bravelio.bible.fragment.ScreenSlidePageFragment;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.util.Utilities;

/**
 * Pages one chapter file per position, in Yoruba or English.
 */
public class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {

	private String[] chapterFileNameArray;
	private boolean isYoruba;
	private String bookFolderName;
	private List<Chapter> chapterList;
	private AssetManager mAssetManager;

	public ScreenSlidePagerAdapter(AssetManager assetManager, boolean isYoruba, String bookFolderName, String[] chapterFileNameArray, FragmentManager fm, List<Chapter> chapterList) {
		super(fm);
		this.isYoruba = isYoruba;
		this.bookFolderName = bookFolderName;
		this.chapterFileNameArray = chapterFileNameArray;
		this.mAssetManager = assetManager;
		this.chapterList=chapterList;

	}

	public void setYoruba(boolean isYoruba) {
		this.isYoruba = isYoruba;
		// Combined with POSITION_NONE, this forces every page to be recreated in the new language.
		notifyDataSetChanged();
	}

	@Override
	public Fragment getItem(int position) {
		String fileName = chapterFileNameArray[position];
		String fileWithPath = bookFolderName + "/" + fileName;
		// This finds the first dot in the whole path, so a dot in the folder name would cut the
		// path early. If there is no dot, substring fails on -1.
		int extension = fileWithPath.indexOf('.');
		// Yoruba files are read as UTF-16 and English files as US-ASCII.
		String contentEncoding = isYoruba ? "UTF-16" : "US-ASCII";
		if (!isYoruba)
			fileWithPath = fileWithPath.substring(0, extension) + "_en.txt";

		String content = Utilities.readAssetWithPath(mAssetManager, fileWithPath, contentEncoding, isYoruba);

		// These statics are overwritten on every call. Because the pager also creates neighbouring
		// pages, they hold the last page created, not the page that is visible; each page keys its
		// highlights and bookmarks to its own chapter, which shares its position with its file.
		ScreenSlidePageFragment.chaptername=fileName;
		ScreenSlidePageFragment.bookfolder=bookFolderName;
		return ScreenSlidePageFragment.create(position, content, isYoruba, new Gson().toJson(chapterList.get(position)));
	}

	@Override
	public int getCount() {
		return chapterFileNameArray.length;
	}

	@Override
	public int getItemPosition(Object object) {
		// Pages are never reused across notifyDataSetChanged, so a language switch rebuilds them.
		return POSITION_NONE;
	}

}
