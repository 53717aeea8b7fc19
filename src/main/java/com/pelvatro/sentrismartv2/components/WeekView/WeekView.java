/*
 * Draws a single scrollable day: hour lines and labels first, then the events of firstVisibleDay
 * laid out in side-by-side columns. Touches go through a GestureDetector. Vertical drags change
 * scrollOffset directly, and vertical flings run the OverScroller, which computeScroll reads every
 * frame. Sideways flings only notify the SwipeListener. Confirmed taps are matched against the
 * rectangles kept from the last draw. Each onDraw reports a changed day to the ScrollListener and
 * asks the loader for the visible month only when loadedPeriods does not yet hold it.
 */
package com.pelvatro.sentrismartv2.components.WeekView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Day view of the calendar: the 24 hours of one day down a column, with that day's events drawn
 * as coloured blocks. It scrolls up and down; a sideways fling is reported to the SwipeListener,
 * which decides which day to show next through goToDate. Events are asked for a month at a time
 * through the MonthLoader and kept until notifyDatasetChanged.
 */
public class WeekView extends View {

    /**
     * Sets the content height (HOURS * hourHeight), the scroll limit and the length of the visible
     * day used to select events.
     */
    private static final int HOURS = 24;

    /**
     * Always midnight of the shown day. The object is final and mutated in place by goToDate, so
     * copies are cloned before leaving the view.
     */
    private final Calendar firstVisibleDay = today();
    /**
     * A copy of the day last sent to the ScrollListener. It is null until the first draw, so the
     * first draw always reports, with null as the old day.
     */
    private Calendar lastReportedDay;
    private float hourHeight;
    private float hourColumnWidth;
    /**
     * Pixels the content is shifted up. scrollBy and the fling bounds keep it between 0 and
     * maxScroll().
     */
    private float scrollOffset = 0;

    private final Paint linePaint = new Paint();
    private final Paint hourTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eventPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eventBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint eventTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private WeekViewLoader weekViewLoader;
    /**
     * Keyed by month index. containsKey is used instead of a null check, so a loader that returns
     * null for a month is not asked again until notifyDatasetChanged.
     */
    private final HashMap<Integer, List<? extends WeekViewEvent>> loadedPeriods = new HashMap<>();
    /**
     * Rebuilt on every draw, so taps are matched against what was last drawn.
     */
    private final List<EventRect> eventRects = new ArrayList<>();

    private ScrollListener scrollListener;
    private SwipeListener swipeListener;
    private EventClickListener eventClickListener;

    private final DateTimeInterpreter dateTimeInterpreter = new DateTimeInterpreter() {
        @Override
        public String interpretDate(Calendar date) {
            return String.format(Locale.getDefault(), "%tA %<tB %<te", date);
        }

        @Override
        public String interpretTime(int hour) {
            // Example: hour 0 gives "12 AM", hour 12 gives "12 PM", and hour 13 gives "1 PM".
            int h = hour % 12 == 0 ? 12 : hour % 12;
            return h + (hour < 12 ? " AM" : " PM");
        }
    };

    private final OverScroller scroller;
    private final GestureDetector gestureDetector;

    public interface ScrollListener {
        void onFirstVisibleDayChanged(Calendar newFirstVisibleDay, Calendar oldFirstVisibleDay);
    }

    public interface SwipeListener {
        void onSwipeLeft();

        void onSwipeRight();
    }

    public interface EventClickListener {
        void onEventClick(WeekViewEvent event, RectF eventRect);
    }

    private static class EventRect {
        final WeekViewEvent event;
        final RectF rect;

        EventRect(WeekViewEvent event, RectF rect) {
            this.event = event;
            this.rect = rect;
        }
    }

    public WeekView(Context context) {
        this(context, null);
    }

