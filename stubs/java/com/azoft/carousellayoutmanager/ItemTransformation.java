package com.azoft.carousellayoutmanager;

/**
 * Stand-in for the carousel library's transformation, written for this project: the scale and
 * translation that a carousel item gets.
 */
public class ItemTransformation {
    final float mScaleX;
    final float mScaleY;
    final float mTranslationX;
    final float mTranslationY;

    public ItemTransformation(float scaleX, float scaleY, float translationX, float translationY) {
        mScaleX = scaleX;
        mScaleY = scaleY;
        mTranslationX = translationX;
        mTranslationY = translationY;
    }
}
