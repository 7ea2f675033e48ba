/*
 * Shows one chapter of a book in a swipeable pager and plays its narration, with an optional
 * looping music track mixed under it. onCreate reads the chapter from the intent and builds the
 * pager. Each page that becomes current, the first one included, goes through onPageChanged, which
 * picks a new-format download, an old-format download or a streamed URL and prepares the main
 * player asynchronously; onPrepared then starts the narration and, when allowed, the track. Play
 * state, preparation, old-audio and music flags, and the track volume are fields shared by the
 * click handlers and player callbacks. A handler countdown hides the player bar, and a
 * ShowPlayerEvent received over EventBus between onStart and onStop resets it.
 */
package net.bravelio.bible;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import net.bravelio.audiobible.R;
import net.bravelio.bible.adapter.ScreenSlidePagerAdapter;
import net.bravelio.bible.event.ShowPlayerEvent;
import net.bravelio.bible.fragment.ScreenSlidePageFragment;
import net.bravelio.bible.model.BookJson;
import net.bravelio.bible.model.Chapter;
import net.bravelio.bible.pagetransformer.DepthPageTransformer;
import net.bravelio.bible.util.Utilities;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Must be started with a Chapter extra under KEY_CHAPTER; without one, or when its book id is not
 * in Utilities.bookList, onCreate finishes the activity at once.
 */
public class ContentActivity extends AppCompatActivity {

    public static final String TAG = ContentActivity.class.getSimpleName();

    /**
     * Intent extra keys read in onCreate: the chapter arrives as a Serializable Chapter, and the
     * folder name as a string kept in the static bookFolderName.
     */
    public static final String KEY_CHAPTER = "key_book";
    public static final String KEY_BOOK_FOLDER = "key_book_folder";

    /**
     * Base of the streamed narration address; onPageChanged appends mAudioSuffix to it when no
     * downloaded file exists for the chapter.
     */
    public static final String AUDIO_BASE_URL   = "https://media.example/audio/yoruba/";
    /**
     * FILE_TYPE1 names new-format files and streams, while getFileTypeOld chooses between
     * FILE_TYPE_OLD and FILE_TYPE2 for old-format downloads.
     */
    public static final String FILE_TYPE_OLD    = ".ogg";
    public static final String FILE_TYPE1  = ".mp3";
    public static final String FILE_TYPE2   = ".mp3";
    private Chapter mChapter;
    private BookJson mbook = null;
    /**
     * Path part appended to AUDIO_BASE_URL; onPageChanged overwrites this initial value for every
     * page before it is used.
     */
    private String mAudioSuffix = "1_AWON_OBA_001.mp3";
    /**
     * Broadcast action and extra key that carry the size chosen on the font slider.
     */
    public static final String ACTION_SIZE_CHANGE = "SizeDialogFragment.SizeChanged";
    public static final String KEY_SIZE = "key_size";

    private ViewPager mViewPager;
    private AppCompatSeekBar mSeekbar;
    private ProgressBar mProgressBar;
    private ImageButton mPlayButton;

    private SeekBar sbFontSize;
    private ScreenSlidePagerAdapter mScreenSlidePagerAdapter;
    private MediaPlayer mMediaPlayer;
    /**
     * Set only in onPrepared and cleared after each prepareAsync; onPlayClick will not start
     * playback until it is true.
     */
    private boolean isPrepared = false;
    /**
     * Tracks the play/pause button state rather than asking the player; onPlayClick reads it to
     * choose between pausing and resuming.
     */
    boolean isPlaying = false;
    SharedPreferences prefs;

    int seekPosition = 0;
    /**
     * Last size chosen on the font slider; the default 22 matches slider step 3.
     */
    private int textSize=22;
    /**
     * Page colors as hex strings for Color.parseColor in setTextColor; onCreate replaces these
     * defaults with any values saved in preferences.
     */
    String backgroundColor = "#823c4d";

    String textColor = "#FFFFFF";

    /**
     * Which text the pages show; languageSwitch flips it and hands it to the adapter and to the
     * page on screen.
     */
    private boolean isYorubaLanguage = true;

    /**
     * Countdown step that hides the player bar; rebuilt in onStart and removed from the handler in
     * onPause.
     */
    Runnable runnable;
    /**
     * Holds whichever of the hint or old-audio dialogs was shown last, with its auto-dismiss
     * timer, so onDestroy can close them.
     */
    private Dialog hintDialog;
    private CountDownTimer hintTimer;
    /**
     * Background thread copying the narration position into both bars; replaced each time a
     * chapter is prepared.
     */
    private Thread progressThread;

    public static final String KEY_MIN              = "key_min";
    public static final String KEY_MAX              = "key_max";

    /**
     * When true, the completion listener replays the chapter instead of moving to the next page;
     * the repeat button toggles it.
     */
    private boolean shouldRepeat;
    /**
     * Asset file names of the book's chapters; pager positions index it modulo its length.
     */
    String[] chapterNameArray;

