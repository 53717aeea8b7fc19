// Stand-in for the Pendo SDK's guide condition data: a named condition on an element.
package sdk.pendo.io.events;

public class ConditionData {
    private final String name;

    public ConditionData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
