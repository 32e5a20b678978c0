/*
 * Holds one player's details and hole rows, and is made only through its Builder. That Builder is
 * a child of RoundPlayerObject.Builder. Its addHole() hands out a HoleObject.Builder linked back
 * to it, whose done() reaches addHoleObject by name. This builder's own done() hands the finished
 * player to the round builder the same way, by looking up addPlayerObject there.
 */
package com.nordatra.golf.activity.score_card.object;

import java.util.ArrayList;
import java.util.List;

/** One player's column of the score card: who (name, avatar parts, handicap) and the hole rows. */
public class PlayerObject {
    private long playerId;
    private String name = "";
    private String nickName = "";
    private String firstName = "";
    private String lastName = "";
    private String gender = "";
    private String avatar = "";
    private int hdcp;
    private List<HoleObject> holes = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Copies every field from the builder; the strings start empty rather than null unless a
     * caller passes null.
     */
    private PlayerObject(Builder builder) {
        playerId = builder.playerId;
        name = builder.name;
        nickName = builder.nickName;
        firstName = builder.firstName;
        lastName = builder.lastName;
        gender = builder.gender;
        avatar = builder.avatar;
        hdcp = builder.hdcp;
        // The player takes the builder's list itself, not a copy, so rows added to the builder
        // after build() also show up in this player.
        holes = builder.holes;
    }

    public long getPlayerId() {
        return playerId;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGender() {
        return gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getHdcp() {
        return hdcp;
    }

    public List<HoleObject> getHoles() {
        return holes;
    }

    /**
     * Replaces the row list outright, so rows added to the builder afterwards no longer reach this
     * player.
     */
    public void setHoles(List<HoleObject> holes) {
        this.holes = holes;
    }

    public static final class Builder extends NestedBuilder<RoundPlayerObject.Builder, PlayerObject> {
        private long playerId;
        private String name = "";
        private String nickName = "";
        private String firstName = "";
        private String lastName = "";
        private String gender = "";
        private String avatar = "";
        private int hdcp;
        /**
         * Final, and handed to every player this builder builds, since build() passes this same
         * list each time.
         */
        private final List<HoleObject> holes = new ArrayList<>();

        private Builder() {
        }

        public Builder withPlayerId(long playerId) {
            this.playerId = playerId;
            return this;
        }

        public Builder withName(String name) {
            this.name = name;
            return this;
        }

        public Builder withNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public Builder withFirstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public Builder withLastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public Builder withGender(String gender) {
            this.gender = gender;
            return this;
        }

        public Builder withAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder withHcdp(int hdcp) {
            this.hdcp = hdcp;
            return this;
        }

        /** A hole row builder whose done() adds the row here. */
        public HoleObject.Builder addHole() {
            HoleObject.Builder builder = HoleObject.newBuilder();
            // Without this link the hole builder's done() could neither return here nor find
            // addHoleObject.
            builder.withParentBuilder(this);
            return builder;
        }

        /**
         * Reached by reflection from HoleObject.Builder.done(), which forms this name from the
         * class's simple name. Renaming this method or HoleObject breaks that path at run time
         * with IllegalStateException. Rows keep the order their done() calls came in, and
         * duplicates are kept.
         */
        public Builder addHoleObject(HoleObject hole) {
            holes.add(hole);
            return this;
        }

        @Override
        public PlayerObject build() {
            // Each call makes a new player over the current field values and the same row list.
            return new PlayerObject(this);
        }
    }
}
