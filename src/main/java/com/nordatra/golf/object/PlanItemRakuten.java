/*
 * Holds one plan record as plain fields, each read and written through its own getter and setter
 * pair, with no checks, derived values or logic between them. It extends ObjectParent and adds a
 * nested CallInfoRakuten object reached through getCallInfo and setCallInfo. Nothing is set by a
 * constructor, so each int field reads 0 and each String and callInfo reads null until its setter
 * is called.
 */
package com.nordatra.golf.object;

/**
 * Every setter assigns its argument directly, with no range or null checks, so validation must
 * happen where values are produced or read.
 */
public class PlanItemRakuten extends ObjectParent {
    private int planId;
    private String planName;
    private int planType;
    /**
     * Fields ending in Flag are plain ints rather than booleans, so any integer can be stored and
     * callers decide what counts as set.
     */
    private int limitedTimeFlag;
    /**
     * Price and basePrice are floats while their setters take int, so values written through the
     * setters are whole numbers widened to float.
     */
    private float price;
    private float basePrice;
    private int salesTax;
    private int courseUseTax;
    private int otherTax;
    /**
     * Minimum and maximum player counts are stored independently; nothing keeps playerNumMin at or
     * below playerNumMax.
     */
    private int playerNumMin;
    private int playerNumMax;
    /**
     * The start time zone and round are kept as free text, not parsed or validated.
     */
    private String startTimeZone;
    private String round;
    private int caddie;
    private int cart;
    private int assu2sum;
    private int addFee2bFlag;
    private int addFee2b;
    private int assortment2bFlag;
    private int addFee3bFlag;
    private int addFee3b;
    private int assortment3bFlag;
    private int discount4sumFlag;
    private int lunch;
    private int drink;
    private int stay;
    private int lesson;
    private int openCompe;
    private int regularCompe;
    /**
     * Competition minimums for groups and members; the default 0 when never set can't be told
     * apart from an explicit 0.
     */
    private int compePlayGroupMin;
    private int compePlayMemberMin;
    private String compePrivilegeFree;
    private String compeOption;
    private String other;
    private int pointFlag;
    private int point;

    /**
     * Nested call-related details, null until setCallInfo is called; getCallInfo hands back the
     * same object, so changes made through it show up here.
     */
    private CallInfoRakuten callInfo;

