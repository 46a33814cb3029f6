// Stand-in for androidx.viewbinding:viewbinding's ViewBinding interface (the root view of a binding).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
