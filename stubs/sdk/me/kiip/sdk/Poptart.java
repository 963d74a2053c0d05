// Stand-in for the Kiip SDK's Poptart: the reward offered for a saved moment.
package me.kiip.sdk;

public class Poptart {

    private final String momentId;
    private final double value;

    Poptart(String momentId, double value) {
        this.momentId = momentId;
        this.value = value;
    }

    public String getMomentId() {
        return momentId;
    }

    public String getRewardText() {
        return "You unlocked a reward for \"" + momentId + "\" (value " + value + ").";
    }
}
