// Stand-in for nkahoang's kernel switch observer library, which no registry serves: thrown when the
// named kernel switch does not exist on the device.
package com.nkahoang.kernelswitchobserver;

public class HardwareNotFoundException extends Exception {

    public HardwareNotFoundException(String hardwareName) {
        super("No kernel switch for " + hardwareName);
    }
}
