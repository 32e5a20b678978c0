/*
 * Inflates the layout a subclass names and then calls its onViewLoaded, so a subclass only
 * supplies a layout id and the code that fills the view.
 */
package com.nordatra.golf.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's simple fragments: a subclass names its layout and is told once the view
 * made from it is in place.
 */
public abstract class FgYgoFragment extends Fragment {

    /** The layout the fragment's view is inflated from. */
    public abstract int onGetRootLayoutId();

    /** Called when the view is made, to fill it. */
    public abstract void onViewLoaded();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(onGetRootLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view has been returned, so getView() and lookups on it work inside
        // onViewLoaded.
        onViewLoaded();
    }
}
