/*
 * Multi-line text input fixed at seven lines tall that scrolls its own content, with installer
 * styling applied in code after XML attributes. init sets line count, scrolling, input type,
 * background and padding. onTouchEvent stops an ancestor three levels up from intercepting touches
 * during a gesture, so drags scroll the text rather than that ancestor.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

public class InstallerEditText extends AppCompatEditText {

    public InstallerEditText(Context context) {
        super(context);
        init(context);
    }

    public InstallerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InstallerEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10dp at density 2.75 gives 27.5
     * + 0.5 = 28.
     */
    private int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    private void init(Context context) {

        // Multi-line behavior
        setSingleLine(false);
        setGravity(Gravity.TOP);
        // setLines fixes the height at seven lines whatever the content; longer text is reached by
        // scrolling.
        setLines(7);

        // Enable scrolling
        setVerticalScrollBarEnabled(true);
        setOverScrollMode(OVER_SCROLL_ALWAYS);
        // The scrolling movement method lets the view scroll its text in response to touch drags.
        setMovementMethod(new ScrollingMovementMethod());
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // Focus and touch
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        setLongClickable(true);
        // The multi-line flag lets Enter insert a newline instead of acting as a single-line
        // action.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        // Style
        setBackground(context.getDrawable(R.drawable.installer_input_background));
        setTextSize(16);
        setTypeface(TypefaceManager.getRegularFont(context));
        setTextColor(context.getColor(R.color.installer_text_secondary));

        // Padding is applied after the background because setting a background drawable can
        // replace the view's padding with the drawable's own.
        int padding = dpToPx(context, 10);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keep the enclosing scroll container from taking the touch while the text scrolls
        ViewParent parent = this.getParent().getParent().getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
            // The request is renewed on each event of a gesture and lifted on ACTION_UP, so the
            // ancestor can intercept again from the next gesture.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(event);
    }
}
