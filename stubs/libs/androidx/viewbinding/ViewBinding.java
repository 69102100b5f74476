// Stand-in for androidx.viewbinding's ViewBinding: the type that every generated binding class
// implements, giving access to the inflated layout's root view.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
