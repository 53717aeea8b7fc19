/*
 * Horizontal carousel built on ViewPager that shows several pages at once. XML attributes set how
 * many items are visible and choose a divisor. onMeasure sizes the pager to its tallest child and
 * sets a negative page margin from that divisor, so neighbouring pages overlap into view, and
 * CustomPageTransformer shrinks pages away from the centre. The nested adapter serves a fixed list
 * of ready-made views, and setAdapter keeps all of them attached at once.
 */
package com.pelvatro.sentrismartv2.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelvatro.sentrismartv2.R;

import java.util.List;

public class CarouselPicker extends ViewPager {

    /**
     * Defaults to 3 when no XML attributes are given, with the matching divisor of 1.5.
     */
    public int itemsVisible = 3;
    public float divisor = 1.5f;

    public CarouselPicker(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here with null attrs, which leaves itemsVisible at 3
     * and divisor at 1.5.
     */
    public CarouselPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        init();
    }

    private void init() {
        setPageTransformer(false, new CustomPageTransformer(getContext()));
        setClipChildren(false);
        setFadingEdgeLength(0);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // The TypedArray is recycled once the values are read and must not be used after that.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CarouselPicker);

            // first attribute of the styleable: number of visible items
            itemsVisible = typedArray.getInteger(0, itemsVisible);

            // each case reads the divisor resource for that item count
            switch (itemsVisible) {
                // For 7 and 5 the float stored in the matching dimen resource becomes the divisor;
                // 3 and 2 use 1.5.
                case 7: {
                    TypedValue seven = new TypedValue();
                    getResources().getValue(R.dimen.carousel_divisor_seven, seven, true);
                    divisor = seven.getFloat();
                    break;
                }
                case 5: {
                    TypedValue five = new TypedValue();
                    getResources().getValue(R.dimen.carousel_divisor_five, five, true);
                    divisor = five.getFloat();
                    break;
                }
                case 3: {
                    TypedValue three = new TypedValue();
                    getResources().getValue(R.dimen.carousel_divisor_three, three, true);
                    divisor = 1.5f;
                    break;
                }
                case 2: {
                    TypedValue two = new TypedValue();
                    getResources().getValue(R.dimen.carousel_divisor_two, two, true);
                    divisor = 1.5f;
                    break;
                }
                // Any other item count, such as 4, falls back to a divisor of 3.
                default:
                    divisor = 3f;
            }

            typedArray.recycle();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // Each child is measured with an unspecified height to learn its natural size, and the
        // tallest becomes an exact height for the pager; with no children the height is 0.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > height) {
                height = h;
            }
        }

        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure so the measured width is current; a width of 900 px with
        // divisor 1.5 gives a margin of -600, and with divisor 3 gives -300, pulling neighbouring
        // pages inward.
        setPageMargin((int) (-getMeasuredWidth() / divisor));
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        super.setAdapter(adapter);
        // Keeps every page attached so all items stay visible in the carousel; a null adapter
        // skips this.
        if (adapter != null) {
            setOffscreenPageLimit(adapter.getCount());
        }
    }

    /**
     * Adapter over a caller-supplied list of already-built views: instantiateItem attaches the
     * view at a position and returns it as the page key, and destroyItem detaches it again.
     */
    public static class CarouselViewAdapter extends PagerAdapter {

        Context context;
        List<View> items;
        int drawable;

        public CarouselViewAdapter(Context context, List<View> viewItems, int resIdOfLayout) {
            this.context = context;
            this.drawable = resIdOfLayout;
            this.items = viewItems;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The page key is the view itself, so an identity comparison is enough.
            return view == o;
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            // A view can have only one parent, so a list entry must not already be attached
            // elsewhere when this runs.
            View view = items.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View)object);
        }

        /**
         * Reads the list directly whether or not the page is attached; an index outside the list
         * throws IndexOutOfBoundsException.
         */
        public View getViewByIndex(int position) {
            return items.get(position);
        }

    }

}
