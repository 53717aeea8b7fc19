// Stand-in for the Pendo SDK's screen inspection helpers: finds the texts, ids and list or drawer
// placement of views.
package sdk.pendo.io.utilities;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ScreenSpec {
    public static boolean containsTextView(View view) {
        return findInnerTextView(view) != null;
    }

    public static TextView findTextView(View view, boolean skipEditTexts) {
        if (view instanceof TextView && !(skipEditTexts && view instanceof EditText)) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i), skipEditTexts);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView findInnerTextView(View view) {
        return findTextView(view, true);
    }

    public static String getAccessibilityText(View view) {
        CharSequence description = view.getContentDescription();
        return description == null ? null : description.toString();
    }

    public static void collectLegacyTexts(View view, boolean recursive, ViewTextCollector collector, boolean skipEditTexts) {
        if (view instanceof TextView && !(skipEditTexts && view instanceof EditText)) {
            collector.add(((TextView) view).getText());
        }
        if (collector.accessibility == null) collector.accessibility = getAccessibilityText(view);
        if (recursive && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectLegacyTexts(group.getChildAt(i), true, collector, skipEditTexts);
            }
        }
    }

    public static void collectViewTexts(View view, boolean recursive, ViewTextCollector collector) {
        collectLegacyTexts(view, recursive, collector, true);
    }

    public static String getViewId(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static boolean isInsideList(View view) {
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p instanceof View && isList((View) p)) return true;
        }
        return false;
    }

    /** Whether a drawer of the app is open now; no screen is tracked here, so none is. */
    public static boolean isInsideDrawer() {
        return false;
    }

    public static boolean isList(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView;
    }

    /** Gathers the texts found: the first one, all of them, and the first accessibility text. */
    public static class ViewTextCollector {
        private final List<String> nestedTexts = new ArrayList<>();
        private String accessibility;

        void add(CharSequence text) {
            if (text != null && text.length() > 0) nestedTexts.add(text.toString());
        }

        public String getText() {
            return nestedTexts.isEmpty() ? null : nestedTexts.get(0);
        }

        public String getAccessibility() {
            return accessibility;
        }

        public List<String> getNestedTexts() {
            return nestedTexts;
        }
    }
}
