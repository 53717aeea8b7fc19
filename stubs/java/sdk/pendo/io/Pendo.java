// Stand-in for the Pendo SDK's entry point: product analytics are not available here, so sessions
// record nothing.
package sdk.pendo.io;

import java.util.Map;

public final class Pendo {
    public static void startSession(String visitorId, String accountId, Map<String, Object> visitorData, Map<String, Object> accountData) {
    }

    public static void endSession() {
    }

    public static final class PendoOptions {
        public enum Framework { NATIVE, REACT_NATIVE, FLUTTER, XAMARIN, MAUI }
    }
}
