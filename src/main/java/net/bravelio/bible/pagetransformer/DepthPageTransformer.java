/*
 * Animates ViewPager pages by scroll position: pages off screen are hidden, a page at or left of
 * centre is drawn normally, and a page to its right is held in place while it fades and shrinks.
 */
package net.bravelio.bible.pagetransformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1) {

            view.setAlpha(0f);
        } else if (position <= 0) {

            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (position <= 1) {

            view.setAlpha(1 - position);
            view.setTranslationX(pageWidth * -position);

            // At position 0.5 this gives 0.75 + 0.25 × 0.5 = 0.875; at 1 it reaches 0.75.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {

            view.setAlpha(0f);
        }
    }
}
