// Stand-in for the EvveTro PP SDK (jp.evvetro.android), whose library the first commit lacks and no registry serves: the rule for reading a data source.
package jp.evvetro.android.obfuscated.A;

public final class c {
}
