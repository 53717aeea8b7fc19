package sdk.pendo.io.identification;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import sdk.pendo.io.common.ScoreResult;
import sdk.pendo.io.diff.DiffEntry;
import sdk.pendo.io.diff.IdentificationDiff;
import sdk.pendo.io.events.ConditionData;
import sdk.pendo.io.events.IdentificationData;
import sdk.pendo.io.utilities.ConditionEvaluator;
import sdk.pendo.io.utilities.ScreenSpec;
import sdk.pendo.io.utilities.ViewTypeChecks;

/**
 * All entry points synchronize on the class, so calls from different threads run one at a time.
 */
public final class ViewIdentifier {

    /**
     * Fills legacyTexts in place and returns the same identificationData instance it was given.
     */
    @NonNull
    public static synchronized IdentificationData fillLegacyTexts(@NonNull View view,
                                                                  IdentificationData identificationData) {
        IdentificationData.LegacyTexts legacyTexts = identificationData.getLegacyTexts();

        // EditText content is excluded, although it is a TextView.
        if (view instanceof TextView && !(view instanceof EditText)) {
            legacyTexts.setText(((TextView) view).getText().toString());
        }

        if (ScreenSpec.containsTextView(view)) {
            TextView textView = ScreenSpec.findTextView(view, true);

            if (textView != null && textView.getText() != null &&
                !TextUtils.isEmpty(legacyTexts.getLegacyTextBase64())) {

                legacyTexts.setText(textView.getText().toString().trim());
            }
        }

        // Descendant texts of a clickable view are collected only when no legacy text has been set
        // by the steps above.
        if (view.isClickable() && TextUtils.isEmpty(legacyTexts.getLegacyTextBase64())) {
            ScreenSpec.ViewTextCollector textCollector = new ScreenSpec.ViewTextCollector();
            ScreenSpec.collectLegacyTexts(view, true, textCollector, true);

            if (textCollector.getText() != null) {
                legacyTexts.setText(textCollector.getText().trim());
            }

            if (textCollector.getAccessibility() != null) {
                legacyTexts.setAccessibilityData(textCollector.getAccessibility());
            }

            if (textCollector.getNestedTexts() != null && textCollector.getNestedTexts().size() > 1) {
                legacyTexts.setNestedTexts(textCollector.getNestedTexts());
            }
        }

        String accessibility = ScreenSpec.getAccessibilityText(view);
        // Accessibility text from the view itself is set only when none has been stored yet, so
        // text collected from descendants above takes precedence.
        if (!TextUtils.isEmpty(accessibility) && legacyTexts.getLegacyAccessibilityBase64() == null) {
            legacyTexts.setAccessibilityData(accessibility);
        }

        return identificationData;
    }

    // A difference in any key property means no match; child count differences only lower the score.
    public static synchronized ScoreResult<Boolean, Integer> diffScore(@NonNull IdentificationData baseId,
                                                     @NonNull IdentificationData targetId,
                                                     boolean includeParent,
                                                     @Nullable ConditionData condition) {
        IdentificationDiff diff = baseId.diff(targetId);

        int diffCount = diff.getDiffCount();
        int score = 100;

        // The full score is returned early only when there is no condition. With a condition and
        // no differences, the loop finds no entries and the method still returns (true, 100).
        if (diffCount == 0 && !ConditionEvaluator.hasCondition(condition)) {
            return ScoreResult.of(true, 100);
        }

        for (DiffEntry entry : diff.getEntries()) {
            String condStr = entry.getKey();

            if ("parentId".equals(condStr) || "indexInParent".equals(condStr)
                    || ("idOfParents".equals(condStr) && !includeParent)
                    || ("id".equals(condStr)) || ("type".equals(condStr)) || ("text".equals(condStr))
                    || ("RAPredicate".equals(condStr)) || "label".equals(condStr)) {
                return ScoreResult.of(false, 0);
            }

            if ("childCount".equals(condStr)) {
                score -= 5;
            }
        }

        return ScoreResult.of(score >= 70, score);
    }

