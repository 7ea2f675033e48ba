/*
 * Shows an about screen with a horizontal carousel of PersonAdapter items and a description text
 * below it. A layout manager listener swaps that text whenever a different item reaches the
 * centre. A post-layout listener scales and shifts each item by its distance from the centre, so
 * the centred item is full size. startActivity and finish play right-slide transitions, while back
 * press plays left-slide ones. The home button in the action bar closes the activity through
 * finish.
 */
package net.bravelio.bible;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.azoft.carousellayoutmanager.CenterScrollListener;
import com.azoft.carousellayoutmanager.ItemTransformation;
import com.google.firebase.analytics.FirebaseAnalytics;

import net.bravelio.audiobible.R;
import net.bravelio.bible.adapter.PersonAdapter;

public class AboutUsActivity extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set in onCreate before the carousel listener is registered. The listener writes to it on
     * each centre change.
     */
    private TextView textDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setTitle("About Us");
        // getSupportActionBar can return null, for example under a theme without an action bar, so
        // the up-button setup is skipped in that case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        textDescription = (TextView) findViewById(R.id.text_description);
        final CarouselLayoutManager layoutManager;
        // The transform and centre-selection listeners are attached before the adapter is set on
        // the RecyclerView.
        layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        layoutManager.setPostLayoutListener(new MyCarouselZoomPostLayoutListener());
        layoutManager.addOnItemSelectionListener(new CarouselLayoutManager.OnCenterItemSelectionListener() {
            @Override
            public void onCenterItemChanged(final int adapterPosition) {
                // Only positions 0, 1 and 2 have text. Centring any other position leaves the
                // previous description on screen.
                if (adapterPosition == 0) {
                    textDescription.setText("Kola, saved by grace from street life and music. He loves jollof rice and just can't help it. A passionate web developer at LG Electronics.");
                } else if (adapterPosition == 1) {
                    textDescription.setText("Bisi, a worship leader, live band and recording artist. Performs at concerts and noble functions both home and aboard.");
                }else if (adapterPosition == 2){
                    textDescription.setText("Yemi, mama prayer. A microbiologist graduate, true worshiper and ardent lover of Amala and Ewedu soup.");
                }
            }
        });
        final RecyclerView recyclerView =(RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that changes to the adapter's contents do not change
        // its own size, which lets it skip some relayouts.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new PersonAdapter());
        // CenterScrollListener comes from the carousel library; the adapter and layout manager are
        // already set at this point.
        recyclerView.addOnScrollListener(new CenterScrollListener());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Calls the overridden finish below, so the up button also plays the right-slide
            // transition. The event still reaches super afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Applies to every activity started from here, because all starts go through this
        // override.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back press uses the left-slide animation pair, unlike finish and startActivity, which
        // use the right-slide pair.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    private class MyCarouselZoomPostLayoutListener extends CarouselLayoutManager.PostLayoutListener {

        @Override
        public ItemTransformation transformChild(final View child, final float itemPositionToCenterDiff, final int orientation) {
            // Scale falls from 1 at the centre toward 0 as distance grows. With a diff of 0,
            // atan(1)·2/π = 0.5, giving (1 − 0.5)·2 = 1.0. With a diff of 1, atan(2)·2/π ≈ 0.705,
            // giving (1 − 0.705)·2 ≈ 0.59.
            final float scale = (float) ((-StrictMath.atan(Math.abs(itemPositionToCenterDiff) + 1.0) * 2d / Math.PI + 1d) * 2d);
            final float dX;
            final float dY;

            if (CarouselLayoutManager.VERTICAL == orientation) {
                dX = 0f;
                dY = child.getMeasuredHeight() * 1.5f * (1 - scale) / 2 * Math.signum(itemPositionToCenterDiff);
            } else {
                // Shifts a shrunken item along the axis by an amount that grows as it shrinks. For
                // example, scale 0.59 gives width·1.5·0.41/2 ≈ 0.31·width, signed by which side of
                // centre it is on. signum is zero at the centre, so the centred item does not
                // move.
                dX = child.getMeasuredWidth() * 1.5f * (1 - scale) / 2 * Math.signum(itemPositionToCenterDiff);
                dY = 0f;
            }

            return new ItemTransformation(scale, scale, dX, dY);
        }
    }
}
