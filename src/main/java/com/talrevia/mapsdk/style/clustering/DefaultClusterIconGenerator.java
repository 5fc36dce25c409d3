package com.talrevia.mapsdk.style.clustering;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import herodv.melneren.driver.mobileapp.R;
import com.talrevia.mapsdk.style.shapes.InvImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

import androidx.core.widget.TextViewCompat;

/**
 * Turns a cluster's item count into a round colored icon or an image-backed icon. Colors mode
 * applies while mBackgroundImages is null. Icons are cached per count, and entries are never
 * removed.
 */
@Keep
public class DefaultClusterIconGenerator implements ClusterIconGenerator {
    private Context mContext;

    /**
     * The criteria to decide which colors are used for the background of cluster icons.
     */
    private ArrayList<Integer> mCriteria = new ArrayList<>(Arrays.asList(10, 50, 100, 200, 500));
    /**
     * The background colors used for the background of cluster icons
     */
    private ArrayList<Integer> mBackgroundColors = new ArrayList<>(Arrays.asList(
            0xFF0099CC, 0xFF669900, 0xFFFF8800, 0xFFCC0000, 0xFF9933CC));
    /**
     * The background images used for the background of cluster icons
     */
    private ArrayList<Drawable> mBackgroundImages;

    /**
     * Store cluster icons generated from color settings
     */
    private SparseArray<InvImage> mCache = new SparseArray<>();

    @Keep
    public DefaultClusterIconGenerator(Context context) {
        mContext = context;
    }

    /**
     * Create a DefaultClusterIconGenerator using the provided colors and the criteria used to choose
     * between these colors.
     *
     * @param colors   the RGB colors to use for different ranges of number of clustering items.
     *                 When the colors span for a while, the last colors are used repeatedly.
     * @param criteria the numbers describing the ranges of the number of clustering items for the
     *                 different colors. They must be strictly increasing and non-positive values are not
     *                 allowed.
     */
    @Keep
    public static DefaultClusterIconGenerator withColors(Context context, @NonNull List<Integer> colors, @NonNull List<Integer> criteria) {
        DefaultClusterIconGenerator iconGenerator = new DefaultClusterIconGenerator(context);
        iconGenerator.setBackgroundColors(colors, criteria);
        return iconGenerator;
    }

    /**
     * Validation runs before any field is assigned, so invalid criteria throw and leave the
     * previous state intact. Colors may differ in length from criteria, and getIndex stops at the
     * shorter list. Colors must be non-empty, because getIcon always reads at least index 0.
     */
    private void setBackgroundColors(@NonNull List<Integer> colors, @NonNull List<Integer> criteria) {
        checkCriteria(criteria);
        mBackgroundColors = new ArrayList<>(colors);
        mCriteria = new ArrayList<>(criteria);
    }

    /**
     * Create a DefaultClusterIconGenerator using the provided images and the criteria used to choose
     * between these images.
     *
     * @param images   the drawable images to use for different ranges of numbers of clustering items.
     *                 When the images span for a while, the last images are used repeatedly.
     * @param criteria the numbers describing the ranges of the number of clustering items for the
     *                 different images. They must be strictly increasing and non-positive values are not
     *                 allowed.
     */
    @Keep
    public static DefaultClusterIconGenerator withImages(Context context, @NonNull List<? extends Drawable> images, @NonNull List<Integer> criteria) {
        DefaultClusterIconGenerator iconGenerator = new DefaultClusterIconGenerator(context);
        iconGenerator.setBackgroundImages(images, criteria);
        return iconGenerator;
    }

    /**
     * The rules of setBackgroundColors apply here too. Each image must also report a positive
     * intrinsic size, because getImagedIcon sizes its bitmap from it.
     */
    private void setBackgroundImages(@NonNull List<? extends Drawable> images, @NonNull List<Integer> criteria) {
        checkCriteria(criteria);
        mBackgroundImages = new ArrayList<>(images);
        mCriteria = new ArrayList<>(criteria);
    }

    /**
     * Requires a non-empty, all-positive, strictly increasing list. For example, 10, 50, 50 fails
     * on the repeat, and 0, 10 fails on the zero.
     */
    private void checkCriteria(List<Integer> criteria) {
        int size = criteria.size();
        if (size == 0) {
            throw new IllegalArgumentException("criteria are empty");
        }
        for (int i = 0; i < size; i++) {
            if (criteria.get(i) <= 0) {
                throw new IllegalArgumentException("criteria have non positive values");
            }
        }
        for (int i = 0; i < size - 1; i++) {
            if (criteria.get(i) >= criteria.get(i + 1)) {
                throw new IllegalArgumentException("criteria are not strictly increasing");
            }
        }
    }

