/*
 * Child row of the club-set list describing one club: its id, name, distance, loft, category and
 * position. Instances come only from the Builder reached through newBuilder, and the private
 * constructor copies each builder value through the setters. fromClubInfo fills distance, loft and
 * id from a ClubInfo, and the two category methods turn cate into a fixed label or a string
 * resource id.
 */
package com.nordatra.golf.activity.club_set.object;

import com.nordatra.golf.R;
import com.nordatra.golf.activity.club_set.adapter.ClubsetAdapter;
import com.nordatra.golf.domain.ClubInfo;

public class ItemClubOb extends ItemRecyclerView {
    /**
     * Replaced at construction by the builder's clubId and clubName, which are null unless they
     * were set on the builder.
     */
    private String clubId = " ";
    private String clubName = " ";
    /**
     * The 230 never survives construction: the constructor always calls setClubDistance with the
     * builder's value, which is 0 unless clubDistance or fromClubInfo set it.
     */
    private int clubDistance = 230;
    private float clubLoft = -1;
    private ClubsetAdapter.ClubCate cate;
    private int position;

    private ItemClubOb(Builder builder) {
        setClubId(builder.clubId);
        setClubName(builder.clubName);
        setClubDistance(builder.clubDistance);
        setClubLoft(builder.clubLoft);
        setCate(builder.cate);
        setPosition(builder.position);
    }

    public String getClubId() {
        return clubId;
    }

    public void setClubId(String clubId) {
        this.clubId = clubId;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public int getClubDistance() {
        return clubDistance;
    }

    public void setClubDistance(int clubDistance) {
        this.clubDistance = clubDistance;
    }

    public float getClubLoft() {
        return clubLoft;
    }

    public void setClubLoft(float clubLoft) {
        this.clubLoft = clubLoft;
    }

    @Override
    public ItemType getType() {
        return ItemType.CHILD;
    }

    public ClubsetAdapter.ClubCate getCate() {
        return cate;
    }

    public void setCate(ClubsetAdapter.ClubCate cate) {
        this.cate = cate;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * cate must be set before calling, because a switch on a null enum throws
     * NullPointerException. Any constant other than the six listed gives an empty string.
     */
    public String getCateName() {
        switch (cate) {
            case DRIVER:
                return "DRIVER";
            case UTILITY:
                return "UTILITY";
            case PUTTER:
                return "PUTTER";
            case WEDGE:
                return "WEDGE";
            case IRON:
                return "IRON";
            case FAIRWAY:
                return "FAIRWAY";
            default:
                return "";
        }
    }

    /**
     * Returns a string resource id for Android resource lookups, or -1 for any other constant;
     * FAIRWAY maps to the short fairway label. A null cate throws, as in getCateName.
     */
    public int getCateNameFromResource() {
        switch (cate) {
            case DRIVER:
                return R.string.clubset_cat_drive;
            case UTILITY:
                return R.string.clubset_cat_utility;
            case PUTTER:
                return R.string.clubset_cat_putter;
            case WEDGE:
                return R.string.clubset_cat_wedge;
            case IRON:
                return R.string.clubset_cat_iron;
            case FAIRWAY:
                return R.string.clubset_cat_fairway_short;
            default:
                return -1;
        }
    }

    public static final class Builder {
        private String clubId;
        private String clubName;
        private int clubDistance;
        private float clubLoft = -1;
        private ClubsetAdapter.ClubCate cate = null;
        private int position;

        private Builder() {
        }

        /**
         * Copies distance and loft only when ClubInfo reports them, so a null keeps the earlier
         * builder value (0 and -1 by default). clubId is always copied, even when null. Name, cate
         * and position are left alone, and a builder setter called afterwards overrides what this
         * method set.
         */
        public Builder fromClubInfo(ClubInfo self) {

            if (self.getFlyingDistance() != null) {
                this.clubDistance = self.getFlyingDistance();
            }

            if (self.getLoftAngle() != null) {
                this.clubLoft = self.getLoftAngle();
            }
            this.clubId = self.getClubId();
            return this;
        }

        public Builder clubId(String val) {
            clubId = val;
            return this;
        }

        public Builder clubName(String val) {
            clubName = val;
            return this;
        }

        public Builder clubDistance(int val) {
            clubDistance = val;
            return this;
        }

        public Builder position(int val) {
            position = val;
            return this;
        }

        public Builder clubLoft(float val) {
            clubLoft = val;
            return this;
        }

        public Builder cate(ClubsetAdapter.ClubCate val) {
            cate = val;
            return this;
        }

        public ItemClubOb build() {
            return new ItemClubOb(this);
        }
    }
}
