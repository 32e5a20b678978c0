// Stand-in for the ASAT SDK classes (jp.priritor.asat.utils) that the first commit lacks; no registry serves them: the environments the SDK can send to.
package jp.priritor.asat.utils;

public enum AsatEnvironment {
    PRODUCTION("production"),
    SNADBOX("sandbox");

    public final String environment;

    AsatEnvironment(String environment) {
        this.environment = environment;
    }
}
