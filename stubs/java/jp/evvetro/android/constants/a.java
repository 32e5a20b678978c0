// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the logger's data-source keys
// (the one the vendored PPLoggerCfgManager names).
package jp.evvetro.android.constants;

public final class a {

    public static final String[] a = {"vl_area"};

    private a() {
    }
}
