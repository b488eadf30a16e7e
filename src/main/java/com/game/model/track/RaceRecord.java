/*
 * Plain holder of one catalog course, filled field by field through setters with no checks. Every
 * field reads 0, 0.0 or null until set, and no setter relates one field to another. The race-type
 * groups therefore stay independent: a course can carry values for all three race types, and only
 * the race code that reads a group gives it meaning.
 */
package com.game.model.track;

/**
 * One course of the catalog (ids 1 to 50), saved by RaceDataStore under the keys of its trackKeys.
 * competitiveForce is the power the course asks for, padType the track point the speed pads start from,
 * carId the car the course is matched to. The *1 values are for race type 1 (time trial), timeLimit
 * to npcSpeedFactor for race type 3, pitLaps to pitTime for race type 2.
 */
public final class RaceRecord {
    /**
     * Stored as given; nothing here keeps it within the 1 to 50 range the catalog uses.
     */
    private int trackId;
    /**
     * trackType and trackTimes are plain ints with no range enforced here.
     */
    private int trackType;
    private int trackTimes;
    private int competitiveForce;
    private int experience;
    /**
     * firstReward, secondReward and thirdReward are three separate ints. Nothing here orders them
     * or checks that they are non-negative.
     */
    private int firstReward;
    private int secondReward;
    private int thirdReward;
    private int score;
    private int weather;
    private int padType;
    private int sign;
    /**
     * giftDesc and trackName stay null until set, so code that shows them must set them first.
     */
    private String giftDesc;
    private String trackName;
    /**
     * lapCount and padCount are unchecked counts; a zero passes through as set.
     */
    private int lapCount;
    private int padCount;
    private int sceneId;
    private int registration;
    /**
     * A CarCatalog.getCarById lookup with this value answers null when no catalog car carries it.
     */
    private int carId;
    /**
     * time1 through checkpoint1 form the race type 1 group. They are independent ints, and nothing
     * here checks that oneStar1, twoStar1 and threeStar1 come in any order.
     */
    private int time1;
    private int oneStar1;
    private int twoStar1;
    private int threeStar1;
    private int addTime1;
    private int addScore1;
    private int checkpoint1;
    /**
     * timeLimit through npcSpeedFactor form the race type 3 group. lowScore, midScore and topScore
     * are not checked for order either, nor is minIndex checked against maxIndex.
     */
    private int timeLimit;
    private int lowScore;
    private int midScore;
    private int topScore;
    private int minIndex;
    private int maxIndex;
    /**
     * The only double in the class, so it can hold fractions the int fields cannot.
     */
    private double npcSpeedFactor;
    /**
     * pitLaps, pitStops and pitTime form the race type 2 group and are stored as given.
     */
    private int pitLaps;
    private int pitStops;
    private int pitTime;

    public final int getTrackId() {
        return this.trackId;
    }

    public final void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public final int getTrackType() {
        return this.trackType;
    }

    public final void setTrackType(int trackType) {
        this.trackType = trackType;
    }

    public final int getTrackTimes() {
        return this.trackTimes;
    }

    public final void setTrackTimes(int trackTimes) {
        this.trackTimes = trackTimes;
    }

    public final int getCompetitiveForce() {
        return this.competitiveForce;
    }

    public final void setCompetitiveForce(int competitiveForce) {
        this.competitiveForce = competitiveForce;
    }

    public final int getExperience() {
        return this.experience;
    }

    public final void setExperience(int experience) {
        this.experience = experience;
    }

    public final int getFirstReward() {
        return this.firstReward;
    }

    public final void setFirstReward(int firstReward) {
        this.firstReward = firstReward;
    }

    public final int getSecondReward() {
        return this.secondReward;
    }

    public final void setSecondReward(int secondReward) {
        this.secondReward = secondReward;
    }

    public final int getThirdReward() {
        return this.thirdReward;
    }