    /**
     * Server folder and three-character chapter number of the current page, set in onPageChanged
     * and used for the audio suffix and the analytics item name.
     */
    private String myfolder;
    private String mychapter;
    /**
     * Milliseconds between countdown steps; with count starting at 5, the bar hides about five
     * seconds after the countdown is last started or reset.
     */
    final int delay = 1000;
    Handler handler = new Handler();
    int count;
    /**
     * Static copy of the KEY_BOOK_FOLDER extra from the last onCreate.
     */
    public static String bookFolderName;
    /**
     * Looping track played under the narration; null when no track is chosen or after it is
     * released.
     */
    private MediaPlayer player_for_background;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Raw resource name of the chosen track; onPageChanged resolves it with getIdentifier when it
     * has to recreate the track player.
     */
    private String name_background_music = "option_1";
    private String mytype = ".mp3";
    /**
     * True when the current chapter plays from an old-format download; the track is then neither
     * started nor selectable.
     */
    private boolean isOldAudio;

    /**
     * Returns FILE_TYPE1 for every chapter; it serves both the new-format download name and the
     * streamed suffix.
     */
    private String getFileType(){

        return FILE_TYPE1;

    }

    /**
     * Chooses an old-format extension by book id, split at 39: id 40 gives FILE_TYPE2 and id 5
     * gives FILE_TYPE_OLD. Needs mChapter to be set.
     */
    private String getFileTypeOld(){

        int bookId = mChapter.getBookId();
        if(bookId >= 39){
            return FILE_TYPE2;
        }else {
            return FILE_TYPE_OLD;
        }

    }

    /**
     * Order matters here: saved colors, the chapter and mbook must all be in place before
     * setUpViewPager, because that call also prepares the first chapter's audio.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_content);
        prefs = getSharedPreferences("BraveLio", MODE_PRIVATE);
        backgroundColor=prefs.getString("BACKGROUND_COLOR",backgroundColor);
        textColor=prefs.getString("TEXT_COLOR",textColor);

        // Initiating Media Player
        mMediaPlayer = new MediaPlayer();

        // Any failure here, such as a missing extra leaving mChapter null or a book id absent from
        // bookList, ends the activity before any view is touched.
        try {
            mChapter = (Chapter) getIntent().getSerializableExtra(KEY_CHAPTER);
            bookFolderName = getIntent().getStringExtra(KEY_BOOK_FOLDER);
            mbook = Utilities.bookList.get(mChapter.getBookId());
        } catch (Exception e) {
            Toast toast=Toast.makeText(this, "Bad Book.", Toast.LENGTH_LONG);
            // Styling the toast is optional; a failure is swallowed so the message still shows.
            // The same pattern recurs for every toast below.
            try{
                toast.getView().setBackgroundColor(getResources().getColor(R.color.itembackground));
            }catch (Exception e1){}
            toast.show();

            finish();
            return;
        }

        // Title of the chapter from the intent; onPageChanged replaces it as pages change.
        setTitle(mChapter.getDisplayTitle());

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        mPlayButton = (ImageButton) findViewById(R.id.ib_play);
        mSeekbar    = (AppCompatSeekBar ) findViewById(R.id.sb_audio);
        mProgressBar= (ProgressBar) findViewById(R.id.progress_bar);
        mProgressBar.setBackgroundColor(Color.rgb(137, 33, 60));

        // Must follow the view lookups above, since preparing audio uses mPlayButton and both
        // bars.
        setUpViewPager();

        // Getting reference to SeekBar
        sbFontSize = (SeekBar) findViewById(R.id.sb_font_size);


        // Creating a listener to the seekBar to get the progress values and change the font size on the text view
        sbFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Maps slider steps 0 to 7 onto sizes 16 to 30 in steps of 2, so step 3 gives 22;
                // any other progress keeps the previous size, which is still broadcast.
                switch (progress){
                    case 0:
                        textSize=16;
                        break;
                    case 1:
                        textSize=18;
                        break;
                    case 2:
                        textSize=20;
                        break;
                    case 3:
                        textSize=22;
                        break;
                    case 4:
                        textSize=24;
                        break;
                    case 5:
                        textSize=26;
                        break;
                    case 6:
                        textSize=28;
                        break;
                    case 7:
                        textSize=30;
                        break;
                }
                // Sent to any receiver registered for ACTION_SIZE_CHANGE; the activity itself does
                // not resize the pages.
                Intent intent=new Intent(ACTION_SIZE_CHANGE);
                intent.putExtra(KEY_SIZE,textSize);
                sendBroadcast(intent);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        shouldRepeat =false;

        findViewById(R.id.ib_repeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips repeat and swaps the button image to match; the completion listener reads
                // the flag when the chapter ends.
                shouldRepeat =! shouldRepeat;
                if(shouldRepeat)((ImageButton)findViewById(R.id.ib_repeat)).setImageResource(R.drawable.repeat_button_pressed);
                else ((ImageButton)findViewById(R.id.ib_repeat)).setImageResource(R.drawable.repeat_button);
            }
        });

        // count starts at 5 steps, but nothing is posted yet; the bar only begins to hide once
        // playback starts or an event posts the runnable.
        isPlayerShowing = true;
        count = 5;


    }

    /**
     * Handles the volume up and down buttons for the music track only; the narration volume is
     * never changed. The level is checked against the bounds before each change.
     */
    public void set_bg_vol(View view){

        if (view.getId()==R.id.volume_up) {
            if(background_volume_left >= max_background_volume){
                Toast toast = Toast.makeText(this, "Already Max", Toast.LENGTH_SHORT);
                try{

                        toast.getView().setBackgroundColor(getResources().getColor(R.color.itembackground));

                }catch (Exception e1){}
                toast.show();
            }else {
                // Up adds 0.2 per press, so from the default 0.6 two presses reach
                // max_background_volume and a third shows the notice.
                background_volume_left = background_volume_left + 0.2f;
                // Both channel fields are kept equal, which lets play_sound pass either one.
                background_volume_right = background_volume_left;
                // Applied at once only when a track exists; otherwise the level is used when a
                // track is next created.
                if(player_for_background != null){
                    player_for_background.setVolume(background_volume_left,background_volume_left);
                }
            }
        }else if (view.getId() == R.id.volume_down){
            if(background_volume_left <= min_background_volume){
                Toast toast = Toast.makeText(this, "Already Min", Toast.LENGTH_SHORT);
                try{

                        toast.getView().setBackgroundColor(getResources().getColor(R.color.itembackground));

                }catch (Exception e1){}
                toast.show();
            }else {
                // Down steps only from the exact levels 1.0, 0.8, 0.6 and 0.4, each to the next
                // lower one, for example 0.6 to 0.4; any other level, 0.2 included, falls to 0.
                float n = 0.0f;
                if(background_volume_left == 1.0f){
                    n = 0.8f;
                }else if(background_volume_left == 0.8f){
                    n = 0.6f;
                }else if(background_volume_left == 0.6f){
                    n = 0.4f;
                }
                else  if(background_volume_left == 0.4f)
                n = 0.2f;
                Log.i("TAG", String.valueOf(n));
                background_volume_left = n;
                background_volume_right = n;
                if(player_for_background != null){
                    player_for_background.setVolume(background_volume_left,background_volume_left);
                }
            }
        }
    }

