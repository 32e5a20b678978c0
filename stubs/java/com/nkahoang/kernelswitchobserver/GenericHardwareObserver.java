// Stand-in for nkahoang's kernel switch observer library, which no registry serves. The library watches
// /sys/class/switch/<name>; this stand-in only checks that the switch exists (else
// HardwareNotFoundException) and reports no state changes.
package com.nkahoang.kernelswitchobserver;

import java.io.File;

public class GenericHardwareObserver {

    private static final String SWITCH_ROOT = "/sys/class/switch/";

    private final String hardwareName;
    private UEventStateChangeHandler handler;
    private boolean started;

    public GenericHardwareObserver(String hardwareName) throws HardwareNotFoundException {
        if (!new File(SWITCH_ROOT + hardwareName).exists()) {
            throw new HardwareNotFoundException(hardwareName);
        }
        this.hardwareName = hardwareName;
    }

    public String getHardwareName() {
        return hardwareName;
    }

    public void setOnUEventChangeHandler(UEventStateChangeHandler handler) {
        this.handler = handler;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }
}
