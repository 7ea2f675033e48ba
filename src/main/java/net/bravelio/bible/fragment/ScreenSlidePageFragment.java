/*
 * Shows one page of chapter text in a coloured, scrolling TextView and lets the reader share,
 * highlight or bookmark a selection. create packs the page number, HTML content, language flag and
 * chapter JSON into the arguments. onCreate unpacks them and parses the JSON into chapterObj,
 * which must happen before any code reads the chapter title. onCreateView applies the stored
 * colours, wires the selection menu and the font-size receiver, and renders the HTML. It then
 * paints saved bookmarks at once and saved highlights after a background load. Highlights are
 * stored as text and found again by search, while bookmarks are stored as character offsets and
 * painted straight back.
 */
package net.bravelio.bible.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import java.util.ArrayList;

import net.bravelio.audiobible.R;
import net.bravelio.bible.event.ShowPlayerEvent;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.util.BookMarkDBManger;
import net.bravelio.bible.util.HighlightedDBManger;
import net.bravelio.bible.util.SelectedModel;
import net.bravelio.bible.util.Utilities;

import org.greenrobot.eventbus.EventBus;

/**
 * Page Fragment
 **/
public class ScreenSlidePageFragment extends Fragment {

    // Each pageText in the bible
    private String mPageContent;
    /**
     * Every colour, size, highlight and bookmark call works on this view.
     */
    private TextView mContentTextView;

    /**
     * Parsed from the chapter JSON in onCreate; its title is the key under which highlights and
     * bookmarks are stored and loaded.
     */
    Chapter chapterObj;

    //For chapter
    private String chapter;

    //View
    View v;

    // Argument identifier
    public static final String ARG_PAGE = "page_number";
    public static final String ARG_PAGE_CONTENT = "page_content";
    public static final String ARG_PAGE_ASSET_PATH = "page_asset_path";
    public static final String ARG_CHAPTER = "chapter";

    public static final String ARG_IS_YORUBA = "is_yoruba";

    private int mPageNumber;
    private boolean isYoruba;

    //font size
    private BroadcastReceiver mSizeBroadcastReceiver;

    //ScrollView
    public ScrollView sv;

    /**
     * These are static, so each value is shared by every instance of this fragment; bookfolder is
     * written into every highlight and bookmark row.
     */
    public static String chaptername;
    public static String bookfolder;
    public static String selectedText;
    public static String selectedTexts;

    /**
     * Filled by AsyncTaskHighLight on its worker thread and read in its onPostExecute; holds this
     * chapter's saved highlights.
     */
    ArrayList<SelectedModel> arrselectmodel;
    /**
     * Bookmark rows for this chapter, each carrying the start and end offsets to repaint.
     */
    ArrayList<SelectedModel> bookMarkList;

    //count
    private int count;

    /**
     * Set by changeColor before the page is re-rendered.
     */
    private String colorString;

    /**
     * Fallbacks for onCreateView when the preferences hold no stored colour; a stored value
     * replaces them.
     */
    String backgroundColor = "#823c4d";
    String textColor = "#FFFFFF";

    SharedPreferences prefs;

    /**
     * Create Fragment
     **/
    public static ScreenSlidePageFragment create(int pageNumber, String pageContent, boolean isYoruba, String chapter) {
        ScreenSlidePageFragment fragment = new ScreenSlidePageFragment();
        // The values travel in the arguments Bundle, which the framework keeps when it re-creates
        // the fragment, and onCreate reads them back.
        Bundle args = new Bundle();
        args.putString(ARG_PAGE_CONTENT, pageContent);
        args.putInt(ARG_PAGE, pageNumber);
        args.putBoolean(ARG_IS_YORUBA, isYoruba);
        args.putString(ARG_CHAPTER, chapter);
        fragment.setArguments(args);
        return fragment;
    }

    private String getCurrentPageContent() {
        // Reads the arguments, so re-rendering shows the content given to create, not text set on
        // the view later.
        return getArguments().getString(ARG_PAGE_CONTENT);
    }