    /**
     * Handles the four track buttons and the no-music button. A track button stores its choice in
     * name_background_music and isBackgroundMusic and replaces any existing track player; with old
     * audio every button only shows a notice.
     */
    public void play_sound(View view) {
        if (view.getId()==R.id.bg_1){
            if(isOldAudio){
                Toast.makeText(this, "This Feature is not available with old Audio. Please upgrade to new Audio.", Toast.LENGTH_SHORT).show();
            }else {


                isBackgroundMusic = true;
                name_background_music = "option_1";
                // The new track is made whatever the narration is doing, and started at once only
                // while the narration plays; otherwise it starts with the narration.
                if(player_for_background!= null) {
                    // The previous track is released before the new one is created, so two tracks
                    // never loop together.
                    player_for_background.release();
                    player_for_background = null;
                }
                player_for_background = MediaPlayer.create(getApplicationContext(), R.raw.option_1);
                player_for_background.setLooping(true);
                player_for_background.setVolume(background_volume_left,background_volume_left);
                if (mMediaPlayer.isPlaying()) {
                    player_for_background.start();
                }
                Toast toast = Toast.makeText(this, "Music 1 selected", Toast.LENGTH_SHORT);
                try {
                    toast.getView().setBackgroundColor(getResources().getColor(R.color.itembackground));
                } catch (Exception e1) {
                }
                toast.show();
            }
        }
        else if (view.getId()==R.id.bg_2){
            if(isOldAudio){
                Toast.makeText(this, "This Feature is not available with old Audio. Please upgrade to new Audio.", Toast.LENGTH_SHORT).show();
            }else {
                isBackgroundMusic = true;
                name_background_music = "option_2";
                if (player_for_background != null) {
                    player_for_background.release();
                    player_for_background = null;
                }
                player_for_background = MediaPlayer.create(getApplicationContext(), R.raw.option_2);
                player_for_background.setLooping(true);
                player_for_background.setVolume(background_volume_left, background_volume_right);
                if (mMediaPlayer.isPlaying()) {
                    player_for_background.start();
                }
                Toast toast = Toast.makeText(this, "Music 2 selected", Toast.LENGTH_SHORT);
                try {
                    toast.getView().setBackgroundColor(getResources().getColor(R.color.itembackground));
                } catch (Exception e1) {
                }
                toast.show();
            }
        }
        else if (view.getId()==R.id.bg_3){

            if(isOldAudio){
                Toast.makeText(this, "This Feature is not available with old Audio. Please upgrade to new Audio.", Toast.LENGTH_SHORT).show();
            }else {
                isBackgroundMusic = true;
                name_background_music = "option_3";
                if (player_for_background != null) {
                    player_for_background.release();
                    player_for_background = null;
                }
                player_for_background = MediaPlayer.create(getApplicationContext(), R.raw.option_3);
                player_for_background.setLooping(true);
                player_for_background.setVolume(background_volume_left, background_volume_right);
                if (mMediaPlayer.isPlaying()) {
                    player_for_background.start();
                }
                Toast toast = Toast.makeText(this, "Music 3 selected", Toast.LENGTH_SHORT);
                try {
                    toast.getView().setBackgroundColor(getResources().getColor(R.color.itembackground));
                } catch (Exception e1) {
                }
                toast.show();
            }
        }
        else if (view.getId()==R.id.bg_4){
            if(isOldAudio){
                Toast.makeText(this, R.string.disable_audio_message, Toast.LENGTH_SHORT).show();
            }else {
                isBackgroundMusic = true;
                name_background_music = "option_4";
                if (player_for_background != null) {
                    player_for_background.release();
                    player_for_background = null;
                }
                player_for_background = MediaPlayer.create(getApplicationContext(), R.raw.option_4);
                player_for_background.setLooping(true);
                player_for_background.setVolume(background_volume_left, background_volume_right);
                if (mMediaPlayer.isPlaying()) {
                    player_for_background.start();
                }
                Toast toast = Toast.makeText(this, "Music 4 selected", Toast.LENGTH_SHORT);
                try {
                    toast.getView().setBackgroundColor(getResources().getColor(R.color.itembackground));
                } catch (Exception e1) {
                }
                toast.show();
            }
        }
        else if (view.getId()==R.id.noMusicButton){
            if(isOldAudio){
                Toast.makeText(this, "This Feature is not available with old Audio. Please upgrade to new Audio.", Toast.LENGTH_SHORT).show();
            }else {
                // Acts only while music is on, so a second press shows nothing; turning it off
                // releases the track, and onPageChanged will not create one again until a track is
                // chosen.
                if (isBackgroundMusic) {
                    isBackgroundMusic = false;
                    if (player_for_background != null) {
                        player_for_background.release();
                        player_for_background = null;
                    }

                    Toast toast = Toast.makeText(this, "No music will be played", Toast.LENGTH_SHORT);
                    try {
                        toast.getView().setBackgroundColor(getResources().getColor(R.color.itembackground));
                    } catch (Exception e1) {
                    }
                    toast.show();
                }
            }
        }

        System.out.println(name_background_music);
    }