    public final void setThirdReward(int thirdReward) {
        this.thirdReward = thirdReward;
    }

    public final int getScore() {
        return this.score;
    }

    public final void setScore(int score) {
        this.score = score;
    }

    public final int getWeather() {
        return this.weather;
    }

    public final void setWeather(int weather) {
        this.weather = weather;
    }

    public final int getPadType() {
        return this.padType;
    }

    public final void setPadType(int padType) {
        this.padType = padType;
    }

    public final int getSign() {
        return this.sign;
    }

    public final void setSign(int sign) {
        this.sign = sign;
    }

    public final String getGiftDesc() {
        return this.giftDesc;
    }

    public final void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    public final String getTrackName() {
        return this.trackName;
    }

    public final void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public final int getLapCount() {
        return this.lapCount;
    }

    public final void setLapCount(int lapCount) {
        this.lapCount = lapCount;
    }

    public final int getPadCount() {
        return this.padCount;
    }

    public final void setPadCount(int padCount) {
        this.padCount = padCount;
    }

    public final int getSceneId() {
        return this.sceneId;
    }

    public final void setSceneId(int sceneId) {
        this.sceneId = sceneId;
    }

    public final int getRegistration() {
        return this.registration;
    }

    public final void setRegistration(int registration) {
        this.registration = registration;
    }

    public final int getCarId() {
        return this.carId;
    }

    public final void setCarId(int carId) {
        this.carId = carId;
    }

    public final int getTime1() {
        return this.time1;
    }

    public final void setTime1(int time1) {
        this.time1 = time1;
    }

    public final int getOneStar1() {
        return this.oneStar1;
    }

    public final void setOneStar1(int oneStar1) {
        this.oneStar1 = oneStar1;
    }

    public final int getTwoStar1() {
        return this.twoStar1;
    }

    public final void setTwoStar1(int twoStar1) {
        this.twoStar1 = twoStar1;
    }

    public final int getThreeStar1() {
        return this.threeStar1;
    }

    public final void setThreeStar1(int threeStar1) {
        this.threeStar1 = threeStar1;
    }

    public final int getAddTime1() {
        return this.addTime1;
    }

    public final void setAddTime1(int addTime1) {
        this.addTime1 = addTime1;
    }

    public final int getAddScore1() {
        return this.addScore1;
    }

    public final void setAddScore1(int addScore1) {
        this.addScore1 = addScore1;
    }

    public final int getCheckpoint1() {
        return this.checkpoint1;
    }

    public final void setCheckpoint1(int checkpoint1) {
        this.checkpoint1 = checkpoint1;
    }

    public final int getTimeLimit() {
        return this.timeLimit;
    }

    public final void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public final int getLowScore() {
        return this.lowScore;
    }

    public final void setLowScore(int lowScore) {
        this.lowScore = lowScore;
    }

    public final int getMidScore() {
        return this.midScore;
    }

    public final void setMidScore(int midScore) {
        this.midScore = midScore;
    }

    public final int getTopScore() {
        return this.topScore;
    }

    public final void setTopScore(int topScore) {
        this.topScore = topScore;
    }

    public final int getMinIndex() {
        return this.minIndex;
    }

    public final void setMinIndex(int minIndex) {
        this.minIndex = minIndex;
    }

    public final int getMaxIndex() {
        return this.maxIndex;
    }

    public final void setMaxIndex(int maxIndex) {
        this.maxIndex = maxIndex;
    }

    public final double getNpcSpeedFactor() {
        return this.npcSpeedFactor;
    }

    public final void setNpcSpeedFactor(double npcSpeedFactor) {
        this.npcSpeedFactor = npcSpeedFactor;
    }

    public final void setPitLaps(int pitLaps) {
        this.pitLaps = pitLaps;
    }

    public final void setPitStops(int pitStops) {
        this.pitStops = pitStops;
    }

    public final void setPitTime(int pitTime) {
        this.pitTime = pitTime;
    }
}