    /**
     * Returns an empty IdentificationData for a null view. The Boolean flags are unboxed, so
     * passing null for either one throws a NullPointerException.
     */
    public static synchronized IdentificationData fromView(@Nullable View view, Boolean textInfoRequired, Boolean excessiveIdInfoRequired) {
        IdentificationData identificationData = new IdentificationData();
        if (view == null) {
            return identificationData;
        }

        identificationData.setPredicate(view);

        identificationData.retrieveViewTag(view);

        // Text sources are tried in a fixed order, and later ones fill the text only if it is
        // still empty. The first non-empty source therefore wins.
        if (textInfoRequired) {
            if (view instanceof TextView && !(view instanceof EditText)) {
                identificationData.setText(((TextView) view).getText().toString());
            }

            if (ScreenSpec.containsTextView(view)) {
                TextView textView = ScreenSpec.findInnerTextView(view);

                if (textView != null && textView.getText() != null && TextUtils.isEmpty(identificationData.getTextBase64())) {
                    identificationData.setText(textView.getText().toString().trim());
                }
            }

            if (TextUtils.isEmpty(identificationData.getAccessibilityBase64())) {
                String accessibility = ScreenSpec.getAccessibilityText(view);

                if (!TextUtils.isEmpty(accessibility)) {
                    identificationData.setAccessibility(accessibility);
                }
            }

            if (ViewTypeChecks.isTextCollectable(view)) {
                ScreenSpec.ViewTextCollector textCollector = new ScreenSpec.ViewTextCollector();
                ScreenSpec.collectViewTexts(view, excessiveIdInfoRequired, textCollector);

                if (textCollector.getText() != null && TextUtils.isEmpty(identificationData.getTextBase64())) {
                    identificationData.setText(textCollector.getText().trim());
                }

                if (textCollector.getAccessibility() != null && TextUtils.isEmpty(identificationData.getAccessibilityBase64())) {
                    identificationData.setAccessibility(textCollector.getAccessibility());
                }

                // Nested texts are stored only with excessiveIdInfoRequired set and only when more
                // than one text was collected. A single text is already covered by the main text.
                if (excessiveIdInfoRequired && textCollector.getNestedTexts() != null && textCollector.getNestedTexts().size() > 1) {
                    identificationData.setNestedTexts(textCollector.getNestedTexts());
                }
            }
        }

        String viewId = ScreenSpec.getViewId(view);
        if (viewId != null) {
            identificationData.setId(viewId);
        }

        ViewParent parent = view.getParent();
        ArrayList<String> idsOfParents = new ArrayList<>();
        // Walks from the nearest parent up to the root, so the list is ordered nearest first.
        // Parents without an id and parents that are not Views are skipped and leave no gap in the
        // list.
        while (parent != null) {
            if (parent instanceof View) {
                String parentViewId = ScreenSpec.getViewId((View) parent);
                if (parentViewId != null) {
                    idsOfParents.add(parentViewId);
                }
            }
            parent = parent.getParent();
        }
        identificationData.setIdOfParents(idsOfParents);

        if (view instanceof ViewGroup) {
            identificationData.setChildCount(((ViewGroup) view).getChildCount());
        }

        if (ScreenSpec.isInsideList(view)) {
            identificationData.setInsideList(true);
        }

        ViewParent viewParent = view.getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup parentViewGroup = (ViewGroup) viewParent;
            int indexInParent = parentViewGroup.indexOfChild(view);
            // indexOfChild returns -1 when the view is not a child of the parent. In that case
            // indexInParent is left unset rather than stored as -1.
            if (indexInParent != -1) {
                identificationData.setIndexInParent(indexInParent);
            }
        }

        if (ScreenSpec.isInsideDrawer()) {
            identificationData.setInsideDrawer(true);
        }

        if (ScreenSpec.isList(view)) {
            identificationData.setIsList(true);
        }

        // The simple class name is stored, so classes with the same name in different packages
        // share a type value.
        identificationData.setType(view.getClass().getSimpleName());

        return identificationData;
    }

}