    /**
     * Stops the hide countdown while the screen is not in front; the bar keeps whatever visibility
     * it had.
     */
    @Override
    protected void onPause() {
        handler.removeCallbacks(runnable);
        super.onPause();
    }

    @Override
    public void onStart() {
        // The runnable is built before EventBus registration so that mediaPlaying and the event
        // handler never see it null once the activity is started. It reposts itself each second
        // until count reaches 0 and the bar hides.
        runnable  = new Runnable() {
            @Override
            public void run() {
                count--;
                if (count == 0){
                    findViewById(R.id.layout_player).setVisibility(View.GONE);
                } else {
                    handler.postDelayed(this, delay);
                }
            }
        };
        super.onStart();
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters from EventBus to match the registration in onStart, so no ShowPlayerEvent
     * reaches a stopped activity.
     */
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private boolean isPlayerShowing;

    /**
     * Music is on by default, so the first prepared chapter starts track option_1 under the
     * narration at level 0.6.
     */
    boolean isBackgroundMusic = true;
    float background_volume_right = 0.6f;
    float background_volume_left = 0.6f;
    /**
     * Bounds that set_bg_vol checks before changing the level.
     */
    float max_background_volume = 1.0f;
    float min_background_volume = 0.0f;
    /**
     * Shown when a chapter has to be streamed. Any stored DO_NOT_SHOW_HINT_2 key suppresses it
     * whatever its value, and unticking the box removes the key so the hint returns. Shares
     * hintDialog and hintTimer with showOldDialog.
     */
    private void showHintDialog() {
        if(prefs.contains("DO_NOT_SHOW_HINT_2"))return;

        hintDialog = new Dialog(this);
        hintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hintDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hintDialog.setContentView(R.layout.hint_2_dialog);
        Button btnOk = (Button) hintDialog.findViewById(R.id.button_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        });
        // Dims the button to half alpha while pressed; returning false lets the click listener
        // still dismiss the dialog.
        btnOk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if(motionEvent.getAction() ==motionEvent.ACTION_UP) {
                    view.setAlpha(1);                 //reset look when released
                } else if(motionEvent.getAction() ==motionEvent.ACTION_DOWN) {
                    view.setAlpha(0.5f);   //change the look when pressed
                }
                return false;
            }
        });
        final CheckBox checkBoxRemind = (CheckBox) hintDialog.findViewById(R.id.checkbox_remind);
        checkBoxRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences.Editor editor = prefs.edit();
                if (checkBoxRemind.isChecked()) {
                    editor.putBoolean("DO_NOT_SHOW_HINT_2", true);
                } else {
                    editor.remove("DO_NOT_SHOW_HINT_2");
                }
                editor.apply();

            }
        });

        hintDialog.show();
        // Closes the dialog on its own after 5 times 3000, that is 15000 ms; the ticks every 1000
        // ms do nothing.
        hintTimer = new CountDownTimer((5) * 3000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (hintDialog.isShowing()) {
                    hintDialog.dismiss();
                }
            }
        };
        hintTimer.start();
    }

    private MenuItem menuLanguage;

    /**
     * Flips the language and updates the menu icon, the adapter for pages built later, and the
     * page now on screen. menuLanguage is set by onCreateOptionsMenu, which has run by the time a
     * menu item calls this.
     */
    private void languageSwitch() {
        isYorubaLanguage = !isYorubaLanguage;
        if (mScreenSlidePagerAdapter != null) {
            if(isYorubaLanguage){
                menuLanguage.setIcon(R.drawable.icon_lang_yor);
            }else {
                menuLanguage.setIcon(R.drawable.icon_lang_eng);
            }
            mScreenSlidePagerAdapter.setYoruba(isYorubaLanguage);
            try {
                // Asking instantiateItem for the current position reaches the fragment on screen;
                // failures are only logged, so that page may keep its old language.
                PagerAdapter adapter = mViewPager.getAdapter();
                int position = mViewPager.getCurrentItem();
                Object f = adapter.instantiateItem(mViewPager, position);
                if (f instanceof ScreenSlidePageFragment) {
                    ScreenSlidePageFragment fragment = (ScreenSlidePageFragment) f;
                    fragment.changeLanguage(isYorubaLanguage);
                }
            } catch (Exception e) {
                Log.e(TAG, "ERROR: Exception " + e.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both players are released so no audio keeps playing after the activity is gone. The
        // background player is released only when the main player was still present. A dialog
        // still showing goes with the screen, and its timer with it.
        if (hintTimer != null) hintTimer.cancel();
        if (hintDialog != null) hintDialog.dismiss();
        super.onDestroy();
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.release();
                mMediaPlayer = null;

                if(player_for_background!= null) {
                    player_for_background.release();
                    player_for_background = null;
                }
            } catch (Exception e) {
                Log.e(TAG, "ERROR: " + e.toString());
            }
        }
    }

    /**
     * Marks playback as started and, while the bar is visible, restarts the hide countdown one
     * second later; removing first keeps a single runnable queued.
     */
    private void mediaPlaying(){
        isPlaying = true;
        mPlayButton.setImageResource(R.drawable.pause_button);
        if (findViewById(R.id.layout_player).getVisibility() == View.VISIBLE){
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, delay);
        }
    }

    /**
     * Loads the chapter at a pager position. It updates mChapter, the title and fragment fields,
     * builds the stream suffix, logs an analytics event and reapplies colors, then resets the main
     * player and prepares the new source asynchronously; onPrepared starts playback by itself.
     */
    private void onPageChanged(int position) throws UnsupportedEncodingException {
        String nameFile = chapterNameArray[position % chapterNameArray.length];
        System.out.println(nameFile);
        mChapter = mbook.getChapterList().get(position);
        // Cuts from the first dot on: "Book 012.txt" becomes "Book 012", giving chaptername
        // "Book012" and mychapter "012". A name shorter than three characters throws in the
        // substring below.
        String fileName = nameFile.substring(0, nameFile.indexOf('.') == -1 ? nameFile.length() : nameFile.indexOf('.'));
        setTitle(mChapter.getDisplayTitle());
        ScreenSlidePageFragment.chaptername = fileName.replace(" ", "").replace(".txt", "");

        myfolder = Utilities.bookList.get(mChapter.getBookId()).getLangServer();
        System.out.println(myfolder);
        // Any casing of this folder name is rewritten to one exact spelling before it goes into
        // the address.
        if(myfolder.equalsIgnoreCase("Songs_Of_Solomon")){
            myfolder = "Songs_Of_Solomon";
        }
        mychapter = fileName.substring(fileName.length() - 3);

        System.out.println(mychapter);

        // Each part is URL-encoded on its own, so the slash stays a separator; folder "My Book"
        // with chapter "012" gives "My+Book/My+Book_012.mp3".
        mAudioSuffix = URLEncoder.encode(myfolder,"UTF-8") + "/" + URLEncoder.encode(myfolder,"UTF-8") + "_" +  URLEncoder.encode(mychapter + getFileType(), "UTF-8");

        Log.i("lol",mAudioSuffix);

        Log.i("fb_error","going in firebase");
        // Initialize Firebase Analytics

        Bundle bundle = new Bundle();
        // Logs one select-content event per page shown, with the item named folder_chapter, for
        // example My Book_012.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,"book_chapter");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, myfolder + "_" + mychapter);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "book_chapter");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        Log.i("fb_error","going out of firebase");
        // Reapplies the stored colors each time the page changes.
        setTextColor();

        // reset returns the reused player to its idle state, which setDataSource requires; a
        // failed reset is logged and the steps below still run.
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            try {
                mMediaPlayer.reset();
            } catch (Exception e) {
                Log.e("ContentActivity", "Error while reseting media players " + e);
            }
        }

        try {
            // Recreates the track from its stored name only when none exists, so a track that is
            // already looping carries on across pages.
            if(isBackgroundMusic){

                if(player_for_background == null){

                    int id =getResources().getIdentifier(name_background_music, "raw", getPackageName());
                    player_for_background = MediaPlayer.create(getApplicationContext(), id);
                    player_for_background.setLooping(true);
                    player_for_background.setVolume(background_volume_left, background_volume_right);
                }
            }

            // The button shows play until onPrepared starts the new chapter.
            mPlayButton.setImageResource(R.drawable.play_button);
            isPlaying = false;
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // Prefer the new downloaded audio, then the old downloaded audio, else stream it
            String url = getFilesDir() + "/vOne" + mChapter.getTitle() + getFileType();
            String url_old = getFilesDir() + "/" + mChapter.getOldTitle() + getFileTypeOld();
            // isOldAudio is decided here for each chapter and gates the track in onPrepared,
            // onPlayClick and play_sound. The old-audio dialog appears only for old downloads, and
            // the hint only when streaming.
            if(new File(url).exists()){
                isOldAudio = false;
                System.out.println("url///local////"+url);
                Log.e("Hi","hi");
            }else if(new File(url_old).exists()){

                System.out.println("url///local////"+url_old);
                url = url_old;
                showOldDialog();
                isOldAudio = true;
                Log.e("Hi","hi old");
            }
            else {
                showHintDialog();
                isOldAudio = false;
                url = AUDIO_BASE_URL + mAudioSuffix;
                System.out.println("url////" + url);
            }

            try {
                // A failed setDataSource is only printed; prepareAsync below can then throw, and
                // the outer catch logs it.
                mMediaPlayer.setDataSource(url);
            } catch (Exception e) {
                System.out.println("exception//loadmusic///" + e.getLocalizedMessage());
            }

            Log.i("lol","New DataSource " + url);
            // Audio attributes are used on API 24 and up, and the legacy stream type below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            } else {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            // Runs on the main thread once prepareAsync finishes. It starts the track when
            // allowed, then the narration, and sizes both bars to the duration in milliseconds.
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    isPrepared = true;
                    if(isBackgroundMusic && !isOldAudio){

                        player_for_background.start();
                    }
                    mp.start();
                    mediaPlaying();
                    mSeekbar.setMax(mp.getDuration());
                    mProgressBar.setMax(mp.getDuration());
                    // Only user drags seek; progress set by the polling thread has fromUser false
                    // and so never feeds back into seekTo.
                    mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                            if(fromUser){
                                mp.seekTo(progress);
                            }
                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {

                        }
                    });
                    // A new polling thread is started on every prepare, and the previous one is
                    // interrupted. It ends when the position reaches the duration or when a call on
                    // the player throws, for example after it has been released.
                    if (progressThread != null) progressThread.interrupt();
                    progressThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            int duration = mp.getDuration();
                            int currentPosition = 0;

                            mSeekbar.setMax(duration);
                            mProgressBar.setMax(duration);

                            // Sleeps before each read, so the bars move in one-second steps; the
                            // loop ends once the position reaches the duration.
                            while (currentPosition < duration) {
                                try {
                                    Thread.sleep(1000);
                                    currentPosition = mp.getCurrentPosition();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return;
                                }

                                mSeekbar.setProgress(currentPosition);
                                mProgressBar.setProgress(currentPosition);
                            }
                        }
                    });
                    progressThread.start();

                }
            });

            // Returning true marks the error as handled, so the completion listener is not called
            // for it.
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    System.out.println("error of player////1");
                    Toast.makeText(ContentActivity.this, "ERROR: Playing Media", Toast.LENGTH_SHORT).show();
                    return true;
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                public void onCompletion(MediaPlayer mp) {
                    if (!shouldRepeat) {
                        // The narration has ended, so play/pause and the music stop with it until
                        // the next chapter, if there is one, starts them again.
                        mPlayButton.setImageResource(R.drawable.play_button);
                        isPlaying = false;
                        if (player_for_background != null && player_for_background.isPlaying()) {
                            player_for_background.pause();
                        }
                        // Moving the pager fires onPageSelected and so onPageChanged, which loads
                        // the next chapter and starts it once prepared.
                        onNextClick(mPlayButton);
                    } else{
                        // Repeat replays from the start without reloading; the track keeps looping
                        // because it was never paused.
                        mp.seekTo(0);
                        mp.start();
                    }
                }
            });
            // isPrepared is cleared after prepareAsync; the prepared callback arrives later
            // through this thread's looper, so it always lands after this line.
            mMediaPlayer.prepareAsync();
            isPrepared = false;
        } catch (Exception e) {
            Log.e(TAG, "Exception in media player " + e.toString());
        }

    }

    /**
     * Lists the book's chapter assets, builds the adapter and opens the page that belongs to
     * mChapter.
     */
    private void setUpViewPager() {
        mViewPager = (ViewPager) findViewById(R.id.pager);
        Log.i("lol","test");
        String bookFolder = Utilities.bookList.get(mChapter.getBookId()).getLangServer();
        ScreenSlidePageFragment.bookfolder = bookFolder;
        chapterNameArray = null;
        try {
            chapterNameArray = getResources().getAssets().list(bookFolder);
            // A failed listing shows a notice and finishes the activity.
            chapterNameArray = Utilities.filterEnChapterNameArray(chapterNameArray);
        } catch (IOException e) {
            Toast toast=Toast.makeText(this, "Invalid Book Name", Toast.LENGTH_SHORT);
            try{
                toast.getView().setBackgroundColor(getResources().getColor(R.color.itembackground));

            }catch (Exception e1){}
            toast.show();
            finish();
        }

        mScreenSlidePagerAdapter = new ScreenSlidePagerAdapter(getAssets(), isYorubaLanguage, bookFolder, chapterNameArray, getSupportFragmentManager(), mbook.getChapterList());
        mViewPager.setAdapter(mScreenSlidePagerAdapter);

        // The chapter id is wrapped by the number of chapter files: id 12 with 10 files opens
        // position 2.
        int startPosition = mChapter.getId() % chapterNameArray.length;
        mViewPager.setCurrentItem(startPosition);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());
        // The page listener is added only after setCurrentItem, so the first page is loaded by
        // this direct call.
        try {
            onPageChanged(startPosition);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    onPageChanged(position);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Toggles playback by isPlaying. Pausing stops the narration and any playing track; resuming
     * works only once isPrepared is true, otherwise a loading notice shows, and any exception
     * becomes an error notice.
     */
    public void onPlayClick(View view) {

        if (isPlaying) {
            mPlayButton.setImageResource(R.drawable.play_button);
            isPlaying = false;
            if (mMediaPlayer != null) {
                if(mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    if(player_for_background != null && player_for_background.isPlaying()){
                        player_for_background.pause();
                    }
                    seekPosition = mMediaPlayer.getCurrentPosition();
                }
            }
        } else {
            try {
                if (isPrepared) {
                    if (mMediaPlayer != null && !mMediaPlayer.isPlaying()) {

                            mMediaPlayer.start();
                        if (isBackgroundMusic && !isOldAudio) {

                            player_for_background.start();
                        }
                            mPlayButton.setImageResource(R.drawable.pause_button);
                            isPlaying = true;

                    }
                } else {
                    Toast toast=Toast.makeText(this, "Audio Loading, Please wait", Toast.LENGTH_SHORT);
                    try{
                        toast.getView().setBackgroundColor(getResources().getColor(R.color.itembackground));

                    }catch (Exception e1){}
                    toast.show();
                }
            } catch (Exception e) {
                Toast toast=Toast.makeText(this, "ERROR: Playing Media", Toast.LENGTH_SHORT);
                try{
                    toast.getView().setBackgroundColor(getResources().getColor(R.color.itembackground));

                }catch (Exception e1){}
                toast.show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Moves one page back; when the page really changes, the listener loads that chapter's audio.
     */
    public void onPrevClick(View view) {
        int currentPage = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(currentPage - 1);
    }

    /**
     * Moves one page forward; the completion listener also calls this to advance after a chapter
     * ends.
     */
    public void onNextClick(View view) {
        int currentPage = mViewPager.getCurrentItem();
        mViewPager.setCurrentItem(currentPage + 1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_content, menu);
        // Kept so languageSwitch can change the language item's icon.
        menuLanguage = menu.findItem(R.id.action_language);
        return true;
    }

    /**
     * Shown when a chapter plays from an old-format download, offering the download screen for the
     * whole book. It uses its own preferences handle and the DO_NOT_SHOW_OLD key, and like
     * showHintDialog it closes itself after 15000 ms.
     */
    private void showOldDialog() {

        SharedPreferences prefs = getSharedPreferences("BraveLio", MODE_PRIVATE);
        if(prefs.contains("DO_NOT_SHOW_OLD"))return;

        hintDialog = new Dialog(this);
        hintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hintDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hintDialog.setContentView(R.layout.old_audio_dialog);
        Button btnDownload = (Button) hintDialog.findViewById(R.id.btnDownload);
        Button btnIgnore = (Button) hintDialog.findViewById(R.id.btnIgnore);
        btnIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        });
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the book under the same key_book extra name this activity reads its
                // chapter from.
                Intent downloadActivity = new Intent(ContentActivity.this, DownloadActivity.class);
                downloadActivity.putExtra("key_book", mbook);
                startActivity(downloadActivity);

                hintDialog.dismiss();
            }
        });
        final CheckBox checkBoxRemind = (CheckBox) hintDialog.findViewById(R.id.checkbox_remind);
        checkBoxRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences.Editor editor = prefs.edit();
                if (checkBoxRemind.isChecked()) {
                    editor.putBoolean("DO_NOT_SHOW_OLD", true);
                } else {
                    editor.remove("DO_NOT_SHOW_OLD");
                }
                editor.apply();

            }
        });

        hintDialog.show();
        hintTimer = new CountDownTimer((5) * 3000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                if (hintDialog.isShowing()) {
                    hintDialog.dismiss();
                }
            }
        };
        hintTimer.start();

    }


    /**
     * The home item finishes the activity and then falls through to the base handling; the size
     * item shows or hides the font slider.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_language:
                languageSwitch();
                return true;
            case R.id.action_size:
                // Toggle the text size slider
                if(findViewById(R.id.layout_slider).getVisibility()==View.GONE)findViewById(R.id.layout_slider).setVisibility(View.VISIBLE);
                else findViewById(R.id.layout_slider).setVisibility(View.GONE);
                return true;

            case android.R.id.home:
                finish();
                break;
            case R.id.action_daynight:
                // change text color
                showdarkmode();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers four color presets; each saves both colors under the keys onCreate reads, applies
     * them to the current page and closes the dialog.
     */
    private void showdarkmode() {
        final Dialog dialog=new Dialog(this);
        dialog.setContentView(R.layout.darkmode);
        dialog.setTitle("Title...");
        ImageButton btnWhite=(ImageButton)dialog.findViewById(R.id.white);
        ImageButton btnBlack=(ImageButton)dialog.findViewById(R.id.black);
        ImageButton btnBlue=(ImageButton)dialog.findViewById(R.id.blue);
        ImageButton btnGolden=(ImageButton)dialog.findViewById(R.id.golden);

        btnWhite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundColor = "#ffffff";
                textColor = "#000000";
                SharedPreferences.Editor editor=prefs.edit();
                editor.putString("BACKGROUND_COLOR", backgroundColor);
                editor.putString("TEXT_COLOR",textColor);
                editor.apply();
                editor.commit();

                setTextColor();

                dialog.dismiss();
            }
        });

        btnBlue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundColor = "#292E4E";
                textColor = "#ffffff";
                SharedPreferences.Editor editor=prefs.edit();
                editor.putString("BACKGROUND_COLOR", backgroundColor);
                editor.putString("TEXT_COLOR",textColor);
                editor.apply();
                editor.commit();

                setTextColor();

                dialog.dismiss();
            }
        });

        btnBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundColor = "#000000";
                textColor = "#ffffff";
                SharedPreferences.Editor editor=prefs.edit();
                editor.putString("BACKGROUND_COLOR", backgroundColor);
                editor.putString("TEXT_COLOR",textColor);
                editor.apply();
                editor.commit();

                setTextColor();


                dialog.dismiss();
            }
        });

        btnGolden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backgroundColor = "#BF9B66";
                textColor = "#000000";
                SharedPreferences.Editor editor=prefs.edit();
                editor.putString("BACKGROUND_COLOR", backgroundColor);
                editor.putString("TEXT_COLOR",textColor);
                editor.apply();
                editor.commit();

                setTextColor();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Pushes the current colors to the page on screen only; an invalid color string throws in
     * parseColor and is logged.
     */
    private void setTextColor() {
        try {
            PagerAdapter adapter = mViewPager.getAdapter();
            int position = mViewPager.getCurrentItem();
            Object f = adapter.instantiateItem(mViewPager, position);
            if (f instanceof ScreenSlidePageFragment) {
                ScreenSlidePageFragment fragment = (ScreenSlidePageFragment) f;
                int bgcolor = Color.parseColor(backgroundColor);
                int numcolor = Color.parseColor(textColor);
                fragment.setTextColor(numcolor,bgcolor);
                System.out.println("in view //////");
            }
        } catch (Exception e) {
            Log.e(TAG, "ERROR: Exception " + e.toString());
            System.out.println("in error//////"+e.toString());
        }

    }

    /**
     * Shows a hidden player bar and starts its countdown. count is reset to 5 on every event, so
     * repeated events while the bar is visible keep it up.
     */
    @Subscribe
    public void onEvent(ShowPlayerEvent event){
        if (findViewById(R.id.layout_player).getVisibility() == View.GONE){
            findViewById(R.id.layout_player).setVisibility(View.VISIBLE);
            handler.postDelayed(runnable, delay);
        }
        count = 5;
    }

    /**
     * Every activity started from here, the download screen included, uses the slide-right
     * animation pair.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * The back press uses the left animation pair, unlike finish and startActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

}
