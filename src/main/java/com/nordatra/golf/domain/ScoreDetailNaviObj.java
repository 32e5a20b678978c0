/*
 * Mutable data holder with no behaviour of its own: every method either returns one field
 * unchanged or overwrites it, with no validation, conversion or link between fields. Coordinates
 * are stored as separate latitude/longitude or X/Y doubles. Alongside them sit boolean flags, int
 * ids and modes, and two String club values. Fields never set keep Java defaults, so 0, 0.0, false
 * and null cannot be told apart from real values of that amount, and callers filling a pair must
 * set both halves.
 */
package com.nordatra.golf.domain;

public class ScoreDetailNaviObj {
	/**
	 * Latitude and longitude live in separate fields, so a point is complete only when both are
	 * set; neither setter touches the other.
	 */
	private double teeLat;
	private double teeLong;
	private double fellLat;
	private double fellLong;
	private double predictionLat;
	private double predictionLong;
	/**
	 * Club name and distance are kept as text; nothing here parses the distance, unlike
	 * flyingDistance, which is an int.
	 */
	private String usedClubName;
	private String usedClubDistance;
	private String driver;
	/**
	 * Defaults to 0 when never set; it is read back through isGreenId, which returns this int.
	 */
	private int greenId;
	
	/**
	 * Two more latitude/longitude pairs, stored independently of the tee, fell and prediction
	 * points.
	 */
	private double markerRedLat;
	private double markerRedLong;
	private double markerPurpleLat;
	private double markerPurpleLong;

	/**
	 * No range is enforced; any int is stored as given.
	 */
	private int naviMode;
	
	/**
	 * Each registry flag sits beside its X/Y fields but is stored separately: setting the points
	 * does not raise the flag, and clearing the flag keeps the old points.
	 */
	private boolean isRegistryTee;
	private double teePointX;
	private double teePointY;
	private double teeMarkerPointX;
	private double teeMarkerPointY;
	
	private boolean isRegistryTarget;
	private double targetPointX;
	private double targetPointY;
	
	private boolean isRegistryBallDrop;
	private double ballDropPointX;
	private double ballDropPointY;
	
	/**
	 * Kept apart from the ball drop marker point below, in the same way as the registry flags.
	 */
	private boolean isMarkerBallDrop ;
	
	private double ballDropMarkerPointX;
	private double ballDropMarkerPointY;

	/**
	 * Changes only through setTeeMarkerChanged; the tee marker point setters do not update it.
	 */
	private boolean isTeeMarkerChanged;
	
	private int naviPosition;

	private int scoreId;
	/**
	 * Holds whole numbers only, unlike the text value in usedClubDistance.
	 */
	private int flyingDistance;


	public double getTeeLat() {
		return teeLat;
	}
	public void setTeeLat(double teeLat) {
		this.teeLat = teeLat;
	}
	public double getTeeLong() {
		return teeLong;
	}
	public void setTeeLong(double teeLong) {
		this.teeLong = teeLong;
	}
	public double getFellLat() {
		return fellLat;
	}
	public void setFellLat(double fellLat) {
		this.fellLat = fellLat;
	}
	public double getFellLong() {
		return fellLong;
	}
	public void setFellLong(double fellLong) {
		this.fellLong = fellLong;
	}
	public double getPredictionLat() {
		return predictionLat;
	}
	public void setPredictionLat(double predictionLat) {
		this.predictionLat = predictionLat;
	}
	public double getPredictionLong() {
		return predictionLong;
	}
	public void setPredictionLong(double predictionLong) {
		this.predictionLong = predictionLong;
	}
	public String getDriver() {
		return driver;
	}
	public void setDriver(String driver) {
		this.driver = driver;
	}
	/**
	 * Returns the int greenId as stored, even though the is prefix is used elsewhere for booleans.
	 */
	public int isGreenId() {
		return greenId;
	}
	public void setGreenId(int greenId) {
		this.greenId = greenId;
	}
	public String getUsedClubName() {
		return usedClubName;
	}
	public void setUsedClubName(String usedClubName) {
		this.usedClubName = usedClubName;
	}
	public double getMarkerRedLat() {
		return markerRedLat;
	}
	public void setMarkerRedLat(double markerRedLat) {
		this.markerRedLat = markerRedLat;
	}
	public double getMarkerRedLong() {
		return markerRedLong;
	}
	public void setMarkerRedLong(double markerRedLong) {
		this.markerRedLong = markerRedLong;
	}
	public double getMarkerPurpleLat() {
		return markerPurpleLat;
	}
	public void setMarkerPurpleLat(double markerPurpleLat) {
		this.markerPurpleLat = markerPurpleLat;
	}
	public double getMarkerPurpleLong() {
		return markerPurpleLong;
	}
	public void setMarkerPurpleLong(double markerPurpleLong) {
		this.markerPurpleLong = markerPurpleLong;
	}

