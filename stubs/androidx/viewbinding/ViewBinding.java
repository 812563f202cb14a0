// Stand-in for androidx.viewbinding, which no registry here serves: a binding hands back the root
// view of the layout it bound.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
