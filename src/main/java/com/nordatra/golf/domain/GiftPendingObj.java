/*
 * Plain bean for a pending gift, set through setters and read back through getters with no checks;
 * every String field starts null and sendAtDate starts at 0.
 */
package com.nordatra.golf.domain;

/**
 * A score-card gift sent to someone who has not accepted it yet.
 */
public class GiftPendingObj {

    private String id;
    private String playerName;
    private String toMail;
    private String message;
    /**
     * A long kept as given; readers must use the same convention as the code that sets it, since
     * this class applies none.
     */
    private long sendAtDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getToMail() {
        return toMail;
    }

    public void setToMail(String toMail) {
        this.toMail = toMail;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getSendAtDate() {
        return sendAtDate;
    }

    public void setSendAtDate(long sendAtDate) {
        this.sendAtDate = sendAtDate;
    }
}
