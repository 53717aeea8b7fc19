package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

/**
 * Single Line Edit Text for Installer Flow.
 * * This component handles single-line text input:
 * - Input background drawable
 * - Input border (1dp)
 * - Input text color
 * - Regular font family (16sp)
 * - Padding: 10dp horizontal, 15dp vertical
 * - Single line only
 * - Numeric input type only
 */
public class InstallerSingleLineEditText extends AppCompatEditText {

    public InstallerSingleLineEditText(Context context) {
        super(context);
        init(context);
    }

    public InstallerSingleLineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstallerSingleLineEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Converts dp to pixels.
     *
     * @param context The context.
     * @param dp The density-independent pixel value.
     * @return The pixel value.
     */
    private int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
        // example, 15dp at density 2.625 is 39.375, which gives 39, and 10dp gives 26.75, which
        // gives 27.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Creates a GradientDrawable with border for default state.
     */
    private GradientDrawable getDefaultBorder(Context context) {
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dpToPx(context, 1), context.getColor(R.color.installer_input_border)); // 1dp border
        // setCornerRadius takes pixels, so this radius is 8px and is not scaled by density like
        // the stroke.
        border.setCornerRadius(8); // Rounded corners
        return border;
    }

    /**
     * Creates a GradientDrawable with border for error state.
     */
    private GradientDrawable getErrorBorder(Context context) {
        GradientDrawable border = new GradientDrawable();
        border.setStroke(dpToPx(context, 1), context.getColor(R.color.field_error)); // 1dp border, error color
        border.setCornerRadius(8); // Rounded corners
        return border;
    }

    /**
     * Sets up single-line numeric input, font, padding and the default border for every
     * constructor path.
     */
    private void init(Context context) {
        // Single line: 1 line only
        setSingleLine(true);
        setMaxLines(1);
        
        // Focusable: true (ensure EditText can gain focus)
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        
        // Input type: Numeric (ensure keyboard appears)
        setInputType(InputType.TYPE_CLASS_NUMBER);
        
        // Background: input background drawable
        setBackground(context.getDrawable(R.drawable.installer_input_background));
        
        // Text size: 16sp
        setTextSize(16);
        
        // Typeface: Regular font family
        Typeface regularFont = TypefaceManager.getRegularFont(context);
        setTypeface(regularFont);
        
        // Text color: input text color
        setTextColor(context.getColor(R.color.installer_text_secondary));
        
        // Padding: 10dp horizontal, 15dp vertical
        int horizontalPadding = dpToPx(context, 10);
        int verticalPadding = dpToPx(context, 15);
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        
        // Default 1dp border
        setBackground(getDefaultBorder(context));
    }

    /**
     * Prevents the third-level ancestor from intercepting touch events while touching this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Assumes the view is nested at least three levels deep; if the parent or grandparent is
        // null, this line throws before the null check below runs.
        ViewParent overallParent = getParent().getParent().getParent();

        if (overallParent != null) {
            // Prevent parent scrollviews from intercepting touch events during scrolling
            overallParent.requestDisallowInterceptTouchEvent(true);

            // Interception is allowed again only on ACTION_UP. A gesture that ends in
            // ACTION_CANCEL keeps the ancestor blocked until the next touch event.
            if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                // Allow parent to intercept touch events on release
                overallParent.requestDisallowInterceptTouchEvent(false);
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Shows the error border on the editor.
     *
     * @param context The context.
     */
    public void showErrorBorder(Context context) {
        // A new drawable is built on each call, so the error and default borders can be switched
        // any number of times.
        setBackground(getErrorBorder(context));
    }

    /**
     * Resets the editor border back to the default.
     *
     * @param context The context.
     */
    public void resetBorder(Context context) {
        setBackground(getDefaultBorder(context));
    }
}
