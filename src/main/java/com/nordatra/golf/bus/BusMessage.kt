/*
 * Declares the event types posted through RxBus; subscribers match an event by its class, and any
 * fields carry the event's data, such as a flag or a height.
 */
package com.nordatra.golf.bus

class BusMessage {
    class EnableButton(val isEnable : Boolean)

    class ChangeHeightOfView(val height:Int)

    class ProcessClubSet(val isSucess:Boolean)

    class StartGolfTopAct

    class ShowProgressBar(val isShow:Boolean)

    class ShowProgressBar2(val isShow:Boolean)

    class ShowDialogPushClubsetFail

    class ShowDialogGetClubsetFail

    class HideKeyBoard

    class RefreshBrowsingHistoryEvent(val isSignUp: Boolean)
    class BackKeyEvent
}
