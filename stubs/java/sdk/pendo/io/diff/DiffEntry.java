// Stand-in for the Pendo SDK's identification diff entry: one field that differs.
package sdk.pendo.io.diff;

public final class DiffEntry {
    private final String key;

    public DiffEntry(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