    /**
     * Instantiate Variables
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageContent = getCurrentPageContent();
        mPageNumber = getArguments().getInt(ARG_PAGE);
        chapter = getArguments().getString(ARG_CHAPTER);
        isYoruba = getArguments().getBoolean(ARG_IS_YORUBA);

        // Gson turns the JSON into a Chapter, while the raw string stays in chapter because
        // bookmarks are queried and stored with it.
        chapterObj = new Gson().fromJson(chapter, Chapter.class);

    }

    /**
     * Language Switch / Change from English to Yoruba
     **/
    public void changeLanguage(boolean isYoruba) {
        // Only the typeface depends on the flag; the text is the same argument content.
        this.isYoruba = isYoruba;
        mPageContent = getCurrentPageContent();
        // setText replaces the whole text, so highlight and bookmark spans already painted on the
        // view are not carried over.
        setText(getView(), mPageContent, isYoruba);
    }

    /**
     * Color Change
     **/
    public void changeColor(String colorString) {

        this.colorString = colorString;
        mPageContent = getCurrentPageContent();
        setText(getView(), mPageContent, isYoruba);

    }

    /**
     * Sets the page text, using the Yoruba font when needed
     **/
    private void setText(View view, String pageContent, boolean isYoruba) {
        // onCreateView passes rootView here because getView cannot return it yet; other callers
        // pass the fragment's current view.
        mContentTextView = (TextView) (view != null ? view : getView()).findViewById(R.id.tv_content);

        // Nothing is rendered if the layout has no content TextView.
        if (mContentTextView == null) return;

        // Yoruba text takes the Ariya typeface, and English the default one.
        if (isYoruba) {
            Typeface assetFont = Utilities.getAriyaFont(getActivity());
            mContentTextView.setTypeface(assetFont);
        } else {
            mContentTextView.setTypeface(Typeface.DEFAULT);
        }

        this.mPageContent = pageContent;

        // Html.fromHtml parses the markup into spans, and BufferType.SPANNABLE lets the highlight
        // and bookmark code add background spans on top.
        mContentTextView.setText(Html.fromHtml(mPageContent), TextView.BufferType.SPANNABLE);
    }