	public int getPlanId() {
		return planId;
	}
	public void setPlanId(int planId) {
		this.planId = planId;
	}
	public String getPlanName() {
		return planName;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public int getPlanType() {
		return planType;
	}
	public void setPlanType(int planType) {
		this.planType = planType;
	}
	public int getLimitedTimeFlag() {
		return limitedTimeFlag;
	}
	public void setLimitedTimeFlag(int limitedTimeFlag) {
		this.limitedTimeFlag = limitedTimeFlag;
	}
	public float getPrice() {
        return price;
    }
    /**
     * Takes an int though the field is a float; the value is widened on assignment, so a
     * fractional price can't be passed here.
     */
    public void setPrice(int price) {
        this.price = price;
    }
    public float getBasePrice() {
        return basePrice;
    }
    /**
     * Same int-to-float widening as setPrice; a base price of 5400 is stored as 5400.0f.
     */
    public void setBasePrice(int basePrice) {
        this.basePrice = basePrice;
    }
    public int getSalesTax() {
		return salesTax;
	}
	public void setSalesTax(int salesTax) {
		this.salesTax = salesTax;
	}
	public int getCourseUseTax() {
		return courseUseTax;
	}
	public void setCourseUseTax(int courseUseTax) {
		this.courseUseTax = courseUseTax;
	}
	public int getOtherTax() {
		return otherTax;
	}
	public void setOtherTax(int otherTax) {
		this.otherTax = otherTax;
	}
	public int getPlayerNumMin() {
		return playerNumMin;
	}
	public void setPlayerNumMin(int playerNumMin) {
		this.playerNumMin = playerNumMin;
	}
	public int getPlayerNumMax() {
		return playerNumMax;
	}
	public void setPlayerNumMax(int playerNumMax) {
		this.playerNumMax = playerNumMax;
	}
	public String getStartTimeZone() {
		return startTimeZone;
	}
	public void setStartTimeZone(String startTimeZone) {
		this.startTimeZone = startTimeZone;
	}
	public String getRound() {
		return round;
	}
	public void setRound(String round) {
		this.round = round;
	}
	public int getCaddie() {
		return caddie;
	}
	public void setCaddie(int caddie) {
		this.caddie = caddie;
	}
	public int getCart() {
		return cart;
	}
	public void setCart(int cart) {
		this.cart = cart;
	}
	public int getAssu2sum() {
		return assu2sum;
	}
	public void setAssu2sum(int assu2sum) {
		this.assu2sum = assu2sum;
	}
	public int getAddFee2bFlag() {
		return addFee2bFlag;
	}
	public void setAddFee2bFlag(int addFee2bFlag) {
		this.addFee2bFlag = addFee2bFlag;
	}
	public int getAddFee2b() {
		return addFee2b;
	}
	public void setAddFee2b(int addFee2b) {
		this.addFee2b = addFee2b;
	}
	public int getAssortment2bFlag() {
		return assortment2bFlag;
	}
	public void setAssortment2bFlag(int assortment2bFlag) {
		this.assortment2bFlag = assortment2bFlag;
	}
	public int getAddFee3bFlag() {
		return addFee3bFlag;
	}
	public void setAddFee3bFlag(int addFee3bFlag) {
		this.addFee3bFlag = addFee3bFlag;
	}
	public int getAddFee3b() {
		return addFee3b;
	}
	public void setAddFee3b(int addFee3b) {
		this.addFee3b = addFee3b;
	}
	public int getAssortment3bFlag() {
		return assortment3bFlag;
	}
	public void setAssortment3bFlag(int assortment3bFlag) {
		this.assortment3bFlag = assortment3bFlag;
	}
	public int getDiscount4sumFlag() {
		return discount4sumFlag;
	}
	public void setDiscount4sumFlag(int discount4sumFlag) {
		this.discount4sumFlag = discount4sumFlag;
	}
	public int getLunch() {
		return lunch;
	}
	public void setLunch(int lunch) {
		this.lunch = lunch;
	}
	public int getDrink() {
		return drink;
	}
	public void setDrink(int drink) {
		this.drink = drink;
	}
	public int getStay() {
		return stay;
	}
	public void setStay(int stay) {
		this.stay = stay;
	}
	public int getLesson() {
		return lesson;
	}
	public void setLesson(int lesson) {
		this.lesson = lesson;
	}
	public int getOpenCompe() {
		return openCompe;
	}
	public void setOpenCompe(int openCompe) {
		this.openCompe = openCompe;
	}
	public int getRegularCompe() {
		return regularCompe;
	}
	public void setRegularCompe(int regularCompe) {
		this.regularCompe = regularCompe;
	}
	public int getCompePlayGroupMin() {
		return compePlayGroupMin;
	}
	public void setCompePlayGroupMin(int compePlayGroupMin) {
		this.compePlayGroupMin = compePlayGroupMin;
	}
	public int getCompePlayMemberMin() {
		return compePlayMemberMin;
	}
	public void setCompePlayMemberMin(int compePlayMemberMin) {
		this.compePlayMemberMin = compePlayMemberMin;
	}
	public String getCompePrivilegeFree() {
		return compePrivilegeFree;
	}
	public void setCompePrivilegeFree(String compePrivilegeFree) {
		this.compePrivilegeFree = compePrivilegeFree;
	}
	public String getCompeOption() {
		return compeOption;
	}
	public void setCompeOption(String compeOption) {
		this.compeOption = compeOption;
	}
	public String getOther() {
		return other;
	}
	public void setOther(String other) {
		this.other = other;
	}
	public int getPointFlag() {
		return pointFlag;
	}
	public void setPointFlag(int pointFlag) {
		this.pointFlag = pointFlag;
	}
	public int getPoint() {
		return point;
	}
	public void setPoint(int point) {
		this.point = point;
	}
	public CallInfoRakuten getCallInfo() {
		return callInfo;
	}
	/**
	 * Stores the given reference itself, not a copy; passing null clears it.
	 */
	public void setCallInfo(CallInfoRakuten callInfo) {
		this.callInfo = callInfo;
	}
}