	public int getNaviMode() {
		return naviMode;
	}
	public void setNaviMode(int naviMode) {
		this.naviMode = naviMode;
	}
	/**
	 * Because the accessor names drop the field's is prefix, JavaBeans introspection sees this as
	 * the boolean property registryTee.
	 */
	public boolean isRegistryTee() {
		return isRegistryTee;
	}
	public void setRegistryTee(boolean isRegistryTee) {
		this.isRegistryTee = isRegistryTee;
	}
	public double getTeePointX() {
		return teePointX;
	}
	public void setTeePointX(double teePointX) {
		this.teePointX = teePointX;
	}
	public double getTeePointY() {
		return teePointY;
	}
	public void setTeePointY(double teePointY) {
		this.teePointY = teePointY;
	}
	public boolean isRegistryTarget() {
		return isRegistryTarget;
	}
	
	public void setRegistryTarget(boolean isRegistryTarget) {
		this.isRegistryTarget = isRegistryTarget;
	}
	public double getTargetPointX() {
		return targetPointX;
	}
	public void setTargetPointX(double targetPointX) {
		this.targetPointX = targetPointX;
	}
	public double getTargetPointY() {
		return targetPointY;
	}
	public void setTargetPointY(double targetPointY) {
		this.targetPointY = targetPointY;
	}
	public boolean isRegistryBallDrop() {
		return isRegistryBallDrop;
	}
	public void setRegistryBallDrop(boolean isRegistryBallDrop) {
		this.isRegistryBallDrop = isRegistryBallDrop;
	}
	public double getBallDropPointX() {
		return ballDropPointX;
	}
	public void setBallDropPointX(double ballDropPointX) {
		this.ballDropPointX = ballDropPointX;
	}
	public double getBallDropPointY() {
		return ballDropPointY;
	}
	public void setBallDropPointY(double ballDropPointY) {
		this.ballDropPointY = ballDropPointY;
	}
	public boolean isTeeMarkerChanged() {
		return isTeeMarkerChanged;
	}
	public void setTeeMarkerChanged(boolean isTeeMarkerChanged) {
		this.isTeeMarkerChanged = isTeeMarkerChanged;
	}
	public double getTeeMarkerPointX() {
		return teeMarkerPointX;
	}
	public void setTeeMarkerPointX(double teeMarkerPointX) {
		this.teeMarkerPointX = teeMarkerPointX;
	}
	public double getTeeMarkerPointY() {
		return teeMarkerPointY;
	}
	public void setTeeMarkerPointY(double teeMarkerPointY) {
		this.teeMarkerPointY = teeMarkerPointY;
	}
	public boolean isMarkerBallDrop() {
		return isMarkerBallDrop;
	}
	public void setMarkerBallDrop(boolean isMarkerBallDrop) {
		this.isMarkerBallDrop = isMarkerBallDrop;
	}
	public double getBallDropMarkerPointX() {
		return ballDropMarkerPointX;
	}
	public void setBallDropMarkerPointX(double ballDropMarkerPointX) {
		this.ballDropMarkerPointX = ballDropMarkerPointX;
	}
	public double getBallDropMarkerPointY() {
		return ballDropMarkerPointY;
	}
	public void setBallDropMarkerPointY(double ballDropMarkerPointY) {
		this.ballDropMarkerPointY = ballDropMarkerPointY;
	}
	public String getUsedClubDistance() {
		return usedClubDistance;
	}
	public void setUsedClubDistance(String usedClubDistance) {
		this.usedClubDistance = usedClubDistance;
	}
	public int getNaviPosition() {
		return naviPosition;
	}
	public void setNaviPosition(int naviPosition) {
		this.naviPosition = naviPosition;
	}
	public int getScoreId() {
		return scoreId;
	}
	public void setScoreId(int scoreId) {
		this.scoreId = scoreId;
	}
	public int getFlyingDistance() {
		return flyingDistance;
	}
	public void setFlyingDistance(int flyingDistance) {
		this.flyingDistance = flyingDistance;
	}
}