    /**
     * Initial Declaration / Initialization Of Fragment
     **/
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_screen_slide_page, container, false);
        mContentTextView = (TextView) rootView.findViewById(R.id.tv_content);

        sv = (ScrollView) rootView.findViewById(R.id.content);

        final IntentFilter intentFilter = new IntentFilter("SizeDialogFragment.SizeChanged");

        mSizeBroadcastReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without key_size sets 22; setTextSize reads the number as scaled
                // pixels.
                int size = intent.getIntExtra("key_size", 22);
                mContentTextView.setTextSize(size);
            }
        };

        // Both stored colours must be strings Color.parseColor accepts, or view creation throws
        // IllegalArgumentException.
        prefs = getActivity().getSharedPreferences("BraveLio", Context.MODE_PRIVATE);

        // A stored colour replaces the field default only when its key exists.
        backgroundColor = prefs.getString("BACKGROUND_COLOR", backgroundColor);
        textColor = prefs.getString("TEXT_COLOR", textColor);

        final int background = Color.parseColor(backgroundColor);

        // setTextColor uses both mContentTextView and sv, so it must come after both lookups.
        setTextColor(Color.parseColor(textColor), background);

        addTextShareOption();

        // Unregistered in onDestroyView, so the receiver lasts as long as this view.
        rootView.getContext().registerReceiver(mSizeBroadcastReceiver, intentFilter);

        // The text must be set before bookmarks are painted below, since each bookmark span is
        // added to a copy of the current text.
        setText(rootView, mPageContent, isYoruba);

        mContentTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Every touch posts a ShowPlayerEvent, and returning false leaves the touch to the
                // TextView, so scrolling and selection still work.
                EventBus.getDefault().post(new ShowPlayerEvent());

                return false;
            }
        });
        //highlighted text
        new AsyncTaskHighLight().execute();

        //bookmark text
        BookMarkDBManger bookMarkDBManger = new BookMarkDBManger(getActivity());
        // Bookmarks are read on the main thread and painted before this method returns, while
        // highlights arrive later from the background task.
        bookMarkDBManger.open();
        int countSize = bookMarkDBManger.getSize();
        if (countSize > 0) {
            // Filtered by the raw chapter JSON, the same value bookmarks are stored with.
            bookMarkList = bookMarkDBManger.GetData(chapter);

            if (bookMarkList.size() > 0) {
                for (int i = 0; i < bookMarkList.size(); i++) {

                    // Each call copies the current text with its spans, so bookmarks painted
                    // earlier stay and new ones stack on them.
                    setBookMarkTexts(mContentTextView, bookMarkList.get(i).getMin(), bookMarkList.get(i).getMax());
                }
            }
        }
        bookMarkDBManger.close();
        return rootView;
    }

    /**
     * set text color and background
     **/
    public void setTextColor(int textColor, int background) {
        // The TextView and the ScrollView both get the background, so the area below short text
        // matches; padding is in pixels.
        mContentTextView.setTextColor(textColor);
        mContentTextView.setBackgroundColor(background);
        mContentTextView.setPadding(5, 5, 5, 5);
        sv.setBackgroundColor(background);
    }

    /**
     * Adds share, highlight and bookmark options to the text selection menu
     **/

    private void addTextShareOption() {
        mContentTextView
                .setCustomSelectionActionModeCallback(new ActionMode.Callback() {

                    @Override
                    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                        // Returning false tells the framework the menu was not changed.
                        return false;
                    }

                    @Override
                    public void onDestroyActionMode(ActionMode actionMode) {

                    }

                    @Override
                    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

                        MenuInflater menuInflater = getActivity()
                                .getMenuInflater();
                        // share_menu items are added to the menu passed in, and returning true
                        // lets the action mode start.
                        menuInflater.inflate(R.menu.share_menu, menu);
                        return true;
                    }

                    @Override
                    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {

                        // A handled item returns true so the framework treats the click as
                        // consumed; an unknown id returns false.
                        switch (menuItem.getItemId()) {
                            case R.id.menu_item_share:

                                String selectedText = getSelectedText();

                                shareIntent(selectedText);
                                return true;

                            case R.id.hilight:

                                //Highlight

                                // An empty selection, as from an unfocused view, stores nothing.
                                String textToHighlight = getSelectedText();
                                if (!textToHighlight.isEmpty())
                                    setHighLightedText(mContentTextView, textToHighlight);
                                return true;
                            case R.id.bookmark:

                                // Bookmarking reads the selection itself, because it needs the
                                // offsets as well as the text.
                                setBookMarkText(mContentTextView);
                                return true;

                            default:
                                break;


                        }
                        return false;
                    }
                });

    }

    private String getSelectedText() {

        // Resets the shared static field, so an earlier selection is never returned.
        selectedText = "";

        // These start as the whole text but are used only inside the focus branch, so an unfocused
        // view yields an empty string.
        int min = 0;
        int max = mContentTextView.getText().length();
        if (mContentTextView.isFocused()) {
            final int selStart = mContentTextView.getSelectionStart();
            final int selEnd = mContentTextView.getSelectionEnd();

            // Start and end can come in either order and are -1 with no selection, so they are
            // ordered and clamped to 0. For example, start 40 and end 12 give the range 12 to 40,
            // and -1 and -1 give 0 to 0, an empty string.
            min = Math.max(0, Math.min(selStart, selEnd));
            max = Math.max(0, Math.max(selStart, selEnd));


            // Trimming changes only the returned text, not the offsets.
            selectedText = mContentTextView.getText().subSequence(min, max).toString().trim();

        }
        return selectedText;
    }


    /**
     * Highlights every occurrence of the given text
     **/
    public void setHighLightedTexts(TextView view, String specialWord) {

        // Matches are searched in the plain text, while the spannable is built from the view's
        // text so that existing spans survive.
        final String text = view.getText().toString();
        
        int index = text.indexOf(specialWord, 0);
        Spannable spannable = new SpannableString(view.getText());
        int i = 0;
        // The search resumes one character after each match, so overlapping hits count: in "aaa",
        // "aa" is found at 0 and then at 1.
        while (i < text.length() && index != -1) {

            index = text.indexOf(specialWord, i);

            if (index == -1)
                break;
            // Opaque red background, the same for every highlight.
            spannable.setSpan(new BackgroundColorSpan(0xFFF00000), index, index
                    + specialWord.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The same spannable gathers every match and is set on the view after each one.
            view.setText(spannable, TextView.BufferType.SPANNABLE);
            i = index + 1;
        }
    }


    /**
     * Highlight option /store text to database
     **/
    public void setHighLightedText(TextView tv, String specialWord) {


        HighlightedDBManger hdb = new HighlightedDBManger(getActivity());
        hdb.open();
        System.out.println("chap namevalue///" + chapterObj.getTitle());
        // Highlights, like bookmarks, are stored under this page's own chapter title.
        hdb.insert(chapterObj.getTitle(), bookfolder, specialWord);
        hdb.close();

        // Reloads all highlights for this chapter and paints them, including the one just stored.
        new AsyncTaskHighLight().execute();
    }

    private class AsyncTaskHighLight extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {

            HighlightedDBManger hdb = new HighlightedDBManger(getActivity());
            hdb.open();
            // Both fields are set here on the worker thread and read in onPostExecute, which runs
            // on the main thread after this returns.
            count = hdb.getSize();
            arrselectmodel = hdb.GetData(chapterObj.getTitle());
            hdb.close();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Painting happens only when the table has rows and this chapter has at least one
            // highlight.
            if (count > 0) {

                if (arrselectmodel.size() > 0) {
                    for (int i = 0; i < arrselectmodel.size(); i++) {
                        setHighLightedTexts(mContentTextView, arrselectmodel.get(i).getSelectedtext());
                    }

                }
            }
        }
    }

    public void setBookMarkTexts(TextView tvw, int min, int max) {
        // An empty span is skipped; one may start at offset 0.
        if (max > min) {

            // min and max must lie within the current text, or setSpan throws
            // IndexOutOfBoundsException.
            Spannable spannableResult = new SpannableString(tvw.getText());

            // Translucent yellow, set apart from the red used for highlights.
            spannableResult.setSpan(new BackgroundColorSpan(0x99F0F000), min,
                    max,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvw.setText(spannableResult, TextView.BufferType.SPANNABLE);
        }

    }

    /**
     * Bookmarks the selected text and stores it in the database
     **/
    public void setBookMarkText(TextView tvw) {
        selectedText = "";
        int selStart = 0;
        int selEnd = 0;

        // Unlike getSelectedText, this keeps the offsets, because bookmarks are painted back by
        // position.
        if (mContentTextView.isFocused()) {
            final int sStart = mContentTextView.getSelectionStart();
            final int sEnd = mContentTextView.getSelectionEnd();

            selStart = Math.max(0, Math.min(sStart, sEnd));
            selEnd = Math.max(0, Math.max(sStart, sEnd));

            selectedText = mContentTextView.getText().subSequence(selStart, selEnd).toString().trim();

        }


        Spannable spannableResult = new SpannableString(tvw.getText());
        // Same check as setBookMarkTexts; an unfocused view leaves both offsets 0, so nothing is
        // stored.
        if (selEnd > selStart) {

            spannableResult.setSpan(new BackgroundColorSpan(0x99F0F000), selStart,
                    selEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvw.setText(spannableResult, TextView.BufferType.SPANNABLE);
            BookMarkDBManger bk = new BookMarkDBManger(getActivity());
            bk.open();
            System.out.println("bookmark chap namevalue///" + chapterObj.getTitle());
            // Stores the title, folder, trimmed text, untrimmed offsets and chapter JSON;
            // onCreateView later queries by that JSON.
            bk.insert(chapterObj.getTitle(), bookfolder, selectedText, selStart, selEnd, chapter);
            bk.close();
        }
    }

    /**
     * Unregisters the font size receiver when the view is destroyed
     **/
    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView; each view creation registers a new
        // receiver.
        getActivity().unregisterReceiver(mSizeBroadcastReceiver);
        super.onDestroyView();
    }

    public int getPageNumber() {
        return mPageNumber;
    }


    // method for bringing up the share

    private void shareIntent(String subjectText) {

        // An empty selection opens no chooser; otherwise the text is sent as plain text through
        // the system chooser titled "Share Via".
        if (!subjectText.equals("")) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareSub = "subject here";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            shareIntent.putExtra(Intent.EXTRA_TEXT, subjectText);
            startActivity(Intent.createChooser(shareIntent, "Share Via"));
        }


    }
}
