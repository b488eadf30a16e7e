/*
 * Describes one rival offered for a ladder challenge: readFrom decodes it from a packet, and
 * getters read it back. After decoding, only the rival state can change, through setRivalState.
 * The speeds arrive as text and are turned into doubles while decoding, and getShortNickName gives
 * a shortened display form of the name.
 */
package com.game.model.ladder;

import com.app.net.PacketReader;
import com.game.util.CurveMath;

import java.util.ArrayList;
import java.util.List;

public final class LadderChallenge {
    private int rivalId;
    private int ladderRank;
    /**
     * Starts non-null so getShortNickName can be called before readFrom without a
     * NullPointerException.
     */
    private String nickName = "";
    private int rivalUserLevel;
    private int racerId;
    private int carId;
    private int competitiveForce;
    private double rivalSpeed;
    private double panelSpeed;
    private List skillList = new ArrayList();
    private int rivalState;
    private double rivalAccelerateSpeed;

    public final int getRivalId() {
        return this.rivalId;
    }

    public final void setRivalState(int rivalState) {
        // Lets the caller update the rival's state after decoding without reading the whole record
        // again.
        this.rivalState = rivalState;
    }

    /**
     * Fields must be read in this wire order, and the three text values are converted as they
     * arrive. Acceleration goes through CurveMath.parseRate and the two speeds through
     * Double.parseDouble. Double.parseDouble throws NumberFormatException on non-numeric text,
     * which leaves the fields read before it already overwritten.
     */
    public final void readFrom(PacketReader reader) {
        this.rivalId = reader.readInt();
        this.nickName = reader.readString();
        this.rivalUserLevel = reader.readVarInt();
        this.carId = reader.readVarInt();
        this.competitiveForce = reader.readInt();
        this.rivalAccelerateSpeed = CurveMath.parseRate(reader.readString());
        this.rivalSpeed = Double.parseDouble(reader.readString());
        this.panelSpeed = Double.parseDouble(reader.readString());
        this.rivalState = reader.readVarInt();
        this.ladderRank = reader.readVarInt();
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final int getRacerId() {
        return this.racerId;
    }

    public final int getCarId() {
        return this.carId;
    }

    public final int getCompetitiveForce() {
        return this.competitiveForce;
    }

    public final int getRivalUserLevel() {
        return this.rivalUserLevel;
    }

    public final double getRivalSpeed() {
        return this.rivalSpeed;
    }

    // nickname cut to at most five characters
    public final String getShortNickName() {
        String shortName = this.nickName;
        // Length counts UTF-16 chars, so "Speedster" becomes "Speed", while a name of five or
        // fewer chars comes back as it is.
        if(shortName.length() > 5) {
            shortName = this.nickName.substring(0, 5);
        }

        return shortName;
    }

    public final double getPanelSpeed() {
        return this.panelSpeed;
    }

    public final int getRivalState() {
        return this.rivalState;
    }

    public final double getRivalAccelerateSpeed() {
        return this.rivalAccelerateSpeed;
    }

    public final int getLadderRank() {
        return this.ladderRank;
    }

    @Override
    public final String toString() {
        return "LadderChallenge [rivalId=" + this.rivalId + ", nickName=" + this.nickName + ", rivalUserLevel=" + this.rivalUserLevel + ", racerId=" + this.racerId + ", carId=" + this.carId + ", competitiveForce=" + this.competitiveForce + ", rivalSpeed=" + this.rivalSpeed + ", panelSpeed=" + this.panelSpeed + ", rivalState=" + this.rivalState + ", rivalAccelerateSpeed=" + this.rivalAccelerateSpeed + ", skillList=" + this.skillList + "]";
    }
}
