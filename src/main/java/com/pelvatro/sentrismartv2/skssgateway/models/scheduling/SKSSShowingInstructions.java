/*
 * Holds the instructions a visitor follows at a showing as an immutable value whose final fields
 * are set by the constructor or by Gson: five yes-or-no steps (knock first, remove shoes, turn off
 * lights, lock doors, leave a card) and two free-text notes, showinstspecial and
 * mlsshowinstspecial.
 */
package com.pelvatro.sentrismartv2.skssgateway.models.scheduling;

import com.google.gson.annotations.SerializedName;

public final class SKSSShowingInstructions {

    @SerializedName("knockfirst")
    private final boolean knockfirst;

    @SerializedName("leavecard")
    private final boolean leavecard;

    @SerializedName("lockdoors")
    private final boolean lockdoors;

    /**
     * Read from mlsshowinstspecial or MlsShowInstSpecial, and written back under the lowercase
     * key.
     */
    @SerializedName(alternate = {"MlsShowInstSpecial"}, value = "mlsshowinstspecial")
    private final String mlsshowinstspecial;

    @SerializedName("removeshoes")
    private final boolean removeshoes;

    @SerializedName("showinstspecial")
    private final String showinstspecial;

    @SerializedName("turnofflights")
    private final boolean turnofflights;

    /**
     * The five booleans are positional and easy to swap: the order is knock first, remove shoes,
     * turn off lights, lock doors, leave card, then showinstspecial and finally
     * mlsshowinstspecial.
     */
    public SKSSShowingInstructions(boolean knockfirst, boolean removeshoes, boolean turnofflights, boolean lockdoors, boolean leavecard, String showinstspecial, String mlsshowinstspecial) {
        this.knockfirst = knockfirst;
        this.removeshoes = removeshoes;
        this.turnofflights = turnofflights;
        this.lockdoors = lockdoors;
        this.leavecard = leavecard;
        this.showinstspecial = showinstspecial;
        this.mlsshowinstspecial = mlsshowinstspecial;
    }

    public final boolean getKnockfirst() {
        return this.knockfirst;
    }

    public final boolean getLeavecard() {
        return this.leavecard;
    }

    public final boolean getLockdoors() {
        return this.lockdoors;
    }

    public final String getMlsshowinstspecial() {
        return this.mlsshowinstspecial;
    }

    public final boolean getRemoveshoes() {
        return this.removeshoes;
    }

    public final String getShowinstspecial() {
        return this.showinstspecial;
    }

    public final boolean getTurnofflights() {
        return this.turnofflights;
    }
}