    public WeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hourHeight = dp(60);
        hourColumnWidth = dp(56);

        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(dp(1) / 2);
        hourTextPaint.setColor(Color.DKGRAY);
        hourTextPaint.setTextSize(sp(12));
        eventTextPaint.setColor(Color.BLACK);
        eventTextPaint.setTextSize(sp(13));
        eventPaint.setStyle(Paint.Style.FILL);
        eventBorderPaint.setStyle(Paint.Style.STROKE);
        eventBorderPaint.setStrokeWidth(dp(2));

        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stops any running fling. Returning true claims the down event, so the view keeps
                // receiving the rest of the gesture.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Only the vertical distance is used. It is positive when the finger moves up,
                // which scrolls toward later hours.
                scrollBy(distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The dominant axis decides. A sideways fling does not change the day here; the
                // listener is expected to call goToDate. Negative velocityX means the finger moved
                // left.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    if (swipeListener != null) {
                        if (velocityX < 0) {
                            swipeListener.onSwipeLeft();
                        } else {
                            swipeListener.onSwipeRight();
                        }
                    }
                } else {
                    // The velocity is negated because a finger flung upward (negative velocityY)
                    // should raise scrollOffset. The range 0..maxScroll matches scrollBy's clamp.
                    scroller.fling(0, (int) scrollOffset, 0, (int) -velocityY, 0, 0, 0, (int) maxScroll());
                    postInvalidateOnAnimation();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The first rectangle in drawing order that contains the point wins, so among
                // overlapping rectangles the earlier-starting event takes the tap.
                if (eventClickListener != null) {
                    for (EventRect eventRect : eventRects) {
                        if (eventRect.rect.contains(e.getX(), e.getY())) {
                            playSoundEffect(android.view.SoundEffectConstants.CLICK);
                            eventClickListener.onEventClick(eventRect.event, eventRect.rect);
                            return true;
                        }
                    }
                }
                return super.onSingleTapConfirmed(e);
            }
        });
    }

    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    public void setOnEventClickListener(EventClickListener listener) {
        this.eventClickListener = listener;
    }

    public void setMonthChangeListener(MonthLoader.MonthChangeListener listener) {
        this.weekViewLoader = new MonthLoader(listener);
        // Clears any events cached from the previous loader, so the new one is asked at the next
        // draw.
        notifyDatasetChanged();
    }

    /**
     * Drops the loaded events, so they are asked for again at the next draw.
     */
    public void notifyDatasetChanged() {
        loadedPeriods.clear();
        invalidate();
    }

    /**
     * Shows the day of the given date.
     */
    public void goToDate(Calendar date) {
        // The set call leaves milliseconds untouched, so they are zeroed separately to keep the
        // day start exactly at midnight. The scroll position is kept.
        firstVisibleDay.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        firstVisibleDay.set(Calendar.MILLISECOND, 0);
        invalidate();
    }

    /**
     * Scrolls so the given hour is at the top, or as near as the day's end allows.
     */
    public void goToHour(double hour) {
        scroller.forceFinished(true);
        // Resetting to 0 turns scrollBy into an absolute move that is clamped to the day. Example:
        // hour 8 with a 60 dp hourHeight gives 480 dp, or maxScroll if that is smaller.
        scrollOffset = 0;
        scrollBy((float) (hour * hourHeight));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first; the view's default handling applies only
        // when the detector declines.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // Called during drawing. While the fling runs, it copies the current position and asks for
        // another frame, which calls this again.
        if (scroller.computeScrollOffset()) {
            scrollOffset = scroller.getCurrY();
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reports before drawing, so the listener hears of a day change on the frame that first
        // shows it.
        reportFirstVisibleDay();

        // Hour lines and labels
        for (int hour = 0; hour < HOURS; hour++) {
            float top = hour * hourHeight - scrollOffset;
            // Skips hours that lie wholly off screen. Example: with hourHeight 150 and
            // scrollOffset 400, hour 1 spans -250 to -100 and is skipped, while hour 2 spans -100
            // to 50 and is drawn.
            if (top + hourHeight < 0 || top > getHeight()) {
                continue;
            }
            canvas.drawLine(hourColumnWidth, top, getWidth(), top, linePaint);
            // The baseline sits one text size below the line, so the label falls inside its own
            // hour.
            canvas.drawText(dateTimeInterpreter.interpretTime(hour), dp(4), top + hourTextPaint.getTextSize(), hourTextPaint);
        }

        drawEvents(canvas);
    }

    /**
     * Draws the events of the visible day side by side where they overlap, each in its own colour
     * with its border and name, and keeps their rectangles for tap detection.
     */
    private void drawEvents(Canvas canvas) {
        // Cleared first, so when the day has no events, taps cannot hit rectangles left from an
        // earlier draw.
        eventRects.clear();
        List<WeekViewEvent> dayEvents = eventsOfVisibleDay();
        if (dayEvents.isEmpty()) {
            return;
        }
        // The column placement below relies on start order.
        dayEvents.sort((a, b) -> a.getStartTime().compareTo(b.getStartTime()));

        // Each event goes into the first column whose last event has ended.
        List<Long> columnEnds = new ArrayList<>();
        int[] columns = new int[dayEvents.size()];
        for (int i = 0; i < dayEvents.size(); i++) {
            WeekViewEvent event = dayEvents.get(i);
            int column = 0;
            // Example: A 9–11, B 10–12, C 11–13. A takes column 0 (ends 11). B starts before 11,
            // so it takes column 1. C starts at 11, which is not before 11, so it reuses column 0.
            // That gives two columns.
            while (column < columnEnds.size() && columnEnds.get(column) > event.getStartTime().getTimeInMillis()) {
                column++;
            }
            if (column == columnEnds.size()) {
                columnEnds.add(event.getEndTime().getTimeInMillis());
            } else {
                columnEnds.set(column, event.getEndTime().getTimeInMillis());
            }
            columns[i] = column;
        }

        // The column count is the most the whole day needed, and every event gets this width. The
        // divisor is at least 1 because the day has events.
        float columnWidth = (getWidth() - hourColumnWidth) / columnEnds.size();
        long dayStart = firstVisibleDay.getTimeInMillis();
        for (int i = 0; i < dayEvents.size(); i++) {
            WeekViewEvent event = dayEvents.get(i);
            // Times are measured in hours from midnight (3600000 ms per hour) and clamped to
            // 0..24, so an event from the previous night starts at the top. Example: 09:30 gives
            // 9.5.
            float startHours = Math.max(0, (event.getStartTime().getTimeInMillis() - dayStart) / 3600000f);
            float endHours = Math.min(HOURS, (event.getEndTime().getTimeInMillis() - dayStart) / 3600000f);
            // The 1 dp inset on each side leaves a gap between neighbouring columns.
            RectF rect = new RectF(hourColumnWidth + columns[i] * columnWidth + dp(1),
                    startHours * hourHeight - scrollOffset,
                    hourColumnWidth + (columns[i] + 1) * columnWidth - dp(1),
                    endHours * hourHeight - scrollOffset);

            // A colour of 0 counts as unset and is filled light grey; a border of 0 draws no
            // border.
            eventPaint.setColor(event.getColor() != 0 ? event.getColor() : Color.LTGRAY);
            canvas.drawRect(rect, eventPaint);
            if (event.getBorderColor() != 0) {
                eventBorderPaint.setColor(event.getBorderColor());
                canvas.drawRect(rect, eventBorderPaint);
            }
            // The name is drawn only if a text line fits in the block's height. It is cut with an
            // ellipsis to the width minus 4 dp padding on each side.
            if (event.getName() != null && rect.height() > eventTextPaint.getTextSize()) {
                CharSequence name = TextUtils.ellipsize(event.getName(), new android.text.TextPaint(eventTextPaint), rect.width() - dp(8), TextUtils.TruncateAt.END);
                canvas.drawText(name, 0, name.length(), rect.left + dp(4), rect.top + eventTextPaint.getTextSize() + dp(2), eventTextPaint);
            }
            eventRects.add(new EventRect(event, rect));
        }
    }

    /**
     * The loaded events that overlap the visible day, loading its month when not yet loaded.
     */
    private List<WeekViewEvent> eventsOfVisibleDay() {
        List<WeekViewEvent> dayEvents = new ArrayList<>();
        if (weekViewLoader == null) {
            return dayEvents;
        }
        // Only events returned for the visible day's month are searched.
        int period = (int) weekViewLoader.toWeekViewPeriodIndex(firstVisibleDay);
        if (!loadedPeriods.containsKey(period)) {
            // The load runs synchronously inside onDraw, once per month, until
            // notifyDatasetChanged clears the cache.
            loadedPeriods.put(period, weekViewLoader.onLoad(period));
        }
        long dayStart = firstVisibleDay.getTimeInMillis();
        long dayEnd = dayStart + HOURS * 3600000L;
        List<? extends WeekViewEvent> events = loadedPeriods.get(period);
        if (events != null) {
            for (WeekViewEvent event : events) {
                // Overlap test with the end excluded: an event ending exactly at midnight, or
                // starting exactly at dayEnd, is left out.
                if (event.getStartTime().getTimeInMillis() < dayEnd && event.getEndTime().getTimeInMillis() > dayStart) {
                    dayEvents.add(event);
                }
            }
        }
        return dayEvents;
    }

    private void reportFirstVisibleDay() {
        if (lastReportedDay == null || !lastReportedDay.equals(firstVisibleDay)) {
            Calendar oldDay = lastReportedDay;
            // Stored as a clone because firstVisibleDay is changed in place and would otherwise
            // always equal it.
            lastReportedDay = (Calendar) firstVisibleDay.clone();
            if (scrollListener != null) {
                // The listener gets its own clone, so changing it cannot move the view.
                scrollListener.onFirstVisibleDayChanged((Calendar) firstVisibleDay.clone(), oldDay);
            }
        }
    }

    private void scrollBy(float distance) {
        // Example: offset 100 with distance -300 becomes 0, not -200.
        scrollOffset = Math.max(0, Math.min(maxScroll(), scrollOffset + distance));
        invalidate();
    }

    private float maxScroll() {
        // This is 0 when the view is taller than the whole day, which disables scrolling.
        return Math.max(0, HOURS * hourHeight - getHeight());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private static Calendar today() {
        // Uses the default time zone and locale; all later day arithmetic uses the same Calendar
        // settings.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }
}
