// Stand-in for the Pendo SDK's identification diff: the fields in which two identifications differ.
package sdk.pendo.io.diff;

import java.util.ArrayList;
import java.util.List;

public final class IdentificationDiff {
    private final List<DiffEntry> entries = new ArrayList<>();

    public void add(String key) {
        entries.add(new DiffEntry(key));
    }

    public int getDiffCount() {
        return entries.size();
    }

    public List<DiffEntry> getEntries() {
        return entries;
    }
}
