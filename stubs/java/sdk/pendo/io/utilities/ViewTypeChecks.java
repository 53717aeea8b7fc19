// Stand-in for the Pendo SDK's view type checks: which views have texts worth collecting.
package sdk.pendo.io.utilities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public final class ViewTypeChecks {
    public static boolean isTextCollectable(View view) {
        return view instanceof ViewGroup || (view.isClickable() && !(view instanceof EditText));
    }
}
