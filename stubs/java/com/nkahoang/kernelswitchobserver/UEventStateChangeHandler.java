// Stand-in for nkahoang's kernel switch observer library, which no registry serves: the callback for a
// kernel switch's state changes.
package com.nkahoang.kernelswitchobserver;

public interface UEventStateChangeHandler {

    void OnUEventStateChange(String state);
}
