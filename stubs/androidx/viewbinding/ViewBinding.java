// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which no registry here serves:
// just the member that the given binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
