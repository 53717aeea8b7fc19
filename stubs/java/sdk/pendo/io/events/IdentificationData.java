// Stand-in for the Pendo SDK's element identification: what identifies a view (id, type, texts,
// place in its parents), with texts kept base64-encoded, and the fields in which two differ.
package sdk.pendo.io.events;

import android.util.Base64;
import android.view.View;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import sdk.pendo.io.diff.IdentificationDiff;

public class IdentificationData {
    private final LegacyTexts legacyTexts = new LegacyTexts();
    private String id, type, textBase64, accessibilityBase64, predicate, tag;
    private List<String> nestedTexts, idOfParents = new ArrayList<>();
    private int childCount, indexInParent = -1;
    private boolean insideList, insideDrawer, isList;

    static String base64(String text) {
        return text == null ? null : Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public LegacyTexts getLegacyTexts() {
        return legacyTexts;
    }

    public IdentificationDiff diff(IdentificationData other) {
        IdentificationDiff diff = new IdentificationDiff();
        if (!Objects.equals(id, other.id)) diff.add("id");
        if (!Objects.equals(type, other.type)) diff.add("type");
        if (!Objects.equals(textBase64, other.textBase64)) diff.add("text");
        if (!Objects.equals(predicate, other.predicate)) diff.add("RAPredicate");
        if (!Objects.equals(accessibilityBase64, other.accessibilityBase64)) diff.add("label");
        if (!Objects.equals(idOfParents, other.idOfParents)) diff.add("idOfParents");
        if (indexInParent != other.indexInParent) diff.add("indexInParent");
        if (childCount != other.childCount) diff.add("childCount");
        return diff;
    }

    public void setPredicate(View view) {
        predicate = view.getClass().getName();
    }

    public void retrieveViewTag(View view) {
        tag = view.getTag() instanceof String ? (String) view.getTag() : null;
    }

    public void setText(String text) {
        textBase64 = base64(text);
    }

    public String getTextBase64() {
        return textBase64;
    }

    public void setAccessibility(String accessibility) {
        accessibilityBase64 = base64(accessibility);
    }

    public String getAccessibilityBase64() {
        return accessibilityBase64;
    }

    public void setNestedTexts(List<String> texts) {
        nestedTexts = texts;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdOfParents(ArrayList<String> ids) {
        idOfParents = ids;
    }

    public void setChildCount(int count) {
        childCount = count;
    }

    public void setInsideList(boolean inside) {
        insideList = inside;
    }

    public void setIndexInParent(int index) {
        indexInParent = index;
    }

    public void setInsideDrawer(boolean inside) {
        insideDrawer = inside;
    }

    public void setIsList(boolean list) {
        isList = list;
    }

    public void setType(String type) {
        this.type = type;
    }

    /** The texts the older identification kept, base64-encoded as well. */
    public static class LegacyTexts {
        private String textBase64, accessibilityBase64;
        private List<String> nestedTexts;

        public void setText(String text) {
            textBase64 = base64(text);
        }

        public String getLegacyTextBase64() {
            return textBase64;
        }

        public void setAccessibilityData(String accessibility) {
            accessibilityBase64 = base64(accessibility);
        }

        public String getLegacyAccessibilityBase64() {
            return accessibilityBase64;
        }

        public void setNestedTexts(List<String> texts) {
            nestedTexts = texts;
        }
    }
}