    /**
     * Uses the system display density rather than mContext's, and truncates. At density 2.75, 30
     * px becomes 10 dp.
     */
    private static int pxToDp(final int px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density);
    }

    private static int dpToPx(final int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    private int getBackgroundSize() {
        return mBackgroundImages != null ? mBackgroundImages.size() : mBackgroundColors.size();
    }

    /**
     * The cache key is the count alone. That works only because, for a fixed generator, the bucket
     * always follows from the count.
     */
    private InvImage getColoredIcon(int numClusterItems, final int bucket) {
        InvImage cached = mCache.get(numClusterItems);
        if (cached != null) {
            // Shortcut for cached icons
            return cached;
        }
        FrameLayout frame = new FrameLayout(mContext);
        final int padding = 20; // dps

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        TextView text = new TextView(mContext);
        text.setLayoutParams(lp);

        TextViewCompat.setTextAppearance(text, R.style.inv_ClusterIcon_TextAppearance);

        frame.addView(text);

        text.setText(String.valueOf(numClusterItems));

        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        text.measure(unspecified, unspecified);

        // the pixel size of the cluster icon, a little larger for higher buckets
        int width = Math.max(pxToDp(text.getMeasuredWidth()), pxToDp(text.getMeasuredHeight()));
        // Example: text measuring 30x40 px at density 2 gives max(15, 20) = 20 dp. That meets the
        // 20 dp floor, then gets 20 dp of padding plus 3 per bucket (bucket 2 adds 6), giving 46
        // dp, which is 92 px.
        width = Math.max(width, padding);
        width += padding;
        width += bucket * 3;
        width = dpToPx(width);
        int color = mBackgroundColors.get(bucket);

        ShapeDrawable backgroundDrawable = new ShapeDrawable(new OvalShape());
        backgroundDrawable.getPaint().setColor(color);
        // loads the helper's static state before setting the background
        ViewCompat.setBackground(frame, backgroundDrawable);

        // Zero padding keeps the centred count in the middle of the whole square that the oval
        // fills.
        frame.setPadding(0, 0, 0, 0);

        // Layout gives the frame its size without measuring it. The text was measured above, so
        // the frame can centre it by that measured size. Without this call the frame stays 0x0 and
        // draws nothing.
        frame.layout(0, 0, width, width);

        Bitmap outputImage = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        outputImage.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(outputImage);

        frame.draw(canvas);

        InvImage icon = new InvImage(outputImage);
        mCache.put(numClusterItems, icon);
        return icon;
    }

    /**
     * The bitmap is sized from the drawable's intrinsic size, and the drawable's padding is
     * applied so the count centres in its content area. A drawable with no intrinsic size reports
     * -1, and createBitmap then throws.
     */
    private InvImage getImagedIcon(int numClusterItems, @NonNull Drawable backgroundDrawable) {
        InvImage cached = mCache.get(numClusterItems);
        if (cached != null) {
            // Shortcut for cached icons
            return cached;
        }
        FrameLayout frame = new FrameLayout(mContext);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;

        TextView text = new TextView(mContext);
        text.setLayoutParams(lp);

        TextViewCompat.setTextAppearance(text, R.style.inv_ClusterIcon_TextAppearance);

        frame.addView(text);

        text.setText(String.valueOf(numClusterItems));

        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

        text.measure(unspecified, unspecified);

        // loads the helper's static state before setting the background
        ViewCompat.setBackground(frame, backgroundDrawable);
        int width = backgroundDrawable.getIntrinsicWidth();
        int height = backgroundDrawable.getIntrinsicHeight();
        Rect padding = new Rect();
        backgroundDrawable.getPadding(padding);
        frame.setPadding(padding.left, padding.top, padding.right, padding.bottom);

        frame.layout(0, 0, width, height);

        Bitmap outputImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        outputImage.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(outputImage);

        frame.draw(canvas);

        InvImage icon = new InvImage(outputImage);
        mCache.put(numClusterItems, icon);
        return icon;
    }

    /**
     * Returns the bucket: the number of criteria after the first one that the count reaches,
     * capped by the shorter of the background and criteria lists. With the defaults, 5 gives 0, 75
     * gives 1 and 600 gives 4. The first criterion is never compared, so all counts below the
     * second one share bucket 0.
     */
    private int getIndex(int numClusterItems) {
        int size = getBackgroundSize();
        int criteriaSize = mCriteria.size();
        int start = 0;

        while (start + 1 < size && start + 1 < criteriaSize && numClusterItems >= mCriteria.get(start + 1)) {
            ++start;
        }
        return start;
    }

    @Override
    public InvImage getIcon(final int numClusterItems) {
        final int index = getIndex(numClusterItems);
        InvImage icon;
        if (mBackgroundImages != null) {
            icon = getImagedIcon(numClusterItems, mBackgroundImages.get(index));
        } else {
            icon = getColoredIcon(numClusterItems, index);
        }
        return icon;
    }
}
