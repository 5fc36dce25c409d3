package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

/**
 * An {@link AppCompatTextView} that applies the line height given in XML or in a text appearance.
 */
public final class LineHeightTextView extends AppCompatTextView {

    public LineHeightTextView(Context context) {
        this(context, null);
    }

    public LineHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        // super receives the wrapped context, so getContext() in readLineHeightAttributes reads
        // from that context, not the one passed in.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, 0), attrs, defStyleAttr);
        readLineHeightAttributes(attrs, defStyleAttr, 0);
    }

    @Deprecated
    public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // defStyleRes reaches only the overlay and the line height lookup, because the superclass
        // constructor used here takes three arguments.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes), attrs, defStyleAttr);
        readLineHeightAttributes(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the first dimension found among the given attributes, resolving theme attribute references.
     *
     * @param context    the context
     * @param attributes attributes to resolve
     * @param attrs      lineHeight or textLineHeight
     * @return lineHeight or -1 if not set
     */
    public static int resolveDimension(Context context, TypedArray attributes, int... attrs) {
        // -1 means "not set"; the loop stops at the first non-negative value, so earlier
        // attributes win over later ones.
        int result = -1;

        for (int i = 0; i < attrs.length; i++) {
            // stop the for loop if we got a valid number
            if (result >= 0) {
                break;
            }

            int attr = attrs[i];

            TypedValue value = new TypedValue();
            // A ?attr reference is looked up in the context theme; value.data holds the referenced
            // attribute id.
            if (attributes.getValue(attr, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
                int[] referencedResId = new int[]{value.data};
                TypedArray ta = context.getTheme().obtainStyledAttributes(referencedResId);
                // Gives -1 when the theme does not define the referenced attribute.
                result = ta.getDimensionPixelSize(0, -1);
                ta.recycle();
            } else {
                result = attributes.getDimensionPixelSize(attr, -1);
            }
        }

        return result;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // The line height is applied after super has applied the appearance.
        super.setTextAppearance(context, resId);

        TypedValue value = MaterialAttributes.resolve(context, R.attr.textAppearanceLineHeightEnabled);
        // Line height stays enabled unless the theme attribute is an explicit boolean false; a
        // missing value or any other type counts as enabled.
        boolean lineHeightEnabled = !(value != null && value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0);

        // if this is disabled do nothing
        if (!lineHeightEnabled) {
            return;
        }

        // load text appearance lineHeight attributes
        applyLineHeight(resId, context.getTheme());
    }

    /**
     * Applies the line height from TextAppearance attributes if present
     *
     * @param resId TextAppearance to use
     * @param theme Theme to use
     */
    public final void applyLineHeight(int resId, Resources.Theme theme) {
        TypedArray appearance = theme.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
        int lineHeight = resolveDimension(
                getContext(), appearance,
                R.styleable.MaterialTextAppearance_android_lineHeight,
                R.styleable.MaterialTextAppearance_lineHeight
        );
        appearance.recycle();

        // Zero is applied; only negative results (not found) are skipped.
        if (lineHeight >= 0) {
            setLineHeight(lineHeight);
        }
    }

    /**
     * Read the lineHeight attributes from XML
     *
     * @param attrs        The attribute set
     * @param defStyleAttr The style attr id
     * @param defStyleRes  The style resource id
     */
    public final void readLineHeightAttributes(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Context context = getContext();

        TypedValue value = MaterialAttributes.resolve(context, R.attr.textAppearanceLineHeightEnabled);
        boolean lineHeightEnabled = !(value != null && value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0);

        // if this is disabled do nothing
        if (!lineHeightEnabled) {
            return;
        }

        Resources.Theme theme = context.getTheme();

        // load text view attributes
        TypedArray textView = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int lineHeight = resolveDimension(
                context, textView,
                R.styleable.MaterialTextView_android_lineHeight,
                R.styleable.MaterialTextView_lineHeight
        );
        textView.recycle();

        // A line height from XML or the style wins; the text appearance is read only when neither
        // attribute was found.
        if (lineHeight != -1) {
            return;
        }

        // read the text appearance resource
        textView = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, defStyleAttr, defStyleRes);
        int resId = textView.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
        textView.recycle();

        // No textAppearance is set, so there is nothing to fall back to.
        if (resId == -1) {
            return;
        }

        // load text appearance lineHeight attributes
        applyLineHeight(resId, theme);
    }
}
