/*
 * Groups the players of one round with the round number and builds the group through a nested
 * Builder. A player is added either as a finished PlayerObject or by opening a
 * PlayerObject.Builder that is handed this builder as its parent.
 */
package com.nordatra.golf.activity.score_card.object;

import java.util.ArrayList;
import java.util.List;

public class RoundPlayerObject {
    /**
     * Null rather than empty when the builder had no player added.
     */
    List<PlayerObject> players;
    String roundNumber;

    public List<PlayerObject> getPlayers() {
        return players;
    }

    public void setPlayers(List<PlayerObject> players) {
        this.players = players;
    }

    public String getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(String roundNumber) {
        this.roundNumber = roundNumber;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private RoundPlayerObject(Builder builder) {
        setPlayers(builder.players);
        setRoundNumber(builder.roundNumber);
    }

    public static final class Builder {
        List<PlayerObject> players;
        String roundNumber;

        private Builder() {
        }

        public Builder withNumber(String roundNumber) {
            this.roundNumber = roundNumber;
            return this;
        }

        /**
         * Returns the player's builder, not this one, after linking it back through
         * withParentBuilder; this method itself adds nothing to players.
         */
        public PlayerObject.Builder addPlayer(){
            PlayerObject.Builder builder = PlayerObject.newBuilder();
            builder.withParentBuilder(this);
            return builder;
        }

        public Builder addPlayerObject(PlayerObject player){
            // The list is created lazily on the first add; duplicates and null entries are kept as
            // given.
            if(players == null){
                players = new ArrayList<>();
            }

            players.add(player);
            return this;
        }

        /**
         * The builder's own list is passed by reference, so once it exists, players added after
         * build() also appear in the built object.
         */
        public RoundPlayerObject build() {
            return new RoundPlayerObject(this);
        }
    }
}
