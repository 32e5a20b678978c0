/*
 * Shows a preference list inside an androidx Fragment, with the framework's PreferenceManager and
 * PreferenceScreen doing the inflating and binding. onCreate builds the manager through its hidden
 * constructor. That must happen before addPreferencesFromResource, which inflates into the
 * fragment's screen by reflection. The ListView made in onCreateView is the bind target: the
 * screen is bound either in onActivityCreated or right after a later inflate, whichever finds both
 * the screen and the list present.
 */
package jp.co.welnono.ulizaplayer.android.support.v4.preference;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * A preference list inside a support Fragment (the framework's PreferenceFragment needs the
 * framework Fragment). PreferenceManager's package-private members are reached by reflection,
 * as the framework's own
 * PreferenceFragment uses them.
 */
public abstract class PreferenceFragment extends Fragment {

    /**
     * Created in onCreate and used as the reflection target. If it is still null, the reflective
     * inflate throws, and that failure comes back as an IllegalStateException.
     */
    private PreferenceManager mPreferenceManager;
    /**
     * Null until the first addPreferencesFromResource, so the getter and findPreference return
     * null before then.
     */
    private PreferenceScreen mScreen;
    /**
     * Non-null only between onCreateView and onDestroyView; bindPreferences uses it to tell
     * whether a view exists.
     */
    private ListView mList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The constructor taking a Context is not public, so it is made accessible first. Any
            // reflection failure ends onCreate with an IllegalStateException rather than leaving a
            // null manager.
            Constructor<PreferenceManager> c = PreferenceManager.class.getDeclaredConstructor(Context.class);
            c.setAccessible(true);
            mPreferenceManager = c.newInstance(getActivity());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mList = new ListView(getActivity());
        // The framework's list id, given to the list created in code.
        mList.setId(android.R.id.list);
        return mList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binds a screen that was inflated in onCreate, before any list existed.
        bindPreferences();
    }

    @Override
    public void onDestroyView() {
        // Cleared so an inflate after the view is gone does not bind to a dead list; the next
        // onCreateView supplies a new one.
        mList = null;
        super.onDestroyView();
    }

    public PreferenceManager getPreferenceManager() {
        return mPreferenceManager;
    }

    public PreferenceScreen getPreferenceScreen() {
        return mScreen;
    }

    public void addPreferencesFromResource(int preferencesResId) {
        try {
            Method inflate = PreferenceManager.class.getDeclaredMethod("inflateFromResource",
                    Context.class, int.class, PreferenceScreen.class);
            inflate.setAccessible(true);
            // The current screen, null on the first call, is passed as the root, so repeated calls
            // work on that one screen object.
            mScreen = (PreferenceScreen) inflate.invoke(mPreferenceManager,
                    getActivity(), preferencesResId, mScreen);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // With no view yet, binding is left to onActivityCreated.
        if (mList != null) {
            bindPreferences();
        }
    }

    public Preference findPreference(CharSequence key) {
        return mScreen == null ? null : mScreen.findPreference(key);
    }

    private void bindPreferences() {
        PreferenceScreen screen = getPreferenceScreen();
        // Both a screen and a live list are required; a missing one makes this a no-op.
        if (screen != null && mList != null) {
            screen.bind(mList);
        }
    }
}
