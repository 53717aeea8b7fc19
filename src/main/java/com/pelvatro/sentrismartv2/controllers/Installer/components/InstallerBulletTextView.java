/*
 * Draws a filled circle in the installer primary colour to the left of the text. The constructor
 * makes room for the circle by setting the left padding to bullet size plus margin. onDraw relies
 * on that padding: it places the circle by subtracting the same sum back out, then lets
 * super.onDraw draw the text. The constructor also fixes text size, semibold typeface and
 * secondary text colour, replacing any values given in XML.
 */
package com.pelvatro.sentrismartv2.controllers.Installer.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelvatro.sentrismartv2.R;
import com.pelvatro.sentrismartv2.tools.TypefaceManager;

public class InstallerBulletTextView extends AppCompatTextView {

    private static final int BULLET_MARGIN_DP = 10;
    private static final int BULLET_SIZE_DP = 10;

    private final Paint bulletPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    /**
     * Both pixel sizes are worked out once from the display density; at density 2, 10dp becomes
     * 20px for each.
     */
    private final int bulletSizePx;
    private final int bulletMarginPx;

    public InstallerBulletTextView(Context context) {
        this(context, null);
    }

    public InstallerBulletTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InstallerBulletTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        bulletSizePx = dpToPx(context, BULLET_SIZE_DP);
        bulletMarginPx = dpToPx(context, BULLET_MARGIN_DP);

        bulletPaint.setColor(context.getColor(R.color.installer_primary));

        // This replaces whatever left padding came from XML; top, right and bottom padding are
        // kept as they were.
        setPadding(
                bulletSizePx + bulletMarginPx,
                getPaddingTop(),
                getPaddingRight(),
                getPaddingBottom()
        );

        // general text styling
        setTextSize(16);
        setTypeface(TypefaceManager.getSemiBoldFont(context));
        setTextColor(context.getColor(R.color.installer_text_secondary));
    }

    /**
     * applyDimension returns a float that the cast truncates, e.g. 10dp at density 2.625 gives
     * 26.25 and becomes 26.
     */
    private int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText().toString();
        Paint textPaint = getPaint();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        // With the constructor's padding unchanged this is 0, so at density 2 the circle spans x 0
        // to 20 and the text starts at 40.
        float bulletCenterX = getPaddingLeft() - bulletSizePx - bulletMarginPx;
        // The centre is one bullet size below the top padding (20px down at density 2), not tied
        // to the text's baseline.
        int bulletCenterY = getPaddingTop() + bulletSizePx;
        float bulletRadius = bulletSizePx / 2f;

        canvas.drawCircle(
                bulletCenterX + bulletRadius,
                bulletCenterY,
                bulletRadius,
                bulletPaint
        );

        // The bullet is drawn first, so the text from super.onDraw lands on top wherever the two
        // overlap.
        super.onDraw(canvas);
    }
}
